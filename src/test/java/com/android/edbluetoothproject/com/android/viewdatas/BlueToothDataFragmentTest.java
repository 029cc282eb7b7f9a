/*
 * Checks the data page inside HomeActivity: which devices its spinner lists, which readings its
 * chart receives, and what the analyse button passes on. Readings are written straight into the
 * history table in the shape WriteBluetoothInstruction uses, at whole hours some days back. Each
 * expected chart URL is rebuilt from a StatisticalChart, so the JSON field order matches. setUp
 * marks the service agreement as accepted so HomeActivity opens without the agreement page.
 */
package com.android.edbluetoothproject.com.android.viewdatas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;

import com.android.edbluetoothproject.HomeActivity;
import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.Screens;
import com.android.edbluetoothproject.com.android.greendao.bean.BluetoothDevicesHistoryDataBean;
import com.android.edbluetoothproject.com.android.greendao.utils.DaoUtilsStore;
import com.android.edbluetoothproject.com.android.utils.BaseConstants;

import org.angmarch.views.NiceSpinner;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

/** 数据页：列出有数据的设备，把所选设备、所选时间段的折线图交给 echarts.html */
@RunWith(RobolectricTestRunner.class)
public class BlueToothDataFragmentTest {
    /**
     * Two device addresses; A comes first and B second in the spinner list.
     */
    public static final String A = "C0:FF:EE:00:00:01", B = "C0:FF:EE:00:00:02";

    /** 新数据库; 已同意服务协议, 首页不再打开协议页 */
    @Before
    public void setUp() {
        Screens.fresh();
        RuntimeEnvironment.getApplication().getSharedPreferences(BaseConstants.SHARE_PREF, Context.MODE_PRIVATE)
                .edit().putBoolean(BaseConstants.SHARE_SERVICES_KEY, true).commit();
    }

    @After
    public void tearDown() {
        Screens.close();
    }

    /** 今天之前 daysAgo 天的 hour 点 */
    public static long time(int daysAgo, int hour) {
        // Example: time(1, 12) is yesterday at 12:00:00.000. Zeroing minutes down to milliseconds
        // makes text() and the stored times match exactly.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static String text(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
    }

    /** 一条读数, 按 WriteBluetoothInstruction 存历史数据的方式存入 */
    public static void reading(String mac, long time, long collected, long oxygen, long heart) {
        BluetoothDevicesHistoryDataBean bean = new BluetoothDevicesHistoryDataBean();
        bean.setDataDevicesName(mac);
        // Address FE, command 01 and opcode 03 match the header of the fe0103 history frame.
        bean.setDataDevicesAddress("FE");
        bean.setDataCommand("01");
        bean.setDataOpcode("03");
        bean.setDataDateTime(time);
        bean.setTimeInsert(time);
        bean.setDataCollectedValues(collected);
        bean.setDataBloodOxygen(oxygen);
        bean.setDataHeartRate(heart);
        DaoUtilsStore.getInstance().getBluetoothDevicesHistoryDataBeanCommonDaoUtils().insert(bean);
    }

    /** 折线图最后一次交给页面的调用 */
    public static String chart(View page) {
        // The last URL the chart web view loaded, which is its loadEcharts call.
        return shadowOf((EchartsView) page.findViewById(R.id.lineChart)).getLastLoadedUrl();
    }

    public static String chartUrl(StatisticalChart chart) {
        return "javascript:loadEcharts('" + chart.toJSONString() + "')";
    }

    /** 打开首页, 点 "数据" 标签翻到数据页 */
    public static View openDataPage() {
        HomeActivity home = Screens.start(HomeActivity.class);
        Screens.click(home, R.id.tv_home_data);
        return dataPage(home);
    }

    /** 首页里的数据页（看不见时也已建好） */
    private static View dataPage(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof BlueToothDataFragment) return f.getView();
        }
        // Fails the test when HomeActivity holds no BlueToothDataFragment.
        throw new AssertionError("no data page");
    }

    @Test
    public void noReadingsShowsPlaceholderAndEmptyChart() {
        View page = openDataPage();
        // With no readings, the spinner shows a placeholder entry whose address is all zeros.
        assertEquals("没有设备上传数据\n00:00:00:00:00:00", ((NiceSpinner) page.findViewById(R.id.device_spinner)).getText().toString());
        assertEquals("javascript:loadEcharts('{\"times\":[],\"bloodOxygenList\":[],\"degreeOfExpansionList\":[],\"heartTateList\":[]}')",
                chart(page));
        // 占位设备不能分析
        Screens.click(page.findViewById(R.id.img_data_analyse));
        assertNull(Screens.nextIntent());
    }

    /** 数据页在首页背后建好：图表页加载完即按设备表画图；在那之前点分析不打开分析页 */
    @Test
    public void chartPageLoadedBehindTheDevicePage() {
        reading(A, time(0, 9), 40, 97, 70);
        HomeActivity home = Screens.start(HomeActivity.class);
        View page = dataPage(home);
        // Clicking before the chart page has finished loading must open nothing.
        Screens.click(page.findViewById(R.id.img_data_analyse));
        assertNull(Screens.nextIntent());

        WebView chart = page.findViewById(R.id.lineChart);
        // The view passed in reports progress 100, so the fragment's handler sees a fully loaded
        // page.
        shadowOf(chart).getWebViewClient().onPageFinished(new WebView(home) {
            @Override
            public int getProgress() {
                return 100;
            }
        }, "file:///android_asset/echarts.html");
        assertEquals("李四家\n" + A, ((NiceSpinner) page.findViewById(R.id.device_spinner)).getText().toString());
        // A single reading has no spread of collected values, so its expansion is a plain 0
        // without decimals.
        assertEquals(chartUrl(new StatisticalChart(Collections.singletonList(text(time(0, 9))), Collections.singletonList("97"),
                Collections.singletonList("0"), Collections.singletonList("70"))), chart(page));
    }

    @Test
    public void listsDevicesAndChartsChosenDeviceInRange() {
        reading(A, time(5, 8), 10, 90, 60);   // 默认时间段(前天到今天)之外
        reading(A, time(0, 9), 40, 97, 70);
        reading(A, time(0, 10), 90, 98, 75);
        reading(B, time(1, 12), 5, 95, 80);
        View page = openDataPage();
        NiceSpinner devices = page.findViewById(R.id.device_spinner);

        // A: 时间段内两条; 采集值按该设备全部数据的最小 10、最大 90 换算
        assertEquals("李四家\n" + A, devices.getText().toString());
        assertEquals(chartUrl(new StatisticalChart(Arrays.asList(text(time(0, 9)), text(time(0, 10))),
                Arrays.asList("97", "98"), Arrays.asList("37.50", "100.00"), Arrays.asList("70", "75"))), chart(page));

        // 从下拉表选 B
        Screens.click(devices);
        // Item 1 of the popup list is B, the second device.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1);
        assertEquals("李四家\n" + B, devices.getText().toString());
        StatisticalChart chartB = new StatisticalChart(Collections.singletonList(text(time(1, 12))), Collections.singletonList("95"),
                Collections.singletonList("0"), Collections.singletonList("80"));
        // B's one reading gives 0 for expansion, as any single reading does.
        assertEquals(chartUrl(chartB), chart(page));

        // 分析按钮把当前折线图交给分析页
        Screens.click(page.findViewById(R.id.img_data_analyse));
        AnalyseActivity analyse = Screens.next(AnalyseActivity.class);
        // The analyse page receives exactly the JSON of the chart now shown, which is B's.
        assertEquals(chartB.toJSONString(), analyse.getIntent().getStringExtra("chartDataJsonStr"));
    }
}
