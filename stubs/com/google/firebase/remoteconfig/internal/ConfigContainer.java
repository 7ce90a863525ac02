// Stand-in for com.google.firebase.remoteconfig.internal.ConfigContainer (firebase-config is not
// served): one set of settings (key -> string value) with its fetch time, as JSON.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public class ConfigContainer {
    static final String CONFIGS_KEY = "configs_key";
    static final String FETCH_TIME_KEY = "fetch_time_key";

    /** The whole container as JSON: {"configs_key": {...}, "fetch_time_key": millis}. */
    public final JSONObject containerJson;
    private final JSONObject configsJson;
    private final Date fetchTime;

    private ConfigContainer(JSONObject configsJson, Date fetchTime) throws JSONException {
        this.configsJson = configsJson;
        this.fetchTime = fetchTime;
        // Holds only the settings and the fetch time; the Firebase container also keeps A/B test
        // experiments and other metadata.
        containerJson = new JSONObject();
        containerJson.put(CONFIGS_KEY, configsJson);
        containerJson.put(FETCH_TIME_KEY, fetchTime.getTime());
    }

    public static ConfigContainer copyOf(JSONObject containerJson) throws JSONException {
        return new ConfigContainer(containerJson.getJSONObject(CONFIGS_KEY),
                new Date(containerJson.getLong(FETCH_TIME_KEY)));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public JSONObject getConfigs() {
        return configsJson;
    }

    public Date getFetchTime() {
        return fetchTime;
    }

    @Override
    public String toString() {
        return containerJson.toString();
    }

    public static class Builder {
        private JSONObject configs = new JSONObject();
        private Date fetchTime = new Date(0L);

        public Builder replaceConfigsWith(JSONObject configs) {
            try {
                this.configs = new JSONObject(configs.toString());
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return this;
        }

        public Builder withFetchTime(Date fetchTime) {
            this.fetchTime = fetchTime;
            return this;
        }

        public ConfigContainer build() throws JSONException {
            return new ConfigContainer(configs, fetchTime);
        }
    }
}
