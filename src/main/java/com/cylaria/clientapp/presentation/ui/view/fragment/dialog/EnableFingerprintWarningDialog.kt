/*
 * Shows an alert with the fingerprint warning text and a single OK button, which only dismisses
 * it.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment.dialog

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.cylaria.clientapp.R

const val TAG_ENABLE_FINGERPRINT_WARNING_DIALOG = "EnableFingerprintWarningDialog"

class EnableFingerprintWarningDialog : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog =
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.enable_fingerprint_warning))
            .setPositiveButton(getString(R.string.OK)) { _, _ ->
                dismiss()
            }
            .create()
}
