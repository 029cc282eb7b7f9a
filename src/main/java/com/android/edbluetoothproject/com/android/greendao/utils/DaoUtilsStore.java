/*
 * Builds one shared set of greenDAO helpers for the four entities: the private constructor gets
 * the DaoManager singleton, asks its session for each entity's DAO, and wraps each DAO in a
 * CommonDaoUtils together with the entity class. The history-data DAO is also kept unwrapped, so
 * callers can use either form on the same DAO object. Callers get the store through getInstance,
 * pick a helper from a getter, and can close the database through closeSqlLite.
 */
package com.android.edbluetoothproject.com.android.greendao.utils;

import com.android.edbluetoothproject.com.android.greendao.bean.BluetoothDevicesHistoryBean;
import com.android.edbluetoothproject.com.android.greendao.bean.BluetoothDevicesHistoryDataBean;
import com.android.edbluetoothproject.com.android.greendao.bean.BluetoothLastConnectBean;
import com.android.edbluetoothproject.com.android.greendao.bean.MineInfoBean;
import com.android.edbluetoothproject.greendao.gen.BluetoothDevicesHistoryBeanDao;
import com.android.edbluetoothproject.greendao.gen.BluetoothDevicesHistoryDataBeanDao;
import com.android.edbluetoothproject.greendao.gen.BluetoothLastConnectBeanDao;
import com.android.edbluetoothproject.greendao.gen.MineInfoBeanDao;

public class DaoUtilsStore {

    /**
     * Created eagerly when the class is initialized, so the constructor, and with it
     * DaoManager.getInstance() and every getDaoSession() call, runs at that moment rather than on
     * first use of a getter.
     */
    private static volatile DaoUtilsStore instance = new DaoUtilsStore();

    private DaoManager mManager;

    private CommonDaoUtils<BluetoothDevicesHistoryBean> bluetoothDevicesHistoryBeanCommonDaoUtils;

    private CommonDaoUtils<BluetoothDevicesHistoryDataBean>
            bluetoothDevicesHistoryDataBeanCommonDaoUtils;

    /**
     * The same DAO object that the wrapper above holds, kept so
     * getBluetoothDevicesHistoryDataBeanDao can hand it out directly.
     */
    private BluetoothDevicesHistoryDataBeanDao bluetoothDevicesHistoryDataBeanDao;

    private CommonDaoUtils<MineInfoBean> mineInfoBeanCommonDaoUtils;

    private CommonDaoUtils<BluetoothLastConnectBean> bluetoothLastConnectBeanCommonDaoUtils;

    public static DaoUtilsStore getInstance() {
        return instance;
    }

    private DaoUtilsStore() {
        mManager = DaoManager.getInstance();
        BluetoothDevicesHistoryBeanDao historyBeanDao = mManager.getDaoSession()
                .getBluetoothDevicesHistoryBeanDao();
        bluetoothDevicesHistoryBeanCommonDaoUtils = new CommonDaoUtils<BluetoothDevicesHistoryBean>
                (BluetoothDevicesHistoryBean.class, historyBeanDao);

        BluetoothDevicesHistoryDataBeanDao historyDataBeanDao = mManager.getDaoSession()
                .getBluetoothDevicesHistoryDataBeanDao();
        bluetoothDevicesHistoryDataBeanCommonDaoUtils = new CommonDaoUtils<BluetoothDevicesHistoryDataBean>
                (BluetoothDevicesHistoryDataBean.class, historyDataBeanDao);
        // The local DAO is stored here after the wrapper is built, so both fields refer to the
        // same DAO object.
        bluetoothDevicesHistoryDataBeanDao = historyDataBeanDao;

        MineInfoBeanDao mineInfoBeanDao = mManager.getDaoSession().getMineInfoBeanDao();
        mineInfoBeanCommonDaoUtils = new CommonDaoUtils<MineInfoBean>
                (MineInfoBean.class, mineInfoBeanDao);

        // BluetoothLastConnectBean is keyed by device name.
        BluetoothLastConnectBeanDao lastConnectBeanDao = mManager.getDaoSession()
                .getBluetoothLastConnectBeanDao();
        bluetoothLastConnectBeanCommonDaoUtils = new CommonDaoUtils<BluetoothLastConnectBean>
                (BluetoothLastConnectBean.class, lastConnectBeanDao);
    }

    public CommonDaoUtils<BluetoothDevicesHistoryBean> getHistoryDevicesDaoUtils() {
        return bluetoothDevicesHistoryBeanCommonDaoUtils;
    }

    public CommonDaoUtils<BluetoothDevicesHistoryDataBean> getBluetoothDevicesHistoryDataBeanCommonDaoUtils() {
        return bluetoothDevicesHistoryDataBeanCommonDaoUtils;
    }

    public BluetoothDevicesHistoryDataBeanDao getBluetoothDevicesHistoryDataBeanDao() {
        return bluetoothDevicesHistoryDataBeanDao;
    }

    public CommonDaoUtils<MineInfoBean> getMineInfoBeanDaoUtils() {
        return mineInfoBeanCommonDaoUtils;
    }

    public CommonDaoUtils<BluetoothLastConnectBean> getBluetoothLastConnectBeanDaoUtils() {
        return bluetoothLastConnectBeanCommonDaoUtils;
    }

    /**
     * Delegates to the manager; no helper cached in this store is created again, so any later use
     * relies on whatever the manager does after its connection is closed.
     */
    public void closeSqlLite() {
        mManager.closeConnection();
    }
}
