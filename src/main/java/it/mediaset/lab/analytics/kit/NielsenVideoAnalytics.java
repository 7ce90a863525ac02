/*
 * Reports video playback to the Nielsen App SDK. The first event with a type creates one AppSdk
 * from the config JSON and keeps it in holder for all later playbacks. trackVideoEvent turns each
 * event type into a play, loadMetadata, setPlayheadPosition, stop or end call, using the holder
 * flags so each call is made only in the right state. buildNielsenJson builds the ad or content
 * metadata that gets loaded, and JSON errors are logged rather than thrown.
 */
package it.mediaset.lab.analytics.kit;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.nielsen.app.sdk.AppSdk;

import it.mediaset.lab.sdk.analytics.AnalyticsAdData;
import it.mediaset.lab.sdk.analytics.AnalyticsVideoContentData;
import it.mediaset.lab.sdk.analytics.AnalyticsVideoEvent;
import it.mediaset.lab.sdk.internal.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

class NielsenVideoAnalytics {

    /**
     * Shared by every instance; formats airdates in the device's default time zone with the
     * Italian locale.
     */
    public static final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.ITALIAN);

    public final HashMap<String, Object> extraParams;

    public final Context context;

    public final JSONObject config;

    /**
     * started gates the ad metadata, playhead and end calls, active gates stop, and lastPosition
     * suppresses repeated playheads.
     */
    public static class NielsenInstanceHolder {

        public final AppSdk sdk;

        public boolean loaded;
        public boolean active;
        public boolean started;

        public long lastPosition;

        public NielsenInstanceHolder(AppSdk sdk) {
            // -1 means no playhead has been sent since the last "loadedMetadata".
            lastPosition = -1;

            this.sdk = sdk;

            this.loaded = false;
            this.active = false;
            this.started = false;
        }
    }

    /** The meter of the current playback; made on the first event. */
    public NielsenInstanceHolder holder;

    public NielsenVideoAnalytics(@NonNull Context context, @NonNull JSONObject config) {
        extraParams = new HashMap<>();
        this.context = context;
        this.config = config;
    }

    /**
     * Reports one video event to the Nielsen meter: "loadedMetadata" starts the playback (play,
     * then the content metadata of buildNielsenJson); an ad impression loads the ad metadata and
     * its end the content metadata again; playing and alive events pass the playhead (in seconds,
     * once per second of change); pause and buffering stop the meter; stop, eof and complete end
     * the playback.
     */
    public final void trackVideoEvent(@NonNull AnalyticsVideoEvent event) {
        String type = event.getType();
        if (type == null) {
            return;
        }
        if (holder == null) {
            // Created once per instance, with null as its third argument, and reused across
            // playbacks.
            holder = new NielsenInstanceHolder(new AppSdk(context, config, null));
        }
        NielsenInstanceHolder state = holder;
        try {
            switch (type) {
                case "loadedMetadata": {
                    JSONObject channelInfo = new JSONObject();
                    AnalyticsVideoContentData content = event.getVideoContent();
                    // With no content the channel name is null, and JSONObject.put with null
                    // removes the key, so play gets an empty object.
                    channelInfo.put("channelName", content != null ? content.getChannelName() : null);
                    state.sdk.play(channelInfo);
                    // If buildNielsenJson throws here, play has already been called but started
                    // stays false, so later events are skipped until the next "loadedMetadata".
                    state.sdk.loadMetadata(buildNielsenJson(event));
                    state.started = true;
                    state.loaded = true;
                    state.active = true;
                    state.lastPosition = -1;
                    break;
                }
                case "adImpressionStart":
                case "adImpressionEnd":
                    // Ignored before play starts. buildNielsenJson picks ad or content fields from
                    // the event's isAdEvent, so the metadata loaded depends on that flag.
                    if (state.started) {
                        state.sdk.loadMetadata(buildNielsenJson(event));
                        state.loaded = true;
                    }
                    break;
                case "playing":
                case "alive": {
                    AnalyticsVideoContentData content = event.getVideoContent();
                    Integer playhead = content != null ? content.getPlayhead() : null;
                    // Playheads before "loadedMetadata", or events with no playhead, are ignored.
                    // Example: two alive events whose playheads both convert to 12 seconds send
                    // setPlayheadPosition(12) once. A playhead also marks the meter active again,
                    // so the next pause stops it.
                    if (state.started && playhead != null) {
                        long position = Util.toSeconds(playhead);
                        if (position != state.lastPosition) {
                            state.sdk.setPlayheadPosition(position);
                            state.lastPosition = position;
                        }
                        state.active = true;
                    }
                    break;
                }
                case "pause":
                case "bufferStart":
                    // Stops only once; later pauses or buffers do nothing until a playhead sets
                    // active again.
                    if (state.active) {
                        state.sdk.stop();
                        state.active = false;
                    }
                    break;
                case "stop":
                case "eof":
                case "complete":
                    // Only the first end event of a playback calls end. It clears every flag, so
                    // ad and playhead events are ignored until the next "loadedMetadata".
                    if (state.started) {
                        state.sdk.end();
                        state.started = false;
                        state.loaded = false;
                        state.active = false;
                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            Log.e("NielsenVideoAnalytics", "trackVideoEvent", e);
        }
    }

    /**
     * With no video content the result is an empty object. Otherwise adloadtype is always set,
     * followed by either ad fields (when isAdEvent is true and ad data exists) or content fields.
     */
    public static JSONObject buildNielsenJson(@NonNull AnalyticsVideoEvent analyticsVideo) throws JSONException {
        final JSONObject nielsenConfig = new JSONObject();

        if (analyticsVideo.getVideoContent() != null) {

            AnalyticsVideoContentData videoContentData = analyticsVideo.getVideoContent();

            boolean isLiveContent = "live".equals(videoContentData.getType());
            boolean isRestartLiveContent = "restart".equals(videoContentData.getType());

            nielsenConfig.put("adloadtype", "2");

            // ad mode event
            AnalyticsAdData adData = analyticsVideo.getAd();
            if (analyticsVideo.isAdEvent() && adData != null) {
                // An empty ad code becomes null, and put with null removes the key, so assetid is
                // left out.
                nielsenConfig.put("assetid", TextUtils.isEmpty(adData.adCode)
                        ? null
                        : adData.adCode);
                nielsenConfig.put("assetid", TextUtils.isEmpty(adData.adCode)
                        ? null
                        : adData.adCode);

                /*
                    midroll = durante
                    preroll = inizio
                    postroll = fine
                 */
                String type = null;

                // Only the three known slot positions set type; any other position, or none,
                // leaves it out.
                if (adData.slotPositionClass != null) {
                    switch (adData.slotPositionClass) {

                        case "preroll":
                            type = "pre-roll";
                            break;
                        case "midroll":
                            type = "mid-roll";
                            break;
                        case "postroll":
                            type = "post-roll";
                            break;
                        default:
                            break;
                    }
                }
                if (type != null) {
                    nielsenConfig.put("type", type);
                }
            }
            else {

                // main content event
                int length;
                String program;
                String title;
                String airdate;
                String isFullEpisode = "y";

                // Live and restart share this branch. A title "News" gives program and title "News
                // - Live Streaming", with the default airdate and isfullepisode "y".
                if (isLiveContent || isRestartLiveContent) {

                    length = 86_400;    //24h
                    program = analyticsVideo.getVideoContent().getTitle() + " - Live Streaming";
                    title = program;
                    airdate = "19700101 00:00:00";
                }
                else {
                    // ondemand here
                    length = (int) Util.toSeconds(videoContentData.getDuration());
                    program = videoContentData.getBrandTitle();
                    // Empty brand titles and titles become null, which put then omits.
                    program = TextUtils.isEmpty(program) ? null : program;
                    title = videoContentData.getTitle();
                    title = TextUtils.isEmpty(title) ? null : title;

                    String contentType = videoContentData.getEditorialType();

                    // Only "Full Episode" or "Movie" count as full episodes; any other type, null
                    // included, gives "n".
                    isFullEpisode = "Full Episode".equals(contentType) ||
                            "Movie".equals(contentType)
                            ? "y"
                            : "n";

                    airdate = "19700101 00:00:00";
                    if (videoContentData.getContentPublicationDate() != null) {
                        // Date reads the publication date as epoch milliseconds; without one,
                        // airdate keeps the default.
                        Date rtiContentDate = new Date(videoContentData.getContentPublicationDate());
                        airdate = dateFormat.format(rtiContentDate);
                    }
                }

                // Date format: YYYYMMDD HH:MM:SS
                // Default value: "19700101 00:00:00"

                String riTicketId = analyticsVideo.getVideoContent().getContentId();

                // An empty content id leaves assetid out, as it does for ads.
                nielsenConfig.put("assetid", TextUtils.isEmpty(riTicketId) ? null : riTicketId);
                nielsenConfig.put("type", "content");
                nielsenConfig.put("isfullepisode", isFullEpisode);

                nielsenConfig.put("length", length);
                nielsenConfig.put("program", program);
                nielsenConfig.put("title", title);
                nielsenConfig.put("airdate", airdate);
            }
        }

        return nielsenConfig;
    }

}
