/*
 * Clears the callback's stored payload, so the next ContextUpdateTask compares against null; on
 * completion it only advances the queue.
 */
package com.iab.omid.library.amazon.walking.async;

import org.json.JSONObject;

public class NullPayloadTask extends QueuedAsyncTask {
    @Override
    public final String doInBackground(Object[] params) {
        this.callback.setJsonData((JSONObject) null);
        return null;
    }

    public NullPayloadTask(JsonCallback callback) {
        super(callback);
    }
}
