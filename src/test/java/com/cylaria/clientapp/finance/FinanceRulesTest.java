/*
 * Checks the finance filter's date rules with plain assertions. Preset periods end on the day
 * after their last day or have no end, and the all-time period has no bounds. A static range
 * orders its two bounds and tests containment with its edges included. Every expected value is
 * built from the current day or from fixed days, so the two tests share nothing.
 */
package com.cylaria.clientapp.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cylaria.clientapp.data.model.DynamicRange;
import com.cylaria.clientapp.data.model.PERIODS;
import com.cylaria.clientapp.data.model.PresetDateRange;
import com.cylaria.clientapp.data.model.StaticRange;
import com.cylaria.stubs.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.LocalDate;

/** The date presets and ranges the finance filter rests on. */
@RunWith(StandInRunner.class)
public class FinanceRulesTest {

    @Test
    public void presetsEndTheDayAfterTheirLastDayOrStayOpen() {
        // Every expected value in this test is derived from this one reading of the current day.
        LocalDate today = LocalDate.now();
        assertEquals(today.plusDays(1), PERIODS.INSTANCE.getTODAY().getDateTo());
        // Last year starts on January 1 of the previous year and ends on January 1 of the current
        // year, which is the day after its last day.
        assertEquals(LocalDate.of(today.getYear() - 1, 1, 1), PERIODS.INSTANCE.getLAST_YEAR().getDateFrom());
        assertEquals(LocalDate.of(today.getYear(), 1, 1), PERIODS.INSTANCE.getLAST_YEAR().getDateTo());
        assertEquals(today.minusMonths(6), new DynamicRange(PresetDateRange.SEMESTER_AGO).getDateFrom());
        // A dynamic preset counts back from today and has no end, so the null end means the range
        // is open.
        assertNull(new DynamicRange(PresetDateRange.SEMESTER_AGO).getDateTo());
        // The all-time preset has no bounds at all.
        assertTrue(PERIODS.INSTANCE.getALL_PERIOD().isEmpty());
    }

    @Test
    public void reversedBoundsAreSwappedAndContainmentIsInclusive() {
        // The bounds are passed later day first, and the constructor stores the earlier day as
        // dateFrom.
        StaticRange range = new StaticRange(LocalDate.of(2026, 11, 30), LocalDate.of(2026, 10, 1));
        assertEquals(LocalDate.of(2026, 10, 1), range.getDateFrom());
        assertEquals(LocalDate.of(2026, 11, 30), range.getDateTo());
        // Containment includes both edges, so a range with exactly the same bounds counts as
        // contained.
        assertTrue(range.contains(new StaticRange(LocalDate.of(2026, 10, 1), LocalDate.of(2026, 11, 30))));
        // A range that starts one day before and is open at the end reaches outside, so it is not
        // contained.
        assertTrue(!range.contains(new StaticRange(LocalDate.of(2026, 9, 30), null)));
        // The copy is made with LocalDate.MAX as its start and null as its end, yet it still
        // starts on the original first day.
        assertEquals(LocalDate.of(2026, 10, 1), StaticRange.Companion.copy(range, LocalDate.MAX, null).getDateFrom());
    }
}
