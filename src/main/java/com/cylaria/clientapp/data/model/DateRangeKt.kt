/*
 * Builds a localized label for a DateRange: a StaticRange picks one of four string templates
 * depending on which bounds are set, formatting each date with the given formatter, while a
 * DynamicRange maps its preset to a fixed string resource.
 */
package com.cylaria.clientapp.data.model

import android.content.Context
import com.cylaria.clientapp.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter

fun getFormattedDateRangeString(context: Context,
                                dateRange: DateRange,
                                formatter: DateTimeFormatter): String
{
    fun format(date: LocalDate): String {
        return formatter.format(date)
    }

    // Any other DateRange subclass throws IllegalStateException.
    return when (dateRange) {
        is StaticRange -> {
            val from = dateRange.dateFrom
            val to = dateRange.dateTo

            // Both bounds give the range template, a single bound gives the to or from template,
            // and neither gives the null-range title.
            when {
                from != null && to != null -> context.getString(R.string.date_range_title, format(from) , format(to))
                to != null -> context.getString(R.string.date_to_title, format(to))
                from != null -> context.getString(R.string.date_from_title, format(from))
                else -> context.getString(R.string.null_date_range_title)
            }
        }
        is DynamicRange -> {
            val strResource = when (dateRange.preset) {
                PresetDateRange.TODAY -> R.string.today
                PresetDateRange.WEEK_AGO -> R.string.in_week
                PresetDateRange.MONTH_AGO -> R.string.in_month
                PresetDateRange.SEMESTER_AGO -> R.string.in_semester
                PresetDateRange.YEAR_AGO -> R.string.in_year
            }

            context.getString(strResource)
        }
        else -> throw IllegalStateException("Unknown type of DateRange class")
    }
}
