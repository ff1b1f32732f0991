package app.sounds

import models.Recording
import androidx.lifecycle.C_2
import s5.E_2
import x5.q_2

suspend fun deleteRecordings(viewModel: RecordingsViewModel, selected: ArrayList<Recording>) {
    selected.map { recording -> recording.file.delete() }
    // The live data holds a sentinel until a first value is set
    val current = viewModel.sounds.e
    @Suppress("UNCHECKED_CAST")
    val updatedRecordings = ((if (current === C_2.k) null else current) as List<Recording>?).orEmpty().toMutableList()
    updatedRecordings.removeAll(selected)
    E_2.g(q_2.a) {
        viewModel.mutableSounds.f(updatedRecordings)
    }
}
