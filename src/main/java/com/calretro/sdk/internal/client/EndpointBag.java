/*
 * Pairs two endpoints, one for analytics and one for beacon calls. Each is set on its own and
 * stays null until its setter runs.
 */
package com.calretro.sdk.internal.client;

public class EndpointBag {

    private Endpoint mAnalyticsEndpoint;
    private Endpoint mBeaconEndpoint;

    public EndpointBag() {}

    public Endpoint getAnalyticsEndpoint() {
        return this.mAnalyticsEndpoint;
    }

    public void setAnalyticsEndpoint(Endpoint analyticsEndpoint) {
        this.mAnalyticsEndpoint = analyticsEndpoint;
    }

    public Endpoint getBeaconEndpoint() {
        return this.mBeaconEndpoint;
    }

    public void setBeaconEndpoint(Endpoint beaconEndpoint) {
        this.mBeaconEndpoint = beaconEndpoint;
    }
}
