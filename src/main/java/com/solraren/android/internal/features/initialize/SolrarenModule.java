/*
 * Process-wide holder of the SDK's shared state. It is created once by the synchronized
 * getInstance(Context) and read afterwards through the plain getter. The configuration starts
 * without a project configuration, so the replay endpoint stays null and every feature flag reads
 * false until one is present. The session id is drawn once per instance, so all recordings in one
 * process share it.
 */
package com.solraren.android.internal.features.initialize;

import android.app.Application;
import android.content.Context;

import com.solraren.android.core.features.config.Configuration;
import com.solraren.android.core.features.config.model.JsonConfig;
import com.solraren.android.core.features.preferences.PreferencesStore;
import com.solraren.android.sdk.ActivityTracker;
import com.solraren.android.sdk.LiveActivityProvider;
import com.solraren.android.sdk.SessionReplayProperties;
import com.solraren.android.sdk.TrackerActivityProvider;
import com.solraren.android.sdk.TouchCaptureRegistry;

import java.util.UUID;

/**
 * The SDK's shared state: its preferences and the project configuration. Made once, on the first
 * getInstance(Context); getInstance() gives null before that.
 */
public final class SolrarenModule {
    private static volatile SolrarenModule instance;

    private final PreferencesStore preferencesStore;
    /**
     * Built with null; the getters below check getProjectConfig for null every time instead of
     * assuming it is set.
     */
    private final Configuration configuration = new Configuration(null);

    private final TouchCaptureRegistry captureTouchEvent = new TouchCaptureRegistry();
    /**
     * Random per module instance and not stored here, so a new process gets a new id.
     */
    private final String sessionId = UUID.randomUUID().toString();
    private final LiveActivityProvider liveActivityProvider;

    private SolrarenModule(Context context) {
        preferencesStore = new PreferencesStore(context);
        // ActivityTracker takes an Application. When the context is not one (getApplicationContext
        // returned null and the given context was used), the provider stays null, and callers must
        // check for that.
        liveActivityProvider = context instanceof Application ? new TrackerActivityProvider(new ActivityTracker((Application) context)) : null;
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

    /** The listeners of the touch events captured from the windows. */
    public TouchCaptureRegistry getCaptureTouchEvent() {
        return captureTouchEvent;
    }

    /** The activity in front (null when the SDK was started without the application). */
    public LiveActivityProvider getLiveActivityProvider() {
        return liveActivityProvider;
    }

    /** Where recordings of this session go. */
    public SessionReplayProperties getSessionReplayProperties() {
        JsonConfig.ProjectConfig projectConfig = configuration.getProjectConfig();
        // Built fresh on each call, so an endpoint that arrives after startup is picked up; until
        // then the endpoint is null.
        return new SessionReplayProperties(projectConfig != null ? projectConfig.getEndpoint() : null, sessionId);
    }

    /** True when the project configuration lists the flag. */
    public boolean isFeatureFlagEnabled(String flag) {
        JsonConfig.ProjectConfig projectConfig = configuration.getProjectConfig();
        // False while there is no project configuration, whatever the flag.
        return projectConfig != null && projectConfig.getFeatureFlags().contains(flag);
    }
}
