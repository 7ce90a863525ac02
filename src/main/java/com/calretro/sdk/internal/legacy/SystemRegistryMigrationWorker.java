/*
 * Moves registry entries out of a legacy SQLite file into the current registry store, then deletes
 * that file. execute() lists the app's databases whose names end in SUFFIX, derives an app name
 * from each name's prefix, and hands the first one that exists on disk to doMigration. doMigration
 * reads every key/value row of TB_System, renames the known keys, and upserts them through
 * RegistryKeyDataHelper under that app name. It adds a LAST_YEAR_HIT entry when a day hit was
 * migrated. The context and the fallback app name are fixed at construction.
 */
package com.calretro.sdk.internal.legacy;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calretro.sdk.internal.data.helper.RegistryKeyDataHelper;
import com.calretro.sdk.internal.data.model.RegistryKey;
import com.calretro.sdk.internal.logging.LogManager;
import com.calretro.sdk.internal.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class SystemRegistryMigrationWorker
{
	private static final String TAG = SystemRegistryMigrationWorker.class.getSimpleName();

	private Context mContext		= null;
	private String mApp				= null;
	private final String SUFFIX		= "shinyStatAppAnalytics.3.1.0.db";
	
	private class InternalDBHelper extends SQLiteOpenHelper
	{
		public InternalDBHelper(Context context, String name)
		{
			super(context, name, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db)
		{
			//NOP
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{
			//NOP
		}
	}

	/*
	 * Constructor
	 */
	public SystemRegistryMigrationWorker(Context ctx, String app)
	{
		this.mContext	= ctx;
		this.mApp		= app;
	}
	
	/**
	 * Executes the old system database migration.
	 * 
	 * Migrates at most the first existing legacy database. Always returns True.
	 */
	public boolean execute()
	{
		LogManager.i(TAG, "Start (eventually) system registry migration from legacy databases");
		
		ArrayList<String> dbs = getOldDBNames();
		
		if (dbs.size() > 0)
		{
			for (String dbName : dbs)
			{
				// Strips the suffix, then one more trailing character if at least two remain; for
				// example "foo_" plus SUFFIX gives "foo_", then "foo". A prefix of zero or one
				// character falls back to mApp.
				String appName = dbName.substring(0, dbName.length()-SUFFIX.length());
				
				if (appName.length() > 1)
					appName = appName.substring(0, appName.length()-1);
				else
					appName = mApp;
				
				// Only the first listed name that exists on disk is migrated; returning here
				// leaves any later matches for a later call.
				if (checkDatabase(dbName))
				{
					LogManager.i(TAG, "Found old release database " + dbName);
					doMigration(dbName, appName);
					return true;
				}
			}
		}
		else
		{
			LogManager.i(TAG, "Previous releases databases not found");
			return true;
		}
		
		// Reached when names matched but none of them exists as a file.
		return true;
	}
	
	/**
	 * Looks for a previous release shinyStat's database.
	 */
	private ArrayList<String> getOldDBNames()
	{
		ArrayList<String> dbNames = new ArrayList<String>();
		
		String[] apps = this.mContext.databaseList();
		
		if (apps != null)
		{
			for (int i=0; i<apps.length; i++)
				if (apps[i].endsWith(SUFFIX))
					dbNames.add(apps[i]);
		}
		
		return dbNames;
	}
	
	private boolean checkDatabase(String dbName)
	{
		File dbFile = new File(this.mContext.getDatabasePath(dbName).getPath());
		return dbFile.exists();
	}
	
	private void doMigration(String dbName, String appName)
	{
		LogManager.i(TAG, "Start migration from database " + dbName);
		
		InternalDBHelper dbhelper = new InternalDBHelper(this.mContext, dbName);
		SQLiteDatabase db = dbhelper.getReadableDatabase();
		
		Cursor c = db.query("TB_System", new String[] { "key", "value" }, null, null, null, null, null);
		
		boolean needsToSaveLastDay = false;
		
		while (c.moveToNext())
		{
			RegistryKey key = new RegistryKey();
			String name = null;
			
			String itemKey = c.getString(c.getColumnIndex("key"));
			String itemValue = c.getString(c.getColumnIndex("value"));
			
			LogManager.i(TAG, "TODO Key: " + itemKey + " Value: " + itemValue);
			
			// Keys outside these seven leave name null, so their rows are skipped; the three hit
			// counters are renamed.
			switch (itemKey)
			{
			case "GUID":
				name = "GUID";
				break;
			case "OPT-OUT":
				name = "OPT-OUT";
				break;
			case "CRASH":
				name = "CRASH";
				break;
			case "CRASHTS":
				name = "CRASHTS";
				break;
			case "lastWeekHit":
				name = "LAST_WEEK_HIT";
				break;
			case "lastMonthHit":
				name = "LAST_MONTH_HIT";
				break;
			case "lastDayHit":
				name = "LAST_DAY_HIT";
				/*
				 * Before migrating last day hit we need to ensure that we will store as well
				 * the last year hit.
				 */
				needsToSaveLastDay = true;
				break;
			}
			
			if (name != null)
			{
				key.setKey(name);
				key.setValue(c.getString(c.getColumnIndex("value")));
				key.setApp(appName);
				RegistryKeyDataHelper.upsert(key);
			}
		}
		
		// Close cursor and resources
		c.close();
		// Both are closed before the file is deleted below.
		db.close();

		// Insert last year if doing migration for day
		if (needsToSaveLastDay)
		{
			RegistryKey key = new RegistryKey();
			key.setApp(appName);
			key.setKey("LAST_YEAR_HIT");
			// The year comes from the device clock at migration time, not from the legacy file.
			key.setValue(Integer.toString(Utils.getYear()));
			RegistryKeyDataHelper.upsert(key);
		}
		
		// If deletion fails, the file still ends in SUFFIX, so the next execute() finds and
		// migrates it again, and upsert rewrites the same keys.
		LogManager.i(TAG, "Database " + dbName + " migration done");
		
		// Let's delete the old database
		if (this.mContext.deleteDatabase(dbName) == false)
			LogManager.e(TAG, "Cannot delete old database " + dbName);
		else
			LogManager.i(TAG, "Deleted database " + dbName);
	}
}
