// Stand-in for com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler (firebase-config
// is not served): reads a value from the active container, else the defaults, else the static
// default; tells listeners which active value was read.
package com.google.firebase.remoteconfig.internal;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BiConsumer;

public class ConfigGetParameterHandler {
    public static final Charset FRC_BYTE_ARRAY_ENCODING = StandardCharsets.UTF_8;

    private final ConfigCacheClient activatedConfigsCache;
    private final ConfigCacheClient defaultConfigsCache;
    private final Set<BiConsumer<String, ConfigContainer>> listeners = new HashSet<>();

    public ConfigGetParameterHandler(ConfigCacheClient activatedConfigsCache, ConfigCacheClient defaultConfigsCache) {
        this.activatedConfigsCache = activatedConfigsCache;
        this.defaultConfigsCache = defaultConfigsCache;
    }

    public void addListener(BiConsumer<String, ConfigContainer> listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        ConfigContainer active = activatedConfigsCache.get();
        String activeValue = stringOf(active, key);
        if (activeValue != null) {
            synchronized (listeners) {
                for (BiConsumer<String, ConfigContainer> listener : listeners) {
                    // Calls each listener on the calling thread while holding the lock, where
                    // Firebase hands each call to an executor.
                    listener.accept(key, active);
                }
            }
            return new FirebaseRemoteConfigValueImpl(activeValue, FirebaseRemoteConfig.VALUE_SOURCE_REMOTE);
        }
        String defaultValue = stringOf(defaultConfigsCache.get(), key);
        if (defaultValue != null) {
            return new FirebaseRemoteConfigValueImpl(defaultValue, FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT);
        }
        return new FirebaseRemoteConfigValueImpl(FirebaseRemoteConfig.DEFAULT_VALUE_FOR_STRING,
                FirebaseRemoteConfig.VALUE_SOURCE_STATIC);
    }

    private static String stringOf(ConfigContainer container, String key) {
        if (container == null || !container.getConfigs().has(key)) {
            return null;
        }
        Object value = container.getConfigs().opt(key);
        return value == null || value == org.json.JSONObject.NULL ? null : value.toString();
    }
}
