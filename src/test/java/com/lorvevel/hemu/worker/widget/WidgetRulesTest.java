/*
 * Tests the app's own widgets: single-choice tags in FlowTagLayout, day rolling in DateObject and
 * DatePicker's wheel, the day-and-time dialog, and a layout's title bar. JUnit makes a new
 * instance per test, so each test gets a fresh activity from the field below. Date results are
 * checked against Calendar's today rather than fixed dates, since the day wheel counts from the
 * current day.
 */
package com.lorvevel.hemu.worker.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.utils.DateUtils;
import com.lorvevel.hemu.worker.widget.dialog.SelectTimeDialogFragment;
import com.lorvevel.hemu.worker.widget.tag.FlowTagLayout;
import com.lorvevel.hemu.worker.widget.tag.TagAdapter;
import com.lorvevel.hemu.worker.widget.wheel.DateObject;
import com.lorvevel.hemu.worker.widget.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The rules of the own widgets that filtering, booking and the screens' title bars rest on. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void tagsSelectOneAtATimeAndClear() {
        FlowTagLayout tags = new FlowTagLayout(activity);
        TagAdapter<String> adapter = new TagAdapter<>(activity);
        List<List<Integer>> reported = new ArrayList<>();
        tags.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        tags.setAdapter(adapter);
        // The listener receives the positions now selected: [1] after tapping tag 1, [2] after tag
        // 2 takes over, and an empty list when the selected tag is tapped again.
        tags.setOnTagSelectListener((parent, selected) -> reported.add(selected));
        adapter.clearAndAddAll(Arrays.asList("网点", "师傅", "第三方"));

        tags.getChildAt(1).performClick();
        tags.getChildAt(2).performClick();
        assertEquals(Arrays.asList(Arrays.asList(1), Arrays.asList(2)), reported);
        assertFalse(tags.getChildAt(1).isSelected());
        assertTrue(tags.getChildAt(2).isSelected());
        tags.getChildAt(2).performClick();
        assertEquals(Arrays.asList(), reported.get(2));
        assertFalse(tags.getChildAt(2).isSelected());

        // Reset clears the views and the selection behind them: the next tap selects again.
        tags.getChildAt(0).performClick();
        tags.clearAllOption();
        assertFalse(tags.getChildAt(0).isSelected());
        // clearAllOption reports nothing: the four entries come from the four taps so far, and the
        // next tap's report is the fifth.
        assertEquals(4, reported.size());
        tags.getChildAt(0).performClick();
        assertEquals(Arrays.asList(0), reported.get(4));
        assertTrue(tags.getChildAt(0).isSelected());
    }

    @Test
    public void dateWheelRollsDaysIntoNextMonthAndYear() {
        // Day 32 of December runs past the month's 31 days and past the year, giving January 1,
        // 2024; an empty suffix leaves the item text as month and day alone.
        DateObject newYear = new DateObject(2023, 12, 32, "");
        assertEquals(Arrays.asList(2024, 1, 1, "1月1日"),
                Arrays.asList(newYear.getYear(), newYear.getMonth(), newYear.getDay(), newYear.getListItem()));
        // In leap 2024, day 30 of February is one past the 29th, so it becomes March 1, and a
        // non-empty suffix follows after a space.
        DateObject leap = new DateObject(2024, 2, 30, "后天");
        assertEquals("3月1日 后天", leap.getListItem());

        DatePicker picker = new DatePicker(activity);
        int[] got = new int[3];
        picker.setOnChangeListener((y, m, d) -> {
            got[0] = y;
            got[1] = m;
            got[2] = d;
        });
        ((WheelView) picker.getChildAt(0)).setCurrentItem(30);
        Calendar last = Calendar.getInstance();
        last.add(Calendar.DATE, 30);
        assertEquals(Arrays.toString(new int[]{last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1,
                last.get(Calendar.DATE)}), Arrays.toString(got));
    }

    @Test
    public void timeDialogConfirmsTheChosenDayAndTime() {
        List<String> got = new ArrayList<>();
        SelectTimeDialogFragment.showDialog(activity, null, (y, m, d, time, timeFm) -> got.addAll(Arrays.asList(y, m, d, time, timeFm)));
        // Idling the main looper runs the fragment transaction so the dialog's view exists; the
        // second idle lets its dismissal go through after confirm.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getSupportFragmentManager().findFragmentByTag("SelectTimeDialogFragment").getView();
        DatePicker picker = root.findViewById(R.id.select_time_date);
        ((WheelView) picker.getChildAt(0)).setCurrentItem(1);
        TimePicker time = root.findViewById(R.id.select_time_time);
        time.setHour(9);
        time.setMinute(5);
        root.findViewById(R.id.select_time_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // Year, month and day arrive as unpadded strings, the time as hours with zero-padded
        // minutes and 时 and 分, and again as HH:mm; joined with dashes they pass through getMyDate
        // to the yyyy-MM-dd form that %tF prints.
        assertEquals(Arrays.asList("" + tomorrow.get(Calendar.YEAR), "" + (tomorrow.get(Calendar.MONTH) + 1),
                "" + tomorrow.get(Calendar.DATE), "9时05分", "09:05"), got);
        // As the order detail screen books with it.
        assertEquals(String.format(Locale.US, "%tF 09:05", tomorrow),
                DateUtils.getMyDate(got.get(0) + "-" + got.get(1) + "-" + got.get(2) + " " + got.get(4)));
        // Confirming also removes the dialog from the fragment manager.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SelectTimeDialogFragment"));
    }

    @Test
    public void titleBarShowsTheLayoutsTitleAndRightText() {
        // Inflated with no parent: the title, right text and back icon come from the layout alone.
        View screen = LayoutInflater.from(activity).inflate(R.layout.aty_leave_message, null);
        TextView title = screen.findViewById(R.id.text_title);
        TextView right = screen.findViewById(R.id.title_right_text);
        assertEquals("新增留言", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("提交", right.getText().toString());
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_left).getVisibility());
    }
}
