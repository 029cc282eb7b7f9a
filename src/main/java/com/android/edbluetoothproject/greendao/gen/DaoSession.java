/*
 * Gives one unit of work its own DAO for each of the four entity tables. The constructor clones
 * each shared config from the master's map and attaches an identity scope of the requested type.
 * It then builds the DAO on that clone and registers it by entity class, so the base session's
 * generic calls that take an entity object can find the matching DAO. clear() empties the
 * per-table caches, and the session stays usable afterwards.
 */
package com.android.edbluetoothproject.greendao.gen;

import com.android.edbluetoothproject.com.android.greendao.bean.BluetoothDevicesHistoryBean;
import com.android.edbluetoothproject.com.android.greendao.bean.BluetoothDevicesHistoryDataBean;
import com.android.edbluetoothproject.com.android.greendao.bean.BluetoothLastConnectBean;
import com.android.edbluetoothproject.com.android.greendao.bean.MineInfoBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Configs are cloned per session so each session's identity scope is its own, not shared with
     * other sessions from the same master.
     */
    private final DaoConfig bluetoothDevicesHistoryBeanDaoConfig;
    private final DaoConfig bluetoothDevicesHistoryDataBeanDaoConfig;
    private final DaoConfig bluetoothLastConnectBeanDaoConfig;
    private final DaoConfig mineInfoBeanDaoConfig;

    private final BluetoothDevicesHistoryBeanDao bluetoothDevicesHistoryBeanDao;
    private final BluetoothDevicesHistoryDataBeanDao bluetoothDevicesHistoryDataBeanDao;
    private final BluetoothLastConnectBeanDao bluetoothLastConnectBeanDao;
    private final MineInfoBeanDao mineInfoBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Map.get returns null for a DAO class that DaoMaster's constructor did not register, and
        // the clone call would then throw. Every DAO built here must therefore be registered
        // there.
        bluetoothDevicesHistoryBeanDaoConfig = daoConfigMap.get(BluetoothDevicesHistoryBeanDao.class).clone();
        // Must run on the clone before the DAO is constructed, because the DAO reads its identity
        // scope from this config.
        bluetoothDevicesHistoryBeanDaoConfig.initIdentityScope(type);

        bluetoothDevicesHistoryDataBeanDaoConfig = daoConfigMap.get(BluetoothDevicesHistoryDataBeanDao.class).clone();
        bluetoothDevicesHistoryDataBeanDaoConfig.initIdentityScope(type);

        bluetoothLastConnectBeanDaoConfig = daoConfigMap.get(BluetoothLastConnectBeanDao.class).clone();
        bluetoothLastConnectBeanDaoConfig.initIdentityScope(type);

        mineInfoBeanDaoConfig = daoConfigMap.get(MineInfoBeanDao.class).clone();
        mineInfoBeanDaoConfig.initIdentityScope(type);

        // Each DAO receives this session, so entities it loads can be tied back to the session
        // that produced them.
        bluetoothDevicesHistoryBeanDao = new BluetoothDevicesHistoryBeanDao(bluetoothDevicesHistoryBeanDaoConfig, this);
        bluetoothDevicesHistoryDataBeanDao = new BluetoothDevicesHistoryDataBeanDao
                (bluetoothDevicesHistoryDataBeanDaoConfig, this);
        bluetoothLastConnectBeanDao = new BluetoothLastConnectBeanDao(bluetoothLastConnectBeanDaoConfig, this);
        mineInfoBeanDao = new MineInfoBeanDao(mineInfoBeanDaoConfig, this);

        // Registration maps each entity class to its DAO, so base-session methods given an entity
        // object dispatch to the right table.
        registerDao(BluetoothDevicesHistoryBean.class, bluetoothDevicesHistoryBeanDao);
        registerDao(BluetoothDevicesHistoryDataBean.class, bluetoothDevicesHistoryDataBeanDao);
        registerDao(BluetoothLastConnectBean.class, bluetoothLastConnectBeanDao);
        registerDao(MineInfoBean.class, mineInfoBeanDao);
    }
    
    /**
     * Empties each table's identity scope, so later reads build fresh objects from the database.
     * The DAOs and the database connection stay as they were.
     */
    public void clear() {
        bluetoothDevicesHistoryBeanDaoConfig.clearIdentityScope();
        bluetoothDevicesHistoryDataBeanDaoConfig.clearIdentityScope();
        bluetoothLastConnectBeanDaoConfig.clearIdentityScope();
        mineInfoBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the same instance for the life of this session.
     */
    public BluetoothDevicesHistoryBeanDao getBluetoothDevicesHistoryBeanDao() {
        return bluetoothDevicesHistoryBeanDao;
    }

    public BluetoothDevicesHistoryDataBeanDao getBluetoothDevicesHistoryDataBeanDao() {
        return bluetoothDevicesHistoryDataBeanDao;
    }

    public BluetoothLastConnectBeanDao getBluetoothLastConnectBeanDao() {
        return bluetoothLastConnectBeanDao;
    }

    public MineInfoBeanDao getMineInfoBeanDao() {
        return mineInfoBeanDao;
    }

}
