// Stand-in for the IAB Open Measurement SDK partner build (com.iab.omid.library.freewheeltv, not served by
// any registry; the tree holds part of it):
// JSON helpers.
package com.iab.omid.library.freewheeltv.utils;

import org.json.JSONObject;

public final class OmidJSONUtil {
    private OmidJSONUtil() {
    }

    /** Whether two states are the same (both null, or the same JSON text). */
    public static boolean isEqual(JSONObject a, JSONObject b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.toString().equals(b.toString());
    }
}
