/*
 * Drives FreeWheel ad playback around one piece of video content and keeps the host player and
 * FreeWheel's content-state view in step. The constructor builds the FreeWheel context and wires
 * the activity lifecycle, cast state and a grace-period timer. loadAds builds and submits one ad
 * request, and a successful response splits the returned slots into preroll, postroll and combined
 * midroll/overlay lists. Prerolls play one after another off the main-thread handler. A 500 ms
 * polling loop and forward seeks then start midrolls near the playhead, and onComplete starts the
 * postrolls. Ad state reaches the player through the weakly held listener and the stateFWAds
 * subject.
 */
package it.mediaset.lab.player.kit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.player.kit.internal.CastStateEvent;
import it.mediaset.lab.player.kit.internal.CustomVPAIDRenderer;
import it.mediaset.lab.player.kit.internal.PlayerUtil;
import it.mediaset.lab.sdk.AnalyticsVideoAdData;
import it.mediaset.lab.sdk.RxAllActivityLifecycle;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import tv.freewheel.ad.AdContext;
import tv.freewheel.ad.AdInstance;
import tv.freewheel.ad.AdManager;
import tv.freewheel.ad.AdRenderer;
import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IAdManager;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.ISlot;
import tv.freewheel.ad.request.config.AdRequestConfiguration;
import tv.freewheel.ad.request.config.KeyValueConfiguration;
import tv.freewheel.ad.request.config.SiteSectionConfiguration;
import tv.freewheel.ad.request.config.TemporalSlotConfiguration;
import tv.freewheel.ad.request.config.VideoAssetConfiguration;
import tv.freewheel.ad.request.config.VisitorConfiguration;
import tv.freewheel.ad.request.config.utils.Size;

@SuppressWarnings("PMD.ExcessiveImports")
class FWVideoManager implements FWYouboraListener {
    private static final String TAG = "FWVideoManager";

    /**
     * FreeWheel parameter key that loadAds sets at global level to adRendererTimeout, only when
     * that timeout is positive.
     */
    private static final String LOAD_TIMEOUT_IDENTIFIER = "timeoutMillisecondsBeforeStart";
    private Context context;

    /**
     * Created once in the constructor from the shared AdManager. Every request, listener and slot
     * lookup goes through it, and destroyFwManager disposes it.
     */
    private IAdContext fwContext;
    private IConstants fwConstants;
    private IAdManager fwAdm;
    private FrameLayout adContainer;

    private FreeWheelConfig fwConfig;

    /**
     * Ad server settings copied from the config in the constructor. They are used unchanged for
     * every request built by executeRequest.
     */
    private String fwAdsURL;
    private int fwNetworkId;
    private String fwProfile;
    private String fwSiteSectionId;

    /**
     * The program GUID becomes the VOD asset id and the RESTART "pg" key. The call sign is
     * prefixed to form the LIVE or RESTART asset id.
     */
    private String fwVideoAssetIdProgramGuid;
    private String fwVideoAssetIdCallSign;

    /**
     * Length of the content in the units passed to loadAds. It goes into the video asset
     * configuration, marked exact for VOD and variable otherwise.
     */
    private double videoDuration;

    /**
     * Rebuilt from scratch on every executeRequest call. addCustomKeyFwRequest fills it, so it
     * must exist before that method runs.
     */
    AdRequestConfiguration fwAdRequestConfiguration;

    /**
     * Filled by handleAdManagerRequestComplete and consumed from the front, or by index for
     * midrolls. A played slot is removed, so it never plays twice. The midroll list also holds the
     * OVERLAY slots.
     */
    private List<ISlot> fwPrerollSlots;
    private List<ISlot> fwPostrollSlots;
    private List<ISlot> fwMidrollAndOverlaySlots;
    private String advertisingId;
    /**
     * For RESTART streams only, selects the "ea" key: "end" when true, "start" otherwise.
     */
    private volatile boolean isBackToLive;
    /**
     * Given in milliseconds. executeRequest overwrites it with the seconds value it passes to
     * submitRequestWithConfiguration.
     */
    private double adCallTimeout;
    /**
     * Passed unchanged to FreeWheel as the load timeout parameter, only when greater than zero.
     */
    private double adRendererTimeout;

    /**
     * Subscription to this activity's lifecycle events. It ends by itself after DESTROY and is
     * also disposed in destroyFwManager.
     */
    private final Disposable activityLifeCycleHandling;


    /**
     * Held weakly, so this class does not keep the player listener alive. Every use checks both
     * the reference and its referent for null and skips the call when either is missing.
     */
    private WeakReference<FWHandlingStateListener> videoPlayercallback;

    /**
     * When true, the constructor and loadAds use fixed demo server and asset values instead of the
     * config. It is initialized false and not assigned anywhere else in this class.
     */
    private boolean fakeValue = false;

    /**
     * Single-shot timer whose tick interval equals its total length. Only onFinish matters: it
     * clears gracePeriod. destroyFwManager cancels it and sets it to null.
     */
    private CountDownTimer timerGracePeriod;
    /**
     * While true, checkMidroll and setSeekEvent start no midroll. It is set by setTimerGracePeriod
     * after prerolls and after each midroll ends.
     */
    private boolean gracePeriod = false;
    private volatile boolean isAdsReady;

    /**
     * Sent as the "_fw_vcid2" key only when non-empty.
     */
    private String vcid2Identifier;


    /**
     * Message codes handled by the main-looper handler below. Every slot start and the midroll
     * polling run on the main thread.
     */
    private static final int MSG_START_PREROLL = 1;
    private static final int MSG_START_MIDROLL = 2;
    private static final int MSG_END_POSTROLL = 3;
    private static final int MSG_CHECK_MIDROLL = 4;
    /**
     * Bundle key holding the index into fwMidrollAndOverlaySlots of the midroll to start.
     */
    private final String TAG_INDEX_TO_MIDROLL_TO_REMOVE = "index_to_remove";
    /**
     * Request timeout in seconds, used when the supplied adCallTimeout is zero or negative.
     */
    private static final double DEFAULT_TIMEOUT_AD_CALL = 5;
    /**
     * Updated from the cast state stream. While true, prerolls, midrolls and postrolls are skipped
     * and content continues.
     */
    private boolean isCastActive = false;

    /**
     * Chooses asset id format, duration type, live slot and request mode in executeRequest, and
     * the "ea"/"pg" keys in addCustomKeyFwRequest.
     */
    private volatile MediaType mediaType;
    /**
     * Bound to the main looper, so slot play calls and stateFWAds emissions happen on the UI
     * thread whatever thread posts them.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler (Looper.getMainLooper ()) {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_START_PREROLL:
                    handlingStartPreRoll();
                    break;
                // The polling message carries no bundle, so after checkMidroll the fall-through
                // finds no index key and starts nothing. Only MSG_START_MIDROLL messages built
                // with the key start a slot.
                case MSG_CHECK_MIDROLL:
                    checkMidroll();
                    // falls through
                case MSG_START_MIDROLL:
                    // Index is read at handling time and validated again in handlingStartMidRoll,
                    // because the list may have shrunk since the message was posted.
                    if (msg.getData ().containsKey(TAG_INDEX_TO_MIDROLL_TO_REMOVE)) {
                        handlingStartMidRoll(msg.getData().getInt(TAG_INDEX_TO_MIDROLL_TO_REMOVE));
                    }
                    break;
                case MSG_END_POSTROLL:
                    handlingEndPostRoll();
                    break;
                default:
                    break;
            }
        }
    };
    private boolean started;

    /**
     * Last started slot whose position class is not DISPLAY, so non-temporal slots do not replace
     * it.
     */
    private ISlot currentTemporalSlot;
    /**
     * Sum of the three slot list sizes taken right after the response arrives, before any are
     * consumed. It is reported as totalSlotCount in analytics.
     */
    private int slotTotalCount = 0;

    /**
     * BehaviorSubject, so a new subscriber first receives the latest value. Values are always
     * emitted through the handler on the main thread.
     */
    final BehaviorSubject<Boolean> stateFWAds = BehaviorSubject.create();

    Observable<Boolean> fwAdsState() {
        return stateFWAds;
    }

    /**
     * Slot set by EVENT_SLOT_STARTED and cleared when a slot ends or ad playback finishes.
     * skipCurrentAd, pauseResumeCurrentSlot and analytics act on it.
     */
    private ISlot currentSlot;
    /**
     * Ad instance from the latest EVENT_AD_IMPRESSION. It is cleared at the same points as
     * currentSlot, except when a midroll ends.
     */
    private AdInstance currentAdInstance;


    /**
     * Precondition: context must be an Activity, because it is cast to one for the FreeWheel
     * context and for the lifecycle stream. The listener is stored before any FreeWheel setup, so
     * events can always find it.
     */
    @SuppressWarnings("PMD.UnnecessaryConstructor")
    FWVideoManager(@NonNull Context context,
                   @NonNull FreeWheelConfig fwConfig,
                   @NonNull FrameLayout adContainer,
                   @NonNull FWHandlingStateListener videoPlayercallback,
                   @NonNull Observable<CastStateEvent> cast_state,
                   String vcid2Identifier,
                   double adCallTimeout,
                   double adRendererTimeout) {

        this.context = context;
        this.fwConfig = fwConfig;


        setCallback(videoPlayercallback);

        // Chooses demo values or the configured server, network, profile and site section. See
        // fakeValue.
        if (fakeValue) {
            fwAdsURL = "http://demo.v.fwmrm.net/";
            fwNetworkId = 42015;
            fwProfile = "android_demo_since_5.13";
            fwSiteSectionId = "android_allinone_demo_site_section";
            fwVideoAssetIdProgramGuid = "android_allinone_demo_video";
        } else {
            fwAdsURL = fwConfig.adServerUrl;
            fwNetworkId = fwConfig.networkId;
            fwProfile = fwConfig.serverProfile;
            fwSiteSectionId = fwConfig.siteSectionId;
        }

        this.vcid2Identifier = vcid2Identifier;
        this.adCallTimeout = adCallTimeout;
        this.adRendererTimeout = adRendererTimeout;


        // Registers the custom renderer for the "VPAIDRenderer" name before any context or request
        // exists, so ads from later requests use it.
        if (fwConfig.useCustomVpaidRenderer) {
            AdRenderer.registerRenderer("VPAIDRenderer", CustomVPAIDRenderer.class);
        }

        // A state value of 0 means casting is off; any other value means it is on. Errors are only
        // logged, and the last known flag is kept.
        cast_state.subscribe (castStateEvent -> {
            if (castStateEvent.state ().intValue () == 0) {
                isCastActive = false;
            } else {
                isCastActive = true;
            }
        }, throwable -> {
            Log.e (TAG, "FWVideoManager: castLocationState error ", throwable);
        });


        // The network id must be set on the manager before newContext, so the context is created
        // for that network.
        fwAdm = AdManager.getInstance(context.getApplicationContext());

        fwAdm.setNetwork(fwNetworkId);
        fwContext = fwAdm.newContext();
        fwConstants = fwContext.getConstants();

        Activity activity = (Activity) context;
        fwContext.setActivity(activity);

        this.adContainer = adContainer;

        // The ad container becomes the view FreeWheel renders ads into. handlers below show and
        // hide it around each slot.
        fwContext.registerVideoDisplayBase(this.adContainer);


        // takeUntil with a predicate still delivers the DESTROY event to the subscriber before
        // completing, so the DESTROY case below runs once and tears everything down. Other events
        // only forward the activity state to FreeWheel.
        activityLifeCycleHandling = RxAllActivityLifecycle.getInstance ().observeLifecycle (activity)
                .takeUntil(activityEvent -> activityEvent == RxAllActivityLifecycle.ActivityEvent.DESTROY)
                .subscribe(event -> {
                            switch (event) {
                                case START:
                                    if (fwContext != null) {
                                        fwContext.setActivityState(IConstants.ActivityState.STARTED);
                                    }
                                    break;
                                case STOP:
                                    if (fwContext != null) {
                                        fwContext.setActivityState(IConstants.ActivityState.STOPPED);
                                    }
                                    break;
                                case RESUME:
                                    if (fwContext != null) {
                                        fwContext.setActivityState(IConstants.ActivityState.RESUMED);
                                    }
                                    break;
                                case PAUSE:
                                    if (fwContext != null) {
                                        fwContext.setActivityState(IConstants.ActivityState.PAUSED);
                                    }
                                    break;
                                // Forwards DESTROYED first, then releases handler messages, timer,
                                // slot lists and the context.
                                case DESTROY:
                                    if (fwContext != null) {
                                        fwContext.setActivityState(IConstants.ActivityState.DESTROYED);
                                    }
                                    destroyFwManager ();
                                    break;
                                default:
                                    break;
                            }

                        },
                        throwable -> {
                        });


        // Built with the configured grace period, in milliseconds, for both length and tick
        // interval. It is started only by setTimerGracePeriod.
        timerGracePeriod = new CountDownTimer(this.fwConfig.getGrace_period(), this.fwConfig.getGrace_period()) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                gracePeriod = false;
                Log.d(TAG, "gracePeriodFinish");

            }
        };

        Log.d(TAG, "FWVideoManager set with server URL: " + fwAdsURL + " - Network ID: " + fwNetworkId + " - Profile: " + fwProfile);
    }


    /**
     * Entry point for one content item: stores the per-item values, then builds and submits the
     * request. Results arrive later through the EVENT_REQUEST_COMPLETE listener.
     */
    void loadAds(long videoDuration, String assetId, @NonNull MediaType flusso, boolean isBackToLive, @Nullable String callSign, @Nullable String advertisingId) {

        this.advertisingId = advertisingId;
        this.videoDuration = videoDuration;
        this.mediaType = flusso;
        this.isBackToLive = isBackToLive;
        if (!fakeValue)
            this.fwVideoAssetIdProgramGuid = assetId;
        fwVideoAssetIdCallSign = callSign;

        Log.d(TAG, "FWVideoManager loadAds with videoDuration: " + videoDuration + " - Asset ID: " + fwVideoAssetIdProgramGuid);


        // Zero or negative leaves FreeWheel's own load timeout in place.
        if(adRendererTimeout > 0){
            fwContext.setParameter(LOAD_TIMEOUT_IDENTIFIER, adRendererTimeout,
                    IConstants.ParameterLevel.GLOBAL);
        }

        executeRequest();
    }

    /**
     * Builds the request in a fixed order: size, site section, asset, optional live preroll slot,
     * key-values. It then registers the completion listener before submitting, so a fast response
     * cannot be missed. Each call adds another completion listener to the same context.
     */
    @SuppressWarnings("PMD.ExcessiveMethodLength")
    private void executeRequest() {
        // Player size in density-independent pixels, read from the container's current layout. See
        // loadPlayerDimension.
        fwAdRequestConfiguration = new AdRequestConfiguration(fwAdsURL, fwProfile, loadPlayerDimension(context, adContainer));

        SiteSectionConfiguration siteSectionConfiguration = new SiteSectionConfiguration(fwSiteSectionId, IConstants.IdType.CUSTOM);
        fwAdRequestConfiguration.setSiteSectionConfiguration(siteSectionConfiguration);

        // VOD uses the program GUID; LIVE and RESTART prefix the call sign. For example, call sign
        // "C5" with LIVE gives "live-C5". A null call sign gives "null" after the prefix, as Java
        // string concatenation does. Any other media type sends an empty id.
        String assetId = "";
        if (mediaType == MediaType.VOD) {
            assetId = fwVideoAssetIdProgramGuid;
        } else if (mediaType == MediaType.LIVE) {
            assetId = "live-" + fwVideoAssetIdCallSign;
        } else if (mediaType == MediaType.RESTART) {
            assetId = "restart-" + fwVideoAssetIdCallSign;
        }

        // Live and restart streams have no fixed length, so FreeWheel is told the duration is
        // VARIABLE; VOD duration is EXACT.
        VideoAssetConfiguration videoAssetConfiguration = new VideoAssetConfiguration(
                assetId,
                IConstants.IdType.CUSTOM, videoDuration,
                (mediaType == MediaType.RESTART || mediaType == MediaType.LIVE) ? IConstants.VideoAssetDurationType.VARIABLE : IConstants.VideoAssetDurationType.EXACT,
                IConstants.VideoAssetAutoPlayType.ATTENDED
        );


        // Non-VOD streams ask for one preroll at time 0 with custom id "live-start" or
        // "restart-start". Only LIVE switches the request to live mode.
        if (mediaType != MediaType.VOD) {
            String slotCustomId = "restart-start";
            if (mediaType == MediaType.LIVE) {
                slotCustomId = "live-start";
            }

            // Min and max duration are applied only when configured above zero, so a zero value
            // leaves the slot unbounded on that side.
            TemporalSlotConfiguration temporalSlotConfiguration = new TemporalSlotConfiguration(slotCustomId, fwConstants.ADUNIT_PREROLL(), 0);

            if (fwConfig.getLivePrerollMinDuration() > 0) {
                temporalSlotConfiguration.setMinDuration(fwConfig.getLivePrerollMinDuration());
            }

            if (fwConfig.getLivePrerollMaxDuration() > 0) {
                temporalSlotConfiguration.setMaxDuration(fwConfig.getLivePrerollMaxDuration());
            }

            fwAdRequestConfiguration.addSlotConfiguration(temporalSlotConfiguration);

            if (fwConfig.getLiveRequestDuration() > 0) {
                videoAssetConfiguration.setRequestDuration(fwConfig.getLiveRequestDuration());
            }

            fwAdRequestConfiguration.setAdRequestMode(IConstants.RequestMode.LIVE);

        }

        fwAdRequestConfiguration.setVideoAssetConfiguration(videoAssetConfiguration);
        // Key-values are added last and read mediaType, isBackToLive and advertisingId, so loadAds
        // must set those fields first.
        addCustomKeyFwRequest();


        //Event listener for Request complete
        fwContext.addEventListener(fwConstants.EVENT_REQUEST_COMPLETE(), event -> {
            // On success, slot lists are built and prerolls start. On failure, the player is only
            // told no ad is playing, and content goes on without ads.
            trackEvent ("adCallEnd",null);
            String type = event.getType();
            // Boolean.valueOf is true only for the text "true" in any case, so any other value
            // counts as failure.
            String success = event.getData().get(fwConstants.INFO_KEY_SUCCESS()).toString();

            if (fwConstants != null) {
                if (fwConstants.EVENT_REQUEST_COMPLETE().equals(type) && Boolean.valueOf(success)) {
                    Log.d(TAG, "Request completed successfully");
                    handleAdManagerRequestComplete();
                } else {
                    Log.d(TAG, "Request failed. Playing main content.");
                    setAdPlaying(false);
                }
            }
        });

        // Submit ad request to fw server.
        // Timeout is value in seconds
        if (adCallTimeout > 0.0) {
            // Converts milliseconds to the seconds FreeWheel expects: 8000 becomes 8.0. A zero or
            // negative value becomes the 5 second default.
            adCallTimeout = adCallTimeout / 1000;
        } else {
            adCallTimeout = DEFAULT_TIMEOUT_AD_CALL;
        }
        fwContext.submitRequestWithConfiguration (fwAdRequestConfiguration, adCallTimeout);
        trackEvent ("adCallStart",null);

        // Passes the serialized request and server settings to the listener. This needs the
        // concrete AdContext class for adRequest and getServerUrl. An IOException from
        // serialization is printed and the request still stands.
        try {
            if(videoPlayercallback != null) {
                FWHandlingStateListener listener = videoPlayercallback.get();
                if (listener != null) {
                  listener.setAdRequest(((AdContext) fwContext).adRequest.toXML(), ((AdContext) fwContext).getServerUrl(), fwConfig.serverProfile, fwConfig.siteSectionId);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds targeting key-values to the request being built. Each optional key is added only when
     * its value is non-empty.
     */
    private void addCustomKeyFwRequest() {

        String operator = PlayerUtil.getCurrentCarrierName(context);
        if(!TextUtils.isEmpty(operator)) {
            fwAdRequestConfiguration.addKeyValueConfiguration (new KeyValueConfiguration ("op", operator));
        }

        // Always sent, as the text "true" or "false".
        fwAdRequestConfiguration.addKeyValueConfiguration(new KeyValueConfiguration("wifi", PlayerUtil.isConnectedWifi(context) ? "true" : "false"));

        // Each campaign id is trimmed and sent as "bk_<id>" with value "1". Blank entries are
        // skipped, so [" 12 ", " "] adds only bk_12=1.
        if (fwConfig.getDmpCampaignIds() != null && fwConfig.getDmpCampaignIds().size() > 0) {
                for (String dmpCampaignId:fwConfig.getDmpCampaignIds()) {
                    if(!TextUtils.isEmpty(dmpCampaignId.trim())) {
                        fwAdRequestConfiguration.addKeyValueConfiguration (new KeyValueConfiguration ("bk_" + dmpCampaignId.trim(), "1"));
                    }
                }
        }

        // The visitor custom id comes from the listener at request time. The visitor configuration
        // is set only when that id is non-empty.
        if (videoPlayercallback != null) {
            FWHandlingStateListener listener = videoPlayercallback.get();
            String visitorCustomId = null;
            if (listener != null) {
                visitorCustomId = listener.getVisitorCustomId();
                if(!TextUtils.isEmpty(visitorCustomId)) {
                    VisitorConfiguration visitorConfiguration = new VisitorConfiguration();
                    visitorConfiguration.setCustomId(visitorCustomId);
                    fwAdRequestConfiguration.setVisitorConfiguration(visitorConfiguration);
                }
            }
        }


        String pv = PlayerUtil.extractPackageNameAndVersionName(context);
        if(!TextUtils.isEmpty(pv)) {
            fwAdRequestConfiguration.addKeyValueConfiguration (new KeyValueConfiguration ("pv", pv));
        }


        // LIVE always sends "start". RESTART sends "end" only when isBackToLive is true, otherwise
        // "start". VOD sends no "ea" key.
        if (mediaType != MediaType.VOD) {
            String sdkmode = "start";
            if (mediaType == MediaType.LIVE || !isBackToLive) {
                sdkmode = "start";
            } else {
                sdkmode = "end";
            }

            fwAdRequestConfiguration.addKeyValueConfiguration(new KeyValueConfiguration("ea", sdkmode));

            // RESTART also sends the program GUID as "pg", or an empty value when no GUID was
            // given.
            if(mediaType == MediaType.RESTART) {
                String content_video_identifier = "";
                if (!TextUtils.isEmpty (fwVideoAssetIdProgramGuid)) {
                    content_video_identifier = fwVideoAssetIdProgramGuid;
                }
                fwAdRequestConfiguration.addKeyValueConfiguration (new KeyValueConfiguration ("pg", content_video_identifier));
            }
        }

        // Google advertising id from loadAds, omitted when null or empty.
        if(!TextUtils.isEmpty(advertisingId)) {
            fwAdRequestConfiguration.addKeyValueConfiguration(new KeyValueConfiguration ("_fw_did_google_advertising_id",advertisingId));
        }

        if (!TextUtils.isEmpty (vcid2Identifier)) {
            fwAdRequestConfiguration.addKeyValueConfiguration(new KeyValueConfiguration("_fw_vcid2", vcid2Identifier));
        }
    }


    /**
     * Runs the first midroll check immediately. checkMidroll then keeps re-posting itself every
     * 500 ms.
     */
    private void startTrackMidroll() {
        Log.d(TAG, "Starting Task to midroll");
        checkMidroll();
    }

    /**
     * Polling step: finds the first midroll or overlay slot within one second of the playhead,
     * posts a start message for it, and schedules the next check. An empty or null list ends the
     * polling for good.
     */
    private void checkMidroll() {

        // Removing pending checks and not re-posting stops the loop once every midroll has been
        // played and removed.
        if (fwMidrollAndOverlaySlots == null || fwMidrollAndOverlaySlots.size() == 0) { //NESSUN MIDROLL
            handler.removeMessages(MSG_CHECK_MIDROLL);
            return;
        }


        // During the grace period the slot scan is skipped. Only the re-post at the end runs, so
        // polling resumes when the timer finishes.
        if (!gracePeriod) {

            int index;

            for (index = 0; index < fwMidrollAndOverlaySlots.size(); index++) {
                ISlot slot = fwMidrollAndOverlaySlots.get(index);

                int currentPosition = 0;
                FWHandlingStateListener positionListener = videoPlayercallback != null ? videoPlayercallback.get() : null;
                if (positionListener != null) {
                    currentPosition = positionListener.getCurrentPlayerPosition();
                }

                // Slot time is in seconds and is truncated before conversion to the playhead's
                // milliseconds. A slot at 120.7 s becomes 120000.
                int slotPosition = ((int) slot.getTimePosition()) * 1000;


                double distance = 0;

                // Absolute distance, so a slot counts whether the playhead is just before or just
                // after it.
                if (slotPosition > currentPosition) {
                    distance = slotPosition - currentPosition;
                } else {
                    distance = currentPosition - slotPosition;
                }

                // Within 1000 ms triggers the slot. With the slot at 120000, a playhead of 119500
                // (distance 500) starts it, but 121500 (distance 1500) does not.
                if ((int) distance <= 1000) {
                    Log.d(TAG, "Playing midroll or overlay slot:" + slot.getCustomId());
                    break;
                }
            }

            // Reaching the end of the loop means no slot is near the playhead. The check is
            // re-posted here before returning, so the periodic polling continues.
            if (index == fwMidrollAndOverlaySlots.size()) {
                handler.sendEmptyMessageDelayed(MSG_CHECK_MIDROLL, 500);
                return;
            } else {
                // The index goes into the bundle because the start runs later on the handler,
                // which checks it against the list size again.
                Bundle bundle = new Bundle();
                bundle.putInt(TAG_INDEX_TO_MIDROLL_TO_REMOVE, index);

                Message message = new Message();
                message.setData(bundle);
                message.what = MSG_START_MIDROLL;
                handler.sendMessage(message);
            }

        }

        // Reached after a slot was found or during the grace period. Polling keeps going, and the
        // started slot's removal keeps it from triggering again.
        handler.sendEmptyMessageDelayed(MSG_CHECK_MIDROLL, 500);

    }


    /**
     * Runs on a successful response. It splits slots by position class, registers the playback
     * event listeners, and only then posts the preroll start, so no slot event fires before its
     * listener exists.
     */
    private void handleAdManagerRequestComplete() {
        Log.d(TAG, "Playing preroll slots");
        fwPrerollSlots = fwContext.getSlotsByTimePositionClass(IConstants.TimePositionClass.PREROLL);

        fwPostrollSlots = fwContext.getSlotsByTimePositionClass(IConstants.TimePositionClass.POSTROLL);
        // OVERLAY slots are appended to the MIDROLL list, so both are triggered the same way by
        // playhead distance.
        fwMidrollAndOverlaySlots = fwContext.getSlotsByTimePositionClass(IConstants.TimePositionClass.MIDROLL);
        fwMidrollAndOverlaySlots.addAll(fwContext.getSlotsByTimePositionClass(IConstants.TimePositionClass.OVERLAY));

        //count of temporal slots to calculate slot position
        slotTotalCount = fwPostrollSlots.size() + fwPrerollSlots.size() + fwMidrollAndOverlaySlots.size();

        // stateFWAds gets true on slot start, impression end and buffering start, and false on
        // impression start, buffering end and slot end.
        fwContext.addEventListener(fwConstants.EVENT_SLOT_STARTED(), event -> {
            dispatchStateFWChange(true);

            String customId1 = (String) event.getData().get(fwConstants.INFO_KEY_SLOT_CUSTOM_ID());
            ISlot eachSlot = fwContext.getSlotByCustomId(customId1);

            currentSlot = eachSlot;

            Log.d(TAG, "Started playing slot: " + customId1);
            // DISPLAY slots update currentSlot but not currentTemporalSlot.
            if (eachSlot.getSlotTimePositionClass() != IConstants.TimePositionClass.DISPLAY) {
                currentTemporalSlot = eachSlot;
            }
            trackEvent ("adSlotStart",getAnalyticsVideoAdData());
        });


        fwContext.addEventListener(fwConstants.EVENT_AD_PAUSE(), event -> {
            String customId1 = (String) event.getData().get(fwConstants.INFO_KEY_SLOT_CUSTOM_ID());
            ISlot eachSlot = fwContext.getSlotByCustomId(customId1);
            trackEvent("adPause",getAnalyticsVideoAdData());

        });

        fwContext.addEventListener(fwConstants.EVENT_AD_RESUME(), event -> {
            String customId1 = (String) event.getData().get(fwConstants.INFO_KEY_SLOT_CUSTOM_ID());
            ISlot eachSlot = fwContext.getSlotByCustomId(customId1);
            trackEvent("adResume",getAnalyticsVideoAdData());

        });


        fwContext.addEventListener(fwConstants.EVENT_AD_CLICK(), event -> {
            String customId1 = (String) event.getData().get(fwConstants.INFO_KEY_SLOT_CUSTOM_ID());
            ISlot eachSlot = fwContext.getSlotByCustomId(customId1);
            trackEvent("adClick",getAnalyticsVideoAdData(), "userInteraction");

        });

        // The impression carries the ad instance, which becomes currentAdInstance for pause,
        // resume, click and analytics.
        fwContext.addEventListener(fwConstants.EVENT_AD_IMPRESSION(), event -> {
            dispatchStateFWChange(false);
            String customId1 = (String) event.getData().get(fwConstants.INFO_KEY_SLOT_CUSTOM_ID());
            ISlot eachSlot = fwContext.getSlotByCustomId(customId1);

            Log.d(TAG, "EVENT_AD_IMPRESSION playing slot: " + customId1);

            currentAdInstance = (AdInstance) event.getData().get(fwConstants.INFO_KEY_ADINSTANCE());
            trackEvent("adImpressionStart",getAnalyticsVideoAdData());
        });

        // Analytics here still uses the instance captured at impression start, because
        // currentAdInstance is not cleared.
        fwContext.addEventListener(fwConstants.EVENT_AD_IMPRESSION_END(), event -> {
            dispatchStateFWChange(true);
            String customId1 = (String) event.getData().get(fwConstants.INFO_KEY_SLOT_CUSTOM_ID());
            ISlot eachSlot = fwContext.getSlotByCustomId(customId1);
            trackEvent("adImpressionEnd",getAnalyticsVideoAdData());
            Log.d(TAG, "EVENT_AD_IMPRESSION_END playing slot: " + customId1);

        });
        fwContext.addEventListener(fwConstants.EVENT_AD_FIRST_QUARTILE(), event -> {
            Log.d(TAG, "EVENT_AD_FIRST_QUARTILE playing slot: ");

            trackEvent ("adFirstQuartile",getAnalyticsVideoAdData());
        });

        fwContext.addEventListener(fwConstants.EVENT_AD_MIDPOINT(), event -> {
            trackEvent ("adMidpoint",getAnalyticsVideoAdData());
            Log.d(TAG, "EVENT_AD_MIDPOINT playing slot: ");
        });

        fwContext.addEventListener(fwConstants.EVENT_AD_THIRD_QUARTILE(), event -> {
            trackEvent ("adThirdQuartile",getAnalyticsVideoAdData());
            Log.d(TAG, "EVENT_AD_THIRD_QUARTILE playing slot: ");
        });

        // Buffering flips stateFWAds true at start and false at end, independent of impression
        // state.
        fwContext.addEventListener(fwConstants.EVENT_AD_BUFFERING_START(), event -> {
            dispatchStateFWChange(true);
            Log.d(TAG, "EVENT_AD_BUFFERING_START playing slot: ");
            trackEvent ("adBufferStart",getAnalyticsVideoAdData());
        });
        fwContext.addEventListener(fwConstants.EVENT_AD_BUFFERING_END(), event -> {
            dispatchStateFWChange(false);
            Log.d(TAG, "EVENT_AD_BUFFERING_END playing slot: ");
            trackEvent ("adBufferEnd",getAnalyticsVideoAdData());
        });


        // Slot end moves the ad sequence on: the next preroll, the next postroll, or back to
        // content after a midroll.
        fwContext.addEventListener(fwConstants.EVENT_SLOT_ENDED(), event -> {
            dispatchStateFWChange(false);
            String customId1 = (String) event.getData().get(fwConstants.INFO_KEY_SLOT_CUSTOM_ID());
            ISlot eachSlot = fwContext.getSlotByCustomId(customId1);
            Log.d(TAG, "Completed playing slot: " + customId1);


            // Analytics is built from the ended slot itself, not currentSlot, and is null when the
            // custom id matches no slot. In that case the event is still tracked but nothing else
            // happens.
            trackEvent ("adSlotEnd",getAnalyticsVideoAdData(eachSlot));
            if (eachSlot == null) {
                return;
            }

            // Slots of any other class, such as OVERLAY, reach none of these branches, so they
            // leave container, state and currentSlot as they are.
            if (eachSlot.getSlotTimePositionClass() == IConstants.TimePositionClass.PREROLL) {
                currentSlot = null;
                playNextPreroll();
            } else if (eachSlot.getSlotTimePositionClass() == IConstants.TimePositionClass.POSTROLL) {
                currentSlot = null;
                playNextPostroll();
            } else if (eachSlot.getSlotTimePositionClass() == IConstants.TimePositionClass.MIDROLL) {
                // A grace period starts after each midroll, so polling cannot start the next one
                // at once. currentAdInstance is kept here.
                setTimerGracePeriod();

                if (adContainer != null) {
                    adContainer.setVisibility(View.GONE);
                }
                setAdPlaying(false);
                currentSlot = null;
            }
        });


        // FreeWheel's content pause and resume requests are mapped to the content video state on
        // the context.
        fwContext.addEventListener(fwConstants.EVENT_REQUEST_CONTENT_VIDEO_PAUSE(), event -> {
            Log.d(TAG, "EVENT_REQUEST_CONTENT_VIDEO_PAUSE");
            onPause();
        });

        fwContext.addEventListener(fwConstants.EVENT_REQUEST_CONTENT_VIDEO_RESUME(), event -> {
            Log.d(TAG, "EVENT_REQUEST_CONTENT_VIDEO_RESUME");
            resume();
        });
        // Posted rather than called, so preroll playback starts from the main-thread handler.
        playPrerollSlots();

    }

    /**
     * The preroll start goes through the main-thread handler as MSG_START_PREROLL.
     */
    private void playPrerollSlots() {
        handler.sendEmptyMessage(MSG_START_PREROLL);
    }


    /**
     * Shows the container, tells the player an ad is playing and marks content paused before the
     * first preroll plays. Later prerolls are chained from EVENT_SLOT_ENDED.
     */
    private void handlingStartPreRoll() {
        adContainer.setVisibility(View.VISIBLE);
        setAdPlaying(true);
        onPause();

        playNextPreroll();
    }

    /**
     * Does nothing when no slot is current.
     */
    public void skipCurrentAd() {
        if (currentSlot != null) {
            currentSlot.skipCurrentAd();
        }
    }



    /**
     * Final cleanup after postrolls, reached through MSG_END_POSTROLL. It clears current slot and
     * instance, hides the container and reports no ad playing.
     */
    private void handlingEndPostRoll() {
        currentSlot = null;
        currentAdInstance = null;
        if (adContainer.getVisibility() == View.VISIBLE) {
            adContainer.setVisibility(View.GONE);
        }
        setAdPlaying(false);
    }

    /**
     * Starts the midroll at the given index or, when it cannot, resets ad state so content shows.
     */
    private void handlingStartMidRoll(int index) {
        // A stale index (the list shrank since posting) or active casting gives the same reset as
        // finishing ads, and no slot plays.
        if (fwMidrollAndOverlaySlots == null || fwMidrollAndOverlaySlots.size() <= index || isCastActive) {
            currentSlot = null;
            currentAdInstance = null;
            if (adContainer.getVisibility() == View.VISIBLE) {
                adContainer.setVisibility(View.GONE);
            }
            setAdPlaying(false);

        } else {
            if (adContainer != null) {
                if (adContainer.getVisibility() != View.VISIBLE) {
                    adContainer.setVisibility(View.VISIBLE);
                }
            }
            // The slot is removed before it plays, so later polls and seeks cannot select it
            // again. Content is paused first.
            ISlot slot = fwMidrollAndOverlaySlots.get(index);
            fwMidrollAndOverlaySlots.remove(index);

            setAdPlaying(true);

            onPause();

            slot.play();
        }
    }


    /**
     * Called for the first preroll and again from each preroll's slot-end event until the list is
     * empty.
     */
    private void playNextPreroll() {
        // With no preroll list or with casting on, content resumes and midroll polling starts, but
        // no grace period is set.
        if (fwPrerollSlots == null || isCastActive) {
            if (adContainer.getVisibility() == View.VISIBLE) {
                adContainer.setVisibility(View.GONE);
            }

            setAdPlaying(false);

            currentSlot = null;
            currentAdInstance = null;
            startTrackMidroll();
            resume();

        } else {
            // Plays the head of the list. The container stays visible from handlingStartPreRoll.
            if (fwPrerollSlots.size() > 0) {
                ISlot slot = fwPrerollSlots.remove(0);
                Log.d(TAG, "Playing preroll slot: " + slot.getCustomId());

                slot.play();
            } else {
                // All prerolls done: hide ads, mark content playing, start the grace period, then
                // start polling. The poll sees gracePeriod already set, so no midroll fires during
                // it.
                if (adContainer.getVisibility() == View.VISIBLE) {
                    adContainer.setVisibility(View.GONE);
                }

                setAdPlaying(false);

                currentSlot = null;
                currentAdInstance = null;
                start();
                setTimerGracePeriod();
                startTrackMidroll();

                Log.d(TAG, "Finished all prerolls. Starting main content.");
            }
        }
    }

    /**
     * Called from onComplete and from each postroll's slot-end event. Each call plays one postroll
     * or ends the sequence.
     */
    private void playNextPostroll() {
        // Empty, missing or casting: cleanup is posted as MSG_END_POSTROLL, so it runs on the main
        // thread after any handler work already queued.
        if (fwPostrollSlots == null || fwPostrollSlots.size() <= 0 || isCastActive) {
            if (adContainer.getVisibility() == View.VISIBLE) {
                adContainer.setVisibility(View.GONE);
            }

            Log.d(TAG, "Finished all postrolls.");
            handler.sendEmptyMessage(MSG_END_POSTROLL);
        } else {
            if (adContainer.getVisibility() != View.VISIBLE) {
                adContainer.setVisibility(View.VISIBLE);
            }

            setAdPlaying(true);

            ISlot slot = fwPostrollSlots.remove(0);
            Log.d(TAG, "Playing postroll slot: " + slot.getCustomId());

            slot.play();
        }
    }


    /**
     * Acts on the current ad instance, unlike pauseCurrentSlot, which acts on the whole slot. Does
     * nothing before an impression or after the instance is cleared.
     */
    void pauseAd() {
        AdInstance ad = getCurrentAdInstance();
        if (ad != null) {
            ad.pause();
        }
    }

    void resumeAd() {
        AdInstance ad = getCurrentAdInstance();
        if (ad != null) {
            ad.resume();
        }
    }


    /**
     * Restarts the timer from its full length. gracePeriod is true only when the configured period
     * is positive, so a zero period disables the suppression at once.
     */
    private void setTimerGracePeriod() {
        if (timerGracePeriod != null) {
            timerGracePeriod.cancel();
            timerGracePeriod.start();
        }
        gracePeriod = this.fwConfig.getGrace_period() > 0;
        Log.d(TAG, "Set gracePeriod, startTimer");
    }


    /**
     * Handles forward seeks only. It checks just the first remaining midroll, which is the
     * earliest only if FreeWheel returned MIDROLL slots in time order.
     */
    void setSeekEvent(long from, long to) {

        if (from < to) {
            if (fwMidrollAndOverlaySlots != null && fwMidrollAndOverlaySlots.size() > 0) {
                if (!gracePeriod) {

                    ISlot slot = fwMidrollAndOverlaySlots.get(0);

                    int slotPosition = ((int) slot.getTimePosition()) * 1000;

                    double distance = 0;
                    // Distance stays 0 when the seek lands at or past the slot. So with a slot at
                    // 60 s, seeking from 10000 to 90000 starts it, while seeking to 30000
                    // (distance 30000) does not.
                    if (slotPosition > to) {
                        distance = slotPosition - to;
                    }
                    if (distance <= 1000) {
                        Bundle bundle = new Bundle();
                        bundle.putInt(TAG_INDEX_TO_MIDROLL_TO_REMOVE, 0);

                        Message message = new Message();
                        message.setData(bundle);
                        message.what = MSG_START_MIDROLL;
                        handler.sendMessage(message);
                        Log.d(TAG, "Playing midroll or overlay slot:" + slot.getCustomId());
                    }

                }
            }
        }

        Log.d(TAG, "Seek event: " + (from / 1000 + "--" + to / 1000));

    }

    /**
     * Always emits through the main-looper handler, even when called from a FreeWheel callback on
     * another thread.
     */
    private void dispatchStateFWChange(boolean isPlaying) {
        handler.post(() -> stateFWAds.onNext(isPlaying));
    }


    /**
     * Wrapped in a WeakReference; see the field.
     */
    private void setCallback(FWHandlingStateListener callback) {
        videoPlayercallback = new WeakReference<>(callback);
    }

    /**
     * Content finished: polling stops, FreeWheel is told content completed, then postrolls begin.
     */
    void onComplete() {
        handler.removeMessages(MSG_CHECK_MIDROLL);
        if (fwContext != null) {
            Log.d(TAG, "Setting video state to completed");
            fwContext.setVideoState(IConstants.VideoState.COMPLETED);
        }
        playNextPostroll();
    }

    /**
     * Also called after prerolls are skipped and on FreeWheel's resume request. It sets the same
     * PLAYING state as start.
     */
    void resume() {
        Log.d(TAG, "Paused by the user");
        if (fwContext != null) {
            Log.d(TAG, "Setting video state to playing");
            fwContext.setVideoState(IConstants.VideoState.PLAYING);
        }
    }

    void onPause() {
        if (fwContext != null) {
            Log.d(TAG, "Setting video state to paused");
            fwContext.setVideoState(IConstants.VideoState.PAUSED);
        }
    }

    /**
     * Used when prerolls are finished; FreeWheel sees the same PLAYING state as from resume.
     */
    void start() {
        if (fwContext != null) {
            Log.d(TAG, "start(): Setting video state to playing");
            fwContext.setVideoState(IConstants.VideoState.PLAYING);
        }
    }

    /**
     * Tears down in order: mark content completed, remove ad views, drop handler messages and the
     * lifecycle subscription, cancel the timer, clear slot lists, then dispose the context. Called
     * on activity DESTROY.
     */
    void destroyFwManager() {
        Log.d(TAG, "destroy FwVideoManager");

        // Content is marked COMPLETED before the context is disposed at the end of this method.
        if (fwContext != null) {
            fwContext.setVideoState(IConstants.VideoState.COMPLETED);
        }
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        // Clears pending handler messages so no preroll, midroll or postroll work runs after
        // teardown.
        handler.removeMessages(MSG_END_POSTROLL);
        handler.removeMessages(MSG_START_MIDROLL);
        handler.removeMessages(MSG_END_POSTROLL);
        handler.removeCallbacks(null);
        if (activityLifeCycleHandling != null) {
            activityLifeCycleHandling.dispose();
        }
        handler.removeMessages(FWVideoManager.MSG_CHECK_MIDROLL);
        // Setting the timer to null makes later setTimerGracePeriod calls skip it. gracePeriod can
        // then only be set, never cleared by the timer.
        if(timerGracePeriod != null) {
            timerGracePeriod.cancel();
            timerGracePeriod = null;
        }
        if(fwPostrollSlots != null) {
            fwPostrollSlots.clear();
        }
        if(fwPrerollSlots != null) {
            fwPrerollSlots.clear();
        }
        if(fwMidrollAndOverlaySlots != null) {
            fwMidrollAndOverlaySlots.clear();
        }
        // Only this reference is dropped; the shared AdManager instance itself is left as it is.
        fwAdm = null;

        if (fwContext != null) {
            fwContext.dispose();
        }
    }


    /**
     * Slot from the latest slot start, or null between ad sequences.
     */
    @Override
    public ISlot getCurrentSlot() {
        return currentSlot;
    }

    @Override
    public AdInstance getCurrentAdInstance() {
        return currentAdInstance;
    }

    void adClicked() {
        checkClickStatus();
        AdInstance ad = getCurrentAdInstance();
        if (ad != null) {
            ad.getRendererController().processEvent(fwConstants.EVENT_AD_CLICK());
        }
    }

    /**
     * Uses currentSlot, so it returns null whenever no slot is current.
     */
    AnalyticsVideoAdData getAnalyticsVideoAdData() {
        return getAnalyticsVideoAdData(currentSlot);
    }

    /**
     * Builds analytics for a slot. Null slot gives null; instance fields stay null, and the
     * instance id empty, until an impression has set currentAdInstance.
     */
    private AnalyticsVideoAdData getAnalyticsVideoAdData(ISlot slot) {
        if(slot == null) return null;

        Integer creativeDuration = null;
        Integer creativePlayhead = null;
        String creativeAPI = null;
        Integer instanceCurrentIndex = null;
        String instanceId = "";
        Integer instancesCount = null;

        String slotId = slot.getCustomId();
        // Counts every ad instance in the slot, not just those already played.
        instancesCount = slot.getAdInstances().size();

        String slotPositionClass;

        // This local shadows the field of the same name and is read through the getter.
        AdInstance currentAdInstance = getCurrentAdInstance();
        if (currentAdInstance != null) {
            instanceId = String.valueOf(currentAdInstance.getAdId());
            creativePlayhead = (int) currentAdInstance.getPlayheadTime();
            creativeDuration = (int) currentAdInstance.getDuration();

            creativeAPI = currentAdInstance.getActiveCreativeRendition().getCreativeAPI();
            // indexOf gives -1 when the current instance belongs to a different slot, for example
            // at the end of a slot after the next has begun.
            instanceCurrentIndex = slot.getAdInstances().indexOf(currentAdInstance);

        }

        // Any class other than MIDROLL or POSTROLL, including OVERLAY and DISPLAY, is reported as
        // "preroll".
        if (slot.getSlotTimePositionClass() == IConstants.TimePositionClass.MIDROLL) {
            slotPositionClass = "midroll";
        } else if (slot.getSlotTimePositionClass() == IConstants.TimePositionClass.POSTROLL) {
            slotPositionClass = "postroll";
        } else {
            slotPositionClass = "preroll";
        }

        AnalyticsVideoAdData analyticsVideoAdData;

        AnalyticsVideoAdData.Builder analyticsVideoAdDataBuilder = new AnalyticsVideoAdData.Builder ();

        analyticsVideoAdDataBuilder.slotId (slotId)
                .slotPositionClass (slotPositionClass)
                .creativeDuration (creativeDuration)
                .creativePlayhead (creativePlayhead)
                .instanceId (instanceId)
                .totalSlotCount (slotTotalCount)
                .creativeApi (creativeAPI)
                .instanceCurrentIndex (instanceCurrentIndex)
                .instancesCount (instancesCount);

        analyticsVideoAdData = analyticsVideoAdDataBuilder.build ();
        Log.d(TAG, "getAnalyticsVideoAdData: " + "PlayerView: " + analyticsVideoAdData.slotId () + " -- " + analyticsVideoAdData.instanceId () + " -- " + analyticsVideoAdData.slotPositionClass ());

        return analyticsVideoAdData;
    }

    /**
     * Tells the listener whether an ad is playing; dropped quietly when the listener is missing or
     * has been collected.
     */
    private void setAdPlaying(boolean playing) {
        FWHandlingStateListener listener = videoPlayercallback != null ? videoPlayercallback.get() : null;
        if (listener != null) {
            listener.setAdPlaying(playing);
        }
    }

    /**
     * Sends the event with no extra parameter.
     */
    private void trackEvent(String event, @Nullable AnalyticsVideoAdData analyticsVideoAdData) {
        trackEvent(event, analyticsVideoAdData, null);
    }

    /**
     * Events are dropped quietly when the listener is missing or has been collected.
     */
    private void trackEvent(String event, @Nullable AnalyticsVideoAdData analyticsVideoAdData, @Nullable String param) {
        if(videoPlayercallback == null) return;

        FWHandlingStateListener listener = videoPlayercallback.get();
        if (listener == null) return;
        listener.trackEvent(event, analyticsVideoAdData, param);
    }

    /**
     * Converts the container's pixel size to density-independent pixels, truncating. At density
     * 3.0, 1080x608 px gives 360x202. A container not yet laid out reports 0x0. The context must
     * be an Activity.
     */
    private Size loadPlayerDimension(final Context context, final View videoDisplayBase) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int dh = (int) (videoDisplayBase.getHeight() / displaymetrics.density);
        int dw = (int) (videoDisplayBase.getWidth() / displaymetrics.density);
        return new Size(dw, dh);
    }

    /**
     * Logs whether the current ad has click callback URLs before adClicked forwards the click
     * event to its renderer.
     */
    private void checkClickStatus() {
        AdInstance ad = getCurrentAdInstance();
        if (ad != null) {

            // The result is cast to ArrayList, so the returned list must be an ArrayList at
            // runtime.
            ArrayList<String> clickUrls = (ArrayList<String>) getCurrentAdInstance().getEventCallbackURLs(fwConstants.EVENT_AD_CLICK(), fwConstants.EVENT_TYPE_CLICK());

            if (clickUrls.size() > 0) {

                Log.d (TAG, "checkClickStatus: click present");
                String str = clickUrls.get(0);
            } else {
                Log.d (TAG, "checkClickStatus: click not present");
            }
        }
    }

    void pauseCurrentSlot() {
        pauseResumeCurrentSlot(false);
    }

    void resumeCurrentSlot() {
        pauseResumeCurrentSlot(true);
    }

    /**
     * Pauses or resumes the whole current slot when there is one; with no current slot nothing
     * happens.
     */
    private void pauseResumeCurrentSlot(boolean resume) {
        Log.d(TAG, "pauseResumeCurrentSlot: " + resume);
        if (currentSlot != null) {
            if (resume) {
                currentSlot.resume();
            } else {
                currentSlot.pause();
            }
        }
    }



}
