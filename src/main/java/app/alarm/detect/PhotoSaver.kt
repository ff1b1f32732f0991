/*
 * Camera picture callback that writes the JPEG bytes to a file named captured_ plus the current
 * epoch milliseconds in the service's external files directory. releaseCamera is called after a
 * successful write, inside use, or from the catch when creating or writing the file fails.
 */
package app.alarm.detect

import android.hardware.Camera
import android.util.Log

import com.melravel.antitheftalarm.donottouch.phonesecurity.service.IntruderService

import java.io.File
import java.io.FileOutputStream

class PhotoSaver(private val service: IntruderService) : Camera.PictureCallback {

    override fun onPictureTaken(data: ByteArray?, camera: Camera?) {
        val bytes = data!!
        try {
            val photoFile = File(
                service.getExternalFilesDir(null),
                "captured_${System.currentTimeMillis()}.jpg"
            )

            FileOutputStream(photoFile).use { fos ->
                Log.d("AntiTheftService", "saveImage: $photoFile")
                fos.write(bytes)

                service.releaseCamera()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            service.releaseCamera()

        }

    }
}
