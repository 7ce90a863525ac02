/*
 * Static adapters that take the bridge first and the x4 instance last; a forwards to sdk.b and b
 * forwards to sdk.c, with no null checks.
 */
package com.solraren.android.api.bridge.xpf;

import com.solraren.android.sdk.x4;

/**
 * Registers and unregisters cross-platform bridges on the running SDK (the consumers that
 * nordedor.NordeDorConsumer stands for call these).
 */
public final class XpfInterface {
    private XpfInterface() {
    }

    /** Registers the bridge. */
    public static void a(ExternalBridgeInterface bridge, x4 sdk) {
        sdk.b(bridge);
    }

    /** Unregisters the bridge. */
    public static void b(ExternalBridgeInterface bridge, x4 sdk) {
        sdk.c(bridge);
    }
}
