/*
 * Input for a time picker: a start hour and minutes that are both 0 unless set, an optional title
 * resource and a callback.
 */
package com.cylaria.clientapp.presentation.ui.dialog;

import androidx.annotation.StringRes;

public class TimePickerViewData {

    /**
     * Time
     */
    public int hour = 0, minutes = 0;

    /**
     * Title
     */
    public @StringRes
    Integer title;

    /**
     * Listener
     */
    public TimePickerListener listener;
}
