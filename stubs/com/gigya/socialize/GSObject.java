// Stand-in for the old Gigya Socialize Android SDK (com.gigya.socialize, not served by any registry).
// A JSON object of the API (backed by org.json).
package com.gigya.socialize;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps an org.json JSONObject; the one-argument getters throw GSKeyNotFoundException for a
 * missing key, while the defaulted ones return the default instead. A JSON null reads as null or
 * the default for strings, and getInt with a default ignores values that are not numbers, so a
 * numeric string gives the default.
 */
public class GSObject {
    private final JSONObject json;

    public GSObject() {
        json = new JSONObject();
    }

    public GSObject(String jsonText) throws Exception {
        json = new JSONObject(jsonText);
    }

    GSObject(JSONObject json) {
        this.json = json;
    }

    public void put(String key, Object value) {
        try {
            json.put(key, value instanceof GSObject ? ((GSObject) value).json : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public boolean containsKey(String key) {
        return json.has(key);
    }

    public void remove(String key) {
        json.remove(key);
    }

    private Object require(String key) throws GSKeyNotFoundException {
        Object value = json.opt(key);
        if (value == null) {
            throw new GSKeyNotFoundException("GSObject does not contain a value for key " + key);
        }
        return value;
    }

    public String getString(String key) throws GSKeyNotFoundException {
        Object value = require(key);
        return value == JSONObject.NULL ? null : value.toString();
    }

    public String getString(String key, String defaultValue) {
        Object value = json.opt(key);
        return value == null || value == JSONObject.NULL ? defaultValue : value.toString();
    }

    public boolean getBool(String key) throws GSKeyNotFoundException, java.io.InvalidClassException {
        Object value = require(key);
        if (!(value instanceof Boolean)) {
            throw new java.io.InvalidClassException("Value for key " + key + " is not a boolean");
        }
        return (Boolean) value;
    }

    public boolean getBool(String key, boolean defaultValue) {
        Object value = json.opt(key);
        if (value == null || value == JSONObject.NULL) {
            return defaultValue;
        }
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
    }

    public int getInt(String key) throws GSKeyNotFoundException {
        Object value = require(key);
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString());
    }

    public int getInt(String key, int defaultValue) {
        Object value = json.opt(key);
        if (!(value instanceof Number)) {
            return defaultValue;
        }
        return ((Number) value).intValue();
    }

    public GSObject getObject(String key) throws GSKeyNotFoundException {
        Object value = require(key);
        if (!(value instanceof JSONObject)) {
            throw new GSKeyNotFoundException("Value for key " + key + " is not an object");
        }
        return new GSObject((JSONObject) value);
    }

    public GSObject getObject(String key, GSObject defaultValue) {
        Object value = json.opt(key);
        return value instanceof JSONObject ? new GSObject((JSONObject) value) : defaultValue;
    }

    public String[] getKeys() {
        java.util.List<String> keys = new java.util.ArrayList<>();
        java.util.Iterator<String> it = json.keys();
        while (it.hasNext()) {
            keys.add(it.next());
        }
        return keys.toArray(new String[0]);
    }

    public String toJsonString() {
        return json.toString();
    }

    @Override
    public String toString() {
        return toJsonString();
    }
}
