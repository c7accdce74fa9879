package com.cylaria.clientapp.presentation.ui.dialog

/**
 * A DatePickerListener written as a lambda: it gets the date confirmed with the picker's
 * positive button.
 */
fun interface OnDatePositiveButtonClickListener : DatePickerListener
