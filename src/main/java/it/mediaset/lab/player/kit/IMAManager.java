/*
 * Runs Google IMA ads for the player kit. requestAds sends the request through requestHandler and
 * passes both success and failure to IMAAdsManagerInitializer. updateCuePoints merges IMA cue
 * points with tagless in-content targeting into pendingItems, which onProgressChanged scans on
 * each forward progress step to start overlay ads through onProgress. Mute, pause and play calls
 * go to adPlayer or adsManager and do nothing while those are null. reset destroys the AdsManager
 * and clears request state for a new request, while release tears down views, the ad player, the
 * request handler and subscriptions.
 */
package it.mediaset.lab.player.kit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.UniversalAdId;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.mixed.MaybeFlatMapObservable;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.player.kit.config.AdProviderConfig;
import it.mediaset.lab.player.kit.internal.GoogleAdvAdditionalData;
import it.mediaset.lab.player.kit.internal.OverlayAdState;
import it.mediaset.lab.sdk.RTILabSDK;
import it.mediaset.lab.sdk.analytics.AnalyticsVideoAdData;
import it.mediaset.lab.sdk.internal.Functions;
import it.mediaset.lab.sdk.internal.Util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;

class IMAManager extends AdProvider {
    public AdTaglessManager taglessManager;
    public long currentCuePointMs;
    public AdPlayer adPlayer;
    public Disposable adBreakSubscription;
    public Disposable loadSubscription;
    public AdsManager adsManager;
    public SlotsCount slotsCount;
    /**
     * Every IMA cue point truncated to an int, including 0 and -1, kept for buildAnalyticsData.
     */
    public ArrayList<Integer> cuePoints;
    /**
     * ImaAdErrorListener reads this to classify an error when no ad is current; volatile so a
     * write made on one thread is visible to a reader on another.
     */
    public volatile AdEvent lastAdEvent;
    public AdErrorEvent.AdErrorListener adErrorListener;
    public AdEventHandler adEventListener;
    public AdDisplayContainer displayContainer;
    /** The IMA video load timeout in ms (0: the SDK default), from the Google IMA config. */
    public long loadVideoTimeout;

    public IMAManager(Context ctx, FrameLayout container, DynamicCuePointsProvider cuePointsProvider, BehaviorSubject adState, Observable playerState, Observable progress, AdProviderConfig config, long maxGracePeriodMs, int maxDurationMs) {
        super(ctx, container, cuePointsProvider, adState, playerState, progress, config, maxGracePeriodMs, maxDurationMs);
    }

    @Override
    public final void init() {
        // Bound to the main looper, so work posted through it runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void toggleMute() {
        if (adPlayer != null) {
            // The current volume decides the direction: 0 unmutes and any other level mutes, with
            // isMuted set before updateVolume in both branches.
            int vol = adPlayer.getVolume();
            if (vol == 0) {
                adPlayer.isMuted = false;
                adPlayer.updateVolume();
            } else {
                adPlayer.isMuted = true;
                adPlayer.updateVolume();
            }
        }
    }

    @Override
    public final void pause() {
        if(adsManager != null) {
            adsManager.pause();
        }
    }

    @Override
    public final void mute() {
        if (adPlayer != null) {
            adPlayer.isMuted = true;
            adPlayer.updateVolume();
        }
    }

    @Override
    public final void unmute() {
        if (adPlayer != null) {
            adPlayer.isMuted = false;
            adPlayer.updateVolume();
        }
    }

    @Override
    public final void release() {
        // attachView ignores its argument and unregisters every friendly obstruction on the
        // display container.
        attachView(null);
        if (container != null) {
            container.removeAllViews();
        }

        // The handler is released and dropped here, while reset only clears it for reuse.
        if (requestHandler != null) {
            requestHandler.release();
            requestHandler = null;
        }

        if (adPlayer != null) {
            adPlayer.stopProgressTimer();
            // Playback is stopped and the URI cleared before the view and media player references
            // are dropped.
            if (adPlayer.videoView != null) {
                adPlayer.videoView.stopPlayback();
                adPlayer.videoView.setVideoURI(null);
                adPlayer.videoView = null;
            }
            adPlayer.mediaPlayer = null;
            adPlayer = null;
        }

        if (loadSubscription != null) {
            loadSubscription.dispose();
            loadSubscription = null;
        }

        // The tagless manager itself is kept; only its subscriptions are cleared.
        if (taglessManager != null) {
            taglessManager.disposables.clear();
        }
    }

    @Override
    public final void reset() {
        super.reset();

        // Cue points and slot counts belong to the finished request; once cleared,
        // buildAnalyticsData reports 0 slots until new ones are set.
        cuePoints = null;
        slotsCount = null;
        destroyAdsManager();

        if (requestHandler != null) {
            requestHandler.clear();
        }
    }

    @Override
    public final void attachView(View view) {
        if (displayContainer != null) {
            displayContainer.unregisterAllFriendlyObstructions();
        }
    }

    @Override
    public final void detachView(View view) {
        if (displayContainer != null) {
            // The given view is registered as a video-controls friendly obstruction on the display
            // container.
            displayContainer.registerFriendlyObstruction(ImaSdkFactory.getInstance()
                    .createFriendlyObstruction(
                            view,
                            FriendlyObstructionPurpose.VIDEO_CONTROLS,
                            null));
        }
    }

    @Override
    public final Observable observeOverlayState() {
        // With no tagless manager, one empty overlay state is emitted so subscribers still get a
        // value.
        return taglessManager != null ? taglessManager.stateSubject : Observable.just(OverlayAdState.createEmpty());
    }

    @Override
    public final void updatePolling(int newState) {
        super.updatePolling(newState);
        // 4: content playback completed
        if (newState == 4) {
            if (adPlayer != null) {
                // Every registered IMA callback is told the content ended, which lets IMA play a
                // postroll break.
                for (VideoAdPlayer.VideoAdPlayerCallback vl : adPlayer.callbacks) {
                    vl.onContentComplete();
                }
            }

            // With no slot counts or no postroll slots, no postroll break can end the flow, so the
            // end is posted at once.
            if (slotsCount == null || slotsCount.postRollCount() == 0) {
                postMessage("postrollsEnded");
            }
        }
    }

    @Override
    public final void onProgressChanged(long oldPosition, long position) {
        // Only forward progress counts: equal or earlier positions, as after a backward seek, and
        // an empty or null pending list are ignored.
        if (position <= oldPosition || pendingItems == null || pendingItems.isEmpty()) return;
        // toSeconds truncates, so 29500 ms and 30200 ms become 29 and 30; an item at 30 lies in
        // the window (29, 30] and one at 29 does not.
        double oldPositionSec = MILLISECONDS.toSeconds(oldPosition);
        double positionSec = MILLISECONDS.toSeconds(position);
        MidrollInfo cid = null;
        // The break at the first item past the window relies on pendingItems ascending by
        // position; a midroll inside the window ends the call with no overlay, otherwise the last
        // ad shape in the window is used.
        for (MidrollInfo midrollInfo : pendingItems) {
            if (midrollInfo.position <= oldPositionSec) continue;
            else if (midrollInfo.position > positionSec) break;
            else if (midrollInfo.type == MidrollInfo.Type.MIDROLL) return;
            else if (midrollInfo.type == MidrollInfo.Type.AD_SHAPE) cid = midrollInfo;
        }

        if (cid != null) {
            // The shape's position in seconds becomes a millisecond cue point, e.g. 30.0 gives
            // 30000.
            long cuePoint = SECONDS.toMillis((long) cid.position);
            onProgress(cuePoint, position);
        }

    }

    @Override
    public final void onProgress(long cuePointMs, Long position) {
        if (taglessManager != null) {
            // Only the first current overlay state is taken, mapped in two AdStateMapper stages
            // and finished by AdCompletionChain; the subscription goes into disposables with the
            // others.
            Maybe state = taglessManager.stateSubject.firstElement();
            Disposable disposable = new MaybeFlatMapObservable<>(state, new AdStateMapper(this, cuePointMs, 0))
                    .flatMapMaybe(new AdStateMapper(this, cuePointMs, 1))
                    .flatMapCompletable(new AdCompletionChain(this, cuePointMs, position))
                    .subscribe(new com.veldevik.tgcom.ui.splash.AnalyticsCallbacks(14), Functions.ERROR_CONSUMER);
            disposables.add(disposable);
        }
    }

    @Override
    public final Single requestAds(PlayRequest mrs, String vastTag, String encUrl, Map customData) {
        // requestHandler is used without a null check, so it must be set before ads are requested;
        // IMAAdsManagerInitializer maps a success and also handles an error.
        Single requestAd = requestHandler.requestAds(new AdRequestInfo(mrs, customData));
        SingleMap result = new SingleMap<>(requestAd, new IMAAdsManagerInitializer(this, mrs));
        return new SingleDoOnError<>(result, new IMAAdsManagerInitializer(this, mrs));
    }

    @Override
    public final Single loadAds(PlayRequest mrs, Map customData) {
        List additionalData = mrs.adTargeting.getTargets();
        Single ssaiData = additionalData != null && !additionalData.isEmpty()
                ? Observable.fromIterable(additionalData).filter(new AdFlowStep(27)).firstOrError()
                : Single.error(new Exception("Unable to extract Live SSAI data because GoogleAdvAdditionalData list is empty"));
        Single setup = new SingleMap<>(PlayerKitUtil.buildPlayerSetup(), new AdFlowStep(25));
        Single userInfo = RTILabSDK.getInstance().rtiLabContext.userInfo.firstOrError();

        // Zips the first targeting entry accepted by AdFlowStep(27), the mapped player setup, the
        // mapped user info (empty string on failure) and the playing flag (false on failure)
        // through MultiPurposeFunction with customData; any remaining failure, such as an empty
        // targeting list, yields an empty HashMap instead of an error.
        return Single.zip(ssaiData, setup, new SingleMap<>(userInfo, new AdFlowStep(26)).onErrorReturnItem(""),
                playingSubject.firstOrError().onErrorReturnItem(Boolean.FALSE),
                new MultiPurposeFunction(customData, 7)).onErrorReturnItem(new HashMap<>());
    }

    @Override
    public final void setPlaying(boolean playing) {
        if (adsManager != null) {
            if(playing) {
                adsManager.resume();
            } else {
                adsManager.pause();
            }
        }
    }

    /**
     * Without an adsManager no midrolls are added and cuePoints keeps its old value; ad shapes
     * come only for VOD requests with a tagless manager.
     */
    public final void updateCuePoints(PlayRequest mrs) {
        List<MidrollInfo> midrollInfoList = new ArrayList<>();
        if (adsManager != null) {
            cuePoints = new ArrayList<>();
            List<Float> cuePointsFloat = adsManager.getAdCuePoints();
            for (Float cue : cuePointsFloat) {
                // Only positive cues become midrolls, since getBreakTypeName reads 0 as preroll
                // and -1 as postroll.
                if(cue > 0) midrollInfoList.add(new MidrollInfo(MidrollInfo.Type.MIDROLL, cue, true));
                cuePoints.add(cue.intValue()); //put them also in the list for analytics
            }
        }

        List<MidrollInfo> adShapeList = new ArrayList<>();
        if (mrs instanceof VODPlayRequest && taglessManager != null) {
            List<GoogleAdvAdditionalData> additionalDataList = mrs.adTargeting.getTargets();
            if (additionalDataList != null && !additionalDataList.isEmpty()) {
                for (GoogleAdvAdditionalData additionalData : additionalDataList) {
                    String fid = additionalData.type();
                    if ("AD_INCONTENT".equals(fid)) {
                        int start = Util.toInt(additionalData.startTime());
                        // Shapes start at startTime and repeat every interval while below
                        // lastPosition, and a non-positive interval equals lastPosition, giving
                        // one shape; e.g. start 80, interval 300, lastPosition 1000 gives 80, 380,
                        // 680, 980.
                        if (start > 0 && lastPosition > 0) {
                            int interval = Util.toInt(additionalData.interval());
                            if (interval <= 0) interval = (int) lastPosition;
                            while (start < lastPosition) {
                                adShapeList.add(new MidrollInfo(MidrollInfo.Type.AD_SHAPE, start, true));
                                start += interval;
                            }
                        }
                        // Only the first AD_INCONTENT target is used.
                        break;
                    }
                }
            }
        }
        if (adShapeList.isEmpty()) {
            // With no ad shapes, the midroll list is used as is, without a copy-on-write wrapper.
            pendingItems = midrollInfoList;
        } else if (midrollInfoList.isEmpty()) {
            pendingItems = new CopyOnWriteArrayList<>(adShapeList);
        } else {
            // Ad shapes closer than maxDurationMs, in seconds, to the previous or next midroll are
            // dropped; e.g. 30 s, midrolls 100 and 400, shapes 80, 380, 680: 80 and 380 are each
            // 20 from a midroll and dropped, 680 is kept, giving 100, 400, 680.
            ArrayList<MidrollInfo> tempTs = new ArrayList<>(midrollInfoList);
            int idx = 0;
            int maxAdDurationSec = (int) MILLISECONDS.toSeconds(maxDurationMs);
            for (MidrollInfo adShape : adShapeList) {
                // skip the midrolls that lie before the window of this ad shape
                while (idx < midrollInfoList.size() && midrollInfoList.get(idx).position < adShape.position - maxAdDurationSec) {
                    idx++;
                }
                // Shapes ascend, so idx only moves forward: currResult is the last midroll before
                // the shape's window and next the first one at or after its start.
                MidrollInfo currResult = idx > 0 ? midrollInfoList.get(idx - 1) : null;
                MidrollInfo next = idx < midrollInfoList.size() ? midrollInfoList.get(idx) : null;

                // an ad shape too close to a midroll is dropped
                if ((currResult != null && Math.abs(currResult.position - adShape.position) < maxAdDurationSec)
                        || (next != null && Math.abs(next.position - adShape.position) < maxAdDurationSec)) {
                    continue;
                }

                tempTs.add(adShape);
            }

            // Sorted by MidrollTimeMapper's key, so onProgressChanged can stop at the first item
            // past its window.
            tempTs.sort(Comparator.comparingDouble(new MidrollTimeMapper()));

            // A copy-on-write list lets removeMidrollInfo remove items while another iteration
            // runs over its own snapshot.
            pendingItems = new CopyOnWriteArrayList<>(tempTs);
        }
    }

    /** IMA asks for the content to pause: an ad break starts, so the ad view is shown. */
    public final void onPauseRequested() {
        showContainer();
    }

    /** IMA asks for the content to resume: the ad break is over, so the ad view is hidden. */
    public final void onResumeRequested() {
        hideContainer();
    }

    /**
     * Runs after the break's end events are sent: the grace period (when an impression started
     * it) and the restart window start from here.
     */
    public final void finishResume() {
        updateTimers();
    }

    /**
     * Disposes the break subscription, clears obstructions and removes both listeners before
     * destroying the AdsManager; nulling the field turns pause, setPlaying and updateCuePoints'
     * IMA part into no-ops.
     */
    public final void destroyAdsManager() {
        if (adBreakSubscription != null) {
            adBreakSubscription.dispose();
            adBreakSubscription = null;
        }
        if (adsManager != null) {
            attachView(null);
            if (adErrorListener != null) adsManager.removeAdErrorListener(adErrorListener);
            if (adEventListener != null) adsManager.removeAdEventListener(adEventListener);
            adsManager.destroy();
            adsManager = null;
        }
    }

    /**
     * Both slot counts take the total cue point count, 0 when none are known, and pod data is
     * added only when an ad is given; IMA's adPosition is 1-based, so the first ad gets instance
     * index 0, and the playhead is truncated to whole seconds.
     */
    public final AnalyticsVideoAdData buildAnalyticsData(String breakType, Ad ad, long currentTimeSec) {
        int totalCuePoints = slotsCount != null ? slotsCount.totalCuePoints() : 0;
        AnalyticsVideoAdData.Builder builder = new AnalyticsVideoAdData.Builder();
        builder.setSlotCount(totalCuePoints);
        builder.setTotalSlotCount(totalCuePoints);
        builder.setCuePoints(cuePoints);
        builder.setSlotPositionClass(breakType);
        if (ad != null) {
            builder.setInstancesCount(ad.getAdPodInfo().getTotalAds());
            builder.setSlotIndex(ad.getAdPodInfo().getPodIndex());
            builder.setInstanceCurrentIndex(ad.getAdPodInfo().getAdPosition() - 1);
            builder.setInstancesCount(ad.getAdPodInfo().getTotalAds());
            builder.setCreativePlayhead((int) currentTimeSec);
            builder.setCreativeDuration((int) ad.getDuration());
            ArrayList<String> universalAdIds = new ArrayList<>();
            for (UniversalAdId universalAdId : ad.getUniversalAdIds()) {
                universalAdIds.add(universalAdId.getAdIdValue());
            }
            builder.setAdCodes(universalAdIds);
            builder.setCreativeId(ad.getCreativeId());
            builder.setInstanceId(ad.getAdId());
        }
        return new AnalyticsVideoAdData(builder);
    }

    @Override
    public final Single<LoadAdsResponse> requestAd(int position) {
        // Always answers with all-zero slot counts and an empty string, with no request made.
        SlotsCount dc = new AutoValue_SlotsCount(0, 0, 0, 0);
        return Single.just(new AutoValue_LoadAdsResponse(dc, ""));
    }

    /**
     * With no ad on the event, the offset is parsed from the adBreakTime entry of its ad data; a
     * missing key or an unparsable value gives 0, which getBreakTypeName reports as preroll.
     */
    public static double getAdTimeOffset(final AdEvent adEvent) {
        if (adEvent.getAd() == null) {
            if (adEvent.getAdData() != null && adEvent.getAdData().containsKey("adBreakTime")) {
                String adBreakTime = adEvent.getAdData().get("adBreakTime");
                try {
                    return Double.parseDouble(adBreakTime);
                } catch (Exception ignored) {}
            }
            return 0;
        }
        return adEvent.getAd().getAdPodInfo().getTimeOffset();
    }

    /**
     * Uses IMA's pod offsets with exact equality: 0 is preroll, -1 is postroll, and any other
     * value, such as 120.0, is midroll.
     */
    public static String getBreakTypeName(double timeOffset) {
        if (timeOffset == 0.0) {
            return "preroll";
        } else if (timeOffset == -1.0) {
            return "postroll";
        } else {
            return "midroll";
        }
    }

    /**
     * Removes only the first item whose position matches exactly, and positions of 0 or less are
     * never removed; the loop breaks right after removing, so it never steps on after the list
     * changed.
     */
    public final void removeMidrollInfo(double position) {
        if (position > 0 && pendingItems != null && !pendingItems.isEmpty()) {
            for (MidrollInfo pending : pendingItems) {
                if (pending.position == position) {
                    pendingItems.remove(pending);
                    break;
                }
            }
        }
    }
}
