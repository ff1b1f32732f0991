package com.melravel.antitheftalarm.donottouch.phonesecurity.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.melravel.antitheftalarm.donottouch.phonesecurity.R

/** Binding of dialog_allow_permission: title, description, deny and allow. */
class DialogAllowPermissionBinding(private val rootView: View) : ViewBinding {
    val tvTitle: TextView = rootView.findViewById(R.id.tvTitle)
    val tvDescription: TextView = rootView.findViewById(R.id.tvDescription)
    val tvDeny: TextView = rootView.findViewById(R.id.tvDeny)
    val tvAllow: TextView = rootView.findViewById(R.id.tvAllow)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogAllowPermissionBinding =
            DialogAllowPermissionBinding(inflater.inflate(R.layout.dialog_allow_permission, null, false))
    }
}
