/*
 * Process-wide singleton that holds one greenDAO open helper and the session built on its writable
 * database. getDaoSession returns null until init has run. closeConnection closes the helper and
 * clears the session, and after that getDaoSession returns null again until the next init.
 */
package com.android.edbluetoothproject.com.android.greendao.utils;

import android.content.Context;

import com.android.edbluetoothproject.greendao.gen.DaoMaster;
import com.android.edbluetoothproject.greendao.gen.DaoSession;

/**
 * 管理 greenDAO 数据库：EdApplication 启动时 init，之后各处取同一个 DaoSession
 */
public class DaoManager {

    private static final String DB_NAME = "edbluetooth.db";
    private static final DaoManager manager = new DaoManager();

    private DaoMaster.DevOpenHelper helper;
    private DaoSession daoSession;

    private DaoManager() {}

    public static DaoManager getInstance() {
        return manager;
    }

    /** 打开（或新建）数据库 */
    public void init(Context context) {
        helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /** 关闭数据库连接 */
    public void closeConnection() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }
    }
}
