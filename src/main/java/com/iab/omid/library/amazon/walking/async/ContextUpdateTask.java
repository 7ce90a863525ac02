/*
 * Pushes session JSON to matching a_2 entries only when c_2.f finds it differs from the payload
 * last stored in the callback. doInBackground compares and records the new payload. onPostExecute
 * forwards the string with the timestamp through e.g to each a_2 whose h_2 is in sessionIds, then
 * advances the queue.
 */
package com.iab.omid.library.amazon.walking.async;

import android.text.TextUtils;

import com.iab.omid.library.amazon.adsession.a_2;
import com.iab.omid.library.amazon.internal.c_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public class ContextUpdateTask extends BaseSessionTask {
    @Override
    public final void onPostExecute(String str) {
        // A null result from an unchanged payload, or an empty string, sends nothing.
        if (!TextUtils.isEmpty(str)) {
            c_2 registry = c_2.c;
            if (registry != null) {
                for (Iterator iterator = Collections.unmodifiableCollection(registry.a).iterator(); iterator.hasNext();) {
                    a_2 next = (a_2) iterator.next();
                    if (this.sessionIds.contains(next.h_2)) {
                        next.e.g(this.timestamp, str);
                    }
                }
            }
        }
        super.onPostExecute(str);
    }

    @Override
    public final String doInBackground(Object[] params) {
        JSONObject lastData = this.callback.getJsonData();
        JSONObject data = this.sessionData;
        // Skip the update when the data has not changed
        if (com.iab.omid.library.amazon.utils.c_2.f(data, lastData)) {
            return null;
        }
        // Storing the payload makes it the baseline for the next task's comparison.
        this.callback.setJsonData(data);
        return data.toString();
    }

    public ContextUpdateTask(JsonCallback callback, HashSet sessionIds, JSONObject sessionData, long timestamp) {
        super(callback, sessionIds, sessionData, timestamp);
    }
}
