/*
 * Drives the pickers built by TimePickerBuilder and OptionsPickerBuilder with synthetic touch
 * drags on their wheels. It then presses the submit or cancel view and checks what the listener
 * received and whether the picker is still showing. Wheels are found by child position in the
 * ll_picker_wheels container: index 0 is the year wheel or the only options wheel, and index 1 is
 * the month wheel.
 */
package com.android.edbluetoothproject.com.android.utils.custompickerview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.com.android.utils.custompickerview.builder.OptionsPickerBuilder;
import com.android.edbluetoothproject.com.android.utils.custompickerview.builder.TimePickerBuilder;
import com.android.edbluetoothproject.com.android.utils.custompickerview.wheelview.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickerViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private String picked;
    private int changes;

    private static WheelView wheel(BasePickerView picker, int index) {
        ViewGroup wheels = picker.getDialogContainerLayout().findViewById(R.id.ll_picker_wheels);
        return (WheelView) wheels.getChildAt(index);
    }

    /** A slow drag by a number of items, so the wheel snaps rather than flings; positive items scroll up. */
    private static void drag(WheelView wheel, int items) {
        // The finger ends items rows above where it started; for example, items 2 ends at 600
        // minus two item heights, and a negative count moves the finger down.
        float y = 600 - items * wheel.getItemHeight();
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 600, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 10, y, 0));
    }

    private static void click(BasePickerView picker, int id) {
        picker.getDialogContainerLayout().findViewById(id).performClick();
    }

    /** The wheels keep the day within its month; submit gives the chosen date and closes the dialog. */
    @Test
    public void timePickerSubmitsChosenDate() {
        TimePickerView picker = new TimePickerBuilder(activity, (date, v) -> picked = new SimpleDateFormat("yyyy-MM-dd").format(date))
                .setTimeSelectChangeListener(date -> changes++)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCyclic(true)
                .setDate(new GregorianCalendar(2000, Calendar.MARCH, 31))
                .setRangDate(new GregorianCalendar(1920, 1, 1), new GregorianCalendar(2020, 1, 1))
                .isDialog(true)
                .build();
        picker.show();
        // The month goes back one, from March to February, then the year goes forward three, from
        // 2000 to 2003; 31 February does not exist, and the asserted result has the day at 28, the
        // last day of February 2003.
        drag(wheel(picker, 1), -1);
        drag(wheel(picker, 0), 3);
        // One change callback per drag.
        assertEquals(2, changes);
        click(picker, R.id.tv_picker_submit);
        assertEquals("2003-02-28", picked);
        assertFalse(picker.getDialog().isShowing());
    }

    /** Submit gives the index of the item under the wheel; without isDialog the picker sits in the activity until cancelled. */
    @Test
    public void optionsPickerSubmitsIndexAndCancelCloses() {
        List<String> heights = new ArrayList<>();
        // 81 entries, from 150cm at index 0 to 230cm at index 80.
        for (int i = 150; i < 231; i++) {
            heights.add(i + "cm");
        }
        OptionsPickerView<String> dialogPicker = new OptionsPickerBuilder(activity, (o1, o2, o3, v) -> picked = heights.get(o1))
                .isDialog(true).build();
        dialogPicker.setPicker(heights);
        dialogPicker.show();
        // Two rows up from index 0 puts index 2, 152cm, under the wheel.
        drag(wheel(dialogPicker, 0), 2);
        click(dialogPicker, R.id.tv_picker_submit);
        assertEquals("152cm", picked);

        picked = null;
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity, (o1, o2, o3, v) -> picked = heights.get(o1)).build();
        picker.setPicker(heights);
        // Without isDialog no Dialog is created, and the picker is shown inside the activity's own
        // window.
        assertNull(picker.getDialog());
        picker.show();
        assertTrue(picker.getDialogContainerLayout().isAttachedToWindow());
        click(picker, R.id.tv_picker_cancel);
        assertFalse(picker.getDialogContainerLayout().isAttachedToWindow());
        // Cancel closes the picker without calling the submit listener.
        assertNull(picked);
    }
}
