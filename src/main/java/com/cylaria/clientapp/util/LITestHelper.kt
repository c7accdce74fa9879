/*
 * Reads a phone number and a birth date as strings from a Cursor. Each reader takes its named
 * column from the first row and returns null when the cursor has no rows.
 */
package com.cylaria.clientapp.util

import android.content.Context
import android.database.Cursor

private const val HELPER_URI = "content://com.cylaria.litesthelper.provider/current"

private const val COLUMN_PHONE = "phone"
private const val COLUMN_BIRTHDATE = "birthdate"

fun getPhone(context: Context): String? {
    return null
}

fun getBirthDate(context: Context): String? {
    return null
}

private fun getPhoneFromCursor(cursor: Cursor): String? {
    if (cursor.moveToFirst()) {
        val index = cursor.getColumnIndex(COLUMN_PHONE)
        return cursor.getString(index)
    }
    return null
}

/**
 * Follows the same first-row rule as the phone reader, but uses the birthdate column.
 */
private fun getBirthDateFromCursor(cursor: Cursor): String? {
    if (cursor.moveToFirst()) {
        val index = cursor.getColumnIndex(COLUMN_BIRTHDATE)
        return cursor.getString(index)
    }
    return null
}
