/*
 * Process-wide singleton tracking whether the offline calls table holds rows and whether a flush
 * is running. checkStoredCalls queries the row count and caches the result, while hasStoredCalls
 * returns the cache without touching the table. FlushOfflineCallsTask rewrites the cache after
 * each flush and clears mStoredFlushInProgress when it ends.
 */
package com.calretro.sdk.internal.analytics.task;

import com.calretro.sdk.internal.data.helper.OfflineCallDataHelper;
import com.calretro.sdk.internal.logging.LogManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class FlushOfflineCallsState {

	private static final String TAG = "FlushOfflineCallsState";

	private static volatile FlushOfflineCallsState sInstance;

	private boolean mStoredCalls = false;
	/**
	 * Atomic because it is read and written across threads; FlushOfflineCallsTask resets it to
	 * false at the end of every run, including runs skipped for lack of network.
	 */
	public AtomicBoolean mStoredFlushInProgress = new AtomicBoolean(false);

	private FlushOfflineCallsState() {
	}

	public static FlushOfflineCallsState getInstance() {
		// Double-checked locking; the volatile field makes a constructed instance visible to other
		// threads before they skip the lock.
		if (sInstance == null) {
			synchronized (FlushOfflineCallsState.class) {
				if (sInstance == null) {
					sInstance = new FlushOfflineCallsState();
				}
			}
		}
		return sInstance;
	}

	public boolean checkStoredCalls() {
		long count = OfflineCallDataHelper.getCount();
		if (count > 0) {
			LogManager.d(TAG, "Offline calls table contains " + count + " rows");
			mStoredCalls = true;
			return true;
		} else {
			LogManager.d(TAG, "Offline calls table is empty");
			mStoredCalls = false;
			return false;
		}
	}

	public boolean hasStoredCalls() {
		return mStoredCalls;
	}

	public void setStoredCalls(boolean value) {
		mStoredCalls = value;
	}

}
