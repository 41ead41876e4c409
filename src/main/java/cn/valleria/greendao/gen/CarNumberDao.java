/*
 * Maps CarNumber entities to the "CarNumber" SQLite table for greenDAO, with the same create, bind
 * and read structure as the other generated DAOs. The key is the carNumber string, declared TEXT
 * PRIMARY KEY NOT NULL. Because that key is not an integer row id, the row id returned by an
 * insert is ignored, and the entity keeps the key it already had. Fields are written to parameters
 * 1 and 2 and read from cursor offsets 0 and 1, so column order, Properties ordinals and reader
 * order must all agree.
 */
package cn.valleria.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.valleria.gupiaobucang.model.entity.CarNumber;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CarNumber".
*/
public class CarNumberDao extends AbstractDao<CarNumber, String> {

    public static final String TABLENAME = "CarNumber";

    /**
     * Properties of entity CarNumber.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make carNumber the key column; AreaName follows at ordinal
         * 1.
         */
        public final static Property CarNumber = new Property(0, String.class, "carNumber", true, "carNumber");
        public final static Property AreaName = new Property(1, String.class, "areaName", false, "areaName");
    }


    public CarNumberDao(DaoConfig config) {
        super(config);
    }
    
    public CarNumberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL applies to the key: an entity whose carNumber is null leaves parameter 1
        // unbound, the parameter stays NULL, and the insert fails the constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"CarNumber\" (" + //
                "\"carNumber\" TEXT PRIMARY KEY NOT NULL ," + // 0: carNumber
                "\"areaName\" TEXT);"); // 1: areaName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CarNumber\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CarNumber entity) {
        // Clearing first keeps a null areaName from inheriting the previous entity's value on a
        // reused statement.
        stmt.clearBindings();
 
        String carNumber = entity.getCarNumber();
        if (carNumber != null) {
            stmt.bindString(1, carNumber);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(2, areaName);
        }
    }

    /**
     * Platform-statement twin of the overload above; both must bind the same parameters in the
     * same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CarNumber entity) {
        stmt.clearBindings();
 
        String carNumber = entity.getCarNumber();
        if (carNumber != null) {
            stmt.bindString(1, carNumber);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(2, areaName);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read straight from the first column at the offset, as a string, with NULL
        // mapped to null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CarNumber readEntity(Cursor cursor, int offset) {
        // Constructor argument order (carNumber, areaName) must match the column order.
        CarNumber entity = new CarNumber( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // carNumber
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // areaName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CarNumber entity, int offset) {
        // Updates an existing instance instead of allocating one; NULL columns set the fields to
        // null.
        entity.setCarNumber(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAreaName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(CarNumber entity, long rowId) {
        // rowId is ignored because the key is the caller-supplied plate prefix, which the insert
        // does not change.
        return entity.getCarNumber();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CarNumber entity) {
        // A null entity gives a null key; hasKey, by contrast, requires a non-null entity.
        if(entity != null) {
            return entity.getCarNumber();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CarNumber entity) {
        // An entity counts as keyed as soon as carNumber is set, whether or not a row with that
        // key exists yet.
        return entity.getCarNumber() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write changes to already stored entities back to the table.
        return true;
    }
    
}
