package com.cylaria.clientapp.presentation.ui.dialog;

/**
 * Gets the hour and minutes as two plain ints.
 */
public interface TimePickerListener {

    /**
     * Called when user select time
     *
     * @param hour    Timepoint hour
     * @param minutes Timepoint minutes
     */
    void onTimePick(int hour, int minutes);
}
