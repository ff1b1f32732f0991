package repositories

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Locale

/** The context the sounds and the intruder photos are read with, and how a photo's time is shown. */
class SoundRepository(val context: Context) {
    val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
}
