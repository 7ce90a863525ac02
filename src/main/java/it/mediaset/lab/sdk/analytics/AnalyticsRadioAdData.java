/*
 * Radio variant of the ad data, adding no fields and sharing the base builder.
 */
package it.mediaset.lab.sdk.analytics;

public class AnalyticsRadioAdData extends AnalyticsAdData {
    protected AnalyticsRadioAdData() {
        super(null);
    }

    public static class Builder extends AnalyticsAdData.Builder<Builder> {
    }
}
