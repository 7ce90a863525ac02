/*
 * Static front for all SDK logging: every method forwards its arguments unchanged to the one
 * logger held in sLogger, so swapping that logger changes the level policy for the whole process.
 */
package com.calretro.sdk.internal.logging;

/**
 * The SDK's log: hands each message to the current logger (warnings and errors only until
 * setLogger changes it).
 */
public final class LogManager {

	/**
	 * Volatile, so a logger set on one thread is seen by logging calls on every other thread.
	 */
	private static volatile AbstractAndroidLogger sLogger = Loggers.warningLogger();

	private LogManager() {
	}

	public static void setLogger(AbstractAndroidLogger logger) {
		// A null logger is ignored, which keeps sLogger non-null so the forwarding methods never
		// dereference null.
		if (logger != null) {
			sLogger = logger;
		}
	}

	public static void v(String tag, String msg, Object... args) {
		sLogger.v(tag, msg, args);
	}

	public static void v(Throwable tr, String tag, String msg, Object... args) {
		sLogger.v(tr, tag, msg, args);
	}

	public static void d(String tag, String msg, Object... args) {
		sLogger.d(tag, msg, args);
	}

	public static void d(Throwable tr, String tag, String msg, Object... args) {
		sLogger.d(tr, tag, msg, args);
	}

	public static void i(String tag, String msg, Object... args) {
		sLogger.i(tag, msg, args);
	}

	public static void i(Throwable tr, String tag, String msg, Object... args) {
		sLogger.i(tr, tag, msg, args);
	}

	public static void w(String tag, String msg, Object... args) {
		sLogger.w(tag, msg, args);
	}

	public static void w(Throwable tr, String tag, String msg, Object... args) {
		sLogger.w(tr, tag, msg, args);
	}

	public static void e(String tag, String msg, Object... args) {
		sLogger.e(tag, msg, args);
	}

	public static void e(Throwable tr, String tag, String msg, Object... args) {
		sLogger.e(tr, tag, msg, args);
	}
}
