/*
 * Loads the recordings stored in the app's external files directory once, when the view model is
 * created, and publishes them as a list for observers. The scan runs on the IO dispatcher, and
 * only the LiveData update runs on the main thread.
 */
package app.sounds

import models.Recording
import repositories.RecordingFileFilter
import repositories.SoundRepository
import util.ComparatorHolder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

class RecordingsViewModel(
    val dataRepository: SoundRepository,
) : ViewModel() {

    /**
     * tones refers to this same object, not to a separate read-only copy.
     */
    val mutableTones = MutableLiveData<Any?>()
    val tones = mutableTones
    val mutablePhotos = MutableLiveData<Any?>(emptyList<Recording>())

    val photos get() = mutablePhotos

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // getExternalFilesDir can return null when shared storage is unavailable, and the
            // chain then falls back to an empty list.
            val dir = dataRepository.context.getExternalFilesDir(null)
            val list = dir?.listFiles(RecordingFileFilter())?.sortedWith(ComparatorHolder(4))

            val recordings = list?.map { file ->
                val date = Date(file.lastModified())
                Recording(
                    dataRepository.dateFormat.format(date),
                    dataRepository.timeFormat.format(date),
                    file
                )
            } ?: emptyList()

            // LiveData.value may only be set on the main thread.
            withContext(Dispatchers.Main) {
                mutablePhotos.value = recordings
            }
        }
    }
}
