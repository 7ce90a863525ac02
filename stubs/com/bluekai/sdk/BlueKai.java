// Stand-in for the BlueKai SDK (com.bluekai.sdk, not served by any registry): data put is accepted and
// goes nowhere (the listener hears "not posted").
package com.bluekai.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.bluekai.sdk.listeners.DataPostedListener;

import java.util.Map;

/**
 * Only one instance is ever made, and each getInstance call replaces its listener with the one
 * passed in. resume does nothing, the opt-in flag is stored but never read, and putAll ignores the
 * map it is given.
 */
public class BlueKai {
    private static BlueKai instance;

    private DataPostedListener listener;
    private boolean optIn;

    private BlueKai() {
    }

    public static synchronized BlueKai getInstance(Activity activity, Context context, boolean devMode, boolean httpsEnabled,
                                                   String siteId, String appVersion, DataPostedListener listener,
                                                   Handler handler, boolean useWebView) {
        if (instance == null) {
            instance = new BlueKai();
        }
        instance.listener = listener;
        return instance;
    }

    public void resume() {
    }

    public void setOptInPreference(boolean optIn) {
        this.optIn = optIn;
    }

    public void setDataPostedListener(DataPostedListener listener) {
        this.listener = listener;
    }

    public void putAll(Map<String, String> data) {
        if (listener != null) {
            listener.onDataPosted(false, "no BlueKai server");
        }
    }
}
