/*
 * Per-app key-value store over RegistryKeyDataHelper: set builds a RegistryKey from the app name,
 * key and value and upserts it, so setting an existing key replaces its value. get looks the entry
 * up by app and key and returns its value, or null when none exists. The constants are the key
 * names used for GUID, opt-out, crash and last hit data.
 */
package com.calretro.sdk.internal.analytics;

import com.calretro.sdk.internal.data.helper.RegistryKeyDataHelper;
import com.calretro.sdk.internal.data.model.RegistryKey;

/**
 * SystemRegistry related to analytics
 */
public class SystemRegistry {

    public static final String GUID = "GUID";

    public static final String OPT_OUT = "OPT-OUT";

    public static final String CRASH = "CRASH";

    public static final String CRASH_TS = "CRASHTS";

    public static final String LAST_DAY_HIT = "LAST_DAY_HIT";

    public static final String LAST_WEEK_HIT = "LAST_WEEK_HIT";

    public static final String LAST_MONTH_HIT = "LAST_MONTH_HIT";

    public static final String LAST_YEAR_HIT = "LAST_YEAR_HIT";

    private String mApp;

    public SystemRegistry(String app) {
        this.mApp = app;
    }

    public void set(String key, String value) {
        RegistryKey registryKey = new RegistryKey();
        registryKey.setApp(this.mApp);
        registryKey.setKey(key);
        registryKey.setValue(value);
        RegistryKeyDataHelper.upsert(registryKey);
    }

    public String get(String key) {
        RegistryKey registryKey = RegistryKeyDataHelper.getByKey(this.mApp, key);
        // A missing entry and an entry whose stored value is null both reach the caller as null.
        if (registryKey != null) {
            return registryKey.getValue();
        } else {
            return null;
        }
    }

}
