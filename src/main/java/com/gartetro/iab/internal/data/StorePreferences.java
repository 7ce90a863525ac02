/*
 * Holds stored consent preferences and converts them to and from JSON with Gson. fromJson reads
 * booleans leniently through BooleanSerializer, while toJson writes them with Gson's defaults as
 * true or false, which fromJson reads back unchanged.
 */
package com.gartetro.iab.internal.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class StorePreferences {
    public Map<String, Boolean> purposes = null;
    public Map<String, Boolean> uspr = null;
    public String tcfv2 = null;
    public String gac = null;
    public Boolean consent = false;

    /**
     * Gson uses this no-argument constructor when parsing, so fields missing from the JSON keep
     * these empty defaults instead of null; consent starts false from its initializer.
     */
    public StorePreferences(){
        purposes = new HashMap<>();
        uspr = new HashMap<>();
        tcfv2 = "";
        gac = "";
    }

    public static StorePreferences fromJson(String json) {
        GsonBuilder builder = new GsonBuilder();
        BooleanSerializer booleanSerializer = new BooleanSerializer();
        builder.registerTypeAdapter(Boolean.class, booleanSerializer);
        BooleanSerializer booleanSerializer2 = new BooleanSerializer();
        builder.registerTypeAdapter(Boolean.TYPE, booleanSerializer2);
        return (StorePreferences) builder.create().fromJson(json, StorePreferences.class);
    }

    public String toJson() {
        return new GsonBuilder().create().toJson(this, StorePreferences.class);
    }


    public static class BooleanSerializer implements JsonDeserializer<Boolean> {
        private BooleanSerializer() {
        }

        @Override
        public Boolean deserialize(JsonElement el, Type type, JsonDeserializationContext context) throws JsonParseException {
            if (el == null || (el instanceof JsonNull)) {
                return null;
            }
            // Compares the element's string form ignoring case, so true, TRUE and 1 give true,
            // while 0, 2 or yes give false.
            return "true".equalsIgnoreCase(el.getAsString()) || "1".equalsIgnoreCase(el.getAsString());
        }
    }
}
