/*
 * Entry point for the database. It creates or drops the five tables through each DAO's static
 * methods and registers every DAO class so a DaoConfig exists for each. It hands those configs to
 * new DaoSession objects. The open helpers create the tables when Android first creates the
 * database file, and DevOpenHelper rebuilds them when the stored version is older than
 * SCHEMA_VERSION.
 */
package cn.valleria.greendao.gen;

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
     * on existing databases, which in DevOpenHelper deletes all stored rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ColorDataDao.createTable(db, ifNotExists);
        LianBanDataDao.createTable(db, ifNotExists);
        AreaDao.createTable(db, ifNotExists);
        CarNumberDao.createTable(db, ifNotExists);
        PostcodeDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ColorDataDao.dropTable(db, ifExists);
        LianBanDataDao.dropTable(db, ifExists);
        AreaDao.dropTable(db, ifExists);
        CarNumberDao.dropTable(db, ifExists);
        PostcodeDao.dropTable(db, ifExists);
    }

    /** Opens a writable database through a DevOpenHelper and returns a new session on it. */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, running onCreate or onUpgrade first when
        // needed.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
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
            // false is enough because onCreate only runs on a new, empty database.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade. */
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
            // All rows are lost: tables are dropped with IF EXISTS so missing ones are skipped,
            // then recreated empty by onCreate.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds the DaoConfig that DaoSession looks up by DAO class; a DAO left
        // out here makes that lookup return null and the session constructor fail.
        registerDaoClass(ColorDataDao.class);
        registerDaoClass(LianBanDataDao.class);
        registerDaoClass(AreaDao.class);
        registerDaoClass(CarNumberDao.class);
        registerDaoClass(PostcodeDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope makes each session cache loaded entities by key and return the same
        // instance for repeated loads.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
