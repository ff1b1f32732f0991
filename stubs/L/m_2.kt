// Stand-in for a packed merged Runnable (obfuscated name L.m_2); kind 1 scrolls the tone carousel.
package L

import com.melravel.antitheftalarm.donottouch.phonesecurity.features.alarm.ToneApplyScreen

class m_2(private val index: Int, private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (target as ToneApplyScreen).scrollToTone(index)
        }
    }
}
