package repositories

import java.io.File
import java.io.FileFilter

/** The intruder photos that PhotoSaver writes: captured_<millis>.jpg. */
class RecordingFileFilter : FileFilter {
    override fun accept(file: File): Boolean =
        file.isFile && file.name.startsWith("captured_") && file.name.endsWith(".jpg")
}
