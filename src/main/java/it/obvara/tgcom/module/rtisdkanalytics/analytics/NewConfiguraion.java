/*
 * Inspects one configuration map once, at construction, and reports to a listener what kind of
 * change it carries. Four identity values are checked first against the current RTIAnalytics
 * values; the first mismatch triggers onPriorityConfig and ends processing. Otherwise it signals
 * onRTIAnalyticsKey if any of four general keys is present. It then scans every key name for
 * provider substrings and reports the matched providers through onProviderConfig.
 */
package it.obvara.tgcom.module.rtisdkanalytics.analytics;

import java.util.Map;

public class NewConfiguraion
{
    /**
     * Identity keys, compared in the order editore, piattaforma, aggregato, brand. A key that is
     * present with a null value throws NullPointerException at the equals call.
     */
    private static final String PIATTAFORMA = "rti.analytics.piattaforma";
    private static final String EDITORE = "rti.analytics.editore";
    private static final String AGGREGATO = "rti.analytics.aggregato";
    private static final String BRAND = "rti.analytics.brand";

    private static final String BLACKLIST = "rti.analytics.events.blacklist";
    private static final String VIDEOENABLED = "rti.analytics.videoEnabled";
    private static final String VIDEOGROUP = "rti.analytics.videoGroup";
    private static final String VIDEOSUBGROUP = "rti.analytics.videoSubGroup";

    /**
     * Matched as case-sensitive substrings of key names, so any key containing "nielsen" counts as
     * a nielsen key.
     */
    private static final String SHINYSTAT = "shinystat";
    private static final String CALDALIN = "caldalin";
    private static final String BLUEKAI = "bluekai";
    private static final String NIELSEN = "nielsen";
    private static final String COMSCORE = "comscore";

    private static final String TAG = "NewConfiguraion";
    /**
     * May be null; every callback is guarded, so the checks still run but nothing is reported.
     */
    private OnNewConfiguration mListener;

    public NewConfiguraion(Map<String, Object> map, OnNewConfiguration listener)
    {
        mListener = listener;
        refreshSetup(map);
    }

    private void refreshSetup(Map<String, Object> map)
    {
        // An absent identity key is not a mismatch; only a present key whose value differs from
        // the current one stops the chain.
        if(map.containsKey(NewConfiguraion.EDITORE)
                && !map.get(NewConfiguraion.EDITORE).equals(RTIAnalytics.getEditore()))
        {
            if(mListener != null)
                mListener.onPriorityConfig();

            return;
        }
        else if(map.containsKey(NewConfiguraion.PIATTAFORMA)
                && !map.get(NewConfiguraion.PIATTAFORMA).equals(RTIAnalytics.getPiattaforma()))
        {
            if(mListener != null)
                mListener.onPriorityConfig();

            return;
        }
        else if(map.containsKey(NewConfiguraion.AGGREGATO)
                && !map.get(NewConfiguraion.AGGREGATO).equals(RTIAnalytics.getAggregato()))
        {
            if(mListener != null)
                mListener.onPriorityConfig();

            return;
        }
        else if(map.containsKey(NewConfiguraion.BRAND)
                && !map.get(NewConfiguraion.BRAND).equals(RTIAnalytics.getBrand()))
        {
            if(mListener != null)
                mListener.onPriorityConfig();

            return;
        }

        // Reached only when every present identity key matches, so a priority change suppresses
        // all later callbacks.
        refreshRTIAnalyticsKeys(map);
    }

    private void refreshRTIAnalyticsKeys(Map<String, Object> map)
    {
        // Presence alone triggers the callback; the values of these keys are not read.
        if((map.containsKey(NewConfiguraion.BLACKLIST) || map.containsKey(NewConfiguraion.VIDEOENABLED)
            || map.containsKey(NewConfiguraion.VIDEOGROUP) || map.containsKey(NewConfiguraion.VIDEOSUBGROUP))
            && mListener != null)
            mListener.onRTIAnalyticsKey();

        refreshProviders(map);
    }


    private void refreshProviders(Map<String, Object> map)
    {
        boolean refCaldalin = false;
        boolean refBluekai = false;
        boolean refShinystat = false;
        boolean refNielsen = false;
        boolean refComscore = false;

        for (Map.Entry<String, Object> entry : map.entrySet())
        {
            // The else-if chain credits each key to one provider only, checked in this order, so a
            // key containing both "shinystat" and "comscore" sets only refShinystat.
            if(entry.getKey().contains(NewConfiguraion.SHINYSTAT))
                refShinystat = true;
            else if(entry.getKey().contains(NewConfiguraion.CALDALIN))
                refCaldalin = true;
            else if(entry.getKey().contains(NewConfiguraion.BLUEKAI))
                refBluekai = true;
            else if(entry.getKey().contains(NewConfiguraion.NIELSEN))
                refNielsen = true;
            else if(entry.getKey().contains(NewConfiguraion.COMSCORE))
                refComscore = true;
        }

        // ALL is sent only when caldalin, bluekai and shinystat all appear; nielsen and comscore
        // are then not reported separately even if present.
        if(refCaldalin && refBluekai && refShinystat)
        {
            if(mListener != null)
                mListener.onProviderConfig(OnNewConfiguration.ALL);
        }
        else
        {
            // Callbacks fire in this fixed order, once per provider no matter how many of its keys
            // appear.
            if(refCaldalin && mListener != null) mListener.onProviderConfig(OnNewConfiguration.CALDALIN);
            if(refShinystat && mListener != null) mListener.onProviderConfig(OnNewConfiguration.SHINYSTAT);
            if(refBluekai && mListener != null) mListener.onProviderConfig(OnNewConfiguration.BLUEKAI);
            if(refNielsen && mListener != null) mListener.onProviderConfig(OnNewConfiguration.NIELSEN);
            if(refComscore && mListener != null) mListener.onProviderConfig(OnNewConfiguration.COMSCORE);
        }

    }
}
