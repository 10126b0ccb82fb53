/*
 * A bottom dialog fragment that pairs a date picker with a 24-hour TimePicker. onCreateView seeds
 * the year, month and day fields with today, and the DatePicker's change listener overwrites them.
 * The confirm button then reads the TimePicker and formats everything for the callback. Title and
 * listener are passed through newInstance into plain fields, not arguments, so a fragment
 * recreated by the system has neither.
 */
package com.lorvevel.hemu.worker.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.widget.DatePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom dialog picking a day (today and the next 30 days) and a time. Confirm hands the choice
 * to the OnButtonClickListener: year, 1-based month and day as numbers without padding, a label
 * such as "9时05分" and the clock time as "HH:mm".
 */
public class SelectTimeDialogFragment extends DialogFragment {
    /**
     * Tag used by showDialog for the fragment transaction.
     */
    private static final String TAG = "SelectTimeDialogFragment";

    /**
     * Optional; null leaves the title text from the layout.
     */
    private String title;
    private OnButtonClickListener onButtonClickListener;
    // DatePicker reports only changes, so the choice starts at today.
    private int year;
    /**
     * 1-based month, converted from Calendar's 0-based MONTH when seeded.
     */
    private int month;
    private int day;

    /**
     * The listener may be null; confirm then only dismisses.
     */
    public static SelectTimeDialogFragment newInstance(String title, OnButtonClickListener l) {
        SelectTimeDialogFragment fragment = new SelectTimeDialogFragment();
        fragment.title = title;
        fragment.onButtonClickListener = l;
        return fragment;
    }

    public static void showDialog(FragmentActivity activity, String title, OnButtonClickListener l) {
        // Shows through the activity's support FragmentManager under the fixed tag.
        newInstance(title, l).show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built, hence onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NiceDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_time, container, false);
        if (title != null) {
            ((TextView) view.findViewById(R.id.select_time_title)).setText(title);
        }
        // Today is read each time the view is created, so a recreated view starts again at today
        // and drops an earlier pick.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        // Calendar.DATE is the day of the month, the same field as DAY_OF_MONTH.
        day = calendar.get(Calendar.DATE);
        DatePicker datePicker = view.findViewById(R.id.select_time_date);
        datePicker.setOnChangeListener(new DatePicker.OnChangeListener() {
            @Override
            public void onChange(int year, int month, int day) {
                // The qualified names are needed because the parameters shadow the fields.
                SelectTimeDialogFragment.this.year = year;
                SelectTimeDialogFragment.this.month = month;
                SelectTimeDialogFragment.this.day = day;
            }
        });
        final TimePicker timePicker = view.findViewById(R.id.select_time_time);
        // Shows a 24-hour clock; getCurrentHour returns 0 to 23 in either mode.
        timePicker.setIs24HourView(true);
        view.findViewById(R.id.select_time_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.select_time_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read from the picker at confirm time, so the time needs no change listener of
                // its own.
                int hour = timePicker.getCurrentHour();
                int minute = timePicker.getCurrentMinute();
                dismiss();
                if (onButtonClickListener != null) {
                    // For example, hour 9 and minute 5 give the label "9时05分" and the time
                    // "09:05", and month 3 is sent as "3", not "03". The clock time uses Locale.US
                    // so its digits stay ASCII; the label uses the default locale.
                    onButtonClickListener.onConfirmDialogButtonClick(String.valueOf(year),
                            String.valueOf(month), String.valueOf(day),
                            String.format("%d时%02d分", hour, minute),
                            String.format(Locale.US, "%02d:%02d", hour, minute));
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width at the bottom once the window exists.
        BaseNiceDialog.atBottom(getDialog());
    }

    public interface OnButtonClickListener {
        /**
         * time is the label with 时 and 分; timeFm is the HH:mm string.
         */
        void onConfirmDialogButtonClick(String year, String month, String day, String time, String timeFm);
    }
}
