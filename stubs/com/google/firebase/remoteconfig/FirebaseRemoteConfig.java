// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config is not served).
// The app's settings source. Instead of the Firebase backend, fetch() reads the values from a local
// JSON source that a setting names:
//   - system property "firebase.remoteconfig.source", else
//   - environment variable FIREBASE_REMOTE_CONFIG_SOURCE,
// holding a file path, a file: URL or an http(s): URL (e.g. the local config server). The JSON is
// either a flat object {"key": value, ...}, the fetch answer form {"entries": {...}}, or the
// template form {"parameters": {"key": {"defaultValue": {"value": "..."}}}}. Values that are not
// strings (objects, numbers, booleans) are kept as their JSON text. With no source set, fetch()
// gets no values and getValue() answers the defaults (static defaults when none are set).
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigSharedPrefsClient;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    public static final String SOURCE_PROPERTY = "firebase.remoteconfig.source";
    public static final String SOURCE_ENV = "FIREBASE_REMOTE_CONFIG_SOURCE";

    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0D;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final byte[] DEFAULT_VALUE_FOR_BYTE_ARRAY = new byte[0];
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static FirebaseRemoteConfig instance;

    private final Executor executor = Executors.newSingleThreadExecutor();
    private final ConfigCacheClient fetchedConfigsCache;
    private final ConfigCacheClient activatedConfigsCache;
    private final ConfigCacheClient defaultConfigsCache;
    private final ConfigGetParameterHandler getHandler;
    public final ConfigSharedPrefsClient frcSharedPrefs;

    FirebaseRemoteConfig(Context context) {
        fetchedConfigsCache = new ConfigCacheClient(storage(context, "fetch"));
        activatedConfigsCache = new ConfigCacheClient(storage(context, "activate"));
        defaultConfigsCache = new ConfigCacheClient(storage(context, "defaults"));
        getHandler = new ConfigGetParameterHandler(activatedConfigsCache, defaultConfigsCache);
        SharedPreferences prefs = context == null ? null
                : context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE);
        frcSharedPrefs = new ConfigSharedPrefsClient(prefs);
    }

    private static ConfigStorageClient storage(Context context, String kind) {
        return context == null ? null : new ConfigStorageClient(context, "frc_firebase_" + kind + ".json");
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            Context context = null;
            try {
                context = FirebaseApp.getInstance().getApplicationContext();
            } catch (IllegalStateException notInitialized) {
                // no Firebase app: the values are kept in memory only
            }
            instance = new FirebaseRemoteConfig(context);
        }
        return instance;
    }

    public static FirebaseRemoteConfig getInstance(FirebaseApp app) {
        // The app argument is ignored: every app gets the one shared instance, unlike the library,
        // which keeps one instance per app.
        return getInstance();
    }

    /** Reads the configured source into the fetched container; the app reads it after activate(). */
    public Task<Void> fetch() {
        // Each call reads the source afresh. The minimum fetch interval and fetch timeout stored
        // by setConfigSettingsAsync are never consulted.
        return Tasks.call(executor, () -> {
            JSONObject values = readSource();
            if (values != null) {
                fetchedConfigsCache.put(ConfigContainer.newBuilder()
                        .replaceConfigsWith(values).withFetchTime(new Date()).build());
            }
            return null;
        });
    }

    /**
     * The interval is ignored, as is the one in the settings.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return fetch();
    }

    /** Makes the last fetched values the active ones; true when they replaced other values. */
    public Task<Boolean> activate() {
        return Tasks.call(executor, () -> {
            ConfigContainer fetched = fetchedConfigsCache.get();
            if (fetched == null) {
                return false;
            }
            ConfigContainer active = activatedConfigsCache.get();
            if (active != null && active.getFetchTime().equals(fetched.getFetchTime())) {
                return false;
            }
            activatedConfigsCache.put(fetched);
            return true;
        });
    }

    public Task<Boolean> fetchAndActivate() {
        return fetch().continueWithTask(executor, task -> activate());
    }

    public Task<Void> reset() {
        return Tasks.call(executor, () -> {
            fetchedConfigsCache.clear();
            activatedConfigsCache.clear();
            defaultConfigsCache.clear();
            frcSharedPrefs.clear();
            return null;
        });
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.call(executor, () -> {
            frcSharedPrefs.setConfigSettings(settings.getFetchTimeoutInSeconds(),
                    settings.getMinimumFetchIntervalInSeconds());
            return null;
        });
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        return Tasks.call(executor, () -> {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, Object> entry : defaults.entrySet()) {
                Object value = entry.getValue();
                json.put(entry.getKey(), value instanceof byte[]
                        ? new String((byte[]) value, StandardCharsets.UTF_8) : String.valueOf(value));
            }
            defaultConfigsCache.put(ConfigContainer.newBuilder().replaceConfigsWith(json).build());
            return null;
        });
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        return getHandler.getValue(key);
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }

    public long getLong(String key) {
        return getValue(key).asLong();
    }

    public double getDouble(String key) {
        return getValue(key).asDouble();
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (ConfigCacheClient cache : new ConfigCacheClient[]{defaultConfigsCache, activatedConfigsCache}) {
            ConfigContainer container = cache.get();
            if (container == null) {
                continue;
            }
            Iterator<String> keys = container.getConfigs().keys();
            while (keys.hasNext()) {
                String key = keys.next();
                all.put(key, getValue(key));
            }
        }
        return all;
    }

    /** Where the settings come from: the system property, else the environment variable; null if neither. */
    public static String configuredSource() {
        String source = System.getProperty(SOURCE_PROPERTY);
        if (source == null || source.isEmpty()) {
            source = System.getenv(SOURCE_ENV);
        }
        return source == null || source.isEmpty() ? null : source;
    }

    /** The source's values as a flat key -> string JSON object; null when no source is set. */
    static JSONObject readSource() throws IOException, JSONException {
        String source = configuredSource();
        if (source == null) {
            return null;
        }
        String text;
        if (source.startsWith("http:") || source.startsWith("https:") || source.startsWith("file:")) {
            URLConnection connection = new URL(source).openConnection();
            // Fixed timeouts of 15 and 60 seconds; the fetch timeout from the settings does not
            // apply.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(60000);
            try (InputStream in = connection.getInputStream()) {
                text = readAll(in);
            }
        } else {
            try (InputStream in = new FileInputStream(new File(source))) {
                text = readAll(in);
            }
        }
        return flatten(new JSONObject(text));
    }

    /**
     * An "entries" object is checked before "parameters", and the template form reads only
     * defaultValue, never conditional values. For example, {"parameters": {"a": {"defaultValue":
     * {"value": 1}}, "b": {"defaultValue": {"useInAppDefault": true}}}} gives {"a": "1"}: b has no
     * value and is dropped.
     */
    static JSONObject flatten(JSONObject json) throws JSONException {
        JSONObject entries = json;
        boolean template = false;
        if (json.optJSONObject("entries") != null) {
            entries = json.getJSONObject("entries");
        } else if (json.optJSONObject("parameters") != null) {
            entries = json.getJSONObject("parameters");
            template = true;
        }
        JSONObject flat = new JSONObject();
        Iterator<String> keys = entries.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = entries.get(key);
            if (template && value instanceof JSONObject) {
                JSONObject defaultValue = ((JSONObject) value).optJSONObject("defaultValue");
                if (defaultValue == null || !defaultValue.has("value")) {
                    continue;
                }
                value = defaultValue.get("value");
            }
            // JSON nulls are left out of the flat object rather than kept as the text null.
            if (value == JSONObject.NULL) {
                continue;
            }
            flat.put(key, value.toString());
        }
        return flat;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
