/*
 * Asks the user to set up a screen lock or biometric, and can open the matching system settings
 * screen. Callers pass optional callbacks: cancelCallback runs on the No button and whenever the
 * dialog is cancelled, and applyCallback runs just before settings are opened. The settings screen
 * is picked by the first device version check that passes, in the order written. General settings
 * are used when no activity handles the chosen intent.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment.dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.cylaria.clientapp.R
import com.cylaria.utils.system.DeviceUtils

const val TAG_BLOCK_SCREEN_ENABLE_DIALOG = "BlockScreenEnableDialog"

class BlockScreenEnableDialog(
    private val cancelCallback: (() -> Unit)? = null,
    private val applyCallback: (() -> Unit)? = null
) : AppCompatDialogFragment() {

    /**
     * The system recreates the dialog with the no-argument constructor, which has no callbacks,
     * so a recreated dialog closes at once; its screen shows a new one when it resumes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity()).setTitle(getString(R.string.block_screen_enable_dialog_title))
            .setMessage(getString(R.string.block_screen_enable_dialog_message))
            .setNeutralButton(getString(R.string.no)) { _, _ ->
                cancelCallback?.invoke()
                // No calls the cancel callback itself; dismiss() does not go through onCancel, so
                // the callback runs only once.
                dismiss()
            }
            .setPositiveButton(getString(R.string.settings)) { _, _ ->
                applyCallback?.invoke()
                startSettingsIntent()
            }
            .create()

    /**
     * Runs when the dialog is cancelled, for example with the back button, so leaving the dialog
     * that way counts the same as No.
     */
    override fun onCancel(dialog: DialogInterface) {
        cancelCallback?.invoke()
        super.onCancel(dialog)
    }

    private fun startSettingsIntent() {
        // The first check that passes picks the intent; if none passes, intent is null and nothing
        // is started.
        val intent = when {
            DeviceUtils.versionFromAndroid11R() -> {
                // Asks for enrollment limited to strong biometric authenticators.
                Intent(Settings.ACTION_BIOMETRIC_ENROLL).also { intent ->
                    intent.putExtra(
                        Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                        BiometricManager.Authenticators.BIOMETRIC_STRONG
                    )
                }
            }
            DeviceUtils.versionFromAndroid9Pie() -> Intent(Settings.ACTION_FINGERPRINT_ENROLL)
            DeviceUtils.versionFromAndroid6Marshmallow() -> Intent(Settings.ACTION_SECURITY_SETTINGS)
            else -> null
        }

        intent?.let {
            try {
                startActivity(it)
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Settings.ACTION_SETTINGS))
            }
        }
    }
}
