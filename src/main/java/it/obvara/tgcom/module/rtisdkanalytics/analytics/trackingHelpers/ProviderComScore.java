/*
 * Reports video playback to comScore streaming analytics, driven by the RTIAnalytics.EventType
 * values passed to sendAudiwebEvent. setup registers the publisher with Analytics and reads the
 * labels from RTIConfig; a failed setup sets exceptionInit, which turns every later event into a
 * no-op. A Play carrying a new video_id ends any running session and creates a new
 * StreamingAnalytics. After that, ad start and stop events and content plays pass through
 * playStreaming and stopStreaming, which attach metadata and signal play or end.
 * eventPlayheadPosition feeds contentPosition, the start position used on each play. The other
 * Provider methods have empty bodies.
 */
package it.obvara.tgcom.module.rtisdkanalytics.analytics.trackingHelpers;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.comscore.Analytics;
import com.comscore.PublisherConfiguration;
import com.comscore.streaming.ContentMetadata;
import com.comscore.streaming.StreamingAnalytics;

import it.obvara.tgcom.module.rtisdkanalytics.analytics.RTIAnalytics;
import it.obvara.tgcom.module.rtisdkconfig.RTIConfig;

import java.util.Map;

public class ProviderComScore implements ProviderAudiweb {

    private static final String TAG = "ProviderComScore";

    private String publisherid;
    private String publishersecret;
    private StreamingAnalytics streamingAnalytics;

    private Context mContext;

    // indicate if is playing pre/mid/post roll
    private boolean isPlayAdv = false;
    // indicate if is playing content
    private boolean isPlayContent = false;

    private static final String CONTENT = "content";
    private static final String PREROLL = "preroll";
    private static final String MIDROLL = "midroll";
    private static final String POSTROLL = "postroll";

    /**
     * Starts at 1 for each playback session and goes up by one on each MidrollStart; it is sent as
     * the segment number label. For example, the preroll and first content are segment 1, and the
     * first midroll and the content after it are 2.
     */
    private int segment = 1;
    // playhead position in milliseconds passed to streamingAnalytics
    private long contentPosition = 0;

    private boolean debug = false;

    private static final String DEBUG = "comscore.debug";
    private static final String KWPIT = "comscore.prodId";
    private static final String PUBLISHERID = "comscore.publisherId";
    private static final String PUBLISHERSECRET = "comscore.publisherSecret";
    private static final String VIDEOMATRIX = "comscore.aggregate";
    private static final String DGTV = "comscore.channelname.vod";

    private String kwpIt;
    private String dgtv;
    private String videomatrix;

    private String currentType;
    /**
     * Starts empty, so the first Play whose video_id differs from "" opens a session. Reset sets
     * it back to empty.
     */
    private String currentVideoId = "";

    /**
     * Set only when setup fails; it makes sendAudiwebEvent ignore all events.
     */
    private boolean exceptionInit = false;

    /**
     * Set by EOF, which has already signalled the end, so that the next session switch does not
     * end the old session a second time.
     */
    private boolean isEOF = false;

    /**
     * mContext is assigned before checkProvider because checkProvider tests it. The publisher is
     * added to the configuration before Analytics.start.
     */
    @Override
    public boolean setup(Context context) {
        mContext = context;

        if (checkProvider()) {
            mContext.getApplicationContext().getPackageName();

            Analytics.getConfiguration().addClient(new PublisherConfiguration.Builder()
                    .publisherId(publisherid)
                    .build());

            Analytics.start(mContext);

            Log.i(TAG, "Initialized with ComScore SDK version: " + Analytics.getVersion());

            Boolean debugIn = (Boolean) RTIConfig.configuration.get(DEBUG);

            if (debugIn != null) {
                debug = debugIn;
            }

            if (debug) {
                Analytics.setLogLevel(30006);
            }

            kwpIt = (String) RTIConfig.configuration.get(KWPIT);

            dgtv = (String) RTIConfig.configuration.get(DGTV);

            videomatrix = (String) RTIConfig.configuration.get(VIDEOMATRIX);

            return true;
        } else {
            exceptionInit = true;
            Log.e(TAG, "not initialized...");
            return false;
        }
    }

    /**
     * As a side effect, stores the publisher id and secret in their fields; both must be non-empty
     * for setup to continue.
     */
    private boolean checkProvider() {
        if (mContext == null) {
            Log.e(TAG, "Conotext is null...");
            return false;
        }

        publisherid = (String) RTIConfig.configuration.get(PUBLISHERID);
        publishersecret = (String) RTIConfig.configuration.get(PUBLISHERSECRET);

        if (TextUtils.isEmpty(publisherid)) {
            Log.e(TAG, "Publisherid is missing");
            return false;
        } else if (TextUtils.isEmpty(publishersecret)) {
            Log.e(TAG, "Publishersecret is missing");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void sendAudiwebEvent(final RTIAnalytics.EventType event, final Map<String, String> properties) {

        // Null properties are ignored for every event type, including those that do not read
        // properties.
        if (properties == null) {
            return;
        }

        if (exceptionInit) {
            Log.e(TAG, "Comscore isnt initialized");
            return;
        }

        switch (event) {
            case Init:
                break;
            case Play:
                // Example: Play with "v1" while the current id is "v0" ends the running session
                // (unless EOF already did), clears both flags, resets segment to 1 and opens a new
                // session. A second Play with "V1" keeps the session.
                if (newPlaybackSession(properties.get("video_id"))) {
                    if (streamingAnalytics != null) {
                        if(!isEOF)
                        {
                            stopStreaming();
                        }
                        // isEOF is cleared here, so later session switches end the session again.
                        isEOF = false;

                        isPlayContent = false;
                        isPlayAdv = false;
                        streamingAnalytics = null;
                    }

                    segment = 1;

                    streamingAnalytics = new StreamingAnalytics();
                    streamingAnalytics.createPlaybackSession();
                }

                // During an ad, Play only resumes; the ad's metadata stays in place.
                if (isPlayAdv) {
                    streamingAnalytics.notifyPlay();
                } else {
                    currentType = CONTENT;
                    // Content that has already started resumes from the last reported playhead.
                    if (isPlayContent) {
                        streamingAnalytics.startFromPosition(contentPosition);
                        streamingAnalytics.notifyPlay();
                    } else {
                        // The flags are set after the call, so that playStreaming sees
                        // isPlayContent false and does not send an end before the first content
                        // metadata.
                        playStreaming(properties, currentType);
                        isPlayContent = true;
                        isPlayAdv = false;
                    }
                }
                break;
            case Pause:
                if (streamingAnalytics != null) {
                    streamingAnalytics.notifyPause();
                }
                break;
            case Seek:
                if (streamingAnalytics != null) {
                    streamingAnalytics.notifySeekStart();
                }
                break;
            case EOF:
                isEOF = true;
                stopStreaming();
                break;
            case Stop:
                stopStreaming();
                break;
            // isPlayContent is cleared before playStreaming, so no end is sent for the content
            // before the ad metadata is attached. After the matching stop event, the next Play
            // sees both flags false and attaches content metadata again.
            case PrerollStart:
                isPlayAdv = true;
                isPlayContent = false;
                currentType = PREROLL;
                playStreaming(properties, currentType);
                break;
            case PrerollStop:
                isPlayAdv = false;
                stopStreaming();
                break;
            case MidrollStart:
                isPlayAdv = true;
                isPlayContent = false;
                // The segment is incremented before the metadata is built, so the midroll already
                // carries the new segment number.
                segment++;
                currentType = MIDROLL;
                playStreaming(properties, currentType);
                break;
            case MidrollStop:
                isPlayAdv = false;
                stopStreaming();
                break;
            case PostrollStart:
                isPlayAdv = true;
                isPlayContent = false;
                currentType = POSTROLL;
                playStreaming(properties, currentType);
                break;
            case PostrollStop:
                isPlayAdv = false;
                stopStreaming();
                break;
            case BufferingStart:
                if (streamingAnalytics != null) {
                    streamingAnalytics.notifyBufferStart();
                }
                break;
            case BufferingStop:
                if (streamingAnalytics != null) {
                    streamingAnalytics.notifyBufferStop();
                }
                break;
            // Pos and Alive do nothing here; the playhead arrives through eventPlayheadPosition.
            case Pos:
                break;
            case Alive:
                break;
            // Clearing the id makes the next Play open a new session even for the same video.
            case Reset:
                currentVideoId = "";
                break;
            default:
                Log.w(TAG, "No event match");
        }
    }

    /**
     * The value is taken as seconds and stored in milliseconds, so 12 becomes 12000. An Adv update
     * sets it to 0, and it stays 0 until the next Video update.
     */
    @Override
    public void eventPlayheadPosition(final long value, final RTIAnalytics.VideoTypePlayed videoType) {


        switch (videoType) {
            case Video:
                contentPosition = value * 1000;
                break;
            case Adv:
                contentPosition = 0;
                break;
        }
    }

    private boolean newPlaybackSession(final String videoId) {
        // currentVideoId is null once a Play event arrives without video_id.
        if (currentVideoId == null || !currentVideoId.equalsIgnoreCase(videoId)) {
            currentVideoId = videoId;

            return true;
        }
        return false;
    }

    /**
     * Does nothing if no session exists. Content that is already running is ended first, so that
     * the new metadata starts a new stream segment.
     */
    private void playStreaming(final Map<String, String> properties, String playtype) {

        if (streamingAnalytics != null) {
            if (isPlayContent) {
                isPlayContent = false;
                streamingAnalytics.notifyEnd();
            }

            // if is playing a content, adFlag is empty string
            String adFlag = playtype.equalsIgnoreCase(CONTENT) ? "" : playtype;

            //  works only if there is the key
            String contentId = null;

            if (properties.containsKey("codiceF")) {
                contentId = properties.get("codiceF");
            }

            // contentId comes from codiceF and falls back to video_id when that key is missing or
            // empty.
            if (TextUtils.isEmpty(contentId)) {
                Log.i(TAG, "ContentId is missing, new ContentId is VideoId");
                contentId = properties.get("video_id");
            }

            String isLiveStreaming = properties.get("audiweb_streaming");
            String type = properties.get("video_type");

            // video type
            switch (playtype) {
                // Content type rules: a null video_type or "clip" gives vc11; otherwise
                // audiweb_streaming "1" gives vc13 and any other value gives vc12. Ads map to va11
                // for preroll, va12 for midroll and va13 for postroll. For example, video_type
                // "live" with audiweb_streaming "1" gives vc13.
                case CONTENT:
                    if (type != null) {
                        String liveType = "1".equalsIgnoreCase(isLiveStreaming) ? "vc13" : "vc12";
                        type = type.equalsIgnoreCase("clip") ? "vc11" : liveType;
                    } else
                        type = "vc11";
                    break;
                case PREROLL:
                    type = "va11";
                    break;
                case MIDROLL:
                    type = "va12";
                    break;
                case POSTROLL:
                    type = "va13";
                    break;
            }

            streamingAnalytics.setMetadata(new ContentMetadata.Builder().customLabels(new ComScoreBuilder()
                            .setAdFlag(adFlag) // gestire con il preroll,midroll,postroll
                            .setStationTitle(dgtv) // da configurazione, cartella, DGTV-mobile
                            .setEpisodeTitle(properties.get("video_title")) // titolo video
                            .setLength(properties.get("video_duration")) // durata video
                            .setPubBrand(properties.get("video_brand")) // brand di video
                            .setType(type)// tipo livestreaming / video on demand
                            .setContentId(contentId) // codice video
                            .setSegmentNumber(String.valueOf(segment))
                            .setIsLiveStreaming(TextUtils.isEmpty(isLiveStreaming) ? "0" : isLiveStreaming)
                            .setVideoMatrix(videomatrix)
                            .setDictionary(properties.get("video_area")) // area del video
                            .setClassification(properties.get("video_brand")) // brand del video
                            .setChannelId("")
                            .setAudience(kwpIt)
                            .setAdId(properties.get("adId"))
                            .setCuStremingUrl(properties.get("audiweb_COMSCORE_cu"))
                            .setFullContent(properties.get("audiweb_COMSCORE_cmt"))
                            .setStartTime(properties.get("audiweb_COMSCORE_tm"))
                            .setChLinear(properties.get("audiweb_COMSCORE_cdm"))
                            .create().getMetaData()).build());

            // Playback always starts from the last stored contentPosition, which is 0 after an Adv
            // update.
            streamingAnalytics.startFromPosition(contentPosition);
            streamingAnalytics.notifyPlay();
        }
    }

    /**
     * Only signals the end; it changes no flags and keeps the session object, so a later Play with
     * the same id reuses it.
     */
    private void stopStreaming() {
        if (streamingAnalytics != null) {
            streamingAnalytics.notifyEnd();
        }
    }

    /**
     * This provider tracks only streaming events, so opt-out, identity, view and session calls
     * have no effect.
     */
    @Override
    public void activateOptOutMode() {

    }

    @Override
    public String clientIds() {
        return null;
    }

    @Override
    public void deactivateOptOutMode() {

    }

    @Override
    public void identity(final String id, final Map<String, String> traits) {

    }

    @Override
    public void logOut() {

    }

    @Override
    public void login() {

    }

    @Override
    public void sendEvent(final String nameOfEvent, final Map<String, String> properties) {

    }

    @Override
    public void sendFunnelEvent(final String nameOfEvent, final Map<String, String> properties) {

    }

    @Override
    public void sendVideoEvent(final String nameOfEvent, final Map<String, String> properties) {

    }

    @Override
    public void sendView(final String nameOfView, final Map<String, String> properties) {

    }

    @Override
    public void startSession(final Activity context) {

    }

    @Override
    public void stopSession(final Activity context) {

    }
}
