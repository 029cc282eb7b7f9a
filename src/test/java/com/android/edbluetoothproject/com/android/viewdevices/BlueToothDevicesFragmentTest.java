/*
 * Robolectric tests of the home screen's device panel, in which FakeDevice plays the remote
 * device. A test creates it for a MAC, the UI starts a connection, and accept or refuse settles
 * it; send then feeds frames from the device, and lastWritten returns the last command the app
 * wrote. setUp resets state and stores SHARE_SERVICES_KEY as true before any screen starts. The
 * helpers read text and visibility and click views on the HomeActivity held in home, which each
 * test sets by starting the activity.
 */
package com.android.edbluetoothproject.com.android.viewdevices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.android.edbluetoothproject.HomeActivity;
import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.Screens;
import com.android.edbluetoothproject.com.android.base.EdApplication;
import com.android.edbluetoothproject.com.android.base.WriteConstants;
import com.android.edbluetoothproject.com.android.greendao.bean.BluetoothDevicesHistoryDataBean;
import com.android.edbluetoothproject.com.android.greendao.bean.BluetoothLastConnectBean;
import com.android.edbluetoothproject.com.android.greendao.utils.CommonDaoUtils;
import com.android.edbluetoothproject.com.android.greendao.utils.DaoUtilsStore;
import com.android.edbluetoothproject.com.android.utils.BaseConstants;
import com.android.edbluetoothproject.com.android.utils.CommonUtility;
import com.android.edbluetoothproject.com.android.utils.FakeDevice;
import com.android.edbluetoothproject.com.android.viewmines.MineHelpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** 首页的设备页：添加、连接、测量、读数据、清除；设备由 BLE shadow 扮演 */
@RunWith(RobolectricTestRunner.class)
public class BlueToothDevicesFragmentTest {
    /**
     * The saved row and the fake device use the same MAC, so the connection the UI starts reaches
     * the fake.
     */
    private static final String MAC = "C0:FF:EE:00:00:01";

    /**
     * Set by each test or by connectSaved before any helper runs; the helpers throw
     * NullPointerException while it is null.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        Screens.fresh();
        // Stored before any test starts HomeActivity, so the screen reads it at startup.
        CommonUtility.SharedPreferencesUtility.put(RuntimeEnvironment.getApplication(), BaseConstants.SHARE_SERVICES_KEY, true);
    }

    @After
    public void tearDown() {
        Screens.close();
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both give false.
        return home.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void click(int id) {
        Screens.click(home, id);
    }

    /** 已保存的设备：打开首页并连上它 */
    private FakeDevice connectSaved() {
        // With a saved row the button reads 连接设备; without one it reads 添加设备, as the first test
        // checks.
        DaoUtilsStore.getInstance().getBluetoothLastConnectBeanDaoUtils().insert(new BluetoothLastConnectBean("小丁家-01", MAC, ""));
        home = Screens.start(HomeActivity.class);
        assertEquals("连接设备", text(R.id.tv_devices_adddevicesbtn));
        assertEquals(MAC, text(R.id.tv_devices_devicesmac));
        // The fake exists before the click, so it is in place when the connection attempt begins.
        FakeDevice device = new FakeDevice(MAC);
        click(R.id.tv_devices_adddevicesbtn);
        device.accept();
        return device;
    }

    /** 确认对话框：按确认 */
    private static void confirm(String message) {
        // Screens.dialog returns the latest dialog. It must be showing and carry the exact message
        // before its positive button is pressed.
        Dialog dialog = Screens.dialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(R.id.msg_content)).getText().toString());
        Screens.click(dialog.findViewById(R.id.msg_positive));
    }

    @Test
    public void withoutDeviceOffersToAddAndOnlyTells() {
        home = Screens.start(HomeActivity.class);
        assertEquals("添加设备", text(R.id.tv_devices_adddevicesbtn));
        click(R.id.tv_devices_adddevicesbtn);
        // With no device the button leads to device management instead of connecting.
        assertEquals(DevicesManageActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());

        // The toast is reset before each click, so each check reads only that click's toast;
        // startsWith allows extra text after the prefix.
        for (int id : new int[]{R.id.ll_devices_cleardatatest, R.id.ll_devices_clearsqldata, R.id.img_devices_opendevices}) {
            ShadowToast.reset();
            click(id);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请先连接蓝牙设备"));
        }
        // None of the three actions opened a dialog or an activity.
        assertNull(Screens.dialog());
        assertNull(Screens.nextIntent());

        click(R.id.ll_devices_userguidance);
        assertEquals(MineHelpActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }

    @Test
    public void connectMeasureAndReadData() {
        FakeDevice device = connectSaved();
        // Once connected, the button switches to disconnect, but the open button stays hidden
        // until the device sends a frame.
        assertEquals("断开连接", text(R.id.tv_devices_adddevicesbtn));
        assertTrue(shown(R.id.tv_devices_disdevicesbtn));
        assertFalse(shown(R.id.img_devices_opendevices));

        device.send("fe010b00");
        assertTrue(shown(R.id.img_devices_opendevices));
        assertTrue(shown(R.id.ll_devices_readdata));

        // Each press writes a command chosen by the current state, and only the device's reply
        // toggles that state; the read-data row hides after the open reply and shows again after
        // the close reply.
        click(R.id.img_devices_opendevices);
        assertEquals(WriteConstants.BLUETOOTH_WRITE_PRODUCT_AUTOOPEN, device.lastWritten());
        device.send("fe0106");
        assertFalse(shown(R.id.ll_devices_readdata));
        click(R.id.img_devices_opendevices);
        assertEquals(WriteConstants.BLUETOOTH_WRITE_PRODUCT_CLOSEDEVICES, device.lastWritten());
        device.send("fe0107");
        assertTrue(shown(R.id.ll_devices_readdata));

        // 读数据：同步对话框等到“无新数据”帧才关
        click(R.id.ll_devices_readdata);
        assertEquals(WriteConstants.BLUETOOTH_WRITE_PRODUCT_HISTORTDATA, device.lastWritten());
        // The sync dialog is held so the test can check that the device's next frame closes it.
        Dialog syncing = Screens.dialog();
        assertTrue(syncing.isShowing());
        device.send("fe0103");
        assertFalse(syncing.isShowing());
        assertEquals("同步数据完成", ShadowToast.getTextOfLatestToast());

        // While connected the same button disconnects; a status of 0 for the MAC follows.
        click(R.id.tv_devices_adddevicesbtn);
        assertEquals("添加设备", text(R.id.tv_devices_adddevicesbtn));
        assertEquals(0, EdApplication.getBluetoothClientInstence().getConnectStatus(MAC));
    }

    /** 连不上：仍显示已保存的设备和“连接设备” */
    @Test
    public void refusedConnectKeepsTheSavedDevice() {
        DaoUtilsStore.getInstance().getBluetoothLastConnectBeanDaoUtils().insert(new BluetoothLastConnectBean("小丁家-01", MAC, ""));
        home = Screens.start(HomeActivity.class);
        FakeDevice device = new FakeDevice(MAC);
        click(R.id.tv_devices_adddevicesbtn);
        device.refuse();
        // After a refusal, the saved MAC and name remain and the button still offers to connect.
        assertEquals("连接设备", text(R.id.tv_devices_adddevicesbtn));
        assertEquals(MAC + " 小丁家-01", text(R.id.tv_devices_devicesmac) + " " + text(R.id.tv_devices_devicesname));
    }

    @Test
    public void clearingAsksFirst() {
        FakeDevice device = connectSaved();
        CommonDaoUtils<BluetoothDevicesHistoryDataBean> rows = DaoUtilsStore.getInstance().getBluetoothDevicesHistoryDataBeanCommonDaoUtils();
        // Two rows for the connected MAC and one for another device. dataDateTime is the row count
        // plus one, giving 1, 2 and 3.
        for (String mac : new String[]{MAC, MAC, "C0:FF:EE:00:00:02"}) {
            BluetoothDevicesHistoryDataBean row = new BluetoothDevicesHistoryDataBean();
            row.setDataDateTime((long) rows.queryAll().size() + 1);
            row.setDataDevicesName(mac);
            rows.insert(row);
        }

        // Clicking clear alone writes nothing; the clear command goes out only after confirmation.
        String written = device.lastWritten();
        click(R.id.ll_devices_cleardatatest);
        assertEquals(written, device.lastWritten());
        confirm("您确认删除蓝牙数据？删除后无法恢复，请谨慎操作。");
        assertEquals(WriteConstants.BLUETOOTH_WRITE_PRODUCT_CLEAR, device.lastWritten());
        assertEquals("清除数据成功，请继续开始测量", ShadowToast.getTextOfLatestToast());

        click(R.id.ll_devices_clearsqldata);
        // Nothing is deleted before confirming. Afterwards only the connected MAC's rows are gone
        // and the other device's row remains.
        assertEquals(3, rows.queryAll().size());
        confirm("您确认清除图表数据？");
        List<BluetoothDevicesHistoryDataBean> left = rows.queryAll();
        assertEquals(1, left.size());
        assertEquals("C0:FF:EE:00:00:02", left.get(0).getDataDevicesName());
    }
}
