/*
 * Builds a new Calendar on each call and formats the current local hour (0 to 23) or minute as two
 * digits.
 */
package com.fenbevan.app.util;

import java.util.Calendar;
import java.util.Locale;

/**
 * 系统日历工具
 */
public class CalendarUtil {

    /**
     * 当前系统小时，两位，如 "09"
     */
    public static String getSystemHour() {
        return String.format(Locale.CHINA, "%02d", Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    }

    /**
     * 当前系统分钟，两位，如 "05"
     */
    public static String getSystemMinute() {
        return String.format(Locale.CHINA, "%02d", Calendar.getInstance().get(Calendar.MINUTE));
    }
}
