/*
 * Builds date ranges relative to today; each getter reads LocalDate.now() afresh, so nothing is
 * cached and a range shifts with the clock. Bounded periods pass the day after their last included
 * day as the second date, while the ago periods leave it null.
 */
package com.cylaria.clientapp.data.model

import com.cylaria.clientapp.util.extensions.defaultLocale
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters.firstDayOfMonth
import java.time.temporal.TemporalAdjusters.firstDayOfYear
import java.time.temporal.TemporalAdjusters.lastDayOfMonth
import java.time.temporal.TemporalAdjusters.lastDayOfYear
import java.time.temporal.WeekFields

object PERIODS {

    private val now: LocalDate
        get() = LocalDate.now()

    val ALL_PERIOD: StaticRange
        get() = StaticRange(null, null)

    val TODAY: StaticRange
        get() = StaticRange(now, now.plusDays(1))

    val THIS_WEEK: StaticRange
        get() {
            // On the localized day-of-week field, 1 is the locale's first day. So for a Wednesday
            // in a Monday-first locale, the range runs from that Monday to the next Monday.
            val field = WeekFields.of(defaultLocale).dayOfWeek()

            return StaticRange(
                now.with(field, MONDAY_NUMBER),
                now.with(field, WEEK_LENGTH).plusDays(1)
            )
        }

    val THIS_MONTH: StaticRange
        get() = StaticRange(
            now.with(firstDayOfMonth()),
            now.with(lastDayOfMonth()).plusDays(1)
        )

    val THIS_YEAR: StaticRange
        get() = StaticRange(
            now.with(firstDayOfYear()),
            now.with(lastDayOfYear()).plusDays(1)
        )

    val WEEK_AGO: StaticRange
        get() = StaticRange(now.minusDays(WEEK_LENGTH), null)

    val MONTH_AGO: StaticRange
        get() = StaticRange(now.minusMonths(MONTHS_TO_SUBTRACT), null)

    val SEMESTER_AGO: StaticRange
        get() = StaticRange(now.minusMonths(MONTHS_IN_SEMESTER), null)

    val YEAR_AGO: StaticRange
        get() = StaticRange(now.minusYears(YEARS_TO_SUBTRACT), null)

    /**
     * Spans the whole previous calendar year, ending on the first day of the current one.
     */
    val LAST_YEAR: StaticRange
        get() = StaticRange(
            now.minusYears(YEARS_TO_SUBTRACT).with(firstDayOfYear()),
            now.minusYears(YEARS_TO_SUBTRACT).with(lastDayOfYear()).plusDays(1)
        )

    private const val MONTHS_TO_SUBTRACT: Long = 1
    private const val YEARS_TO_SUBTRACT: Long = 1
    private const val MONTHS_IN_SEMESTER: Long = 6
    private const val WEEK_LENGTH: Long = 7
    private const val MONDAY_NUMBER: Long = 1
}
