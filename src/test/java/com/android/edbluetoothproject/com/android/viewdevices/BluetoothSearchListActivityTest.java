/*
 * Tests of the device search screen. nearby registers a named device with Robolectric's Bluetooth
 * shadows so LE scans report it, scan runs one scan round through FakeDevice.idle, and FakeDevice
 * answers the connection. The tests check the name filter, that choosing a row enables commit,
 * that an accepted connection closes both search and device management and stores the device, that
 * same-named devices stay separate, and the rescan offered after an empty scan.
 */
package com.android.edbluetoothproject.com.android.viewdevices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.Screens;
import com.android.edbluetoothproject.com.android.greendao.bean.BluetoothDevicesHistoryBean;
import com.android.edbluetoothproject.com.android.greendao.utils.DaoUtilsStore;
import com.android.edbluetoothproject.com.android.utils.FakeDevice;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** 搜索页：只列出名字含“小丁家”的设备，选中后确定即连接；没搜到时可重新扫描 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothSearchListActivityTest {
    private static final String MAC = "C0:FF:EE:00:00:01";

    @Before
    public void setUp() {
        Screens.fresh();
    }

    @After
    public void tearDown() {
        Screens.close();
    }

    /** 附近的设备：之后的扫描会看到它 */
    private static void nearby(String mac, String name) {
        // Sets the name on the shadow of the device for this MAC and adds a scan result with RSSI
        // -50, no scan record and timestamp 0. Only scans that run after this call report it, so
        // tests call it before scan or a rescan click.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -50, 0));
    }

    /** 跑完一轮扫描（约 11 秒） */
    private static void scan() {
        // Each idle call advances the looper by an amount set in FakeDevice; six calls cover the
        // round described above.
        for (int i = 0; i < 6; i++) {
            FakeDevice.idle();
        }
    }

    @Test
    public void listsOnlyOwnDevicesAndConnectsTheChosenOne() {
        // Of the two devices, only the one whose name matches the filter should reach the list.
        nearby(MAC, "小丁家-01");
        nearby("C0:FF:EE:00:00:09", "Headphones");
        // 从设备管理进入：连接后两个页面都关闭，设备存入设备管理
        DevicesManageActivity manage = Screens.start(DevicesManageActivity.class);
        Screens.click(manage, R.id.tv_devicesadd_addbtn);
        // Screens.next returns the activity that the add click started.
        BluetoothSearchListActivity search = Screens.next(BluetoothSearchListActivity.class);
        scan();
        RecyclerView list = search.findViewById(R.id.rv_bluetoothlist_datalist);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        View row = list.getChildAt(0);
        assertEquals("小丁家-01", ((TextView) row.findViewById(R.id.tv_item_bluetoothsearch_name)).getText().toString());

        View commit = search.findViewById(R.id.tv_deviceslist_commit);
        // Commit stays disabled until a row is chosen.
        assertFalse(commit.isEnabled());
        Screens.click(row);
        assertTrue(commit.isEnabled());
        // The fake exists before commit, so the connection attempt finds it.
        FakeDevice device = new FakeDevice(MAC);
        Screens.click(commit);
        device.accept();
        assertTrue(search.isFinishing());
        assertTrue(manage.isFinishing());
        List<BluetoothDevicesHistoryBean> stored = DaoUtilsStore.getInstance().getHistoryDevicesDaoUtils().queryAll();
        assertEquals(1, stored.size());
        assertEquals(MAC, stored.get(0).getDMac());
    }

    /** 同名的两台设备都列出；连上第二台后，设备管理里两台都在 */
    @Test
    public void sameNamedDevicesAreListedAndStoredApart() {
        // The first device is already stored. Both same-named devices must be listed, and
        // connecting the second adds a separate row that queryAll returns after the first.
        DaoUtilsStore.getInstance().getHistoryDevicesDaoUtils().insert(new BluetoothDevicesHistoryBean(null, "小丁家-01", MAC, "", "t"));
        nearby(MAC, "小丁家-01");
        nearby("C0:FF:EE:00:00:02", "小丁家-01");
        DevicesManageActivity manage = Screens.start(DevicesManageActivity.class);
        Screens.click(manage, R.id.tv_devicesadd_addbtn);
        BluetoothSearchListActivity search = Screens.next(BluetoothSearchListActivity.class);
        scan();
        RecyclerView list = search.findViewById(R.id.rv_bluetoothlist_datalist);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        Screens.click(list.getChildAt(1));
        FakeDevice device = new FakeDevice("C0:FF:EE:00:00:02");
        Screens.click(search, R.id.tv_deviceslist_commit);
        device.accept();
        List<BluetoothDevicesHistoryBean> stored = DaoUtilsStore.getInstance().getHistoryDevicesDaoUtils().queryAll();
        assertEquals(2, stored.size());
        assertEquals("C0:FF:EE:00:00:02", stored.get(1).getDMac());
    }

    @Test
    public void nothingFoundOffersRescan() {
        // Started with nothing nearby, so the scan finds nothing.
        BluetoothSearchListActivity search = Screens.start(BluetoothSearchListActivity.class);
        scan();
        RecyclerView list = search.findViewById(R.id.rv_bluetoothlist_datalist);
        // The empty text is looked up inside the RecyclerView, where the list shows it in place of
        // rows.
        TextView empty = list.findViewById(R.id.tv_bluesearch_nocontent);
        assertEquals("抱歉没有匹配到符合条件的设备！", empty.getText().toString());
        TextView refresh = search.findViewById(R.id.tv_deviceslist_refsh);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertEquals("重新扫描", refresh.getText().toString());

        // The device appears only after the first scan, so the refresh click must start a new scan
        // that finds it and hides the button.
        nearby(MAC, "小丁家-01");
        Screens.click(refresh);
        scan();
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertEquals(View.GONE, refresh.getVisibility());
    }
}
