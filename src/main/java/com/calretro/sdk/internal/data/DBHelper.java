/*
 * Owns the single SQLite helper for the SDK database, which holds the registry-key and
 * offline-call tables. init must run before getInstance, or getInstance throws. When the database
 * file did not exist before init, init also starts a data migration worker. onCreate creates both
 * tables through the helper classes' CREATE_TABLE statements. onUpgrade and onOpen change nothing.
 */
package com.calretro.sdk.internal.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calretro.sdk.internal.data.helper.OfflineCallDataHelper;
import com.calretro.sdk.internal.data.helper.RegistryKeyDataHelper;
import com.calretro.sdk.internal.legacy.DBMigrationWorker;
import com.calretro.sdk.internal.logging.LogManager;

import java.io.File;

public class DBHelper extends SQLiteOpenHelper {

    private static final String TAG = "DBHelper";

    private static final String DATABASE_NAME = "shiny_sdk.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which only logs, so no schema change
     * would be applied.
     */
    private static final int DATABASE_VERSION = 1;

    private static volatile DBHelper sInstance = null;

    private DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The file check runs before the helper exists and before any database is opened, because the
     * helper creates the file only when it is first opened. Migration therefore runs only when no
     * database file was present at init time, and it runs again on a later init if the file is
     * still missing.
     */
    public static synchronized void init(Context context, final String vendorId) {
        // Check if there a database already and so if we need to create new tables and plough there some content from older version SDK
        final File dbFile = context.getDatabasePath(DATABASE_NAME);
        final boolean dbFileAlreadyExists = dbFile.exists();

        if (sInstance == null) {
            sInstance = new DBHelper(context);
        }

        if (!dbFileAlreadyExists)
            sInstance.doMigration(context, vendorId);
    }

    /**
     * Throws IllegalStateException until init has assigned the instance.
     */
    public static DBHelper getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException(DBHelper.class.getSimpleName() +
                " is not initialized, call init(...) method first.");
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LogManager.i(TAG, "Create database");

        // create tables
        db.execSQL(RegistryKeyDataHelper.CREATE_TABLE);
        db.execSQL(OfflineCallDataHelper.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogManager.i(TAG, "SQLiteDatabase.onUpgrade(" + oldVersion + " -> "  + " " + newVersion + ")");
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
    }

    /**
     * Any exception from the worker is logged and swallowed, so a failed migration never stops
     * init from finishing.
     */
    private void doMigration(Context context, final String vendorId) {
        LogManager.i(TAG, "ShinySDK database created from scratch: execute the eventually data migration from older library release");
        try {
            new DBMigrationWorker(context, vendorId).execute();
        } catch (Exception e) {
            LogManager.e(e, TAG, "Error in DBMigrationWorker");
        }
    }
}
