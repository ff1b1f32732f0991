/*
 * Handles the intruder screen's toolbar clicks, with kind choosing back, delete or select-all; all
 * three read or change the screen adapter's selection set and mode. Leaving selection always
 * clears positions before setSelectionMode(false), which redraws rows and reports the change to
 * the adapter's selection callback.
 */
package talvitec.view

import android.view.View
import androidx.lifecycle.viewModelScope
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.password.talvitec.TalviTecScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.AlarmNavigator
import app.sounds.deleteRecordings

class IntruderClickListener(
    val screen: TalviTecScreen, val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The test is on selected items, not on selectionMode: in selection mode with
                // nothing ticked, back leaves the screen.
                if (screen.getAdapter().getSelectedItems().isNotEmpty()) {
                    screen.getAdapter().also {
                        it.selectedPositions.clear()
                        it.setSelectionMode(false)
                    }
                } else {
                    AlarmNavigator.findNavController(screen).navigateUp()
                }
            }


            1 -> {
                val viewModel = screen.photosViewModel()
                // getSelectedItems builds a new list, so clearing selectedPositions below does not
                // empty what the coroutine deletes.
                val list=screen.getAdapter().getSelectedItems()
                 // Files are deleted off the main thread, then their rows leave the list.
                 viewModel.viewModelScope.launch(Dispatchers.IO) {
                     deleteRecordings(viewModel, list)
                 }

                // Runs at once; the rows go when the deletion posts the shorter list.
                screen.getAdapter().also {
                    it.selectedPositions.clear()
                    it.setSelectionMode(false)
                }

            }


            else -> {
                val adapter = screen.getAdapter()
                // All selected is judged by the count of valid selected items: with 3 items, 3
                // ticked turns selection off, while 2 ticked or mode off ticks all 3.
                if (adapter.selectionMode && adapter.getSelectedItems().size == adapter.items.size) {
                    adapter.also {
                        it.selectedPositions.clear()
                        it.setSelectionMode(false)
                        screen.binding?.selectAllImage?.setImageResource(R.drawable.ic_blank_checkbox)
                    }

                } else {
                    adapter.also {
                        it.selectedPositions.clear()
                        it.selectedPositions.addAll(it.items.indices)
                        it.setSelectionMode(true)
                        screen.binding?.selectAllImage?.setImageResource(R.drawable.ic_check_box)
                    }

                }


            }

        }
    }

}
