package com.velnodex.util;

public class Constant {

	/**
	 * Error codes for failed responses.
	 */
	public enum ResponseErrorCode {
		/**
		 * NONE must stay the default; toNativeCode maps it to 0.
		 */
		NONE, ERR_MALFORMED_URL, ERR_CONNECTION_FAILED, ERR_UNRESOLVABLE_HOST, ERR_READ_TIMEOUT, ERR_READ_STREAM;

		public final int toNativeCode() {
			switch (this) {
			case ERR_MALFORMED_URL:
				return -3;
			case ERR_CONNECTION_FAILED:
			case ERR_UNRESOLVABLE_HOST:
				return -1;
			case ERR_READ_TIMEOUT:
			case ERR_READ_STREAM:
				return -2;
			default:
				return 0;
			}
		}
	}

	/**
	 * Read once at class load; null when the http.agent property is unset.
	 */
	public static final String userAgent;
	static {
		userAgent = System.getProperty("http.agent");
	}
	
	/**
	 * Builds a stack trace and reads the caller's frame (index 1), but keeps none of the values,
	 * so it has no visible effect.
	 */
	/**
	 * Marks a warning at the caller's place; like logCaller, it only looks the place up.
	 */
	public static void logWarning() {
		logCaller();
	}

	public static void logCaller() {
		Throwable t = new Throwable();
		t.fillInStackTrace();
		StackTraceElement[] elements = t.getStackTrace();
		elements[1].getFileName();
		elements[1].getMethodName();
		elements[1].getLineNumber();
	}
	
}
