/*
 * Stores BluetoothDevicesHistoryDataBean records through greenDAO in an eleven-column SQLite
 * table. The dataDateTime field serves as the primary key and is mapped to _id. The AbstractDao
 * base class calls bindValues to copy the fields into statement slots 1 to 11 before writing,
 * readEntity to turn cursor rows back into objects, and updateKeyAfterInsert to write the
 * resulting row id into dataDateTime. Properties, createTable, bindValues and both readEntity
 * methods share one column order, so a new field needs the same position in each of them.
 */
package com.android.edbluetoothproject.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.android.edbluetoothproject.com.android.greendao.bean.BluetoothDevicesHistoryDataBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BLUETOOTH_DEVICES_HISTORY_DATA_BEAN".
*/
public class BluetoothDevicesHistoryDataBeanDao extends AbstractDao<BluetoothDevicesHistoryDataBean, Long> {

    public static final String TABLENAME = "BLUETOOTH_DEVICES_HISTORY_DATA_BEAN";

    /**
     * Properties of entity BluetoothDevicesHistoryDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is dataDateTime rather than a separate id field, so whatever value it holds is
         * the row id itself.
         */
        public final static Property DataDateTime = new Property(0, Long.class, "dataDateTime", true, "_id");
        public final static Property DataDevicesAddress = new Property(1, String.class, "dataDevicesAddress", false, "DATA_DEVICES_ADDRESS");
        public final static Property DataCommand = new Property(2, String.class, "dataCommand", false, "DATA_COMMAND");
        public final static Property DataOpcode = new Property(3, String.class, "dataOpcode", false, "DATA_OPCODE");
        public final static Property DataData = new Property(4, String.class, "dataData", false, "DATA_DATA");
        /**
         * The three measurement columns and timeInsert are INTEGER columns read back with getLong;
         * a value that was never set is stored as NULL, not 0, and comes back as null.
         */
        public final static Property DataCollectedValues = new Property(5, Long.class, "dataCollectedValues", false, "DATA_COLLECTED_VALUES");
        public final static Property DataBloodOxygen = new Property(6, Long.class, "dataBloodOxygen", false, "DATA_BLOOD_OXYGEN");
        public final static Property DataHeartRate = new Property(7, Long.class, "dataHeartRate", false, "DATA_HEART_RATE");
        public final static Property DataCrc = new Property(8, String.class, "dataCrc", false, "DATA_CRC");
        public final static Property DataDevicesName = new Property(9, String.class, "dataDevicesName", false, "DATA_DEVICES_NAME");
        public final static Property TimeInsert = new Property(10, Long.class, "timeInsert", false, "TIME_INSERT");
    }


    public BluetoothDevicesHistoryDataBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BluetoothDevicesHistoryDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so a supplied dataDateTime becomes the
        // row id directly, and a second row with the same value conflicts with the first. When it
        // is left null, SQLite uses one more than the current largest id, which can reuse the id
        // of a deleted top row.
        db.execSQL("CREATE TABLE " + constraint + "\"BLUETOOTH_DEVICES_HISTORY_DATA_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dataDateTime
                "\"DATA_DEVICES_ADDRESS\" TEXT," + // 1: dataDevicesAddress
                "\"DATA_COMMAND\" TEXT," + // 2: dataCommand
                "\"DATA_OPCODE\" TEXT," + // 3: dataOpcode
                "\"DATA_DATA\" TEXT," + // 4: dataData
                "\"DATA_COLLECTED_VALUES\" INTEGER," + // 5: dataCollectedValues
                "\"DATA_BLOOD_OXYGEN\" INTEGER," + // 6: dataBloodOxygen
                "\"DATA_HEART_RATE\" INTEGER," + // 7: dataHeartRate
                "\"DATA_CRC\" TEXT," + // 8: dataCrc
                "\"DATA_DEVICES_NAME\" TEXT," + // 9: dataDevicesName
                "\"TIME_INSERT\" INTEGER);"); // 10: timeInsert
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes every stored record of this table; createTable must run again before
        // the DAO can read or write.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLUETOOTH_DEVICES_HISTORY_DATA_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BluetoothDevicesHistoryDataBean entity) {
        // Statements are reused between entities, and null fields skip their bind calls, so
        // clearing first makes those slots NULL instead of leaving the previous entity's values.
        stmt.clearBindings();
 
        // Slot 1 is the key. If dataDateTime is null, SQLite picks the row id and
        // updateKeyAfterInsert copies it back into the entity.
        Long dataDateTime = entity.getDataDateTime();
        if (dataDateTime != null) {
            stmt.bindLong(1, dataDateTime);
        }
 
        String dataDevicesAddress = entity.getDataDevicesAddress();
        if (dataDevicesAddress != null) {
            stmt.bindString(2, dataDevicesAddress);
        }
 
        String dataCommand = entity.getDataCommand();
        if (dataCommand != null) {
            stmt.bindString(3, dataCommand);
        }
 
        String dataOpcode = entity.getDataOpcode();
        if (dataOpcode != null) {
            stmt.bindString(4, dataOpcode);
        }
 
        String dataData = entity.getDataData();
        if (dataData != null) {
            stmt.bindString(5, dataData);
        }
 
        // Each bind slot is the Property ordinal plus one; for example, dataHeartRate, with
        // ordinal 7, goes to slot 8 and is read back from offset + 7.
        Long dataCollectedValues = entity.getDataCollectedValues();
        if (dataCollectedValues != null) {
            stmt.bindLong(6, dataCollectedValues);
        }
 
        Long dataBloodOxygen = entity.getDataBloodOxygen();
        if (dataBloodOxygen != null) {
            stmt.bindLong(7, dataBloodOxygen);
        }
 
        Long dataHeartRate = entity.getDataHeartRate();
        if (dataHeartRate != null) {
            stmt.bindLong(8, dataHeartRate);
        }
 
        String dataCrc = entity.getDataCrc();
        if (dataCrc != null) {
            stmt.bindString(9, dataCrc);
        }
 
        String dataDevicesName = entity.getDataDevicesName();
        if (dataDevicesName != null) {
            stmt.bindString(10, dataDevicesName);
        }
 
        // timeInsert fills the last of eleven slots. Another column would need slot 12, ordinal 11
        // in Properties, a column in createTable and an argument in each readEntity.
        Long timeInsert = entity.getTimeInsert();
        if (timeInsert != null) {
            stmt.bindLong(11, timeInsert);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BluetoothDevicesHistoryDataBean entity) {
        // Binds exactly as the DatabaseStatement overload does, for a raw SQLiteStatement; the two
        // must be changed together or rows would differ depending on which statement type the base
        // class uses.
        stmt.clearBindings();
 
        Long dataDateTime = entity.getDataDateTime();
        if (dataDateTime != null) {
            stmt.bindLong(1, dataDateTime);
        }
 
        String dataDevicesAddress = entity.getDataDevicesAddress();
        if (dataDevicesAddress != null) {
            stmt.bindString(2, dataDevicesAddress);
        }
 
        String dataCommand = entity.getDataCommand();
        if (dataCommand != null) {
            stmt.bindString(3, dataCommand);
        }
 
        String dataOpcode = entity.getDataOpcode();
        if (dataOpcode != null) {
            stmt.bindString(4, dataOpcode);
        }
 
        String dataData = entity.getDataData();
        if (dataData != null) {
            stmt.bindString(5, dataData);
        }
 
        Long dataCollectedValues = entity.getDataCollectedValues();
        if (dataCollectedValues != null) {
            stmt.bindLong(6, dataCollectedValues);
        }
 
        Long dataBloodOxygen = entity.getDataBloodOxygen();
        if (dataBloodOxygen != null) {
            stmt.bindLong(7, dataBloodOxygen);
        }
 
        Long dataHeartRate = entity.getDataHeartRate();
        if (dataHeartRate != null) {
            stmt.bindLong(8, dataHeartRate);
        }
 
        String dataCrc = entity.getDataCrc();
        if (dataCrc != null) {
            stmt.bindString(9, dataCrc);
        }
 
        String dataDevicesName = entity.getDataDevicesName();
        if (dataDevicesName != null) {
            stmt.bindString(10, dataDevicesName);
        }
 
        Long timeInsert = entity.getTimeInsert();
        if (timeInsert != null) {
            stmt.bindLong(11, timeInsert);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the given offset, so the base class can identify a row
        // without reading its other ten columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BluetoothDevicesHistoryDataBean readEntity(Cursor cursor, int offset) {
        // The arguments follow the entity constructor's parameter order, which matches ordinals 0
        // to 10; with offset 0, dataCrc comes from column 8 and timeInsert from column 10.
        BluetoothDevicesHistoryDataBean entity = new BluetoothDevicesHistoryDataBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dataDateTime
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dataDevicesAddress
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataCommand
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataOpcode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dataData
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // dataCollectedValues
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // dataBloodOxygen
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // dataHeartRate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // dataCrc
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dataDevicesName
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // timeInsert
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BluetoothDevicesHistoryDataBean entity, int offset) {
        // Refills an existing object in place instead of allocating a new one, so references to it
        // held elsewhere see the reloaded values.
        entity.setDataDateTime(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDataDevicesAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDataCommand(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataOpcode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDataData(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDataCollectedValues(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setDataBloodOxygen(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setDataHeartRate(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setDataCrc(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDataDevicesName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTimeInsert(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BluetoothDevicesHistoryDataBean entity, long rowId) {
        // The row id equals the bound dataDateTime when one was supplied, and is the SQLite-chosen
        // id otherwise, so this write either confirms the value or fills in the missing key.
        entity.setDataDateTime(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BluetoothDevicesHistoryDataBean entity) {
        if(entity != null) {
            // Returns null for a null entity; otherwise the key is the entity's dataDateTime
            // value.
            return entity.getDataDateTime();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BluetoothDevicesHistoryDataBean entity) {
        // Expects a non-null entity; a null dataDateTime means the object has no row id yet.
        return entity.getDataDateTime() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
