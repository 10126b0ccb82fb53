/*
 * A single scrolling wheel of 31 day entries starting today, each built from today's year and
 * month with the day advanced by its position; the first three entries carry fixed text labels and
 * the rest empty ones. When the wheel moves, the listener set through setOnChangeListener receives
 * the year, month and day of the entry at the wheel's current position.
 */
package com.lorvevel.hemu.worker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.lorvevel.hemu.worker.widget.wheel.DateObject;
import com.lorvevel.hemu.worker.widget.wheel.OnWheelChangedListener;
import com.lorvevel.hemu.worker.widget.wheel.StringWheelAdapter;
import com.lorvevel.hemu.worker.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePicker extends LinearLayout {
    private WheelView newDays;
    private Calendar calendar = Calendar.getInstance();
    private final int MARGIN_RIGHT = 20;
    private OnChangeListener onChangeListener;
    private ArrayList<DateObject> dateList;
    private DateObject dateObject;

    public DatePicker(Context context) {
        super(context);
        init(context);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so 1 is added: a date in March gives 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);

        dateList = new ArrayList<>();

        List<String> strTime = new ArrayList<String>();
        strTime.add("今天");
        strTime.add("明天");
        strTime.add("后天");

        // Three labels plus 28 blanks make 31, one per entry created below; a shorter list would
        // make strTime.get(i) throw.
        for (int j = 0; j < 28; j++) {
            strTime.add("");
        }

        for (int i = 0; i < 31; i++) {
            // The day is passed without carrying into the next month: starting on the 20th, the
            // last entry is given day 50 of the same month.
            dateObject = new DateObject(year, month, day + i, strTime.get(i));
            dateList.add(dateObject);
        }

        newDays = new WheelView(context);
        // The wheel is a fixed 410 pixels wide with a 20-pixel right margin, not scaled by screen
        // density.
        LinearLayout.LayoutParams newDays_param = new LayoutParams(410,
                LayoutParams.WRAP_CONTENT);
        newDays_param.setMargins(0, 0, MARGIN_RIGHT, 0);
        newDays.setLayoutParams(newDays_param);
        StringWheelAdapter daysAdapter = new StringWheelAdapter(dateList,
                strTime.size());
        newDays.setAdapter(daysAdapter);
        newDays.setVisibleItems(5);
        newDays.setCyclic(false);

        newDays.addChangingListener(onDaysChangedListener);
        setGravity(Gravity.CENTER);

        addView(newDays);

    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    private void change() {
        if (onChangeListener != null) {
            // The date comes from dateList at the wheel's current item, so the reported values are
            // exactly those stored in that entry.
            onChangeListener.onChange(dateList.get(newDays.getCurrentItem())
                    .getYear(), dateList.get(newDays.getCurrentItem())
                    .getMonth(), dateList.get(newDays.getCurrentItem()).getDay());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface OnChangeListener {
        void onChange(int year, int month, int day);
    }

    private OnWheelChangedListener onDaysChangedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Sets the calendar's day to position plus one; change() reads dateList, not calendar,
            // so this value does not reach the listener.
            calendar.set(Calendar.DAY_OF_MONTH, newValue + 1);
            change();
        }
    };
}
