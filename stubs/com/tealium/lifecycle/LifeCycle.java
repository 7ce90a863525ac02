// Stand-in for the Tealium Android library (com.tealium.*, not served by any registry): the lifecycle
// module; tracks nothing.
package com.tealium.lifecycle;

import com.tealium.library.Tealium;

/**
 * setupInstance has an empty body here, while Tealium's sets up lifecycle tracking for the named
 * instance.
 */
public final class LifeCycle {
    private LifeCycle() {
    }

    public static void setupInstance(String instanceName, Tealium.Config config, boolean isAutoTracking) {
    }
}
