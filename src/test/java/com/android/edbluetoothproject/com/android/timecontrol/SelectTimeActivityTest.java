/*
 * Drives the date-range screen opened from the data page, using BlueToothDataFragmentTest's
 * helpers to store readings and open the page. It checks that only days with readings from the
 * page's device accept clicks and that confirming needs both ends. It then checks that, after
 * confirming, the data page shows the new range and redraws its chart from the readings inside
 * that range.
 */
package com.android.edbluetoothproject.com.android.timecontrol;

import static com.android.edbluetoothproject.com.android.viewdatas.BlueToothDataFragmentTest.A;
import static com.android.edbluetoothproject.com.android.viewdatas.BlueToothDataFragmentTest.B;
import static com.android.edbluetoothproject.com.android.viewdatas.BlueToothDataFragmentTest.chart;
import static com.android.edbluetoothproject.com.android.viewdatas.BlueToothDataFragmentTest.chartUrl;
import static com.android.edbluetoothproject.com.android.viewdatas.BlueToothDataFragmentTest.openDataPage;
import static com.android.edbluetoothproject.com.android.viewdatas.BlueToothDataFragmentTest.reading;
import static com.android.edbluetoothproject.com.android.viewdatas.BlueToothDataFragmentTest.text;
import static com.android.edbluetoothproject.com.android.viewdatas.BlueToothDataFragmentTest.time;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.android.edbluetoothproject.HomeActivity;
import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.Screens;
import com.android.edbluetoothproject.com.android.viewdatas.BlueToothDataFragmentTest;
import com.android.edbluetoothproject.com.android.viewdatas.StatisticalChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** 选时间段：只有本设备有数据的日子可选, 缺开始或结束不能确定; 确定后数据页按新时间段重画 */
@RunWith(RobolectricTestRunner.class)
public class SelectTimeActivityTest {

    @Before
    public void setUp() {
        // Borrows BlueToothDataFragmentTest's setUp so the state matches what its helpers expect;
        // tearDown here closes the screens itself.
        new BlueToothDataFragmentTest().setUp();
    }

    @After
    public void tearDown() {
        Screens.close();
    }

    private static String day(long time) {
        // Takes the first ten characters of the formatted time, the yyyy-MM-dd part that serves as
        // a calendar cell's tag.
        return text(time).substring(0, 10);
    }

    private static String label(SelectTimeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void picksDaysWithDataAndRedrawsDataPage() {
        // Two readings come from A and one from B; the picker opens for A, as the device extra
        // asserted below shows.
        reading(A, time(5, 8), 10, 90, 60);
        reading(A, time(0, 9), 90, 97, 70);
        reading(B, time(3, 12), 5, 95, 80);
        View page = openDataPage();
        Screens.click(page.findViewById(R.id.time_spinner));
        SelectTimeActivity select = Screens.next(SelectTimeActivity.class);
        assertEquals(A, select.getIntent().getStringExtra("device"));
        CalendarView calendar = select.findViewById(R.id.calendarview);

        // 别的设备的日子、没有数据的日子不能点
        assertFalse(calendar.findViewWithTag(day(time(3, 12))).performClick());
        // A day with no reading at all is disabled as well.
        assertFalse(calendar.findViewWithTag(day(time(4, 12))).performClick());
        // Confirming with nothing picked only shows a toast.
        Screens.click(select, R.id.tv_title_right);
        assertEquals("请选择开始时刻", ShadowToast.getTextOfLatestToast());

        calendar.findViewWithTag(day(time(5, 8))).performClick();
        // A start day is labelled from midnight and an end day up to 23:59:59, so the range covers
        // both days in full.
        assertEquals(day(time(5, 8)) + " 00:00:00", label(select, R.id.tv_startime));
        Screens.click(select, R.id.tv_title_right);
        assertEquals("请选择结束时刻", ShadowToast.getTextOfLatestToast());
        // The screen stays open because the end is still missing.
        assertFalse(select.isFinishing());

        calendar.findViewWithTag(day(time(0, 9))).performClick();
        assertEquals(day(time(0, 9)) + " 23:59:59", label(select, R.id.tv_endtime));
        Screens.click(select, R.id.tv_title_right);
        assertTrue(select.isFinishing());
        assertEquals(HomeActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());

        // 数据页: 新时间段与其中的两条数据
        assertEquals(day(time(5, 8)) + " 00:00:00\n" + day(time(0, 9)) + " 23:59:59",
                ((TextView) page.findViewById(R.id.time_spinner)).getText().toString());
        // The expected chart holds only A's two readings, earliest first; B's reading falls
        // outside the chosen device and is left out.
        assertEquals(chartUrl(new StatisticalChart(Arrays.asList(text(time(5, 8)), text(time(0, 9))),
                Arrays.asList("90", "97"), Arrays.asList("0.00", "100.00"), Arrays.asList("60", "70"))), chart(page));
    }
}
