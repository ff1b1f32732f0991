package com.melravel.antitheftalarm.donottouch.phonesecurity.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.melravel.antitheftalarm.donottouch.phonesecurity.R

/** Binding of dialog_info_permission: title, description, deny and ok. */
class DialogInfoPermissionBinding(private val rootView: View) : ViewBinding {
    val tvTitle: TextView = rootView.findViewById(R.id.tvTitle)
    val tvDescription: TextView = rootView.findViewById(R.id.tvDescription)
    val tvDeny: TextView = rootView.findViewById(R.id.tvDeny)
    val tvOk: TextView = rootView.findViewById(R.id.tvOk)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogInfoPermissionBinding =
            DialogInfoPermissionBinding(inflater.inflate(R.layout.dialog_info_permission, null, false))
    }
}
