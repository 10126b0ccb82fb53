package com.lorvevel.hemu.worker.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * "yyyy-M-d HH:mm" (parsed leniently, so a day past the month's end rolls over) to
     * "yyyy-MM-dd HH:mm"; text that does not parse is returned as given.
     */
    public static String getMyDate(String date) {
        SimpleDateFormat in = new SimpleDateFormat("yyyy-M-d HH:mm", Locale.CHINA);
        in.setLenient(true);
        SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            return out.format(in.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
