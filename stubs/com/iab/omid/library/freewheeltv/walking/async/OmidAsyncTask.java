// Stand-in for the IAB Open Measurement SDK partner build (com.iab.omid.library.freewheeltv, not served by
// any registry; the tree holds part of it):
// a background task of the tree walker, holding the state it compares with.
package com.iab.omid.library.freewheeltv.walking.async;

import android.os.AsyncTask;

import org.json.JSONObject;

public abstract class OmidAsyncTask extends AsyncTask<Object, Void, String> {
    public final StateProvider stateProvider;

    public OmidAsyncTask(StateProvider stateProvider) {
        this.stateProvider = stateProvider;
    }

    @Override
    public void onPostExecute(String result) {
    }

    public interface StateProvider {
        JSONObject getPreviousState();

        void setPreviousState(JSONObject state);
    }
}
