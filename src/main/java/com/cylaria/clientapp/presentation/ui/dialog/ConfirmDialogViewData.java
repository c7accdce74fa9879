package com.cylaria.clientapp.presentation.ui.dialog;

/**
 * The fields are boxed, so any of them may be left null.
 */
public class ConfirmDialogViewData {

    /**
     * Dialog title
     */
    public Integer title;

    /**
     * Positive action title
     */
    public Integer positiveBtnTitle;

    /**
     * Negative action title
     */
    public Integer negativeBtnTitle;

    /**
     * Listener
     */
    public ConfirmDialogListener listener;
}
