package com.garbetec.utils.base;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing with SimpleDateFormat patterns.
 */
public class UntilDate {

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String getTimeByFromat(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /** The parsed date, or null when the text does not match the pattern. */
    public static Date parseDateStr(String text, String format) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getStrDateTime() {
        return getTimeByFromat(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * "周一" … "周日" for a text starting with a "yyyy-MM-dd" date (anything after the date is
     * ignored); "" when there is no such date.
     */
    public static String getDayofWeek(String dateStr) {
        if (dateStr == null || dateStr.trim().length() < 10) {
            return "";
        }
        Date date = parseDateStr(dateStr.trim().substring(0, 10), "yyyy-MM-dd");
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
