/*
 * Base for queued AsyncTasks that share a JsonCallback holding the last payload; on completion
 * each task hands control back to its AsyncTaskQueue.
 */
package com.iab.omid.library.amazon.walking.async;

import android.os.AsyncTask;

import org.json.JSONObject;

public abstract class QueuedAsyncTask extends AsyncTask<Object, Void, String> {
    public final JsonCallback callback;
    public AsyncTaskQueue queue;

    @Override
    public void onPostExecute(String str) {
        AsyncTaskQueue asyncTaskQueue = this.queue;
        // A task with no queue runs alone and starts nothing after it.
        if (asyncTaskQueue != null) {
            asyncTaskQueue.currentTask = null;
            asyncTaskQueue.runNext();
        }
    }

    public interface JsonCallback {
        JSONObject getJsonData();

        void setJsonData(JSONObject data);
    }

    public interface TaskCompletionListener {
    }

    public QueuedAsyncTask(JsonCallback callback) {
        this.callback = callback;
    }
}
