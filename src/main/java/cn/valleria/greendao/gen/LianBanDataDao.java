/*
 * Maps LianBanData objects to the LianBanData table with greenDAO, keyed by the text column
 * historyLBshareNumber. It has three nullable text columns and two REAL NOT NULL columns backed by
 * primitive doubles. These keep the same order in Properties, createTable, bindValues (index
 * ordinal + 1) and readEntity (offset + ordinal). The key is text and never comes from SQLite's
 * rowid, so the entity must carry it before insert.
 */
package cn.valleria.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.valleria.gupiaobucang.model.entity.LianBanData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LianBanData".
*/
public class LianBanDataDao extends AbstractDao<LianBanData, String> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "LianBanData";

    /**
     * Properties of entity LianBanData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only key flag; the two rate properties use the primitive double type,
         * matching their NOT NULL REAL columns.
         */
        public final static Property HistoryLBshareNumber = new Property(0, String.class, "historyLBshareNumber", true, "historyLBshareNumber");
        public final static Property HistoryLBsharePrice = new Property(1, String.class, "historyLBsharePrice", false, "historyLBsharePrice");
        public final static Property HistoryLBtimes = new Property(2, String.class, "historyLBtimes", false, "historyLBtimes");
        public final static Property HistoryDailyRateValue = new Property(3, double.class, "historyDailyRateValue", false, "historyDailyRateValue");
        public final static Property HistoryFirstDayRateValue = new Property(4, double.class, "historyFirstDayRateValue", false, "historyFirstDayRateValue");
    }


    public LianBanDataDao(DaoConfig config) {
        super(config);
    }
    
    public LianBanDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets repeated calls succeed on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A text primary key is not a rowid alias, and NOT NULL makes SQLite reject a row whose
        // share number is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LianBanData\" (" + //
                "\"historyLBshareNumber\" TEXT PRIMARY KEY NOT NULL ," + // 0: historyLBshareNumber
                "\"historyLBsharePrice\" TEXT," + // 1: historyLBsharePrice
                "\"historyLBtimes\" TEXT," + // 2: historyLBtimes
                "\"historyDailyRateValue\" REAL NOT NULL ," + // 3: historyDailyRateValue
                "\"historyFirstDayRateValue\" REAL NOT NULL );"); // 4: historyFirstDayRateValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LianBanData\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LianBanData entity) {
        // Clearing first means a null text field is sent as NULL instead of the value bound for
        // the previous entity.
        stmt.clearBindings();
 
        String historyLBshareNumber = entity.getHistoryLBshareNumber();
        if (historyLBshareNumber != null) {
            stmt.bindString(1, historyLBshareNumber);
        }
 
        String historyLBsharePrice = entity.getHistoryLBsharePrice();
        if (historyLBsharePrice != null) {
            stmt.bindString(2, historyLBsharePrice);
        }
 
        String historyLBtimes = entity.getHistoryLBtimes();
        if (historyLBtimes != null) {
            stmt.bindString(3, historyLBtimes);
        }
        // The primitive doubles cannot be null, so indexes 4 and 5 are bound unconditionally.
        stmt.bindDouble(4, entity.getHistoryDailyRateValue());
        stmt.bindDouble(5, entity.getHistoryFirstDayRateValue());
    }

    /**
     * Same binding as the overload above, for Android's SQLiteStatement; the two must stay in
     * step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LianBanData entity) {
        stmt.clearBindings();
 
        String historyLBshareNumber = entity.getHistoryLBshareNumber();
        if (historyLBshareNumber != null) {
            stmt.bindString(1, historyLBshareNumber);
        }
 
        String historyLBsharePrice = entity.getHistoryLBsharePrice();
        if (historyLBsharePrice != null) {
            stmt.bindString(2, historyLBsharePrice);
        }
 
        String historyLBtimes = entity.getHistoryLBtimes();
        if (historyLBtimes != null) {
            stmt.bindString(3, historyLBtimes);
        }
        stmt.bindDouble(4, entity.getHistoryDailyRateValue());
        stmt.bindDouble(5, entity.getHistoryFirstDayRateValue());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is text, read with getString; null stands for a NULL column.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LianBanData readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row; with offset 2, the share number
        // is column 2 and the first-day rate column 6. The doubles are read without isNull checks,
        // matching their NOT NULL columns.
        LianBanData entity = new LianBanData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // historyLBshareNumber
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // historyLBsharePrice
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // historyLBtimes
            cursor.getDouble(offset + 3), // historyDailyRateValue
            cursor.getDouble(offset + 4) // historyFirstDayRateValue
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LianBanData entity, int offset) {
        // Overwrites every field of an existing instance from the same offsets as the constructor
        // form.
        entity.setHistoryLBshareNumber(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setHistoryLBsharePrice(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHistoryLBtimes(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHistoryDailyRateValue(cursor.getDouble(offset + 3));
        entity.setHistoryFirstDayRateValue(cursor.getDouble(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(LianBanData entity, long rowId) {
        // rowId is ignored because the key is the share number the entity already holds, not a
        // generated number.
        return entity.getHistoryLBshareNumber();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(LianBanData entity) {
        // A null entity yields null instead of throwing; no conversion is needed since the key
        // type is already String.
        if(entity != null) {
            return entity.getHistoryLBshareNumber();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LianBanData entity) {
        // Unlike getKey, this dereferences the entity without a null check.
        return entity.getHistoryLBshareNumber() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Constant true, reported to greenDAO's base class.
        return true;
    }
    
}
