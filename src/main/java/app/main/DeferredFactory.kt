/*
 * Wraps one receiver and an integer id into a no-argument function whose invoke picks, by id,
 * which object to build or action to run, casting the receiver to the type that branch expects.
 */
package app.main

import app.torch.TorchController
import app.dordario.ToneApplyAdapter
import app.dordario.ToneSelectAdapter
import com.melravel.antitheftalarm.donottouch.phonesecurity.base.MainActivity
import com.melravel.antitheftalarm.donottouch.phonesecurity.databinding.ActivityMainBinding
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.alarm.SelectToneScreen
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.alarm.ToneApplyScreen
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.home.HomeScreen
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.password.talvitec.TalviTecScreen
import talvitec.view.TalviTecAdapter
import kotlin.time.AbstractLongTimeSource

/** Produces a value for [receiver]; [id] selects what is created. */
class DeferredFactory(private val receiver: Any, private val id: Int) : () -> Any? {

    override fun invoke(): Any? {
        // A receiver of the wrong type for its id fails with ClassCastException; any id outside 0
        // to 5 falls to the else branch.
        return when (id) {
            0 -> ActivityMainBinding.inflate((receiver as MainActivity).layoutInflater)
            // Returns the first entry of the camera manager's list of camera ids.
            1 ->
                (receiver as TorchController).cameraManager.cameraIdList[0]
            2 -> {
                val screen = receiver as SelectToneScreen
                // Falls back to "police" when no tone is stored and passes the result to the
                // adapter.
                val selectedTone = screen.preferencesViewModel.getString("selected_tone", "police")
                ToneSelectAdapter(screen, selectedTone)
            }
            3 -> ToneApplyAdapter(receiver as ToneApplyScreen)
            // Runs the dialog and returns Unit rather than a created object.
            4 -> (receiver as HomeScreen).showInfoDialog()
            5 -> TalviTecAdapter(receiver as TalviTecScreen)
            else -> (receiver as AbstractLongTimeSource).markNow()
        }
    }
}
