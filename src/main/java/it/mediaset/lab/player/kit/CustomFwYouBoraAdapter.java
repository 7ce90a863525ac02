/*
 * A Youbora ad adapter that answers the plugin's ad queries from the AnalyticsVideoAdData
 * currently supplied by the ad data provider. Each override fetches the data again through
 * getAdData, so it always reflects the current ad rather than a cached value. When the data, the
 * provider or a_3 is missing, the numeric and text getters return null and the position getter
 * returns UNKNOWN.
 */
package it.mediaset.lab.player.kit;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.npaw.youbora.lib6.adapter.AdAdapter;

import it.mediaset.lab.sdk.analytics.AnalyticsVideoAdData;

import java.util.List;

class CustomFwYouBoraAdapter extends AdAdapter<YouboraAnalytics> {

    public CustomFwYouBoraAdapter(final @NonNull YouboraAnalytics plugin) {
        super(plugin);
    }

    @Nullable
    public final AnalyticsVideoAdData getAdData() {
        // Returns null when a_3 or its adDataProvider is null. Otherwise it returns whatever
        // getCurrentAdData gives, which callers still check for null.
        return a_3 != null && a_3.adDataProvider != null ? a_3.adDataProvider.getCurrentAdData() : null;
    }

    @Nullable
    @Override
    public final Double i() {
        Double position = null;
        AnalyticsVideoAdData data = getAdData();
        if (data != null && data.playhead != null) {
            // The playhead is converted into a Double, and a null playhead stays null rather than
            // becoming 0.
            position = new Double(data.playhead);
        }
        return position;
    }

    @Nullable
    @Override
    public final Double l() {
        Double duration = null;
        AnalyticsVideoAdData data = getAdData();
        // The duration is handled like the playhead: converted when present, and null otherwise.
        if (data != null && data.duration != null) {
            duration = new Double(data.duration);
        }
        return duration;
    }

    @Nullable
    @Override
    public final String n() {
        String title = null;
        AnalyticsVideoAdData data = getAdData();
        if (data != null && data.title != null) {
            title = data.title;
        }
        return title;
    }

    @Nullable
    @Override
    public final String o() {
        String url = null;
        AnalyticsVideoAdData data = getAdData();
        // An empty resource URL is reported as null, the same as a missing one.
        if (data != null && !TextUtils.isEmpty(data.resourceUrl)) {
            url = data.resourceUrl;
        }
        return url;
    }

    @Nullable
    @Override
    public final String v() {
        String campaign = null;
        AnalyticsVideoAdData data = getAdData();
        if (data != null) {
            // The campaign, the properties, the ad number and the ad index pass through unchanged,
            // null included.
            campaign = data.campaign;
        }
        return campaign;
    }

    @Nullable
    @Override
    public final List w() {
        List properties = null;
        AnalyticsVideoAdData data = getAdData();
        if (data != null) {
            properties = data.properties;
        }
        return properties;
    }

    @Nullable
    @Override
    public final Integer x() {
        Integer adNumber = null;
        AnalyticsVideoAdData data = getAdData();
        if (data != null) {
            adNumber = data.adNumber;
        }
        return adNumber;
    }

    @Nullable
    @Override
    public final Integer y() {
        Integer adIndex = null;
        AnalyticsVideoAdData data = getAdData();
        if (data != null) {
            adIndex = data.adIndex;
        }
        return adIndex;
    }

    @Override
    public final AdPosition z() {
        AnalyticsVideoAdData data = getAdData();
        if (data == null) return AdPosition.UNKNOWN;

        String adPosition = getAdData().adPosition;
        if (adPosition != null) {
            // Matching ignores case, so "PREROLL" and "PreRoll" both give PRE. Any other text,
            // such as "overlay", and a null position both give UNKNOWN.
            if (adPosition.equalsIgnoreCase("preroll"))
                return AdPosition.PRE;
            else if (adPosition.equalsIgnoreCase("postroll"))
                return AdPosition.POST;
            else if (adPosition.equalsIgnoreCase("midroll"))
                return AdPosition.MID;
        }

        return AdPosition.UNKNOWN;
    }

    @Override
    public final String k() {
        // Always returns an empty string, never null.
        return "";
    }
}
