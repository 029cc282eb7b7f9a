/*
 * Defines the schema for the four entity tables and hands out DaoSession objects that share one
 * open database. createAllTables and dropAllTables call each DAO's static DDL method in a fixed
 * order. OpenHelper creates the tables when a database file is first made, and DevOpenHelper, on a
 * version change, drops every table and recreates it, so stored rows are lost. The constructor
 * registers each DAO class with the base master, and every new session clones its config from the
 * resulting map.
 */
package com.android.edbluetoothproject.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper as the database version; raising it makes Android call onUpgrade
     * on databases created at a lower version.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BluetoothDevicesHistoryBeanDao.createTable(db, ifNotExists);
        BluetoothDevicesHistoryDataBeanDao.createTable(db, ifNotExists);
        BluetoothLastConnectBeanDao.createTable(db, ifNotExists);
        MineInfoBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BluetoothDevicesHistoryBeanDao.dropTable(db, ifExists);
        BluetoothDevicesHistoryDataBeanDao.dropTable(db, ifExists);
        BluetoothLastConnectBeanDao.dropTable(db, ifExists);
        MineInfoBeanDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // False is used because onCreate runs only for a new database file, where none of the
            // tables exist yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // True so that a table absent from the old database does not stop the drop with an
            // error.
            dropAllTables(db, true);
            // Recreates every table, empty, at the current schema.
            onCreate(db);
        }
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Opening for writing creates the database or upgrades it first, so onCreate or onUpgrade
        // runs inside this call.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface so the same constructor
        // path serves both kinds.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BluetoothDevicesHistoryBeanDao.class);
        registerDaoClass(BluetoothDevicesHistoryDataBeanDao.class);
        registerDaoClass(BluetoothLastConnectBeanDao.class);
        registerDaoClass(MineInfoBeanDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // The default scope is Session; use the overload below to pick another IdentityScopeType.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
