/*
 * Runs the app's BLE protocol against FakeDevice. Each test connects through the
 * WriteBluetoothInstruction singleton, lets the fake answer with frames, then checks three things:
 * the frame the app wrote last, the events it posted on the bus, and the rows it saved through
 * DaoUtilsStore. setUp subscribes a collector that keeps every bus event in order. last then picks
 * the newest event of a type, so the assertions see the latest outcome of each kind.
 */
package com.android.edbluetoothproject.com.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.edbluetoothproject.com.android.base.EdApplication;
import com.android.edbluetoothproject.com.android.base.WriteConstants;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderConnect;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderEndWorking;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderJiaoZhun;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderJiaoZhunEnd;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderJiaoZhunStart;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderLastData;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderRtcTime;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderStartWorking;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderWorkingStatus;
import com.android.edbluetoothproject.com.android.greendao.bean.BluetoothDevicesHistoryDataBean;
import com.android.edbluetoothproject.com.android.greendao.bean.BluetoothLastConnectBean;
import com.android.edbluetoothproject.com.android.greendao.utils.DaoUtilsStore;
import com.android.edbluetoothproject.com.android.mvps.event.BusProvider;
import com.android.edbluetoothproject.com.android.mvps.event.IBus;
import com.blankj.rxbus.RxBus;
import com.zyao89.view.zloading.ZLoadingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** 协议全程：app 经 WriteBluetoothInstruction 与 BLE shadow 扮演的设备对话 */
@RunWith(RobolectricTestRunner.class)
public class WriteBluetoothInstructionTest {
    private static final String MAC = "C0:FF:EE:00:00:01";

    /**
     * Every bus event seen during one test, in the order it arrived; filled by the subscriber
     * registered in setUp.
     */
    private final List<IBus.AbsEvent> events = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // DaoUtilsStore 是进程单例：改建在本测试 app 的新数据库上
        ReflectionHelpers.setStaticField(DaoUtilsStore.class, "instance", ReflectionHelpers.callConstructor(DaoUtilsStore.class));
        BusProvider.getBus().subscribe(this, new RxBus.Callback<IBus.AbsEvent>() {
            @Override
            public void onEvent(IBus.AbsEvent event) {
                events.add(event);
            }
        });
    }

    @After
    public void tearDown() {
        // Unregistering means the bus keeps no subscription to the instance of a finished test.
        BusProvider.getBus().unregister(this);
    }

    /**
     * Starts the app's connection, then has the fake accept it with the measurement service;
     * returns once the handshake steps posted so far have run.
     */
    private FakeDevice connect(String mac, String name) {
        FakeDevice device = new FakeDevice(mac);
        WriteBluetoothInstruction.getInstance().methodConnect(app, mac, name, new ZLoadingDialog(app));
        device.accept();
        return device;
    }

    /**
     * Scans from the end so the newest event of the type wins; returns null when no such event
     * arrived.
     */
    private <T> T last(Class<T> type) {
        for (int i = events.size() - 1; i >= 0; i--) {
            if (type.isInstance(events.get(i))) {
                return type.cast(events.get(i));
            }
        }
        return null;
    }

    /** 设备时钟字段：yy MM dd HH mm ss，各一字节 */
    private static String clock(Calendar c) {
        // Example: 2024-03-05 10:20:30 gives 1803050a141e. The year is taken modulo 100 and the
        // month is moved off Calendar's zero base.
        return String.format("%02x%02x%02x%02x%02x%02x", c.get(Calendar.YEAR) % 100, c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
    }

    private static Calendar daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return c;
    }

    @Test
    public void connectRunsTheHandshake() {
        FakeDevice device = connect(MAC, "ED-1");
        assertTrue(device.notifying());
        assertEquals(WriteConstants.BLUETOOTH_WRITE_PRODUCT_ID, device.lastWritten());
        BusProviderConnect connected = last(BusProviderConnect.class);
        assertTrue(connected.isConnectFlag());
        assertEquals(MAC, connected.getDevicesMac());

        // 产品ID 回复 -> 设置RTC：FE0502 + 今天的日期时间 + CRC
        String before = clock(Calendar.getInstance()).substring(0, 6);
        device.send("fe01010001");
        String after = clock(Calendar.getInstance()).substring(0, 6);
        String rtc = device.lastWritten();
        // 22 hex digits are 3 header bytes, 6 clock bytes and 2 CRC bytes; the CRC covers the
        // first 18 digits.
        assertEquals(22, rtc.length());
        assertTrue(rtc, rtc.startsWith("fe0502" + before) || rtc.startsWith("fe0502" + after));
        assertEquals(ModbusCRCUtils.getCRC(rtc.substring(0, 18)).replace(" ", "").toLowerCase(), rtc.substring(18));

        // RTC 回复 -> 查询校准
        device.send("fe0502");
        assertNotNull(last(BusProviderRtcTime.class));
        assertEquals(WriteConstants.BLUETOOTH_WRITE_PRODUCT_SELECTCALIBRATION, device.lastWritten());
    }

    @Test
    public void lastConnectedDeviceIsOneRowAndFailurePostsFalse() {
        connect(MAC, "ED-1");
        // A second successful connection replaces the stored last connection rather than adding a
        // row.
        connect("C0:FF:EE:00:00:02", "ED-2");
        List<BluetoothLastConnectBean> rows = DaoUtilsStore.getInstance().getBluetoothLastConnectBeanDaoUtils().queryAll();
        assertEquals(1, rows.size());
        assertEquals("C0:FF:EE:00:00:02", rows.get(0).getDevicesMac());
        assertEquals("ED-2", rows.get(0).getDevicesName());

        FakeDevice refusing = new FakeDevice("C0:FF:EE:00:00:03");
        WriteBluetoothInstruction.getInstance().methodConnect(app, "C0:FF:EE:00:00:03", "ED-3", new ZLoadingDialog(app));
        refusing.refuse();
        assertFalse(last(BusProviderConnect.class).isConnectFlag());
    }

    /** 没有测量服务的设备算连接失败，也不借用上一台设备的服务 */
    @Test
    public void deviceWithoutTheServiceIsRefused() {
        connect(MAC, "ED-1");
        FakeDevice other = new FakeDevice("C0:FF:EE:00:00:04");
        WriteBluetoothInstruction.getInstance().methodConnect(app, "C0:FF:EE:00:00:04", "Speaker", new ZLoadingDialog(app));
        // The fake offers a service whose UUID is not WriteConstants' measurement service.
        other.accept("0000180f-0000-1000-8000-00805f9b34fb");
        assertFalse(last(BusProviderConnect.class).isConnectFlag());
        assertEquals(0, EdApplication.getBluetoothClientInstence().getConnectStatus("C0:FF:EE:00:00:04"));
        // The failed device must not replace the connection stored earlier.
        assertEquals(MAC, DaoUtilsStore.getInstance().getBluetoothLastConnectBeanDaoUtils().queryAll().get(0).getDevicesMac());
    }

    @Test
    public void historyFrameIsStored() throws Exception {
        FakeDevice device = connect(MAC, "ED-1");
        Calendar time = daysAgo(1);
        time.set(Calendar.HOUR_OF_DAY, 10);
        time.set(Calendar.MINUTE, 20);
        time.set(Calendar.SECOND, 30);
        // fe0103 + 2字节 + 时钟 + 采集值(2字节) + 血氧 + 心率
        device.send("fe01030000" + clock(time) + "0123" + "62" + "48");
        // After this short frame the test expects BusProviderLastData and exactly one stored row.
        device.send("fe0103");
        assertNotNull(last(BusProviderLastData.class));

        List<BluetoothDevicesHistoryDataBean> rows = DaoUtilsStore.getInstance().getBluetoothDevicesHistoryDataBeanCommonDaoUtils().queryAll();
        assertEquals(1, rows.size());
        BluetoothDevicesHistoryDataBean row = rows.get(0);
        // The format and parse round trip drops the milliseconds, because the device clock carries
        // whole seconds only.
        long millis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time.getTime())).getTime();
        assertEquals(millis, (long) row.getDataDateTime());
        assertEquals(millis, (long) row.getTimeInsert());
        assertEquals(MAC, row.getDataDevicesName());
        assertEquals(0x123L, (long) row.getDataCollectedValues());
        assertEquals(98L, (long) row.getDataBloodOxygen());
        assertEquals(72L, (long) row.getDataHeartRate());
    }

    @Test
    public void calibrationAndWorkingFrames() {
        FakeDevice device = connect(MAC, "ED-1");
        // 校准日期超过90天：开始校准并重设RTC
        device.send("fe010a" + clock(daysAgo(100)));
        assertNotNull(last(BusProviderJiaoZhunStart.class));
        // The RTC write is checked by prefix only, since its clock and CRC depend on the current
        // time.
        assertTrue(device.lastWritten().startsWith("fe0502"));
        assertNull(last(BusProviderJiaoZhun.class));
        // A calibration date 10 days old is within the limit and yields BusProviderJiaoZhun
        // instead.
        device.send("fe010a" + clock(daysAgo(10)));
        assertNotNull(last(BusProviderJiaoZhun.class));

        // The byte after fe010b comes back as the status string 01.
        device.send("fe010b01");
        assertEquals("01", last(BusProviderWorkingStatus.class).getStatusFlag());
        device.send("fe0106");
        assertNotNull(last(BusProviderStartWorking.class));
        device.send("fe0107");
        assertNotNull(last(BusProviderEndWorking.class));
        device.send("fe0108");
        assertNotNull(last(BusProviderJiaoZhunEnd.class));
    }

    @Test
    public void calibrationTableMustBeJson() {
        CommonUtility.SharedPreferencesUtility.put(app, BaseConstants.SHARE_KEY_VALUE,
                "{\"adcToDiameter\":[\n{\"adc\":300,\"diameter\":2.5},{\"adc\":100,\"diameter\":1.5}]}");
        WriteBluetoothInstruction.getInstance().methodConnect(app, MAC, "ED-1", new ZLoadingDialog(app));
        // Read by reflection; this same map object is checked again after the second connect.
        Map<?, ?> table = ReflectionHelpers.getField(WriteBluetoothInstruction.getInstance(), "adcToDiameterMap");
        // The map prints its keys in ascending order although the JSON lists adc 300 first.
        assertEquals("{100=1.5, 300=2.5}", table.toString());
        assertNull(ShadowToast.getTextOfLatestToast());

        CommonUtility.SharedPreferencesUtility.put(app, BaseConstants.SHARE_KEY_VALUE, "ED-QR-123");
        WriteBluetoothInstruction.getInstance().methodConnect(app, MAC, "ED-1", new ZLoadingDialog(app));
        // The map read earlier is now empty, so the non-JSON value clears the existing map in
        // place rather than swapping in a new one.
        assertTrue(table.isEmpty());
        assertEquals("解析结果:不是JSON", ShadowToast.getTextOfLatestToast());
    }
}
