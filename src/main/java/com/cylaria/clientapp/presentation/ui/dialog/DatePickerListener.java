package com.cylaria.clientapp.presentation.ui.dialog;

import java.util.Calendar;

/**
 * Gets the picked date as a Calendar.
 */
public interface DatePickerListener {

    /**
     * Called when user select date
     *
     * @param date Calendar instance
     */
    void onDatePick(Calendar date);
}
