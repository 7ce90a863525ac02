// Stand-in for the Amazon APS/DTB ad SDK (com.amazon.device.ads, not served by any registry; the tree
// holds some of its internal runnables, which use these classes by the SDK's short member names): the SDK's stored values (d makes sure
// they are loaded, f reads one of a type, k writes one); kept in memory here.
package com.amazon.device.ads;

import java.util.HashMap;
import java.util.Map;

public final class DtbSharedPreferences {
    private static final Map<String, Object> VALUES = new HashMap<>();

    private DtbSharedPreferences() {
    }

    public static void d() {
    }

    public static synchronized <T> T f(Class<T> type, String key) {
        Object value = VALUES.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public static synchronized void k(Object value, String key) {
        VALUES.put(key, value);
    }
}
