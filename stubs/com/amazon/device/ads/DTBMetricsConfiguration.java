// Stand-in for the Amazon APS/DTB ad SDK (com.amazon.device.ads, not served by any registry; the tree
// holds some of its internal runnables, which use these classes by the SDK's short member names): the remote metrics settings; a(default,
// group, key) reads one (none here, so the default).
package com.amazon.device.ads;

public final class DTBMetricsConfiguration {
    private DTBMetricsConfiguration() {
    }

    public static Long a(long defaultValue, String group, String key) {
        return defaultValue;
    }
}
