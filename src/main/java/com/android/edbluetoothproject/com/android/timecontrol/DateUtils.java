/*
 * Static date helpers that format and parse with SimpleDateFormat patterns in the default locale
 * and time zone, building a new formatter on each call.
 */
package com.android.edbluetoothproject.com.android.timecontrol;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 选择时间用到的日期工具
 */
public class DateUtils {

    public static String formatData(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /** 毫秒转 yyyy-MM-dd */
    public static String getDateByCurrentTiem(long millis) {
        return formatData(new Date(millis), "yyyy-MM-dd");
    }

    /** 今天之前第 x 天的日期 yyyy-MM-dd */
    public static String getXDayDate(int x) {
        Calendar calendar = Calendar.getInstance();
        // Subtracting days rolls over months and years: x = 1 on the 1st gives the last day of the
        // previous month. A negative x gives a future date.
        calendar.add(Calendar.DAY_OF_MONTH, -x);
        return formatData(calendar.getTime(), "yyyy-MM-dd");
    }

    /** yyyy-MM-dd HH:mm:ss 转毫秒，失败返回 0 */
    public static long strTimeToLong(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
