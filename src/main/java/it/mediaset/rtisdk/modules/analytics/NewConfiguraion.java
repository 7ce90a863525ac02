/*
 * Compares a freshly received configuration map against the current RTIAnalytics settings and
 * reports what kind of change it contains through an OnNewConfiguration listener. All the work
 * happens in the constructor. refreshSetup checks identity keys first and stops at the first one
 * that differs. If none differ, refreshRTIAnalyticsKeys looks for tracking-option keys and then
 * refreshProviders scans key names for provider words. Callbacks therefore fire synchronously
 * during construction, before the new object is returned.
 */
package it.mediaset.rtisdk.modules.analytics;

import java.util.Map;

public class NewConfiguraion {

    private final static String TAG = "NewConfiguraion";

    private static final String EDITORE = "rti.analytics.editore";
    private static final String PIATTAFORMA = "rti.analytics.piattaforma";
    private static final String BRAND = "rti.analytics.brand";
    private static final String AGGREGATO = "rti.analytics.aggregato";
    private static final String BLACKLIST = "rti.analytics.events.blacklist";
    private static final String SHINYSTAT = "shinystat";
    private static final String CALDALIN = "caldalin";
    private static final String BLUEKAI = "bluekai";
    private static final String NIELSEN = "nielsen";
    private static final String VIDEOENABLED = "rti.analytics.videoEnabled";
    private static final String VIDEOGROUP = "rti.analytics.videoGroup";
    private static final String VIDEOSUBGROUP = "rti.analytics.videoSubGroup";
    private static final String COMSCORE = "comscore";


    /**
     * May be null; each callback is then skipped but the checks still run.
     */
    private OnNewConfiguration mListener;

    public NewConfiguraion(Map<String, Object> p, OnNewConfiguration listener) {
        mListener = listener;
        refreshSetup(p);
    }

    /**
     * The order is editore, piattaforma, aggregato, brand. A single mismatch gives exactly one
     * onPriorityConfig call and skips key and provider reporting. A key that is absent, or present
     * with an equal value, counts as unchanged.
     */
    private void refreshSetup(Map<String, Object> p) {
        if (p.containsKey(EDITORE) && !p.get(EDITORE).equals(RTIAnalytics.getEditore())) {
            if (mListener != null) {
                mListener.onPriorityConfig();
            }
        } else if (p.containsKey(PIATTAFORMA) && !p.get(PIATTAFORMA).equals(RTIAnalytics.getPiattaforma())) {
            if (mListener != null) {
                mListener.onPriorityConfig();
            }
        } else if (p.containsKey(AGGREGATO) && !p.get(AGGREGATO).equals(RTIAnalytics.getAggregato())) {
            if (mListener != null) {
                mListener.onPriorityConfig();
            }
        } else if (p.containsKey(BRAND) && !p.get(BRAND).equals(RTIAnalytics.getBrand())) {
            if (mListener != null) {
                mListener.onPriorityConfig();
            }
        } else {
            refreshRTIAnalyticsKeys(p);
        }
    }

    /**
     * Presence is enough here; values are not compared. One or more of the four keys gives a
     * single onRTIAnalyticsKey call, and providers are scanned either way.
     */
    private void refreshRTIAnalyticsKeys(Map<String, Object> p) {
        if (p.containsKey(BLACKLIST) || p.containsKey(VIDEOENABLED) || p.containsKey(VIDEOGROUP) || p.containsKey(VIDEOSUBGROUP)) {
            if (mListener != null) {
                mListener.onRTIAnalyticsKey();
            }
        }

        refreshProviders(p);
    }

    private void refreshProviders(Map<String, Object> p) {
        boolean containsShinystat = false;
        boolean containsCaldalin = false;
        boolean containsBluekai = false;
        boolean containsNielsen = false;
        boolean containsComscore = false;

        // Matching is by substring of the key. The else-if chain credits a key only to the first
        // provider word it contains, in the order shinystat, caldalin, bluekai, nielsen, comscore.
        for (Map.Entry<String, Object> entry : p.entrySet()) {
            if (entry.getKey().contains(SHINYSTAT)) {
                containsShinystat = true;
            } else if (entry.getKey().contains(CALDALIN)) {
                containsCaldalin = true;
            } else if (entry.getKey().contains(BLUEKAI)) {
                containsBluekai = true;
            } else if (entry.getKey().contains(NIELSEN)) {
                containsNielsen = true;
            } else if (entry.getKey().contains(COMSCORE)) {
                containsComscore = true;
            }
        }

        // ALL covers only caldalin, bluekai and shinystat; nielsen and comscore are then not
        // reported on their own.
        if (containsCaldalin && containsBluekai && containsShinystat) {
            if (mListener != null) {
                mListener.onProviderConfig(OnNewConfiguration.ALL);
            }
        } else {
            // Each provider found is reported once, in this fixed order. Example: keys
            // "a.caldalin.x" and "b.nielsen.y" give CALDALIN then NIELSEN, while an empty map
            // gives no callback at all.
            if (containsCaldalin) {
                if (mListener != null) {
                    mListener.onProviderConfig(OnNewConfiguration.CALDALIN);
                }
            }
            if (containsShinystat) {
                if (mListener != null) {
                    mListener.onProviderConfig(OnNewConfiguration.SHINYSTAT);
                }
            }
            if (containsBluekai) {
                if (mListener != null) {
                    mListener.onProviderConfig(OnNewConfiguration.BLUEKAI);
                }
            }
            if (containsNielsen) {
                if (mListener != null) {
                    mListener.onProviderConfig(OnNewConfiguration.NIELSEN);
                }
            }
            if (containsComscore) {
                if (mListener != null) {
                    mListener.onProviderConfig(OnNewConfiguration.COMSCORE);
                }
            }
        }
    }
}
