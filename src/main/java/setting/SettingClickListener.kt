/*
 * Handles every click on the settings screen through one listener whose kind picks the action: 0
 * goes back, 1 flips the smart_mode preference and refreshes its icon, 2 to 6 open a feedback
 * mail, a rating dialog, the privacy policy, a share sheet and the settings page, and any other
 * value starts uninstalling the app. Every action from kind 2 on reads the screen's context at
 * click time and does nothing when it is null, so a click after the screen loses its context has
 * no effect. The rating dialog hands its views to two listeners that share one holder.
 */
package setting

import alerts.DialogBuilder
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import android.app.admin.DevicePolicyManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.viewbinding.ViewBindings
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import com.melravel.antitheftalarm.donottouch.phonesecurity.features.setting.SettingScreen
import com.melravel.antitheftalarm.donottouch.phonesecurity.service.reciver.MyDeviceAdminReceiver
import navigation.AlarmNavigator
import app.rating.RatingButtonListener
import rating.RatingSubmitListener
import ratingsheet.RatingViewHolder
import app.util.ToastUtil

/**
 * kind is fixed at construction, so one instance always performs the same single action.
 */
internal class SettingClickListener(
    val screen: SettingScreen, val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {

            0 -> {
                AlarmNavigator.findNavController(screen).navigateUp()
            }

            1 -> {
                // Read, negate, write toggles the flag: false becomes true on the first click and
                // false again on the next; the icon refresh runs only after the new value is
                // stored.
                val smartMode = screen.preferencesViewModel.getBoolean("smart_mode")
                screen.preferencesViewModel.putBoolean("smart_mode", smartMode.not())
                screen.updateSmartModeIcon()
            }

            2 -> {
                screen.context?.let { context ->
                    try {
                        val subject =
                            "Feedback- " + context.resources.getString(R.string.app_name)
                        // The feedback resource takes five format arguments in this order: maker,
                        // model, release, SDK level and app version text; reordering them means
                        // changing the resource as well.
                        val body = context.getString(
                            R.string.feedback,
                            Build.MANUFACTURER,
                            Build.MODEL,
                            Build.VERSION.RELEASE,
                            Build.VERSION.SDK_INT.toString(),
                            ToastUtil.versionInfo(context)
                        )

                        // trimIndent strips the common leading indent and a blank first and last
                        // line from the formatted text.
                        val message = body.trimIndent()

                        val emailIntent = Intent(Intent.ACTION_SEND)
                        // message/rfc822 limits handlers to mail apps, and setPackage narrows the
                        // intent further to one package.
                        emailIntent.type = "message/rfc822"
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                        emailIntent.putExtra(Intent.EXTRA_TEXT, message)
                        emailIntent.setPackage("com.google.android.gm")

                        // startActivity is the call that can fail here; only
                        // ActivityNotFoundException is caught and printed, and any other exception
                        // leaves onClick.
                        context.startActivity(Intent.createChooser(emailIntent, "Send Email"))
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }

            }

            3 -> {
                screen.context?.let { context ->
                    val view = LayoutInflater.from(context).inflate(R.layout.dialog_rating, null, false)
                    // id of the child view checked last, reported when it is missing
                    var missingId = R.id.rating_image
                    // Seven children must exist; the title, message and hint are only checked,
                    // while the close image, button and bar are kept for wiring below.
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.rating_image) != null) {
                        missingId = R.id.rating_title
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.rating_title) != null) {
                            missingId = R.id.rating_close
                            val closeImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.rating_close)
                            if (closeImage != null) {
                                missingId = R.id.rating_button
                                val rateButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.rating_button)
                                if (rateButton != null) {
                                    missingId = R.id.rating_bar
                                    val ratingBar = ViewBindings.findChildViewById<AppCompatRatingBar>(view, R.id.rating_bar)
                                    if (ratingBar != null) {
                                        missingId = R.id.rating_message
                                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.rating_message) != null) {
                                            missingId = R.id.rating_hint
                                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.rating_hint) != null) {
                                                // The layout root must be a CardView, and it becomes
                                                // the dialog's whole content.
                                                val card = view as CardView
                                                val binding = RatingViewHolder(card, closeImage, rateButton, ratingBar)
                                                val builder = DialogBuilder(context)
                                                builder.params.view = card

                                                val dialog = builder.create()

                                                val window = dialog.window
                                                // A transparent window background means only the
                                                // card's own background is drawn, not the default
                                                // dialog frame.
                                                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                dialog.show()

                                                closeImage.setOnClickListener { dialog.dismiss() }

                                                // Both listeners share one RatingViewHolder, so a
                                                // star change and the submit button act on the same
                                                // views; only the submit listener gets the dialog.
                                                ratingBar.onRatingBarChangeListener = RatingButtonListener(binding, context)
                                                rateButton.setOnClickListener(RatingSubmitListener(binding, context, dialog))

                                                dialog.show()
                                                // let is inline, so this return leaves onClick
                                                // itself and skips the throw below.
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when a lookup failed; getResourceName turns missingId into its
                    // resource name for the message.
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
            }

            4 -> {
                screen.context?.let {
                    ToastUtil.openPrivacyPolicy(it)
                }

            }

            5 -> {
                screen.context?.let { context ->
                    try {
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "text/plain"
                        shareIntent.putExtra(
                            Intent.EXTRA_SUBJECT,
                            context.getString(R.string.app_name)
                        )
                        // The playStore text becomes the body with its common indent trimmed;
                        // unlike the feedback branch, any exception is caught and printed here.
                        val string = context.getString(R.string.playStore)
                        shareIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            string.trimIndent()
                        )
                        context.startActivity(Intent.createChooser(shareIntent, "Share this app via"))

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }


            }


            6 -> {
                screen.context?.let {
                    ToastUtil.openSettingsPage(it)
                }

            }

            else -> {
                screen.context?.let { context ->
                    try {
                        // Device admin is removed first because the system will not uninstall a
                        // package whose admin component is active; the check skips removal when it
                        // is not active.
                        val devicePolicyService =
                            context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
                        val componentName = ComponentName(context, MyDeviceAdminReceiver::class.java)
                        if (devicePolicyService.isAdminActive(componentName)) {
                            devicePolicyService.removeActiveAdmin(componentName)
                        }
                        // ACTION_DELETE with this app's package: URI asks the system to show its
                        // uninstall prompt, which the user still has to confirm.
                        val packageURI = Uri.parse("package:" + context.packageName)
                        val uninstallIntent = Intent(Intent.ACTION_DELETE, packageURI)
                        context.startActivity(uninstallIntent)
                    } catch (e: Exception) {
                        // Any exception from the steps above ends here: the user sees a toast and
                        // the message is logged.
                        Toast.makeText(context, "Failed to uninstall app", Toast.LENGTH_LONG).show()
                        Log.e("TAG", "unInstallAppException: " + e.message)
                    }

                }
            }
        }
    }

}
