package models

import java.io.File

/** An intruder photo with the date and time it was taken. */
data class Recording(
    val date: String,
    val time: String,
    val file: File
)
