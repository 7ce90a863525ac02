/*
 * Base for the logger policies: ten abstract methods, one pair per level, with and without a
 * Throwable, plus a shared formatString helper that subclasses use to build the text.
 */
package com.calretro.sdk.internal.logging;

/**
 * A log level policy writing to android.util.Log: each subclass decides which levels it writes.
 * Messages are format strings with their arguments.
 */
public abstract class AbstractAndroidLogger {

	public abstract void v(String tag, String msg, Object... args);

	public abstract void v(Throwable tr, String tag, String msg, Object... args);

	public abstract void d(String tag, String msg, Object... args);

	public abstract void d(Throwable tr, String tag, String msg, Object... args);

	public abstract void i(String tag, String msg, Object... args);

	public abstract void i(Throwable tr, String tag, String msg, Object... args);

	public abstract void w(String tag, String msg, Object... args);

	public abstract void w(Throwable tr, String tag, String msg, Object... args);

	public abstract void e(String tag, String msg, Object... args);

	public abstract void e(Throwable tr, String tag, String msg, Object... args);

	/** The message with its arguments put in; the message as is when there are none. */
	protected String formatString(String msg, Object... args) {
		// A null message yields an empty string, so String.format is never passed a null format.
		if (msg == null) {
			return "";
		}
		// Without arguments the message is returned untouched, so a literal percent sign in it
		// cannot make String.format throw.
		if (args == null || args.length == 0) {
			return msg;
		}
		return String.format(msg, args);
	}
}
