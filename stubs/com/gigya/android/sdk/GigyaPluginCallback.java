// Stand-in for the Gigya Android SDK v4+ (com.gigya.android.sdk, not served by any registry).
// What a screen-set reports.
package com.gigya.android.sdk;

import com.gigya.android.sdk.ui.plugin.GigyaPluginEvent;

public class GigyaPluginCallback<T> {
    public void onAfterScreenLoad(GigyaPluginEvent event) {
    }

    public void onCanceled() {
    }

    public void onConnectionAdded() {
    }

    public void onConnectionRemoved() {
    }

    public void onError(GigyaPluginEvent event) {
    }

    public void onHide(GigyaPluginEvent event, String reason) {
    }

    public void onLogin(T accountObj) {
    }

    public void onLogout() {
    }
}
