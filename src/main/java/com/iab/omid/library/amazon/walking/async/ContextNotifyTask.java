/*
 * Serializes the session JSON on the background thread. On completion it passes the string and
 * timestamp to every registered a_2 whose h_2 is among this task's session ids, then advances the
 * queue.
 */
package com.iab.omid.library.amazon.walking.async;

import com.iab.omid.library.amazon.adsession.a_2;
import com.iab.omid.library.amazon.internal.c_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public class ContextNotifyTask extends BaseSessionTask {
    @Override
    public final void onPostExecute(String str) {
        c_2 registry = c_2.c;
        // With no c_2 instance nothing is notified, but the queue still moves on.
        if (registry != null) {
            for (Iterator iterator = Collections.unmodifiableCollection(registry.a).iterator(); iterator.hasNext();) {
                a_2 next = (a_2) iterator.next();
                if (this.sessionIds.contains(next.h_2)) {
                    next.e.a(this.timestamp, str);
                }
            }
        }
        // This runs after the loop, so the next task starts only once every matching session has
        // been notified.
        super.onPostExecute(str);
    }

    @Override
    public final String doInBackground(Object[] params) {
        return this.sessionData.toString();
    }

    public ContextNotifyTask(JsonCallback callback, HashSet sessionIds, JSONObject sessionData, long timestamp) {
        super(callback, sessionIds, sessionData, timestamp);
    }
}
