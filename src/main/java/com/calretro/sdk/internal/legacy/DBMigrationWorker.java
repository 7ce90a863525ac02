/*
 * Runs the legacy registry migration once, through a SystemRegistryMigrationWorker built from the
 * stored context and app name, with a log line before and after it; the worker's boolean result is
 * discarded.
 */
package com.calretro.sdk.internal.legacy;

import android.content.Context;

import com.calretro.sdk.internal.logging.LogManager;

public class DBMigrationWorker
{
	private static final String TAG = DBMigrationWorker.class.getSimpleName();

	private Context mContext		= null;
	private String mApp				= null;
	
	public DBMigrationWorker(Context ctx, String app)
	{
		this.mContext	= ctx;
		this.mApp		= app;
	}
	
	public void execute()
	{
		LogManager.i(TAG, "Start migration worker");
		
		//run migration for registry key
		new SystemRegistryMigrationWorker(mContext, mApp).execute();
		
		LogManager.i(TAG, "Migration done");
	}
}
