/*
 * Formats millisecond timestamps with SimpleDateFormat under Locale.CHINA and turns a date string
 * into a relative description. A new SimpleDateFormat is built on every call, so no formatter is
 * shared between threads. The relative description parses with the given pattern, tests the gap to
 * now in fixed minutes and hours, then compares calendar days.
 */
package com.fenbevan.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式工具
 */
public class TimeUtil {

    public static final String dateFormatYMD = "yyyy-MM-dd";
    public static final String dateFormatMDHM = "MM-dd HH:mm";
    public static final String dateFormatYMDHM = "yyyy-MM-dd HH:mm";

    private static final long ONE_MINUTE = 60 * 1000L;
    private static final long ONE_HOUR = 60 * ONE_MINUTE;

    /**
     * 毫秒时间按格式输出
     */
    public static String getStringByFormat(long milliseconds, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(milliseconds));
    }

    /**
     * 同 getStringByFormat，参数顺序相反
     */
    public static String formatData(String dataFormat, long timeStamp) {
        return getStringByFormat(timeStamp, dataFormat);
    }

    /**
     * 开始时间与当前时间相差的小时数（开始在后为正）
     */
    public static int getOffectHour(long date1, long date2) {
        // Integer division truncates toward zero: a 90-minute gap gives 1, and minus 90 minutes
        // gives -1.
        return (int) ((date1 - date2) / ONE_HOUR);
    }

    /**
     * 把时间文字转成相对描述：刚刚、n分钟前、今天 HH:mm、昨天 HH:mm、MM-dd、yyyy-MM-dd；
     * 解析不了时原样返回
     */
    public static String formatDateStr2Desc(String strDate, String outFormat) {
        if (strDate == null) {
            return null;
        }
        Date date;
        try {
            date = new SimpleDateFormat(outFormat, Locale.CHINA).parse(strDate);
        } catch (ParseException e) {
            return strDate;
        }
        long time = date.getTime();
        long now = System.currentTimeMillis();
        long offset = now - time;
        // offset >= 0 keeps future times out of the minute and hour cases, so they fall through to
        // the day checks. A time 150 seconds ago gives offset 150000 and the text "2分钟前".
        if (offset >= 0 && offset < ONE_MINUTE) {
            return "刚刚";
        }
        if (offset >= 0 && offset < ONE_HOUR) {
            return offset / ONE_MINUTE + "分钟前";
        }
        Calendar target = Calendar.getInstance();
        target.setTime(date);
        Calendar today = Calendar.getInstance();
        if (isSameDay(target, today)) {
            return "今天 " + getStringByFormat(time, "HH:mm");
        }
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add rolls over month and year, so on 1 January yesterday is 31 December of the
        // previous year and isSameDay still matches.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        if (isSameDay(target, yesterday)) {
            return "昨天 " + getStringByFormat(time, "HH:mm");
        }
        // A date in this year but not today or yesterday drops the year; other years, past or
        // future, keep it.
        if (target.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return getStringByFormat(time, "MM-dd");
        }
        return getStringByFormat(time, dateFormatYMD);
    }

    private static boolean isSameDay(Calendar c1, Calendar c2) {
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
