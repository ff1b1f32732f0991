package app.alarm.detect

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.melravel.antitheftalarm.donottouch.phonesecurity.service.AntiTheftService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.math.abs

class ClapDetector(private val service: AntiTheftService) {
    suspend fun run() {
        val sampleRate = 44100
        val bufferSize = AudioRecord.getMinBufferSize(
            sampleRate,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT
        )
        val localAudioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            sampleRate,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            bufferSize
        )
        // Stored on the service so that clearing isClapRecording elsewhere ends the loop below.
        service.clapAudioRecord = localAudioRecord
        service.isClapRecording = true
        val buffer = ShortArray(bufferSize)
        localAudioRecord.startRecording()
        while (service.isClapRecording) {
            // A null record reads as zero samples, so the loop idles until stopped.
            val read = service.clapAudioRecord?.read(buffer, 0, buffer.size) ?: 0
            if (read > 0) {
                val dominant = AntiTheftService.dominantFrequency(service, buffer, sampleRate)
                // A clap: dominant frequency in the 1-4 kHz band and enough total amplitude
                if (dominant in 1000.0..4000.0) {
                    // Total absolute amplitude across the buffer; 2000 is the loudness floor.
                    var sum = 0
                    for (s in buffer) sum += abs(s.toInt())
                    if (sum > 2000) {
                        // Only the trigger moves to the main thread; capture stays on the caller's
                        // dispatcher.
                        withContext(Dispatchers.Main) {
                            ClapAlarmTrigger(service).trigger()
                        }
                    }
                }
            }
            // Polls about five times a second, so a sustained sound can trigger repeatedly.
            delay(200L)
        }
    }
}
