// Stand-in for the IAB Open Measurement SDK partner build (com.iab.omid.library.amazon, not served by
// any registry; the tree holds part of it), under the short names the tree calls:
// publishes an ad session's state: a(...) notifies, g(...) updates (both keep the latest).
package com.iab.omid.library.amazon.publisher;

public class AdSessionStatePublisher {
    private String lastState;
    private long lastStateTimestamp;

    public void a(long timestamp, String state) {
        g(timestamp, state);
    }

    public void g(long timestamp, String state) {
        if (timestamp >= lastStateTimestamp) {
            lastStateTimestamp = timestamp;
            lastState = state;
        }
    }

    public String getLastState() {
        return lastState;
    }
}
