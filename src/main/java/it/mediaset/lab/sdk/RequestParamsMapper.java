/*
 * A stateless Rx Function meant for map over observeKitsReady's result. apply returns a new
 * HashMap holding the same entries, so a caller can add kit-specific keys without altering the map
 * other subscribers received.
 */
package it.mediaset.lab.sdk;

import android.content.Context;

import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the value {@link RTILabSDK#observeKitsReady(Context)} emits to the request parameters a
 * kit sends to its web pages and backends. That value already carries them (device id, app name
 * and version, SDK version, platform, OS version), so the mapper hands on a copy the caller may
 * extend.
 */
public final class RequestParamsMapper implements Function<Map<String, Object>, Map<String, Object>> {

    public final Context context;

    public RequestParamsMapper(Context context) {
        this.context = context;
    }

    @Override
    public Map<String, Object> apply(Map<String, Object> kitsReady) {
        return new HashMap<>(kitsReady);
    }
}
