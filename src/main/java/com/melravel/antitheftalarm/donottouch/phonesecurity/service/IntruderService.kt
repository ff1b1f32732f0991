package com.melravel.antitheftalarm.donottouch.phonesecurity.service

import android.app.Service
import android.content.Intent
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.IBinder
import app.alarm.detect.PhotoSaver
import base.ProtectionFeature

/** Keeps wrong-password protection running and takes the intruder's photo with the front camera. */
@Suppress("DEPRECATION")
class IntruderService : Service() {

    private var camera: Camera? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        startForeground(NOTIFICATION_ID, AntiTheftService.foregroundNotification(this))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_TAKE_PHOTO) {
            takePhoto()
        } else if (intent?.getSerializableExtra("password_protections") == ProtectionFeature.PASSWORD_DETECTION &&
            !intent.getBooleanExtra("password_enable", false)
        ) {
            releaseCamera()
            stopSelf()
        }
        return START_STICKY
    }

    private fun takePhoto() {
        if (camera != null || Camera.getNumberOfCameras() == 0) return
        val info = Camera.CameraInfo()
        val id = (0 until Camera.getNumberOfCameras()).firstOrNull {
            Camera.getCameraInfo(it, info)
            info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
        } ?: 0
        try {
            val cam = Camera.open(id)
            camera = cam
            // A preview must run before a picture; an off-screen texture serves as its target.
            cam.setPreviewTexture(SurfaceTexture(0))
            cam.startPreview()
            cam.takePicture(null, null, PhotoSaver(this))
        } catch (e: Exception) {
            e.printStackTrace()
            releaseCamera()
        }
    }

    fun releaseCamera() {
        camera?.let { runCatching { it.stopPreview(); it.release() } }
        camera = null
    }

    override fun onDestroy() {
        releaseCamera()
        super.onDestroy()
    }

    companion object {
        /** Sent by MyDeviceAdminReceiver on a failed unlock while the intruder photo is on. */
        const val ACTION_TAKE_PHOTO = "com.melravel.antitheftalarm.donottouch.phonesecurity.TAKE_PHOTO"
        private const val NOTIFICATION_ID = 1002
    }
}
