/*
 * Robolectric tests of the data-upload screen. They run against one ApiServerProcess per class and
 * a local store that Screens.fresh resets before each test. records seeds a last-connected device,
 * three readings for the current month and a profile. The first test goes through the calendar,
 * the bottom form dialog, the region picker and save, then parses the last line of uploads.txt in
 * the server's data folder to see what was posted. The other tests drive the calendar with
 * synthetic touches and check the event the back button posts on the bus.
 */
package com.android.edbluetoothproject.com.android.viewdatas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.Screens;
import com.android.edbluetoothproject.com.android.busproviders.EventSelectDateTimeBean;
import com.android.edbluetoothproject.com.android.greendao.bean.BluetoothDevicesHistoryDataBean;
import com.android.edbluetoothproject.com.android.greendao.bean.BluetoothLastConnectBean;
import com.android.edbluetoothproject.com.android.greendao.bean.MineInfoBean;
import com.android.edbluetoothproject.com.android.greendao.utils.DaoUtilsStore;
import com.android.edbluetoothproject.com.android.mvps.event.BusProvider;
import com.android.edbluetoothproject.com.android.net.ApiServerProcess;
import com.android.edbluetoothproject.com.android.utils.customcalendar.ClendarInfo;
import com.android.edbluetoothproject.com.android.utils.customcalendar.ClendarView;
import com.android.edbluetoothproject.com.android.widget.dialog.ShowBottomDataUploadDialog;
import com.android.edbluetoothproject.com.android.widget.dialog.ShowBottomMineInfoCityDialog;
import com.blankj.rxbus.RxBus;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataUploadActivityTest {
    private static ApiServerProcess server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServerProcess();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    /**
     * Returns epoch millis for the given day and hour of the current year and month, in the
     * default time zone, with minutes, seconds and millis zeroed; thisMonth(1, 9) is 09:00:00.000
     * on the 1st. A lenient Calendar rolls a day past the month's end into the next month.
     */
    private static long thisMonth(int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), day, hour, 0, 0);
        // set(year, month, day, hour, minute, second) leaves the milliseconds from getInstance in
        // place, so without this two calls would differ and the exact timestamp check near the end
        // of the upload test would fail.
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Device ED-01 read on the 1st (twice) and the 2nd of this month, stored as a synced reading is; a profile is stored. */
    @Before
    public void records() {
        Screens.fresh();
        DaoUtilsStore store = DaoUtilsStore.getInstance();
        // The MAC here matches the readings below, and the upload test expects this MAC as
        // devicesName.
        store.getBluetoothLastConnectBeanDaoUtils().insert(new BluetoothLastConnectBean("ED-01", "AA:BB:CC:DD:EE:01", "1"));
        // Two readings on the 1st (08:00 and 09:00) and one on the 2nd, so days 1 and 2 are marked
        // and picking the 1st should send exactly two readings.
        for (long t : new long[]{thisMonth(1, 8), thisMonth(1, 9), thisMonth(2, 8)}) {
            // The same timestamp t fills both the first and the last constructor argument of each
            // row.
            store.getBluetoothDevicesHistoryDataBeanCommonDaoUtils().insert(new BluetoothDevicesHistoryDataBean(
                    t, "FE", "01", "03", "00", 1L, 97L, 70L, null, "AA:BB:CC:DD:EE:01", t));
        }
        // These four values are what the upload form is expected to show prefilled.
        store.getMineInfoBeanDaoUtils().insert(new MineInfoBean("1980-05-06", "170cm", "65", "北京市", null));
    }

    @After
    public void tearDown() {
        Screens.close();
    }

    /**
     * Idles the main looper so pending fragment transactions commit, then returns the most
     * recently added fragment. An empty list throws IndexOutOfBoundsException, and callers cast
     * the result to the dialog type they expect.
     */
    private static Fragment lastDialog(DataUploadActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = a.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Days with readings are marked; picking one enables 确定上传; the prefilled form and the day's readings reach the server. */
    @Test
    public void chosenDayIsUploadedWithTheProfile() throws Exception {
        DataUploadActivity a = Screens.start(DataUploadActivity.class);
        RecyclerView days = ((ClendarView) a.findViewById(R.id.calendarView)).getRecyclerView();
        ClendarView.DateAdapter adapter = (ClendarView.DateAdapter) days.getAdapter();
        List<String> marked = new ArrayList<>();
        int first = -1;
        // Collects the date of every cell carrying the marker and keeps only the first position
        // whose date is "1".
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ClendarInfo info = adapter.getItem(i);
            if ("有数据".equals(info.getDoThing())) marked.add(info.getDate());
            if (first < 0 && "1".equals(info.getDate())) first = i;
        }
        // Only the two seeded days are marked, in calendar order.
        assertEquals("[1, 2]", marked.toString());
        assertEquals("选择日期", text(a.getWindow().getDecorView(), R.id.tv_basetopview_righttitle));

        // Lets the RecyclerView lay out; until then findViewHolderForAdapterPosition can return
        // null for the chosen cell.
        shadowOf(Looper.getMainLooper()).idle();
        days.findViewHolderForAdapterPosition(first).itemView.performClick();
        // With a day picked, the right title opens the form dialog.
        Screens.click(a.findViewById(R.id.tv_basetopview_righttitle));
        View form = ((ShowBottomDataUploadDialog) lastDialog(a)).getView();
        assertEquals("1980-05-06 170cm 65 北京市", text(form, R.id.txt_bottomdialog_uploaddata_date) + " "
                + text(form, R.id.txt_bottomdialog_uploaddata_height) + " " + text(form, R.id.et_bottomdialog_uploaddata_inputweight)
                + " " + text(form, R.id.tv_bottomdialog_uploaddata_address));

        // The region list comes from the server, so the city dialog shows only after the reply and
        // the test waits for it.
        form.findViewById(R.id.rl_bottomdialog_uploaddata_address).performClick();
        ApiServerProcess.await(() -> lastDialog(a) instanceof ShowBottomMineInfoCityDialog);
        RecyclerView regions = lastDialog(a).getView().findViewById(R.id.rv_minebottom_infocity);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 0 is the first region, which the next assertion expects to replace the
        // prefilled region name in the form.
        regions.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("安徽省", text(form, R.id.tv_bottomdialog_uploaddata_address));

        // Save posts the upload and the screen finishes afterwards, so isFinishing marks that the
        // post is done.
        form.findViewById(R.id.tv_bottomdialog_uploaddata_save).performClick();
        ApiServerProcess.await(a::isFinishing);
        // Each upload is one JSON line, and the last line is taken as this test's upload.
        List<String> uploads = Files.readAllLines(server.data.resolve("uploads.txt"));
        JSONObject sent = JSON.parseObject(uploads.get(uploads.size() - 1));
        // regionCode belongs to the region just picked, not the stored one, while devicesName
        // carries the device MAC.
        assertEquals("1980-05-06 170cm 65 340000 AA:BB:CC:DD:EE:01", sent.getString("birthday") + " " + sent.getString("height") + " "
                + sent.getString("weight") + " " + sent.getString("regionCode") + " " + sent.getString("devicesName"));
        // data holds a JSON array as a string. Only the chosen day's two readings are in it, and
        // index 1 is the 09:00 one, so they come in time order.
        JSONArray readings = JSON.parseArray(sent.getString("data"));
        assertEquals(2, readings.size());
        assertEquals(thisMonth(1, 9), readings.getJSONObject(1).getLongValue("dataDateTime"));
        assertEquals("AA:BB:CC:DD:EE:01", readings.getJSONObject(1).getString("dataDevicesName"));
    }

    /**
     * Builds a MotionEvent with down and event time 0, x fixed at 100, the given y and no meta
     * state, and dispatches it straight to the view.
     */
    private static void touch(View v, int action, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, y, 0));
    }

    /** An upward swipe shows the next month; a tap after it leaves the month as it is. */
    @Test
    public void swipeChangesMonthButTapDoesNot() {
        DataUploadActivity a = Screens.start(DataUploadActivity.class);
        RecyclerView days = ((ClendarView) a.findViewById(R.id.calendarView)).getRecyclerView();
        // Setting the day to 1 and adding a month gives the first day of the next month. Only its
        // year and month are formatted, as a four-digit year, 年, a two-digit month and 月.
        Calendar next = Calendar.getInstance();
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        String title = new SimpleDateFormat("yyyy年MM月").format(next.getTime());
        // Down at y 500 and up at 300 is a 200-pixel upward swipe, which should move the calendar
        // forward one month.
        touch(days, MotionEvent.ACTION_DOWN, 500);
        touch(days, MotionEvent.ACTION_MOVE, 300);
        touch(days, MotionEvent.ACTION_UP, 300);
        assertEquals(title, text(a.getWindow().getDecorView(), R.id.tv_calendar_date));
        // Down and up at the same y with no move is a tap, and the title must stay on the month
        // the swipe reached.
        touch(days, MotionEvent.ACTION_DOWN, 500);
        touch(days, MotionEvent.ACTION_UP, 500);
        assertEquals(title, text(a.getWindow().getDecorView(), R.id.tv_calendar_date));
    }

    /** Back posts the date the screen was opened for on the bus. */
    @Test
    public void backPostsTheChosenDate() {
        List<String> posted = new ArrayList<>();
        // The test instance is the subscriber tag; the callback records each event's date.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<EventSelectDateTimeBean>() {
            @Override
            public void onEvent(EventSelectDateTimeBean e) {
                posted.add(e.getEDate());
            }
        });
        // The date passed under parmsDateTime is what back is expected to post unchanged.
        Intent intent = new Intent().putExtra("parmsDateTime", "2024-03-05");
        DataUploadActivity a = Screens.start(DataUploadActivity.class, intent);
        Screens.click(a.findViewById(R.id.iv_basetopview_back));
        // Exactly one event arrives, and it is already recorded when the click returns, with no
        // waiting.
        assertEquals("[2024-03-05]", posted.toString());
        assertTrue(a.isFinishing());
    }
}
