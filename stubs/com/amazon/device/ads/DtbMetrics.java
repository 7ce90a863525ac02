// Stand-in for the Amazon APS/DTB ad SDK (com.amazon.device.ads, not served by any registry; the tree
// holds some of its internal runnables, which use these classes by the SDK's short member names): the metrics of one request (c the URL
// the bid came from).
package com.amazon.device.ads;

public class DtbMetrics {
    public String c;

    public DtbMetrics(String url) {
        this.c = url;
    }
}
