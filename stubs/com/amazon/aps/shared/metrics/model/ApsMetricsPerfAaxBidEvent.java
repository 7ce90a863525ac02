// Stand-in for the Amazon APS shared SDK (com.amazon.aps.*, not served by any registry): a bid event: its result and slot, b the start
// time, c the end time, f whether it was a video bid.
package com.amazon.aps.shared.metrics.model;

public class ApsMetricsPerfAaxBidEvent {
    public final ApsMetricsResult result;
    public final Object slot;
    public Object b;
    public Object c;
    public Object f;

    public ApsMetricsPerfAaxBidEvent(ApsMetricsResult result, Object slot) {
        this.result = result;
        this.slot = slot;
    }
}
