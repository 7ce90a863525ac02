package it.mediaset.lab.sdk.analytics;

/**
 * A tracking action of the consent manager (the user accepted, rejected or changed consent).
 */
public class ConsentAction implements AnalyticsHit {

    public final String action;

    public ConsentAction(String action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return "ConsentAction{action='" + action + "'}";
    }
}
