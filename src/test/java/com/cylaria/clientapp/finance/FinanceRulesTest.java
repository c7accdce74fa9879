package com.cylaria.clientapp.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cylaria.clientapp.CylaRiaApplication;
import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.data.model.DateRange;
import com.cylaria.clientapp.data.model.DynamicRange;
import com.cylaria.clientapp.data.model.PERIODS;
import com.cylaria.clientapp.data.model.PresetDateRange;
import com.cylaria.clientapp.data.model.StaticRange;
import com.cylaria.clientapp.presentation.presenter.contract.FinanceContract;
import com.cylaria.clientapp.presentation.ui.view.fragment.FinanceFilterFragment;
import com.cylaria.stubs.Device;
import com.cylaria.stubs.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

/** The date presets and ranges the finance filter rests on, and the range the filter saves. */
@RunWith(StandInRunner.class)
public class FinanceRulesTest {

    private static FinanceContract.Presenter presenter() {
        Device.install(RuntimeEnvironment.getApplication());
        FinanceFilterFragment filter = new FinanceFilterFragment();
        CylaRiaApplication.getInstance().getFinanceComponent().inject(filter);
        return filter.presenter;
    }

    @Test
    public void presetsEndTheDayAfterTheirLastDayOrStayOpen() {
        LocalDate today = LocalDate.now();
        assertEquals(today.plusDays(1), PERIODS.INSTANCE.getTODAY().getDateTo());
        assertEquals(LocalDate.of(today.getYear() - 1, 1, 1), PERIODS.INSTANCE.getLAST_YEAR().getDateFrom());
        assertEquals(LocalDate.of(today.getYear(), 1, 1), PERIODS.INSTANCE.getLAST_YEAR().getDateTo());
        assertEquals(today.minusMonths(6), new DynamicRange(PresetDateRange.SEMESTER_AGO).getDateFrom());
        assertNull(new DynamicRange(PresetDateRange.SEMESTER_AGO).getDateTo());
        assertTrue(PERIODS.INSTANCE.getALL_PERIOD().isEmpty());
    }

    @Test
    public void reversedBoundsAreSwappedAndContainmentIsInclusive() {
        StaticRange range = new StaticRange(LocalDate.of(2026, 11, 30), LocalDate.of(2026, 10, 1));
        assertEquals(LocalDate.of(2026, 10, 1), range.getDateFrom());
        assertEquals(LocalDate.of(2026, 11, 30), range.getDateTo());
        assertTrue(range.contains(new StaticRange(LocalDate.of(2026, 10, 1), LocalDate.of(2026, 11, 30))));
        assertTrue(!range.contains(new StaticRange(LocalDate.of(2026, 9, 30), null)));
        assertEquals(LocalDate.of(2026, 10, 1), StaticRange.Companion.copy(range, LocalDate.MAX, null).getDateFrom());
    }

    @Test
    public void theFilterRangeIsSavedAndRestored() {
        FinanceContract.Presenter presenter = presenter();
        assertEquals(PresetDateRange.YEAR_AGO, ((DynamicRange) presenter.getDateRange()).getPreset());

        presenter.setDateRange(new DynamicRange(PresetDateRange.MONTH_AGO));
        DateRange restored = new AppSettings(RuntimeEnvironment.getApplication()).getDateRange();
        assertEquals(PresetDateRange.MONTH_AGO, ((DynamicRange) restored).getPreset());

        presenter.setDateRange(new StaticRange(LocalDate.of(2026, 1, 15), null));
        restored = presenter().getDateRange();
        assertTrue(restored instanceof StaticRange);
        assertEquals(LocalDate.of(2026, 1, 15), restored.getDateFrom());
        assertNull(restored.getDateTo());
    }
}
