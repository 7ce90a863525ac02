// Stand-in for the Amazon APS/DTB ad SDK (com.amazon.device.ads, not served by any registry; the tree
// holds only some of its internal runnables). The mediation network of a request.
package com.amazon.device.ads;

public class DTBAdNetworkInfo {
    private final DTBAdNetwork network;
    /** The network's name, as reported with the bid metrics (the SDK's short field name). */
    public final String a;

    public DTBAdNetworkInfo(DTBAdNetwork network) {
        this.network = network;
        this.a = network == null ? null : network.name();
    }

    public DTBAdNetwork getAdNetwork() {
        return network;
    }
}
