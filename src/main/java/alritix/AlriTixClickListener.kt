/*
 * Handles clicks on the anti-pocket screen, with the action fixed by kind at construction: back
 * navigation, a warning popup whose settings text gets its own click callback, a flip of the
 * anti-pocket detection preference guarded by overlay permission, or navigation to the tones
 * screen. All state lives in the screen and its preferences view model, and the listener keeps
 * only screen and kind.
 */
package alritix

import common.PostedAction
import app.main.BaseFragment
import app.main.FeatureType
import app.main.ToneClickCallback
import app.sounds.PreferencesViewModel
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.alritix.AlriTixScreen
import popup.PopupBinding
import app.util.ToastUtil
import navigation.AlarmNavigator

class AlriTixClickListener(
    val screen: AlriTixScreen,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> screen.handleBackNavigation()
            1 -> {
                // Shows a popup anchored to the clicked view
                val popupView = LayoutInflater.from(screen.requireContext())
                    .inflate(R.layout.popup_warning, null, false)

                // The popup layout must contain tv_popup_settings, or the click fails with a
                // NullPointerException naming the missing resource.
                val textView = ViewBindings.findChildViewById(popupView, R.id.tv_popup_settings) as AppCompatTextView?
                if (textView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${popupView.resources.getResourceName(R.id.tv_popup_settings)}"
                    )
                }

                // This cast throws if the inflated root is not a ConstraintLayout.
                val layout = popupView as ConstraintLayout
                PopupBinding(layout, textView)

                // The window wraps its content in both directions; the final true makes it
                // focusable.
                val popupWindow = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                // Outside touches reach the window, so a tap elsewhere can dismiss it.
                popupWindow.isOutsideTouchable = true
                popupWindow.isFocusable = true
                popupWindow.elevation = 10f

                // The action is posted to the clicked view's queue, so it runs after this click
                // handler returns.
                v.post(PostedAction(6, popupWindow, v))
                textView.setOnClickListener(
                    ToneClickCallback(0, popupWindow, screen)
                )
            }
            2 -> {
                // Without overlay permission nothing is toggled, and the permission dialog is
                // shown instead.
                if (Settings.canDrawOverlays(screen.requireContext())) {
                    // For example, a stored false gives newValue true, and the views, the stored
                    // preference and the feature toggle all receive that same value.
                    val newValue = !PreferencesViewModel.getBoolean(
                        screen.preferencesViewModel,
                        "is_anti_pocket_detection"
                    )
                    screen.updateStateViews(newValue)
                    screen.preferencesViewModel.putBoolean(
                        "is_anti_pocket_detection",
                        newValue
                    )
                    screen.sendFeatureToggle(FeatureType.ANTI_POCKET, newValue)
                    screen.refreshUi()
                } else {
                    screen.showPermissionDialog(AlriTixActionCallback(screen, 0))
                }
            }
            else -> {
                ToastUtil.navigate(
                    AlarmNavigator.findNavController(screen),
                    R.id.action_anti_pocket_to_tones
                )
            }
        }
    }
}
