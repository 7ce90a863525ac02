/*
 * A static holder only: the private constructor prevents instances, and debugFlags is a public
 * static field that callers set directly.
 */
package com.velnodex.util;

/**
 * Debug switches of the SDK's logging: each bit of debugFlags turns on one kind of extra logging
 * (e.g. 8 for the analytics poller, 0x40 for the analytics parser). Off by default.
 */
public final class YoLog {

	public static int debugFlags = 0;

	private YoLog() {
	}
}
