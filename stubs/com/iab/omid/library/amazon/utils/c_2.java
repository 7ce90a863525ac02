// Stand-in for the IAB Open Measurement SDK partner build (com.iab.omid.library.amazon, not served by
// any registry; the tree holds part of it), under the short names the tree calls:
// JSON helpers (f = whether two states are the same JSON).
package com.iab.omid.library.amazon.utils;

import org.json.JSONObject;

public final class c_2 {
    private c_2() {
    }

    public static boolean f(JSONObject a, JSONObject b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.toString().equals(b.toString());
    }
}
