/*
 * Factory for the three level policies; each call returns a new instance, so LogManager's default
 * is a fresh warning logger.
 */
package com.calretro.sdk.internal.logging;

/**
 * The log level policies: verbose (debug builds), info, and warning (the default).
 */
public final class Loggers {

	private Loggers() {
	}

	public static AbstractAndroidLogger verboseLogger() {
		return new VerboseAndroidLogger();
	}

	public static AbstractAndroidLogger infoLogger() {
		return new InfoAndroidLogger();
	}

	public static AbstractAndroidLogger warningLogger() {
		return new WarningAndroidLogger();
	}
}
