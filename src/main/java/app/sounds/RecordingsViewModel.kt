package app.sounds

import models.Recording
import repositories.RecordingFileFilter
import repositories.SoundRepository
import util.ComparatorHolder
import androidx.lifecycle.C_2
import androidx.lifecycle.S_2
import androidx.lifecycle.Z_2
import s5.E_2
import s5.N_2
import x5.q_2
import java.util.Date

class RecordingsViewModel(
    val dataRepository: SoundRepository,
) : Z_2() {

    /**
     * recordings refers to this same object, not to a separate read-only copy.
     */
    val mutableRecordings = C_2()
    val recordings = mutableRecordings
    val mutableSounds = C_2(emptyList())

    val sounds get() = mutableSounds

    init {
        E_2.d(S_2.g(this), N_2.b) {
            val dir = dataRepository.context.getExternalFilesDir(null)
            // getExternalFilesDir returns null when shared storage is unavailable; the list then
            // falls back to empty.
            val list = dir?.listFiles(RecordingFileFilter())?.sortedWith(ComparatorHolder(4))

            val recordings = list?.map { file ->
                val date = Date(file.lastModified())
                // Date and time text both come from the file's last-modified time.
                Recording(
                    dataRepository.dateFormat.format(date),
                    dataRepository.timeFormat.format(date),
                    file
                )
            } ?: emptyList()

            E_2.g(q_2.a) {
                mutableSounds.f(recordings)
            }
        }
    }
}
