package it.mediaset.lab.player.kit;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.media3.common.BasePlayer;
import androidx.media3.common.Player;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.FuseToObservable;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.completable.CompletableDefer;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete;
import io.reactivex.internal.operators.completable.CompletablePeek;
import io.reactivex.internal.operators.completable.CompletableResumeNext;
import io.reactivex.internal.operators.maybe.MaybeDefer;
import io.reactivex.internal.operators.maybe.MaybeFilter;
import io.reactivex.internal.operators.maybe.MaybeFilterSingle;
import io.reactivex.internal.operators.maybe.MaybeFlatMapCompletable;
import io.reactivex.internal.operators.maybe.MaybeFlatMapSingle;
import io.reactivex.internal.operators.maybe.MaybeFlatten;
import io.reactivex.internal.operators.maybe.MaybeIgnoreElementCompletable;
import io.reactivex.internal.operators.maybe.MaybeMap;
import io.reactivex.internal.operators.maybe.MaybeObserveOn;
import io.reactivex.internal.operators.maybe.MaybePeek;
import io.reactivex.internal.operators.maybe.MaybeSubscribeOn;
import io.reactivex.internal.operators.maybe.MaybeToObservable;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleResumeNext;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.CompletableSubject;
import io.reactivex.subjects.PublishSubject;

import it.mediaset.lab.core.player.CorePlayer;
import it.mediaset.lab.core.player.VideoCorePlayer;
import it.mediaset.lab.core.player.internal.PlayerStateEvent;
import it.mediaset.lab.core.player.internal.VideoFormat;
import it.mediaset.lab.player.kit.config.AdConfig;
import it.mediaset.lab.player.kit.config.AdProviderConfig;
import it.mediaset.lab.player.kit.internal.AdvSkinState;
import it.mediaset.lab.player.kit.internal.AssetInternalState;
import it.mediaset.lab.player.kit.internal.CastStateEvent;
import it.mediaset.lab.player.kit.internal.CtaInfo;
import it.mediaset.lab.player.kit.internal.OverlayAdState;
import it.mediaset.lab.player.kit.internal.RatingHelper;
import it.mediaset.lab.player.kit.internal.analytics.AnalyticsEventWrapper;
import it.mediaset.lab.player.kit.internal.analytics.CurrentMediaInfo;
import it.mediaset.lab.player.kit.internal.analytics.PlayerInfo;
import it.mediaset.lab.player.kit.internal.analytics.VideoAnalyticsTracker;
import it.mediaset.lab.player.kit.internal.cast.CastManager;
import it.mediaset.lab.player.kit.internal.cast.CastPlayer;
import it.mediaset.lab.player.kit.internal.skin.PlayerSkinUtils;
import it.mediaset.lab.player.kit.internal.skin.RTILabPlayerSkinView;
import it.mediaset.lab.player.kit.internal.skin.SeekEvent;
import it.mediaset.lab.sdk.AnalyticsBridge;
import it.mediaset.lab.sdk.FeedHandler;
import it.mediaset.lab.sdk.NowNextHandler;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.PreferencesHandler;
import it.mediaset.lab.sdk.RTILabContext;
import it.mediaset.lab.sdk.RTILabSDK;
import it.mediaset.lab.sdk.RxAllActivityLifecycle;
import it.mediaset.lab.sdk.SdkUtils;
import it.mediaset.lab.sdk.UserListHandler;
import it.mediaset.lab.sdk.analytics.AnalyticsActionWrapper;
import it.mediaset.lab.sdk.analytics.AnalyticsVideoAdData;
import it.mediaset.lab.sdk.analytics.PlayerAction;
import it.mediaset.lab.sdk.internal.Functions;
import it.mediaset.lab.sdk.internal.MediaAnalyticsContext;
import it.mediaset.lab.sdk.internal.MediaAnalyticsContextLive;
import it.mediaset.lab.sdk.internal.MediaContext;
import it.mediaset.lab.sdk.internal.MediaContextBase;
import it.mediaset.lab.sdk.internal.Util;
import it.mediaset.lab.sdk.internal.feed.ProgramInfo;
import it.mediaset.lab.sdk.internal.smil.SmilElement;
import it.mediaset.lab.sdk.model.DAIInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import okhttp3.OkHttpClient;
import it.obvara.tgcom.R;

public class PlayerView extends FrameLayout {
	/**
	 * The same code that prepareNewMedia passes to setState when it resets the view for a new
	 * media.
	 */
	public static final int DEFAULT_STATE = 0;
	/**
	 * Copied into every analytics event as its episode index by buildAnalyticsEvent.
	 */
	public int analyticsIndex;
	/**
	 * While true, play returns an error completable at once, so a destroyed view must be replaced
	 * by a new one rather than reused.
	 */
	public boolean destroyed;
	/**
	 * The ad-visibility subscription that setOverlayView makes for an OVERLAY-kind view; it is
	 * disposed and nulled when the overlay is removed, and a live one is kept rather than stacked
	 * with a second one.
	 */
	public Disposable overlayDisposable;
	/**
	 * The media currently loaded, or null before the first load; prepareNewMedia, setCurrentMedia,
	 * onWatchlistResult and the next/previous setters replace it. shouldSkipAds and parts of
	 * startPlayback and setAdPlaying dereference it without a null check, so they must only run
	 * once a media exists.
	 */
	public MediaState currentMedia;
	/**
	 * The view that addOverlayAdView adds for an overlay ad; its clicks are forwarded into
	 * overlayEventSubject.
	 */
	public OverlayAdView overlayAdView;
	/**
	 * The subscription that forwards the overlay ad view's clicks.
	 */
	public Disposable overlayAdDisposable;
	/**
	 * Holds the current PlayerOverlayView; setOverlayView creates it lazily and fills it, and
	 * setOverlayShown attaches it to or detaches it from this layout.
	 */
	public FrameLayout overlayContainer;
	public long lastEventTime;
	/** When playback was last paused by a visibility change; null while playing. */
	public Long hiddenSince;
	/** Cleared when playback resumes on a visibility change. */
	public boolean pendingResume;
	public CallbackCompletableObserver loadObserver;
	/** The resume-after-cast chain; a new run or a release disposes it. */
	public CallbackCompletableObserver errorObserver;
	/**
	 * Passed to the margin animation in animateOverlayAd together with the player view, so the
	 * skin follows the video's new margins.
	 */
	public RTILabPlayerSkinView skinView;
	public int retryCount;
	/**
	 * The last play intent recorded by updatePlayWhenReady; a change in it is what triggers the
	 * visibility handler, and setAdPlaying sets it to true when it resumes content after an ad.
	 */
	public boolean playWhenReadyState;
	/**
	 * Cleared by prepareNewMedia for each new media.
	 */
	public Long sessionId;
	/**
	 * The latest ad response; handleStateChange clears it before a new ad load, and while its url
	 * is set, buildAnalyticsEvent uses that url as the ad resource of events that carry no ad
	 * data.
	 */
	public LoadAdsResponse loadAdsResponse;
	public PlayerViewLayoutListener adRequester;
	/**
	 * The asset state code from the last handleStateChange call. stop sets it to 2 directly, so a
	 * later error state does not track a second stop, and prepareNewMedia skips its stop event
	 * when it is 2 or 8.
	 */
	public int previousState;
	/**
	 * A next request waiting for the next media; setCurrentMedia copies it into that MediaState
	 * and then clears it.
	 */
	public PlayRequest nextRequest;
	/**
	 * A previous request waiting for the next media, handled like nextRequest after it.
	 */
	public PlayRequest previousRequest;
	/**
	 * loadRequest clears it for each load; isEnded returns true whenever it is set, whatever state
	 * the player reports.
	 */
	public boolean playbackReady;
	/**
	 * Starts at state 0 with no extra data. trackEvent reads state 0 as local playback and any
	 * other state as remote.
	 */
	public final BehaviorSubject castStateSubject;
	/**
	 * Starts at 1; the cast-location pipeline in the constructor forwards its values here.
	 */
	public final BehaviorSubject sizeSubject;
	/**
	 * Starts with an empty AssetInternalState; setState writes new codes through the main handler,
	 * and handleStateChange dispatches on the codes 1, 2, 4, 6, 8 and 10.
	 */
	public final BehaviorSubject stateSubject;
	/**
	 * Receives what the error pipeline lets through; errors exposes its Throwable items.
	 */
	public final PublishSubject eventSubject;
	/**
	 * Carries PlayerStateEvent codes from postMessage and stopPlayback; state maps them to the
	 * kit's public event type.
	 */
	public final BehaviorSubject playerEventSubject;
	/**
	 * Fed by onWindowFocusChanged with each focus change.
	 */
	public final BehaviorSubject windowFocusSubject;
	/**
	 * The latest MediaInfo; publishMediaInfo emits only when the new value differs by equals.
	 */
	public final BehaviorSubject mediaInfoSubject;
	/**
	 * Emits one event for each successful watchlist add or remove handled by onWatchlistResult.
	 */
	public final PublishSubject watchlistSubject;
	/**
	 * Emits a PlayRequestChangeEvent for each media prepared by prepareNewMedia; loadRequest reads
	 * the last reason from it and trackEvent attaches the latest event to every analytics event.
	 */
	public final BehaviorSubject requestChangeSubject;
	/**
	 * Optional preferred audio language, shared with the video player and the cast manager so both
	 * follow setPreferredAudioLanguage.
	 */
	public final BehaviorSubject preferredAudioSubject;
	/**
	 * Optional preferred subtitle language, starting empty and shared like the audio one.
	 */
	public final BehaviorSubject preferredTextSubject;
	/**
	 * Starts empty; trackEvent reports its value as the player language when it holds one.
	 */
	public final BehaviorSubject preferredLanguageSubject;
	public final BehaviorSubject selectedLanguageSubject;
	/**
	 * Starts at 11. trackEvent names 11 inline, 13 fullscreen and any other value floating;
	 * setFullscreen writes 11 or 13.
	 */
	public final BehaviorSubject viewModeSubject;
	/**
	 * Built only for a "standard" or hero-section player type and null otherwise, so every
	 * ad-related method checks it first.
	 */
	public AdManager adManager;
	/**
	 * Starts false; handleStateChange sets it false on states 1 and 2, and several pipelines read
	 * its latest value once with take(1).
	 */
	public final BehaviorSubject adVisibleSubject;
	public long lastSeekTime;
	public volatile boolean initialized;
	public final CompletableSubject completionSubject;
	/**
	 * Live playback time in milliseconds, starting at 0; currentPlayerInfo reports it in seconds
	 * for live media.
	 */
	public final BehaviorSubject liveTimeSubject;
	public final PublishSubject seekSubject;
	/**
	 * CTA information; the constructor fills it for TV from the official title and description.
	 */
	public final BehaviorSubject ctaSubject;
	/**
	 * Overlay ad clicks and other overlay events; observeInteractions turns the matching ones into
	 * app actions.
	 */
	public final PublishSubject overlayEventSubject;
	public final BehaviorSubject nowNextSubject;
	/**
	 * Bound to the main looper; setState and postMessage emit through it, so subject updates from
	 * any thread arrive on the main thread in the order they were posted.
	 */
	public final Handler mainHandler;
	public final Activity hostActivity;
	/**
	 * The live refresh interval in milliseconds, never below 30 seconds: a null or 10-second
	 * setting gives 30000, a 60-second one gives 60000.
	 */
	public final Long refreshIntervalMs;
	/**
	 * Supplies now/next programme data for live media, refreshed at refreshIntervalMs and fed by
	 * the live position and media info streams.
	 */
	public final LiveFeedInfoProvider liveFeedProvider;
	public final Activity activity;
	public final String contentId;
	/**
	 * Looks up the ad provider configuration by ad engine for the ad-load and ad-skip decisions.
	 */
	public final AdConfigHelper adConfigHelper;
	/**
	 * When true, handleStateChange never loads ads.
	 */
	public final boolean skipAds;
	/** Whether live content skips the geo restriction check. */
	public final boolean disableLiveGeoRestriction;
	public final String playerType;
	public final boolean debugEnabled;
	public final VideoType videoType;
	public final PreferencesHandler preferencesHandler;
	public final UserListHandler userListHandler;
	public final FeedHandler feedHandler;
	public final RatingHelper ratingHelper;
	public final String channelId;
	public final String sectionId;
	/**
	 * Passed as the start offset of the media source only for LivePlayRequest media; other types
	 * get no offset.
	 */
	public final Integer liveOffset;
	/** The country live content is geo restricted to (an empty one allows every country). */
	public final String country;
	/**
	 * trackAction stores its action wrapper here and sends through its bridge.
	 */
	public final VideoAnalyticsTracker analyticsTracker;
	/**
	 * Holds the chain that loads or starts the current media; setMainDisposable keeps only the
	 * newest one and stopPlayback clears it, which cancels a load still in progress.
	 */
	public final CompositeDisposable mainDisposables;
	/**
	 * Long-lived subscriptions made for the view's lifetime.
	 */
	public final CompositeDisposable disposables;
	/**
	 * Subscriptions to the cast manager's streams and cast media loads.
	 */
	public final CompositeDisposable castDisposables;
	public final VideoPlayer videoPlayer;
	/**
	 * The core player's media3 view, added as the first child so the ad layer, spinner and
	 * overlays sit above it; animateOverlayAd changes its margins.
	 */
	public final androidx.media3.ui.PlayerView exoPlayerView;
	public final SmilManager smilManager;
	public final ErrorManager errorManager;
	/**
	 * A MediaControlAdapter over this view; seekTo, currentPlayerInfo and the fast-forward
	 * duration for cast restart media go through it.
	 */
	public final MediaController.MediaPlayerControl playerControl;
	/**
	 * A full-size transparent layer handed to the ad manager; setAdPlaying shows it while an ad
	 * plays and hides it after.
	 */
	public final FrameLayout backgroundLayout;
	/**
	 * An indeterminate white spinner, hidden until loadRequest shows it and hidden again by
	 * stopPlayback and setAdPlaying.
	 */
	public final ProgressBar loadingBar;
	/**
	 * Supplies extra advertising data for cast media loads.
	 */
	public final AdvAdditionalInfoProvider advInfoProvider;
	public final PlayerSynchronizer synchronizer;
	/**
	 * Set only when debug is enabled.
	 */
	public NestedScrollView debugScrollView;
	/**
	 * Owns the skins whose play, pause, seek, mute and other events the constructor subscribes to.
	 */
	public final PlayerController controller;
	/**
	 * Created only for a "standard" player that may skip ads, with Google Play services present
	 * and a cast app id resource; while null, getPlaybackLocation reports 0 (local).
	 */
	public CastManager castManager;
	/** The latest load of the current media on the cast device; a new local load cancels it. */
	public Disposable castLoadDisposable;
	/**
	 * Registered with the media router during cast setup; setElementVisible("cast", ...) removes
	 * it.
	 */
	public CustomMediaRouterCallback routerCallback;
	/**
	 * The media router instance the callback is registered with, or null when cast setup did not
	 * reach it.
	 */
	public MediaRouter mediaRouter;
	/**
	 * The lifecycle subscription, kept apart from disposables because it ends itself through its
	 * takeUntil.
	 */
	public final Disposable lifecycleDisposable;
	/**
	 * The subscription to SDK user events, kept in its own field.
	 */
	public final Disposable contextDisposable;

	public PlayerView(Activity activity, OkHttpClient okHttpClient, SmilManager smilManager, Long refreshCi, ContinueWatchManager continueWatchManager, AdConfig adConfig, NowNextHandler nowNextHandler, PreferencesHandler preferencesHandler, UserListHandler userListHandler, FeedHandler feedHandler, RatingHelper ratingHelper, Long liveRefreshInterval, String contentId,
	                  String entityTargeting, Long serieTargeting, Long programTargeting, boolean canSkipAds, String customerCode, String complexPageType, VideoType videoType, boolean debugEnabled, DynamicCuePointsProvider dynamicCuePointsProvider, long deliveryType, String channelId, String sectionId, Map<String, Map<String, Boolean>> adDefaultAvailability, String serviceId, Integer liveOffset, Integer programOffset, DataSource.Factory itemFactory, Locale appLocale, Integer lastSeekW, Integer lastSeekM, Integer lastSeekG, boolean isTv, String officialTitle, String officialDescr, Boolean enabledCardCta, Integer adTimeoutSec, boolean skipResumes, boolean isLiveUrl, String country, boolean disableLiveGeoRestriction) {
		super(activity);
		Action emptyAction = Functions.EMPTY_ACTION;
		// Location 0 is local playback; it is the initial cast state and the start value of the
		// cast location streams below.
		Integer localLocation = 0;
		this.playbackReady = false;
		castStateSubject = BehaviorSubject.createDefault(CastStateEvent.create(localLocation, null));
		this.sizeSubject = BehaviorSubject.createDefault(1);
		this.stateSubject = BehaviorSubject.createDefault(AssetInternalState.createEmpty());
		eventSubject = PublishSubject.create();
		playerEventSubject = BehaviorSubject.create();
		windowFocusSubject = BehaviorSubject.create();
		mediaInfoSubject = BehaviorSubject.create();
		watchlistSubject = PublishSubject.create();
		requestChangeSubject = BehaviorSubject.create();
		Observable requestChanges = requestChangeSubject;
		preferredAudioSubject = BehaviorSubject.create();
		Optional empty = Optional.EMPTY;
		BehaviorSubject sizes = this.sizeSubject;
		preferredTextSubject = BehaviorSubject.createDefault(empty);
		preferredLanguageSubject = BehaviorSubject.createDefault(empty);
		selectedLanguageSubject = BehaviorSubject.createDefault(empty);
		viewModeSubject = BehaviorSubject.createDefault(11);
		adManager = null;
		Boolean falseValue = Boolean.FALSE;
		adVisibleSubject = BehaviorSubject.createDefault(falseValue);
		lastSeekTime = -1L;
		initialized = false;
		completionSubject = CompletableSubject.create();
		liveTimeSubject = BehaviorSubject.createDefault(0L);
		seekSubject = PublishSubject.create();
		this.ctaSubject = BehaviorSubject.create();
		Observable adVisibility = adVisibleSubject;
		this.overlayEventSubject = PublishSubject.create();
		this.nowNextSubject = BehaviorSubject.createDefault(empty);
		Looper mainLooper = Looper.getMainLooper();
		this.mainHandler = new Handler(mainLooper);
		this.hostActivity = activity;
		// The interval is in seconds and is raised to 30 when missing or smaller, then turned into
		// milliseconds.
		long refreshMs = 1000L * (liveRefreshInterval != null && liveRefreshInterval >= 30L ? liveRefreshInterval : 30L);
		this.refreshIntervalMs = refreshMs;
		// Needs castStateSubject, created above, because the live position stream switches on the
		// cast location.
		Observable livePositions = observeLivePosition();
		BehaviorSubject mediaInfos = mediaInfoSubject;
		this.liveFeedProvider = new LiveFeedInfoProvider(nowNextHandler, refreshMs, livePositions, mediaInfos);
		this.activity = activity;
		this.contentId = contentId;
		this.adConfigHelper = new AdConfigHelper(adConfig);
		this.skipAds = skipResumes;
		this.disableLiveGeoRestriction = disableLiveGeoRestriction;
		this.playerType = complexPageType;
		this.debugEnabled = debugEnabled;
		this.videoType = videoType;
		this.preferencesHandler = preferencesHandler;
		this.userListHandler = userListHandler;
		this.feedHandler = feedHandler;
		this.ratingHelper = ratingHelper;
		this.channelId = channelId;
		this.sectionId = sectionId;
		this.liveOffset = programOffset;
		this.country = country;
		// The analytics bridge comes from the kit singleton, so the kit must be set up before a
		// PlayerView is built.
		final AnalyticsBridge bridge = RTILabPlayerKit.getInstance().getAnalyticsBridge();
		analyticsTracker = new VideoAnalyticsTracker(activity, bridge);
		mainDisposables = new CompositeDisposable();
		this.disposables = new CompositeDisposable();
		this.castDisposables = new CompositeDisposable();
		Observable viewModeFlags = viewModeSubject.map(new DispatchFunction(24));
		BehaviorSubject ctas = this.ctaSubject;
		BehaviorSubject castStates = castStateSubject;
		CompositeDisposable videoDisposables = this.disposables;
		Observable overlayEvents = this.overlayEventSubject;
		BehaviorSubject states = this.stateSubject;
		BehaviorSubject playerEvents = playerEventSubject;
		BehaviorSubject viewModes = viewModeSubject;
		PublishSubject events = eventSubject;
		// The preferred audio and text subjects are shared with the player, so language changes
		// reach it without further calls.
		videoPlayer = new VideoPlayer(activity, okHttpClient, entityTargeting, itemFactory, appLocale, preferredAudioSubject, preferredTextSubject,
				viewModeFlags, lastSeekW, lastSeekM, lastSeekG);
		this.exoPlayerView = videoPlayer.corePlayer.playerView;
		// Added first so every layer added later stacks above the video.
		addView(this.exoPlayerView);
		this.smilManager = smilManager;
		// Error manager
		Observable distinctAdVisibility = adVisibility.distinctUntilChanged();
		Observable smilEvents = smilManager.updateSubject;
		SmilConcurrencyManager concurrencyManager = SmilConcurrencyManager.instance;
		// The concurrency manager is a static singleton; building the view before its init call
		// fails here.
		if (concurrencyManager == null) {
			throw new IllegalStateException("Must initialize SmilConcurrencyManager by calling init(...)");
		}
		// SMIL update events and the concurrency manager's filtered events are merged, resolved
		// through the SMIL manager and mapped on the main thread into items for the error
		// pipeline.
		Observable smilErrors = smilEvents.mergeWith(concurrencyManager.events.filter(new MultiCaseFunction(3)))
				.flatMap(new SmilStep(smilManager, 0))
				.observeOn(AndroidSchedulers.mainThread())
				.map(new PlayerEventHandler2(this, 20));
		ErrorManager newErrorManager = new ErrorManager();
		// Starts with no value, so nothing reaches the pipeline until reportError emits.
		BehaviorSubject errors = newErrorManager.errors = BehaviorSubject.create();
		// combineLatest needs a value from both sides; ad visibility has a default, so an error
		// can pass as soon as it arrives, and each later visibility change re-evaluates the latest
		// error. The result goes to eventSubject, and repeatWhen, given the request-change stream,
		// decides when the chain starts over after takeUntil ends it.
		newErrorManager.errorObserver = (CallbackCompletableObserver) Observable.combineLatest(distinctAdVisibility.doOnNext(new ErrorEventConsumer(newErrorManager, 0)),
						errors.mergeWith(smilErrors.map(new AdFlowStep(10))), new AdFlowStep(11))
				.filter(new AdFlowStep(12))
				.map(new AdFlowStep(13))
				.doOnNext(new SubjectForwarder(events, 1))
				.takeUntil(new AdFlowStep(14))
				.repeatWhen(new OnSuccessAction(3, newErrorManager, requestChanges))
				.ignoreElements()
				.subscribe(emptyAction, new ErrorEventConsumer(newErrorManager, 1));
		errorManager = newErrorManager;
		// player control
		playerControl = new MediaControlAdapter(this);
		// overlay video layer
		Context context = getContext();
		backgroundLayout = new FrameLayout(context);
		backgroundLayout.setBackgroundColor(0x00000000);
		backgroundLayout.setBackgroundColor(Color.TRANSPARENT);
		// Full-size and centred so the ad layer covers the whole player.
		final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		layoutParams.gravity = Gravity.CENTER;
		backgroundLayout.setLayoutParams(layoutParams);
		addView(backgroundLayout);
		// Hidden at first; loadRequest shows it for each load.
		loadingBar = new ProgressBar(activity, null, android.R.attr.progressBarStyle);
		loadingBar.setIndeterminate(true);
		loadingBar.setBackgroundColor(Color.TRANSPARENT);
		loadingBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
		loadingBar.setVisibility(View.GONE);
		FrameLayout.LayoutParams loadingBarLayoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
		);
		loadingBarLayoutParams.gravity = Gravity.CENTER;
		loadingBar.setLayoutParams(loadingBarLayoutParams);
		// Added after the ad layer so it stays above it; setOverlayShown inserts the overlay at
		// the spinner's index, below the spinner.
		addView(loadingBar);
		// ad manager
		advInfoProvider = new AdvAdditionalInfoProvider();
		VideoPlayer player;
		// Only "standard" and hero-section player types get an AdManager; any other type plays
		// with adManager left null.
		if (!"standard".equalsIgnoreCase(complexPageType) && !PlayerKitUtil.isHeroSection(complexPageType)) {
			player = videoPlayer;
		} else {
			// A null ad timeout becomes 300.
			int adTimeout = adTimeoutSec != null ? adTimeoutSec.intValue() : 300;
			Observable adEvents = videoPlayer.corePlayer.eventSubject.distinctUntilChanged();
			CorePlayer corePlayer = videoPlayer.corePlayer;
			BehaviorSubject muted = corePlayer.playerMuted;
			// The core player's state stream, with leading items skipped and ended by takeUntil,
			// is restarted by repeatWhen and reduced to distinct playback states for the ad
			// manager.
			Observable playbackStates = corePlayer.playerState
					.skipWhile(new PlayerEventFilter(2))
					.skipWhile(new PlayerEventFilter(3))
					.takeUntil(new PlayerEventFilter(4))
					.repeatWhen(new PlayerViewHandler2(this, 27))
					.filter(new PlayerEventFilter(6))
					.map(new PlayerEventFilter(7))
					.distinctUntilChanged();
			Observable requestReasons = requestChanges.map(new PlayerEventFilter(28));
			BehaviorSubject orientation = RxAllActivityLifecycle.getInstance().screenOrientation;
			Observable viewModeChanges = viewModes.map(new DispatchFunction(28)).distinctUntilChanged();
			Observable adVisibilityChanges = adVisibility.distinctUntilChanged();
			// Ad-playing flags from the server-side ad events; an error becomes false so the
			// stream does not end the ad manager's inputs.
			Observable adPlaying = videoPlayer.corePlayer.ssaiEventSubject.map(new MultiCaseFunction(4)).map(new PlayerEventFilter(0))
					.onErrorReturnItem(falseValue);
			Observable overlayClicks = overlayEvents.filter(new MultiCaseFunction(1)).map(new MultiCaseFunction(2));
			AdvInfoCallable advInfoCallable = new AdvInfoCallable(this, true);
			MaybeDefer advInfo = new MaybeDefer<>(advInfoCallable);
			player = videoPlayer;
			// combineLatest waits for every source; view modes, states, cast states and sizes all
			// have defaults, so the ad stream decides when the first value comes. Results are
			// handled on the main thread and kept in disposables.
			videoDisposables.add(Observable.combineLatest((adManager = new AdManager(activity, backgroundLayout, dynamicCuePointsProvider, adConfig,
									castStates, adEvents, muted, playbackStates, requestReasons, orientation, viewModeChanges, adVisibilityChanges,
									adPlaying, overlayClicks, advInfo, okHttpClient, isLiveUrl, deliveryType, adTimeout, appLocale))
									.observeAds()
									.flatMap(new AdStateFunctions(2))
									.doOnNext(new PlayerViewHandler(this, 12))
									.filter(new PlayerEventFilter(29))
									.map(new MixedFunction(0)),
							viewModes, states, castStates, sizes.distinctUntilChanged(), new PlayerViewHandler(this, 13))
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new PlayerEventHandler2(this, 24), new MixedFunction(8)));
		}
		synchronizer = new PlayerSynchronizer(smilManager);
		if (debugEnabled) {
			Maybe firstRequest = requestChanges.firstElement();
			if (firstRequest instanceof FuseToObservable) {
				((FuseToObservable) firstRequest).fuseToObservable();
			} else {
				new MaybeToObservable<>(firstRequest);
			}
			// The views get tags so other code can look them up by tag.
			DebugViewHandler debugViewHandler = new DebugViewHandler();
			(debugViewHandler.scrollView = new NestedScrollView(activity, null))
					.setBackgroundColor(Color.parseColor(SdkUtils.resolveColor("#00000077")));
			ViewGroup.LayoutParams debugLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			debugViewHandler.scrollView.setLayoutParams(debugLayoutParams);
			debugViewHandler.scrollView.setTag("DEBUG_VIEW");
			debugViewHandler.scrollView.setNestedScrollingEnabled(true);
			(debugViewHandler.textView = new TextView(activity)).setTag("DEBUG_TEXT_VIEW");
			debugViewHandler.textView.setTextColor(Color.RED);
			debugViewHandler.textView.setPadding(10, 10, 10, 10);
			debugViewHandler.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0F);
			debugViewHandler.textView.setLayoutParams(debugLayoutParams);
			debugViewHandler.textView.setTextIsSelectable(true);
			debugViewHandler.scrollView.addView(debugViewHandler.textView);
			debugScrollView = debugViewHandler.scrollView;
		}
		// official content basic informations
		if (isTv) {
			CtaInfo.Builder ctaInfoBuilder = CtaInfo.builder();
			ctaInfoBuilder.setTitle(officialTitle);
			ctaInfoBuilder.setDescription(officialDescr);
			if (enabledCardCta != null) {
				ctaInfoBuilder.setEnabled(enabledCardCta);
			}
			ctas.onNext(ctaInfoBuilder.build());
		}
		// Ui Controller
		Observable mutedStates = observeMuted();
		AdManager currentAdManager = adManager;
		// Without an AdManager the skin's ad state is a fixed state 0; with one, the ad state
		// stream starts with state 0. Both are merged with the filtered server-side ad events.
		Observable advUiState = (currentAdManager != null
				? currentAdManager.observeAds().flatMap(new AdStateFunctions(1)).startWith(AdvSkinState.ofState(0))
				: BehaviorSubject.createDefault(AdvSkinState.ofState(0)))
				.mergeWith(player.corePlayer.ssaiEventSubject.map(new MultiCaseFunction(4)).filter(new AnalyticsCallbacks(10))
						.map(new MixedFunction(3)).map(new MixedFunction(15)));
		Observable obsPlayerRequest = observePlayRequests();
		// Merges the built-in ad features with the configured ones and keeps the disabled keys.
		HashMap<String, Map<String, Boolean>> mutedAdByDefault = new HashMap<>();
		HashMap<String, Boolean> featuresMap = new HashMap<>();
		featuresMap.put("mute", falseValue);
		mutedAdByDefault.put("ad", featuresMap);
		HashMap<String, List<String>> adKeys = new HashMap<>();
		Map<String, Map<String, Boolean>> defaults;
		if (adDefaultAvailability == null) {
			defaults = new HashMap<>();
		} else {
			defaults = adDefaultAvailability;
		}
		// Configured page keys other than "ad" pass through unchanged, and their false entries
		// also end up in adKeys.
		HashMap<String, Map<String, Boolean>> merged = new HashMap<>(defaults);
		for (String key : mutedAdByDefault.keySet()) {
			Map<String, Boolean> features = mutedAdByDefault.get(key);
			if (features != null) {
				Map<String, Boolean> configurationFeatures = defaults.get(key);
				if (configurationFeatures != null) {
					features = Stream.of(configurationFeatures, features)
							.flatMap(map -> map.entrySet().stream())
							.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (b1, b2) -> b1 && b2));
				}
				merged.put(key, features);
			}
		}
		for (String key : merged.keySet()) {
			Map<String, Boolean> features = merged.get(key);
			if (features != null) {
				features.values().removeAll(Collections.singleton(Boolean.TRUE));
				Set<String> keys = features.keySet();
				adKeys.put(key, new ArrayList<>(keys));
			}
		}
		// Passed to the controller as an int.
		int liveOffsetValue = Util.toInt(liveOffset);
		this.controller = new PlayerController(activity, mediaInfos, mutedStates, viewModes, castStates, sizes, states, playerEvents, advUiState,
				obsPlayerRequest, complexPageType, serieTargeting, programTargeting, refreshCi, adKeys, serviceId, liveOffsetValue, seekSubject,
				ratingHelper, this.ctaSubject);
		// Play events from five skins go to one handler; vod skin events first pass through the
		// controller. Each subscription here uses MixedFunction(8) for errors and joins
		// disposables, so all are released together.
		videoDisposables.add(
				controller.vodSkin.playSubject
						.doOnNext(new PlayerControllerHandler(controller, 21))
						.mergeWith(controller.liveSkin.playSubject)
						.mergeWith(controller.restartSkin.playSubject)
						.mergeWith(controller.downloadSkin.playSubject)
						.mergeWith(controller.livePreviewSkin.playSubject)
						.subscribe(new PlayerViewHandler2(this, 8), new MixedFunction(8))
		);
		// Pause events from the same five skins share one handler.
		videoDisposables.add(
				controller.vodSkin.pauseSubject
						.mergeWith(controller.liveSkin.pauseSubject)
						.mergeWith(controller.restartSkin.pauseSubject)
						.mergeWith(controller.downloadSkin.pauseSubject)
						.mergeWith(controller.livePreviewSkin.pauseSubject)
						.subscribe(new PlayerViewHandler2(this, 15), new MixedFunction(8))
		);
		// Seek events come only from the VOD, restart and download skins.
		videoDisposables.add(
				controller.vodSkin.seekSubject
						.mergeWith(controller.restartSkin.seekSubject)
						.mergeWith(controller.downloadSkin.seekSubject)
						.subscribe(new PlayerEventHandler2(this, 7), new MixedFunction(8))
		);
		// Watchlist add and remove clicks from the VOD and restart skins each share a handler.
		videoDisposables.add(
				controller.vodSkin.addToWatchlistSubject
						.mergeWith(controller.restartSkin.addToWatchlistSubject)
						.subscribe(new PlayerEventHandler2(this, 8), new MixedFunction(8))
		);
		videoDisposables.add(
				controller.vodSkin.removeFromWatchlistSubject.mergeWith(controller.restartSkin.removeFromWatchlistSubject)
						.subscribe(new PlayerEventHandler2(this, 9), new MixedFunction(8))
		);
		// Next and previous clicks from the VOD and restart skins.
		videoDisposables.add(
				controller.vodSkin.nextSubject
						.mergeWith(controller.restartSkin.nextSubject)
						.subscribe(new PlayerViewHandler2(this, 10), new MixedFunction(8))
		);
		videoDisposables.add(
				controller.vodSkin.previousSubject
						.mergeWith(controller.restartSkin.previousSubject)
						.subscribe(new PlayerViewHandler2(this, 9), new MixedFunction(8))
		);
		// Single-skin events: live fullscreen and volume, restart events and VOD close.
		videoDisposables.add(controller.liveSkin.fullscreenSubject.subscribe(new PlayerEventHandler2(this, 1), new MixedFunction(8)));
		videoDisposables.add(controller.liveSkin.volumeSubject.subscribe(new PlayerEventHandler2(this, 2), new MixedFunction(8)));
		videoDisposables.add(controller.restartSkin.eventSubject.subscribe(new PlayerEventHandler2(this, 3), new MixedFunction(8)));
		videoDisposables.add(controller.vodSkin.getCloseEvents().subscribe(new PlayerEventHandler2(this, 4), new MixedFunction(8)));
		videoDisposables.add(
				controller.vodSkin.getClickSubject()
						.doOnNext(new PlayerControllerHandler(controller, 20))
						.subscribe(new PlayerViewHandler2(this, 12), new MixedFunction(8))
		);
		// Mute toggles from every skin, ad skins included, share one handler.
		videoDisposables.add(
				controller.restartSkin.muteSubject
						.mergeWith(controller.vodSkin.muteSubject)
						.mergeWith(controller.liveSkin.muteSubject)
						.mergeWith(controller.livePreviewSkin.muteSubject)
						.mergeWith(controller.adSkin.muteSubject)
						.mergeWith(controller.preAdSkin.muteSubject)
						.mergeWith(controller.downloadSkin.muteSubject)
						.subscribe(new PlayerEventHandler2(this, 5), new MixedFunction(8))
		);
		// VOD end-screen events each pass through the controller before the view's handler.
		videoDisposables.add(
				controller.vodSkin.getEndWithNextCloseEvents()
						.doOnNext(new PlayerControllerHandler(controller, 16))
						.subscribe(new PlayerViewHandler2(this, 13), new MixedFunction(8))
		);
		videoDisposables.add(
				controller.vodSkin.getEndEvents()
						.doOnNext(new PlayerControllerHandler(controller, 19))
						.subscribe(new PlayerViewHandler2(this, 14), new MixedFunction(8))
		);
		videoDisposables.add(
				controller.vodSkin.getEndWithNextPlayEvents()
						.doOnNext(new PlayerControllerHandler(controller, 13))
						.subscribe(new PlayerViewHandler2(this, 16), new MixedFunction(8))
		);
		// Ad clicks and general UI actions from the controller.
		videoDisposables.add(controller.adSkin.adClickSubject.subscribe(new PlayerViewHandler2(this, 17), new MixedFunction(8)));
		videoDisposables.add(controller.uiActions.subscribe(new PlayerEventHandler2(this, 6), new MixedFunction(8)));
		// Cast set up, only when Google Play services and a cast app id are available.
		if ("standard".equalsIgnoreCase(complexPageType) && canSkipAds) {
			long refresh = refreshIntervalMs;
			CompositeDisposable castSubscriptions = this.castDisposables;
			List sdkItems = SdkUtils.ITEMS;
			// A result of 0 means Google Play services are available.
			if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this.hostActivity) == 0) {
				Context appContext = getContext();
				// The cast app id is looked up by resource name at run time; a missing resource
				// gives identifier 0 and is treated as an empty id.
				int identifier = appContext.getResources()
						.getIdentifier("chromeCastAppId", "string", appContext.getPackageName());
				String castAppId;
				if (identifier != 0) {
					castAppId = appContext.getString(identifier);
				} else {
					castAppId = "";
				}
				// Without an app id, cast buttons are hidden on the VOD and live skins and no cast
				// manager is made.
				if (TextUtils.isEmpty(castAppId)) {
					controller.vodSkin.setCastElementVisible(false);
					controller.liveSkin.setCastElementVisible(false);
				} else {
					this.castManager = new CastManager(this.hostActivity, customerCode, preferredAudioSubject, preferredTextSubject, refresh);
					Observable castStateChanges = this.castManager.castStateEvents.observeOn(AndroidSchedulers.mainThread());
					BehaviorSubject castStateTarget = castStateSubject;
					Objects.requireNonNull(castStateTarget);
					// Cast state events are forwarded to castStateSubject on the main thread,
					// which drives the location-based pipelines.
					castSubscriptions.add(castStateChanges.subscribe(new SubjectForwarder2(castStateTarget, 4)));
					castSubscriptions.add(mediaInfoSubject.map(new MixedFunction(5)).distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
							.subscribe(new PlayerControllerHandler(controller, 23)));
					CastManager cast = this.castManager;
					// Each cast state change is paired with the latest distinct cast location,
					// starting from local, before its handler runs.
					castSubscriptions.add(cast.castStateChanged.withLatestFrom(cast.castStateEvents.map(new DispatchFunction(23)).distinctUntilChanged().startWith(localLocation), new MixedFunction(6))
							.observeOn(AndroidSchedulers.mainThread()).subscribe(new PlayerEventHandler2(this, 27)));
					castSubscriptions.add(this.castManager.connectionState.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
							.subscribe(new PlayerEventHandler2(this, 28), new MixedFunction(8)));
					// Each distinct cast location is mapped by the handler into size values
					// forwarded to sizeSubject.
					Observable locationChanges = this.castManager.castStateEvents.map(new DispatchFunction(23)).distinctUntilChanged().startWith(localLocation)
							.observeOn(AndroidSchedulers.mainThread()).flatMap(new PlayerEventHandler2(this, 29));
					BehaviorSubject sizeTarget = this.sizeSubject;
					Objects.requireNonNull(sizeTarget);
					castSubscriptions.add(locationChanges.subscribe(new SubjectForwarder2(sizeTarget, 5), new MixedFunction(8)));
					try {
						MediaRouteSelector.Builder selectorBuilder = new MediaRouteSelector.Builder();
						selectorBuilder.addControlCategory(CastMediaControlIntent.categoryForCast(castAppId));
						MediaRouteSelector selector = selectorBuilder.build();
						this.routerCallback = new CustomMediaRouterCallback();
						mediaRouter = MediaRouter.getInstance(this.activity);
						// Flag 4 asks the router to discover routes matching the selector while
						// the callback stays registered.
						mediaRouter.addCallback(selector, this.routerCallback, 4);
						// Cast buttons are shown only when a matching route is already known.
						for (MediaRouter.RouteInfo info : mediaRouter.getRoutes()) {
							if (info.matchesSelector(selector)) {
								controller.vodSkin.setCastElementVisible(true);
								controller.liveSkin.setCastElementVisible(true);
							}
						}
						CastManager readyManager = this.castManager;
						Completable castReady = readyManager.initialized;
						it.mediaset.lab.player.kit.internal.cast.CastSessionTask castCallable =
								new it.mediaset.lab.player.kit.internal.cast.CastSessionTask(readyManager, 1);
						// Once the cast manager reports it is initialized, the session task runs;
						// errors go to MixedFunction(8).
						castSubscriptions.add(castReady.andThen(new CompletableDefer(castCallable)).subscribe(emptyAction, new MixedFunction(8)));
					} catch (Exception ignored) {
					}
				}
			}
		}
		// Continue-watching updates from SDK user events, only for a "standard" player with a
		// manager.
		if ("standard".equalsIgnoreCase(this.playerType) && continueWatchManager != null) {
			this.disposables.add(RTILabSDK.getInstance().rtiLabContext.userEvents()
					.map(new it.mediaset.lab.login.kit.KitSwitchDispatcher(6))
					.map(new PlayerEventFilter(27))
					.doOnNext(new OnSuccessAction(15, this, continueWatchManager))
					.ignoreElements()
					.subscribe(emptyAction, new MixedFunction(8)));
		}
		// Distinct core player states go to the view's handler.
		addDisposable(videoPlayer.corePlayer.playerState.distinctUntilChanged().subscribe(new PlayerViewHandler2(this, 4)));
		// Each play request is handled, then combined with the latest live time and live position
		// before a second handler runs.
		this.disposables.add(observePlayRequests()
				.doOnNext(new PlayerViewHandler2(this, 1))
				.map(new MixedFunction(10))
				.withLatestFrom(liveTimeSubject, new MixedFunction(11))
				.withLatestFrom(observeLivePosition(), new MixedFunction(12))
				.doOnNext(new PlayerViewHandler2(this, 2))
				.ignoreElements()
				.subscribe(emptyAction, new MixedFunction(8)));
		addDisposable(videoPlayer.corePlayer.trackInfo.distinctUntilChanged().subscribe(new PlayerViewHandler2(this, 0)));
		addDisposable(videoPlayer.corePlayer.error.map(new MixedFunction(29)).map(new PlayerViewHandler2(this, 3))
				.subscribe(new PlayerViewHandler(this, 20)));
		this.disposables.add(videoPlayer.corePlayer.ssaiEventSubject.map(new MultiCaseFunction(4)).filter(new AnalyticsCallbacks(10))
				.map(new MixedFunction(3))
				.doOnNext(new PlayerViewHandler(this, 16))
				.ignoreElements()
				.subscribe(emptyAction, new MixedFunction(8)));
		addDisposable(this.stateSubject.subscribe(new PlayerViewHandler2(this, 6), new MixedFunction(8)));
		// Activity lifecycle events carry the latest cast state; takeUntil ends the stream by
		// itself.
		lifecycleDisposable = RxAllActivityLifecycle.getInstance().observeLifecycle(this.hostActivity)
				.withLatestFrom(castStateSubject, new MixedFunction(1))
				.takeUntil(new MixedFunction(2))
				.subscribe(new PlayerEventHandler2(this, 25), new MixedFunction(8));
		addDisposable(requestChangeSubject.subscribe(new PlayerViewHandler2(this, 21), new MixedFunction(8)));
		// Error pipeline output is handled on the main thread.
		addDisposable(eventSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(new PlayerViewHandler(this, 14), new MixedFunction(8)));
		contextDisposable = RTILabSDK.getInstance().rtiLabContext.userEvents().observeOn(AndroidSchedulers.mainThread())
				.subscribe(new PlayerViewHandler(this, 18), new MixedFunction(8));
		AdManager overlayAdManager = adManager;
		// Without an AdManager a single empty overlay ad state is delivered.
		addDisposable((overlayAdManager != null ? overlayAdManager.observeAds().flatMap(new AdStateFunctions(4)) : Observable.just(OverlayAdState.createEmpty()))
				.subscribe(new PlayerEventHandler2(this, 26), new MixedFunction(8)));
		// Only a logged-in user gets a language from the first SDK context; when logged out, the
		// chain completes empty and the handler never runs.
		MaybeFilterSingle loggedIn = PlayerKitUtil.userLoggedIn();
		Completable loginCheck = new MaybeIgnoreElementCompletable<>(loggedIn);
		Single contextReady = loginCheck.andThen(RTILabSDK.getInstance().rtiLabContext.observe().firstOrError());
		MixedFunction contextFilter = new MixedFunction(7);
		MaybeFilterSingle filteredContext = new MaybeFilterSingle<>(contextReady, contextFilter);
		MixedFunction toLanguage = new MixedFunction(9);
		this.disposables.add(new MaybeMap<>(filteredContext, toLanguage)
				.subscribe(new PlayerViewHandler(this, 19), new MixedFunction(8), io.reactivex.internal.functions.Functions.EMPTY_ACTION));
		// Publishes state 1 first, then sets play-when-ready to true as a non-user action.
		postMessage(1);
		setPlayWhenReady(true);
		UserListHandler listHandler = this.userListHandler;
		if (listHandler != null) {
			addDisposable(listHandler.userListChanges()
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new PlayerEventHandler2(this, 0), new MixedFunction(8))
			);
		}
		// For each matching asset state, paired with the latest media info, a request is made with
		// the HTTP client and its result is combined with the distinct cast location.
		Observable mediaInfoStates = mediaInfoSubject.filter(new MixedFunction(16)).map(new KitMappingFunctions(20));
		this.disposables.add(Observable.combineLatest(
						this.stateSubject.filter(new MixedFunction(17))
								.withLatestFrom(mediaInfoStates, new MixedFunction(18))
								.distinctUntilChanged()
								.flatMapSingle(new OnSuccessAction(22, this, okHttpClient)),
						castStateSubject.map(new DispatchFunction(23)).distinctUntilChanged(),
						new MixedFunction(19))
				.subscribe(new PlayerViewHandler2(this, 5), new MixedFunction(8)));
		// Now-programme updates are handled on the main thread, with repeats and filtered values
		// dropped, before a completable per item; errors go to PlayerViewHandler(11).
		this.disposables.add(liveFeedProvider.nowSubject
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new PlayerEventHandler2(this, 23))
				.distinctUntilChanged((BiPredicate) new PlayerEventFilter(25))
				.filter(new PlayerEventFilter(26))
				.flatMapCompletable(new PlayerViewHandler(this, 10))
				.subscribe(emptyAction, new PlayerViewHandler(this, 11)));
		Observable programChanges = liveFeedProvider.programChanges.observeOn(AndroidSchedulers.mainThread());
		PlayerController currentController = controller;
		Objects.requireNonNull(currentController);
		// Each live programme change is passed to the controller on the main thread.
		programChanges.doOnNext(new PlayerControllerHandler(currentController, 22)).ignoreElements().subscribe(emptyAction, new MixedFunction(8));
		// Skin events, filtered and combined with the latest view mode, reach the view's handler.
		addDisposable(controller.mergedSkinEvents()
				.filter(new DispatchFunction(25))
				.withLatestFrom(viewModeSubject.map(new MixedFunction(20)), new DispatchFunction(26))
				.filter(new DispatchFunction(27))
				.subscribe(new PlayerViewHandler2(this, 20), new MixedFunction(8)));
	}

	/**
	 * Dispatches on the new asset state code, then stores it in previousState so the next call can
	 * compare. Code 1 hides the ad flag and, after 4, shows controls and ends ad playback; 2 hides
	 * the ad flag and tracks a stop unless the previous code was 2; 4 after 1 ends ad playback; 6
	 * shows the controls; 8 tracks a stop; 10 loads and starts the media; any other code is only
	 * recorded.
	 */
	public static void handleStateChange(PlayerView view, AssetInternalState state) {
		PlayerController controller = view.controller;
		int newState = state.getState();
		if (newState != 1) {
			if (newState != 2) {
				if (newState != 4) {
					if (newState != 6) {
						if (newState != 8) {
							if (newState == 10) {
								VideoPlayer player = view.videoPlayer;
								MediaState media = view.currentMedia;
								Completable completable;
								// With no current media the load fails with a FEED error at the
								// current position.
								if (media == null) {
									Exception missing = new Exception("media not present");
									Long position = player.corePlayer.currentPosition();
									PlayerException.Category category = PlayerException.Category.FEED;
									completable = Completable.error(new PlayerException(category, missing, true, position));
								} else if (media.request() instanceof LocalPlayRequest) {
									Completable untilReady = player.corePlayer.playerState.takeUntil(new PlayerEventFilter(11)).ignoreElements();
									Completable start = view.startPlayback(view.currentMedia, null);
									ObjectHelper.requireNonNull(untilReady, "other is null");
									Completable either = Completable.ambArray(start, untilReady);
									ViewActionRunner onComplete = new ViewActionRunner(view, 1);
									Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
									Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
									completable = new CompletablePeek(either, emptyConsumer, emptyConsumer, emptyAction, onComplete, emptyAction, emptyAction);
								} else {
									Completable preparation;
									// During a cast session no ads are loaded and the setup task
									// in mode 0 is deferred until subscription.
									if (view.getPlaybackLocation() == 1) {
										PlayerSetupTask callable = new PlayerSetupTask(view, media, 0);
										preparation = new CompletableDefer(callable);
									} else {
										// Clearing the last ad response keeps its url out of
										// events for the new media.
										view.loadAdsResponse = null;
										MediaState current = view.currentMedia;
										Completable ads = CompletableEmpty.INSTANCE;
										if (current != null) {
											PlayRequest request = current.request();
											if ("standard".equalsIgnoreCase(view.playerType)) {
												AdProviderConfig config;
												boolean loadAds;
												// Ads load only for a "standard" player with skipAds
												// false, an enabled provider for the request's ad
												// engine, and shouldSkipAds returning false.
												if (!view.skipAds && (config = view.adConfigHelper.getProvider(view.currentMedia.request().adEngine)) != null
														&& Util.isTrue(config.enabled())) {
													loadAds = !view.shouldSkipAds();
												} else {
													loadAds = false;
												}
												if (loadAds) {
													// Any request that is neither VOD nor live counts as
													// RESTART here.
													MediaType type = request instanceof VODPlayRequest ? MediaType.VOD
															: request instanceof LivePlayRequest ? MediaType.LIVE
															: MediaType.RESTART;
													// The view mode filter is zipped with the
													// controller's matching UI actions, so the ad load
													// waits for both before it goes on.
													Observable viewModeReady = view.viewModeSubject.filter(new PlayerEventFilter(14))
															.zipWith(controller.uiActions.filter(new AdStateFunctions(26)).map(new AdStateFunctions(27)),
																	new PlayerEventFilter(15)).distinctUntilChanged();
													AdvInfoCallable advInfoCallable = new AdvInfoCallable(view, false);
													MaybeDefer advInfo = new MaybeDefer<>(advInfoCallable);
													PlayerTaskFunction loader = new PlayerTaskFunction(view, viewModeReady, request, type, 2);
													Completable peek = view.toLoadingCompletable(new MaybeFlatMapSingle(advInfo, loader))
															.doOnComplete(new ViewActionRunner(view, 3));
													Predicate alwaysTrue = io.reactivex.internal.functions.Functions.alwaysTrue();
													// A failed ad load completes instead of failing, so
													// content setup still runs after it.
													ads = new CompletableOnErrorComplete(peek, alwaysTrue);
												}
											}
										}
										PlayerSetupTask callable = new PlayerSetupTask(view, media, 1);
										// The setup task is deferred, so it is created only after
										// the ad step finishes.
										preparation = ads.andThen(new CompletableDefer(callable));
									}
									// Both start actions run on the main thread in order, mode 0
									// before mode 1.
									completable = preparation.observeOn(AndroidSchedulers.mainThread()).doOnComplete(new PlaybackStartAction(view, media, 0))
											.doOnComplete(new PlaybackStartAction(view, media, 1));
								}
								PlayerViewNoOpAction onCompleted = new PlayerViewNoOpAction();
								Disposable observer = completable.subscribe(onCompleted, new PlayerViewHandler2(view, 26));
								// Kept in mainDisposables so stopPlayback or a later load can
								// cancel it.
								view.mainDisposables.add(observer);
							}
						} else {
							view.trackEvent(view.createEvent("stop"), view.currentPlayerInfo());
						}
					} else {
						controller.setVisible(true);
					}
				} else if (view.previousState == 1) {
					view.setAdPlaying(false);
				}
			} else {
				// A failed playback shows no ad: the error pipeline, which holds errors back while
				// an ad is visible, lets the error through (a preroll leaves the flag set until
				// the content plays, which it never does after a missing media).
				view.adVisibleSubject.onNext(Boolean.FALSE);
				// stop sets previousState to 2 itself, so this check stops a second stop event for
				// the same stop.
				if (view.previousState != 2) {
					view.trackEvent(view.buildAnalyticsEvent("stop", null, null, null, state.getError()), view.currentPlayerInfo());
				}
			}
		} else {
			view.adVisibleSubject.onNext(Boolean.FALSE);
			if (view.previousState == 4) {
				controller.setVisible(true);
				view.setAdPlaying(false);
			}
		}
		view.previousState = state.getState();
	}

	/**
	 * Gives the helper classes access to the private location lookup.
	 */
	public static int playbackLocationOf(PlayerView view) {
		return view.getPlaybackLocation();
	}

	/**
	 * Returns the cast manager's session state, or 0 without one; callers treat 1 as casting to a
	 * remote device.
	 */
	private int getPlaybackLocation() {
		CastManager cast = this.castManager;
		if (cast != null) {
			return cast.sessionState;
		}
		return 0;
	}

	/**
	 * Returns null for null. The title starts as the media's own title when not empty; live
	 * requests replace it with the context channel, others with the analytics media title when
	 * that is not empty. Worked example: a VODPlayRequest whose analytics context has episode 3
	 * and season 2 gives episode 3, season "2", the content id as guid, isRestartable true and
	 * isOffline false.
	 */
	public static MediaInfo toMediaInfo(MediaState state) {
		Long episode = null;
		if (state == null) {
			return null;
		}
		String title = !TextUtils.isEmpty(state.title()) ? state.title() : null;
		MediaContext mediaContext = state.request().mediaContext;
		String brandId;
		String brandName;
		if (mediaContext != null) {
			brandId = mediaContext.brandId;
			brandName = mediaContext.brandName;
		} else {
			brandId = null;
			brandName = null;
		}
		boolean restartable;
		Long contextEpisode;
		String guid;
		String season;
		if (state.request() instanceof BaseLivePlayRequest) {
			if (mediaContext != null) {
				title = mediaContext.channel;
			}
			LiveFeedInfo feedInfo = ((BaseLivePlayRequest) state.request()).liveFeedInfo;
			LiveProgram program;
			// A live request is restartable only when its current programme allows restart, has a
			// recording start time and restart url, and the request has DVR enabled.
			if (feedInfo != null && (program = feedInfo.currentProgram()) != null && state.request() instanceof LivePlayRequest) {
				ProgramInfo info = program.program();
				guid = info != null && !TextUtils.isEmpty(info.guid) ? info.guid : null;
				restartable = Util.isTrue(program.restartAllowed()) && program.recordingStartTime() != null
						&& !TextUtils.isEmpty(program.restartUrl()) && ((LivePlayRequest) state.request()).dvrEnabled;
			} else {
				guid = null;
				restartable = false;
			}
			contextEpisode = null;
			season = null;
		} else {
			MediaAnalyticsContext analyticsContext = state.request().analyticsContext;
			if (analyticsContext != null) {
				String contextTitle = analyticsContext.mediaTitle;
				contextEpisode = (long) Util.toInt(analyticsContext.episodeNumber);
				season = Objects.toString(analyticsContext.seasonNumber, null);
				if (!TextUtils.isEmpty(contextTitle)) {
					title = contextTitle;
				}
				restartable = false;
				guid = null;
			} else {
				season = null;
				guid = null;
				contextEpisode = null;
				restartable = false;
			}
		}
		// The final guid depends on the request type: restart stream id, VOD content id, none for
		// local media, and otherwise the programme guid found above. Local media also keep episode
		// null.
		if (state.request() instanceof RestartPlayRequest) {
			guid = ((RestartPlayRequest) state.request()).restartStreamId;
			episode = contextEpisode;
		} else if (state.request() instanceof VODPlayRequest) {
			guid = ((VODPlayRequest) state.request()).contentId2;
			episode = contextEpisode;
		} else if (state.request() instanceof LocalPlayRequest) {
			guid = null;
		} else {
			episode = contextEpisode;
		}
		MediaInfo.Builder builder = new MediaInfo.Builder();
		builder.request = state.request();
		// MediaInfo keeps the previous request in fallbackRequest and the next one in
		// previousRequest, the on-watchlist flag in isLive, the VOD flag (watch-list enabled) in
		// isRestartable and the restartable flag in isOffline (PlayerControllerHandler reads them
		// so).
		builder.fallbackRequest = state.previousRequest();
		builder.previousRequest = state.nextRequest();
		builder.title = title;
		builder.isLive = Util.isTrue(state.onWatchlist());
		builder.isRestartable = state.request() instanceof VODPlayRequest;
		builder.isOffline = restartable;
		builder.season = season;
		builder.episode = episode;
		// Track lists become arrays, empty when the list is null, so the builder never gets null
		// arrays.
		List audioTracks = state.audioTracks();
		String[] audioLanguages;
		if (audioTracks != null) {
			audioLanguages = new String[audioTracks.size()];
			audioTracks.toArray(audioLanguages);
		} else {
			audioLanguages = new String[0];
		}
		builder.audioTracks = audioLanguages;
		List textTracks = state.textTracks();
		String[] textLanguages;
		if (textTracks != null) {
			textLanguages = new String[textTracks.size()];
			textTracks.toArray(textLanguages);
		} else {
			textLanguages = new String[0];
		}
		builder.subtitleTracks = textLanguages;
		builder.bookmark = state.bookmark();
		builder.brandId = brandId;
		builder.brandName = brandName;
		// MediaInfo keeps the guid in programId and the media uuid in signLanguageUrl (as
		// ContinueWatchOperator passes them on to ContinueWatchInfo's guid and uuid).
		builder.programId = guid;
		builder.signLanguageUrl = state.mediaId();
		// The editorial type and the duration in seconds (contentUrl and duration) come from the
		// media context; continue watching needs them.
		if (mediaContext != null) {
			// Only set when a media context exists; otherwise both stay at their builder defaults.
			builder.contentUrl = mediaContext.editorialType;
			builder.duration = mediaContext.duration != null ? Long.valueOf(mediaContext.duration) : null;
		}
		return new MediaInfo(builder);
	}

	/**
	 * Builds player info with only the position set; trackEvent fills in the rest.
	 */
	public static PlayerInfo.Builder playerInfoAt(int position) {
		PlayerInfo.Builder builder = new PlayerInfo.Builder();
		builder.position = position;
		return builder;
	}

	/**
	 * Each call gets a new random uuid, so loading the same request twice gives two media ids. A
	 * request whose media type cannot be found fails with a NullPointerException, and the LSE
	 * reason turns sign language on.
	 */
	public static MediaState createMediaState(PlayRequest request, PlayRequestChangeEvent.Reason reason) {
		AutoValue_MediaState.Builder builder = new AutoValue_MediaState.Builder();
		String uuid = UUID.randomUUID().toString();
		if (uuid == null) {
			throw new NullPointerException("Null uuid");
		}
		builder.uuid = uuid;
		builder.setRequest(request);
		MediaType type = PlayerKitUtil.getMediaType(request);
		if (type == null) {
			throw new NullPointerException("Null mediaType");
		}
		builder.mediaType = type;
		builder.smil = null;
		MediaState mediaState = builder.build();
		if (reason == PlayRequestChangeEvent.Reason.LSE) {
			Boolean flag = Boolean.TRUE;
			mediaState = PlayerKitUtil.withSignLanguage(mediaState, flag, flag);
		}
		return mediaState;
	}

	/**
	 * The current ad state, read once, gets the mute action; errors go to AnalyticsCallbacks(14).
	 * Content is muted both by the flag and by volume 0, so a player created later still sees the
	 * flag.
	 */
	public final void mute() {
		AdManager manager = adManager;
		if (manager != null) {
			CompositeDisposable adDisposables = manager.disposables;
			Single firstState = manager.observeAds().firstOrError();
			AdStateFunctions muteAd = new AdStateFunctions(0);
			SingleDoOnSuccess success = new SingleDoOnSuccess<>(firstState, muteAd);
			adDisposables.add(new CompletableFromSingle<>(success).subscribe(Functions.EMPTY_ACTION, new AnalyticsCallbacks(14)));
		}
		CorePlayer corePlayer = videoPlayer.corePlayer;
		corePlayer.playerMuted.onNext(Boolean.TRUE);
		Player player = corePlayer.player;
		if (player != null) {
			player.setVolume(0.0F);
		}
	}

	/** Pauses the current ad provider, if any. */
	public final void pauseAd() {
		// The ad manager's first state is read once; the provider call runs inside its
		// disposables.
		AdManager manager = adManager;
		if (manager != null) {
			manager.disposables.add(manager.observeAds().firstOrError().doOnSuccess(new PlayerRxAdapter(3)).ignoreElement()
					.subscribe(Functions.EMPTY_ACTION, new AnalyticsCallbacks(14)));
		}
	}

	/** Resumes the current ad provider, if any. */
	public final void resumeAd() {
		AdManager manager = adManager;
		if (manager != null) {
			manager.disposables.add(manager.observeAds().firstOrError().doOnSuccess(new PlayerRxAdapter(10)).ignoreElement()
					.subscribe(Functions.EMPTY_ACTION, new AnalyticsCallbacks(14)));
		}
	}

	/**
	 * Reads the current ad visibility once, since the subject replays its latest value, and runs
	 * the handler only when the filter lets it through.
	 */
	public final void updateViewModeIfNoAd() {
		adVisibleSubject.distinctUntilChanged().take(1L).filter(new PlayerEventFilter(5)).subscribe(new PlayerEventHandler2(this, 12));
	}

	/**
	 * Animates the player view's margins over 500 ms from their current values to the overlay ad's
	 * target, and runs OverlayAnimatorListener on the animation events. An empty percent rect
	 * animates back to zero margins. The video size defaults to 1280x720 when the state gives no
	 * positive size.
	 */
	public final void animateOverlayAd(OverlayAdState state) {
		final OverlayAnimatorListener animation = new OverlayAnimatorListener(this, state);
		int parentWidth = this.getWidth();
		int parentHeight = this.getHeight();
		final RTILabPlayerSkinView skinView = this.skinView;
		final View adView = this.exoPlayerView;
		final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) adView.getLayoutParams();
		int startLeftMargin = layoutParams.leftMargin;
		int startTopMargin = layoutParams.topMargin;
		int startRightMargin = layoutParams.rightMargin;
		int startBottomMargin = layoutParams.bottomMargin;

		AutoValue_OverlayAdPlayerPercentMarginRect playerPercentMarginRect = OverlayAdUtils.marginRectFor(state);
		final OverlayAdUtils.MarginRect endRect;
		if (playerPercentMarginRect.isEmpty()) {
			endRect = new OverlayAdUtils.MarginRect(0, 0, 0, 0);
		} else {
			int vwidth = state != null ? Util.toInt(state.getWidth()) : 0;
			int vheight = state != null ? Util.toInt(state.getHeight()) : 0;
			float vvwidth = vwidth <= 0 ? 1280 : vwidth;
			float vvheight = vheight <= 0 ? 720 : vheight;
			// Fits the video inside the view keeping its ratio. Worked example: a 1080x1920 view
			// and 1280x720 video give scale min(0.84375, 2.667) = 0.84375, video 1080x607 and
			// offsets 0 and 656.
			float scaleFactor = Math.min(parentWidth / vvwidth, parentHeight / vvheight);
			int videoWidth = (int) (vvwidth * scaleFactor);
			int videoHeight = (int) (vvheight * scaleFactor);

			int leftOffset = (parentWidth - videoWidth) / 2;
			int topOffset = (parentHeight - videoHeight) / 2;
			float percLeftMargin = playerPercentMarginRect.left;
			float percTopMargin = playerPercentMarginRect.top;
			float percWidth = playerPercentMarginRect.right;
			float percHeight = playerPercentMarginRect.bottom;
			// The right and bottom values are the offset plus the rect's fraction of the video
			// size. Continuing the example with fractions 0.1, 0.1, 0.5, 0.5: left 108, top 716,
			// right 540, bottom 959.
			int rectWidth = leftOffset + (int) (percWidth * videoWidth);
			int rectHeight = topOffset + (int) (percHeight * videoHeight);
			int calcLeftMargin = (int) (percLeftMargin * videoWidth) + leftOffset;
			int calcTopMargin = (int) (percTopMargin * videoHeight) + topOffset;
			endRect = new OverlayAdUtils.MarginRect(calcLeftMargin, calcTopMargin, rectWidth, rectHeight);
		}

		final ValueAnimator anim = ValueAnimator.ofFloat(0.0f, 1.0f);
		anim.setDuration(500);
		final ValueAnimator.AnimatorUpdateListener listener = new MarginAnimationListener(startLeftMargin, endRect.left, startTopMargin, endRect.top,
				startRightMargin, endRect.right, startBottomMargin, endRect.bottom, adView, skinView);
		anim.addUpdateListener(listener);
		anim.addListener(animation);
		anim.start();
	}

	/**
	 * Fails at once after destroy. When autoPlay is off it only adds a big play button and returns
	 * a completable created by PlayerEventFilter(24); the click listener receives the request.
	 */
	public final Completable play(PlayRequest request) {
		if (destroyed) {
			return Completable.error(new Exception("the player view is destroyed, it must be recreated"));
		}
		// The video is hidden and the placeholder overlay shown before anything loads, and stay so
		// until playback start changes them.
		setVideoVisible(false);
		setOverlayShown(true, PlayerOverlayView.Kind.PLACEHOLDER);
		if (!request.autoPlay) {
			final ImageButton playButton = new ImageButton(getContext());
			playButton.setBackgroundColor(0x00000000);
			playButton.setImageResource(it.obvara.tgcom.R.drawable.player_kit_ic_bigplay);
			playButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// The big play button gets 36 dp padding on every side and is added above all current
			// children.
			final int playButtonPaddingPx = PlayerSkinUtils.dpToPx(getContext(), 36.0F);
			playButton.setPadding(playButtonPaddingPx, playButtonPaddingPx, playButtonPaddingPx, playButtonPaddingPx);
			playButton.setOnClickListener(new PlayButtonClickListener(this, playButton, request));
			addView(playButton);
			PlayerEventFilter pendingPlay = new PlayerEventFilter(24);
			return new CompletableCreate(pendingPlay);
		}
		Completable load;
		// Local requests build their playlist in a deferred task; every other type goes through
		// loadRequest with the CLIENT_PLAY reason.
		if (request instanceof LocalPlayRequest) {
			LocalPlayRequest local = (LocalPlayRequest) request;
			MultiTaskCallable createPlaylistCallable = new MultiTaskCallable(5, this, local);
			load = new CompletableDefer(createPlaylistCallable);
		} else {
			load = loadRequest(request, PlayRequestChangeEvent.Reason.CLIENT_PLAY);
		}
		PlayerViewHandler startRequested = new PlayerViewHandler(this, 7);
		Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
		// PlayerViewHandler(7) sits in the subscribe slot, so it runs when the load starts;
		// PlayerViewHandler(8) supplies the completable used after an error.
		CompletablePeek peek = new CompletablePeek(load, startRequested, io.reactivex.internal.functions.Functions.emptyConsumer(),
				emptyAction, emptyAction, emptyAction, emptyAction);
		PlayerViewHandler errorRequested = new PlayerViewHandler(this, 8);
		return new CompletableResumeNext(peek, errorRequested);
	}

	/**
	 * Rejects a request that does not match the configured video type, shows the spinner, hides
	 * the video, and fails with a CAST NOT_ALLOWED error while casting after resetting the cast
	 * session. Otherwise it resolves the media state and starts it, with errors handled by
	 * PlayerViewHandler(17).
	 */
	public final Completable loadRequest(PlayRequest request, PlayRequestChangeEvent.Reason reason) {
		Long startPosition = 0L;
		VideoType type = videoType;
		// A VOD video type accepts only VODPlayRequest; any other non-null type accepts only
		// live-based requests; a null type accepts all. A live request on a VOD player fails with
		// an UNKNOWN-category error at position 0.
		if (type != null && (type == VideoType.VOD ? !(request instanceof VODPlayRequest)
				: !(request instanceof BaseLivePlayRequest))) {
			UnsupportedVideoTypeException unsupported = new UnsupportedVideoTypeException(type);
			PlayerException.Category category = PlayerException.Category.UNKNOWN;
			return Completable.error(new PlayerException(category, unsupported, true, startPosition));
		}
		MediaState state = createMediaState(request, reason);
		this.loadingBar.setVisibility(View.VISIBLE);
		this.playbackReady = false;
		setVideoVisible(false);
		if (this.castManager != null && getPlaybackLocation() == 1) {
			CastManager cast = this.castManager;
			Completable ready = cast.initialized;
			// The pending cast load and the cast session's subscriptions are disposed before the
			// cast is stopped, so neither can start the old media again.
			Disposable loadDisposable = this.castLoadDisposable;
			if (loadDisposable != null) {
				loadDisposable.dispose();
			}
			CompositeDisposable castSession = cast.disposables;
			if (castSession != null) {
				castSession.dispose();
			}
			cast.stopPlayback(true);
			it.mediaset.lab.player.kit.internal.cast.CastSessionTask stopCallable = new it.mediaset.lab.player.kit.internal.cast.CastSessionTask(cast, 2);
			// Stop and reset tasks each wait for cast initialization and run without being kept;
			// their errors go to AnalyticsCallbacks(14).
			Completable stopping = ready.andThen(new CompletableDefer(stopCallable));
			AnalyticsCallbacks ignoreError = new AnalyticsCallbacks(14);
			Action emptyAction = Functions.EMPTY_ACTION;
			stopping.subscribe(emptyAction, ignoreError);
			it.mediaset.lab.player.kit.internal.cast.CastSessionTask resetCallable = new it.mediaset.lab.player.kit.internal.cast.CastSessionTask(cast, 0);
			ready.andThen(new CompletableDefer(resetCallable)).subscribe(emptyAction, new AnalyticsCallbacks(14));
			CastException.Kind kind = CastException.Kind.NOT_ALLOWED;
			CastException notAllowed = new CastException(kind);
			PlayerException.Category category = PlayerException.Category.CAST;
			return Completable.error(new PlayerException(category, notAllowed, true, startPosition));
		}
		BehaviorSubject changes = requestChangeSubject;
		// The reason of the previous request change, or null before the first one.
		PlayRequestChangeEvent.Reason lastReason = changes.hasValue() ? ((PlayRequestChangeEvent) changes.getValue()).reason : null;
		Single mediaStateSingle;
		// Only VOD, live and restart requests can be resolved here; any other type, local
		// included, fails with a FEED MediaNotFound error.
		if (!(state.request() instanceof VODPlayRequest) && !(state.request() instanceof LivePlayRequest)
				&& !(state.request() instanceof RestartPlayRequest)) {
			MediaNotFound notFound = new MediaNotFound();
			Long position = videoPlayer.corePlayer.currentPosition();
			PlayerException.Category category = PlayerException.Category.FEED;
			mediaStateSingle = Single.error(new PlayerException(category, notFound, true, position));
		} else {
			// A token is fetched first, then the media state is loaded with the old and new
			// reasons and its SMIL resolved on the main thread; errors are offered to
			// PlayerViewHandler2(25) for a fallback.
			Single contextSingle = RTILabSDK.getInstance().rtiLabContext.fetchToken(null);
			PlayerTaskFunction loader = new PlayerTaskFunction(1, this, reason, lastReason, state);
			SingleFlatMap resolved = new SingleFlatMap(contextSingle, loader);
			PlayerEventHandler2 smilResolver = new PlayerEventHandler2(this, 11);
			Single onMain = new SingleFlatMap<>(resolved, smilResolver).observeOn(AndroidSchedulers.mainThread());
			PlayerViewHandler2 errorResolver = new PlayerViewHandler2(this, 25);
			mediaStateSingle = new SingleResumeNext<>(onMain, errorResolver);
		}
		Single resultOnMain = mediaStateSingle.observeOn(AndroidSchedulers.mainThread());
		OnSuccessAction starter = new OnSuccessAction(16, this, request);
		SingleFlatMapCompletable completable = new SingleFlatMapCompletable<>(resultOnMain, starter);
		// PlayerTaskFunction(3) runs in the subscribe slot, before the token fetch begins.
		PlayerTaskFunction onSubscribe = new PlayerTaskFunction(this, state, request, reason, 3);
		Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
		Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
		CompletablePeek peek = new CompletablePeek(completable, onSubscribe, emptyConsumer, emptyAction, emptyAction, emptyAction, emptyAction);
		PlayerViewHandler errorHandler = new PlayerViewHandler(this, 17);
		return new CompletableResumeNext(peek, errorHandler);
	}

	/**
	 * Tracks "complete", then reads the VOD skin state once and, when the filter finds a
	 * follow-up, hands the resulting reason to PlayerViewHandler(4) on the main thread; when it
	 * finds none, nothing more happens.
	 */
	public final void handleCompletion() {
		trackEvent(createEvent("complete"), currentPlayerInfo());
		boolean remote = getPlaybackLocation() != 0;
		PlayerController controller = this.controller;
		Single nextEnabled = controller.vodSkin.getStateSubject().firstOrError();
		StateMappingFunction mapper = new StateMappingFunction(controller, remote, 1);
		SingleMap mapped = new SingleMap<>(nextEnabled, mapper);
		PlayerEventFilter hasNext = new PlayerEventFilter(16);
		MaybeFilterSingle filtered = new MaybeFilterSingle<>(mapped, hasNext);
		PlayerEventFilter toReason = new PlayerEventFilter(18);
		MaybeMap reasons = new MaybeMap<>(filtered, toReason);
		Scheduler subscribeScheduler = AndroidSchedulers.mainThread();
		MaybeSubscribeOn subscribed = new MaybeSubscribeOn<>(reasons, subscribeScheduler);
		Scheduler observeScheduler = AndroidSchedulers.mainThread();
		Disposable disposable = new MaybeObserveOn<>(subscribed, observeScheduler)
				.subscribe(new PlayerViewHandler(this, 4), new PlayerEventFilter(19), io.reactivex.internal.functions.Functions.EMPTY_ACTION);
		disposables.add(disposable);
	}

	/**
	 * PREVIOUS loads the previous request and any other reason the next one; without a current
	 * media or a target request nothing happens. setMainDisposable cancels the earlier chain
	 * first.
	 */
	public final void zap(PlayRequestChangeEvent.Reason reason) {
		MediaState state = currentMedia;
		if (state != null) {
			PlayRequest request;
			if (reason == PlayRequestChangeEvent.Reason.PREVIOUS) {
				request = state.previousRequest();
			} else {
				request = state.nextRequest();
			}
			if (request != null) {
				Completable completable = loadRequest(request, reason).observeOn(AndroidSchedulers.mainThread());
				PlayerViewNoOpAction onCompleted = new PlayerViewNoOpAction();
				setMainDisposable(completable.subscribe(onCompleted, new OnSuccessAction(20, this, reason)));
			}
		}
	}

	/**
	 * Releases the current media's concurrency lock: any heartbeat for its id is disposed and
	 * dropped, and an unlock request runs on the IO scheduler only when an active lock exists. The
	 * unlock subscription is not kept, so it is not cancelled when the view is stopped.
	 */
	public final void unlockConcurrency() {
		MediaState state = currentMedia;
		if (state != null) {
			String uuid = state.mediaId();
			SmilConcurrencyManager concurrencyManager = SmilConcurrencyManager.instance;
			if (concurrencyManager == null) {
				throw new IllegalStateException("Must initialize SmilConcurrencyManager by calling init(...)");
			}
			Disposable heartbeat = (Disposable) concurrencyManager.pendingLocks.get(uuid);
			if (heartbeat != null) {
				heartbeat.dispose();
				concurrencyManager.pendingLocks.remove(uuid);
			}
			Completable unlock;
			if (concurrencyManager.activeLocks.get(uuid) == null) {
				unlock = CompletableEmpty.INSTANCE;
			} else {
				Single clientId = RTILabSDK.getInstance().rtiLabContext.getDeviceId();
				AsyncRequestCallback unlockRequest = new AsyncRequestCallback(concurrencyManager, uuid, "/web/Concurrency/unlock", 2);
				SingleMap requested = new SingleMap<>(clientId, unlockRequest);
				SmilRequestAdapter executor = new SmilRequestAdapter(concurrencyManager, 3);
				SingleFlatMap executed = new SingleFlatMap<>(requested, executor);
				SmilLockHandler cleanup = new SmilLockHandler(concurrencyManager, uuid, 3);
				unlock = new SingleDoOnSuccess<>(executed, cleanup).toObservable().compose(new MixedFunction(26)).subscribeOn(Schedulers.io()).ignoreElements();
			}
			PlayerViewNoOpAction onCompleted = new PlayerViewNoOpAction();
			unlock.subscribe(onCompleted, new MixedFunction(8));
		}
	}

	/**
	 * Rebuilds the current VOD or restart request with a new start point in whole seconds: 90500
	 * ms gives 90. Live and local media are not replayed.
	 */
	public final void replay(int positionMs) {
		MediaState state = currentMedia;
		if (state != null) {
			PlayRequest request;
			if (state.request() instanceof VODPlayRequest) {
				VODPlayRequest vodRequest = (VODPlayRequest) state.request();
				VODPlayRequest.Builder builder = new VODPlayRequest.Builder();
				builder.contentId2 = vodRequest.contentId2;
				builder.playbackInfo = vodRequest.playbackInfo;
				builder.startPosition2 = (int) TimeUnit.MILLISECONDS.toSeconds(positionMs);
				builder.analyticsContext = vodRequest.analyticsContext;
				builder.mediaContext = vodRequest.mediaContext;
				builder.adEngine = vodRequest.adEngine;
				request = new VODPlayRequest(builder);
			} else if (state.request() instanceof RestartPlayRequest) {
				RestartPlayRequest restartRequest = (RestartPlayRequest) state.request();
				RestartPlayRequest.Builder builder = new RestartPlayRequest.Builder();
				builder.restartStreamId = restartRequest.restartStreamId;
				builder.liveId = restartRequest.liveId;
				builder.liveFeedInfo = restartRequest.liveFeedInfo;
				builder.playbackInfo = restartRequest.playbackInfo;
				builder.analyticsContext = (MediaAnalyticsContextLive) restartRequest.analyticsContext;
				builder.restartOffset = (int) TimeUnit.MILLISECONDS.toSeconds(positionMs);
				builder.adEngine = restartRequest.adEngine;
				request = new RestartPlayRequest(builder);
			} else {
				request = null;
			}
			if (request != null) {
				setMainDisposable(loadRequest(request, PlayRequestChangeEvent.Reason.REPLAY).observeOn(AndroidSchedulers.mainThread())
						.subscribe(Functions.EMPTY_ACTION, new PlayerViewHandler(this, 6)));
			}
		}
	}

	/**
	 * Resets the view for a new media in a fixed order: release the old lock, track stop and reset
	 * ads when a media was shown, set state 0, stop and clear the player, stop casting, emit the
	 * change event, post states 1 and 2, and only then set and publish the new media and track
	 * "initialize".
	 */
	public final void prepareNewMedia(MediaState state, PlayRequest request, PlayRequestChangeEvent.Reason reason) {
		unlockConcurrency();
		BehaviorSubject mediaInfos = mediaInfoSubject;
		if (mediaInfos.getValue() != null) {
			int lastState = this.previousState;
			// No stop is tracked when the last state was 2 or 8, since those states already
			// tracked one.
			if (lastState != 2 && lastState != 8) {
				trackEvent(createEvent("stop"), currentPlayerInfo());
			}
			AdManager manager = adManager;
			if (manager != null) {
				manager.reset();
			}
		}
		PlayRequest lastRequest = null;
		setState(0, null);
		VideoPlayer player = videoPlayer;
		ExoPlayer exoPlayer = player.corePlayer.player;
		if (exoPlayer != null) {
			((BasePlayer) exoPlayer).seekTo(0L);
		}
		CorePlayer corePlayer = player.corePlayer;
		PublishSubject stops = corePlayer.rebufferSignal;
		Boolean trueValue = Boolean.TRUE;
		// The rebuffer signal is sent before stopping, and a player still playing is paused unless
		// it has ended (playback state 4), with pausedSubject told first.
		stops.onNext(trueValue);
		Player current = corePlayer.player;
		if (current != null) {
			if (current.getPlayWhenReady()) {
				Player playing = corePlayer.player;
				if (playing == null || playing.getPlaybackState() != 4) {
					corePlayer.pausedSubject.onNext(trueValue);
					Player pausing = corePlayer.player;
					if (pausing != null) {
						pausing.setPlayWhenReady(false);
					}
				}
			}
			corePlayer.player.stop();
			((BasePlayer) corePlayer.player).clearMediaItems();
		}
		sessionId = null;
		CastManager cast = this.castManager;
		if (cast != null) {
			cast.stopPlayback(false);
		}
		String trackingId;
		// The change event links the old request to the new one and carries the old media's
		// tracking id, or null for the first media.
		if (mediaInfos.getValue() != null) {
			MediaInfo info = (MediaInfo) mediaInfos.getValue();
			lastRequest = info.request;
			trackingId = info.signLanguageUrl;
		} else {
			trackingId = null;
		}
		PlayRequestChangeEvent event = new PlayRequestChangeEvent(lastRequest, request, reason, trackingId);
		requestChangeSubject.onNext(event);
		postMessage(1);
		postMessage(2);
		currentMedia = state;
		publishMediaInfo(state);
		trackEvent(createRequestEvent("initialize", request), currentPlayerInfo());
	}

	/**
	 * "cast", in any case, toggles the cast buttons on the VOD and live skins and always removes
	 * the router callback, whether shown or hidden. Any other name toggles views with that tag on
	 * every skin, the floating ones only when present.
	 */
	public final void setElementVisible(String name, boolean visible) {
		boolean isCast = name.equalsIgnoreCase("cast");
		PlayerController controller = this.controller;
		if (isCast) {
			controller.vodSkin.setCastElementVisible(visible);
			controller.liveSkin.setCastElementVisible(visible);
			MediaRouter router = mediaRouter;
			if (router != null) {
				CustomMediaRouterCallback callback = this.routerCallback;
				if (callback != null) {
					router.removeCallback(callback);
				}
			}
		} else {
			controller.vodSkin.setViewVisibleByTag(name, visible);
			controller.liveSkin.setViewVisibleByTag(name, visible);
			controller.adSkin.setViewVisibleByTag(name, visible);
			controller.livePreviewSkin.setViewVisibleByTag(name, visible);
			RTILabPlayerSkinView customSkin = controller.floatingSkin;
			if (customSkin != null) {
				customSkin.setViewVisibleByTag(name, visible);
			}
			RTILabPlayerSkinView overlaySkin = controller.floatingAdSkin;
			if (overlaySkin != null) {
				overlaySkin.setViewVisibleByTag(name, visible);
			}
		}
	}

	/**
	 * While casting, the local player is paused if set to play, and only user actions reach the
	 * remote client: play resumes a paused remote media and pause stops a playing one. Locally, it
	 * tracks play/pause analytics, updates the ad manager, and hands a changed intent to the
	 * visibility handler with the current ad visibility.
	 */
	public final void updatePlayWhenReady(boolean playWhenReady, boolean byUser) {
		int playbackLocation = getPlaybackLocation();
		VideoPlayer player = videoPlayer;
		int playingState = 1;
		if (playbackLocation == 1 && castManager != null) {
			if (player.corePlayer.playWhenReady) {
				this.playWhenReadyState = false;
				player.setPlayWhenReady(false);
			}
			if (byUser) {
				if (!playWhenReady) {
					CastPlayer remote = castManager.castPlayer;
					RemoteMediaClient client = remote.remoteMediaClient;
					if (client != null && client.isPlaying()) {
						remote.remoteMediaClient.pause();
					}
					return;
				}
				CastPlayer remote = castManager.castPlayer;
				RemoteMediaClient client = remote.remoteMediaClient;
				if (client != null && client.isPaused()) {
					remote.remoteMediaClient.play();
				}
			}
		} else {
			// An ended media asked to pause only records the intent; at state 8 a play request
			// replays from the start.
			if (isEnded() && !playWhenReady) {
				this.playWhenReadyState = false;
				return;
			}
			if (isEnded() && ((AssetInternalState) stateSubject.getValue()).getState() == 8) {
				replay(0);
			} else {
				// Analytics follow the player's current flag: false to true tracks "play",
				// preceded by "seekToStartTime" for live media, and then "playing"; true to false
				// tracks "pause"; no change tracks nothing. A user action adds "userInteraction".
				String intentType;
				if (playWhenReady) {
					if (!player.corePlayer.playWhenReady) {
						MediaState state = currentMedia;
						if (state != null && state.request() instanceof LivePlayRequest) {
							trackEvent(createEvent("seekToStartTime"), currentPlayerInfo());
						}
						intentType = "play";
					} else {
						intentType = null;
					}
				} else if (player.corePlayer.playWhenReady) {
					intentType = "pause";
				} else {
					intentType = null;
				}
				if (intentType != null) {
					trackEvent(buildAnalyticsEvent(intentType, null, null,
							byUser ? "userInteraction" : null, null), currentPlayerInfo());
				}
				if (!player.corePlayer.playWhenReady && playWhenReady) {
					trackEvent(createEvent("playing"), currentPlayerInfo());
				}
			}
			if (adManager != null && !isEnded()) {
				String type = this.playerType;
				if ("standard".equalsIgnoreCase(type) || PlayerKitUtil.isHeroSection(type)) {
					// The ad manager gets 1 for playing and 2 for paused, only for "standard" or
					// hero types and only before the end.
					adManager.setPlaybackState(!playWhenReady ? 2 : playingState);
				}
			}
			if (this.playWhenReadyState != playWhenReady) {
				this.playWhenReadyState = playWhenReady;
				adVisibleSubject.distinctUntilChanged().take(1L).subscribe(new PlayerVisibilityHandler(this, playWhenReady, 1));
			}
		}
	}

	/**
	 * Returns false when the provider configured for the current request's engine has the skip
	 * flag for that media type off, and true when no provider is found or the flag is on. Any
	 * request that is not VOD, restart or live returns false. Requires a current media.
	 */
	public final boolean shouldSkipAds() {
		boolean vod = currentMedia.request() instanceof VODPlayRequest;
		AdConfigHelperBase helper = adConfigHelper;
		if (vod) {
			AdProviderConfig config = helper.getProvider(currentMedia.request().adEngine);
			if (config != null && !Util.isTrue(config.skipAdsVod())) {
				return false;
			}
		} else if (currentMedia.request() instanceof RestartPlayRequest) {
			AdProviderConfig config = helper.getProvider(currentMedia.request().adEngine);
			if (config != null && !Util.isTrue(config.skipAdsRestart())) {
				return false;
			}
		} else {
			if (!(currentMedia.request() instanceof LivePlayRequest)) {
				return false;
			}
			AdProviderConfig config = helper.getProvider(currentMedia.request().adEngine);
			if (config != null && !Util.isTrue(config.skipAdsLive())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * INVISIBLE rather than GONE keeps the player view in layout, which onMeasure relies on to
	 * size this view.
	 */
	public final void setVideoVisible(boolean visible) {
		androidx.media3.ui.PlayerView view = videoPlayer.corePlayer.playerView;
		if (view != null) {
			view.setVisibility(visible ? VISIBLE : INVISIBLE);
		}
		PlayerController controller = this.controller;
		if (controller != null) {
			controller.setVisible(visible);
		}
	}

	/**
	 * Merges mapped skin events, restart tooltip events paired with the latest CTA data, and
	 * matching overlay events into one stream of app-facing actions.
	 */
	public final Observable observeInteractions() {
		PlayerController controller = this.controller;
		Observable actions = controller.mergedSkinEvents().map(new AdStateFunctions(28));
		Observable cardLoading = controller.restartSkin.tooltipEvents();
		MixedFunction ctaMapper = new MixedFunction(13);
		Observable merged = actions.mergeWith(cardLoading.withLatestFrom(ctaSubject.map(ctaMapper), new MixedFunction(14))
				.map(new PlayerEventFilter(20)));
		AdStateFunctions overlayFilter = new AdStateFunctions(29);
		return merged.mergeWith(overlayEventSubject.filter(overlayFilter).map(new MultiCaseFunction(this, 0)));
	}

	public final void stop() {
		trackEvent(createEvent("stop"), currentPlayerInfo());
		stopPlayback();
		// Set after stopping so the state-2 and new-media checks do not track the stop a second
		// time.
		previousState = 2;
	}

	/**
	 * Publishes state 1 directly on the calling thread instead of through postMessage, then stops
	 * the player as prepareNewMedia does, stops casting, releases the lock, cancels the main
	 * chain, stops and resets the current ad, and hides the spinner and video.
	 */
	public final void stopPlayback() {
		PlayerStateEvent event = PlayerStateEvent.create(1, getPlayWhenReady());
		playerEventSubject.onNext(event);
		CorePlayer corePlayer = videoPlayer.corePlayer;
		PublishSubject stops = corePlayer.rebufferSignal;
		Boolean trueValue = Boolean.TRUE;
		stops.onNext(trueValue);
		Player current = corePlayer.player;
		if (current != null) {
			if (current.getPlayWhenReady()) {
				Player playing = corePlayer.player;
				if (playing == null || playing.getPlaybackState() != 4) {
					corePlayer.pausedSubject.onNext(trueValue);
					Player pausing = corePlayer.player;
					if (pausing != null) {
						pausing.setPlayWhenReady(false);
					}
				}
			}
			corePlayer.player.stop();
			((BasePlayer) corePlayer.player).clearMediaItems();
		}
		CastManager cast = this.castManager;
		if (cast != null) {
			cast.stopPlayback(false);
		}
		unlockConcurrency();
		mainDisposables.clear();
		AdManager manager = adManager;
		if (manager != null) {
			CompositeDisposable adDisposables = manager.disposables;
			Single firstState = manager.observeAds().firstOrError();
			AdStateFunctions stopAd = new AdStateFunctions(10);
			SingleDoOnSuccess success = new SingleDoOnSuccess<>(firstState, stopAd);
			adDisposables.add(new CompletableFromSingle<>(success).subscribe(Functions.EMPTY_ACTION, new AnalyticsCallbacks(14)));
			adManager.reset();
		}
		View loading = this.loadingBar;
		if (loading != null && loading.getVisibility() == View.VISIBLE) {
			loading.setVisibility(View.GONE);
		}
		setVideoVisible(false);
	}

	/**
	 * Switches on the distinct cast location, so a location change rebuilds the play-request
	 * stream for that location.
	 */
	public final Observable observePlayRequests() {
		DispatchFunction toLocation = new DispatchFunction(23);
		return castStateSubject.map(toLocation).distinctUntilChanged().flatMap(new PlayerViewHandler2(this, 18)).map(new PlayerViewHandler2(this, 19));
	}

	/**
	 * Needs a published media info; VOD media use their content id and every other type is read as
	 * a live-based request. Only "fullscreen", and "restart_seek" with both ids non-empty, are
	 * sent through the bridge; other names only replace the stored wrapper.
	 */
	public final void trackAction(String actionName) {
		MediaInfo info = (MediaInfo) mediaInfoSubject.getValue();
		MediaType mediaType = info.type;
		PlayRequest request = info.request;
		String mediaId;
		String type;
		if (MediaType.VOD.equals(mediaType)) {
			mediaId = ((VODPlayRequest) request).contentId2;
			type = "vod";
		} else {
			mediaId = ((BaseLivePlayRequest) request).liveId;
			type = MediaType.LIVE.equals(info.type) ? "live" : "restart";
		}
		String trackingId = info.signLanguageUrl;
		AnalyticsActionWrapper.Builder builder = AnalyticsActionWrapper.builder();
		builder.action(actionName);
		builder.contentId(mediaId);
		builder.trackingId(trackingId);
		builder.mediaType(type);
		AnalyticsActionWrapper wrapper = builder.build();
		VideoAnalyticsTracker tracker = analyticsTracker;
		tracker.actionWrapper = wrapper;
		String name = wrapper.action();
		PlayerAction playerAction;
		if (tracker.actionWrapper != null) {
			if (!name.equals("restart_seek")) {
				if (name.equals("fullscreen")) {
					playerAction = new PlayerAction("fullscreen", tracker.actionWrapper.mediaType(), tracker.actionWrapper.contentId(),
							tracker.actionWrapper.trackingId());
				} else {
					playerAction = null;
				}
			} else {
				String actionContentId = tracker.actionWrapper.contentId();
				String actionTrackingId = tracker.actionWrapper.trackingId();
				if (!TextUtils.isEmpty(actionContentId) && !TextUtils.isEmpty(actionTrackingId)) {
					playerAction = new PlayerAction("restart_seek", tracker.actionWrapper.mediaType(), actionContentId, actionTrackingId);
				} else {
					playerAction = null;
				}
			}
		} else {
			playerAction = null;
		}
		if (playerAction != null) {
			tracker.bridge.trackAnalytics(playerAction);
		}
	}

	/**
	 * The four slot-boundary and pause/resume request types are not tracked. Unknown types are
	 * tracked as "slotStarted" with no action. An event carrying an error is tracked with its
	 * mapped name, no action and an FW-category exception at the current position.
	 */
	public final void trackAdEvent(AdManagerEvent event) {
		String type = event.type();
		String intentType = "slotStarted";
		String action;
		switch (type) {
			case "prerollsEnded":
			case "requestedPause":
			case "requestedResume":
			case "postrollsEnded":
				return;
			case "adSkipped":
				action = "userInteraction";
				intentType = "adSkipped";
				break;
			case "impressionEnd":
				intentType = "adImpressionEnd";
				action = null;
				break;
			case "impressionMidpoint":
				intentType = "adMidpoint";
				action = null;
				break;
			case "adError":
				intentType = "adError";
				action = null;
				break;
			case "paused":
				intentType = "adPause";
				action = null;
				break;
			case "slotCompleted":
				intentType = "adSlotEnd";
				action = null;
				break;
			case "impressionFirstQuartile":
				intentType = "adFirstQuartile";
				action = null;
				break;
			case "impressionStart":
				intentType = "adImpressionStart";
				action = null;
				break;
			case "slotStarted":
				intentType = "adSlotStart";
				action = null;
				break;
			case "resumed":
				intentType = "adResume";
				action = "ad";
				break;
			case "bufferingEnded":
				intentType = "adBufferEnd";
				action = null;
				break;
			case "adClicked":
				intentType = "adClick";
				action = "userInteraction";
				break;
			case "bufferingStarted":
				intentType = "adBufferStart";
				action = null;
				break;
			case "impressionThirdQuartile":
				intentType = "adThirdQuartile";
				action = null;
				break;
			default:
				action = null;
				break;
		}
		AnalyticsVideoAdData data = event.adData();
		if (event.error() != null) {
			AdManagerEvent.AdManagerErrorException error = event.error();
			Long position = videoPlayer.corePlayer.currentPosition();
			PlayerException.Category category = PlayerException.Category.FW;
			trackEvent(buildAnalyticsEvent(intentType, null, data, null, new PlayerException(category, error, false, position)), currentPlayerInfo());
			return;
		}
		trackEvent(buildAnalyticsEvent(intentType, null, data, action, null), currentPlayerInfo());
	}

	/**
	 * Completes the player info with name, volume (remote stream volume while casting, local
	 * volume otherwise, 0 when neither exists), bitrate, mode and language, and attaches the
	 * latest request change. The builder is then handed on by ActionRunner(1) on completion or
	 * OnSuccessAction(21) on error.
	 */
	public final void trackEvent(AnalyticsEventWrapper.Builder builder, PlayerInfo.Builder infoBuilder) {
		infoBuilder.playerName = playerType;
		int playbackLocation = getPlaybackLocation();
		float volume = 0.0F;
		VideoPlayer player = videoPlayer;
		CastManager cast;
		if (playbackLocation == 1 && (cast = this.castManager) != null) {
			CastPlayer remote = cast.castPlayer;
			RemoteMediaClient client = remote.remoteMediaClient;
			if (client != null && client.getMediaStatus() != null) {
				volume = (float) remote.remoteMediaClient.getMediaStatus().getStreamVolume();
			}
		} else {
			Player localPlayer = player.corePlayer.player;
			if (localPlayer != null) {
				volume = localPlayer.getVolume();
			}
		}
		infoBuilder.volume = volume;
		infoBuilder.bitrate = player.corePlayer.bitrate;
		int viewMode = (Integer) viewModeSubject.getValue();
		BehaviorSubject castStates = castStateSubject;
		// Cast state 0 gives inline for view mode 11, fullscreen for 13 and floating for others;
		// any other cast state gives remote.
		infoBuilder.playerMode = ((CastStateEvent) castStates.getValue()).state().intValue() == 0
				? viewMode == 11 ? "inline" : viewMode == 13 ? "fullscreen" : "floating" : "remote";
		BehaviorSubject languages = preferredLanguageSubject;
		infoBuilder.language = languages.hasValue() && ((Optional) languages.getValue()).isPresent() ? (String) ((Optional) languages.getValue()).get() : null;
		builder.playerInfo = new PlayerInfo(infoBuilder);
		builder.changeEvent = (PlayRequestChangeEvent) requestChangeSubject.getValue();
		Single firstCastState = castStates.firstOrError();
		DispatchFunction toLocation = new DispatchFunction(23);
		SingleMap locations = new SingleMap<>(firstCastState, toLocation);
		PlayerEventFilter remoteOnly = new PlayerEventFilter(17);
		MaybeFilterSingle remoteLocations = new MaybeFilterSingle<>(locations, remoteOnly);
		PlayerViewHandler remoteInfo = new PlayerViewHandler(this, 5);
		MaybeFlatten flatten = new MaybeFlatten<>(remoteLocations, remoteInfo);
		PlayerViewHandler toMediaInfo = new PlayerViewHandler(this, 9);
		MaybeMap mediaInfos = new MaybeMap<>(flatten, toMediaInfo);
		MultiPurposeFunction applyToBuilder = new MultiPurposeFunction(builder, 9);
		Consumer emptyConsumer;
		Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
		// Remote media data is added to the builder only for locations the filter passes; an empty
		// result still completes, so the event is always handed on.
		MaybePeek peek = new MaybePeek(mediaInfos, emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer(), applyToBuilder, emptyConsumer,
				emptyAction, emptyAction, emptyAction);
		Completable completable = new MaybeIgnoreElementCompletable<>(peek);
		ActionRunner onComplete = new ActionRunner(1, this, builder);
		completable.subscribe(onComplete, new OnSuccessAction(21, this, builder));
	}

	/**
	 * Mirrors mute: the ad gets its unmute action, the content volume goes back to 1 and the muted
	 * flag is cleared.
	 */
	public final void unmute() {
		AdManager manager = adManager;
		if (manager != null) {
			CompositeDisposable adDisposables = manager.disposables;
			Single firstState = manager.observeAds().firstOrError();
			AdStateFunctions unmuteAd = new AdStateFunctions(9);
			SingleDoOnSuccess success = new SingleDoOnSuccess<>(firstState, unmuteAd);
			adDisposables.add(new CompletableFromSingle<>(success).subscribe(Functions.EMPTY_ACTION, new AnalyticsCallbacks(14)));
		}
		CorePlayer corePlayer = videoPlayer.corePlayer;
		Player player = corePlayer.player;
		if (player != null) {
			player.setVolume(1.0F);
		}
		corePlayer.playerMuted.onNext(Boolean.FALSE);
	}

	/**
	 * Pending next and previous requests are copied into the new media and cleared, then the media
	 * info is published. For VOD media with an analytics context and a user list handler, a
	 * logged-in user's data for it is loaded and applied on the main thread.
	 */
	public final void setCurrentMedia(MediaState media) {
		this.currentMedia = media;
		if (nextRequest != null) {
			AutoValue_MediaState.Builder builder = media.builder();
			builder.nextRequest = nextRequest;
			this.currentMedia = builder.build();
			nextRequest = null;
		}
		if (previousRequest != null) {
			AutoValue_MediaState.Builder builder = this.currentMedia.builder();
			builder.prevRequest = previousRequest;
			this.currentMedia = builder.build();
			previousRequest = null;
		}
		publishMediaInfo(currentMedia);
		if (currentMedia.request() instanceof VODPlayRequest) {
			MediaState state = currentMedia;
			if (state != null && state.request().analyticsContext != null && userListHandler != null) {
				MaybeFilterSingle loggedIn = PlayerKitUtil.userLoggedIn();
				PlayerEventHandler userDataLoader = new PlayerEventHandler(this, state, 0);
				MaybeFlatten flatten = new MaybeFlatten<>(loggedIn, userDataLoader);
				Scheduler scheduler = AndroidSchedulers.mainThread();
				Disposable disposable = new MaybeObserveOn<>(flatten, scheduler)
						.subscribe(new PlayerEventHandler(this, state, 1), new PlayerViewHandler(this, 1), io.reactivex.internal.functions.Functions.EMPTY_ACTION);
				disposables.add(disposable);
			}
		}
	}

	/**
	 * The overlay ad view is added above current children, and its clicks reach
	 * overlayEventSubject.
	 */
	public final void addOverlayAdView(OverlayAdState state) {
		addView(overlayAdView = new OverlayAdView(activity, state));
		Observable clicks = overlayAdView.clickSubject;
		PublishSubject overlayEvents = this.overlayEventSubject;
		Objects.requireNonNull(overlayEvents);
		overlayAdDisposable = clicks.subscribe(new SubjectForwarder(overlayEvents, 0), new MixedFunction(8));
	}

	/**
	 * Clearing disposes the previous chain first, so at most one main chain runs at a time.
	 */
	public final void setMainDisposable(Disposable disposable) {
		CompositeDisposable main = mainDisposables;
		main.clear();
		main.add(disposable);
	}

	public final void addDisposable(Disposable disposable) {
		disposables.add(disposable);
	}

	/**
	 * Returns the target in milliseconds: the seek bar's own position, or null when it has none.
	 * Fast forward adds amount x 1000 capped at the duration: 10000 ms plus 10 with a 15000 ms
	 * duration gives 15000. Any other source rewinds to no lower than 0: 4000 ms minus 10 gives 0.
	 */
	public final Integer resolveSeekPosition(SeekEvent event) {
		if (event.source() == SeekEvent.Source.SEEK_BAR) {
			if (event.position() != null) {
				return event.position().intValue();
			}
		} else {
			SeekEvent.Source source = event.source();
			int fallback = 0;
			VideoPlayer player = videoPlayer;
			if (source == SeekEvent.Source.FF_BUTTON) {
				Integer step = event.amount();
				int playbackLocation = getPlaybackLocation();
				long noDuration = 0L;
				if (playbackLocation == 0) {
					int current = (int) player.corePlayer.currentPosition();
					int target = step.intValue() * 1000 + current;
					Player localPlayer = player.corePlayer.player;
					// Without a local player the cap is 0, so fast forward returns 0.
					return Math.min(target, (int) (localPlayer != null ? localPlayer.getDuration() : noDuration));
				}
				if (this.castManager != null) {
					int duration;
					if (currentMedia.request() instanceof RestartPlayRequest) {
						// Restart media take their duration from the control adapter while
						// casting; other media use the remote stream duration.
						duration = ((MediaControlAdapter) playerControl).getDuration();
					} else {
						RemoteMediaClient durationClient = this.castManager.castPlayer.remoteMediaClient;
						duration = (int) (durationClient != null ? durationClient.getStreamDuration() : noDuration);
					}
					RemoteMediaClient positionClient = this.castManager.castPlayer.remoteMediaClient;
					int remotePosition = positionClient != null ? (int) positionClient.getApproximateStreamPosition() : 0;
					int min = Math.min(step.intValue() * 1000 + remotePosition, duration);
					Integer target = min;
					// A non-positive cast target keeps the current remote position instead, or 0
					// without a client.
					if (min <= 0) {
						RemoteMediaClient currentClient = this.castManager.castPlayer.remoteMediaClient;
						return currentClient != null ? (int) currentClient.getApproximateStreamPosition() : fallback;
					}
					return target;
				}
			} else {
				Integer step = event.amount();
				if (getPlaybackLocation() == 0) {
					return Math.max(0, (int) player.corePlayer.currentPosition() - step.intValue() * 1000);
				}
				CastManager cast = this.castManager;
				if (cast != null) {
					RemoteMediaClient client = cast.castPlayer.remoteMediaClient;
					return Math.max(0,
							(client != null ? (int) client.getApproximateStreamPosition() : 0) - step.intValue() * 1000);
				}
			}
		}
		return null;
	}

	public final AnalyticsEventWrapper.Builder createEvent(String intentType) {
		return buildAnalyticsEvent(intentType, null, null,
				null, null);
	}

	/**
	 * The playback errors the error pipeline forwards to the event subject (none while an ad is on
	 * screen).
	 */
	public Observable<Throwable> errors() {
		return eventSubject.ofType(Throwable.class);
	}

	public int getCurrentPlayerPosition() {
		return (int) videoPlayer.corePlayer.currentPosition();
	}

	public boolean getPlayWhenReady() {
		return videoPlayer.corePlayer.playWhenReady;
	}

	public final AnalyticsEventWrapper.Builder createRequestEvent(String intentType, PlayRequest request) {
		return buildAnalyticsEvent(intentType, request, null,
				null, null);
	}

	/**
	 * Builds an event with the given fields, falling back to the current media's request and, when
	 * no ad data is given, to the last ad response's url. Media details are added only when a
	 * current media exists: bitrate, CDN, SMIL, title and a video format from the remote or local
	 * player, 0x0 when unknown.
	 */
	public final AnalyticsEventWrapper.Builder buildAnalyticsEvent(String intentType, PlayRequest request,
	                                                               AnalyticsVideoAdData adData, String action, Throwable error) {
		if (request == null) {
			MediaState state = currentMedia;
			if (state != null) {
				request = state.request();
			}
		}
		CurrentMediaInfo currentMediaInfo = null;
		if (adData == null) {
			LoadAdsResponse response = this.loadAdsResponse;
			// Events after an ad call carry the ad request the last response answers (its url) as
			// the ad resource.
			if (response != null && response.url() != null) {
				AnalyticsVideoAdData.Builder adBuilder = new AnalyticsVideoAdData.Builder();
				adBuilder.setAdResource(this.loadAdsResponse.url());
				adData = new AnalyticsVideoAdData(adBuilder);
			} else {
				adData = null;
			}
		}
		if (currentMedia != null) {
			CurrentMediaInfo.Builder infoBuilder = new CurrentMediaInfo.Builder();
			infoBuilder.mediaInfo = (MediaInfo) mediaInfoSubject.getValue();
			VideoPlayer player = videoPlayer;
			CorePlayer corePlayer = player.corePlayer;
			VideoCorePlayer videoCorePlayer = player.corePlayer;
			infoBuilder.bitrate = corePlayer.bitrate;
			infoBuilder.cdn = corePlayer.cdnHost;
			CastManager cast;
			VideoFormat format;
			if (getPlaybackLocation() == 1 && (cast = this.castManager) != null) {
				CastPlayer remote = cast.castPlayer;
				RemoteMediaClient client = remote.remoteMediaClient;
				format = client != null && client.getMediaStatus() != null && remote.remoteMediaClient.getMediaStatus().getVideoInfo() != null
						? VideoFormat.create(remote.remoteMediaClient.getMediaStatus().getVideoInfo().getWidth(),
						remote.remoteMediaClient.getMediaStatus().getVideoInfo().getHeight()) : VideoFormat.create(0, 0);
			} else {
				ExoPlayer exoPlayer = videoCorePlayer.player;
				format = exoPlayer != null && exoPlayer.getVideoFormat() != null
						? VideoFormat.create(videoCorePlayer.player.getVideoFormat().width, videoCorePlayer.player.getVideoFormat().height) : VideoFormat.create(0, 0);
			}
			infoBuilder.format = format;
			infoBuilder.smil = currentMedia.smil();
			infoBuilder.mediaTitle = currentMedia.title();
			currentMediaInfo = new CurrentMediaInfo(infoBuilder);
		}
		AnalyticsEventWrapper.Builder builder = new AnalyticsEventWrapper.Builder();
		builder.eventName = intentType;
		builder.playRequest = request;
		builder.adData = adData;
		builder.currentMediaInfo = currentMediaInfo;
		builder.action = action;
		builder.episodeIndex = analyticsIndex;
		builder.error = error;
		return builder;
	}

	/**
	 * Live media report the live time and others the control position, both in whole seconds:
	 * 125900 ms gives 125.
	 */
	public final PlayerInfo.Builder currentPlayerInfo() {
		MediaState state = currentMedia;
		if (state != null && state.type() == MediaType.LIVE) {
			int liveTimeSeconds = (int) TimeUnit.MILLISECONDS.toSeconds((Long) liveTimeSubject.getValue());
			return playerInfoAt(liveTimeSeconds);
		}
		int controllerPositionSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(((MediaControlAdapter) playerControl).getCurrentPosition());
		return playerInfoAt(controllerPositionSeconds);
	}

	public final void reportError(PlayerException error) {
		// Goes through the error pipeline built in the constructor, not straight to eventSubject.
		errorManager.errors.onNext(Optional.of(error));
	}

	/**
	 * Skips a code equal to the latest emitted one. The check sees only emitted values, so the
	 * same code set twice before the first post runs is emitted twice.
	 */
	public final void setState(int state, Throwable cause) {
		BehaviorSubject states = this.stateSubject;
		if (states.hasValue() && ((AssetInternalState) states.getValue()).getState() == state) {
			return;
		}
		mainHandler.post(() -> stateSubject.onNext(AssetInternalState.create(state, cause)));
	}

	/**
	 * Emits only when the new info differs from the current one by equals.
	 */
	public final void publishMediaInfo(MediaState mediaState) {
		MediaInfo info = toMediaInfo(mediaState);
		BehaviorSubject mediaInfos = mediaInfoSubject;
		if (!info.equals((MediaInfo) mediaInfos.getValue())) {
			mediaInfos.onNext(info);
		}
	}

	/**
	 * Measures the player view with the given specs, then sizes this layout exactly to it, so
	 * every layer matches the video's size.
	 */
	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		VideoPlayer player = videoPlayer;
		player.corePlayer.playerView.measure(widthMeasureSpec, heightMeasureSpec);
		int wMeasureSpec = MeasureSpec.makeMeasureSpec(player.corePlayer.playerView.getMeasuredWidth(), MeasureSpec.EXACTLY);
		int hMeasureSpec = MeasureSpec.makeMeasureSpec(player.corePlayer.playerView.getMeasuredHeight(), MeasureSpec.EXACTLY);
		super.onMeasure(wMeasureSpec, hMeasureSpec);
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		windowFocusSubject.onNext(hasFocus);
	}

	/**
	 * Publishes the player state code to the skin pipeline through the main handler, after
	 * anything already posted.
	 */
	public final void postMessage(int message) {
		// The play-when-ready flag is read when the post runs, not when this is called.
		mainHandler.post(() -> playerEventSubject.onNext(PlayerStateEvent.create(message, getPlayWhenReady())));
	}

	/**
	 * A failure is reported as a WATCHLIST error for the add or remove action at the current
	 * position; a null media is ignored. On success the watchlist flag is set only for ADDED, the
	 * current media is replaced and republished when the ids match, and an event with the media
	 * info is emitted. Requires a current media.
	 */
	public final void onWatchlistResult(PlayerWatchlistActionEvent.Kind kind, MediaState mediaState, Throwable error) {
		if (error != null) {
			PlayerException.Action cmd = kind == PlayerWatchlistActionEvent.Kind.REMOVED
					? PlayerException.Action.REMOVE_WATCHLIST : PlayerException.Action.ADD_WATCHLIST;
			Long bookmark = videoPlayer.corePlayer.currentPosition();
			m(cmd, error, bookmark);
			return;
		}
		if (mediaState == null) {
			return;
		}
		AutoValue_MediaState.Builder mediaStateBuilder = mediaState.builder();
		mediaStateBuilder.isWatchlist = kind == PlayerWatchlistActionEvent.Kind.ADDED;
		AutoValue_MediaState updated = mediaStateBuilder.build();
		MediaInfo info;
		if (this.currentMedia.mediaId().equals(updated.uuid)) {
			this.currentMedia = updated;
			publishMediaInfo(updated);
			info = (MediaInfo) mediaInfoSubject.getValue();
		} else {
			info = toMediaInfo(updated);
		}
		AutoValue_PlayerWatchlistActionEvent event = new AutoValue_PlayerWatchlistActionEvent(kind, info);
		watchlistSubject.onNext(event);
	}

	/**
	 * Wraps a watchlist failure in a non-fatal-flagged PlayerException and sends it to the error
	 * pipeline.
	 */
	private void m(PlayerException.Action cmd, Throwable error, Long bookmark) {
		PlayerException.Category category = PlayerException.Category.WATCHLIST;
		reportError(new PlayerException(cmd, category, error, false, bookmark));
	}

	/**
	 * The subscribe, error and success hooks run on the main thread around the single; the value
	 * is dropped.
	 */
	public final CompletableFromSingle toLoadingCompletable(Single single) {
		Single onMain = single.observeOn(AndroidSchedulers.mainThread());
		PlayerEventHandler2 onSubscribe = new PlayerEventHandler2(this, 17);
		SingleDoOnSubscribe subscribed = new SingleDoOnSubscribe<>(onMain, onSubscribe);
		PlayerEventHandler2 onError = new PlayerEventHandler2(this, 18);
		SingleDoOnError failed = new SingleDoOnError<>(subscribed, onError);
		PlayerEventHandler2 onSuccess = new PlayerEventHandler2(this, 19);
		SingleDoOnSuccess success = new SingleDoOnSuccess<>(failed, onSuccess);
		return new CompletableFromSingle<>(success);
	}

	/**
	 * Sets the media, seeks to its start, keeps the player paused, and returns the completable
	 * that builds the source: a local URL, a DAI stream with advertising data, or the media's SMIL
	 * source.
	 */
	public final Completable startPlayback(MediaState state, DAIInfo daiInfo) {
		boolean vod = state.request() instanceof VODPlayRequest;
		Integer noOffset = null;
		Integer startPosition;
		if (vod) {
			startPosition = ((VODPlayRequest) state.request()).startPosition2;
		} else if (state.request() instanceof RestartPlayRequest) {
			startPosition = ((RestartPlayRequest) state.request()).restartOffset;
		} else {
			startPosition = null;
		}
		setCurrentMedia(state);
		boolean vodRequest = state.request() instanceof VODPlayRequest;
		VideoPlayer player = videoPlayer;
		TimeUnit seconds;
		boolean resetPosition;
		// Only VOD and local media with a positive start seek here: a start of 30 seeks to 30000
		// ms and loads without resetting the position. Restart offsets never seek here.
		if ((vodRequest || state.request() instanceof LocalPlayRequest) && startPosition != null
				&& (seconds = TimeUnit.SECONDS).toMillis(startPosition.intValue()) > 0L) {
			long startMs = seconds.toMillis(startPosition.intValue());
			ExoPlayer exoPlayer = player.corePlayer.player;
			if (exoPlayer != null) {
				((BasePlayer) exoPlayer).seekTo(startMs);
			}
			resetPosition = false;
		} else {
			resetPosition = true;
		}
		player.setPlayWhenReady(false);
		VideoCorePlayer corePlayer = player.corePlayer;
		// Local media release the player, prepare it and load the request's content id as the URL.
		if (state.request() instanceof LocalPlayRequest) {
			LocalPlayRequest request = (LocalPlayRequest) state.request();
			String url = request.contentId;
			Completable releasing = new CompletableFromCallable(new it.mediaset.lab.login.kit.KitTargetCallable(corePlayer, false, 2));
			it.mediaset.lab.core.player.PlayerStartCallable prepare = new it.mediaset.lab.core.player.PlayerStartCallable(corePlayer, 0);
			Completable prepared = releasing.andThen(new CompletableFromCallable(prepare));
			it.mediaset.lab.core.player.PlayerCallback loader = new it.mediaset.lab.core.player.PlayerCallback(corePlayer, url, resetPosition);
			return prepared.andThen(new CompletableCreate(loader));
		}
		if (daiInfo != null) {
			AdvInfoCallable advInfoCallable = new AdvInfoCallable(this, false);
			// Missing advertising data becomes an empty map, so the DAI path always continues.
			Single advInfo = new MaybeDefer<>(advInfoCallable).switchIfEmpty(Single.just(new HashMap<>()));
			PlayerEventHandler2 resolver = new PlayerEventHandler2(this, 16);
			SingleFlatMap resolved = new SingleFlatMap<>(advInfo, resolver);
			OnSuccessAction daiLoader = new OnSuccessAction(19, this, daiInfo);
			return new SingleFlatMapCompletable<>(resolved, daiLoader);
		}
		// Requires the current media's SMIL; the live offset applies only to LivePlayRequest
		// media.
		Integer offset = currentMedia.request() instanceof LivePlayRequest ? liveOffset : noOffset;
		SmilElement element = currentMedia.smil();
		String srcUrl = element.srcUrl;
		String mimeType = element.mimeType;
		Map<String, String> trackingDataMap = element.trackingDataMap;
		List<String> tsSources = element.tsSources;
		List<String> tsLanguages = element.tsLanguages;
		List<String> tsTypes = element.tsTypes;
		Completable releasing = new CompletableFromCallable(new it.mediaset.lab.login.kit.KitTargetCallable(corePlayer, false, 2));
		it.mediaset.lab.core.player.PlayerStartCallable prepare = new it.mediaset.lab.core.player.PlayerStartCallable(corePlayer, 0);
		Completable prepared = releasing.andThen(new CompletableFromCallable(prepare));
		it.mediaset.lab.core.player.MediaSourceLoader loader = new it.mediaset.lab.core.player.MediaSourceLoader(corePlayer, srcUrl, mimeType,
				trackingDataMap, tsSources, tsLanguages, tsTypes, mainHandler, offset, resetPosition);
		return prepared.andThen(new CompletableCreate(loader));
	}

	/**
	 * While casting it only hides the spinner. Locally it hides the video, reapplies the view mode
	 * (preview types are forced to 20 and muted), then either shows the ad layer and pauses
	 * content, or hides it and resumes content, or finishes an ended media.
	 */
	public void setAdPlaying(boolean adPlaying) {
		int playbackLocation = getPlaybackLocation();
		View loading = this.loadingBar;
		if (playbackLocation == 1) {
			if (loading.getVisibility() == View.VISIBLE) {
				loading.setVisibility(View.GONE);
			}
		} else {
			VideoPlayer player = videoPlayer;
			VideoCorePlayer corePlayer = player.corePlayer;
			VideoCorePlayer playingCore = player.corePlayer;
			corePlayer.playerView.setVisibility(View.INVISIBLE);
			String type = this.playerType;
			if (!"livePreview".equalsIgnoreCase(type) && !"vodPreview".equalsIgnoreCase(type)) {
				setViewMode((Integer) viewModeSubject.getValue());
			} else {
				setViewMode(20);
				mute();
			}
			View background = backgroundLayout;
			if (adPlaying) {
				background.setVisibility(View.VISIBLE);
				if (!isEnded()) {
					if (playingCore.playWhenReady) {
						player.setPlayWhenReady(false);
						// The content pause is tracked with the "ad" action.
						trackEvent(buildAnalyticsEvent("pause", null, null,
								"ad", null), currentPlayerInfo());
					}
					AdManager manager = adManager;
					if (manager != null) {
						manager.setPlaybackState(2);
					}
				}
			} else {
				background.setVisibility(View.GONE);
				playingCore.playerView.setVisibility(View.VISIBLE);
				if (loading.getVisibility() == View.VISIBLE) {
					loading.setVisibility(View.GONE);
				}
				// State 6 makes handleStateChange show the controls.
				setState(6, null);
				if (!isEnded() && !playingCore.playWhenReady) {
					// The intent is set to true before the player, so a later updatePlayWhenReady
					// sees no change.
					playWhenReadyState = true;
					player.setPlayWhenReady(true);
					if (currentMedia.request() instanceof LivePlayRequest) {
						trackEvent(createEvent("seekToStartTime"), currentPlayerInfo());
					}
					trackEvent(createEvent("play"), currentPlayerInfo());
					trackEvent(createEvent("playing"), currentPlayerInfo());
					AdManager manager = adManager;
					if (manager != null) {
						manager.setPlaybackState(1);
					}
				} else if (isEnded()) {
					// An ended media posts state 4 and runs completion handling instead of
					// resuming.
					postMessage(4);
					handleCompletion();
				}
			}
		}
	}

	public void setControllerVisible(boolean visible) {
		controller.setControlsShown(visible);
	}

	/**
	 * Related items go to the VOD skin only during local playback; while casting the call does
	 * nothing.
	 */
	public void setDefaultRelatedContentItems(List<DefaultRelatedContentItem> relatedContentItems) {
		int playbackLoc = getPlaybackLocation();
		if (playbackLoc == 0) {
			this.controller.vodSkin.setDefaultRelatedContentItem(relatedContentItems);
		}
	}

	@Deprecated
	public void setFullscreen(boolean b) {
		// true writes mode 13 and false mode 11.
		BehaviorSubject viewModes = viewModeSubject;
		if (b) {
			viewModes.onNext(13);
		} else {
			viewModes.onNext(11);
		}
	}

	/**
	 * Stored as pending and, when a media exists, also applied and republished at once; the
	 * pending value stays and setCurrentMedia copies it into the next media.
	 */
	public void setNextRequest(PlayRequest request) {
		nextRequest = request;
		MediaState state = currentMedia;
		if (state != null) {
			AutoValue_MediaState.Builder builder = state.builder();
			builder.nextRequest = request;
			publishMediaInfo(currentMedia = builder.build());
		}
	}

	@UiThread
	public void setOverlayView(@Nullable PlayerOverlayView view) {
		// Null disposes the overlay subscription and removes and drops the container.
		if (view == null) {
			if (overlayDisposable != null) {
				overlayDisposable.dispose();
				overlayDisposable = null;
			}
			if (overlayContainer != null) {
				overlayContainer.removeAllViews();
				removeView(overlayContainer);
				overlayContainer = null;
			}
		} else {
			// A container is reused with its old children removed; it is attached to the layout
			// only by setOverlayShown.
			if (overlayContainer == null) {
				overlayContainer = new FrameLayout(activity);
				overlayContainer.setBackgroundColor(Color.TRANSPARENT);
				overlayContainer.setVisibility(View.VISIBLE);
			} else {
				overlayContainer.removeAllViews();
			}
			overlayContainer.addView(view);
			if (PlayerOverlayView.Kind.OVERLAY == view.getKind()) {
				if (overlayDisposable != null && !overlayDisposable.isDisposed()) return;
				overlayDisposable = adVisibleSubject.distinctUntilChanged()
						.subscribe(new PlayerViewHandler2(this, 11), new MixedFunction(8));
			}
		}
	}

	@Deprecated
	public void setPlaceholderView(@Nullable View view) {
		// Wraps the view in a full-size PLACEHOLDER overlay.
		PlayerOverlayView overlayView = new PlayerOverlayView(activity);
		overlayView.setKind(PlayerOverlayView.Kind.PLACEHOLDER);
		overlayView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		setOverlayView(overlayView);
	}

	/**
	 * Counts as a non-user action in analytics.
	 */
	public void setPlayWhenReady(boolean ready) {
		updatePlayWhenReady(ready, false);
	}

	/**
	 * The new language is published at once, then saved on the IO scheduler only for a logged-in
	 * user and when the filter passes; with no preferences handler the error goes to
	 * MixedFunction(8).
	 */
	public void setPreferredAudioLanguage(@Nullable String lang) {
		preferredAudioSubject.onNext(Optional.of(lang));
		Completable completable;
		if (preferencesHandler == null) {
			completable = Completable.error(new Exception("Unable to update preferred audio language: preferences handler not available"));
		} else {
			MaybeFilterSingle loggedIn = PlayerKitUtil.userLoggedIn();
			Single firstMediaInfo = mediaInfoSubject.firstOrError();
			KitMappingFunctions toFeatures = new KitMappingFunctions(24);
			SingleMap features = new SingleMap<>(firstMediaInfo, toFeatures);
			MixedFunction hasUserData = new MixedFunction(4);
			Maybe enabled = Maybe.zip(loggedIn, new SingleMap<>(features, hasUserData).onErrorReturnItem(Boolean.FALSE).toMaybe(), new PlayerEventFilter(21));
			PlayerEventFilter isEnabled = new PlayerEventFilter(23);
			MaybeFilter filter = new MaybeFilter<>(enabled, isEnabled);
			PlayerLanguageFunction updater = new PlayerLanguageFunction(this, lang, 1);
			completable = new MaybeFlatMapCompletable<>(filter, updater);
		}
		final CallbackCompletableObserver obs = (CallbackCompletableObserver) completable
				.subscribeOn(Schedulers.io())
				.subscribe(Functions.EMPTY_ACTION, new MixedFunction(8));
		disposables.add(obs);
	}

	public void setPreferredTextLanguage(@Nullable String lang) {
		// Works like setPreferredAudioLanguage with the text subject, filter 22 and updater mode
		// 0.
		preferredTextSubject.onNext(Optional.of(lang));
		Completable completable;
		if (preferencesHandler == null) {
			completable = Completable.error(new Exception("Unable to update preferred text language: preferences handler not available"));
		} else {
			MaybeFilterSingle loggedIn = PlayerKitUtil.userLoggedIn();
			Single firstMediaInfo = mediaInfoSubject.firstOrError();
			KitMappingFunctions toFeatures = new KitMappingFunctions(24);
			SingleMap features = new SingleMap<>(firstMediaInfo, toFeatures);
			MixedFunction hasUserData = new MixedFunction(4);
			Maybe enabled = Maybe.zip(loggedIn, new SingleMap<>(features, hasUserData).onErrorReturnItem(Boolean.FALSE).toMaybe(), new PlayerEventFilter(21));
			PlayerEventFilter isEnabled = new PlayerEventFilter(22);
			MaybeFilter filter = new MaybeFilter<>(enabled, isEnabled);
			PlayerLanguageFunction updater = new PlayerLanguageFunction(this, lang, 0);
			completable = new MaybeFlatMapCompletable<>(filter, updater);
		}
		CallbackCompletableObserver completable1 = (CallbackCompletableObserver) completable
				.subscribeOn(Schedulers.io())
				.subscribe(Functions.EMPTY_ACTION, new MixedFunction(8));
		disposables.add(completable1);
	}

	/**
	 * Handled like setNextRequest, for the previous request.
	 */
	public void setPreviousRequest(PlayRequest request) {
		previousRequest = request;
		MediaState state = currentMedia;
		if (state != null) {
			AutoValue_MediaState.Builder builder = state.builder();
			builder.prevRequest = request;
			publishMediaInfo(currentMedia = builder.build());
		}
	}

	/**
	 * Applies the mode once the current ad-visibility value is known.
	 */
	public void setViewMode(int viewMode) {
		// Runs during this call, since the ad-visibility subject always holds a value.
		adVisibleSubject.distinctUntilChanged().take(1L).subscribe(adVisible -> viewModeSubject.onNext(viewMode));
	}

	/**
	 * A null position is ignored. Fast-forward and rewind seeks fade in the skin's "ffTime" or
	 * "frTime" view over 800 ms, then fade it out again.
	 */
	public final void seekTo(Integer position, SeekEvent.Source source) {
		if (position != null) {
			((MediaControlAdapter) playerControl).seekTo(position);
			PlayerController controller = this.controller;
			if (controller != null) {
				View root = controller.currentSkin;
				if (root != null) {
					if (source == SeekEvent.Source.FF_BUTTON) {
						View view = root.findViewWithTag("ffTime");
						if (view != null) {
							view.animate().alpha(1.0F).setDuration(800L)
									.withEndAction(new it.mediaset.lab.player.kit.internal.skin.ViewFadeOutRunnable(view)).start();
						}
					} else if (source == SeekEvent.Source.RW_BUTTON) {
						View view = root.findViewWithTag("frTime");
						if (view != null) {
							view.animate().alpha(1.0F).setDuration(800L)
									.withEndAction(new it.mediaset.lab.player.kit.internal.skin.ViewFadeOutRunnable(view)).start();
						}
					}
				}
			}
		}
	}

	public final Observable observeLivePosition() {
		DispatchFunction toLocation = new DispatchFunction(23);
		// Switches on the distinct cast location, so live positions follow local or remote
		// playback.
		return castStateSubject.map(toLocation).distinctUntilChanged().flatMap(new PlayerViewHandler(this, 15));
	}

	/**
	 * Acts only when the container's first child has the given kind. Showing inserts the container
	 * at the spinner's index, below it, and does nothing when already attached; hiding removes it.
	 */
	public final void setOverlayShown(boolean shown, PlayerOverlayView.Kind viewType) {
		viewType.toString().toLowerCase();
		if (overlayContainer != null && (overlayContainer.getChildAt(0) instanceof PlayerOverlayView) && ((PlayerOverlayView) overlayContainer.getChildAt(0)).getKind() == viewType) {
			if (shown) {
				if (overlayContainer.getParent() == null) {
					final int index = indexOfChild(loadingBar);
					addView(overlayContainer, index);
				}
			} else {
				removeView(overlayContainer);
			}
		}
	}

	/**
	 * Merges the content muted flag with the ad mute state and the cast mute state, where those
	 * exist, with repeats dropped.
	 */
	public final Observable observeMuted() {
		Observable muted = videoPlayer.corePlayer.playerMuted;
		AdManager manager = adManager;
		if (manager != null) {
			muted = muted.mergeWith(manager.observeAds().flatMap(new AdStateFunctions(12)).distinctUntilChanged()).distinctUntilChanged();
		}
		CastManager cast = this.castManager;
		return cast != null ? muted.mergeWith(cast.muteState.distinctUntilChanged()) : muted;
	}

	/** The player's state changes in the kit's public form: the state and whether it plays when ready. */
	public Observable<it.mediaset.lab.player.kit.PlayerStateEvent> state() {
		// Maps each internal state event to the public one with the same state and playing flag.
		return ((Observable<PlayerStateEvent>) playerEventSubject)
				.map(event -> it.mediaset.lab.player.kit.PlayerStateEvent.create(event.getState(), event.isPlaying()));
	}

	/** The names of the actions the player leaves to the app (skin buttons, CTA and ad clicks). */
	public Observable<String> unknownActions() {
		return ((Observable<UnknownAction>) observeInteractions()).map(UnknownAction::getName);
	}

	/**
	 * The call signs of the channels tapped in the live skin's side menu; the menu itself is filled
	 * with the live channel list of the live feed (programChanges).
	 */
	public Observable<String> addDefaultLiveChannelsSideView() {
		return controller.liveSkin.channelClickSubject.map(ChannelInfo::callSign);
	}

	/** The view mode (11 normal, 13 fullscreen). */
	public Observable<Integer> viewMode() {
		return (Observable<Integer>) viewModeSubject;
	}

	/** Whether the content, or the ad or cast session playing, is muted. */
	public Observable<Boolean> isMute() {
		return (Observable<Boolean>) observeMuted();
	}

	/**
	 * Ended when playbackReady is set or the player reports playback state 4 (ended); false
	 * without a player.
	 */
	public final boolean isEnded() {
		if (!playbackReady) {
			Player player = videoPlayer.corePlayer.player;
			if (player == null || player.getPlaybackState() != 4) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Needs a cast manager and a current media. It marks whether the media is live, loads media
	 * info and source, turns them into a cast media load, and stores the subscription so
	 * loadRequest can cancel it.
	 */
	public final void castMedia(long position) {
		CastManager cast = this.castManager;
		if (cast != null) {
			MediaState state = currentMedia;
			if (state != null) {
				cast.live = state.request() instanceof LivePlayRequest;
				String uuid = currentMedia.mediaId();
				AdvAdditionalInfoProvider provider = advInfoProvider;
				Maybe firstMediaInfo = mediaInfoSubject.firstElement();
				PlayerSourceFunction loader = new PlayerSourceFunction(provider, activity, contentId, uuid, false);
				MaybeFlatten flatten = new MaybeFlatten<>(firstMediaInfo, loader);
				PlayerEventHandler2 toMediaLoad = new PlayerEventHandler2(this, 10);
				Disposable disposable = new MaybeFlatMapSingle<>(flatten, toMediaLoad).observeOn(AndroidSchedulers.mainThread())
						.subscribe(new PlaybackWatcher(this, position, 3), new MixedFunction(8));
				castDisposables.add(castLoadDisposable = disposable);
			}
		}
	}

	/**
	 * Its callbacks have no visible effect; registering it turns on route discovery for the cast
	 * selector.
	 */
	public static class CustomMediaRouterCallback extends MediaRouter.Callback {
		@Override
		public final void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo info) {
			Objects.toString(info);
		}

		@Override
		public final void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo info) {
		}

		@Override
		public final void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo info) {
		}

		@Override
		public final void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo info) {
		}
	}

	@Retention(RetentionPolicy.SOURCE)
	public @interface ViewModes {
	}

}
