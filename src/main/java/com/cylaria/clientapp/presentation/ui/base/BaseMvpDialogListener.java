/*
 * Two no-argument callbacks, onOkClick and onCancelClick, for dialog buttons.
 */
package com.cylaria.clientapp.presentation.ui.base;

public interface BaseMvpDialogListener {

    void onOkClick();
    void onCancelClick();
}
