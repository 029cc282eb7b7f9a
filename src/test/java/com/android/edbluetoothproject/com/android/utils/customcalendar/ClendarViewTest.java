/*
 * Builds a ClendarView in a bare activity, sets it to March 2024 with one marked date, and checks
 * it through its RecyclerView. A cell must show its day number, and tapping it must give the
 * listener that date and the marked text. The test also checks the click values that two
 * setClickBg calls leave on two cells.
 */
package com.android.edbluetoothproject.com.android.utils.customcalendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.edbluetoothproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ClendarViewTest {
    private String clicked;

    /** March 2024 starts on a Friday: five blank cells, then day 5 at position 9; a tap gives its date and toggles its mark. */
    @Test
    public void tapGivesDateAndToggles() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClendarView view = new ClendarView(activity);
        activity.setContentView(view);
        // Month 2 is March, because Calendar months start at 0.
        view.mCalendar.set(2024, 2, 1);
        view.setDataMap(Collections.singletonMap("2024-03-05", "有数据"));
        view.setCallBackListener((info, position, date, list) -> clicked = date + " " + ((ClendarInfo) info).getDoThing());
        // Running the pending work lays out the RecyclerView, so view holders exist before the
        // lookup by position.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView.ViewHolder holder = view.getRecyclerView().findViewHolderForAdapterPosition(9);
        assertEquals("5", ((TextView) holder.itemView.findViewById(R.id.tv_item_calendar_time)).getText().toString());
        holder.itemView.performClick();
        // The day is not zero-padded in the date given to the listener, which is why the result is
        // 2024-03-5.
        assertEquals("2024-03-5 有数据", clicked);

        view.setClickBg(9);
        view.setClickBg(0);
        assertEquals("1", ((ClendarView.DateAdapter) view.getRecyclerView().getAdapter()).getItem(9).getClick());
        assertEquals("3", ((ClendarView.DateAdapter) view.getRecyclerView().getAdapter()).getItem(0).getClick());
    }
}
