/*
 * Packs many small RxJava callbacks into one class: the integer kind, fixed at construction, picks
 * the branch run by accept (Consumer), apply (Function) or subscribe (SingleOnSubscribe), and
 * first and second hold the two captured objects that the branch casts to the types it needs. The
 * branches wire ad loading for IMA, FreeWheel and overlay ads, continue-watch tracking, play
 * request validation, error reporting and live now/next info. Some kinds chain through the class
 * itself: the Single built by kind 7 is mapped through a kind 17 instance that builds the final ad
 * HTTP request.
 */
package it.mediaset.lab.player.kit;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.util.Executors;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.single.SingleDefer;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.core.player.PlayerStartCallable;
import it.mediaset.lab.core.player.VideoCorePlayer;
import it.mediaset.lab.analytics.kit.TrackingCallable;
import it.mediaset.lab.login.kit.KitTargetCallable;
import it.mediaset.lab.player.kit.internal.AdSize;
import it.mediaset.lab.player.kit.internal.GoogleAdvAdditionalData;
import it.mediaset.lab.player.kit.internal.NowNextResult;
import it.mediaset.lab.player.kit.internal.OverlayAdInfo;
import it.mediaset.lab.player.kit.internal.RatingHelper;
import it.mediaset.lab.player.kit.internal.analytics.AnalyticsEventWrapper;
import it.mediaset.lab.sdk.NowNextHandler;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.SdkUtils;
import it.mediaset.lab.sdk.internal.Functions;
import it.mediaset.lab.sdk.internal.MediaAnalyticsContext;
import it.mediaset.lab.sdk.internal.Util;
import it.mediaset.lab.sdk.model.DAIInfo;
import it.mediaset.lab.sdk.model.UserEvent;

import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class OnSuccessAction implements Consumer, SingleOnSubscribe, Function {
    /**
     * The explicit cases of the three methods use disjoint values, so each listed kind belongs to
     * one method; any other value reaches that method's default branch.
     */
    public final int kind;
    /**
     * Untyped on purpose: each branch casts first and second to its own types, so a mismatch fails
     * with a ClassCastException only when the callback runs.
     */
    public final Object first;
    public final Object second;

    public OnSuccessAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds the kind 7 instance, with the ad URL as first and the extra targeting map as second,
     * both later handed to kind 17.
     */
    public OnSuccessAction(IMARequestHandler handler, String adUrl, Map params) {
        this.kind = 7;
        this.first = adUrl;
        this.second = params;
    }

    @SuppressLint("CheckResult")
    @Override
    public void accept(Object obj) {
        switch (kind) {
            // Every item runs AdProviderEventConsumer mode 1 then mode 2, the items themselves are
            // dropped, and the subscription joins the provider's composite so disposing the
            // provider ends it.
            case 0:
                ((AdProvider) first).disposables.add(
                        ((Observable) second)
                                .doOnNext(new AdProviderEventConsumer((AdProvider) first, 1))
                                .doOnNext(new AdProviderEventConsumer((AdProvider) first, 2))
                                .ignoreElements()
                                .subscribe(Functions.EMPTY_ACTION, new AnalyticsCallbacks(14)));
                break;
            case 1:
                // second is the overlay ad and first its manager; a null or empty pixel list
                // creates no subscription at all.
                final OverlayAdInfo overlayAd = (OverlayAdInfo) second;
                final List<String> pixels = overlayAd.trackingPixels();
                if (pixels != null && !pixels.isEmpty()) {
                    final AdTaglessManager tm = (AdTaglessManager) first;
                    // Each pixel URL goes through StorageTask mode 2 in list order; the
                    // subscription is owned by the manager's composite.
                    tm.disposables.add(Observable.fromIterable(pixels)
                            .doOnNext(new StorageTask(tm, 2))
                            .ignoreElements()
                            .subscribe(Functions.EMPTY_ACTION, new AnalyticsCallbacks(14)));
                }
                break;
            case 15:
                final PlayerView playerView = (PlayerView) first;
                final ContinueWatchManager continueWatchManager = (ContinueWatchManager) second;
                // obj must be a Boolean: true rebinds the continue-watch manager to this player's
                // streams, false only drops its current subscriptions.
                if ((Boolean) obj) {
                    final Observable positions = playerView.observePlayRequests().map(new MixedFunction(10));
                    final Observable playbackStates = playerView.videoPlayer.corePlayer.playerState;
                    final BehaviorSubject playRequests = playerView.requestChangeSubject;
                    final Observable durations = playerView.mediaInfoSubject
                            .map(new MediaInfoMapper(1));
                    // These fields must be set before the pipelines below, which read ticks and
                    // updates back from the manager.
                    continueWatchManager.ticks = playbackStates;
                    continueWatchManager.updates = playRequests;
                    // drop any previous subscriptions before binding the new sources
                    if (continueWatchManager.disposables.size() > 0
                            && !continueWatchManager.disposables.isDisposed()) {
                        // clear() disposes the old subscriptions but keeps the composite usable
                        // for the adds below; if the composite were already disposed, each add
                        // would dispose the new subscription at once.
                        continueWatchManager.disposables.clear();
                    }
                    // Completable.subscribe(Action, Consumer) returns a
                    // CallbackCompletableObserver, which is what makes this cast hold; the
                    // position and duration values only feed the manager's subjects.
                    final CallbackCompletableObserver positionObserver = (CallbackCompletableObserver) positions
                            .doOnNext(new SubjectForwarder2(continueWatchManager.positionSubject, 0))
                            .ignoreElements()
                            .subscribe(Functions.EMPTY_ACTION, new AnalyticsCallbacks(14));
                    final CallbackCompletableObserver durationObserver = (CallbackCompletableObserver) durations
                            .doOnNext(new SubjectForwarder2(continueWatchManager.durationSubject, 0))
                            .ignoreElements()
                            .subscribe(Functions.EMPTY_ACTION, new AnalyticsCallbacks(14));
                    final CompositeDisposable disposables = continueWatchManager.disposables;
                    disposables.add(positionObserver);
                    disposables.add(durationObserver);
                    // Not subscribed by itself: it runs only as the withLatestFrom source below,
                    // passing updates through steps 5 and 6 and skipping repeats before step 7.
                    final Observable requestChanges = continueWatchManager.updates
                            .filter(new ContinueWatchOperator(continueWatchManager, 5))
                            .map(new ContinueWatchOperator(continueWatchManager, 6))
                            .distinctUntilChanged()
                            .doOnNext(new ContinueWatchOperator(continueWatchManager, 7));
                    // Ticks that pass AdFlowStep 6 are paired with the latest request change;
                    // withLatestFrom drops ticks that come before the first request change, and
                    // equal consecutive pairs are skipped before steps 0, 1 and 2.
                    disposables.add(continueWatchManager.ticks
                            .filter(new AdFlowStep(6))
                            .withLatestFrom(requestChanges, new MultiCaseFunction(29))
                            .distinctUntilChanged()
                            .doOnNext(new ContinueWatchOperator(continueWatchManager, 0))
                            .doOnNext(new ContinueWatchOperator(continueWatchManager, 1))
                            .flatMap(new ContinueWatchOperator(continueWatchManager, 2))
                            .subscribe(new AdFlowStep(0), new AnalyticsCallbacks(14)));
                } else if (continueWatchManager.disposables.size() > 0
                        && !continueWatchManager.disposables.isDisposed()) {
                    // The false path mirrors the guard above: only a non-empty, live composite is
                    // cleared.
                    continueWatchManager.disposables.clear();
                }
                break;
            case 20:
                final PlayRequestChangeEvent.Reason reason = (PlayRequestChangeEvent.Reason) second;
                final Throwable error = (Throwable) obj;
                // Falls back to UNKNOWN when the error is not a PlayerException or carries no
                // category; for example a plain IOException is reported as UNKNOWN.
                PlayerException.Category category;

                if (!(error instanceof PlayerException) ||
                        (category = ((PlayerException) error).category) == null) {

                    // The action follows the change reason: PREVIOUS gives PLAY_PREVIOUS, BINGE
                    // gives PLAY_BINGE, and any other reason, including null, gives PLAY_NEXT. The
                    // reported cause is error.getCause(), so an error with no cause reports null,
                    // and the position is read from the core player at report time.
                    category = PlayerException.Category.UNKNOWN;
                }

                ((PlayerView) first)
                        .reportError(
                                new PlayerException(
                                        (reason == PlayRequestChangeEvent.Reason.PREVIOUS) ?
                                                PlayerException.Action.PLAY_PREVIOUS :
                                                (reason == PlayRequestChangeEvent.Reason.BINGE) ?
                                                        PlayerException.Action.PLAY_BINGE :
                                                        PlayerException.Action.PLAY_NEXT,
                                        category,
                                        error.getCause(),
                                        true,
                                        ((PlayerView) first).videoPlayer.corePlayer.currentPosition()
                                )
                        );
                break;
            // Each call builds a new AnalyticsEventWrapper from the same builder held in second
            // and tracks it on the player view.
            default:
                ((PlayerView) first).analyticsTracker
                        .trackEvent(new AnalyticsEventWrapper((AnalyticsEventWrapper.Builder) second));
                break;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 3:
                // The incoming item is ignored; the result is the subject in second with
                // ErrorEventConsumer mode 2 attached to each of its values.
                return ((BehaviorSubject) second).doOnNext(new ErrorEventConsumer((ErrorManager) first, 2));
            case 6:
                // The incoming item is the HTTP request; it runs on the client held in second and
                // the response is parsed by ResponseParser mode 0.
                return SdkUtils.executeRequest((OkHttpClient) second, ((Request) o))
                        .map(new ResponseParser((IMARequestHandler) first, 0));
            case 7:
                final GoogleAdvAdditionalData overalyAd = (GoogleAdvAdditionalData) o;
                // Only the first size is used, and an empty size list makes get(0) throw; a size
                // of 300 by 250 gives the segment "300x250".
                final AdSize adSize = overalyAd.engineParams().sizes().get(0);
                final String segmentSize = adSize.width() + "x" + adSize.height();
                // The ad URL, the ad unit iu and the size string build the request Single, whose
                // builder is then finished by kind 17 with the same ad data and extra map.
                return IMARequestHandler
                        .createRequestSingle(
                                (String) first,
                                overalyAd.engineParams().iu(),
                                segmentSize
                        )
                        .map(new OnSuccessAction(17, overalyAd, (Map) second));
            case 9:
                // Builds a new PlayRequest from first's builder whose ad targeting carries the
                // incoming string as FreeWheel id.
                return ((PlayRequest) first)
                        .toBuilder()
                        .adTargeting(((it.mediaset.lab.player.kit.internal.AdTargeting) second)
                                .withFreewheelId((String) o))
                        .build();
            case 10:
                final UserEvent event = (UserEvent) second;
                final String rating = (String) o;
                final RatingHelper ratingHelper = ((PlayRequestValidator) first).ratingHelper;
                // A null or empty rating is never allowed; a free rating is always allowed; any
                // other rating is allowed only for a LOGGED_IN user with isAllowedForLoggedUser
                // true. For example a non-free rating with a logged-out user gives false.
                final Boolean isAllowed =
                        !(TextUtils.isEmpty(rating) ||
                                !ratingHelper.isFreeRating(rating) &&
                                        (event.state() != UserEvent.State.LOGGED_IN ||
                                                !ratingHelper.isAllowedForLoggedUser(rating)));
                return new Pair<>(isAllowed, rating);
            case 11:
                final UserEvent userEvent = (UserEvent) ((Pair) o).first;
                final PlayRequest request = (PlayRequest) ((Pair) o).second;
                // The Single is built only after the validation Completable completes, and never
                // if it fails, so the task sees a validated request.
                return Completable
                        .defer(new PlayValidationCallable((PlayRequestValidator) first, request, 0))
                        .andThen(Single.defer(
                                new PlayRequestValidationTask(
                                        (PlayRequestValidator) first,
                                        userEvent,
                                        request,
                                        (String) second
                                ))
                        );
            case 12:
                final PlayerController controller = (PlayerController) first;
                final String vs = (String) second;
                final Optional<String> optionalCookies = (Optional<String>) o;
                // With cookies present and a section other than livePreview, vodPreview
                // (case-insensitive) or a hero section, MultiTaskCallable 2 runs with the cookie
                // value and PlayerControllerHandler 17 receives its success; otherwise the
                // Completable completes at once.
                return optionalCookies.isPresent() && !
                        ("livePreview".equalsIgnoreCase(vs) ||
                                "vodPreview".equalsIgnoreCase(vs) ||
                                PlayerKitUtil.isHeroSection(vs)) ?
                        new CompletableFromSingle<>(
                                new SingleDoOnSuccess<>(
                                        new SingleDefer<>(
                                                new MultiTaskCallable(2, controller, optionalCookies.get())),
                                        new PlayerControllerHandler(controller, 17))) :
                        Completable.complete();
            case 13:
                // a missing asset ends the error stream
                return ((PlayerSyncState) ((PlayerSynchronizer) first).stateSubject.getValue()).getTarget()
                        .equalsIgnoreCase("assetMissing") ?
                        Observable.empty() :
                        (Observable) second;
            case 14:
                final PlayerView castView = (PlayerView) first;
                // The cast position from the control adapter goes into the CAST error report;
                // second is returned so the caller continues with it.
                final Long castPosition =
                        (long) ((MediaControlAdapter) castView.playerControl).getCurrentPosition();
                castView.reportError(new PlayerException(
                        PlayerException.Category.CAST, (CastException) o, true, castPosition));
                return second;
            case 16:
                final PlayerView loadedView = (PlayerView) first;
                final MediaState state = (MediaState) o;
                // Media info is published, the state stored as current, the two request events
                // tracked in order, and then the view moved to state 10 before completing.
                loadedView.publishMediaInfo(state);
                loadedView.currentMedia = state;
                loadedView.trackEvent(loadedView.createRequestEvent("loadedMetadata", state.request()),
                        PlayerView.playerInfoAt(0));
                loadedView.trackEvent(loadedView.createRequestEvent("prepareToPlay", state.request()),
                        PlayerView.playerInfoAt(0));
                loadedView.publishMediaInfo(state);
                loadedView.setState(10, null);
                return Completable.complete();
            case 17:
                /* Add the extra parameters given in the targeting map to the ad unit
                 * targeting.
                 */
                final Map headerDataTargeting = ((GoogleAdvAdditionalData) first).engineParams().custParams();
                // The header targeting must be present, else requireNonNull throws; the extra map
                // overwrites shared keys, so header {a=1} and extra {a=2, b=3} give {a=2, b=3}.
                final Map targeting = new HashMap<>(Objects.requireNonNull(headerDataTargeting));
                targeting.putAll((Map) second);
                // The URL builder gets the current time in milliseconds as c, a fixed tile and
                // consent value, and the merged targeting as the t query string.
                return new Request.Builder()
                        .url(((HttpUrl.Builder) o)
                                .addQueryParameter(
                                        "c",
                                        String.valueOf(System.currentTimeMillis()))
                                .addQueryParameter("tile", "0")
                                .addQueryParameter("addtl_consent", "%7Baddtl_consent%7D")
                                .addQueryParameter("t", Util.toQueryString(targeting, true))
                                .build())
                        .build();
            case 18:
                final LiveFeedInfoProvider provider = (LiveFeedInfoProvider) first;
                final MediaInfo info = (MediaInfo) second;
                // The request must be a BaseLivePlayRequest, since its liveId is the program id
                // sent to the now/next lookup.
                final String currentProgramId =
                        ((BaseLivePlayRequest) info.request).liveId;
                final NowNextHandler nowNextHandler = provider.nowNextHandler;
                Single nowNextSingle;

                // A missing handler yields an error Single instead of throwing, so the failure
                // reaches the subscriber; otherwise the lookup runs on the io scheduler.
                if (nowNextHandler == null) {
                    nowNextSingle = Single.error(new Exception("NowNext handler not implemented"));
                } else {
                    nowNextSingle = nowNextHandler
                            .getNowNext(currentProgramId, NowNextResult.class)
                            .subscribeOn(Schedulers.io())
                            .map(new KitMappingFunctions(2));
                }

                // Whichever Single was chosen, its result is merged with the media info in second
                // by LiveFeedInfoMerger.
                return nowNextSingle
                        .map(new LiveFeedInfoMerger(info));
            case 19:
                final VideoPlayer videoPlayer = ((PlayerView) first).videoPlayer;
                final DAIInfo daiInfo = (DAIInfo) second;
                final Map<String, Object> daiMetadata = (Map<String, Object>) o;
                final String assetKey = daiInfo.assetKey();
                final String format = daiInfo.format();
                final VideoCorePlayer corePlayer = videoPlayer.corePlayer;

                // The three callables run one after another at subscription time, each only after
                // the previous one completes, all on the same core player.
                return new CompletableFromCallable(new KitTargetCallable(corePlayer, true, 2))
                        .andThen(new CompletableFromCallable(new PlayerStartCallable(corePlayer, 0)))
                        .andThen(new CompletableFromCallable(
                                new TrackingCallable(1, corePlayer, assetKey, format, daiMetadata)));
            case 22:
                // The {guid} placeholder in the channel id is replaced by the incoming string; an
                // unparsable URL gives Optional.EMPTY instead of an error.
                final HttpUrl url = HttpUrl.parse(((PlayerView) first).channelId.replace("{guid}",
                        (String) o));
                if (url == null) {
                    return Single.just(Optional.EMPTY);
                }
                return SdkUtils.executeRequest(
                        (OkHttpClient) second,
                        new Request.Builder()
                                .url(url)
                                .build())
                        .map(new DispatchFunction(29));
            default:
                // Any other kind asks the kit for the ad config of the incoming string using the
                // config held in second.
                return RTILabPlayerKit
                        .initAdConfigFor((RTILabPlayerKit) first, ((RTILabPlayerKitConfig) second), ((String) o));
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void subscribe(SingleEmitter singleEmitter) {
        switch (kind) {
            case 2:
                // The Single ends only through the target's callbacks; this branch never emits
                // into it directly.
                final RequestBuilder<File> req = Glide
                        .with(((AdTaglessManager) first).context)
                        .downloadOnly()
                        .load((String) second);

                // The File target emits into the Single; its callbacks run on the main thread.
                req.into(new AdTaglessImageTarget(singleEmitter, (String) second));
                break;
            case 4:
                // in demo mode the fixed demo site section and video asset ids are kept
                final boolean unTrackedDemo = ((FWRequestHandler) first).demoMode;

                // Context, slots, key values and template flag are copied from the request info,
                // and the constants are read from the context just stored, so that assignment must
                // come first.
                final AdRequestInfo info = (AdRequestInfo) second;
                ((FWRequestHandler) first).adContext = info.adContext;
                ((FWRequestHandler) first).slots = info.adSlots;
                ((FWRequestHandler) first).keyValues = info.params;

                ((FWRequestHandler) first).constants = ((FWRequestHandler) first).adContext
                        .getConstants();

                ((FWRequestHandler) first).slotTemplateEnabled = info.enabled;

                final PlayRequest playRequest = info.request;

                final MediaType mediaType = PlayerKitUtil.getMediaType(playRequest);

                ((FWRequestHandler) first).mediaType = mediaType;

                final MediaAnalyticsContext analyticsContext = playRequest.analyticsContext;
                // The content type, video asset id and duration are copied only when an analytics
                // context exists and demo mode is off.
                if (analyticsContext != null && !unTrackedDemo) {
                    ((FWRequestHandler) first).contentType = analyticsContext.editorialType;
                    ((FWRequestHandler) first).videoAssetId =
                            analyticsContext.contentId;

                    // The analytics duration is converted with Util.toInt before being stored as
                    // seconds.
                    final int durationSeconds = Util.toInt(analyticsContext.duration);
                    ((FWRequestHandler) first).durationSeconds = durationSeconds;
                }
                ((FWRequestHandler) first).streamId =
                        (playRequest instanceof BaseLivePlayRequest) ?
                                ((BaseLivePlayRequest) playRequest).liveId :
                                null;

                // The FreeWheel targeting is stored on the handler even in demo mode. Only
                // siteSectionId is skipped in that case.
                final String siteSectionId =
                        (((FWRequestHandler) first).freewheel = playRequest.adTargeting.freewheel).siteSectionId();

                if (!unTrackedDemo) {
                    ((FWRequestHandler) first).siteSectionId = siteSectionId;
                }

                ((FWRequestHandler) first).loadAds(singleEmitter, null);
                break;
            case 5:
                ((FWRequestHandler) first).loadAds(singleEmitter, (Integer) second);
                break;
            default:
                // The default branch builds an IMA ad request from the handler's factory, progress
                // provider and loader, with the ad tag URL from second.
                final IMARequestHandler irh = (IMARequestHandler) first;
                String adTagUrl = (String) second;
                final ImaSdkFactory imaFactory = irh.sdkFactory;
                final IMARequestHandler.CustomContentProgressProvider pp = irh.contentProgressProvider;
                final AdsLoader al = irh.adsLoader;
                // Create an AdsRequest object to request ads
                final AdsRequest request = imaFactory.createAdsRequest();
                request.setAdTagUrl(adTagUrl);

                // Apply the configured VAST load timeout, if any.
                if (irh.timeoutMs > 0) {
                    request.setVastLoadTimeout(irh.timeoutMs);
                }
                // let the progress provider follow the progress observable
                pp.progressDisposable = pp.progress.subscribe(
                        new MultiPurposeFunction(pp, 0), new AnalyticsCallbacks(14));
                request.setContentProgressProvider(pp);
                // Both listeners complete the same emitter: success carries the request, errors go
                // through AdErrorEmitterListener, and each is kept on the handler.
                al.requestAds(request);
                al.addAdsLoadedListener(irh.adsLoadedListener =
                        new AdsLoadedSuccessListener(singleEmitter, request));
                al.addAdErrorListener(irh.adErrorListener = new AdErrorEmitterListener(singleEmitter));
        }
    }
}
