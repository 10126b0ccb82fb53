package com.lorvevel.hemu.worker.widget.wheel;

import java.util.ArrayList;

/**
 * Feeds the first length days of list to a WheelView.
 */
public class StringWheelAdapter {
    private ArrayList<DateObject> list;
    private int length;

    public StringWheelAdapter(ArrayList<DateObject> list, int length) {
        this.list = list;
        this.length = length;
    }

    public int getItemsCount() {
        return length;
    }

    public String getItem(int index) {
        return list.get(index).getListItem();
    }
}
