/*
 * Consent-manager event hit whose title is the action string and which carries no extra data.
 */
package it.mediaset.lab.sdk.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * A tracking action of the consent manager (the user accepted, rejected or changed consent).
 */
public class ConsentAction implements AnalyticsHit {

    public final String action;

    public ConsentAction(String action) {
        this.action = action;
    }

    @Override
    public AnalyticsHitType analyticsHitType() {
        return AnalyticsHitType.EVENT;
    }

    @Override
    public String analyticsTitle() {
        // Null when the hit was constructed with null, since nothing checks the action.
        return action;
    }

    @Override
    public Map<String, ?> analyticsData() {
        // Returns a fresh empty map on each call, so a caller that adds entries to it changes
        // nothing in this hit.
        return new HashMap<>();
    }

    @Override
    public String toString() {
        return "ConsentAction{action='" + action + "'}";
    }
}
