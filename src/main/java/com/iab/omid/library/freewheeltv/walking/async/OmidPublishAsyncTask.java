/*
 * Publishes a captured state JSON to the ad sessions whose ids are in the task's id set, and skips
 * publishing when the state equals the provider's previous state. doInBackground does the
 * comparison; when the state differs, it records the state and returns its string. onPostExecute
 * then pushes that string, with the task timestamp, to each matching session in the registry
 * before handing off to the superclass.
 */
package com.iab.omid.library.freewheeltv.walking.async;

import android.text.TextUtils;

import com.iab.omid.library.freewheeltv.adsession.AdSessionInternal;
import com.iab.omid.library.freewheeltv.internal.AdSessionRegistry;
import com.iab.omid.library.freewheeltv.utils.OmidJSONUtil;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public class OmidPublishAsyncTask extends AbstractOmidPublishAsyncTask {
    public OmidPublishAsyncTask(OmidAsyncTask.StateProvider stateProvider, HashSet hashSet, JSONObject jSONObject, long j) {
        super(stateProvider, hashSet, jSONObject, j);
    }

    @Override
    public final void onPostExecute(String str) {
        // A null result from doInBackground means the state is unchanged, so no session is
        // notified.
        if (!TextUtils.isEmpty(str)) {
            AdSessionRegistry instance = AdSessionRegistry.instance;
            if (instance != null) {
                for (Iterator iterator = Collections.unmodifiableCollection(instance.adSessions).iterator(); iterator.hasNext();) {
                    AdSessionInternal adSessionInternal = (AdSessionInternal) iterator.next();
                    if (this.sessionIds.contains(adSessionInternal.adSessionId)) {
                        adSessionInternal.adSessionStatePublisher.publishState(this.timestamp, str);
                    }
                }
            }
        }
        super.onPostExecute(str);
    }

    @Override
    public final String doInBackground(Object[] objArr) {
        StateProvider stateProvider = this.stateProvider;
        JSONObject jSONObject = this.state;
        if (OmidJSONUtil.isEqual(jSONObject, stateProvider.getPreviousState())) {
            return null;
        }
        // Recording the state here makes the next task with equal content return null.
        stateProvider.setPreviousState(jSONObject);
        return jSONObject.toString();
    }
}
