/*
 * Extension forms of ViewUtils; hide sets INVISIBLE, so the view keeps its layout space.
 */
package util

import android.view.View
import android.widget.TextView
import utils.ViewUtils

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

fun TextView.setTextColorRes(colorRes: Int) = ViewUtils.setTextColorRes(this, colorRes)
