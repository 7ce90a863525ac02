/*
 * Turns an Endpoint and a map of query parameters into one URL string. The protocol picks the
 * scheme prefix, and the server and script are joined by a slash. Every parameter value is
 * percent-encoded and appended after a question mark.
 */
package com.calretro.sdk.internal.client;

import android.net.Uri;
import android.text.TextUtils;

import com.calretro.sdk.internal.exception.client.ClientException;
import com.calretro.sdk.internal.exception.client.UnknownProtocolException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UrlBuilder {

    private static final String HTTPS_PREFIX = "https://";
    private static final String HTTP_PREFIX = "http://";

    private UrlBuilder() {
    }

    public static String build(final Endpoint endpoint, HashMap<String, String> params) throws ClientException {
        String url = "";

        // Build the URL scheme prefix based on specified protocol.
        switch (endpoint.getProtocol()) {
            case HTTP:
                url += HTTP_PREFIX;
                break;
            case HTTPS:
                url += HTTPS_PREFIX;
                break;
            case LEGACY:
                // No scheme prefix for legacy endpoints.
                break;
            default:
                throw new UnknownProtocolException();
        }

        url += endpoint.getServer();
        url += "/";
        url += endpoint.getScript();
        // The question mark is added even when params is empty, so the URL then ends in "?".
        url += "?";

        // Build the query string for API call.
        List<String> kvList = new ArrayList<>();
        for (Map.Entry<String, String> param : params.entrySet()) {
            String kv = param.getKey() + "=" + Uri.encode(param.getValue());
            kvList.add(kv);
        }

        url += TextUtils.join("&", kvList);
        return url;
    }
}
