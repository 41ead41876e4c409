/*
 * Serves the app's identity.db through SQLiteAssetHelper, and replaces an installed copy whose
 * stored version is below 5 before handing it out. getWritableDatabase first probes the file
 * read-only. When the file is outdated, it is moved aside or removed so the parent helper lays
 * down a fresh copy, and the old file is then deleted. When no file can be opened or the file is
 * current, the parent's normal path runs.
 */
package cn.valleria.gupiaobucang.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.Nullable;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.io.File;

public class IdentityDatabaseHelper extends SQLiteAssetHelper {
    private static final int DATABASE_VERSION = 5;
    private static final String DATABASE_NAME = "identity.db";

    private Context context;
    public IdentityDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase(){
        SQLiteDatabase database = copyDataFromLegacyIdentityDbIfNeeded();
        if (database == null) database = super.getWritableDatabase();
        return database;
    }

    @Nullable
    private SQLiteDatabase copyDataFromLegacyIdentityDbIfNeeded() {
        SQLiteDatabase db = null;
        File file = null;
        String dbPath = context.getDatabasePath(DATABASE_NAME).getPath();
        try{
            // Opened read-only and closed in finally, so the version check leaves no handle open
            // before the file is renamed.
            db = SQLiteDatabase.openDatabase(dbPath,null,SQLiteDatabase.OPEN_READONLY);
            if (db.getVersion() < DATABASE_VERSION){
                file = new File(dbPath);
            }
        }catch (SQLiteCantOpenDatabaseException o_O) {
            file = null;
        }finally {
           if (db != null) db.close();
        }

        SQLiteDatabase database = null;
        if (file != null){
            // Move the outdated db aside so the asset helper installs the new one
            String tmpName = "identity_tmp.db";
            boolean success = file.renameTo(new File(file.getParentFile(),tmpName));
            if (success){
                database = super.getWritableDatabase();
            }else{
                // When the rename fails, the outdated file itself is deleted and null is returned,
                // so getWritableDatabase falls back to the parent's call.
                tmpName = DATABASE_NAME;
            }
            Log.d("database","rename to tmp db file=" + success);
            success = context.deleteDatabase(tmpName);
            Log.d("database","delete old version db file=" + success);
        }
        return database;
    }
}
