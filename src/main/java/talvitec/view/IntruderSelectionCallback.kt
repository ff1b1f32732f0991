/*
 * Receives updates for the intruder screen, with kind fixing what the value means: kind 0 takes a
 * Boolean selection flag and swaps the header icon, title and tool groups, while any other kind
 * takes a list of recordings and replaces the adapter's rows with it.
 */
package talvitec.view

import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.password.talvitec.TalviTecScreen
import models.Recording
import utils.ViewUtils

class IntruderSelectionCallback(
    val screen: TalviTecScreen,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A value that is not a Boolean throws ClassCastException here.
                val enable = value as Boolean
                if (enable) {
                    screen.binding?.backImage?.setImageResource(R.drawable.ic_check)
                    screen.binding?.titleText?.text = screen.getString(R.string.selected)

                    screen.binding?.selectionGroup?.let { ViewUtils.show(it) }
                    screen.binding?.toolsGroup?.let { ViewUtils.show(it) }

                } else {
                    screen.binding?.backImage?.setImageResource(R.drawable.ic_back_solid)
                    screen.binding?.titleText?.text = screen.getString(R.string.intruder)

                    screen.binding?.selectionGroup?.let { ViewUtils.hide(it) }
                    screen.binding?.toolsGroup?.let { ViewUtils.hide(it) }

                }
            }

            else -> {
                val list = value as List<Recording>
                screen.getAdapter().also {
                    // selectedPositions is left untouched, so old indices may now point past the
                    // end or at different rows.
                    it.items.clear()
                    it.items.addAll(list)
                    it.notifyDataSetChanged()
                }


            }
        }

    }
}
