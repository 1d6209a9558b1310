package com.calvoza.xingacount.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats used on the pages and in queries (local time).
 */
public class DateUtils {

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** The day key of a date, yyyy-MM-dd, as SQLite's strftime('%Y-%m-%d') writes it. */
    public static String formatDate(Date date) {
        return format("yyyy-MM-dd", date);
    }

    public static String formatDateTime(long millis) {
        return format("yyyy-MM-dd HH:mm", new Date(millis));
    }

    /** 今天 / 昨天, or the weekday. */
    public static String formatDateHint(Date date) {
        Calendar day = Calendar.getInstance();
        String key = formatDate(date);
        if (key.equals(formatDate(day.getTime()))) {
            return "今天";
        }
        day.add(Calendar.DAY_OF_MONTH, -1);
        if (key.equals(formatDate(day.getTime()))) {
            return "昨天";
        }
        return format("EEEE", date);
    }
}
