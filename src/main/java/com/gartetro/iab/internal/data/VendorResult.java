/*
 * Parses a vendor list JSON document into this object with Gson, reading booleans with the same
 * lenient rules as StorePreferences.
 */
package com.gartetro.iab.internal.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.Map;

// Classe populada a partir do json
public class VendorResult {
    //lista de vendors
    public Map<String, Vendor> vendors;
    //data de atualização
    public Date lastUpdated;
    public int gvlSpecificationVersion;
    public int vendorListVersion;
    public int tcfPolicyVersion;

    /**
     * The adapter is registered for both Boolean and boolean, so it covers those values anywhere
     * in the parsed tree, including inside each Vendor. No date format is registered, so
     * lastUpdated uses Gson's default Date parsing, and version numbers absent from the JSON stay
     * 0.
     */
    public static VendorResult fromJson(String json) {
        GsonBuilder builder = new GsonBuilder();
        BooleanSerializer booleanSerializer = new BooleanSerializer();
        builder.registerTypeAdapter(Boolean.class, booleanSerializer);
        BooleanSerializer booleanSerializer2 = new BooleanSerializer();
        builder.registerTypeAdapter(Boolean.TYPE, booleanSerializer2);
        return (VendorResult) builder.create().fromJson(json, VendorResult.class);
    }

    public static class BooleanSerializer implements JsonDeserializer<Boolean> {
        private BooleanSerializer() {
        }

        @Override
        public Boolean deserialize(JsonElement el, Type type, JsonDeserializationContext context) throws JsonParseException {
            if (el == null || (el instanceof JsonNull)) {
                return null;
            }
            // A JSON null yields null; otherwise only "true" in any letter case or "1" counts as
            // true.
            return "true".equalsIgnoreCase(el.getAsString()) || "1".equalsIgnoreCase(el.getAsString());
        }
    }

}
