/*
 * Date helpers: a countdown to midnight on 25 December, conversion from a timestamp with a numeric
 * zone offset to a plain display format, and a long-form date string. Both SimpleDateFormat fields
 * are shared across calls. formatDateFromUTC8601 sets UTC8601 to GMT, so getDateAsUTC8601 formats
 * in the default zone until that method has run once and in GMT afterwards.
 */
package com.valnezo.pnp.util;

import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateUtil {

    /**
     * "HH" is the 24-hour field, so 01:00 prints as 01 and 13:00 prints as 13.
     * These formatters are shared static instances, and SimpleDateFormat must not be used from
     * several threads at once.
     */
    public static SimpleDateFormat FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Parses and prints timestamps with a literal T between date and time and a numeric offset
     * such as +0000.
     */
    private static SimpleDateFormat UTC8601 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

    public static class CountdownResult {
        public int day = 0;
        public int hour = 0;
        public int min = 0;
        public int sec = 0;
    }

    /**
     * Targets local midnight at the start of 25 December. The remaining milliseconds are split by
     * integer division, so 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second.
     */
    public static CountdownResult countdown() {

        CountdownResult result = new CountdownResult();

        Calendar cal = Calendar.getInstance();
        Date now = cal.getTime();

        // MONTH is zero-based, so 11 is December. On the 25th every field stays zero, and from the
        // 26th to the 31st the target moves to next year.
        if ((cal.get(Calendar.MONTH) == 11) && (cal.get(Calendar.DATE) == 25)) {
            result.day = 0;
            result.hour = 0;
            result.min = 0;
            result.sec = 0;
        } else if ((cal.get(Calendar.MONTH) == 11) && (cal.get(Calendar.DATE) > 25) && (cal.get(Calendar.DATE) <= 31)) {
            cal.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR) + 1);
            cal.set(Calendar.MONTH, Calendar.DECEMBER);
            cal.set(Calendar.DAY_OF_MONTH, 25);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);

            Date christmas = cal.getTime();

            long dd = christmas.getTime() - now.getTime();
            result.day = (int) Math.floor(((dd / 86400000) * 1));
            result.hour = (int) Math.floor(((dd % 86400000) / 3600000) * 1);
            result.min = (int) Math.floor((((dd % 86400000) % 3600000) / 60000) * 1);
            result.sec = (int) Math.floor(((((dd % 86400000) % 3600000) % 60000) / 1000) * 1);
        } else {
            cal.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
            cal.set(Calendar.MONTH, Calendar.DECEMBER);
            cal.set(Calendar.DAY_OF_MONTH, 25);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);

            Date christmas = cal.getTime();

            long dd = christmas.getTime() - now.getTime();
            result.day = (int) Math.floor((dd / 86400000) * 1);
            result.hour = (int) Math.floor(((dd % 86400000) / 3600000) * 1);
            result.min = (int) Math.floor((((dd % 86400000) % 3600000) / 60000) * 1);
            result.sec = (int) Math.floor(((((dd % 86400000) % 3600000) % 60000) / 1000) * 1);
        }

        return result;
    }

    public static String formatDateFromUTC8601(String dateUTC8601) {

        UTC8601.setTimeZone(TimeZone.getTimeZone("GMT"));

        Date utcdate = null;

        try {
            utcdate = UTC8601.parse(dateUTC8601);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // An unparseable input is printed as a stack trace and yields an empty string. The parsed
        // instant is printed in FORMAT_DATE's zone, which this class never sets.
        return utcdate == null ?
                "" :
                FORMAT_DATE.format(utcdate);
    }

    public static String getDateAsUTC8601() {
        return UTC8601.format(Calendar.getInstance().getTime());
    }

    /**
     * month is the zero-based Calendar month and the pattern pads the day, so month 0 and day 5
     * print as "January 05, " followed by the year.
     */
    public static CharSequence createDateString(int year, int month, int day) {
        final Calendar c = new GregorianCalendar();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DATE, day);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        return DateFormat.format("MMMM dd, yyyy", c.getTime());
    }
}
