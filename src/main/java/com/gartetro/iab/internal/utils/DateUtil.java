/*
 * Parses date strings in year-first or day-first order with slash, dash or dot separators. It also
 * checks whether a stored consent time falls before an invalidation date or inside an invalidation
 * range. Both checks cut each value down to its calendar day in the default time zone and compare
 * days strictly. They answer false on any exception or on a non-positive timestamp.
 */
package com.gartetro.iab.internal.utils;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    /**
     * The {sep} placeholder is swapped for each separator before matching, and the trailing .*
     * lets a time or any other suffix follow the date.
     */
    private static final String dmy_template = "\\d{2}{sep}\\d{2}{sep}\\d{4}.*";
    private static final String ymd_template = "\\d{4}{sep}\\d{2}{sep}\\d{2}.*";
    private static final String[] timeFormats = {"HH:mm:ss", "HH:mm"};
    private static final String[] dateSeparators = {"/","-","."};
    private static final String YMD_FORMAT = "yyyy{sep}MM{sep}dd";
    private static final String DMY_FORMAT = "dd{sep}MM{sep}yyyy";

    public static boolean compareInvalidateDateWithConsentTimestamp( String invalidate_date, long consent_timestamp ) {
        try {
            Timestamp timestamp = new Timestamp(consent_timestamp);
            Date invalidateDate = stringToDate(invalidate_date);

            DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

            // Formatting to dd/MM/yyyy and parsing back drops the time of day. A consent in the
            // afternoon of some day and an invalidation date of that same day therefore compare
            // equal, and after returns false.
            Date timestampDdMmYy = formatter.parse(formatter.format(timestamp));
            Date invalidateDdMmYy = formatter.parse(formatter.format(invalidateDate));

            if (consent_timestamp > 0 && invalidateDdMmYy.after(timestampDdMmYy)) {
                return true;
            }
        } catch (Exception err) {
            return false;
        }
        return false;
    }

    private static String getDateFormat(String registrationTimestamp) {
        for (String sep : dateSeparators) {
            String ymd_regex = patternForSeparator(ymd_template, sep);
            String dmy_regex = patternForSeparator(dmy_template, sep);
            // Year-first is tested before day-first for each separator. The first match decides
            // the format, which still carries the {sep} placeholder.
            if (registrationTimestamp.matches(ymd_regex)) return YMD_FORMAT;
            if (registrationTimestamp.matches(dmy_regex)) return DMY_FORMAT;
        }
        return null;
    }

    private static String patternForSeparator(String regex_template, String separator) {
        return regex_template.replace("{sep}", separator);
    }



    // Parses a year-first or day-first date with any of the known separators,
    // optionally followed by a time.
    public static Date stringToDate(String registrationTimestamp) {
        String dateFormat = getDateFormat(registrationTimestamp);
        if (dateFormat == null) {
            throw new IllegalArgumentException("Date is not in an accepted format " + registrationTimestamp);
        }


        for (String separator : dateSeparators) {
            String format = patternForSeparator(dateFormat, separator);
            // Forms with a time are tried first because parse accepts a string once its start
            // matches, so the bare date form would also succeed on a date followed by a time and
            // lose the time. For a dash-separated year-first date with hours and minutes, the
            // slash forms fail, "yyyy-MM-dd HH:mm:ss" fails for want of seconds, and "yyyy-MM-dd
            // HH:mm" succeeds.
            for (String timeFormat : timeFormats) {
                Date date = tryParse(registrationTimestamp, format + " " + timeFormat);
                if (date != null) return date;
            }
            Date date = tryParse(registrationTimestamp, format);
            if (date != null) return date;
        }
        return null;
    }

    private static Date tryParse(String toParse, String format) {
        try {
            return new SimpleDateFormat(format).parse(toParse);
        } catch (ParseException e) {
            return null;
        }
    }

    public static boolean compareInvalidateDateWithConsentTimestamp(String invalidate_from_date, String invalidate_to_date, long consent_timestamp) {
        try {
            Timestamp timestamp = new Timestamp(consent_timestamp);
            Date invalidateFromDate = stringToDate(invalidate_from_date);
            Date invalidateToDate = stringToDate(invalidate_to_date);

            DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

            Date timestampDdMmYy = formatter.parse(formatter.format(timestamp));
            Date invalidateFromDdMmYy = formatter.parse(formatter.format(invalidateFromDate));
            Date invalidateToDdMmYy = formatter.parse(formatter.format(invalidateToDate));

            // True only when the consent day lies strictly between the two bounds; a consent on
            // the from-day or the to-day itself gives false.
            if (consent_timestamp > 0 && invalidateFromDdMmYy.before(timestampDdMmYy) &&
                    invalidateToDdMmYy.after(timestampDdMmYy)) {
                return true;
            }
        } catch (Exception err) {
            return false;
        }
        return false;
    }
}
