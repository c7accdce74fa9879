/*
 * Names a fixed set of relative ranges that can be restored from a string; range delegates to
 * PERIODS on each read, so it follows the current date.
 */
package com.cylaria.clientapp.data.model

enum class PresetDateRange {

    WEEK_AGO,
    MONTH_AGO,
    SEMESTER_AGO,
    YEAR_AGO,
    TODAY;

    val range: StaticRange
        get() = when (this) {
            WEEK_AGO -> PERIODS.WEEK_AGO
            MONTH_AGO -> PERIODS.MONTH_AGO
            SEMESTER_AGO -> PERIODS.SEMESTER_AGO
            YEAR_AGO -> PERIODS.YEAR_AGO
            TODAY -> PERIODS.TODAY
        }

    companion object {
        fun byName(name: String?): PresetDateRange? {
            // A null name, or any name that doesn't exactly match a constant, yields null instead
            // of throwing.
            if (name == null) return null
            return try {
                PresetDateRange.valueOf(name)
            } catch (ignored: IllegalArgumentException) {
                null
            }
        }
    }
}
