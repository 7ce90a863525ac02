/*
 * Reports video playback to comScore streaming. The constructor registers the publisher with
 * secure transmission, sets the application name and starts the comScore Analytics library.
 * trackVideoEvent then keeps one StreamingAnalytics playback session, opened on the first event or
 * on "loadedMetadata" with labels from buildLabels. It uses the flags in holder to avoid repeating
 * play and end notifications.
 */
package it.mediaset.lab.analytics.kit;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.comscore.Analytics;
import com.comscore.PublisherConfiguration;
import com.comscore.streaming.AdvertisementMetadata;
import com.comscore.streaming.AdvertisementType;
import com.comscore.streaming.ContentMetadata;
import com.comscore.streaming.StreamingAnalytics;

import it.mediaset.lab.sdk.analytics.AnalyticsVideoAdData;
import it.mediaset.lab.sdk.analytics.AnalyticsVideoEvent;

import java.util.HashMap;
import java.util.Map;

class ComScoreVideoAnalytics {

    /**
     * Flags of the current session, reset each time a session opens; only playing and ended decide
     * which notifications are sent here.
     */
    public static class StreamingAnalyticsHolder {

        public boolean initialized;
        public boolean playing;
        public boolean buffering;
        public boolean ended;
        public boolean adActive;
        public boolean contentActive;
        /**
         * Kept so an ad's metadata can point to it and so it can be restored when the ad ends.
         */
        public ContentMetadata contentMetadata;
    }

    /**
     * May be null; when set, it is merged last into every label map.
     */
    public final Map<String, String> customLabels;
    public final HashMap<String, String> extraLabels;

    public final String clientVersion;

    /**
     * Null until the first event; replaced by a new object on each "loadedMetadata".
     */
    public StreamingAnalytics streamingAnalytics;

    /** The state of the current playback session. */
    public final StreamingAnalyticsHolder holder = new StreamingAnalyticsHolder();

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

        // Reported as the "name" label by buildLabels.
        clientVersion = "android/rti-lab-sdk-v2.13.4";
    }

    /**
     * Null and empty strings both become the "*null" marker, the same marker that oce_odt uses for
     * non-vod content.
     */
    public static String valueOrNullMarker(@Nullable String value) {

        return TextUtils.isEmpty(value)
                ? "*null"
                : value;
    }

    /**
     * Fixed labels go in first, then customLabels, so a custom entry with the same key replaces a
     * fixed one; for example, a custom "cs_proid" wins.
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


    /**
     * Reports one video event to comScore streaming: "loadedMetadata" (or the first event) opens
     * a playback session with the content labels; playing, pause, buffer and seek events notify
     * it; an ad impression switches the metadata to the ad and back; stop, eof and complete end it.
     */
    public final void trackVideoEvent(@NonNull AnalyticsVideoEvent event) {
        String type = event.getType();
        if (type == null) {
            return;
        }
        StreamingAnalyticsHolder state = holder;
        // The first event of any type also opens a session: a first "playing" event creates it
        // here, then notifies play in the switch below. Each "loadedMetadata" starts a fresh
        // StreamingAnalytics and resets all flags.
        if (streamingAnalytics == null || "loadedMetadata".equals(type)) {
            streamingAnalytics = new StreamingAnalytics();
            streamingAnalytics.createPlaybackSession();
            state.contentMetadata = new ContentMetadata.Builder().customLabels(buildLabels(event)).build();
            streamingAnalytics.setMetadata(state.contentMetadata);
            state.initialized = true;
            state.playing = false;
            state.buffering = false;
            state.ended = false;
            state.adActive = false;
            state.contentActive = true;
        }
        switch (type) {
            case "adImpressionStart": {
                AnalyticsVideoAdData ad = event.getAd();
                String position = ad != null ? ad.slotPositionClass : null;
                // Slot position "midroll" or "postroll" (case ignored) picks the matching ad type;
                // any other value, a missing ad included, counts as pre-roll.
                int adType = "midroll".equalsIgnoreCase(position) ? AdvertisementType.ON_DEMAND_MID_ROLL
                        : "postroll".equalsIgnoreCase(position) ? AdvertisementType.ON_DEMAND_POST_ROLL
                        : AdvertisementType.ON_DEMAND_PRE_ROLL;
                streamingAnalytics.setMetadata(new AdvertisementMetadata.Builder()
                        .mediaType(adType)
                        .relatedContentMetadata(state.contentMetadata)
                        .build());
                state.adActive = true;
                state.contentActive = false;
                // Play is notified for the ad and playing is set, so a following "playing" event
                // does not notify again.
                streamingAnalytics.notifyPlay();
                state.playing = true;
                break;
            }
            case "adImpressionEnd":
                // Ending the ad also clears playing, so the next "playing" event notifies play for
                // the restored content.
                streamingAnalytics.notifyEnd();
                state.adActive = false;
                state.playing = false;
                streamingAnalytics.setMetadata(state.contentMetadata);
                state.contentActive = true;
                break;
            case "playing":
                // Repeated "playing" events notify only once until a pause, seek or ad end clears
                // the flag.
                if (!state.playing) {
                    streamingAnalytics.notifyPlay();
                    state.playing = true;
                }
                break;
            case "pause":
                streamingAnalytics.notifyPause();
                state.playing = false;
                break;
            case "bufferStart":
                streamingAnalytics.notifyBufferStart();
                state.buffering = true;
                break;
            case "bufferEnd":
                streamingAnalytics.notifyBufferStop();
                state.buffering = false;
                break;
            case "seek":
                streamingAnalytics.notifySeekStart();
                // Seek clears playing so that the "playing" after it notifies play again.
                state.playing = false;
                break;
            case "stop":
            case "eof":
            case "complete":
                // Only the first of stop, eof or complete ends the session; later ones are ignored
                // until a new session resets ended.
                if (!state.ended) {
                    streamingAnalytics.notifyEnd();
                    state.ended = true;
                    state.playing = false;
                }
                break;
            default:
                break;
        }
    }
}
