package app.torch

import android.content.Context
import android.media.MediaPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SoundController(val context: Context) {
    /**
     * Kept here so a later task can stop the current playback.
     */
    var player: MediaPlayer? = null
    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private var job: Job? = null

    /** Plays the raw tone [rawName] after [startDelayMs], looping, or for [durationMs] when above 0. */
    fun play(rawName: String, startDelayMs: Long, durationMs: Long) {
        stop()
        // The player is made on the main thread, which has a looper for its events.
        job = scope.launch(Dispatchers.Main) { RawPlaybackTask(this@SoundController, rawName, startDelayMs, durationMs).run() }
    }

    fun stop() {
        job?.cancel()
        job = null
        player?.let { runCatching { it.stop(); it.release() } }
        player = null
    }
}
