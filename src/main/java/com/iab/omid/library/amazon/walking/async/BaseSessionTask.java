/*
 * Holds the state shared by session tasks: the target session ids, the JSON payload and the
 * timestamp passed on to listeners.
 */
package com.iab.omid.library.amazon.walking.async;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class BaseSessionTask extends QueuedAsyncTask {
    public final HashSet sessionIds;
    public final JSONObject sessionData;
    public final long timestamp;

    public BaseSessionTask(JsonCallback callback, HashSet sessionIds, JSONObject sessionData, long timestamp) {
        super(callback);
        // Copying the set keeps later changes made by the caller out of this task.
        this.sessionIds = new HashSet(sessionIds);
        this.sessionData = sessionData;
        this.timestamp = timestamp;
    }
}
