/*
 * Input for a date picker: a start date that defaults to the moment of creation, an optional title
 * resource and a pick callback.
 */
package com.cylaria.clientapp.presentation.ui.dialog;

import androidx.annotation.StringRes;

import java.util.Calendar;

public class DatePickerViewData {

    /**
     * Date
     */
    public Calendar date = Calendar.getInstance();

    /**
     * Title
     */
    public @StringRes
    Integer title;

    /**
     * Listener
     */
    public DatePickerListener listener;
}
