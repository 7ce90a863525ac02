// Stand-in for com.google.androidbrowserhelper.trusted.QualityEnforcer (androidbrowserhelper 2.2+; the
// served 2.0.0 lacks it): a Custom Tabs callback that logs the browser's quality-criteria warnings for
// a Trusted Web Activity.
package com.google.androidbrowserhelper.trusted;

import android.os.Bundle;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsCallback;

public class QualityEnforcer extends CustomTabsCallback {
    static final String CRASH = "quality_enforcement.crash";
    static final String KEY_CRASH_REASON = "crash_reason";

    @Override
    public void extraCallback(String callbackName, Bundle args) {
        if (CRASH.equals(callbackName) && args != null) {
            Log.w("QualityEnforcer", String.valueOf(args.getString(KEY_CRASH_REASON)));
        }
    }
}
