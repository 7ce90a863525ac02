package com.solraren.android.internal.features.initialize;

import android.content.Context;

import com.solraren.android.core.features.config.Configuration;
import com.solraren.android.core.features.config.model.JsonConfig;
import com.solraren.android.core.features.preferences.PreferencesStore;

/**
 * The SDK's shared state: its preferences and the project configuration. Made once, on the first
 * getInstance(Context); getInstance() gives null before that.
 */
public final class SolrarenModule {
    private static volatile SolrarenModule instance;

    private final PreferencesStore preferencesStore;
    private final Configuration configuration = new Configuration(null);

    private SolrarenModule(Context context) {
        preferencesStore = new PreferencesStore(context);
    }

    public static SolrarenModule getInstance() {
        return instance;
    }

    public static synchronized SolrarenModule getInstance(Context context) {
        if (instance == null) {
            instance = new SolrarenModule(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public PreferencesStore getPreferencesStore() {
        return preferencesStore;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    /** True when the project configuration lists the flag. */
    public boolean isFeatureFlagEnabled(String flag) {
        JsonConfig.ProjectConfig projectConfig = configuration.getProjectConfig();
        return projectConfig != null && projectConfig.getFeatureFlags().contains(flag);
    }
}
