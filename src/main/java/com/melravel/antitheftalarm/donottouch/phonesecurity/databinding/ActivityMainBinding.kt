package com.melravel.antitheftalarm.donottouch.phonesecurity.databinding

import android.view.LayoutInflater
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.melravel.antitheftalarm.donottouch.phonesecurity.R

/** Binding of activity_main: the navigation host. */
class ActivityMainBinding(private val rootView: FragmentContainerView) : ViewBinding {

    override fun getRoot(): FragmentContainerView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMainBinding =
            ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false) as FragmentContainerView)
    }
}
