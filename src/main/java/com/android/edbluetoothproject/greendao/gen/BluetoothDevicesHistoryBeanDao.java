/*
 * Stores BluetoothDevicesHistoryBean objects through greenDAO in a five-column SQLite table whose
 * _id is an autoincrementing primary key. The AbstractDao base class calls bindValues to copy
 * fields into statement parameters before writing, readEntity to build or refill objects from
 * cursor rows, and updateKeyAfterInsert to put the new row id into dId. Properties, createTable,
 * bindValues and readEntity share one column order, so a new field must take the same position in
 * all four.
 */
package com.android.edbluetoothproject.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.android.edbluetoothproject.com.android.greendao.bean.BluetoothDevicesHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BLUETOOTH_DEVICES_HISTORY_BEAN".
*/
public class BluetoothDevicesHistoryBeanDao extends AbstractDao<BluetoothDevicesHistoryBean, Long> {

    public static final String TABLENAME = "BLUETOOTH_DEVICES_HISTORY_BEAN";

    /**
     * Properties of entity BluetoothDevicesHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the 0-based cursor position after the offset and one less than the
         * 1-based bind slot, so DMac, with ordinal 2, is read at offset + 2 and bound at slot 3.
         */
        public final static Property DId = new Property(0, Long.class, "dId", true, "_id");
        public final static Property DName = new Property(1, String.class, "dName", false, "D_NAME");
        public final static Property DMac = new Property(2, String.class, "dMac", false, "D_MAC");
        public final static Property DDevicesId = new Property(3, String.class, "dDevicesId", false, "D_DEVICES_ID");
        public final static Property DTime = new Property(4, String.class, "dTime", false, "D_TIME");
    }


    public BluetoothDevicesHistoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BluetoothDevicesHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true the SQL begins CREATE TABLE IF NOT EXISTS, so calling it on a database that
        // already has the table does nothing; with false that call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BLUETOOTH_DEVICES_HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dId
                "\"D_NAME\" TEXT," + // 1: dName
                "\"D_MAC\" TEXT," + // 2: dMac
                "\"D_DEVICES_ID\" TEXT," + // 3: dDevicesId
                "\"D_TIME\" TEXT);"); // 4: dTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLUETOOTH_DEVICES_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BluetoothDevicesHistoryBean entity) {
        // greenDAO reuses statements and a null field skips its bind call, so without this clear
        // the slot would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long dId = entity.getDId();
        // A null dId leaves slot 1 NULL, so on insert AUTOINCREMENT assigns the next id: after ids
        // 1 to 7 it gives 8, even if row 7 was deleted.
        if (dId != null) {
            stmt.bindLong(1, dId);
        }
 
        String dName = entity.getDName();
        if (dName != null) {
            stmt.bindString(2, dName);
        }
 
        String dMac = entity.getDMac();
        if (dMac != null) {
            stmt.bindString(3, dMac);
        }
 
        String dDevicesId = entity.getDDevicesId();
        if (dDevicesId != null) {
            stmt.bindString(4, dDevicesId);
        }
 
        String dTime = entity.getDTime();
        if (dTime != null) {
            stmt.bindString(5, dTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BluetoothDevicesHistoryBean entity) {
        // Binds exactly as the DatabaseStatement overload does, for a raw SQLiteStatement; change
        // both together so rows match whichever statement type the base class uses.
        stmt.clearBindings();
 
        Long dId = entity.getDId();
        if (dId != null) {
            stmt.bindLong(1, dId);
        }
 
        String dName = entity.getDName();
        if (dName != null) {
            stmt.bindString(2, dName);
        }
 
        String dMac = entity.getDMac();
        if (dMac != null) {
            stmt.bindString(3, dMac);
        }
 
        String dDevicesId = entity.getDDevicesId();
        if (dDevicesId != null) {
            stmt.bindString(4, dDevicesId);
        }
 
        String dTime = entity.getDTime();
        if (dTime != null) {
            stmt.bindString(5, dTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BluetoothDevicesHistoryBean readEntity(Cursor cursor, int offset) {
        // The offset lets a row be read when these columns do not start at index 0: with offset 3,
        // dName comes from cursor column 4, and each NULL column becomes a null field.
        BluetoothDevicesHistoryBean entity = new BluetoothDevicesHistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dMac
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dDevicesId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // dTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BluetoothDevicesHistoryBean entity, int offset) {
        // Refills an existing object in place, so references to it held elsewhere see the reloaded
        // values.
        entity.setDId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDMac(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDDevicesId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BluetoothDevicesHistoryBean entity, long rowId) {
        // Copies the row id SQLite assigned back into the object, so later updates and deletes on
        // it find its row.
        entity.setDId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BluetoothDevicesHistoryBean entity) {
        if(entity != null) {
            return entity.getDId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BluetoothDevicesHistoryBean entity) {
        // Expects a non-null entity; a null dId means the object has no row id yet.
        return entity.getDId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
