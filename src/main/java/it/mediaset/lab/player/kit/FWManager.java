/*
 * Drives ad playback through the FreeWheel SDK on top of the AdProvider base. It builds a request
 * handler from the FreeWheel config, requests cue points and ads as RxJava chains, then sorts the
 * loaded slots into preroll, midroll (with overlays) and postroll lists. Playback is sequenced by
 * messages on a main-looper handler created in init: prerolls play first, midrolls are triggered
 * from player progress once the grace time has passed, and postrolls start when the player reports
 * completion. handleAdEvent turns each FreeWheel event into an AdManagerEvent that carries
 * analytics data about the slot and creative. The working slot lists shrink as slots play, while
 * the three subjects keep the load-time order used for slot indexes.
 */
package it.mediaset.lab.player.kit;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.player.kit.config.FreeWheel;
import it.mediaset.lab.player.kit.internal.CustomVPAIDRenderer;
import it.mediaset.lab.player.kit.internal.Freewheel;
import it.mediaset.lab.sdk.RTILabContext;
import it.mediaset.lab.sdk.RTILabSDK;
import it.mediaset.lab.sdk.analytics.AnalyticsVideoAdData;
import it.mediaset.lab.sdk.internal.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import tv.freewheel.ad.AdInstance;
import tv.freewheel.ad.AdRenderer;
import tv.freewheel.ad.CreativeRendition;
import tv.freewheel.ad.UniversalAdId;
import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IAdInstance;
import tv.freewheel.ad.interfaces.IAdManager;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.IEvent;
import tv.freewheel.ad.interfaces.ISlot;

/**
 * Relies on state inherited from AdProvider, such as handler, graceEndTime, isStarted, serverUrl
 * and disposables, which the methods below read and write.
 */
class FWManager extends AdProvider {
    /**
     * Set from the config, or to a fixed demo profile in test mode; passed to the request handler
     * and reported in the debug request.
     */
    public String playerProfile;
    public int networkId;
    /**
     * sfid, afid and afidClip are copied from the config and forwarded to FWRequestHandler.
     */
    public String sfid;
    public String afid;
    public String afidClip;
    /**
     * The three live durations come from the config through Util.toInt and are forwarded to the
     * request handler.
     */
    public int livePrerollMinDuration;
    public int livePrerollMaxDuration;
    public int liveRequestDuration;
    /**
     * Renderer timeout from the config; it stays 0 when the config gives none or is absent.
     */
    public double adRendererTimeout;

    public IAdManager adManager;
    /**
     * Guarded by null checks in the player methods; reset marks the video completed, disposes it
     * and sets it to null.
     */
    public IAdContext adContext;
    /**
     * Supplies the event type names and event data keys used when registering listeners and
     * reading events.
     */
    public IConstants constants;

    /**
     * Each subject receives a copy of its slot list when ads load, so its value keeps the full
     * load-time order while the working lists below shrink; handleAdEvent computes slot indexes
     * from these copies.
     */
    public final BehaviorSubject<List<ISlot>> prerollSubject = BehaviorSubject.create();
    public final BehaviorSubject<List<ISlot>> postrollSubject = BehaviorSubject.create();
    public final BehaviorSubject<List<ISlot>> midrollSubject = BehaviorSubject.create();

    /**
     * Working lists: playNextPreroll and playNextPostroll remove the slot they play, and
     * getSlotsCount counts what remains. They stay null until onAdsLoaded fills them.
     */
    public List<ISlot> prerollSlots;
    public List<ISlot> postrollSlots;
    /**
     * Also holds the overlay slots, appended after the midrolls.
     */
    public List<ISlot> midrollSlots;
    /** The slots of the ad targeting response, sent with the next request. */
    public List<AdTargeting.SlotsItem> queuedSlots;

    /**
     * Cleared when the preroll sequence ends; setPlaying pauses or resumes it when it is not null.
     */
    public ISlot currentSlot;
    /** Whether the ad targeting says slot templates are supported; null when it does not say. */
    public Boolean slotTemplateSupported;
    /** Holds true once ads are asked to start before the ad context exists. */
    public final BehaviorSubject<Boolean> startRequested = BehaviorSubject.create();
    /**
     * Replaced by the ad instance carried in each handled ad event; pause acts on it, and
     * clearMidrolls and the end of the prerolls clear it.
     */
    public tv.freewheel.ad.AdInstance currentAdInstance;

    /**
     * Created on first use in onAdsLoaded and then reused, so subscribers from one load keep
     * receiving later debug requests.
     */
    public BehaviorSubject<AdvDebugRequest> debugRequestSubject;

    public FWManager(Context context, FrameLayout container, DynamicCuePointsProvider cuePointsProvider,
              FreeWheel config,
              BehaviorSubject playerProgressSubject, Observable playingPauseSubject,
              Observable playerEventSubject, long liveTimeOfStartInMillis, int contentPosition) {
        super(context, container, cuePointsProvider, playerProgressSubject, playingPauseSubject, playerEventSubject,
                config, liveTimeOfStartInMillis, contentPosition);

        // With ads disabled nothing below runs, so no request handler is built here.
        if(!this.enabled) {
            return;
        }
        FreeWheel freeWheel = config;
        // Test mode fixes the server, network and profile to demo values and skips the config's
        // network and profile; the remaining config values below are still read.
        if(this.testMode) {
            this.serverUrl = "http://demo.v.fwmrm.net/";
            this.networkId = 42015;
            this.playerProfile = "android_demo_since_5.13";
        } else if(freeWheel != null) {
            this.networkId = Util.toInt(freeWheel.networkId());
            this.playerProfile = freeWheel.playerProfile();
        }
        Double adCallTimeoutMs = freeWheel == null ? null : freeWheel.adCallTimeout();
        double adCallTimeout = adCallTimeoutMs != null ? adCallTimeoutMs : 0d;
        // The config timeout is in milliseconds: 3000 becomes 3.0 seconds, while a missing, zero
        // or negative value falls back to 5 seconds.
        double adRequestTimeoutSec = adCallTimeout > 0 ? adCallTimeout/1000 : 5;  // request timeout in seconds
        if(freeWheel != null) {
            Double rendererTimeout = freeWheel.adRendererTimeout();
            this.adRendererTimeout = rendererTimeout != null ? rendererTimeout : 0d;
            this.sfid = freeWheel.sfid();
            this.afid = freeWheel.afid();
            this.afidClip = freeWheel.afidClip();
            this.livePrerollMinDuration = Util.toInt(freeWheel.livePrerollMinDuration());
            this.livePrerollMaxDuration = Util.toInt(freeWheel.livePrerollMaxDuration());
            this.liveRequestDuration = Util.toInt(freeWheel.liveRequestDuration());
            // Registers the custom class under the VPAID renderer name in the SDK's AdRenderer
            // registry.
            if(Util.isTrue(freeWheel.useCustomVPAIDRenderer())) {
                AdRenderer.registerRenderer("VPAIDRenderer", CustomVPAIDRenderer.class);
            }
        }
        // Built from the fields just set, so it must come after them; in test mode serverUrl holds
        // the demo value.
        this.requestHandler = new FWRequestHandler(context, container, serverUrl, testMode, playerProfile,
                adRequestTimeoutSec, sfid, afid, afidClip,
                livePrerollMinDuration, livePrerollMaxDuration, liveRequestDuration);
    }

    /**
     * Returns the value of a single key=value token when the token starts with the given key. For
     * key transId, "transId=t1" gives "t1", while "transId=" and "campaignId=c9" both give null. A
     * null string or key throws.
     */
    public static String extractParamValue(String keyValueString, String key) {
        String searchedKey = key.concat("=");
        if (keyValueString.startsWith(searchedKey) && keyValueString.length() > searchedKey.length()) {
            return keyValueString.substring(searchedKey.length());
        }
        return null;
    }

    //////////////////////////////////////////////////////////////////////////////
    // METHODS

    public final SlotsCount getSlotsCount() {
        // Needs all three lists loaded, since a null list throws here. Only slots not yet played
        // are counted; the total adds postrolls to prerolls plus midrolls, e.g. 2 prerolls, 3
        // midrolls and 1 postroll give 6.
        int totalPrerollSlotsCount = prerollSlots.size() + midrollSlots.size();
        int totalSlotsCount = totalPrerollSlotsCount + postrollSlots.size();
        return new AutoValue_SlotsCount(prerollSlots.size(), midrollSlots.size(), postrollSlots.size(),
                totalSlotsCount);
    }

    public final AutoValue_LoadAdsResponse onAdsLoaded(FWRequestResult result) {
        // Each list is read from the ad context and a copy is published, so the subjects keep the
        // load-time slots while the lists are consumed.
        prerollSlots = adContext.getSlotsByTimePositionClass(IConstants.TimePositionClass.PREROLL);
        prerollSubject.onNext(new ArrayList<>(prerollSlots));
        postrollSlots = adContext.getSlotsByTimePositionClass(IConstants.TimePositionClass.POSTROLL);
        postrollSubject.onNext(new ArrayList<>(postrollSlots));
        midrollSlots = adContext.getSlotsByTimePositionClass(IConstants.TimePositionClass.MIDROLL);
        // Overlay slots are appended to the midroll list, so they are scheduled and counted with
        // the midrolls.
        midrollSlots.addAll(adContext.getSlotsByTimePositionClass(IConstants.TimePositionClass.OVERLAY));
        midrollSubject.onNext(new ArrayList<>(midrollSlots));
        // Rebuilt only after the midroll list is complete, overlays included.
        pendingItems = getMidrollInfos();

        if(adContext != null) {
            // Slot start, slot end and most ad events go to FWEventHandler instances bound to this
            // manager, while mute, unmute and volume changes use AdFlowStep instead.
            adContext.addEventListener(constants.EVENT_SLOT_STARTED(), new FWEventHandler(this, 5));
            adContext.addEventListener(constants.EVENT_AD_MUTE(), new AdFlowStep(15));
            adContext.addEventListener(constants.EVENT_AD_UNMUTE(), new AdFlowStep(17));
            adContext.addEventListener(constants.EVENT_AD_VOLUME_CHANGED(), new AdFlowStep(18));
            adContext.addEventListener(constants.EVENT_AD_PAUSE(), new FWEventHandler(this, 6));
            adContext.addEventListener(constants.EVENT_AD_RESUME(), new FWEventHandler(this, 6));
            adContext.addEventListener(constants.EVENT_AD_CLICK(), new FWEventHandler(this, 6));
            adContext.addEventListener(constants.EVENT_AD_IMPRESSION(), new FWEventHandler(this, 6));
            adContext.addEventListener(constants.EVENT_AD_IMPRESSION_END(), new FWEventHandler(this, 6));
            adContext.addEventListener(constants.EVENT_AD_FIRST_QUARTILE(),  new FWEventHandler(this, 6));
            adContext.addEventListener(constants.EVENT_AD_MIDPOINT(), new FWEventHandler(this, 6));
            adContext.addEventListener(constants.EVENT_AD_THIRD_QUARTILE(), new FWEventHandler(this, 6));
            adContext.addEventListener(constants.EVENT_AD_BUFFERING_START(), new FWEventHandler(this, 6));
            adContext.addEventListener(constants.EVENT_AD_BUFFERING_END(), new FWEventHandler(this, 6));
            adContext.addEventListener(constants.EVENT_ERROR(), new FWEventHandler(this, 6));
            adContext.addEventListener(constants.EVENT_SLOT_ENDED(), new FWEventHandler(this, 7));
            adContext.addEventListener(constants.EVENT_REQUEST_CONTENT_VIDEO_PAUSE(),  new FWEventHandler(this, 6));
            adContext.addEventListener(constants.EVENT_REQUEST_CONTENT_VIDEO_RESUME(), new FWEventHandler(this, 6));
        }

        Integer errorCode = result.errorCode;
        String requestUrl = result.payload;
        // On a failed load, a non-empty midroll list queues PLAY_MIDROLL for index 0 and the
        // prerolls are not started; on success the preroll sequence is queued.
        if(errorCode != null) {
            if(midrollSlots != null && !midrollSlots.isEmpty()) {
                scheduleMidrollRemoval(0);
            }
        } else {
            handler.sendEmptyMessage(MessageId.PLAY_PREROLLS);
        }
        // The result's payload is reported as the request URL and its requestId as the xml field
        // of the debug request.
        String xml = result.requestId;
        if(debugRequestSubject == null) {
            debugRequestSubject = BehaviorSubject.create();
        }
        debugRequestSubject.onNext(new AutoValue_AdvDebugRequest(requestUrl, serverUrl, playerProfile, xml));

        // Counts are read after the three lists are filled, as getSlotsCount requires.
        SlotsCount slotsCount = getSlotsCount();
        return new AutoValue_LoadAdsResponse(slotsCount, requestUrl);
    }

    public final void playNextPostroll() {
        // A null list counts as empty. While isStarted is set no postroll plays and the end of the
        // sequence is signalled at once.
        if((postrollSlots == null ? 0 : postrollSlots.size()) > 0 && !isStarted) {
            showContainer();
            // Removing the slot before playing it makes the next call move on to the following
            // postroll; once the list is empty the else branch ends the sequence.
            ISlot slot = postrollSlots.remove(0);
            slot.getCustomId();
            slot.play();
        } else {
            hideContainer();
            handler.sendEmptyMessage(MessageId.POSTROLLS_SEQUENCE_ENDED);
        }
    }

    public final void playNextPreroll() {
        // A missing preroll list or isStarted ends the preroll phase at once; unlike the
        // empty-list branch below, this path does not call updateTimers.
        if(prerollSlots == null || isStarted) {
            hideContainer();
            currentSlot = null;
            currentAdInstance = null;
            checkMidrolls();
            postMessage("prerollsEnded");
            return;
        }

        if(prerollSlots.size() > 0) {
            // The slot leaves the list before it plays, so each call starts the next preroll until
            // the list is empty.
            ISlot slot = prerollSlots.remove(0);
            slot.getCustomId();
            slot.play();
        } else {
            // The list is used up: the view is hidden, the ad state cleared, the timers updated
            // and midroll checking started.
            hideContainer();
            postMessage("prerollsEnded");
            currentSlot = null;
            currentAdInstance = null;
            updateTimers();
            checkMidrolls();
        }
    }

    public final void scheduleMidrollRemoval(int index) {
        // The index travels in the message's data bundle under index_to_remove rather than in
        // arg1, and the message is queued as PLAY_MIDROLL.
        Bundle bundle = new Bundle();
        bundle.putInt("index_to_remove", index);
        Message message = new Message();
        message.setData(bundle);
        message.what = MessageId.PLAY_MIDROLL;
        handler.sendMessage(message);
    }

    /** Starts the ad sequence: the prerolls are queued on the handler. */
    public final void startAds() {
        handler.sendEmptyMessage(MessageId.PLAY_PREROLLS);
    }

    /**
     * A midroll slot ended: the ad view is hidden, the current ad is cleared and the grace period
     * (when an impression started it) begins.
     */
    public final void clearMidrolls() {
        hideContainer();
        currentAdInstance = null;
        updateTimers();
    }

    /** The played midroll already left midrollSlots; the pending midroll list is rebuilt from it. */
    public final void removeMidroll() {
        pendingItems = getMidrollInfos();
    }

    //////////////////////////////////////////////////////////////////////////////

    @Override
    public final void attachView(View view) {
        if(adContext != null && view != null) {
            tv.freewheel.extension.openmeasurement.FWOMSDKFriendlyObstructionConfiguration fw = new tv.freewheel.extension.openmeasurement.FWOMSDKFriendlyObstructionConfiguration(view, IConstants.FWFriendlyObstructionPurpose.VIDEO_CONTROLS, null);

            adContext.removeFriendlyObstruction(fw);
        }
    }

    @Override
    public final void detachView(View view) {
        if(adContext != null) {
            tv.freewheel.extension.openmeasurement.FWOMSDKFriendlyObstructionConfiguration fw = new tv.freewheel.extension.openmeasurement.FWOMSDKFriendlyObstructionConfiguration(view, IConstants.FWFriendlyObstructionPurpose.VIDEO_CONTROLS, null);

            adContext.addFriendlyObstruction(fw);
        }
    }

    @Override
    public final void reset() {
        // The base reset runs first; afterwards every slot list is emptied in place, which leaves
        // the subjects' copies untouched.
        super.reset();
        attachView(null);
        if(container != null) {
            container.removeAllViews();
        }
        if(queuedSlots != null) {
            queuedSlots.clear();
        }
        if(postrollSlots != null) {
            postrollSlots.clear();
        }
        if(prerollSlots != null) {
            prerollSlots.clear();
        }
        if(midrollSlots != null) {
            midrollSlots.clear();
        }
        if(adContext != null) {
            // The context is told the video completed before it is disposed; once it is null, the
            // guarded player methods do nothing until a new context is set.
            adContext.setVideoState(IConstants.VideoState.COMPLETED);
            adContext.dispose();
            adContext = null;
        }
    }

    @Override
    public final Single requestAds(PlayRequest playData, String apiKey, String profile, Map appBundle) {
        // playData.adTargeting and its freewheel part must be present.
        Freewheel freewheel = playData.adTargeting.freewheel;
        // The caller's map itself is kept and extended, so the additional key-values are also
        // written into appBundle.
        this.requestParams = appBundle;
        if(freewheel.additionalKeyValues() != null) {
            requestParams.putAll(freewheel.additionalKeyValues());
        }

        DynamicCuePointsProvider cuePointsProvider = this.cuePointsProvider;
        // Both paths end in the same setup chain: a setup callable, a completable from
        // FWEventHandler, a FWManagerAction on completion, then the deferred ad request whose
        // errors go to FWEventHandler. Keep the two copies in step when changing either.
        if(cuePointsProvider == null) {
            // no dynamic cue points: the ads are loaded directly
            return Single
                    .fromCallable(new AdSetupCallable(this, 3))
                    .flatMapCompletable(new FWEventHandler(this, 8))
                    .doOnComplete(new FWManagerAction(this, 0))
                    .andThen(Single
                            .defer(new MultiTaskCallable(1, this, playData))
                            .doOnError(new FWEventHandler(this, 1))
                    );
        }

        // the cue points are requested first, then the ads are loaded
        String customVod = freewheel.siteSectionId();
        // Only VOD requests ask for cue points; for other requests an empty Maybe completes
        // straight away and the ads load without them.
        Maybe cuePointsRequest;
        if(playData instanceof VODPlayRequest) {
            // Consent and user events each contribute their first value, or an empty string when
            // either is absent or fails, so neither failure blocks the zip feeding the cue point
            // request.
            cuePointsRequest = Maybe.zip(RTILabSDK.getInstance()
                            .rtiLabContext.consentInfo
                            .firstElement()
                            .map(new MultiCaseFunction(24))
                            .map(new AdTargetingMapper(cuePointsProvider, 1))
                            .defaultIfEmpty("")
                            .onErrorReturnItem(""),
                    RTILabSDK.getInstance().rtiLabContext.observeUserEvents()
                            .firstElement()
                            .map(new AdFlowStep(8))
                            .map(new AdFlowStep(9))
                            .defaultIfEmpty("")
                            .onErrorReturnItem(""),
                    new AdFlowStep(7))
                    .flatMap(new AdRequestFunction(cuePointsProvider, playData, customVod, apiKey, profile)
                    );
        } else {
            cuePointsRequest = Maybe.empty();
        }
        // ignoreElement drops the cue point result after FWEventHandler has handled it, so ad
        // loading starts only once the cue point step completes; its errors go through
        // AdFlowStep(21).
        return cuePointsRequest
                .map(new FWEventHandler(this, 11))
                .ignoreElement()
                .onErrorResumeNext(new AdFlowStep(21))
                .andThen(Single
                        .fromCallable(new AdSetupCallable(this, 3))
                        .flatMapCompletable(new FWEventHandler(this, 8))
                        .doOnComplete(new FWManagerAction(this, 0))
                        .andThen(Single
                                .defer(new MultiTaskCallable(1, this, playData))
                                .doOnError(new FWEventHandler(this, 1))
                        ));
    }

    //////////////////////////////////////////////////////////////////////////////
    // PLAYER METHODS

    @Override
    public final void mute() {
        if(adContext != null) {
            // Volume 0 is also the value toggleMute reads as muted.
            adContext.setAdVolume(0f);
        }
    }

    @Override
    public final void unmute() {
        if(adContext != null) {
            adContext.setAdVolume(1f);
        }
    }

    @Override
    public final void init() {
        // Messages are handled on the main thread; the methods below that post to handler rely on
        // it having been created here.
        handler = new FWManagerHandler(this, Looper.getMainLooper());
    }

    @Override
    public final Single requestAd(int errorCode) {
        // Same setup chain as requestAds, but the request is a single midroll request for the
        // given code, mapped through FWEventHandler.
        Single result = Single
                .fromCallable(new AdSetupCallable(this, 3))
                .flatMapCompletable(new FWEventHandler(this, 8))
                .doOnComplete(new FWManagerAction(this, 0))
                .andThen(requestHandler
                        .requestMidroll(errorCode)
                        .map(new FWEventHandler(this, 4))
                );
        return result;
    }

    @Override
    public final void toggleMute() {
        if(adContext != null) {
            // Reads the ad volume to choose the branch. A volume of 0 publishes false and calls
            // unmute, which restores volume 1. Any other volume publishes true and calls mute,
            // which sets volume 0.
            boolean audioMuted = adContext.getAdVolume() == 0f;
            if(audioMuted) {
                playingSubject.onNext(false);
                unmute();
            } else {
                playingSubject.onNext(true);
                mute();
            }
        }
    }

    @Override
    public final void pause() {
        // Only the current ad instance is paused; resuming goes through setPlaying on the slot.
        if(currentAdInstance != null) {
            currentAdInstance.pause();
        }
    }

    @Override
    public final void setPlaying(boolean playing) {
        // Acts on the whole slot; with no current slot the call is ignored.
        if(currentSlot != null) {
            if(playing) {
                currentSlot.resume();
            } else {
                currentSlot.pause();
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////////

    public final void handleAdEvent(IEvent event) {
        // Maps FreeWheel event type names to the player's event names; any type not listed returns
        // without emitting. An impression start also sets isGraceStarting, which drives the grace
        // period that follows.
        String targetEvent;
        String eventName = event.getType();

        AdManagerEvent.AdManagerErrorException error = null;
        switch(eventName) {
            case "_pause": targetEvent = "paused"; break;
            case "_resume": targetEvent = "resumed"; break;
            case "bufferingStart": targetEvent = "bufferingStarted"; break;
            case "bufferingEnd": targetEvent = "bufferingEnded"; break;
            case "requestContentVideoPause": targetEvent = "requestedPause"; break;
            case "requestContentVideoResume": targetEvent = "requestedResume"; break;
            case "slotStarted": targetEvent = "slotStarted"; break;
            case "defaultImpression": targetEvent = "impressionStart"; isGraceStarting = true; break;
            case "firstQuartile": targetEvent = "impressionFirstQuartile"; break;
            case "midPoint": targetEvent = "impressionMidpoint"; break;
            case "thirdQuartile": targetEvent = "impressionThirdQuartile"; break;
            case "adEnd": targetEvent = "impressionEnd"; break;
            case "defaultClick": targetEvent = "adClicked"; break;
            case "_e_unknown": {
                HashMap<String, Object> data = event.getData();
                String code = (String)data.get(constants.INFO_KEY_ERROR_CODE());
                String info = (String)data.get(constants.INFO_KEY_ERROR_INFO());
                String module = (String)data.get("errorModule");
                if (!TextUtils.isEmpty(module) && module.contains(".") && module.startsWith("class://")) {
                    // keep only the last part of the module class name
                    String[] moduleParts = module.split("://|\\.");
                    module = moduleParts[moduleParts.length - 1];
                }
                // Missing parts become UNKNOWN, e.g. Renderer-UNKNOWN when no code is given; the
                // error info travels separately.
                String errorMessage = (TextUtils.isEmpty(module) ? "UNKNOWN" : module) + "-" + (TextUtils.isEmpty(code) ? "UNKNOWN" : code);
                error = new AdManagerEvent.AdManagerErrorException(errorMessage, info);
                targetEvent = "adError";
                break;
            }
            case "slotEnded": targetEvent = "slotCompleted"; break;
            default: return;
        }
        // With no ad context, slot and temporal slots stay null and the event is sent without
        // analytics data.
        String slotCustomId = (String)event.getData().get(constants.INFO_KEY_SLOT_CUSTOM_ID());
        ISlot slot = adContext != null ? adContext.getSlotByCustomId(slotCustomId) : null;
        List<ISlot> temporalSlots = adContext != null ? adContext.getTemporalSlots() : null;

        // the event's ad instance becomes the current one
        currentAdInstance = (AdInstance)event.getData().get(constants.INFO_KEY_ADINSTANCE());

        AnalyticsVideoAdData data = null;
        if(slot != null) {
            // Counts only slots not yet played, not the load-time total.
            Integer totalSlotsCount = ((AutoValue_SlotsCount) getSlotsCount()).totalSlotsCount;
            Integer slotAdsCount = slot.getAdInstances().size();
            String targetingXmlUrl = slot.getCustomId();
            Integer podSize = slot.getAdInstances().size();
            ArrayList<Integer> totalSlotsTimePositions = new ArrayList();
            if(temporalSlots != null) {
                Iterator sl = temporalSlots.iterator();
                while(sl.hasNext()) {
                    ISlot curr = (ISlot)sl.next();
                    // Cue points are the playhead times of all temporal slots, truncated to int.
                    Integer temppT = (int)curr.getPlayheadTime();
                    totalSlotsTimePositions.add(temppT);
                }
            }
            CreativeRendition creative = null;
            String adId = "";
            Integer creativeDuration = null;
            Integer creativeTimePosition = null;
            Integer poddingPosition = null;
            String creativeId = null;
            String creativeRenditionId = null;
            String creativeRenditionMediaUrl = null;
            String clickUrl = null;
            String transactionId = null;
            String advertiserId = null;
            String campaignId = null;
            String placementId = null;
            ArrayList<String> universalAdIds = null;
            // Creative details are filled only when the event carried an ad instance; otherwise
            // they stay null and adId stays empty.
            if(currentAdInstance != null) {
                creative = currentAdInstance.getActiveCreativeRendition();
                adId = String.valueOf(currentAdInstance.getAdId());
                creativeTimePosition = (int) currentAdInstance.getPlayheadTime();
                creativeDuration = (int)currentAdInstance.getDuration();
                creativeRenditionId = creative.getCreativeAPI();
                // Position of the current ad within its pod, or -1 if the slot does not hold it.
                poddingPosition = slot.getAdInstances().indexOf(currentAdInstance);
                creativeId = String.valueOf(currentAdInstance.creative.creativeId);
                creativeRenditionMediaUrl = creative.getPrimaryCreativRenditionAsset() != null ? creative.getPrimaryCreativRenditionAsset().getURL() : null;
                ArrayList<String> clickThroughURLs = (ArrayList<String>)currentAdInstance.getEventCallbackURLs(constants.EVENT_AD_CLICK(), constants.EVENT_TYPE_CLICK());
                clickUrl = clickThroughURLs.isEmpty() ? null : clickThroughURLs.get(0);

                // The creative's ias_parameters take precedence; the ad instance's value is the
                // fallback.
                Object iasParameters = creative.getParameter("ias_parameters");
                if(iasParameters == null) {
                    iasParameters = currentAdInstance.getParameter("ias_parameters");
                }
                if (iasParameters instanceof String) {
                    String iasParametersString = (String) iasParameters;
                    // Parameters are semicolon-separated key=value tokens; the loop stops once all
                    // four ids are found, and the first token for each key wins. E.g.
                    // transId=t1;campaignId=c9 gives transaction t1 and campaign c9, with
                    // advertiser and placement left null.
                    String[] keyValuePairs = iasParametersString.split(";");

                    for (int i = 0; i < keyValuePairs.length
                            && (transactionId == null || advertiserId == null || campaignId == null || placementId == null); i++) {
                        String keyValuePair = keyValuePairs[i];
                        if(transactionId == null) {
                            transactionId = extractParamValue(keyValuePair, "transId");
                        }
                        if(advertiserId == null) {
                            advertiserId = extractParamValue(keyValuePair, "advertiserId");
                        }
                        if(campaignId == null) {
                            campaignId = extractParamValue(keyValuePair, "campaignId");
                        }
                        if(placementId == null) {
                            placementId = extractParamValue(keyValuePair, "placementId");
                        }
                    }
                }
                UniversalAdId universalAdId = currentAdInstance.getUniversalAdId();
                // The universal ad id wins when it has a value; otherwise the creative's _fw_4AID
                // parameter is used, and an empty result leaves the ad code list null.
                String ad4Id = universalAdId != null && !TextUtils.isEmpty(universalAdId.getIdValue()) ? universalAdId.getIdValue()
                        : (String)creative.getParameter("_fw_4AID");

                ad4Id = (!TextUtils.isEmpty(ad4Id) ? ad4Id : null);

                if(ad4Id != null) {
                    universalAdIds = new ArrayList<>();
                    universalAdIds.add(ad4Id);
                }
            }
            // Any class other than midroll or postroll, overlays included, is reported as preroll.
            String typePosString = "preroll";
            if(slot.getSlotTimePositionClass() == IConstants.TimePositionClass.MIDROLL) {
                typePosString = "midroll";
            }
            if(slot.getSlotTimePositionClass() == IConstants.TimePositionClass.POSTROLL) {
                typePosString = "postroll";
            }
            AnalyticsVideoAdData.Builder builder = new AnalyticsVideoAdData.Builder();
            builder.setSlotId(targetingXmlUrl);
            int orderSlot = 0;
            // Indexes use the load-time copies in the subjects, so they stay stable while the
            // working lists shrink. A midroll is offset by all prerolls and a postroll by prerolls
            // plus midrolls: with 2 prerolls and 3 midrolls, the second midroll gets 3. Other
            // classes, and any subject without a value, keep 0.
            List<ISlot> prerolls = (List<ISlot>) prerollSubject.getValue();
            List<ISlot> postrolls = (List<ISlot>) postrollSubject.getValue();
            List<ISlot> midrolls = (List<ISlot>) midrollSubject.getValue();
            if(prerolls != null && postrolls != null && midrolls != null){
                // slot is preroll
                if(slot.getSlotTimePositionClass() == IConstants.TimePositionClass.PREROLL){
                    orderSlot = (prerolls.indexOf(slot));
                }
                //slot is midroll
                else if(slot.getSlotTimePositionClass() == IConstants.TimePositionClass.MIDROLL){
                    orderSlot = (prerolls.size()) + (midrolls.indexOf(slot));
                }
                //slot is postroll
                else if(slot.getSlotTimePositionClass() == IConstants.TimePositionClass.POSTROLL){
                    orderSlot = (prerolls.size()) + (midrolls.size()) + (postrolls.indexOf(slot));
                }
            }
            builder.setSlotIndex(orderSlot);
            builder.setSlotPositionClass(typePosString);
            builder.setCreativeDuration(creativeDuration);
            builder.setCreativePlayhead(creativeTimePosition);
            builder.setInstanceId(adId);
            builder.setTotalSlotCount(totalSlotsCount);
            builder.setCreativeApi(creativeRenditionId);
            builder.setInstanceCurrentIndex(poddingPosition);
            builder.setInstancesCount(podSize);
            builder.setCreativeId(creativeId);
            builder.setCuePoints(totalSlotsTimePositions);
            builder.setSlotCount(temporalSlots != null ? temporalSlots.size() : null);
            builder.setInstancesCount(slotAdsCount);
            builder.setAdCodes(universalAdIds);
            builder.setAdvertiserId(advertiserId);
            builder.setTransactionId(transactionId);
            builder.setCampaignId(campaignId);
            builder.setPlacementId(placementId);
            builder.setAdClickUrl(clickUrl);
            builder.setAdResource(creativeRenditionMediaUrl);
            data = new AnalyticsVideoAdData(builder);
        }
        boolean lastCardInSlot = false;
        // Only a midpoint event can mark the last ad: it needs a slot, a current ad and no
        // prerolls left, and then holds when the current ad id matches that of the slot's last ad
        // instance.
        if(targetEvent.equalsIgnoreCase("impressionMidpoint")) {
            SlotsCount sCount = getSlotsCount();

            if(slot != null && currentAdInstance != null && ((AutoValue_SlotsCount) sCount).prerolls <= 0) {
                lastCardInSlot = true;
                Integer cardsCount = slot.getAdInstances().size();
                tv.freewheel.ad.interfaces.IAdInstance adInst = (tv.freewheel.ad.interfaces.IAdInstance) slot.getAdInstances().get(cardsCount-1);  //finding last card
                if(currentAdInstance.getAdId() != adInst.getAdId())
                    lastCardInSlot = false;
            }
        }

        // The error is set only for the error event; data is null when no slot was found.
        AdManagerEvent evt = new AutoValue_AdManagerEvent(targetEvent, data, lastCardInSlot, error);
        this.onAdEvent(evt);
    }

    public final List getMidrollInfos() {
        // One entry per remaining midroll slot, overlays included, with its time position and
        // whether it holds any ad; the list is empty when there are none.
        List<MidrollInfo> midrolls = new ArrayList();
        List<ISlot> midrollSlots = this.midrollSlots;
        if(midrollSlots != null && !midrollSlots.isEmpty()) {
            Iterator midrollSlot = this.midrollSlots.iterator();
            while(midrollSlot.hasNext()) {
                ISlot slot = (ISlot)midrollSlot.next();
                double position = (double)slot.getTimePosition();
                boolean hasInstances = !slot.getAdInstances().isEmpty();
                midrolls.add(new MidrollInfo(MidrollInfo.Type.MIDROLL, position, hasInstances));
            }
        }

        return midrolls;
    }

    @Override
    public final void onProgressChanged(long placeholder, long progress) {
        // Acts only when placeholder is below progress and, once the grace time has passed, looks
        // only at the first remaining midroll. Its position is truncated to whole seconds and
        // scaled to milliseconds; when it is 1000 ms ahead or less, or already passed,
        // PLAY_MIDROLL is queued for index 0. E.g. 120.7 gives 120000, and progress 119500 is 500
        // ahead, so it fires.
        if(placeholder < progress) {
            int midrollSlotsCount = midrollSlots == null ? 0 : midrollSlots.size();
            if(midrollSlotsCount > 0 && System.currentTimeMillis() >= graceEndTime) {
                long progressInMillis = (int)((ISlot) midrollSlots.get(0)).getTimePosition() * 1000;
                double realProgress = progressInMillis > progress ? (double)(progressInMillis - progress) : 0.0D;
                if (realProgress <= 1000.0D) {
                    scheduleMidrollRemoval(0);
                }
            }
        }
    }

    @Override
    public final void updatePolling(int playerState) {
        // Player states 1 to 3 map to playing, paused and stopped; 4 means the content completed,
        // and any other state is ignored after the base update.
        super.updatePolling(playerState);
        IConstants.VideoState freewheelState = null;
        switch(playerState) {
            case 1: freewheelState = IConstants.VideoState.PLAYING; break;
            case 2: freewheelState = IConstants.VideoState.PAUSED; break;
            case 3: freewheelState = IConstants.VideoState.STOPPED; break;
            case 4: {
                if(adContext != null) {
                    adContext.setVideoState(IConstants.VideoState.COMPLETED);
                }
                // 4 here is MessageId.CHECK_MIDROLLS: pending midroll checks are dropped before
                // the postrolls start.
                handler.removeMessages(4);
                playNextPostroll();
                return;
            }
            default: return;
        }

        if(adContext != null) {
            Objects.toString(freewheelState);
            adContext.setVideoState(freewheelState);
        }
    }

    public final void checkMidrolls() {
        // With no midrolls left, pending checks are cancelled and no new one is scheduled.
        int midrollSlotsCount = midrollSlots == null ? 0 : midrollSlots.size();
        if(midrollSlotsCount == 0) {
            handler.removeMessages(MessageId.CHECK_MIDROLLS);
            return;
        }
        // During the grace period the check is retried every 500 ms until the grace time has
        // passed.
        if(System.currentTimeMillis() < graceEndTime) {
            handler.sendEmptyMessageDelayed(MessageId.CHECK_MIDROLLS, 500);
            return;
        } else {
            // Each index of the current midroll list is paired with the latest progress value;
            // because range emits at once, the indices are dropped if progressSubject has not yet
            // emitted. Errors go to the callback and are turned into completion, so the final
            // action runs either way, and the subscription is kept in disposables.
            Disposable subscription = Observable.range(0, midrollSlotsCount)
                    .withLatestFrom(progressSubject, new FWEventHandler(this, 0))
                    .takeUntil(new AdFlowStep(16))
                    .filter(new AdFlowStep(19))
                    .flatMapCompletable(new FWEventHandler(this, 9))
                    .doOnError(new AnalyticsCallbacks(14))
                    .onErrorComplete()
                    .subscribe(new FWManagerAction(this, 1));
            disposables.add(subscription);
        }
    }

    /**
     * Message codes for the FWManagerHandler handler. The values must match the case labels in that
     * handler.
     */
    interface MessageId {
        /**
         * Sent by startAds, and by onAdsLoaded after a successful load.
         */
        int PLAY_PREROLLS = 1;
        /**
         * Sent by scheduleMidrollRemoval with the slot index in its bundle.
         */
        int PLAY_MIDROLL = 2;
        /**
         * Sent by playNextPostroll when no postroll is left to play.
         */
        int POSTROLLS_SEQUENCE_ENDED = 3;
        /**
         * Sent with a delay by checkMidrolls during the grace period; updatePolling removes it as
         * the literal 4.
         */
        int CHECK_MIDROLLS = 4;
    }
}
