// Stand-in for androidx.core's KeyEventDispatcher helpers, packed under play_billing (obfuscated name com.google.android.gms.internal.play_billing.z_2).
package com.google.android.gms.internal.play_billing

import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.core.view.KeyEventDispatcher
import input.KeyEventComponent

object z_2 {
    @JvmStatic
    fun g(root: View, event: KeyEvent): Boolean = KeyEventDispatcher.dispatchBeforeHierarchy(root, event)

    @JvmStatic
    fun h(component: KeyEventComponent, root: View?, callback: Window.Callback?, event: KeyEvent): Boolean =
        KeyEventDispatcher.dispatchKeyEvent({ component.dispatchKeyEventDefault(it) }, root, callback, event)

    /** TypefaceCompatUtil.mmap: the font file at [uri] mapped into memory, or null. */
    @JvmStatic
    fun m(context: android.content.Context, uri: android.net.Uri): java.nio.ByteBuffer? =
        androidx.core.graphics.TypefaceCompatUtil.mmap(context, null, uri)
}
