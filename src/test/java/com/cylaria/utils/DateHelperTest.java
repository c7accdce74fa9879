/*
 * Checks DateHelper in two ways. Month names must come from the app's months array. Strings ending
 * in "Z" must parse as UTC while the device zone is something else.
 */
package com.cylaria.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/** Month names come from R.array.months in the genitive form, January first; the server's "...Z" times are UTC. */
@RunWith(RobolectricTestRunner.class)
public class DateHelperTest {

    private static Date date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, milliseconds included, so the Date holds only this day at
        // 12:00; months are Calendar's zero-based constants.
        calendar.clear();
        calendar.set(year, month, day, 12, 0);
        return calendar.getTime();
    }

    @Test
    public void monthNameIsReadFromTheArray() {
        Context context = RuntimeEnvironment.getApplication();
        String[] months = context.getResources().getStringArray(com.cylaria.clientapp.R.array.months);
        assertEquals(12, months.length);
        // January and December must map to the first and last of the 12 entries, which tests both
        // ends of the lookup.
        assertEquals(months[0], DateHelper.INSTANCE.getMonth(date(2024, Calendar.JANUARY, 31), context));
        assertEquals("марта", DateHelper.INSTANCE.getMonth(date(2024, Calendar.MARCH, 1), context));
        assertEquals(months[11], DateHelper.INSTANCE.getMonth(date(2024, Calendar.DECEMBER, 1), context));
    }

    @Test
    public void zonedTimeIsReadAsUtcOnADeviceInAnotherZone() {
        TimeZone deviceZone = TimeZone.getDefault();
        // With a zone that is not UTC, a parse that ignored the "Z" would be off by that zone's
        // offset; finally restores the zone so later tests are not affected.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"));
        try {
            // The expected instant is built in a UTC calendar, so it does not depend on the
            // default zone set above.
            Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            utc.clear();
            utc.set(2026, Calendar.MARCH, 14, 6, 0);
            assertEquals(utc.getTime(), DateHelper.INSTANCE.getDateTimeWithZone("2026-03-14T06:00:00.000Z"));
        } finally {
            TimeZone.setDefault(deviceZone);
        }
    }
}
