package com.melravel.antitheftalarm.donottouch.phonesecurity.service

import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.AudioRecord
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.alarm.detect.AlarmScreenSetup
import app.alarm.detect.AudioLevelMonitor
import app.alarm.detect.ClapDetector
import app.alarm.detect.SensorListener
import app.main.FeatureType
import app.torch.SoundController
import app.torch.TorchController
import app.torch.TorchOffTask
import app.torch.VibrationCancelTask
import app.torch.VibrationHelper
import app.ui.binding.InfoCardBinding
import app.util.PreferencesWrapper
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import repositories.PreferenceRepository
import kotlin.math.cos
import kotlin.math.sin

/** The background service that runs the detections and raises the alarm. */
class AntiTheftService : Service() {

    val preferencesRepository by lazy { PreferenceRepository(PreferencesWrapper(this)) }

    /** True while the user is using the phone (screen on and unlocked); smart mode then skips the alarm. */
    var isPhoneInUse = false

    /** True while an alarm is raised; reset when it is stopped. */
    var isAlarmRaised = false

    val soundController by lazy { SoundController(this) }
    val vibrationHelper by lazy { VibrationHelper(this) }
    val torchController by lazy { TorchController(this) }

    var windowManager: WindowManager? = null
    var overlayView: View? = null
    var binding: InfoCardBinding? = null
    val pinBuilder = StringBuilder()

    /** Microphone capture and motion checks run here, off the main thread. */
    val audioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    var proximitySensor: Sensor? = null
    var clapAudioRecord: AudioRecord? = null
    var isClapRecording = false
    var whistleAudioRecord: AudioRecord? = null
    var isWhistleRecording = false

    private val sensorManager by lazy { getSystemService(Context.SENSOR_SERVICE) as SensorManager }
    private val jobs = HashMap<FeatureType, Job>()
    private val sensorListeners = HashMap<FeatureType, SensorListener>()
    private val receivers = HashMap<FeatureType, BroadcastReceiver>()

    private val screenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_USER_PRESENT -> isPhoneInUse = true
                Intent.ACTION_SCREEN_OFF -> isPhoneInUse = false
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        startForeground(NOTIFICATION_ID, foregroundNotification(this))
        val power = getSystemService(Context.POWER_SERVICE) as PowerManager
        val keyguard = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        isPhoneInUse = power.isInteractive && !keyguard.isKeyguardLocked
        val filter = IntentFilter(Intent.ACTION_USER_PRESENT).apply { addAction(Intent.ACTION_SCREEN_OFF) }
        ContextCompat.registerReceiver(this, screenReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_PASSWORD_FAILED) {
            launchAction(this, "is_wrong_password_vibration", "is_wrong_password_flashlight")
            return START_STICKY
        }
        @Suppress("DEPRECATION")
        val feature = intent?.getSerializableExtra("extra_feature") as? FeatureType
        if (feature != null) {
            if (intent.getBooleanExtra("is_feature_enable", false)) startDetection(feature) else stopDetection(feature)
        }
        return START_STICKY
    }

    private fun startDetection(feature: FeatureType) {
        stopDetection(feature)
        when (feature) {
            FeatureType.CLAP -> jobs[feature] = audioScope.launch { ClapDetector(this@AntiTheftService).run() }
            FeatureType.WHISTLE -> jobs[feature] = audioScope.launch { AudioLevelMonitor(this@AntiTheftService).run() }
            FeatureType.MOTION -> registerSensor(feature, Sensor.TYPE_ACCELEROMETER, 0)
            FeatureType.ANTI_POCKET -> {
                proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)
                registerSensor(feature, Sensor.TYPE_PROXIMITY, 1)
            }
            FeatureType.CHARGER_UNPLUG -> registerAlarmReceiver(feature, Intent.ACTION_POWER_DISCONNECTED) {
                launchAction(this, "is_unplug_charge_vibration", "is_unplug_charge_flashlight")
            }
            FeatureType.BATTERY_FULL -> {
                var wasFull = false
                registerAlarmReceiver(feature, Intent.ACTION_BATTERY_CHANGED) { intent ->
                    val full = isBatteryFull(intent)
                    // One alarm per time the battery becomes full, not one per battery update.
                    if (full && !wasFull) launchAction(this, "is_battery_full_vibration", "is_battery_full_flashlight")
                    wasFull = full
                }
            }
        }
    }

    private fun stopDetection(feature: FeatureType) {
        jobs.remove(feature)?.cancel()
        when (feature) {
            FeatureType.CLAP -> {
                isClapRecording = false
                clapAudioRecord?.let { runCatching { it.stop(); it.release() } }
                clapAudioRecord = null
            }
            FeatureType.WHISTLE -> {
                isWhistleRecording = false
                whistleAudioRecord?.let { runCatching { it.stop(); it.release() } }
                whistleAudioRecord = null
            }
            else -> Unit
        }
        sensorListeners.remove(feature)?.let { sensorManager.unregisterListener(it) }
        receivers.remove(feature)?.let { unregisterReceiver(it) }
    }

    private fun registerSensor(feature: FeatureType, type: Int, mode: Int) {
        val sensor = sensorManager.getDefaultSensor(type) ?: return
        val listener = SensorListener(this, mode)
        sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        sensorListeners[feature] = listener
    }

    private fun registerAlarmReceiver(feature: FeatureType, action: String, onEvent: (Intent) -> Unit) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = onEvent(intent)
        }
        receivers[feature] = receiver
        ContextCompat.registerReceiver(this, receiver, IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private fun isBatteryFull(intent: Intent): Boolean {
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0
        return status == BatteryManager.BATTERY_STATUS_FULL || (plugged && level >= 0 && level >= scale)
    }

    /** The frequency (Hz) of the strongest FFT bin of [buffer] (its largest power-of-two prefix). */
    fun dominantFrequency(buffer: ShortArray, sampleRate: Int): Double {
        var n = 1
        while (n * 2 <= buffer.size) n *= 2
        if (n < 2) return 0.0
        val re = DoubleArray(n) { buffer[it].toDouble() }
        val im = DoubleArray(n)
        // In-place iterative radix-2 FFT: bit-reversal permutation, then butterflies.
        var j = 0
        for (i in 1 until n) {
            var bit = n shr 1
            while (j and bit != 0) { j = j xor bit; bit = bit shr 1 }
            j = j xor bit
            if (i < j) { val t = re[i]; re[i] = re[j]; re[j] = t }
        }
        var len = 2
        while (len <= n) {
            val angle = -2 * Math.PI / len
            for (start in 0 until n step len) {
                for (k in 0 until len / 2) {
                    val wr = cos(angle * k); val wi = sin(angle * k)
                    val a = start + k; val b = a + len / 2
                    val xr = re[b] * wr - im[b] * wi; val xi = re[b] * wi + im[b] * wr
                    re[b] = re[a] - xr; im[b] = im[a] - xi
                    re[a] += xr; im[a] += xi
                }
            }
            len *= 2
        }
        var peak = 1
        for (k in 2 until n / 2) if (re[k] * re[k] + im[k] * im[k] > re[peak] * re[peak] + im[peak] * im[peak]) peak = k
        return peak.toDouble() * sampleRate / n
    }

    /** Draws one filled dot per entered PIN digit; [checking] dims them while the code is checked. */
    fun updateIndicators(checking: Boolean) {
        val card = binding ?: return
        listOf(card.alarmPinDot1, card.alarmPinDot2, card.alarmPinDot3, card.alarmPinDot4).forEachIndexed { i, dot ->
            dot.setImageResource(if (i < pinBuilder.length) R.drawable.alarm_pin_dot_filled else R.drawable.alarm_pin_dot_empty)
            dot.alpha = if (checking) 0.5f else 1f
        }
    }

    /** Stops the tone, the vibration and the flashlight; the next detection can raise the alarm again. */
    fun stopAlarmEffects() {
        soundController.stop()
        torchController.stopBlinking()
        mainScope.launch {
            VibrationCancelTask(vibrationHelper).run()
            TorchOffTask(torchController).run()
        }
        isAlarmRaised = false
    }

    fun removeOverlay() {
        overlayView?.let { view -> runCatching { windowManager?.removeView(view) } }
        overlayView = null
        binding = null
        pinBuilder.clear()
    }

    override fun onDestroy() {
        FeatureType.values().forEach { stopDetection(it) }
        if (isAlarmRaised) stopAlarmEffects()
        removeOverlay()
        unregisterReceiver(screenReceiver)
        audioScope.cancel()
        super.onDestroy()
    }

    companion object {
        /** Sent by MyDeviceAdminReceiver on a failed unlock. */
        const val ACTION_PASSWORD_FAILED = "com.melravel.antitheftalarm.donottouch.phonesecurity.PASSWORD_FAILED"
        private const val CHANNEL_ID = "anti_theft_service"
        private const val NOTIFICATION_ID = 1001

        /** The notification the app's foreground services show while they run. */
        fun foregroundNotification(context: Context): Notification {
            val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(CHANNEL_ID, context.getString(R.string.alarm_service_channel), NotificationManager.IMPORTANCE_LOW)
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
                Notification.Builder(context, CHANNEL_ID)
            } else {
                @Suppress("DEPRECATION")
                Notification.Builder(context)
            }
            return builder.setSmallIcon(R.drawable.alarm_bell)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.alarm_service_running))
                .build()
        }

        /** Raises the alarm with the caller's vibration and flashlight keys, on the main thread. */
        @JvmStatic
        fun launchAction(service: AntiTheftService, vibrationKey: String, flashlightKey: String) {
            val setup = AlarmScreenSetup(service, vibrationKey, flashlightKey)
            if (Looper.myLooper() == Looper.getMainLooper()) setup.setup()
            else Handler(Looper.getMainLooper()).post { setup.setup() }
        }

        @JvmStatic
        fun dominantFrequency(service: AntiTheftService, buffer: ShortArray, sampleRate: Int): Double =
            service.dominantFrequency(buffer, sampleRate)
    }
}
