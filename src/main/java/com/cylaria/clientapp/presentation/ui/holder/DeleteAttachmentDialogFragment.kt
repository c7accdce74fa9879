/*
 * Asks the user to confirm deleting an attachment with a two-button alert. The positive button
 * calls onDelete, and the negative button calls onClose and then dismisses. Both callbacks default
 * to doing nothing, and the strings come from app resources.
 */
package com.cylaria.clientapp.presentation.ui.holder

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.cylaria.clientapp.R

class DeleteAttachmentDialogFragment(
    private val onDelete: () -> Unit = {},
    private val onClose: () -> Unit = {},
) : DialogFragment() {

    /**
     * The system recreates the dialog with the no-argument constructor, which has no callbacks,
     * so a recreated dialog closes at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.delete_attachment))
            .setPositiveButton(getString(R.string.delete)) { _, _ ->
                onDelete()
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                onClose()
                dialog.dismiss()
            }.create()
    }

    companion object {
        const val TAG = "DeleteAttachmentDialogFragment"
    }
}
