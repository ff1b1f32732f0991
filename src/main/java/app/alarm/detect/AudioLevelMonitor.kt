/*
 * Listens on the microphone and fires the whistle vibration whenever a read's dominant pitch falls
 * in the detection band. run stores a mono 16-bit 44100 Hz AudioRecord and the recording flag on
 * the service, then loops through a read, a dominant-frequency check, a trigger on the main
 * dispatcher and a 200 ms wait.
 */
package app.alarm.detect

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder

import com.melravel.antitheftalarm.donottouch.phonesecurity.service.AntiTheftService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class AudioLevelMonitor(
    private val service: AntiTheftService
) {

    suspend fun run() {
        val sampleRate = 44100
        val bufferSize = AudioRecord.getMinBufferSize(
            sampleRate,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT
        )

        val record = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            sampleRate,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            bufferSize
        )
        // The service holds this recorder, so clearing isWhistleRecording from the service
        // ends the loop below.
        service.whistleAudioRecord = record
        service.isWhistleRecording = true
        record.startRecording()

        val buffer = ShortArray(bufferSize)
        while (service.isWhistleRecording) {
            val read = service.whistleAudioRecord?.read(buffer, 0, buffer.size) ?: 0
            if (read > 0) {
                val freq = service.dominantFrequency(buffer, sampleRate)
                // A dominant pitch between 1 and 3 kHz counts as a detection
                if (freq in 1000.0..3000.0) {
                    withContext(Dispatchers.Main) {
                        // A steady 2000 Hz tone fires a new trigger on every pass, and passes are
                        // at least 200 ms apart; a 900 Hz tone never fires.
                        WhistleVibrationTrigger(service).trigger()
                    }
                }
            }
            // Cancelling the coroutine also ends the loop here.
            delay(200)
        }
    }
}
