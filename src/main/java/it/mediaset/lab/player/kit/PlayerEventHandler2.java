/*
 * Turns PlayerView callbacks into actions: the integer action fixed at construction picks one
 * branch of apply or of accept. apply builds Rx sources, such as cast load data, enriched live
 * media states, restore Completables and ad URL maps. accept performs side effects, such as
 * restart and back-to-live loads, mute toggling, view insertion, watchlist changes, cast handover
 * and lifecycle teardown. test checks a player error whatever the action. Every branch reads and
 * mutates shared state on one PlayerView, including currentMedia, the cast and ad managers,
 * nowNextSubject, errorObserver and the composite disposables. Branches also construct new
 * instances of this class, so accept's lifecycle branch leads to apply action 13, which uses
 * accept actions 14 and 15 as hooks.
 */
package it.mediaset.lab.player.kit;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.MediaDrmCallbackException;

import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

import app.color.ValueHelpers;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableDefer;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletablePeek;
import io.reactivex.internal.operators.completable.CompletableTimer;
import io.reactivex.internal.operators.maybe.MaybeFilter;
import io.reactivex.internal.operators.maybe.MaybeFlatMapCompletable;
import io.reactivex.internal.operators.maybe.MaybeFlatten;
import io.reactivex.internal.operators.maybe.MaybeMap;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleOnErrorReturn;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.core.player.CorePlayerTask;
import it.mediaset.lab.core.player.VideoCorePlayer;
import it.mediaset.lab.core.player.internal.PlayerStateEvent;
import it.mediaset.lab.player.kit.config.AdProviderConfig;
import it.mediaset.lab.player.kit.internal.AssetInternalState;
import it.mediaset.lab.player.kit.internal.CastStateEvent;
import it.mediaset.lab.player.kit.internal.OverlayAdState;
import it.mediaset.lab.player.kit.internal.OverlayAdType;
import it.mediaset.lab.player.kit.internal.cast.CastManager;
import it.mediaset.lab.player.kit.internal.cast.CastSessionTask;
import it.mediaset.lab.player.kit.internal.cast.model.CastMediaTrack;
import it.mediaset.lab.player.kit.internal.skin.BingeEvent;
import it.mediaset.lab.player.kit.internal.skin.RTILabPlayerSkinView;
import it.mediaset.lab.player.kit.internal.skin.SeekEvent;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.RTILabContext;
import it.mediaset.lab.sdk.RTILabSDK;
import it.mediaset.lab.sdk.RxAllActivityLifecycle;
import it.mediaset.lab.sdk.UserListHandler;
import it.mediaset.lab.sdk.internal.Functions;
import it.mediaset.lab.sdk.internal.MediaAnalyticsContextLive;
import it.mediaset.lab.sdk.internal.MediaContext;
import it.mediaset.lab.sdk.internal.UserList;
import it.mediaset.lab.sdk.internal.UserListChangeEvent;
import it.mediaset.lab.sdk.internal.Util;
import it.mediaset.lab.sdk.internal.feed.ProgramInfo;
import it.mediaset.lab.sdk.internal.feed.Thumbnail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

// Dispatches PlayerView callbacks; the action index selects the behaviour.
public final class PlayerEventHandler2 implements Consumer, Function, Predicate {
    /**
     * Host view whose fields, subjects and disposables every branch reads or writes; nearly all
     * behaviour here is a mutation of, or a subscription stored on, this view.
     */
    public final PlayerView playerView;
    /**
     * Selects the branch in apply and accept, which have separate case sets, so the same number
     * means different things in each: 13 is a restore step in apply, while 14 and 15 are
     * restore-status publishers in accept. test never reads it.
     */
    public final int action;

    /**
     * Stores both values without checks; an action with no matching case falls into the default
     * branch of whichever method is called, which casts its argument to Integer in apply or to a
     * track list in accept.
     */
    public PlayerEventHandler2(PlayerView playerView, int action) {
        this.action = action;
        this.playerView = playerView;
    }

    /**
     * Builds an Rx source or value from the argument. The cast applied to the argument depends on
     * action, so the caller must pass the type that branch expects, otherwise a ClassCastException
     * is thrown before any work is done.
     */
    @Override
    public Object apply(Object o) {
        PlayerView playerView = this.playerView;
        switch (this.action) {
            case 10:
                {
                    final Map map = (Map) o;
                    final CastManager cast = playerView.castManager;
                    Observable mediaInfoEvent = playerView.mediaInfoSubject;
                    final Activity activity = playerView.activity;
                    // The grace period comes from the ad provider configured for the current
                    // request's ad engine, and it is 0 when that engine has no provider config;
                    // this line needs currentMedia to be non-null.
                    AdProviderConfig conf = playerView.adConfigHelper.getProvider(playerView.currentMedia.request().adEngine);

                    long gracePeriod = conf != null ? Util.safeLong(conf.gracePeriod()) : 0L;
                    // Each source is cut to its first item with firstOrError, so the zip emits
                    // exactly once; if any one of them completes without an item or fails, the
                    // whole returned Single fails with that error.
                    Single source = mediaInfoEvent.firstOrError();
                    Single accountEvents = RTILabSDK.getInstance().rtiLabContext.observeAccountEvents().firstOrError();
                    Single consentInfoEvent = RTILabSDK.getInstance().rtiLabContext.fetchToken(null);
                    // Only this source is moved to the io scheduler; the others subscribe on
                    // whichever thread subscribes to the returned Single.
                    Single home = RTILabSDK.observeKitsReady(activity).subscribeOn(Schedulers.io());
                    Single consentStatus = RTILabSDK.getInstance().rtiLabContext.getDeviceId();
                    Single consent = RTILabSDK.getInstance().rtiLabContext.consentInfo.firstOrError();
                    // The seven first values are passed in this order to CastLoadCombiner,
                    // together with the cast manager, the incoming map and the grace period
                    // computed above.
                    return Single.zip(source, accountEvents, consentInfoEvent, home, consentStatus, consent,
                            RTILabSDK.getInstance().rtiLabContext.observeUserEvents().firstOrError(),
                            new CastLoadCombiner(cast, map, gracePeriod));
                }
            case 11:
                {
                    final MediaState event = (MediaState) o;
                    final PlayerView target = playerView;
                    // Only live requests that carry feed info are enriched; any other MediaState,
                    // including a live one with no feed info, is returned unchanged at the end of
                    // this branch.
                    PlayRequest request = event.request();
                    if (request instanceof BaseLivePlayRequest) {
                        BaseLivePlayRequest liveRequest = (BaseLivePlayRequest) request;
                        LiveFeedInfo liveFeed = liveRequest.liveFeedInfo;
                        if (liveFeed != null) {
                            BaseLivePlayRequest.Builder builder = liveRequest.toBuilder();

                            // Every analytics field below follows one rule: a value already
                            // present in the request's context wins, and only empty values are
                            // filled from the live feed or its current program. When the request
                            // has no context at all, a fresh builder is filled.
                            MediaAnalyticsContextLive analytics = (MediaAnalyticsContextLive) liveRequest.analyticsContext;
                            MediaAnalyticsContextLive.Builder analyticsBuilder = analytics != null ? analytics.toBuilder() : new MediaAnalyticsContextLive.Builder();
                            if (PlayerKitUtil.isEmptyValue(analytics == null ? null : analytics.name)) {
                                // The name prefix is chosen by request type, restart for a
                                // RestartPlayRequest and live otherwise, and the feed's call sign
                                // is appended after it.
                                StringBuilder nameBuilder = ValueHelpers.buildTwoStrings("mediaset-video-", liveRequest instanceof RestartPlayRequest ? "restart" : "live", "-");
                                nameBuilder.append(liveFeed.callSign());
                                analyticsBuilder.setName(nameBuilder.toString());
                            }

                            if (PlayerKitUtil.isEmptyValue(analytics == null ? null : analytics.channels)) {
                                analyticsBuilder.channels = PlayerKitUtil.findChannelTitle(liveFeed.stations());
                            }

                            if (PlayerKitUtil.isEmptyValue(analytics == null ? null : analytics.clientVersion)) {
                                analyticsBuilder.clientVersion = PlayerKitUtil.findChannelTitle(liveFeed.stations());
                            }

                            // Program-level fields are filled only when the feed reports a current
                            // program with program info; the tag-derived fields also need a
                            // non-empty tag list.
                            LiveProgram currentProgram = liveFeed.currentProgram();
                            if (currentProgram != null) {
                                ProgramInfo program = currentProgram.program();
                                if (program != null) {
                                    if (program.tags != null && !program.tags.isEmpty()) {
                                        if (PlayerKitUtil.isEmptyValue(analytics == null ? null : analytics.typology)) {
                                            analyticsBuilder.typology = PlayerKitUtil.findTagTitle("typology", program.tags);
                                        }

                                        if (PlayerKitUtil.isEmptyValue(analytics == null ? null : analytics.primaryGenre)) {
                                            analyticsBuilder.primaryGenre = PlayerKitUtil.findTagTitle("primaryGenre", program.tags);
                                        }

                                        // esgEnabled and esgCluster are always written together
                                        // from the tags when either one is empty. esgEnabled
                                        // becomes true only for the exact tag value "Y"; any other
                                        // value, or a missing tag, gives false.
                                        if (PlayerKitUtil.isEmptyValue(analytics == null ? null : analytics.esgEnabled) || PlayerKitUtil.isEmptyValue(analytics.esgCluster)) {
                                            String esgEnabled = PlayerKitUtil.findTagTitle("esgEnabled", program.tags);
                                            String esgCluster = PlayerKitUtil.findTagTitle("esgCluster", program.tags);
                                            analyticsBuilder.esgEnabled = "Y".equals(esgEnabled);
                                            analyticsBuilder.esgCluster = esgCluster;
                                        }
                                    }

                                    if (PlayerKitUtil.isEmptyValue(analytics == null ? null : analytics.guid)) {
                                        analyticsBuilder.guid = program.guid;
                                    }
                                    if (PlayerKitUtil.isEmptyValue(analytics == null ? null : analytics.seasonNumber)) {
                                        analyticsBuilder.seasonNumber = program.tvSeasonNumber;
                                    }

                                    if (PlayerKitUtil.isEmptyValue(analytics == null ? null : analytics.seasonEpisodeNumber)) {
                                        analyticsBuilder.seasonEpisodeNumber = program.tvSeasonEpisodeNumber;
                                    }

                                    if (PlayerKitUtil.isEmptyValue(analytics == null ? null : analytics.episodeId)) {
                                        analyticsBuilder.episodeId = program.episodeId;
                                    }

                                    if (PlayerKitUtil.isEmptyValue(analytics == null ? null : analytics.brandId)) {
                                        analyticsBuilder.brandId = program.brandId;
                                    }

                                    if (PlayerKitUtil.isEmptyValue(analytics == null ? null : analytics.brandTitle)) {
                                        analyticsBuilder.brandTitle = program.brandTitle;
                                    }

                                    if (PlayerKitUtil.isEmptyValue(analytics == null ? null : analytics.subBrandDescription)) {
                                        analyticsBuilder.subBrandDescription = program.subBrandDescription;
                                    }

                                    if (PlayerKitUtil.isEmptyValue(analytics == null ? null : analytics.editorialType)) {
                                        analyticsBuilder.editorialType = program.editorialType;
                                    }

                                    if (PlayerKitUtil.isEmptyValue(analytics == null ? null : analytics.availableDate)) {
                                        // availableDate is taken from the first media entry only,
                                        // and it stays unset when the program lists no media.
                                        if (program.media != null && !program.media.isEmpty()) {
                                            analyticsBuilder.availableDate = program.media.get(0).availableDate;
                                        }
                                    }

                                    if (PlayerKitUtil.isEmptyValue(analytics == null ? null : analytics.duration)) {
                                        analyticsBuilder.duration = program.duration;
                                    }

                                    if (PlayerKitUtil.isEmptyValue(analytics == null ? null : analytics.channel)) {
                                        if (program.publishInfo != null) {
                                            analyticsBuilder.channel = program.publishInfo.channel;
                                        }
                                    }
                                }

                                // clientName comes from the EPG title of the current program, and
                                // it is set even when the program info itself is missing.
                                if (PlayerKitUtil.isEmptyValue(analytics == null ? null : analytics.clientName)) {
                                    analyticsBuilder.clientName = currentProgram.epgTitle();
                                }
                            }
                            // The enriched context is set on the builder copied from the live
                            // request, which is rebuilt below.
                            builder.analyticsContext = new MediaAnalyticsContextLive(analyticsBuilder);

                            // A media context is built only when the request has none; an existing
                            // one is kept as it is.
                            if (request.mediaContext == null) {
                                // The rating helper's result is the default genre. It is
                                // overwritten below by the first program rating when the program
                                // lists any ratings.
                                String drm = target.ratingHelper.ratingFor(request);
                                MediaContext.Builder mediaContextBuilder = new MediaContext.Builder();
                                mediaContextBuilder.genre = drm;

                                LiveProgram program1 = liveFeed.currentProgram();
                                if (program1 != null) {
                                    String title = program1.epgTitle();
                                    ProgramInfo program = program1.program();
                                    if (program != null) {
                                        // The EPG title is preferred; the program's own title is
                                        // used only when the EPG title is empty and the program
                                        // title is not.
                                        if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(program.title)) {
                                            title = program.title;
                                        }
                                        if (program.ratings != null && !program.ratings.isEmpty()) {
                                            mediaContextBuilder.genre = program.ratings.get(0).rating;
                                        }
                                        mediaContextBuilder.editorialType = program.editorialType;
                                        mediaContextBuilder.duration = program.duration;
                                        mediaContextBuilder.provider = program.description;
                                        Map<String, Thumbnail> thumbnails = program.thumbnails;
                                        if (thumbnails != null) {
                                            Thumbnail horizontalImg = thumbnails.get("image_keyframe_poster");
                                            if (horizontalImg != null) {
                                                mediaContextBuilder.episode = horizontalImg.url;
                                            }
                                            Thumbnail backImg = program.thumbnails.get("image_horizontal_cover");
                                            if (backImg != null) {
                                                mediaContextBuilder.season = backImg.url;
                                            }
                                            // When both the horizontal cover and the vertical
                                            // thumbnail exist, this later assignment leaves the
                                            // vertical image's url in season.
                                            Thumbnail frontImg = program.thumbnails.get("image_vertical");
                                            if (frontImg != null) {
                                                mediaContextBuilder.season = frontImg.url;
                                            }
                                        }
                                    }
                                    mediaContextBuilder.mediaTitle = title;
                                    mediaContextBuilder.mediaId = program1.id();
                                }
                                // The channel is set only when the feed lists stations; rightsType
                                // is always derived from the feed.
                                if (liveFeed.stations() != null) {
                                    mediaContextBuilder.channel = PlayerKitUtil.findChannelTitle(liveFeed.stations());
                                }
                                mediaContextBuilder.rightsType = PlayerKitUtil.getRightsType(liveFeed);
                                builder.mediaContext = new MediaContext(mediaContextBuilder);
                            }

                            // The rebuilt live request goes into a copy of the media state. When
                            // that state has no sign language info, withSignLanguage is applied
                            // with null arguments before the state is emitted.
                            AutoValue_MediaState.Builder liveRequestBuilder = event.builder();
                            liveRequestBuilder.request = builder.buildLive();
                            AutoValue_MediaState state = liveRequestBuilder.build();
                            return Single.just(state.signLanguageInfo == null ? PlayerKitUtil.withSignLanguage(state, null, null) : state);
                        }
                    }
                    return Single.just(event);
                }
            case 13:
                {
                    final PlayerView playerView3 = playerView;
                    final Pair pair = (Pair) o;
                    // The pair holds the resign event and a flag, and playback resumes only when
                    // the flag is false and the event is marked restartable. For example,
                    // (restartable event, false) gives playing true, and (any event, true) gives
                    // false.
                    final PlayerResignEvent resignEvent = (PlayerResignEvent) pair.first;
                    final boolean playing = !(Boolean) pair.second && Util.isTrue(resignEvent.getRestartable());

                    Completable result;
                    // In CHECK_RELEASING no restore is done: the pending error observer is
                    // disposed, the playing state is applied directly, and the now/next subject is
                    // given the Optional.EMPTY value before an empty Completable is returned.
                    if (resignEvent.getState() == PlayerResignEvent.State.CHECK_RELEASING) {
                        CallbackCompletableObserver callbackCompletableObserver = playerView3.errorObserver;
                        if (callbackCompletableObserver != null) {
                            callbackCompletableObserver.dispose();
                        }

                        playerView3.setPlayWhenReady(playing);
                        playerView3.nowNextSubject.onNext(Optional.EMPTY);
                        result = CompletableEmpty.INSTANCE;
                    } else {
                        // Otherwise the core player is restored lazily: the deferred task runs
                        // only on subscription, and notifyRestored runs after it completes.
                        final VideoCorePlayer corePlayer = playerView3.videoPlayer.corePlayer;
                        Completable restore = new CompletableDefer(new CorePlayerTask(corePlayer, 1)).doOnComplete(corePlayer::notifyRestored);
                        Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
                        // Handler 14 is the onSubscribe hook, so RESTORING is published on
                        // nowNextSubject as soon as the caller subscribes. On success,
                        // ResignRestoreAction receives the resign event and the playing flag; on
                        // failure, handler 15 publishes RESTORE_FAILED.
                        result = new CompletablePeek(restore, new PlayerEventHandler2(playerView3, 14),
                                io.reactivex.internal.functions.Functions.emptyConsumer(),
                                emptyAction, emptyAction, emptyAction, emptyAction)
                                .doOnComplete(new ResignRestoreAction(playerView3, resignEvent, playing))
                                .doOnError(new PlayerEventHandler2(playerView3, 15));
                    }
                    return result;
                }
            case 16:
                {
                    final PlayerView player = playerView;
                    Map map = (Map) o;

                    // Needs currentMedia. The request is captured now and is passed with the
                    // incoming map to AdUrlBuilder once the first ads value arrives.
                    PlayRequest mediaRequest = player.currentMedia.request();
                    // Without an ad manager, or when reading the first ads value or building the
                    // URLs fails, the result is an empty HashMap, so the downstream step receives
                    // a map rather than an error.
                    return player.adManager == null ? Single.just(new HashMap()) : player.adManager.observeAds().firstOrError().flatMap(new AdUrlBuilder(mediaRequest, map)).onErrorReturnItem(new HashMap());
                }
            case 20:
                {
                    final PlayerView playerView2 = playerView;
                    final SmilEvent event = (SmilEvent) o;

                    // The exception is stamped with the core player's position at the moment this
                    // mapping runs, not when the SMIL event was produced.
                    return PlayerKitUtil.toSmilPlayerException(event.error(), playerView2.videoPlayer.corePlayer.currentPosition());
                }
            case 22:
                {
                    final PlayerView player = playerView;

                    final LocalPlayRequest request = (LocalPlayRequest) player.currentMedia.request();

                    return null;
                }
            default:
                {
                    // The argument is an integer state. Values other than 1, 4 and 5 only update
                    // the cast manager's loadState, and every path returns something other than an
                    // error.
                    Integer action = (Integer) o;
                    final PlayerView player = playerView;

                    // loadState holds the idleReason that was last handled, so each check below
                    // fires only when idleReason differs from it. For example, state 1 with
                    // idleReason 4 and loadState 1 switches the stream to the cast player's
                    // errors, each mapped by IndexedMapper with the player and this state.
                    if (action.intValue() == 1) {
                        CastManager castManager = player.castManager;
                        if (castManager.loadState != castManager.idleReason
                                && castManager.idleReason == 4) {
                            return player.castManager.castPlayer.errors.map(new IndexedMapper(14, player, action));
                        }
                    }

                    int state = action;
                    if (state != 1) {
                        if (state != 4) {
                            if (state == 5) {
                                player.trackEvent(player.createEvent("resolvingAsset"), player.currentPlayerInfo());
                            }
                        } else if (player.videoPlayer.corePlayer.playerView.getVisibility() != View.GONE) {
                            player.videoPlayer.corePlayer.playerView.setVisibility(View.GONE);
                        }
                    } else {
                        CastManager castManager = player.castManager;
                        if (castManager.loadState != castManager.idleReason
                                && castManager.idleReason == 1) {
                            // With idleReason 1 the live time is reset to 0. Playback zaps to the
                            // next request with reason END_VOD only when the current media has one
                            // queued.
                            player.liveTimeSubject.onNext(0L);

                            MediaState currentMedia = player.currentMedia;
                            if (currentMedia != null
                                    && currentMedia.nextRequest() != null) {
                                player.zap(PlayRequestChangeEvent.Reason.END_VOD);
                            }
                        }
                    }

                    // Recording the handled idleReason here stops the same reason from being acted
                    // on again by the next state.
                    player.castManager.loadState = player.castManager.idleReason;
                    // The state is passed on unchanged as a one-item Observable.
                    return Observable.just(action);
                }
        }
    }

    /**
     * Performs the side effect for the given action. Like apply, it casts the argument to whatever
     * type the selected branch expects.
     */
    @Override
    public void accept(Object o) {
        PlayerView playerView = this.playerView;
        switch (this.action) {
            case 0:
                {
                    final UserListChangeEvent event = (UserListChangeEvent) o;
                    final PlayerView view = playerView;

                    // Only watchlist changes are forwarded: an action other than ADDED is reported
                    // as REMOVED, together with the current media and no error.
                    if (event.list() == UserList.WATCHLIST) {
                        view.onWatchlistResult(event.action() == UserListChangeEvent.Action.ADDED ? PlayerWatchlistActionEvent.Kind.ADDED : PlayerWatchlistActionEvent.Kind.REMOVED, view.currentMedia, null);
                    }

                    Objects.toString(event.list());
                    Objects.toString(event.action());
                    return;
                }
            case 1:
                {
                    final PlayerView restartSubject = playerView;

                    MediaState currentMedia = restartSubject.currentMedia;

                    if (currentMedia != null) {
                        // For a non-live request the restart ids are empty strings. For a live
                        // request the stream id is read from the current program's guid, and it
                        // stays empty when the feed info, current program or program is missing.
                        String liveId = currentMedia.request() instanceof BaseLivePlayRequest ? ((BaseLivePlayRequest) currentMedia.request()).liveId : "";
                        String restartStreamId = "";
                        if (currentMedia.request() instanceof BaseLivePlayRequest) {
                            LiveFeedInfo liveFeed = ((BaseLivePlayRequest) currentMedia.request()).liveFeedInfo;
                            LiveProgram currentProgram = liveFeed != null ? liveFeed.currentProgram() : null;
                            ProgramInfo program = currentProgram != null ? currentProgram.program() : null;
                            if (program != null) {
                                restartStreamId = program.guid;
                            }
                        }
                        // The copied context keeps every other analytics field, and only the name
                        // is replaced with the restart prefix plus the live id; a non-live request
                        // therefore gets the bare prefix on a new context.
                        MediaAnalyticsContextLive.Builder analyticsBuilder = (MediaAnalyticsContextLive.Builder) (currentMedia.request() instanceof BaseLivePlayRequest ? ((MediaAnalyticsContextLive) ((BaseLivePlayRequest) currentMedia.request()).analyticsContext).toBuilder() : new MediaAnalyticsContextLive.Builder())
                                .setName("mediaset-video-restart-" + liveId);
                        MediaAnalyticsContextLive analyticsContext = new MediaAnalyticsContextLive(analyticsBuilder);
                        // The restart request carries over ad targeting and ad engine from the
                        // current request; other fields keep the builder's defaults.
                        RestartPlayRequest.Builder requestBuilder = new RestartPlayRequest.Builder();
                        requestBuilder.liveId = liveId;
                        requestBuilder.restartStreamId = restartStreamId;
                        requestBuilder.adTargeting = currentMedia.request().adTargeting;
                        requestBuilder.analyticsContext = analyticsContext;
                        requestBuilder.adEngine = currentMedia.request().adEngine;
                        // The load is observed on the main thread, success is ignored and errors
                        // go to PlayerViewHandler2 action 22; the subscription is handed to
                        // setMainDisposable.
                        Completable K = restartSubject.loadRequest(new RestartPlayRequest(requestBuilder), PlayRequestChangeEvent.Reason.RESTART).observeOn(AndroidSchedulers.mainThread());
                        Disposable cc = K.subscribe(new PlayerViewNoOpAction(),
                                new PlayerViewHandler2(restartSubject, 22));
                        restartSubject.setMainDisposable(cc);
                    }
                    return;
                }

            case 2:
                {
                    // BACK_TO_LIVE is the default reason, and LSE is used instead when sign
                    // language is offered but not active. The same current request is reloaded in
                    // either case.
                    PlayRequestChangeEvent.Reason playRequestChangeEvent = PlayRequestChangeEvent.Reason.BACK_TO_LIVE;
                    MediaState mediaState = playerView.currentMedia;
                    if (mediaState != null) {
                        if (mediaState.signLanguage() != null && playerView.currentMedia.signLanguage().isAvailable() && !playerView.currentMedia.signLanguage().isActive()) {
                            playRequestChangeEvent = PlayRequestChangeEvent.Reason.LSE;
                        }

                        playerView.setMainDisposable(playerView.loadRequest(playerView.currentMedia.request(), playRequestChangeEvent).observeOn(AndroidSchedulers.mainThread()).subscribe(Functions.EMPTY_ACTION, new MixedFunction(8)));
                    }
                    return;
                }
            case 3:
                {
                    final PlayerView restartSubject = playerView;

                    MediaState currentMedia = restartSubject.currentMedia;

                    if (currentMedia != null) {
                        // The live id is read only from a restart request; for any other request
                        // type it is empty.
                        String liveId = currentMedia.request() instanceof RestartPlayRequest ? ((RestartPlayRequest) currentMedia.request()).liveId : "";
                        // An existing live analytics context is copied, a non-live request gets a
                        // new one; either is named "mediaset-video-live-" plus the live id.
                        MediaAnalyticsContextLive analyticsContext = new MediaAnalyticsContextLive((MediaAnalyticsContextLive.Builder) (currentMedia.request() instanceof BaseLivePlayRequest ? ((MediaAnalyticsContextLive) ((BaseLivePlayRequest) currentMedia.request()).analyticsContext).toBuilder() : new MediaAnalyticsContextLive.Builder())
                                .setName("mediaset-video-live-" + liveId));
                        LivePlayRequest.Builder requestBuilder = new LivePlayRequest.Builder();
                        requestBuilder.liveId = liveId;
                        // The new live request always enables DVR and ads, whatever those settings
                        // were on the request being replaced.
                        requestBuilder.dvrEnabled = true;
                        requestBuilder.adsEnabled = true;
                        requestBuilder.adTargeting = currentMedia.request().adTargeting;
                        requestBuilder.analyticsContext = analyticsContext;
                        requestBuilder.adEngine = currentMedia.request().adEngine;
                        Completable m = restartSubject.loadRequest(new LivePlayRequest(requestBuilder), PlayRequestChangeEvent.Reason.BACK_TO_LIVE).observeOn(AndroidSchedulers.mainThread());
                        Disposable cc = m.subscribe(new PlayerViewNoOpAction(),
                                new PlayerViewHandler2(restartSubject, 24));
                        restartSubject.setMainDisposable(cc);
                    }
                    return;
                }
            case 4:
                {
                    // Closes the binge prompt on the VOD skin, with CLOSED_BY_USER as the reason.
                    playerView.controller.vodSkin.dismissBinge(BingeEvent.CLOSED_BY_USER);
                    return;
                }
            case 5:
                {
                    // The first ads value is passed to PlayerRxAdapter(3). The subscription is
                    // held in the ad manager's disposables, so the lifecycle teardown clears it.
                    if (playerView.adManager != null) {
                        playerView.adManager.disposables.add(playerView.adManager.observeAds().firstOrError().doOnSuccess(new PlayerRxAdapter(3)).ignoreElement().subscribe(new AnalyticsCallbacks(14),
                                Functions.EMPTY_ACTION));
                    }

                    VideoCorePlayer corePlayer = playerView.videoPlayer.corePlayer;
                    Player p = corePlayer.player;
                    BehaviorSubject<Boolean> playingSubject = corePlayer.playerMuted;

                    // Only a volume of exactly 0 counts as muted; any other value, such as 0.5, is
                    // muted to 0. With no player the volume reads as 0, so the unmute path runs
                    // and publishes false.
                    float currentVolume = p != null ? p.getVolume() : 0f;

                    //unmute
                    if (currentVolume == 0f) {
                        if (p != null) {
                            p.setVolume(1f);
                        }
                        playingSubject.onNext(false);
                    } else {
                        //mute
                        playingSubject.onNext(true);
                        if (p != null) {
                            p.setVolume(0f);
                        }
                    }

                    if (playerView.castManager != null) {
                        // The cast receiver's mute is toggled from its own reported mute state,
                        // independent of the local volume above, and only when the client and its
                        // media status both exist.
                        if (playerView.castManager.castPlayer.remoteMediaClient != null &&
                                playerView.castManager.castPlayer.remoteMediaClient.getMediaStatus() != null) {
                            playerView.castManager.castPlayer.remoteMediaClient.setStreamMute(!playerView.castManager.castPlayer.remoteMediaClient.getMediaStatus().isMute());
                        }
                    }

                    return;
                }
            case 6:
                {
                    final PlayerController.UIAction action = (PlayerController.UIAction) o;
                    final NestedScrollView debugView = playerView.debugScrollView;

                    // ADD inserts the view, and any other type removes it.
                    if (action.type == PlayerController.UIAction.Type.ADD) {
                        if (action.view instanceof RTILabPlayerSkinView) {
                            // The skin is inserted at the overlay container's index, so the
                            // overlay stays drawn above it. If that container is not a child, the
                            // loading bar's index is used; if that is also -1, addView appends the
                            // skin at the end.
                            int endIndex = playerView.indexOfChild(playerView.overlayContainer);

                            playerView.skinView = (RTILabPlayerSkinView) action.view;
                            if (endIndex < 0) {
                                endIndex = playerView.indexOfChild(playerView.loadingBar);
                            }
                            playerView.addView(playerView.skinView, endIndex);
                            // The layout listener is kept in adRequester so that the removal
                            // branch can unregister this same instance.
                            playerView.adRequester = new PlayerViewLayoutListener(playerView);

                            // Failures while registering are ignored, and the skin stays added
                            // either way.
                            try {
                                playerView.skinView.getViewTreeObserver().addOnGlobalLayoutListener(playerView.adRequester);
                            } catch (Exception e) {
                            }

                            // Removing and re-adding the debug view moves it to the last child
                            // index, which keeps it drawn above the new skin.
                            if (playerView.debugEnabled && debugView != null) {
                                playerView.removeView(debugView);
                                playerView.addView(debugView);
                            }
                        } else {
                            playerView.addView(action.view);
                        }
                    } else {
                        if (action.view instanceof RTILabPlayerSkinView) {
                            // The listener is unregistered from the removed view before
                            // adRequester is cleared, and any exception from the view tree
                            // observer is ignored.
                            if (playerView.adRequester != null) {
                                try {
                                    action.view.getViewTreeObserver().removeOnGlobalLayoutListener(playerView.adRequester);
                                } catch (Exception e) {
                                }
                                playerView.adRequester = null;
                            }
                            playerView.removeView(action.view);
                            // skinView is cleared only when the removed view is the skin; other
                            // views leave it as it is.
                            playerView.skinView = null;
                        } else {
                            playerView.removeView(action.view);
                        }
                    }

                    return;
                }
            case 7:
                {
                    final PlayerView playerView2 = playerView;

                    final SeekEvent event = (SeekEvent) o;

                    // After playback has ended with state value 8, only a seek-bar event of kind
                    // END triggers a seek and other seek events are dropped. Events with no
                    // position, or arriving in any other state, take the else path.
                    if (event.position() != null && playerView2.isEnded() && ((AssetInternalState) playerView2.stateSubject.getValue()).getState() == 8) {
                        if (event.source() == SeekEvent.Source.SEEK_BAR && event.kind().equals(SeekEvent.Kind.END)) {
                            playerView2.seekTo(event.position().intValue(), event.source());
                        }
                    } else {
                        // A seek inside a restart while a CTA value is present first goes through
                        // an availability check. SeekRestartHandler maps the check result to a
                        // Completable and also serves as the onSubscribe hook.
                        if (playerView2.currentMedia.type() == MediaType.RESTART && playerView2.ctaSubject.hasValue()) {
                            SingleOnErrorReturn availabilityEvent = PlayerKitUtil.checkAvailability("MediasetPlay_SVOD");
                            Completable availability = new SingleFlatMapCompletable<>(availabilityEvent, new SeekRestartHandler(playerView2, event));
                            Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
                            Completable restart = new CompletablePeek(availability, new SeekRestartHandler(playerView2, event),
                                    io.reactivex.internal.functions.Functions.emptyConsumer(),
                                    emptyAction, emptyAction, emptyAction, emptyAction);
                            // Completion is ignored, and errors go to MixedFunction(8).
                            restart.subscribe(new PlayerViewNoOpAction(), new MixedFunction(8));
                        } else {
                            // Otherwise the view resolves the target position from the event and
                            // seeks, passing the event's source along.
                            playerView2.seekTo(playerView2.resolveSeekPosition(event), event.source());
                        }
                    }

                    return;
                }
            case 8:
                {
                    final PlayerView playerView3 = playerView;
                    final MediaState event = playerView3.currentMedia;
                    if (event != null) {
                        UserListHandler userListHandler = playerView3.userListHandler;

                        if (userListHandler != null) {
                            // The current request's analytics guid identifies the watchlist entry.
                            // AsyncRequestCallback reports with ADDED and the media state captured
                            // here, so a later change to currentMedia does not alter what is
                            // reported.
                            String media = event.request().analyticsContext.guid;
                            Completable K = userListHandler.addWatchlistEntry(media).observeOn(AndroidSchedulers.mainThread());

                            K.subscribe(new PlayerViewNoOpAction(),
                                    new AsyncRequestCallback(
                                    playerView3, PlayerWatchlistActionEvent.Kind.ADDED, event, 1));
                        }
                    }
                    return;
                }
            case 9:
                {
                    final PlayerView playerView3 = playerView;

                    UserListHandler userListHandler = playerView3.userListHandler;
                    final MediaState event = playerView3.currentMedia;
                    // Removal also requires an analytics context; without it, or without a handler
                    // or current media, nothing happens.
                    if (event != null && userListHandler != null && event.request().analyticsContext != null) {
                        String media = event.request().analyticsContext.guid;

                        Completable K = userListHandler.removeWatchlistEntry(media).observeOn(AndroidSchedulers.mainThread());

                        K.subscribe(new PlayerViewNoOpAction(),
                                new AsyncRequestCallback(
                                playerView3, PlayerWatchlistActionEvent.Kind.REMOVED, event, 1));
                    }
                    return;
                }
            case 12:
                {
                    final PlayerView playerView3 = playerView;

                    if (playerView3.adManager != null) {
                        // Two separate subscriptions each take the first ads value, one passing it
                        // to PlayerRxAdapter(13) and the other to PlayerRxAdapter(11); both are
                        // held in the ad manager's disposables.
                        playerView3.adManager.disposables.add(playerView3.adManager.observeAds().firstOrError().doOnSuccess(new PlayerRxAdapter(13))
                                .ignoreElement().subscribe(new AnalyticsCallbacks(14),
                                        Functions.EMPTY_ACTION));

                        playerView3.adManager.disposables.add(playerView3.adManager.observeAds().firstOrError().doOnSuccess(new PlayerRxAdapter(11))
                                .ignoreElement().subscribe(new AnalyticsCallbacks(14),
                                        Functions.EMPTY_ACTION));
                    }
                    return;
                }
            case 14:
                {
                    final PlayerView playerView3 = playerView;

                    // The published resign event carries only its state; its other two fields are
                    // null.
                    playerView3.nowNextSubject.onNext(new Optional<>(new AutoValue_PlayerResignEvent(PlayerResignEvent.State.RESTORING, null, null)));
                    return;
                }
            case 15:
                {
                    final PlayerView playerView3 = playerView;

                    // The argument is ignored, and the published resign event carries only the
                    // RESTORE_FAILED state.
                    playerView3.nowNextSubject.onNext(new Optional<>(new AutoValue_PlayerResignEvent(PlayerResignEvent.State.RESTORE_FAILED, null, null)));
                    return;
                }
            case 17:
                {
                    final PlayerView p = playerView;

                    // Tracks adCallStart, built from the current request and the current player
                    // info; currentMedia must be non-null here.
                    p.trackEvent(p.createRequestEvent("adCallStart", p.currentMedia.request()), p.currentPlayerInfo());
                    return;
                }
            case 18:
                {
                    final Throwable t = (Throwable) o;
                    final PlayerView p = playerView;

                    // The ad-call failure is wrapped as an ADCALL PlayerException, with the flag
                    // false and the last argument null, and is reported as adCallEnd.
                    PlayerException exception = new PlayerException(PlayerException.Category.ADCALL, t, false, null);

                    p.trackEvent(p.buildAnalyticsEvent("adCallEnd", p.currentMedia.request(), null, null, exception), p.currentPlayerInfo());
                    return;
                }
            case 19:
                {
                    final PlayerView p = playerView;
                    final LoadAdsResponse response = (LoadAdsResponse) o;
                    // The response is stored on the view before the adCallEnd event is tracked.
                    p.loadAdsResponse = response;

                    Objects.toString(response);
                    p.trackEvent(p.createRequestEvent("adCallEnd", p.currentMedia.request()), p.currentPlayerInfo());
                    return;
                }
            case 23:
                {
                    final LiveFeedInfo info = (LiveFeedInfo) o;
                    final PlayerView playerView2 = playerView;

                    // A feed with an end restart time only updates lastSeekTime, converted to
                    // milliseconds; the current request is left as it is.
                    if (info.endRestartTime() != null) {
                        playerView2.lastSeekTime = Util.dateToMillis(info.endRestartTime());
                        info.endRestartTime();
                    } else {
                        // The current request is cast to a live request. The feed is applied only
                        // when its call sign equals the request's live id, so feed info for
                        // another channel is ignored.
                        BaseLivePlayRequest baseLivePlayRequest = (BaseLivePlayRequest) playerView2.currentMedia.request();

                        if (baseLivePlayRequest.liveId.equals(info.callSign())) {
                            BaseLivePlayRequest.Builder requestBuilder = baseLivePlayRequest.toBuilder();
                            requestBuilder.liveFeedInfo = info;
                            BaseLivePlayRequest request = requestBuilder.buildLive();
                            AutoValue_MediaState.Builder toBuilder = playerView2.currentMedia.builder();
                            toBuilder.request = request;

                            // The rebuilt state gets sign language info from withSignLanguage with
                            // null arguments, becomes currentMedia and is published to listeners.
                            playerView2.currentMedia = PlayerKitUtil.withSignLanguage(toBuilder.build(), null, null);
                            playerView2.publishMediaInfo(playerView2.currentMedia);
                        }
                    }
                    return;
                }
            case 24:
                {
                    final PlayerView view = playerView;
                    // The argument tells whether the loader should be shown.
                    final boolean showOverlay = (Boolean) o;

                    final PlayerController skinView = view.controller;
                    View backgroundLayout = playerView.backgroundLayout;
                    View loadingBar = playerView.loadingBar;

                    if (loadingBar != null) {
                        Integer viewMode = (Integer) playerView.viewModeSubject.getValue();
                        // In view modes 12 and 15 the loading bar is only hidden. The showOverlay
                        // flag is not consulted, and the background and controller are left alone.
                        if (viewMode == 12 || viewMode == 15) {
                            loadingBar.setVisibility(View.GONE);
                        } else {
                            // A detached loading bar is first removed from any other parent,
                            // because addView throws for a child that already has one, and is then
                            // attached to this view.
                            if (!loadingBar.isAttachedToWindow()) {
                                if (loadingBar.getParent() != null) {
                                    ((ViewGroup) loadingBar.getParent()).removeView(loadingBar);
                                }
                                view.addView(loadingBar);
                            }

                            //show loader
                            if (showOverlay) {
                                // Showing the loader also makes the background visible and hides
                                // the controller; hiding the loader makes the controller visible
                                // again.
                                if (backgroundLayout.getVisibility() != View.VISIBLE) {
                                    backgroundLayout.setVisibility(View.VISIBLE);
                                }

                                skinView.setVisible(false);
                                if (loadingBar.getVisibility() != View.VISIBLE) {
                                    loadingBar.setVisibility(View.VISIBLE);
                                }

                            } else {
                                //hide loader
                                skinView.setVisible(true);
                                loadingBar.setVisibility(View.GONE);
                            }
                        }
                    }

                    return;
                }
            case 25:
                {
                    final PlayerView view = playerView;

                    final Pair castStateEvent = (Pair) o;

                    final CompositeDisposable mainDisposables = view.mainDisposables;
                    final VideoPlayer videoPlayer = view.videoPlayer;

                    final CompositeDisposable castDisposables = view.castDisposables;

                    // The pair holds the activity lifecycle event and the cast state. A cast state
                    // of 0 gates the playback work in several branches below.
                    final RxAllActivityLifecycle.ActivityEvent activityEvent = (RxAllActivityLifecycle.ActivityEvent) castStateEvent.first;
                    final CastStateEvent castState = (CastStateEvent) castStateEvent.second;

                    // lifecycle events are matched by their ordinal
                    switch (activityEvent.ordinal()) {
                        case 2:
                            {
                                // With cast state 0, the first resign event from nowNextSubject is
                                // filtered and mapped, then zipped with the first overlay ad
                                // state, which is an empty state when there is no ad manager.
                                // apply action 13 turns the pair into a Completable; if the filter
                                // drops the event, the restore never runs.
                                if (castState.state().intValue() == 0) {
                                    Maybe resignEvent = view.nowNextSubject.firstElement();
                                    MaybeFilter filter = new MaybeFilter<>(resignEvent, new PlayerRxAdapter(21));
                                    MaybeMap resign = new MaybeMap<>(filter, new PlayerRxAdapter(22));
                                    AdManager adManager = view.adManager;
                                    Maybe overlayState = (adManager != null ? adManager.observeAds().flatMap(new PlayerRxAdapter(4))
                                            : Observable.just(OverlayAdState.createEmpty())).firstElement();
                                    Maybe zipped = Maybe.zip(resign, new MaybeMap<>(overlayState, new PlayerEventFilter(12)), new PlayerRxAdapter(23));
                                    mainDisposables.add(new MaybeFlatMapCompletable<>(zipped, new PlayerEventHandler2(view, 13))
                                            .subscribe(Functions.EMPTY_ACTION, new MixedFunction(8)));
                                }
                                CastManager castManager = view.castManager;
                                if (castManager != null) {
                                    // Cast session tasks wait for castManager.initialized to
                                    // complete; task 1 runs here and task 2 in the other branches.
                                    castDisposables.add(castManager.initialized.andThen(new CompletableDefer(new CastSessionTask(castManager, 1)))
                                            .subscribe(Functions.EMPTY_ACTION, new MixedFunction(8)));
                                }
                                break;
                            }
                        case 3:
                            {
                                CastManager castManager = view.castManager;
                                if (castManager != null) {
                                    castDisposables.add(castManager.initialized.andThen(new CompletableDefer(new CastSessionTask(castManager, 2)))
                                            .subscribe(Functions.EMPTY_ACTION, new MixedFunction(8)));
                                }
                                break;
                            }
                        case 5:
                        case 6:
                            {
                                if (castState.state().intValue() == 0) {
                                    Player corePlayerInstance = videoPlayer.corePlayer.player;
                                    // Whether the player was playing is captured before playback
                                    // is paused, and it is passed to both PlaybackResumeHandler
                                    // steps.
                                    boolean wasPlaying = corePlayerInstance != null && corePlayerInstance.isPlaying();
                                    view.setPlayWhenReady(false);
                                    // Any resume chain scheduled earlier is disposed, so at most
                                    // one is pending.
                                    if (view.errorObserver != null) {
                                        DisposableHelper.dispose(view.errorObserver);
                                    }
                                    TimeUnit unit = TimeUnit.SECONDS;
                                    Scheduler scheduler = AndroidSchedulers.mainThread();
                                    ObjectHelper.requireNonNull(unit, "unit is null");
                                    // A one-second timer on the main thread. PlaybackResumeHandler
                                    // action 0 is its onSubscribe hook, so it runs when the chain
                                    // is subscribed, before the delay.
                                    CompletableTimer timer = new CompletableTimer(1L, unit, scheduler);
                                    Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
                                    Completable resumeTimer = new CompletablePeek(timer, new PlaybackResumeHandler(view, wasPlaying, 0),
                                            io.reactivex.internal.functions.Functions.emptyConsumer(),
                                            emptyAction, emptyAction, emptyAction, emptyAction);
                                    // After the delay, the first player state is mapped and
                                    // filtered. If it passes, PlayerViewHandler2(29) yields a
                                    // Maybe that PlaybackResumeHandler action 2 turns into a
                                    // Completable; if it is rejected, the chain simply completes.
                                    Maybe states = videoPlayer.corePlayer.playerState.firstElement();
                                    MaybeMap mapped = new MaybeMap<>(states, new PlayerEventFilter(9));
                                    MaybeFilter filtered = new MaybeFilter<>(mapped, new PlayerEventFilter(10));
                                    MaybeFlatten flatten = new MaybeFlatten<>(filtered, new PlayerViewHandler2(view, 29));
                                    // The subscription is kept in errorObserver, so a later event
                                    // of this kind, the CHECK_RELEASING path of apply action 13 or
                                    // the teardown below can dispose it.
                                    view.errorObserver = (CallbackCompletableObserver) resumeTimer.andThen(new MaybeFlatMapCompletable<>(flatten, new PlaybackResumeHandler(view, wasPlaying, 2)))
                                            .subscribe(Functions.EMPTY_ACTION, new MixedFunction(8));
                                }
                                break;
                            }
                        case 8:
                            {
                                // The destroyed flag makes this teardown run at most once, even if
                                // the lifecycle event repeats.
                                if (view.destroyed) {
                                    break;
                                }
                                // The stop event is tracked first, while the media and player
                                // state are still in place.
                                view.trackEvent(view.createEvent("stop"), view.currentPlayerInfo());

                                CastManager castManager = view.castManager;
                                if (castManager != null) {
                                    castDisposables.add(castManager.initialized.andThen(new CompletableDefer(new CastSessionTask(castManager, 2)))
                                            .subscribe(Functions.EMPTY_ACTION, new MixedFunction(8)));
                                }

                                view.destroyed = true;

                                view.lifecycleDisposable.dispose();
                                // The state event carries the play-when-ready value read before
                                // releasePlayer runs on the next lines.
                                view.playerEventSubject.onNext(PlayerStateEvent.create(1, view.getPlayWhenReady()));
                                VideoCorePlayer corePlayer = videoPlayer.corePlayer;
                                corePlayer.releasePlayer();
                                CompositeDisposable coreDisposables = corePlayer.subscriptions;
                                if (coreDisposables != null) {
                                    coreDisposables.clear();
                                }
                                // The source info and listener references are dropped after the
                                // core player's subscriptions have been cleared.
                                corePlayer.sourceInfo = null;
                                corePlayer.mediaSourceListener = null;

                                ErrorManager errorManager = view.errorManager;
                                // The error manager's observer is disposed and set to null only
                                // when it exists and is still active.
                                if (errorManager.errorObserver != null && !errorManager.errorObserver.isDisposed()) {
                                    errorManager.errorObserver.dispose();
                                    errorManager.errorObserver = null;
                                }

                                view.unlockConcurrency();

                                // Each controller resource is released only if present: the
                                // current skin, the binge manager's disposables, and the binge
                                // disposable when it is not yet disposed.
                                PlayerController controller = view.controller;
                                if (controller != null) {
                                    if (controller.currentSkin != null) {
                                        controller.currentSkin.release();
                                    }

                                    if (controller.bingeManager != null) {
                                        controller.bingeManager.disposables.clear();
                                    }

                                    if (controller.bingeDisposable != null && !controller.bingeDisposable.isDisposed()) {
                                        controller.bingeDisposable.dispose();
                                        controller.bingeDisposable = null;
                                    }
                                }

                                if (view.contextDisposable != null) {
                                    view.contextDisposable.dispose();
                                }

                                if (view.errorObserver != null) {
                                    DisposableHelper.dispose(view.errorObserver);
                                }

                                if (view.overlayDisposable != null) {
                                    view.overlayDisposable.dispose();
                                    view.overlayDisposable = null;
                                }

                                // Ad manager subscriptions are cleared before the provider caches
                                // are read, and the manager is removed from the view afterwards.
                                AdManager adManager = view.adManager;
                                if (adManager != null) {
                                    adManager.disposables.clear();

                                    AdProviderFactory providerFactory = adManager.factory;
                                    // Each cached ad provider is taken once more to run the
                                    // release step through PlayerRxAdapter(14).
                                    if (providerFactory.googleImaCache != null) {
                                        providerFactory.googleImaCache.subscribe(new PlayerRxAdapter(14), new AnalyticsCallbacks(14));
                                    }

                                    if (providerFactory.freewheelCache != null) {
                                        providerFactory.freewheelCache.subscribe(new PlayerRxAdapter(14), new AnalyticsCallbacks(14));
                                    }

                                    view.adManager = null;
                                }

                                // The composite disposables are disposed last; a disposed
                                // CompositeDisposable also disposes anything added to it
                                // afterwards.
                                mainDisposables.dispose();
                                view.disposables.dispose();
                                castDisposables.dispose();
                                break;
                            }
                        default:
                    }

                    return;
                }
            case 26:
                {
                    final PlayerView view = playerView;

                    final OverlayAdState overlayAdState = (OverlayAdState) o;

                    final PlayerController controller = view.controller;

                    // The overlay kind is matched by ordinal 0, 1 or 2, and any other kind is
                    // ignored.
                    switch (overlayAdState.getKind().ordinal()) {
                        case 0:
                            // Ordinal 0 hides the controller, but only for pause ads.
                            if (overlayAdState.getType() == OverlayAdType.AD_PAUSE) {
                                controller.setVisible(false);
                            }
                            break;
                        case 1:
                            // Ordinal 1 with non-empty text first removes any existing overlay
                            // view and disposes its disposable. It then adds a pause ad through
                            // addOverlayAdView; any other type makes the controller visible and
                            // animates the overlay.
                            if (!TextUtils.isEmpty(overlayAdState.getText())) {
                                if (view.overlayAdView != null) {
                                    view.removeView(view.overlayAdView);
                                    view.overlayAdView = null;
                                }

                                if (view.overlayAdDisposable != null) {
                                    view.overlayAdDisposable.dispose();
                                    view.overlayAdDisposable = null;
                                }

                                if (overlayAdState.getType() == OverlayAdType.AD_PAUSE) {
                                    view.addOverlayAdView(overlayAdState);
                                } else {
                                    controller.setVisible(true);
                                    view.animateOverlayAd(overlayAdState);
                                }
                            }
                            break;
                        case 2:
                            // Ordinal 2 with a type removes the overlay in the same way. An
                            // enabled pause ad then calls updatePlayWhenReady(true, false), other
                            // types animate with null, and the controller is shown in both cases.
                            if (overlayAdState.getType() != null) {
                                if (view.overlayAdView != null) {
                                    view.removeView(view.overlayAdView);
                                    view.overlayAdView = null;
                                }

                                if (view.overlayAdDisposable != null) {
                                    view.overlayAdDisposable.dispose();
                                    view.overlayAdDisposable = null;
                                }

                                if (overlayAdState.getType() == OverlayAdType.AD_PAUSE) {
                                    if (Util.isTrue(overlayAdState.getEnabled())) {
                                        view.updatePlayWhenReady(true, false);
                                    }
                                } else {
                                    view.animateOverlayAd((OverlayAdState) null);
                                }

                                controller.setVisible(true);
                            }
                            break;
                        default:
                    }

                    return;
                }
            case 27:
                {
                    final PlayerView view = playerView;

                    final Pair mixedEvent = (Pair) o;
                    final VideoPlayer videoPlayer = view.videoPlayer;

                    // The pair holds the connection flag and the cast state as an Integer.
                    final boolean isConnected = (Boolean) mixedEvent.first;
                    final int castState = (Integer) mixedEvent.second;

                    // The options menu is invalidated on every event, so the activity rebuilds its
                    // menu for the new cast state.
                    view.hostActivity.invalidateOptionsMenu();

                    if (isConnected) {
                        // On connect with media loaded, concurrency is released and a local stop
                        // is tracked before the media is cast from the core player's current
                        // position.
                        if (view.currentMedia != null) {
                            view.unlockConcurrency();
                            view.trackEvent(view.createEvent("stop"), view.currentPlayerInfo());

                            view.castMedia(videoPlayer.corePlayer.currentPosition());
                        }
                    } else if (castState != 1) {
                        // A disconnect is acted on only when the cast state is not 1. The local
                        // surface is made visible again and, with a cast manager present, local
                        // playback resumes from where casting left off.
                        if (videoPlayer.corePlayer.playerView.getVisibility() != View.VISIBLE) {
                            videoPlayer.corePlayer.playerView.setVisibility(View.VISIBLE);
                        }

                        if (view.castManager != null) {
                            view.playWhenReadyState = true;

                            MediaState state = view.currentMedia;
                            if (state != null) {
                                PlayRequest playRequest = state.request();

                                if (playRequest instanceof VODPlayRequest) {
                                    VODPlayRequest baseVODRequest = (VODPlayRequest) playRequest;
                                    VODPlayRequest.Builder vodBuilder = new VODPlayRequest.Builder();
                                    vodBuilder.contentId = baseVODRequest.contentId;
                                    vodBuilder.startPosition = baseVODRequest.startPosition;
                                    vodBuilder.referrerContext = baseVODRequest.referrerContext;
                                    vodBuilder.analyticsContext = baseVODRequest.analyticsContext;
                                    VODPlayRequest.Builder copiedBuilder = (VODPlayRequest.Builder) baseVODRequest.copyTo(vodBuilder);
                                    // defaultPosition is in milliseconds and request positions are
                                    // in seconds, so 90500 ms becomes startPosition 90,
                                    // overwriting the value that copyTo filled in from the
                                    // original request.
                                    copiedBuilder.startPosition = TimeUnit.MILLISECONDS.toSeconds(view.castManager.defaultPosition);
                                    playRequest = new VODPlayRequest(copiedBuilder);
                                } else if (playRequest instanceof RestartPlayRequest) {
                                    RestartPlayRequest.Builder requestBuilder = ((RestartPlayRequest) playRequest).toBuilder();
                                    // The same conversion applies to restart requests, so 90500 ms
                                    // gives restartOffset 90, with the result cast to int.
                                    requestBuilder.restartOffset = (int) TimeUnit.MILLISECONDS.toSeconds(view.castManager.defaultPosition);
                                    playRequest = new RestartPlayRequest(requestBuilder);
                                } else if (playRequest instanceof LivePlayRequest) {
                                    // Live requests are rebuilt with no changes, and any other
                                    // request type is reloaded as it is.
                                    LivePlayRequest.Builder requestBuilder = ((LivePlayRequest) playRequest).toBuilder();
                                    playRequest = new LivePlayRequest(requestBuilder);
                                }

                                // The request is loaded with reason CLIENT_PLAY after
                                // playWhenReadyState was set to true, and errors go to
                                // MixedFunction(8).
                                view.setMainDisposable(view.loadRequest(playRequest, PlayRequestChangeEvent.Reason.CLIENT_PLAY).observeOn(AndroidSchedulers.mainThread()).subscribe(
                                        Functions.EMPTY_ACTION,
                                        new MixedFunction(8)));
                            }

                            // defaultPosition is reset so that a later disconnect does not reuse
                            // this position; the reset happens even when there is no current
                            // media.
                            view.castManager.defaultPosition = 0L;
                        }
                    }

                    return;
                }
            default:
                {
                    final PlayerView v2 = playerView;

                    // In the default branch the argument is a list of cast media tracks, and
                    // currentMedia must be non-null.
                    final List<CastMediaTrack> tracks = (List<CastMediaTrack>) o;

                    final List<String> audioLanguages = new ArrayList<>();
                    final List<String> textLanguages = new ArrayList<>();

                    // Tracks are split by language type, compared case-insensitively. Types other
                    // than audio and text are skipped, each code is converted with
                    // Util.toLanguageName, and duplicate languages are kept.
                    for (CastMediaTrack track : tracks) {
                        if ("audio".equalsIgnoreCase(track.getLanguageType())) {
                            audioLanguages.add(Util.toLanguageName(track.getLanguageCode()));
                        } else if ("text".equalsIgnoreCase(track.getLanguageType())) {
                            textLanguages.add(Util.toLanguageName(track.getLanguageCode()));
                        }
                    }

                    // The two lists replace the languages on a copy of the current media state,
                    // which becomes currentMedia and is published; an empty track list publishes
                    // empty lists.
                    AutoValue_MediaState.Builder mediaInfoBuilder = v2.currentMedia.builder();
                    mediaInfoBuilder.audioLanguages = audioLanguages;
                    mediaInfoBuilder.textLanguages = textLanguages;
                    v2.currentMedia = mediaInfoBuilder.build();
                    v2.publishMediaInfo(v2.currentMedia);

                    return;
                }
        }
    }

    /**
     * Returns true only for DRM-category exceptions whose cause chain is PlaybackException, then
     * DrmSessionException, then MediaDrmCallbackException, and only while the current request is a
     * local play request. Every other exception, including DRM ones with a different chain, gives
     * false, whatever the action.
     */
    @Override
    public boolean test(Object o) {
        final PlayerException exception = (PlayerException) o;
        final PlayerView view = this.playerView;

        if (exception.category != PlayerException.Category.DRM) {
            return false;
        }

        Throwable cause = exception.getCause();
        if (cause instanceof PlaybackException && cause.getCause() instanceof DrmSession.DrmSessionException
                && cause.getCause().getCause() instanceof MediaDrmCallbackException) {
            return view.currentMedia != null && view.currentMedia.request() instanceof LocalPlayRequest;
        }

        return false;
    }
}
