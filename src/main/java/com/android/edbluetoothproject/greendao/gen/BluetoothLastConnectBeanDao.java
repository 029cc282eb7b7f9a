/*
 * Maps BluetoothLastConnectBean objects to rows of a three-column text table and back, with
 * greenDAO's AbstractDao driving the calls. createTable and dropTable run the table's DDL.
 * bindValues fills insert and update statements from the entity's getters, and the two readEntity
 * methods build or refill an entity from a cursor row. Column order (name, MAC, id) links the
 * Properties ordinals, the CREATE TABLE column list, the 1-based bind positions and the cursor
 * offsets, so all four must change together. The entity has no primary key, so the key methods
 * return null or false.
 */
package com.android.edbluetoothproject.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.android.edbluetoothproject.com.android.greendao.bean.BluetoothLastConnectBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BLUETOOTH_LAST_CONNECT_BEAN".
 */
public class BluetoothLastConnectBeanDao extends AbstractDao<BluetoothLastConnectBean, Void> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "BLUETOOTH_LAST_CONNECT_BEAN";

    /**
     * Properties of entity BluetoothLastConnectBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, property name, primary-key flag (false for
         * all three) and column name. The ordinal must equal the column's position in createTable
         * and readEntity.
         */
        public final static Property DevicesName = new Property(0, String.class, "DevicesName", false, "DEVICES_NAME");
        public final static Property DevicesMac = new Property(1, String.class, "DevicesMac", false, "DEVICES_MAC");
        public final static Property DevicesId = new Property(2, String.class, "DevicesId", false, "DEVICES_ID");
    }


    public BluetoothLastConnectBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BluetoothLastConnectBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // on a database that already has the table does nothing. When it is false, the same call
        // fails with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BLUETOOTH_LAST_CONNECT_BEAN\" (" +
                "\"DEVICES_NAME\" TEXT," + // 0: DevicesName
                "\"DEVICES_MAC\" TEXT," + // 1: DevicesMac
                "\"DEVICES_ID\" TEXT);"); // 2: DevicesId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLUETOOTH_LAST_CONNECT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BluetoothLastConnectBean entity) {
        // Clearing first matters because a statement can be reused for several entities. A null
        // field is then left unbound and stored as NULL rather than keeping the previous entity's
        // value. Bind positions are 1-based, so ordinal 0 (DevicesName) binds at 1.
        stmt.clearBindings();
 
        String DevicesName = entity.getDevicesName();
        if (DevicesName != null) {
            stmt.bindString(1, DevicesName);
        }
 
        String DevicesMac = entity.getDevicesMac();
        if (DevicesMac != null) {
            stmt.bindString(2, DevicesMac);
        }
 
        String DevicesId = entity.getDevicesId();
        if (DevicesId != null) {
            stmt.bindString(3, DevicesId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BluetoothLastConnectBean entity) {
        // Same mapping as the DatabaseStatement overload, for a raw Android SQLiteStatement; keep
        // the two identical when columns change.
        stmt.clearBindings();
 
        String DevicesName = entity.getDevicesName();
        if (DevicesName != null) {
            stmt.bindString(1, DevicesName);
        }
 
        String DevicesMac = entity.getDevicesMac();
        if (DevicesMac != null) {
            stmt.bindString(2, DevicesMac);
        }
 
        String DevicesId = entity.getDevicesId();
        if (DevicesId != null) {
            stmt.bindString(3, DevicesId);
        }
    }

    /**
     * The key type is Void, so nothing is read and every row yields null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public BluetoothLastConnectBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. With offset 0, the name
        // is column 0, the MAC is column 1 and the id is column 2. isNull is checked first so that
        // a NULL column becomes a null field.
        BluetoothLastConnectBean entity = new BluetoothLastConnectBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // DevicesName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // DevicesMac
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // DevicesId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BluetoothLastConnectBean entity, int offset) {
        // Refills an existing object in place with the same offsets, overwriting every field,
        // including setting it to null where the column is NULL.
        entity.setDevicesName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDevicesMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDevicesId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(BluetoothLastConnectBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Null for any entity, matching the Void key type.
     */
    @Override
    public Void getKey(BluetoothLastConnectBean entity) {
        return null;
    }

    /**
     * False for every entity; together with getKey returning null, no entity of this type carries
     * a key.
     */
    @Override
    public boolean hasKey(BluetoothLastConnectBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
