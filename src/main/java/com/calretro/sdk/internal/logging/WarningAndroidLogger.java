/*
 * Android logger that forwards only warning and error calls to android.util.Log, formatting msg
 * with args through the inherited formatString; verbose, debug and info calls do nothing.
 */
package com.calretro.sdk.internal.logging;

import android.util.Log;

final class WarningAndroidLogger extends AbstractAndroidLogger {
	@Override
	public void v(String tag, String msg, Object... args) {
		// NOP
	}

	@Override
	public void v(Throwable tr, String tag, String msg, Object... args) {
		// NOP
	}

	@Override
	public void d(String tag, String msg, Object... args) {
		// NOP
	}

	@Override
	public void d(Throwable tr, String tag, String msg, Object... args) {
		// NOP
	}

	/**
	 * Info overloads are empty here, the one level where this class differs from
	 * InfoAndroidLogger.
	 */
	@Override
	public void i(String tag, String msg, Object... args) {
		// NOP
	}

	@Override
	public void i(Throwable tr, String tag, String msg, Object... args) {
		// NOP
	}

	/**
	 * Warnings pass only the formatted msg; the Throwable overload adds the stack trace.
	 */
	@Override
	public void w(String tag, String msg, Object... args) {
		Log.w(tag, formatString(msg, args));
	}

	@Override
	public void w(Throwable tr, String tag, String msg, Object... args) {
		Log.w(tag, formatString(msg, args), tr);
	}

	@Override
	public void e(String tag, String msg, Object... args) {
		Log.e(tag, formatString(msg, args));
	}

	@Override
	public void e(Throwable tr, String tag, String msg, Object... args) {
		Log.e(tag, formatString(msg, args), tr);
	}
}
