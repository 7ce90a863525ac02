/*
 * Stores string values per app under a key in the "system" table, keeping at most one row for each
 * app and key pair. upsert writes a value, getByKey reads one, getAll reads every app's rows, and
 * deleteByKey removes one. All methods reach the database through DBHelper.getInstance, which
 * requires DBHelper.init to have run first.
 */
package com.calretro.sdk.internal.data.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calretro.sdk.internal.data.DBHelper;
import com.calretro.sdk.internal.data.model.RegistryKey;

import java.util.ArrayList;
import java.util.List;

public class RegistryKeyDataHelper {
    /**
     * The UNIQUE constraint on app and key is what makes upsert replace a row instead of adding a
     * second one.
     */
    public static final String TABLE = "system";

    // Table Column Names
    public static final String KEY_ID = "id";
    public static final String KEY_APP = "app";
    public static final String KEY_KEY = "key";
    /**
     * The only nullable column, so a key can be stored with a null value.
     */
    public static final String KEY_VALUE = "value";

    // SQL Statement to Create Table
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE + " (" +
                    KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    KEY_APP + " TEXT NOT NULL," +
                    KEY_KEY + " TEXT NOT NULL," +
                    KEY_VALUE + " TEXT," +
                    "UNIQUE (" + KEY_APP + "," + KEY_KEY + ")" +
            ")";

    /**
     * On a clash in app and key, CONFLICT_REPLACE deletes the old row and inserts a new one, so
     * the row gets a new id. Returns that id, or -1 on failure.
     */
    public static long upsert(final RegistryKey registryKey) {
        SQLiteDatabase db = DBHelper.getInstance().getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_APP, registryKey.getApp());
        values.put(KEY_KEY, registryKey.getKey());
        values.put(KEY_VALUE, registryKey.getValue());
        return db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Returns null when no row matches. The UNIQUE constraint allows at most one match, so
     * moveToFirst picks that row.
     */
    public static RegistryKey getByKey(String app, String key) {
        SQLiteDatabase db  = DBHelper.getInstance().getReadableDatabase();
        String selection = KEY_APP + "=? AND " + KEY_KEY + "=?";
        String selectionArgs[] = new String[] { app, key };
        String columns[] = new String[] { KEY_ID, KEY_APP, KEY_KEY, KEY_VALUE };
        Cursor cursor = db.query(TABLE, columns, selection, selectionArgs, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            RegistryKey registryKey = new RegistryKey();
            registryKey.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
            registryKey.setApp(cursor.getString(cursor.getColumnIndex(KEY_APP)));
            registryKey.setKey(cursor.getString(cursor.getColumnIndex(KEY_KEY)));
            registryKey.setValue(cursor.getString(cursor.getColumnIndex(KEY_VALUE)));
            cursor.close();
            return registryKey;
        }

        cursor.close();
        return null;
    }

    /**
     * Returns rows from every app in no set order. The list is empty when the table is empty.
     */
    public static List<RegistryKey> getAll() {
        List<RegistryKey> registryKeys = new ArrayList<>();
        SQLiteDatabase db  = DBHelper.getInstance().getReadableDatabase();
        String columns[] = new String[] { KEY_ID, KEY_APP, KEY_KEY, KEY_VALUE };
        Cursor cursor = db.query(TABLE, columns, null, null, null, null, null);

        while (cursor.moveToNext()) {
            RegistryKey registryKey = new RegistryKey();
            registryKey.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
            registryKey.setApp(cursor.getString(cursor.getColumnIndex(KEY_APP)));
            registryKey.setKey(cursor.getString(cursor.getColumnIndex(KEY_KEY)));
            registryKey.setValue(cursor.getString(cursor.getColumnIndex(KEY_VALUE)));
            registryKeys.add(registryKey);
        }

        cursor.close();
        return registryKeys;
    }

    /**
     * Returns the number of rows deleted, which the UNIQUE constraint keeps at 0 or 1.
     */
    public static int deleteByKey(String app, String key) {
        SQLiteDatabase db = DBHelper.getInstance().getWritableDatabase();
        return db.delete(TABLE, KEY_APP + "=? AND " + KEY_KEY + "=?", new String[] {app, key});
    }
}
