/*
 * Supplies ad details to the Youbora AdAdapter by reading the ad data of the YouboraAnalytics
 * plugin's current video event. Every overridden getter except l calls getVideoAdData afresh on
 * each call, so values follow whatever event the plugin holds at that moment. When no ad data
 * exists, A returns UNKNOWN and the other getters return null; l returns an empty string.
 */
package it.mediaset.lab.player.kit;

import android.text.TextUtils;

import com.npaw.youbora.lib6.adapter.AdAdapter;

import it.mediaset.lab.sdk.analytics.AnalyticsAdData;
import it.mediaset.lab.sdk.analytics.AnalyticsVideoAdData;

import java.util.List;

class CustomAdYouBoraAdapterBase extends AdAdapter<YouboraAnalytics> {

    public CustomAdYouBoraAdapterBase(YouboraAnalytics plugin) {
        super(plugin);
    }


    @Override
    public final AdPosition A() {
        AnalyticsVideoAdData videoAdData = getVideoAdData();

        // The UNKNOWN default covers missing ad data, a null slot position class and any value
        // other than the three known ones.
        AdPosition result = AdPosition.UNKNOWN;
        if (videoAdData == null) {
            return result;
        }
        String position = getVideoAdData().slotPositionClass;
        if (position != null) {
            // Matching ignores case, so "PreRoll" gives PRE; "postroll" gives POST and "midroll"
            // gives MID.
            if (position.equalsIgnoreCase("preroll")) {
                result = AdPosition.PRE;
            } else if (position.equalsIgnoreCase("postroll")) {
                result = AdPosition.POST;
            } else if (position.equalsIgnoreCase("midroll")) {
                result = AdPosition.MID;
            }
        }
        return result;
    }


    /**
     * Get the current video ad data from the analytics plugin
     *
     * @return Video ad data, or null if not available.
     */
    public final AnalyticsVideoAdData getVideoAdData() {
        // Reads the inherited field a and casts it to YouboraAnalytics; null is returned when it
        // is null or when it has no current video event.
        Object plugin = this.a;
        if (plugin != null &&
                ((YouboraAnalytics) plugin).getVideoEvent() != null){
            return ((YouboraAnalytics) plugin).getVideoEvent().getAd();
        }
        return null;
    }


    @Override
    public final String p() {
        AnalyticsAdData videoTreatment = getVideoAdData();
        if (videoTreatment != null) {
            String treatment = videoTreatment.adResource;
            // A null or empty adResource is reported as null, so an empty string is never
            // returned.
            if (!TextUtils.isEmpty(treatment)) {
                return treatment;
            }
        }
        return null;
    }

    @Override
    public final String l() {
        return "";
    }


    @Override
    public final String o() {
        AnalyticsAdData videoAdData = getVideoAdData();
        if (videoAdData != null) {
            // The advertiser id is returned as the ad network name; a null id gives null.
            String adNetworkName = videoAdData.advertiserId;
            if (adNetworkName != null){
                return adNetworkName;
            }
        }
        return null;
    }


    @Override
    public final Double m() {
        AnalyticsAdData videoAdData = getVideoAdData();
        if (videoAdData != null) {
            // The value reported here is the instance count, converted to a double.
            Integer duration = videoAdData.instancesCount;
            if (duration != null){
                return duration.doubleValue();
            }
        }
        return null;
    }

    @Override
    public final Double j() {
        AnalyticsAdData videoAdData = getVideoAdData();
        if (videoAdData != null) {
            // The Integer is widened to a Double, so a creative duration of 30 is reported as
            // 30.0.
            Integer duration = videoAdData.creativeDuration;
            if (duration != null){
                return duration.doubleValue();
            }
        }
        return null;
    }

    @Override
    public final String w() {
        AnalyticsAdData videoAdData = getVideoAdData();
        if (videoAdData != null) {
            String campaignId = videoAdData.campaignId;
            // Unlike p, an empty campaign id is returned as it is, not turned into null.
            return campaignId;
        }
        return null;
    }

    @Override
    public final List x() {
        AnalyticsAdData videoAdData = getVideoAdData();
        if (videoAdData != null) {
            // The cue point list from the ad data is returned as it is.
            return videoAdData.cuePoints;
        }
        return null;
    }

    @Override
    public final Integer y() {
        AnalyticsAdData videoAdData = getVideoAdData();
        if (videoAdData != null) {
            return videoAdData.slotIndex;
        }
        return null;
    }

    @Override
    public final Integer z() {
        AnalyticsAdData videoAdData = getVideoAdData();
        if (videoAdData != null) {
            return videoAdData.instanceCurrentIndex;
        }
        return null;
    }

}
