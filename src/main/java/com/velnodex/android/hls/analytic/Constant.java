package com.velnodex.android.hls.analytic;

@SuppressWarnings("all")
public class Constant
{
	/**
	 * Looks up the caller's file, method and line; the values are not used.
	 */
	public static void logCaller()
	{
		// Index 1 is the frame of the method that called logCaller.
		StackTraceElement[] elem = new Throwable().fillInStackTrace().getStackTrace();
		elem[1].getFileName();
		elem[1].getMethodName();
		elem[1].getLineNumber();
	}
}
