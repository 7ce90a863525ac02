// Stand-in for the Gigya Android SDK v4+ (com.gigya.android.sdk, not served by any registry).
// An API answer (JSON), read with Gson.
package com.gigya.android.sdk.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Parses the answer's JSON, falling back to an empty object when the top level is not an object,
 * and reads fields from it with Gson; a missing errorCode reads 0, statusCode 200.
 */
public class GigyaApiResponse {
    private static final Gson GSON = new Gson();
    private final String json;
    private final JsonObject object;

    public GigyaApiResponse(String json) {
        this.json = json;
        JsonElement element = JsonParser.parseString(json);
        this.object = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    public int getErrorCode() {
        return object.has("errorCode") ? object.get("errorCode").getAsInt() : 0;
    }

    public int getStatusCode() {
        return object.has("statusCode") ? object.get("statusCode").getAsInt() : 200;
    }

    public String getErrorDetails() {
        return object.has("errorDetails") ? object.get("errorDetails").getAsString() : null;
    }

    public String getCallId() {
        return object.has("callId") ? object.get("callId").getAsString() : null;
    }

    /** The value under key (a dotted path reaches into objects), as clazz; null when absent. */
    public <V> V getField(String key, Class<V> clazz) {
        JsonElement element = object;
        for (String part : key.split("\\.")) {
            if (element == null || !element.isJsonObject() || !element.getAsJsonObject().has(part)) {
                return null;
            }
            element = element.getAsJsonObject().get(part);
        }
        return element == null || element.isJsonNull() ? null : GSON.fromJson(element, clazz);
    }

    public <V> V parseTo(Class<V> clazz) {
        return GSON.fromJson(object, clazz);
    }

    public Map<String, Object> asMap() {
        return GSON.fromJson(object, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    public String asJson() {
        return json;
    }
}
