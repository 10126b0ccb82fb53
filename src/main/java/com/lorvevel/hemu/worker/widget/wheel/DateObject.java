package com.lorvevel.hemu.worker.widget.wheel;

import java.util.Calendar;

/**
 * One day on the date wheel. A day past the end of the month rolls over into the next one, so
 * (2024, 1, 32) is 1 February 2024. The month is 1-based in and out.
 */
public class DateObject {
    private int year;
    private int month;
    private int day;
    private String listItem;

    public DateObject(int year, int month, int day, String label) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH) + 1;
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        // e.g. "3月5日 今天"; later days have an empty label and show the date alone.
        this.listItem = (this.month + "月" + this.day + "日 " + label).trim();
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public String getListItem() {
        return listItem;
    }
}
