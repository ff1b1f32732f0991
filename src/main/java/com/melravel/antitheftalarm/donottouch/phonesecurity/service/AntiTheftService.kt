package com.melravel.antitheftalarm.donottouch.phonesecurity.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** The background service that runs the detections and raises the alarm. */
class AntiTheftService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null
}
