/*
 * Maps ColorData objects to and from rows of the ColorData table through greenDAO's AbstractDao,
 * keyed by the integer tabCode column. Column positions are fixed by the Properties ordinals.
 * createTable uses the same order, bindValues binds at ordinal plus one (SQLite parameters start
 * at 1), and readEntity reads at offset plus ordinal. The base class calls bindValues before
 * insert or update and readKey/readEntity when loading. It uses getKey, hasKey and
 * updateKeyAfterInsert to find and cache entities by key.
 */
package cn.valleria.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.valleria.gupiaobucang.model.entity.ColorData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ColorData".
*/
public class ColorDataDao extends AbstractDao<ColorData, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable; renaming one without the
     * others points statements at a table that does not exist.
     */
    public static final String TABLENAME = "ColorData";

    /**
     * Properties of entity ColorData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property is (ordinal, Java type, entity field, primary-key flag, column name); only
         * TabCode is flagged as key, and it is declared Long to match the DAO's key type even
         * though the entity field is an Integer.
         */
        public final static Property TabCode = new Property(0, Long.class, "tabCode", true, "tabCode");
        /**
         * Ordinals run from 0 to 10 without gaps, so Redmin at ordinal 1 is bound at index 2 and
         * read from cursor column offset + 1; adding a property means shifting every later
         * ordinal, bind index and cursor offset together.
         */
        public final static Property Redmin = new Property(1, String.class, "redmin", false, "redmin");
        public final static Property Redmax = new Property(2, String.class, "redmax", false, "redmax");
        public final static Property Gremin = new Property(3, String.class, "gremin", false, "gremin");
        public final static Property Gremax = new Property(4, String.class, "gremax", false, "gremax");
        public final static Property Blumin = new Property(5, String.class, "blumin", false, "blumin");
        public final static Property Blumax = new Property(6, String.class, "blumax", false, "blumax");
        public final static Property Hexmin = new Property(7, String.class, "hexmin", false, "hexmin");
        public final static Property Hexmax = new Property(8, String.class, "hexmax", false, "hexmax");
        public final static Property Generesult = new Property(9, String.class, "generesult", false, "generesult");
        public final static Property Genefontresult = new Property(10, String.class, "genefontresult", false, "genefontresult");
    }


    /**
     * Builds a DAO with no owning session; DaoSession uses the two-argument form below so the DAO
     * is tied to that session.
     */
    public ColorDataDao(DaoConfig config) {
        super(config);
    }
    
    public ColorDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so it does nothing on
        // a database that already has the table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // tabCode is INTEGER PRIMARY KEY, which SQLite treats as an alias of the rowid; every
        // other column is nullable TEXT, matching the null checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"ColorData\" (" + //
                "\"tabCode\" INTEGER PRIMARY KEY ," + // 0: tabCode
                "\"redmin\" TEXT," + // 1: redmin
                "\"redmax\" TEXT," + // 2: redmax
                "\"gremin\" TEXT," + // 3: gremin
                "\"gremax\" TEXT," + // 4: gremax
                "\"blumin\" TEXT," + // 5: blumin
                "\"blumax\" TEXT," + // 6: blumax
                "\"hexmin\" TEXT," + // 7: hexmin
                "\"hexmax\" TEXT," + // 8: hexmax
                "\"generesult\" TEXT," + // 9: generesult
                "\"genefontresult\" TEXT);"); // 10: genefontresult
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table raises an SQLite error; DevOpenHelper
        // passes true so an upgrade does not fail on a table that is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ColorData\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ColorData entity) {
        // greenDAO reuses compiled statements across entities, so after clearBindings any
        // parameter skipped below because its field is null is bound as NULL instead of keeping
        // the previous entity's value.
        stmt.clearBindings();
 
        // The Integer is unboxed and widened to long for bindLong; a null tabCode leaves parameter
        // 1 NULL, which an INTEGER PRIMARY KEY column fills with a new rowid.
        Integer tabCode = entity.getTabCode();
        if (tabCode != null) {
            stmt.bindLong(1, tabCode);
        }
 
        // The remaining fields follow the same pattern: redmin at index 2 through genefontresult
        // at 11, each left NULL when null.
        String redmin = entity.getRedmin();
        if (redmin != null) {
            stmt.bindString(2, redmin);
        }
 
        String redmax = entity.getRedmax();
        if (redmax != null) {
            stmt.bindString(3, redmax);
        }
 
        String gremin = entity.getGremin();
        if (gremin != null) {
            stmt.bindString(4, gremin);
        }
 
        String gremax = entity.getGremax();
        if (gremax != null) {
            stmt.bindString(5, gremax);
        }
 
        String blumin = entity.getBlumin();
        if (blumin != null) {
            stmt.bindString(6, blumin);
        }
 
        String blumax = entity.getBlumax();
        if (blumax != null) {
            stmt.bindString(7, blumax);
        }
 
        String hexmin = entity.getHexmin();
        if (hexmin != null) {
            stmt.bindString(8, hexmin);
        }
 
        String hexmax = entity.getHexmax();
        if (hexmax != null) {
            stmt.bindString(9, hexmax);
        }
 
        String generesult = entity.getGeneresult();
        if (generesult != null) {
            stmt.bindString(10, generesult);
        }
 
        String genefontresult = entity.getGenefontresult();
        if (genefontresult != null) {
            stmt.bindString(11, genefontresult);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for paths that use Android's SQLiteStatement
     * directly; the two overloads must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ColorData entity) {
        stmt.clearBindings();
 
        Integer tabCode = entity.getTabCode();
        if (tabCode != null) {
            stmt.bindLong(1, tabCode);
        }
 
        String redmin = entity.getRedmin();
        if (redmin != null) {
            stmt.bindString(2, redmin);
        }
 
        String redmax = entity.getRedmax();
        if (redmax != null) {
            stmt.bindString(3, redmax);
        }
 
        String gremin = entity.getGremin();
        if (gremin != null) {
            stmt.bindString(4, gremin);
        }
 
        String gremax = entity.getGremax();
        if (gremax != null) {
            stmt.bindString(5, gremax);
        }
 
        String blumin = entity.getBlumin();
        if (blumin != null) {
            stmt.bindString(6, blumin);
        }
 
        String blumax = entity.getBlumax();
        if (blumax != null) {
            stmt.bindString(7, blumax);
        }
 
        String hexmin = entity.getHexmin();
        if (hexmin != null) {
            stmt.bindString(8, hexmin);
        }
 
        String hexmax = entity.getHexmax();
        if (hexmax != null) {
            stmt.bindString(9, hexmax);
        }
 
        String generesult = entity.getGeneresult();
        if (generesult != null) {
            stmt.bindString(10, generesult);
        }
 
        String genefontresult = entity.getGenefontresult();
        if (genefontresult != null) {
            stmt.bindString(11, genefontresult);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first because getLong cannot return null, so a NULL key column comes back
        // as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ColorData readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the row; with offset 3, tabCode
        // comes from column 3 and genefontresult from column 13. tabCode is read with getInt to
        // fit the entity's Integer field.
        ColorData entity = new ColorData( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // tabCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // redmin
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // redmax
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gremin
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // gremax
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // blumin
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // blumax
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // hexmin
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // hexmax
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // generesult
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // genefontresult
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ColorData entity, int offset) {
        // Overwrites every field of an existing instance using the same offsets as the constructor
        // form, including fields whose columns are NULL.
        entity.setTabCode(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setRedmin(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRedmax(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGremin(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGremax(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBlumin(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBlumax(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHexmin(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHexmax(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGeneresult(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGenefontresult(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ColorData entity, long rowId) {
        // Ignores rowId and returns the key the entity already holds.
        return getKey(entity);
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ColorData entity) {
        // getKey accepts null; hasKey below does not and needs a non-null entity. The key is a
        // Long because greenDAO's session cache keeps numeric keys as longs.
        if(entity != null && entity.getTabCode() != null) {
            // longValue widens the Integer, so tabCode 42 becomes key 42L.
            return entity.getTabCode().longValue();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ColorData entity) {
        // True only once tabCode is set.
        return entity.getTabCode() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Constant true, reported to greenDAO's base class.
        return true;
    }
    
}
