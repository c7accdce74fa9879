/*
 * Receives a dialog's confirm or cancel outcome together with its DialogInterface.
 */
package com.cylaria.clientapp.presentation.ui.dialog;

import android.content.DialogInterface;

public interface ConfirmDialogListener {

    void onConfirm(DialogInterface dialog);

    void onCancel(DialogInterface dialog);
}
