package com.example.teleprompter.utlis;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DataUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String getNowTime() {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date());
    }

    /**
     * Compares two times of the form yyyy-MM-dd HH:mm:ss: 1 when end is before start, 2 when they
     * are equal, 3 when end is later, 0 when either is missing or unreadable.
     */
    public static int timeCompare(String start, String end) {
        if (start == null || end == null) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.CHINA);
        try {
            int result = format.parse(end).compareTo(format.parse(start));
            return result < 0 ? 1 : result == 0 ? 2 : 3;
        } catch (ParseException e) {
            return 0;
        }
    }
}
