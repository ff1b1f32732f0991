package app.torch

import android.content.Context
import android.media.MediaPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class SoundController(val context: Context) {
    /**
     * Kept here so a later task can stop the current playback.
     */
    var player: MediaPlayer? = null
    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
}
