/*
 * Drives the option and date picker dialogs under Robolectric the way a user would. Each test
 * shows a picker, finds its NumberPicker wheels by walking the latest dialog's view tree, turns
 * them and clicks the confirm button so the builder's listener receives the result. wheels() and
 * submit() both read ShadowDialog.getLatestDialog(), so they must run after show() and always act
 * on the dialog shown last. collect() is the recursive search they share.
 */
package com.bigkoo.pickerview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The pickers hand back what the wheels show when submitted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerViewTest {

    /**
     * setup() brings the activity to the resumed state so it can host the dialogs that show()
     * opens.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void optionsPickerReturnsTheChosenIndexOfTheListLastSet() {
        // A one-element array lets the anonymous listener pass options1 out; if the listener never
        // fires, the -1 stays and the final assertion fails.
        final int[] chosen = {-1};
        OptionsPickerView picker = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                chosen[0] = options1;
            }
        }).setSelectOptions(1, 0).build();
        // The second setPicker replaces the first list, so the single wheel holds four entries
        // while keeping the index 1 chosen by setSelectOptions.
        picker.setPicker(Arrays.asList("语文", "数学"));
        picker.setPicker(Arrays.asList("全校", "年级", "班级", "成员"));
        picker.show();

        List<NumberPicker> wheels = wheels();
        // Only a first-level list was given, so exactly one wheel is expected.
        assertEquals(1, wheels.size());
        assertEquals(1, wheels.get(0).getValue());
        // Index 3 exists only in the second list, which shows that the first list was dropped
        // rather than merged.
        assertEquals("成员", wheels.get(0).getDisplayedValues()[3]);
        // Turning the wheel to index 3 is what submit() must then report as options1.
        wheels.get(0).setValue(3);
        submit();

        assertEquals(3, chosen[0]);
    }

    /**
     * The start date is 2019-03-31 08:05:30 and seconds are switched off. Turning the month wheel
     * to 2 must clamp day 31 to 28 (2019 is not a leap year), hour 17 replaces 8, minute 5 is
     * kept, and seconds come back as 00 because no wheel holds them.
     */
    @Test
    public void timePickerReturnsTheWheelsDateWithDayKeptInTheMonthAndHiddenSecondsZero() throws Exception {
        final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final Date[] chosen = {null};
        Calendar date = Calendar.getInstance();
        date.setTime(f.parse("2019-03-31 08:05:30"));
        Calendar start = Calendar.getInstance();
        // Calendar months are zero-based, so 7 is August 2018 and the 1 below is February 2020;
        // the start date lies inside this range.
        start.set(2018, 7, 1);
        Calendar end = Calendar.getInstance();
        end.set(2020, 1, 1);
        TimePickerView picker = new TimePickerView.Builder(activity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date d, View v) {
                chosen[0] = d;
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setDate(date).setRangDate(start, end).setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false).build();
        picker.show();

        List<NumberPicker> wheels = wheels();
        // One wheel for each true entry of the type array: year, month, day, hour and minute, in
        // that order.
        assertEquals(5, wheels.size());
        assertEquals(2019, wheels.get(0).getValue());
        // The month wheel counts from 1, so March reads 3 even though Calendar stores it as 2.
        assertEquals(3, wheels.get(1).getValue());
        assertEquals(31, wheels.get(2).getValue());
        // Index 1 is the month wheel and index 3 the hour wheel, following the type array order.
        wheels.get(1).setValue(2);
        wheels.get(3).setValue(17);
        submit();

        assertEquals("2019-02-28 17:05:00", f.format(chosen[0]));
    }

    /**
     * The list follows depth-first view order, which is what the index-based wheel assertions rely
     * on.
     */
    private static List<NumberPicker> wheels() {
        List<NumberPicker> out = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, out);
        return out;
    }

    /**
     * Clicks every button whose text equals the confirm label. The tests assert right after this
     * returns, so they rely on the listener being called within performClick.
     */
    private static void submit() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<Button> buttons = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), Button.class, buttons);
        for (Button b : buttons) {
            // contentEquals compares against the CharSequence from getText, which need not be a
            // String.
            if ("确定".contentEquals(b.getText())) {
                b.performClick();
            }
        }
    }

    /**
     * A matching view is added and its children are not searched, so views nested inside a
     * NumberPicker are never collected. A view that neither matches nor is a ViewGroup ends that
     * branch.
     */
    private static <V extends View> void collect(View view, Class<V> type, List<V> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, out);
            }
        }
    }
}
