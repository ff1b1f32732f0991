/*
 * Kind 0 also reapplies the selectedTone argument and scrolls the list to it, while the other kind
 * keeps its matched-once state in a shared BooleanRef.
 */
package app.dordario

import L.m_2
import androidx.recyclerview.widget.RecyclerView
import models.Sound
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.alarm.ToneApplyScreen
import kotlin.jvm.internal.Ref

/**
 * Kind 0 fills ToneApplyScreen's adapter from the loaded list. Other kinds are the sequence
 * minus filter: false only for the first element equal to view.
 */
internal class ToneListLoadCallback(
    private val kind: Int,
    private val screen: Any,
    private val view: Any
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val list = value as List<Sound>? ?: return Unit
                val screen = screen as ToneApplyScreen
                val adapter = screen.toneAdapter
                val tones = adapter.tones
                tones.clear()
                tones.addAll(list)
                adapter.notifyDataSetChanged()
                // Bundle.getInt gives 0 for an absent key, so -1 arises only when arguments is
                // null. An index of 5 with three tones fails the bound check and leaves the
                // selection alone.
                val index = screen.arguments?.getInt("selectedTone") ?: -1
                if (index >= 0) {
                    if (index < list.size) {
                        screen.selectedIndex = index
                        screen.selectTone(index)
                        // Posted to the RecyclerView, so the scroll runs later from its message
                        // queue rather than inside this callback.
                        val scrollToTone = m_2(index, 1, screen)
                        (view as RecyclerView).post(scrollToTone)
                    }
                }
                return Unit
            }
            else -> {
                // For example, [a, b, a] minus a keeps b and the second a, because the flag is set
                // on the first match.
                val removed = screen as Ref.BooleanRef
                if (!removed.element && value == view) {
                    removed.element = true
                    return false
                }
                return true
            }
        }
    }
}
