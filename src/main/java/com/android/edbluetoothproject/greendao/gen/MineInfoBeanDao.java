/*
 * Maps MineInfoBean objects to rows of a five-column text table and back, with greenDAO's
 * AbstractDao driving the calls. All five fields (birthday, height, weight, address and a
 * chronic-symptoms JSON string) are stored and read back as plain strings with no conversion.
 * Column position links the Properties ordinals, the CREATE TABLE list, the 1-based bind indexes
 * and the cursor offsets, so adding or moving a field means editing all four together. The table
 * has no primary key, so the key methods return null or false.
 */
package com.android.edbluetoothproject.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.android.edbluetoothproject.com.android.greendao.bean.MineInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MINE_INFO_BEAN".
 */
public class MineInfoBeanDao extends AbstractDao<MineInfoBean, Void> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "MINE_INFO_BEAN";

    /**
     * Properties of entity MineInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 give each field's column position, and false marks that none of them is
         * a primary key.
         */
        public final static Property MIBirthday = new Property(0, String.class, "MIBirthday", false, "MIBIRTHDAY");
        public final static Property MIHeight = new Property(1, String.class, "MIHeight", false, "MIHEIGHT");
        public final static Property MIWeight = new Property(2, String.class, "MIWeight", false, "MIWEIGHT");
        public final static Property MIAddress = new Property(3, String.class, "MIAddress", false, "MIADDRESS");
        /**
         * Raw SQL must use the column name MICHRONIC_SYMPTOMS_JSON, not the property name; the
         * Property constant carries both.
         */
        public final static Property MIChronicSymptomsJson = new Property(4, String.class,
                "MIChronicSymptomsJson", false, "MICHRONIC_SYMPTOMS_JSON");
    }


    public MineInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MineInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is left untouched instead of making execSQL
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MINE_INFO_BEAN\" (" +
                "\"MIBIRTHDAY\" TEXT," + // 0: MIBirthday
                "\"MIHEIGHT\" TEXT," + // 1: MIHeight
                "\"MIWEIGHT\" TEXT," + // 2: MIWeight
                "\"MIADDRESS\" TEXT," + // 3: MIAddress
                "\"MICHRONIC_SYMPTOMS_JSON\" TEXT);"); // 4: MIChronicSymptomsJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true; otherwise dropping a missing table raises
        // an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MINE_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MineInfoBean entity) {
        // Clearing drops the previous entity's bindings, so a null field is left unbound and
        // stored as NULL. For example, after an entity with weight "60" is bound, an entity whose
        // weight is null stores NULL at position 3, not "60".
        stmt.clearBindings();
 
        // Bind index is the column ordinal plus one: MIBirthday is ordinal 0 and binds at 1, and
        // MIChronicSymptomsJson is ordinal 4 and binds at 5.
        String MIBirthday = entity.getMIBirthday();
        if (MIBirthday != null) {
            stmt.bindString(1, MIBirthday);
        }
 
        String MIHeight = entity.getMIHeight();
        if (MIHeight != null) {
            stmt.bindString(2, MIHeight);
        }
 
        String MIWeight = entity.getMIWeight();
        if (MIWeight != null) {
            stmt.bindString(3, MIWeight);
        }
 
        String MIAddress = entity.getMIAddress();
        if (MIAddress != null) {
            stmt.bindString(4, MIAddress);
        }
 
        String MIChronicSymptomsJson = entity.getMIChronicSymptomsJson();
        if (MIChronicSymptomsJson != null) {
            stmt.bindString(5, MIChronicSymptomsJson);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MineInfoBean entity) {
        // Same mapping for a raw Android SQLiteStatement; keep both overloads identical when
        // columns change.
        stmt.clearBindings();
 
        String MIBirthday = entity.getMIBirthday();
        if (MIBirthday != null) {
            stmt.bindString(1, MIBirthday);
        }
 
        String MIHeight = entity.getMIHeight();
        if (MIHeight != null) {
            stmt.bindString(2, MIHeight);
        }
 
        String MIWeight = entity.getMIWeight();
        if (MIWeight != null) {
            stmt.bindString(3, MIWeight);
        }
 
        String MIAddress = entity.getMIAddress();
        if (MIAddress != null) {
            stmt.bindString(4, MIAddress);
        }
 
        String MIChronicSymptomsJson = entity.getMIChronicSymptomsJson();
        if (MIChronicSymptomsJson != null) {
            stmt.bindString(5, MIChronicSymptomsJson);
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
    public MineInfoBean readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset+4. With offset 0, birthday is column 0 and the JSON
        // string is column 4. isNull is checked before getString so that NULL columns become null
        // fields.
        MineInfoBean entity = new MineInfoBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // MIBirthday
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // MIHeight
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // MIWeight
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // MIAddress
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // MIChronicSymptomsJson
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MineInfoBean entity, int offset) {
        // Refills an existing object in place with the same offsets, overwriting all five fields,
        // including setting a field to null where its column is NULL.
        entity.setMIBirthday(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMIHeight(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMIWeight(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMIAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMIChronicSymptomsJson(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(MineInfoBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Null for any entity, matching the Void key type.
     */
    @Override
    public Void getKey(MineInfoBean entity) {
        return null;
    }

    /**
     * False for every entity; with getKey returning null, no row of this table carries a key.
     */
    @Override
    public boolean hasKey(MineInfoBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
