/*
 * Checks CalendarView's range picking inside a bare activity. Enabled days are given as yyyy-MM-dd
 * strings, and each day cell is found by that same string as its view tag. Three listeners record
 * the start, the end and whether both are set.
 */
package com.android.edbluetoothproject.com.android.timecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class CalendarViewTest {
    /**
     * Uses the same pattern as the tags, so day() output can be compared directly with the clicked
     * tag.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private String start, end;
    /**
     * Boxed, so it stays null until the listener fires, which is distinct from false.
     */
    private Boolean selectOk;

    private String day(Date date) {
        return date == null ? null : format.format(date);
    }

    /** Only enabled days pick; the first is the start, a later one the end, an earlier one or a pick after both restarts. */
    @Test
    public void picksStartThenEndWithinEnabledDays() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CalendarView view = new CalendarView(activity);
        activity.setContentView(view);
        view.setEnableDate(new HashSet<>(Arrays.asList("2023-05-01", "2023-05-03", "2023-05-10", "2023-06-02")));
        view.setSTimeSelListener(sTime -> start = day(sTime));
        view.setETimeSelListener(eTime -> end = day(eTime));
        view.setCalendaSelListener(ok -> selectOk = ok);
        // Cells exist at least through the end of the last enabled month, June 2023.
        assertNotNull(view.findViewWithTag("2023-06-30"));

        // performClick returns false when no listener runs, so 2023-05-02, which is not in the
        // enabled set, takes no click.
        assertFalse(view.findViewWithTag("2023-05-02").performClick());
        assertNull(start);

        view.findViewWithTag("2023-05-03").performClick();
        assertEquals("2023-05-03", start);
        assertNull(end);
        assertFalse(selectOk);

        // A day earlier than the start replaces the start instead of forming a range.
        view.findViewWithTag("2023-05-01").performClick();
        assertEquals("2023-05-01", start);
        assertFalse(selectOk);

        // A later day completes the range, and the ok listener receives true.
        view.findViewWithTag("2023-06-02").performClick();
        assertEquals("2023-05-01", start);
        assertEquals("2023-06-02", end);
        assertTrue(selectOk);

        // A pick while both ends are set starts over: the new day becomes the start and the end is
        // cleared to null.
        view.findViewWithTag("2023-05-10").performClick();
        assertEquals("2023-05-10", start);
        assertNull(end);
        assertFalse(selectOk);
    }
}
