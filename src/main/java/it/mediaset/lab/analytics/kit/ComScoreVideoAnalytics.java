package it.mediaset.lab.analytics.kit;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.comscore.Analytics;
import com.comscore.PublisherConfiguration;
import com.comscore.streaming.ContentMetadata;
import com.comscore.streaming.StreamingAnalytics;

import it.mediaset.lab.sdk.analytics.AnalyticsVideoEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * The constructor registers the publisher and starts the global Analytics configuration with the
 * given context.
 */
class ComScoreVideoAnalytics {

    public static class StreamingAnalyticsHolder {

        public boolean initialized;
        public boolean playing;
        public boolean buffering;
        public boolean ended;
        public boolean adActive;
        public boolean contentActive;
        public ContentMetadata contentMetadata;
    }

    public final Map<String, String> customLabels;
    public final HashMap<String, String> extraLabels;

    public final String clientVersion;

    public StreamingAnalytics streamingAnalytics;

    public ComScoreVideoAnalytics(@NonNull Context context,
                                  @NonNull String publisherId,
                                  @NonNull String appName,
                                  @Nullable Map<String, String> customLabels,
                                  boolean enableChildTag) {
        extraLabels = new HashMap<>();

        PublisherConfiguration publisherConfiguration =
                new PublisherConfiguration.Builder()
                        .publisherId(publisherId)
                        .secureTransmission(true)
                        .build();

        Analytics.getConfiguration().addClient(publisherConfiguration);
        Analytics.getConfiguration().setApplicationName(appName);

        Analytics.start(context);

        this.customLabels = customLabels;

        clientVersion = "android/rti-lab-sdk-v2.13.4";
    }

    /**
     * Both null and "" become the "*null" marker.
     */
    public static String valueOrNullMarker(@Nullable String value) {

        return TextUtils.isEmpty(value)
                ? "*null"
                : value;
    }

    /**
     * customLabels are put last, so a custom key such as "name" or "oce_odt" overrides the fixed
     * value.
     */
    public final HashMap<String, String> buildLabels(@NonNull AnalyticsVideoEvent analyticsVideo) {

        HashMap<String, String> labels = new HashMap<>();

        labels.put("name", clientVersion);
        labels.put("oce_bpf", "Mediaset on Demand");
        labels.put("cs_proid", "kwp-it");

        // *null unless the broadcast type is vod
        boolean isVod = analyticsVideo.getVideoContent() != null &&
                "vod".equals(analyticsVideo.getVideoContent().getType());

        labels.put("oce_odt", isVod ? "vod" : "*null");

        if (customLabels != null) {
            labels.putAll(customLabels);
        }

        return labels;
    }

}
