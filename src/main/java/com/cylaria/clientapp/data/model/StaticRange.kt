/*
 * A DateRange with two optional LocalDate bounds, where null means an open end. When both bounds
 * are set, dateFrom is never after dateTo. The companion builds ranges from epoch milliseconds or
 * from an existing range with some bounds replaced.
 */
package com.cylaria.clientapp.data.model

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

class StaticRange(
    dateFrom: LocalDate? = null,
    dateTo: LocalDate? = null
) : DateRange() {
    // The bounds are swapped when given in reverse order
    override val dateFrom: LocalDate? =
        if (dateFrom == null || dateTo == null || !dateFrom.isAfter(dateTo)) dateFrom else dateTo

    override val dateTo: LocalDate? =
        if (dateFrom == null || dateTo == null || !dateFrom.isAfter(dateTo)) dateTo else dateFrom

    /**
     * Passing null to copy clears a bound. For example, copy(r, dateTo = null) keeps r.dateFrom
     * and leaves the end open.
     */
    companion object {
        /**
         * A value of 0 means no bound. Other values become a date in the device's default time
         * zone, so the same instant can map to different days.
         */
        fun newInstance(epochMilliFrom: Long, epochMilliTo: Long) = StaticRange(
            if (epochMilliFrom != 0L) Instant.ofEpochMilli(epochMilliFrom).atZone(ZoneId.systemDefault()).toLocalDate() else null,
            if (epochMilliTo != 0L) Instant.ofEpochMilli(epochMilliTo).atZone(ZoneId.systemDefault()).toLocalDate() else null
        )

        // LocalDate.MAX marks a bound that is taken over from the given range
        fun copy(range: DateRange, dateFrom: LocalDate? = LocalDate.MAX, dateTo: LocalDate? = LocalDate.MAX): DateRange =
            StaticRange(if (dateFrom == LocalDate.MAX) range.dateFrom else dateFrom, if (dateTo == LocalDate.MAX) range.dateTo else dateTo)
    }
}
