/*
 * The HTTP transport the calls go through: a response body string goes to the Volley listener, and
 * a failure to the error listener.
 */
package com.calretro.sdk.internal.client;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Sends the analytics calls: GET with parameters in the URL, POST with a JSON body.
 */
public interface Client {

    void get(String url, Response.Listener<String> listener, Response.ErrorListener errorListener);

    void post(String url, JSONObject body, Response.Listener<String> listener, Response.ErrorListener errorListener);
}
