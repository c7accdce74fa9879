/*
 * Wraps the platform date picker dialog so that an optional string resource is kept as its title.
 * The title is set once at construction and set again on every date change.
 */
package com.cylaria.clientapp.presentation.ui.dialog;

import android.content.Context;
import android.widget.DatePicker;

import androidx.annotation.Nullable;

public class DatePickerDialog extends android.app.DatePickerDialog {

    private Integer titleRes;

    public DatePickerDialog(Context context, OnDateSetListener callBack, Integer titleRes, int year, int monthOfYear, int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
        this.titleRes = titleRes;
        updateTitle(titleRes);
    }

    // Keeps the custom title when the selected date changes
    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        // Super is not called, so the title update is the only work done when the date changes.
        updateTitle(titleRes);
    }

    /**
     * A null id skips setTitle and leaves whatever title the superclass set.
     */
    private void updateTitle(@Nullable Integer titleRes) {
        if (titleRes != null) {
            setTitle(titleRes);
        }
    }
}
