/*
 * Abstract date range with optional bounds, also exposed as UTC start-of-day epoch milliseconds,
 * where a null bound gives 0 and means open on that side.
 */
package com.cylaria.clientapp.data.model

import java.time.LocalDate
import java.time.ZoneOffset

/* Вся дата строго Гринвича */

abstract class DateRange {
    abstract val dateFrom: LocalDate?
    abstract val dateTo: LocalDate?

    val epochMilliFrom: Long
        get() {
            return dateFrom?.atStartOfDay()?.toInstant(ZoneOffset.UTC)?.toEpochMilli() ?: 0
        }

    val epochMilliTo: Long
        get() {
            return dateTo?.atStartOfDay()?.toInstant(ZoneOffset.UTC)?.toEpochMilli() ?: 0
        }

    fun contains(range: DateRange): Boolean {
        // A null bound here accepts anything; a set bound rejects a null bound on the other range,
        // e.g. a range from 1 March does not contain an open-start range.
        val containsFrom = dateFrom?.let { from ->
            range.dateFrom?.isAfter(from) ?: false || range.dateFrom == from
        } ?: true

        val containsTo = dateTo?.let { to ->
            range.dateTo?.isBefore(to) ?: false || range.dateTo == to
        } ?: true

        return containsFrom && containsTo
    }

    fun isEmpty(): Boolean {
        return dateFrom == null && dateTo == null
    }
}
