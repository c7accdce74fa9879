/*
 * Date range defined by a preset, reading both bounds from preset.range on every access instead of
 * storing them.
 */
package com.cylaria.clientapp.data.model

import java.time.LocalDate

class DynamicRange(val preset: PresetDateRange) : DateRange() {

    override val dateFrom: LocalDate?
        get() = preset.range.dateFrom

    override val dateTo: LocalDate?
        get() = preset.range.dateTo

}
