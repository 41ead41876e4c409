/*
 * Maps Postcode entities to a "Postcode" SQLite table that declares no primary key, so the DAO's
 * key type is Void. readKey and getKey yield null and hasKey yields false for every entity, so no
 * entity here carries a key to be found or updated by. Six columns are bound to parameters 1 to 6
 * and read from cursor offsets 0 to 5 in the same order as the Properties ordinals. areaId is a
 * primitive long and a NOT NULL column, so unlike the five string fields it is always bound and
 * read without a null check.
 */
package cn.valleria.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.valleria.gupiaobucang.model.entity.Postcode;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "Postcode".
*/
public class PostcodeDao extends AbstractDao<Postcode, Void> {

    public static final String TABLENAME = "Postcode";

    /**
     * Properties of entity Postcode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Postcode has no key property, so every property is declared with primaryKey false.
         */
        public final static Property Postcode = new Property(0, String.class, "postcode", false, "postcode");
        /**
         * Declared with long.class rather than Long.class because the entity holds a primitive,
         * which cannot be null.
         */
        public final static Property AreaId = new Property(1, long.class, "areaId", false, "areaId");
        public final static Property Places = new Property(2, String.class, "places", false, "places");
        public final static Property Province = new Property(3, String.class, "province", false, "province");
        public final static Property City = new Property(4, String.class, "city", false, "city");
        public final static Property Area = new Property(5, String.class, "area", false, "area");
    }


    public PostcodeDao(DaoConfig config) {
        super(config);
    }
    
    public PostcodeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With no PRIMARY KEY column, rows are told apart only by SQLite's internal row id, which
        // this DAO never reads. Identical rows can therefore be stored more than once.
        db.execSQL("CREATE TABLE " + constraint + "\"Postcode\" (" + //
                "\"postcode\" TEXT," + // 0: postcode
                "\"areaId\" INTEGER NOT NULL ," + // 1: areaId
                "\"places\" TEXT," + // 2: places
                "\"province\" TEXT," + // 3: province
                "\"city\" TEXT," + // 4: city
                "\"area\" TEXT);"); // 5: area
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a table that is absent does nothing instead of raising an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Postcode\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Postcode entity) {
        // Clearing first means any null string field leaves its parameter NULL rather than reusing
        // a value from a previous entity.
        stmt.clearBindings();
 
        String postcode = entity.getPostcode();
        if (postcode != null) {
            stmt.bindString(1, postcode);
        }
        // Bound unconditionally, because a primitive long always has a value; this also satisfies
        // the column's NOT NULL constraint.
        stmt.bindLong(2, entity.getAreaId());
 
        String places = entity.getPlaces();
        if (places != null) {
            stmt.bindString(3, places);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(4, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(5, city);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(6, area);
        }
    }

    /**
     * Platform-statement copy of the binding above; parameter numbers 1 to 6 must match the column
     * order in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Postcode entity) {
        stmt.clearBindings();
 
        String postcode = entity.getPostcode();
        if (postcode != null) {
            stmt.bindString(1, postcode);
        }
        stmt.bindLong(2, entity.getAreaId());
 
        String places = entity.getPlaces();
        if (places != null) {
            stmt.bindString(3, places);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(4, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(5, city);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(6, area);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Returns null for every row regardless of the cursor, since Void has no values besides
        // null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Postcode readEntity(Cursor cursor, int offset) {
        // Argument order must follow the column order, postcode through area; areaId is read with
        // getLong directly because the field cannot hold null.
        Postcode entity = new Postcode( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // postcode
            cursor.getLong(offset + 1), // areaId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // places
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // province
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // city
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // area
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Postcode entity, int offset) {
        // Overwrites all six fields of an existing instance; string fields become null where their
        // column is NULL.
        entity.setPostcode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAreaId(cursor.getLong(offset + 1));
        entity.setPlaces(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProvince(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCity(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setArea(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(Postcode entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Postcode entity) {
        // Every entity yields a null key, matching readKey.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Postcode entity) {
        // Postcode has no key column.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
