/*
 * Deletes each selected recording's file, then, on the main thread, replaces the published
 * recordings with a copy of the current list minus the selected entries.
 */
package app.sounds

import models.Recording
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteRecordings(viewModel: RecordingsViewModel, selected: ArrayList<Recording>) {
    selected.map { recording -> recording.file.delete() }
    @Suppress("UNCHECKED_CAST")
    val updatedRecordings = (viewModel.photos.value as List<Recording>?).orEmpty().toMutableList()
    updatedRecordings.removeAll(selected)
    withContext(Dispatchers.Main) {
        viewModel.mutablePhotos.value = updatedRecordings
    }
}
