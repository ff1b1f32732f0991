package clapactions

import android.view.View
import app.main.FeatureType
import app.util.ToastUtil
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.clap.ClapToFindScreen
import navigation.AlarmNavigator

/** 0 = back icon, 1 = clap detection switch, 2 = tone row */
class ClapClickListener(private val screen: ClapToFindScreen, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> screen.navigateBack()
            1 -> {
                val newValue = !screen.preferencesViewModel.getBoolean("is_clap_detection")
                screen.updateBackClapState(newValue)
                screen.preferencesViewModel.putBoolean("is_clap_detection", newValue)
                screen.sendFeatureToggle(FeatureType.CLAP, newValue)
                screen.refreshSettings()
            }
            else -> ToastUtil.navigate(AlarmNavigator.findNavController(screen), R.id.action_clap_to_tones)
        }
    }
}
