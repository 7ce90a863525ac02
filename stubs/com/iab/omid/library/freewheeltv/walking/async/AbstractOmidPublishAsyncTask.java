// Stand-in for the IAB Open Measurement SDK partner build (com.iab.omid.library.freewheeltv, not served by
// any registry; the tree holds part of it):
// a task that publishes a state to the given sessions.
package com.iab.omid.library.freewheeltv.walking.async;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class AbstractOmidPublishAsyncTask extends OmidAsyncTask {
    public final HashSet<String> sessionIds;
    public final JSONObject state;
    public final long timestamp;

    @SuppressWarnings("unchecked")
    public AbstractOmidPublishAsyncTask(StateProvider stateProvider, HashSet sessionIds, JSONObject state, long timestamp) {
        super(stateProvider);
        this.sessionIds = new HashSet<String>(sessionIds);
        this.state = state;
        this.timestamp = timestamp;
    }
}
