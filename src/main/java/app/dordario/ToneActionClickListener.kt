/*
 * Handles the tone screen's action buttons by kind: 0 saves the chosen tone and delay to
 * preferences and pops back past discoverFragment, and 1 navigates up. Kinds 2 and any other call
 * changeTone with true or false, and 3 toggles playback.
 */
package app.dordario

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.alarm.ToneApplyScreen

internal class ToneActionClickListener(
    private val screen: ToneApplyScreen,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // selectedIndex must be a valid index into the loaded tones, or get throws.
                val model = screen.toneAdapter.tones.get(screen.selectedIndex)
                val delay = screen.delayMillis
                screen.preferencesViewModel.putLong("tone_initial_delay", delay)
                screen.preferencesViewModel.putString("selected_tone", model.tone)
                screen.preferencesViewModel.putInt(model.image, "selected_tone_img")
                screen.preferencesViewModel.putString("selected_tone_name", model.name)
                NavHostFragment.findNavController(screen)
                    .popBackStack(R.id.discoverFragment, true)
                return
            }
            1 -> {
                NavHostFragment.findNavController(screen)
                    .navigateUp()
                return
            }
            2 -> {
                screen.changeTone(true)
                return
            }
            3 -> {
                // With no player the click does nothing and isPlaying stays true; with no binding
                // the state still changes but the icon does not switch to play.
                if (screen.isPlaying) {
                    val player = screen.mediaPlayer ?: return
                    player.pause()
                    screen.isPlaying = false
                    val binding = screen.binding
                    if (binding != null) {
                        binding.playPauseButton.setImageResource(R.drawable.ic_play)
                    }
                    return
                }
                screen.playSelectedTone()
                return
            }
            else -> {
                screen.changeTone(false)
                return
            }
        }
    }
}
