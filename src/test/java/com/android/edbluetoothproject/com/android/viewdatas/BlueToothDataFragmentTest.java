package com.android.edbluetoothproject.com.android.viewdatas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.android.edbluetoothproject.HomeActivity;
import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.com.android.greendao.bean.BluetoothDevicesHistoryDataBean;
import com.android.edbluetoothproject.com.android.greendao.utils.DaoUtilsStore;
import com.android.edbluetoothproject.com.android.utils.BaseConstants;

import org.angmarch.views.NiceSpinner;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

/** 数据页：列出有数据的设备，把所选设备、所选时间段的折线图交给 echarts.html */
@RunWith(RobolectricTestRunner.class)
public class BlueToothDataFragmentTest {
    public static final String A = "C0:FF:EE:00:00:01", B = "C0:FF:EE:00:00:02";
    private ActivityController<HomeActivity> home;

    @Before
    public void freshStore() {
        ReflectionHelpers.setStaticField(DaoUtilsStore.class, "instance", ReflectionHelpers.callConstructor(DaoUtilsStore.class));
        // 已同意服务协议, 首页不再打开协议页
        RuntimeEnvironment.getApplication().getSharedPreferences(BaseConstants.SHARE_PREF, Context.MODE_PRIVATE)
                .edit().putBoolean(BaseConstants.SHARE_SERVICES_KEY, true).commit();
    }

    @After
    public void closeHome() {
        // 注销数据页在总线上的订阅
        if (home != null) home.pause().stop().destroy();
    }

    /** 今天之前 daysAgo 天的 hour 点 */
    public static long time(int daysAgo, int hour) {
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

    public static String chartUrl(String json) {
        return "javascript:loadEcharts('" + json + "')";
    }

    /** 打开首页, 点 "数据" 标签翻到数据页 */
    public static BlueToothDataFragment openDataPage(ActivityController<HomeActivity> home) {
        home.setup();
        shadowOf(Looper.getMainLooper()).idle();
        home.get().findViewById(R.id.tv_home_data).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof BlueToothDataFragment) return (BlueToothDataFragment) f;
        }
        throw new AssertionError("no data page");
    }

    @Test
    public void noReadingsShowsPlaceholderAndEmptyChart() {
        home = Robolectric.buildActivity(HomeActivity.class);
        BlueToothDataFragment page = openDataPage(home);
        NiceSpinner devices = page.getView().findViewById(R.id.device_spinner);
        assertEquals("没有设备上传数据\n00:00:00:00:00:00", devices.getText().toString());
        EchartsView chart = page.getView().findViewById(R.id.lineChart);
        assertEquals(chartUrl("{\"times\":[],\"bloodOxygenList\":[],\"degreeOfExpansionList\":[],\"heartTateList\":[]}"),
                shadowOf(chart).getLastLoadedUrl());
        // 占位设备不能分析
        page.getView().findViewById(R.id.img_data_analyse).performClick();
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }

    @Test
    public void listsDevicesAndChartsChosenDeviceInRange() {
        reading(A, time(5, 8), 10, 90, 60);   // 默认时间段(前天到今天)之外
        reading(A, time(0, 9), 40, 97, 70);
        reading(A, time(0, 10), 90, 98, 75);
        reading(B, time(1, 12), 5, 95, 80);
        home = Robolectric.buildActivity(HomeActivity.class);
        BlueToothDataFragment page = openDataPage(home);
        NiceSpinner devices = page.getView().findViewById(R.id.device_spinner);
        EchartsView chart = page.getView().findViewById(R.id.lineChart);

        // A: 时间段内两条; 采集值按该设备全部数据的最小 10、最大 90 换算
        assertEquals("李四家\n" + A, devices.getText().toString());
        assertEquals(chartUrl(new StatisticalChart(Arrays.asList(text(time(0, 9)), text(time(0, 10))),
                Arrays.asList("97", "98"), Arrays.asList("37.50", "100.00"), Arrays.asList("70", "75")).toJSONString()),
                shadowOf(chart).getLastLoadedUrl());

        // 从下拉表选 B
        devices.performClick();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1);
        assertEquals("李四家\n" + B, devices.getText().toString());
        String chartB = new StatisticalChart(Collections.singletonList(text(time(1, 12))), Collections.singletonList("95"),
                Collections.singletonList("0"), Collections.singletonList("80")).toJSONString();
        assertEquals(chartUrl(chartB), shadowOf(chart).getLastLoadedUrl());

        // 分析按钮把当前折线图交给分析页
        page.getView().findViewById(R.id.img_data_analyse).performClick();
        Intent analyse = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(AnalyseActivity.class.getName(), analyse.getComponent().getClassName());
        assertEquals(chartB, analyse.getStringExtra("chartDataJsonStr"));
    }
}
