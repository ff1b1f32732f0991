package app.dordario

import android.app.Activity
import models.Sound
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.alarm.SelectToneScreen
import kotlin.reflect.KTypeProjection

/**
 * Kind 0 replaces SelectToneScreen's adapter tones, and a null list leaves them unchanged. Kind 1
 * passes value as an Activity to target. Any other kind renders the type projection value as text.
 */
internal class ToneListConsumer(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val list = value as List<Sound>?
                if (list != null) {
                    val adapter = (target as SelectToneScreen).toneAdapterLazy.value
                    val tones = adapter.tones
                    // Cleared and refilled in place so the adapter keeps reading the same list
                    // instance.
                    tones.clear()
                    tones.addAll(list)
                    adapter.notifyDataSetChanged()
                }
                return Unit
            }
            1 -> {
                (target as (Activity) -> Any?).invoke(value as Activity)
                return Unit
            }
            else -> {
                return (value as KTypeProjection).toString()
            }
        }
    }
}
