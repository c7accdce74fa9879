/*
 * Converts between Date values and strings in two styles: display strings using the ru locale and
 * the pattern constants from DateHelperKt, and API strings using fixed English-locale patterns.
 * Every method builds a fresh SimpleDateFormat, so there is no shared formatter state between
 * calls. Parse methods log a ParseException and return null, and display formatters return "" for
 * a null date. Month names come from the app's R.array.months rather than the locale, and the
 * day-truncation helpers zero time fields in the device's default time zone.
 */
package com.cylaria.utils

import android.content.Context
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateHelper {

    private const val TAG = "DateHelper"

    /**
     * Used for all display formatting and for parsing in getDate(date, pattern).
     */
    private val defaultLocale = Locale("ru", "RU")

    /**
     * Chooses which Calendar field getDatePart reads.
     */
    enum class DatePart {
        DAY,
        MONTH,
        YEAR,
    }

    @JvmStatic
    fun getDate(date: String, pattern: String): Date? {
        // A new formatter per call keeps concurrent callers from sharing one, since
        // SimpleDateFormat is not thread-safe.
        val dateFormat = SimpleDateFormat(pattern, defaultLocale)
        try {
            return dateFormat.parse(date)
        } catch (e: ParseException) {
            LogHelper.d(TAG, e.toString())
            // Unparseable input yields null instead of throwing.
            return null
        }
    }

    @JvmStatic
    fun getDateString(date: Date?): String {
        if (date == null) return ""
        // "г." holds no ASCII letters, so SimpleDateFormat copies it literally after the year.
        val dateFormat = SimpleDateFormat(MAIN_DATE_PATTERN_WITH_CHAR, defaultLocale)
        return dateFormat.format(date)
    }

    @JvmStatic
    fun getDateTimeString(date: Date?): String {
        if (date == null) return ""
        val dateFormat = SimpleDateFormat(MAIN_DATE_PATTERN_WITH_TIME, defaultLocale)
        return dateFormat.format(date)
    }

    @JvmStatic
    fun getDateAndMonthString(date: Date?, context: Context): String {
        if (date == null) return ""
        val months = context.resources.getStringArray(R.array.months)
        val russianDateFormatSymbols = DateFormatSymbols.getInstance(defaultLocale)
        // Overrides the locale's month names so that MMMM prints the resource strings; the array
        // is indexed by Calendar.MONTH, 0 to 11.
        russianDateFormatSymbols.months = months
        val dateFormat = SimpleDateFormat("dd MMMM", defaultLocale)
        dateFormat.dateFormatSymbols = russianDateFormatSymbols
        return dateFormat.format(date)
    }

    fun getDateAndMonthAndYearString(date: Date?, context: Context): String {
        if (date == null) return ""
        val months = context.resources.getStringArray(R.array.months)
        val russianDateFormatSymbols = DateFormatSymbols.getInstance(defaultLocale)
        russianDateFormatSymbols.months = months
        val dateFormat = SimpleDateFormat("dd MMMM yyyy", defaultLocale)
        dateFormat.dateFormatSymbols = russianDateFormatSymbols
        return dateFormat.format(date)
    }

    @JvmStatic
    fun getTimeString(date: Date?): String {
        if (date == null) return ""
        val dateFormat = SimpleDateFormat(MAIN_TIME_PATTERN, defaultLocale)
        return dateFormat.format(date)
    }

    fun getMonth(date: Date, context: Context): String {
        val monthNames = context.resources.getStringArray(R.array.months)
        val month = getDatePart(date, DatePart.MONTH)
        // Calendar.MONTH is zero-based, so a date in March gives 2 and returns monthNames[2].
        return monthNames[month]
    }

    /**
     * Reads the field in the default time zone: DAY gives 1–31, MONTH gives 0–11, YEAR gives the
     * full year.
     */
    fun getDatePart(date: Date, datePart: DatePart): Int {
        val part: Int = when (datePart) {
            DatePart.DAY -> Calendar.DATE
            DatePart.MONTH -> Calendar.MONTH
            DatePart.YEAR -> Calendar.YEAR
        }
        val cal = Calendar.getInstance()
        cal.time = date
        return cal.get(part)
    }

    /**
     * Midnight today in the default zone; a time of 14:35:10.250 becomes 00:00:00.000 on the same
     * day.
     */
    fun getCurrentDate(): Date {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    /**
     * Truncates the given instant to the start of its day in the default zone, as getCurrentDate
     * does for now.
     */
    fun getDate(datetime: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = datetime
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    fun getApiTimeString(date: Date): String {
        // English locale keeps ASCII digits whatever the device locale is.
        val dateFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        return dateFormat.format(date)
    }

    fun getDate(day: String): Date? {
        // SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll
        // over instead of failing.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        try {
            return dateFormat.parse(day)
        } catch (e: ParseException) {
            // After logging, control falls through to return null.
            LogHelper.eFile(TAG, e)
        }

        return null
    }

    fun getDateTime(day: String): Date? {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
        try {
            return dateFormat.parse(day)
        } catch (e: ParseException) {
            LogHelper.eFile(TAG, e)
        }

        return null
    }

    fun getDateTimeWithZone(date: String): Date? {
        // 'Z' is quoted, so it is matched only as a literal. The time is read as UTC.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        try {
            return dateFormat.parse(date)
        } catch (e: ParseException) {
            LogHelper.eFile(TAG, e)
        }

        return null
    }

    /**
     * Produces the same shape that getDateTime parses, so the two round-trip to the minute.
     */
    fun getApiDateTimeString(date: Date): String {
        val dateFormat = SimpleDateFormat(REMOTE_API_DATE_PATTERN_WITH_TIME, Locale.ENGLISH)
        return dateFormat.format(date)
    }

    /**
     * Output matches the pattern getDate(day) parses.
     */
    fun getApiDateStringForRequest(date: Date): String {
        val dateFormat = SimpleDateFormat(REMOTE_API_DATE_PATTERN, Locale.ENGLISH)
        return dateFormat.format(date)
    }
}
