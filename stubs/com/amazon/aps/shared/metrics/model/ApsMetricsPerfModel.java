// Stand-in for the Amazon APS shared SDK (com.amazon.aps.*, not served by any registry): a performance event: b the network, d the bid
// host, e the ad format, f the request id, g the bid event.
package com.amazon.aps.shared.metrics.model;

public class ApsMetricsPerfModel {
    public Object b;
    public Object d;
    public Object e;
    public Object f;
    public ApsMetricsPerfAaxBidEvent g;
}
