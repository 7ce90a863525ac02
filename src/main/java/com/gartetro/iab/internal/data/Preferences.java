/*
 * Holds the popup's saved preferences as Gson fills them; fromJson never returns null.
 */
package com.gartetro.iab.internal.data;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;

/**
 * The preferences the consent popup saved (purposes chosen and whether consent was given).
 */
public class Preferences {
    public Map<String, Boolean> purposes = new HashMap<>();
    public Boolean consent = false;
    public String timestamp;

    public static Preferences fromJson(String json) {
        try {
            Preferences preferences = new Gson().fromJson(json, Preferences.class);
            // Gson gives null for empty input and a syntax error is caught, so both yield a
            // default instance: no purposes, consent false and no timestamp.
            return preferences != null ? preferences : new Preferences();
        } catch (JsonSyntaxException e) {
            return new Preferences();
        }
    }
}
