/*
 * Maps OfflineCall objects to rows of the offline_call table, which stores queued requests per
 * app. Insert, update and delete take or return row ids. getBunch reads one app's rows in id order
 * a page at a time, and getCount counts rows. Each method gets its database from
 * DBHelper.getInstance, so DBHelper.init must have run first.
 */
package com.calretro.sdk.internal.data.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.calretro.sdk.internal.data.DBHelper;
import com.calretro.sdk.internal.data.model.OfflineCall;

import java.util.ArrayList;
import java.util.List;

public class OfflineCallDataHelper {
    /**
     * Holds one row per stored call. The id grows with each insert, so id order matches insertion
     * order.
     */
    public static final String TABLE = "offline_call";

    // Table Column Names
    public static final String KEY_ID = "id";
    public static final String KEY_APP = "app";
    public static final String KEY_TIMESTAMP = "ts";
    public static final String KEY_TYPE = "type";
    public static final String KEY_URL = "url";
    public static final String KEY_BODY = "body";
    /**
     * Defaults to 0 when a row is inserted without this column.
     */
    public static final String KEY_ATTEMPT_COUNT = "attempt_count";

    // SQL Statement to Create Table
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE + " (" +
                    KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    KEY_APP + " TEXT NOT NULL," +
                    KEY_TIMESTAMP + " TEXT NOT NULL," +
                    KEY_TYPE + " TEXT NOT NULL," +
                    KEY_URL + " TEXT NOT NULL," +
                    KEY_BODY + " TEXT," +
                    KEY_ATTEMPT_COUNT + " INTEGER DEFAULT 0" +
            ")";

    /**
     * The object's id is not written, so SQLite assigns a fresh id. The result is that new row id,
     * or -1 if the insert fails.
     */
    public static long insert(final OfflineCall offlineCall) {
        SQLiteDatabase db = DBHelper.getInstance().getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_APP, offlineCall.getApp());
        values.put(KEY_TIMESTAMP, offlineCall.getTimestamp());
        values.put(KEY_TYPE, offlineCall.getType());
        values.put(KEY_URL, offlineCall.getUrl());
        values.put(KEY_BODY, offlineCall.getBody());
        values.put(KEY_ATTEMPT_COUNT, offlineCall.getAttempt());
        return db.insert(TABLE, null, values);
    }

    /**
     * Overwrites every column of the row whose id matches the object's id. Returns the number of
     * rows changed, which is 0 when no row has that id.
     */
    public static long update(final OfflineCall offlineCall) {
        SQLiteDatabase db = DBHelper.getInstance().getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_APP, offlineCall.getApp());
        values.put(KEY_TIMESTAMP, offlineCall.getTimestamp());
        values.put(KEY_TYPE, offlineCall.getType());
        values.put(KEY_URL, offlineCall.getUrl());
        values.put(KEY_BODY, offlineCall.getBody());
        values.put(KEY_ATTEMPT_COUNT, offlineCall.getAttempt());
        return db.update(TABLE, values, KEY_ID + "=?", new String[]{ Long.toString(offlineCall.getId()) });
    }

    /**
     * Pages through one app's rows in ascending id order. SQLite reads the limit string
     * "offset,count", so offset 20 and limit 10 give "20,10", which is the 21st to 30th matching
     * rows.
     */
    public static List<OfflineCall> getBunch(String app, long offset, long limit) {
        List<OfflineCall> offlineCalls = new ArrayList<>();
        SQLiteDatabase db  = DBHelper.getInstance().getReadableDatabase();
        String selection = KEY_APP + "=?";
        String selectionArgs[] = new String[] { app };
        String columns[] = new String[] { KEY_ID, KEY_APP, KEY_TIMESTAMP, KEY_TYPE, KEY_URL, KEY_BODY, KEY_ATTEMPT_COUNT };
        String orderBy = KEY_ID;
        // Zero rows are returned when the offset is at or past the app's row count, and the result
        // is then an empty list.
        String limitStr = Long.toString(offset) + "," + Long.toString(limit);
        Cursor cursor = db.query(TABLE, columns, selection, selectionArgs, null, null, orderBy, limitStr);

        while (cursor.moveToNext()) {
            OfflineCall offlineCall = new OfflineCall();
            offlineCall.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
            offlineCall.setApp(cursor.getString(cursor.getColumnIndex(KEY_APP)));
            // The timestamp and type are stored in TEXT columns and read back through getLong and
            // getInt, which rely on SQLite converting the stored text to numbers.
            offlineCall.setTimestamp(cursor.getLong(cursor.getColumnIndex(KEY_TIMESTAMP)));
            offlineCall.setType(cursor.getInt(cursor.getColumnIndex(KEY_TYPE)));
            offlineCall.setUrl(cursor.getString(cursor.getColumnIndex(KEY_URL)));
            offlineCall.setBody(cursor.getString(cursor.getColumnIndex(KEY_BODY)));
            offlineCall.setAttempt(cursor.getInt(cursor.getColumnIndex(KEY_ATTEMPT_COUNT)));
            offlineCalls.add(offlineCall);
        }

        cursor.close();
        return offlineCalls;
    }

    /**
     * Counts rows for every app, not one app, so the total can exceed what getBunch returns for a
     * single app.
     */
    public static long getCount() {
        SQLiteDatabase db = DBHelper.getInstance().getReadableDatabase();
        return DatabaseUtils.queryNumEntries(db, TABLE);
    }

    /**
     * Returns the number of rows removed: 1 if the id exists, otherwise 0.
     */
    public static int delete(final long id) {
        SQLiteDatabase db = DBHelper.getInstance().getWritableDatabase();
        return db.delete(TABLE, KEY_ID + "=?", new String[] { Long.toString(id) });
    }
}
