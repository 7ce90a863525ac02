/*
 * Immutable pair of strings read back through the getters. The timestamp is kept as the text it
 * was given, not parsed into a time.
 */
package com.calretro.sdk.internal.analytics;

/**
 * A session that did not stop cleanly: its id and start time, as left in the registry.
 */
public class Crash {

    private final String mSessionId;
    private final String mTimestamp;

    public Crash(String sessionId, String timestamp) {
        mSessionId = sessionId;
        mTimestamp = timestamp;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public String getTimestamp() {
        return mTimestamp;
    }
}
