/*
 * Tests of the device management screen. Before each test one bound device is stored, and open
 * starts the screen and keeps its RecyclerView in list for rowText. The tests cover the details
 * page, unbinding after a confirm, tap-to-connect through FakeDevice (the screen finishes on
 * success), tap-to-disconnect on a connected row after a confirm, and a refusal that keeps the
 * screen open for another try.
 */
package com.android.edbluetoothproject.com.android.viewdevices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.Screens;
import com.android.edbluetoothproject.com.android.base.EdApplication;
import com.android.edbluetoothproject.com.android.greendao.bean.BluetoothDevicesHistoryBean;
import com.android.edbluetoothproject.com.android.greendao.utils.CommonDaoUtils;
import com.android.edbluetoothproject.com.android.greendao.utils.DaoUtilsStore;
import com.android.edbluetoothproject.com.android.utils.FakeDevice;
import com.android.edbluetoothproject.com.android.viewmines.WebViewsActivity;
import com.android.edbluetoothproject.com.android.widget.webview.X5WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 设备管理：列出绑定的设备，点按连接或断开，详情，解绑 */
@RunWith(RobolectricTestRunner.class)
public class DevicesManageActivityTest {
    private static final String MAC = "C0:FF:EE:00:00:01";

    /**
     * dao for the bound-device rows, used both to seed them and to check them after the UI acts.
     */
    private CommonDaoUtils<BluetoothDevicesHistoryBean> stored;
    /**
     * Set only by open; rowText throws NullPointerException before the first open.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        Screens.fresh();
        stored = DaoUtilsStore.getInstance().getHistoryDevicesDaoUtils();
        // The bound device each test starts with, under the shared MAC.
        stored.insert(new BluetoothDevicesHistoryBean(null, "小丁家-01", MAC, "", "t"));
    }

    @After
    public void tearDown() {
        Screens.close();
    }

    /**
     * Each call starts a new screen and replaces list, so after reopening, rowText reads the new
     * screen's rows.
     */
    private DevicesManageActivity open() {
        DevicesManageActivity manage = Screens.start(DevicesManageActivity.class);
        list = manage.findViewById(R.id.rv_bluetoothmanage_list);
        return manage;
    }

    private String rowText(int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** 对话框的提示与确认 */
    private static void confirm(String message) {
        Dialog dialog = Screens.dialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(R.id.msg_content)).getText().toString());
        Screens.click(dialog.findViewById(R.id.msg_positive));
    }

    @Test
    public void listsDetailsAndUnbinds() {
        // Added before open so both rows are listed; row 0 is the first inserted device.
        stored.insert(new BluetoothDevicesHistoryBean(null, "小丁家-02", "C0:FF:EE:00:00:02", "", "t"));
        open();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("小丁家-01", rowText(0, R.id.tv_item_bluetoothmanage_name));
        assertEquals("未连接", rowText(0, R.id.tv_item_bluetoothmanage_status));

        // The details link opens the web page activity at the fixed address asserted next, and its
        // back button finishes it.
        Screens.click(list.getChildAt(0).findViewById(R.id.tv_item_bluetoothmanage_devicesdetails));
        WebViewsActivity details = Screens.next(WebViewsActivity.class);
        X5WebView page = details.findViewById(R.id.wv_webview);
        assertEquals("http://www.baidu.com", Screens.url(page));
        Screens.click(details, R.id.iv_basetopview_back);
        assertTrue(details.isFinishing());

        // Unbinding the second row removes nothing until confirmed; afterwards the store and the
        // adapter both drop to one row, and the first device remains.
        Screens.click(list.getChildAt(1).findViewById(R.id.tv_item_bluetoothmanage_disdevices));
        assertEquals(2, stored.queryAll().size());
        confirm("是否解除绑定该设备？");
        assertEquals("解除绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stored.queryAll().size());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(MAC, stored.queryAll().get(0).getDMac());
    }

    @Test
    public void tapConnectsThenOffersDisconnect() {
        DevicesManageActivity manage = open();
        FakeDevice device = new FakeDevice(MAC);
        // A tap on an unconnected row connects; on acceptance the screen finishes and no duplicate
        // row is stored.
        Screens.click(list.getChildAt(0));
        device.accept();
        assertTrue(manage.isFinishing());
        assertEquals(1, stored.queryAll().size());

        // Reopened, the row shows as connected, and a tap now asks to disconnect instead of
        // connecting.
        open();
        assertEquals("已连接", rowText(0, R.id.tv_item_bluetoothmanage_status));
        Screens.click(list.getChildAt(0));
        confirm("是否断开与该设备的连接？");
        assertEquals(0, EdApplication.getBluetoothClientInstence().getConnectStatus(MAC));
    }

    /** 连不上：留在设备管理，记录不变；再点一次可连上 */
    @Test
    public void refusedConnectKeepsTheListForARetry() {
        DevicesManageActivity manage = open();
        FakeDevice device = new FakeDevice(MAC);
        Screens.click(list.getChildAt(0));
        // After a refusal the screen stays and the row is unchanged; the same fake accepts the
        // second tap.
        device.refuse();
        assertFalse(manage.isFinishing());
        assertEquals(1, stored.queryAll().size());
        Screens.click(list.getChildAt(0));
        device.accept();
        assertTrue(manage.isFinishing());
    }
}
