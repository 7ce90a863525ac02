/*
 * Models a user action as an analytics hit: a name used as the title, plus a map of extra data
 * that starts empty and is returned by analyticsData.
 */
package it.mediaset.lab.sdk.analytics;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsTrackActionBaseModel implements AnalyticsHit, AnalyticsTrackActionI {
    public final HashMap additionalData;
    public final String name;

    public AnalyticsTrackActionBaseModel(String name) {
        this.name = name;
        this.additionalData = new HashMap();
    }

    @Override
    public AnalyticsHitType analyticsHitType() {
        return AnalyticsHitType.EVENT;
    }

    @Override
    public String analyticsTitle() {
        return name;
    }

    @Override
    public Map<String, ?> analyticsData() {
        // Returns the live map, so entries added later also appear to callers holding it.
        return additionalData;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AnalyticsTrackActionBaseModel{name='");
        sb.append(this.name);
        // category and interaction are fixed text here, not fields.
        sb.append("', category='player', interaction='click', additionalData=");
        sb.append(this.additionalData);
        sb.append('}');
        return sb.toString();
    }
}
