/*
 * Plays a raw sound resource, looked up by name at runtime, through a MediaPlayer stored on the
 * shared SoundController so that the controller's stop() can end it. After an optional start
 * delay, it raises the music stream to full volume. A durationMs of 0 loops the sound; a positive
 * value stops and releases the player after that time. Exceptions are printed, not thrown.
 */
package app.torch

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RawPlaybackTask(
    private val controller: SoundController,
    private val rawName: String,
    private val startDelayMs: Long,
    private val durationMs: Long,
) {
    suspend fun run() {
        try {
            val resId = controller.context.resources.getIdentifier(
                rawName,
                "raw",
                controller.context.packageName
            )
            // getIdentifier gives 0 for an unknown name, so the task ends before any delay or
            // volume change.
            if (resId == 0) return

            if (startDelayMs > 0) delay(startDelayMs)

            val am = controller.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val maxVol = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            am.setStreamVolume(AudioManager.STREAM_MUSIC, maxVol, 0)

            val player = MediaPlayer.create(controller.context, resId)
            controller.player = player
            player?.apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                        .build()
                )
                // For example, durationMs 0 loops until stopped, while 5000 plays without looping
                // and is cut off five seconds later below.
                isLooping = (durationMs == 0L)
                setVolume(1f, 1f)
                start()
            }

            if (durationMs > 0) {
                delay(durationMs)
                controller.scope.launch {
                    try {
                        controller.player?.stop()
                        controller.player?.release()
                        controller.player = null
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
