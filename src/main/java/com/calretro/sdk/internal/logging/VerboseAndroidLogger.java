/*
 * Android logger that forwards every level, from verbose to error, to the matching
 * android.util.Log method after formatting msg with args through the inherited formatString.
 */
package com.calretro.sdk.internal.logging;

import android.util.Log;

final class VerboseAndroidLogger extends AbstractAndroidLogger {
	/**
	 * In each Throwable overload the exception is passed as Log's third argument, so its stack
	 * trace is written after the message.
	 */
	@Override
	public void v(String tag, String msg, Object... args) {
		Log.v(tag, formatString(msg, args));
	}

	@Override
	public void v(Throwable tr, String tag, String msg, Object... args) {
		Log.v(tag, formatString(msg, args), tr);
	}

	@Override
	public void d(String tag, String msg, Object... args) {
		Log.d(tag, formatString(msg, args));
	}

	@Override
	public void d(Throwable tr, String tag, String msg, Object... args) {
		Log.d(tag, formatString(msg, args), tr);
	}

	@Override
	public void i(String tag, String msg, Object... args) {
		Log.i(tag, formatString(msg, args));
	}

	@Override
	public void i(Throwable tr, String tag, String msg, Object... args) {
		Log.i(tag, formatString(msg, args), tr);
	}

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
