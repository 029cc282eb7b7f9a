/*
 * Exercises CommonDaoUtils on a real SQLite database for three DAOs from DaoUtilsStore: bound
 * devices, collected readings and personal info. freshStore swaps in a new DaoUtilsStore before
 * each test so that each test sees only its own rows. The tests insert rows and then check queries
 * by id, raw SQL, query-builder conditions and deletes.
 */
package com.android.edbluetoothproject.com.android.greendao.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.android.edbluetoothproject.com.android.greendao.bean.BluetoothDevicesHistoryBean;
import com.android.edbluetoothproject.com.android.greendao.bean.BluetoothDevicesHistoryDataBean;
import com.android.edbluetoothproject.com.android.greendao.bean.MineInfoBean;
import com.android.edbluetoothproject.greendao.gen.BluetoothDevicesHistoryDataBeanDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** CommonDaoUtils 在真实数据库上，按 DaoUtilsStore 的调用方那样使用 */
@RunWith(RobolectricTestRunner.class)
public class DaoUtilsStoreTest {
    /**
     * Set before each test by freshStore.
     */
    private DaoUtilsStore store;

    /** DaoUtilsStore 是进程单例，每个测试改建在本测试 app 的新数据库上 */
    @Before
    public void freshStore() {
        // callConstructor reaches the constructor reflectively; writing the static instance means
        // getInstance on the next line returns this new store.
        ReflectionHelpers.setStaticField(DaoUtilsStore.class, "instance", ReflectionHelpers.callConstructor(DaoUtilsStore.class));
        store = DaoUtilsStore.getInstance();
    }

    /**
     * Uses time for both timestamp columns and the mac as the device name; for example, data("A",
     * 2000, 90) is a value of 90 from A at time 2000.
     */
    private static BluetoothDevicesHistoryDataBean data(String mac, long time, long value) {
        BluetoothDevicesHistoryDataBean bean = new BluetoothDevicesHistoryDataBean();
        bean.setDataDevicesName(mac);
        bean.setDataDateTime(time);
        bean.setTimeInsert(time);
        bean.setDataCollectedValues(value);
        return bean;
    }

    /** 设备管理：添加、按 id 查、更新、解绑 */
    @Test
    public void historyDevicesById() {
        CommonDaoUtils<BluetoothDevicesHistoryBean> devices = store.getHistoryDevicesDaoUtils();
        // A null id lets the database assign one; greenDAO's insert writes the key back into the
        // bean, which the queryById calls below depend on.
        BluetoothDevicesHistoryBean a = new BluetoothDevicesHistoryBean(null, "ED-1", "C0:FF:EE:00:00:01", "1", "t");
        BluetoothDevicesHistoryBean b = new BluetoothDevicesHistoryBean(null, "ED-2", "C0:FF:EE:00:00:02", "2", "t");
        assertTrue(devices.insert(a));
        assertTrue(devices.insert(b));

        BluetoothDevicesHistoryBean found = devices.queryById(b.getDId());
        assertEquals("ED-2", found.getDName());
        found.setDTime("t2");
        assertTrue(devices.update(found));
        // Deletes a newly queried copy of a rather than a itself, so the row is matched by its
        // key.
        assertTrue(devices.delete(devices.queryById(a.getDId())));
        List<BluetoothDevicesHistoryBean> left = devices.queryAll();
        // Only b remains, and it carries the updated time t2.
        assertEquals(1, left.size());
        assertEquals("t2", left.get(0).getDTime());
    }

    /** 数据页：设备分组、最大最小值、按时间段查询；清除某设备的数据 */
    @Test
    public void historyDataQueriesAndDeleteByDevice() {
        CommonDaoUtils<BluetoothDevicesHistoryDataBean> rows = store.getBluetoothDevicesHistoryDataBeanCommonDaoUtils();
        rows.insert(data("A", 1000, 40));
        rows.insert(data("A", 2000, 90));
        rows.insert(data("A", 3000, 10));
        rows.insert(data("B", 4000, 500));
        // 时间是主键：同一时刻的数据只存一次
        assertFalse(rows.insert(data("B", 4000, 500)));

        // Raw SQL through exeSql: grouping by device name gives one row per device, so A and B
        // make 2.
        Cursor cursor = rows.exeSql("SELECT DATA_DEVICES_NAME FROM BLUETOOTH_DEVICES_HISTORY_DATA_BEAN GROUP BY DATA_DEVICES_NAME", null);
        assertEquals(2, cursor.getCount());
        cursor.close();
        // The bound parameter selects A; MAX over 40, 90 and 10 is 90, read as text from the
        // column named after the expression.
        cursor = rows.exeSql("SELECT MAX(DATA_COLLECTED_VALUES) FROM BLUETOOTH_DEVICES_HISTORY_DATA_BEAN WHERE DATA_DEVICES_NAME = ?", new String[]{"A"});
        assertTrue(cursor.moveToNext());
        assertEquals("90", cursor.getString(cursor.getColumnIndex("MAX(DATA_COLLECTED_VALUES)")));
        cursor.close();

        // Both conditions are combined with AND, and between is inclusive: A's rows with
        // TimeInsert from 1500 to 4000 are those at 2000 and 3000, so 2.
        List<BluetoothDevicesHistoryDataBean> inRange = rows.queryByQueryBuilder(
                BluetoothDevicesHistoryDataBeanDao.Properties.DataDevicesName.eq("A"),
                BluetoothDevicesHistoryDataBeanDao.Properties.TimeInsert.between(1500L, 4000L));
        assertEquals(2, inRange.size());

        // Removes every A row; only the single B row is left.
        rows.deleteByWhere(BluetoothDevicesHistoryDataBeanDao.Properties.DataDevicesName.eq("A"));
        List<BluetoothDevicesHistoryDataBean> left = rows.queryAll();
        assertEquals(1, left.size());
        assertEquals("B", left.get(0).getDataDevicesName());
    }

    /** 个人信息：先清空再写入 */
    @Test
    public void mineInfoDeleteAll() {
        // The bean has no id set; after deleteAll the table is empty, which matches clearing
        // before a new write.
        CommonDaoUtils<MineInfoBean> info = store.getMineInfoBeanDaoUtils();
        MineInfoBean bean = new MineInfoBean();
        bean.setMIHeight("170cm");
        assertTrue(info.insert(bean));
        assertTrue(info.deleteAll());
        assertTrue(info.queryAll().isEmpty());
    }
}
