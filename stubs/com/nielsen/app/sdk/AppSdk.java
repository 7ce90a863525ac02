// Stand-in for the Nielsen App SDK (com.nielsen.app.sdk, not served by any registry): measurement
// calls are accepted and go nowhere.
package com.nielsen.app.sdk;

import android.content.Context;

import org.json.JSONObject;

public class AppSdk {
    private final Context context;
    private final JSONObject appInfo;
    private final IAppNotifier notifier;

    public AppSdk(Context context, JSONObject appInfo, IAppNotifier notifier) {
        this.context = context;
        this.appInfo = appInfo;
        this.notifier = notifier;
    }

    /**
     * Gives a fixed text here, where the Nielsen SDK returns its meter version.
     */
    public static String getMeterVersion() {
        return "standin";
    }

    /**
     * Always true here, whereas the Nielsen SDK reports whether the instance was set up
     * successfully.
     */
    public boolean isValid() {
        return true;
    }

    public void loadMetadata(JSONObject metadata) {
    }

    public void play(JSONObject channelInfo) {
    }

    public void stop() {
    }

    public void end() {
    }

    public void setPlayheadPosition(long position) {
    }

    public void appInForeground(Context context) {
    }

    public void appInBackground(Context context) {
    }

    public String userOptOutURLString() {
        return "";
    }
}
