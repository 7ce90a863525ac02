package it.mediaset.lab.player.kit;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import it.mediaset.lab.player.kit.internal.AdvSkinState;
import it.mediaset.lab.player.kit.internal.RatingHelper;
import it.mediaset.lab.player.kit.internal.skin.LuminosaView;
import it.mediaset.lab.player.kit.internal.skin.RTILabAdSkinView;
import it.mediaset.lab.player.kit.internal.skin.RTILabBaseLiveSkinView;
import it.mediaset.lab.player.kit.internal.skin.RTILabBaseVodSkinView;
import it.mediaset.lab.player.kit.internal.skin.RTILabDownloadSkinView;
import it.mediaset.lab.player.kit.internal.skin.RTILabFloatingSkinView;
import it.mediaset.lab.player.kit.internal.skin.RTILabLivePreviewSkinView;
import it.mediaset.lab.player.kit.internal.skin.RTILabLiveSkinView;
import it.mediaset.lab.player.kit.internal.skin.RTILabPlayerSkinView;
import it.mediaset.lab.player.kit.internal.skin.RTILabPreAdSkinView;
import it.mediaset.lab.player.kit.internal.skin.RTILabRestartSkinView;
import it.mediaset.lab.player.kit.internal.skin.RTILabVodSkinView;
import it.mediaset.lab.player.kit.internal.skin.model.BingeInfo;
import it.mediaset.lab.sdk.NetworkStateObservable;
import it.mediaset.lab.sdk.RxAllActivityLifecycle;
import it.mediaset.lab.sdk.internal.Util;

import java.util.HashMap;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
class PlayerController {
    public final Activity activity;
    public final RTILabBaseVodSkinView vodSkin;
    public final RTILabBaseLiveSkinView liveSkin;
    public RTILabFloatingSkinView floatingSkin;
    public RTILabFloatingSkinView floatingAdSkin;
    public final RTILabRestartSkinView restartSkin;
    public final RTILabAdSkinView adSkin;
    public final RTILabLivePreviewSkinView livePreviewSkin;
    public final RTILabPreAdSkinView preAdSkin;
    public final RTILabDownloadSkinView downloadSkin;

    public BingeManager bingeManager;
    public final String playerBehavior;
    public final PublishSubject uiActions;
    public final BehaviorSubject visibilitySubject;

    public RTILabPlayerSkinView currentSkin;
    public int stateCode;
    public final long seekStep;
    public boolean controlsVisible = true;
    public boolean isMuted = false;
    public boolean isPaused = false;
    public BingeInfo bingeInfo;
    /** The binge duration the next content came with, before any capping to the remaining time. */
    public long bingeDuration;
    public Disposable uiDisposable;
    public Disposable bingeDisposable;
    public final RatingHelper ratingHelper;
    public LuminosaView luminosaView;
    /** Whether the binge countdown is running; set and read by the controller's handlers. */
    public boolean bingeActive;
    /** Whether the pre-ad countdown was skipped, and the subscription to its skin's clicks. */
    public boolean preAdSkipped;
    public Disposable preAdSubscription;
    /** The last view mode the skin was laid out for. */
    public int lastViewMode;

    /**
     * Creates the skin views and wires the reactive pipelines that drive the player UI.
     */
    public PlayerController(
            Activity activity,
            BehaviorSubject stateSubject,
            Observable adsObservable,
            BehaviorSubject volumeSubject,
            BehaviorSubject durationSubject,
            BehaviorSubject isBuffering,
            BehaviorSubject adSkinState,
            BehaviorSubject liveInfo,
            Observable screenVisibility,
            Observable scheduleObservable,
            String playerBehavior,
            Long previousButtonLimit,
            Long nextButtonLimit,
            Long skipInterval,
            HashMap skinsParams,
            String appName,
            int orientation,
            Observable nextEvents,
            RatingHelper ratingHelper, Observable logoClick) {

        // A null or empty app name falls back to "ott", so every skin below receives a non-empty
        // name.
        String validAppName = TextUtils.isEmpty(appName) ? "ott" : appName;
        // The "news" variant builds the base VOD and live skins and no floating skins, so
        // floatingSkin and floatingAdSkin stay null. Code further down, such as mergedSkinEvents
        // and setControlsShown, branches on that null.
        if ("news".equals(validAppName)) {
            vodSkin = new RTILabBaseVodSkinView(activity, (List) skinsParams.get("vod"));
            liveSkin = new RTILabBaseLiveSkinView(activity, (List) skinsParams.get("live"));
            // Forces orientation 0 for the restart and download skins built below when the variant
            // is "news".
            orientation = 0;
        } else {
            vodSkin = new RTILabVodSkinView(activity, (List) skinsParams.get("vod"), orientation);
            liveSkin = new RTILabLiveSkinView(activity, (List) skinsParams.get("live"), orientation);
            floatingSkin = new RTILabFloatingSkinView(activity, (List) skinsParams.get("floating"));
            floatingAdSkin = new RTILabFloatingSkinView(activity, (List) skinsParams.get("floatingAd"));
        }

        restartSkin = new RTILabRestartSkinView(activity, (List) skinsParams.get("restart"), validAppName, orientation);
        adSkin = new RTILabAdSkinView(activity, (List) skinsParams.get("ad"), validAppName);
        livePreviewSkin = new RTILabLivePreviewSkinView(0, activity, validAppName, (List) skinsParams.get("livePreview"));
        preAdSkin = new RTILabPreAdSkinView(activity, (List) skinsParams.get("preAd"), validAppName);
        // The download skin always gets "ott" as its app name, whatever validAppName is.
        downloadSkin = new RTILabDownloadSkinView(orientation, activity, "ott", (List) skinsParams.get("download"));
        // Downloaded playback never shows the previous and next buttons.
        downloadSkin.setViewVisibleByTag("previous", false);
        downloadSkin.setViewVisibleByTag("next", false);


        // Zero means "use the default". The limits are given in seconds, and previous is a
        // negative offset: -10 s here.
        if (Util.unboxLong(previousButtonLimit) == 0) {
            previousButtonLimit = -10L;
        }
        if (Util.unboxLong(nextButtonLimit) == 0) {
            nextButtonLimit = 10L;
        }
        // This unboxes skipInterval directly, so a null value throws here instead of taking the
        // default.
        if (skipInterval == 0) {
            skipInterval = 10L;
        }
        // Converts seconds to milliseconds. With the defaults, previous = -10000 ms, next = 10000
        // ms and seekStep = 10000 ms.
        previousButtonLimit *= 1000;
        nextButtonLimit *= 1000;
        this.seekStep = skipInterval * 1000;
        this.activity = activity;
        this.playerBehavior = playerBehavior;
        this.uiActions = PublishSubject.create();
        this.visibilitySubject = BehaviorSubject.createDefault(false);
        this.ratingHelper = ratingHelper;

        // Only the "standard" behaviour gets a BingeManager. Other behaviours leave it null, and
        // its state stream is then never subscribed.
        if ("standard".equalsIgnoreCase(playerBehavior))
            this.bingeManager = new BingeManager(previousButtonLimit, nextButtonLimit, stateSubject);

        // Combine core player signals.
        Observable.combineLatest(
                        stateSubject.scan(new PlayerControllerHandler(this, 15)),
                        volumeSubject,
                        durationSubject,
                        isBuffering,
                        adSkinState,
                        liveInfo,
                        screenVisibility,
                        new KitMappingFunctions(15)
                ).subscribe(new PlayerControllerHandler(this, 4),
                        new com.veldevik.tgcom.ui.splash.AnalyticsCallbacks(14));

        // Each schedule emission is paired with the latest visibility, volume and duration values.
        // Nothing is emitted until all three have produced a value.
        scheduleObservable
                .withLatestFrom(screenVisibility,
                        volumeSubject.map(new KitMappingFunctions(27)),
                        durationSubject.map(new KitMappingFunctions(29)),
                        new PlayerRxAdapter(17))
                .subscribe(new PlayerControllerHandler(this, 10),
                        new com.veldevik.tgcom.ui.splash.AnalyticsCallbacks(14));

        adsObservable.subscribe(new PlayerControllerHandler(this, 11),
                        new com.veldevik.tgcom.ui.splash.AnalyticsCallbacks(14));

        // Seek requests from the VOD, restart and download skins go through one pipeline. Each
        // request is filtered against the current player state before it is combined with the
        // latest schedule value.
        vodSkin.seekSubject.mergeWith(restartSkin.seekSubject)
                .mergeWith(downloadSkin.seekSubject)
                .filter(new DispatchFunction(2))
                .withLatestFrom(stateSubject.map(new DispatchFunction(3)), new DispatchFunction(4))
                .filter(new DispatchFunction(5))
                .map(new DispatchFunction(6))
                .withLatestFrom(scheduleObservable.map(new KitMappingFunctions(13)), new KitMappingFunctions(14))
                .subscribe(new PlayerControllerHandler(this, 0),
                        new com.veldevik.tgcom.ui.splash.AnalyticsCallbacks(14));

        durationSubject
                .withLatestFrom(volumeSubject.map(new KitMappingFunctions(16)),
                        new KitMappingFunctions(17))
                .subscribe(new PlayerControllerHandler(this, 1),
                        new com.veldevik.tgcom.ui.splash.AnalyticsCallbacks(14));

        // takeUntil ends this stream on a matching state and runs the cleanup action. repeatWhen
        // then resubscribes when stateSubject signals, so the chain outlives a single item.
        // distinctUntilChanged keeps a repeated key from triggering a second next-item request.
        stateSubject
                .takeUntil(new KitMappingFunctions(18))
                .doOnComplete(new CleanupAction(this, 1))
                .repeatWhen(new SubjectForwarder2(stateSubject, 2))
                .filter(new KitMappingFunctions(19))
                .map(new KitMappingFunctions(20))
                .distinctUntilChanged()
                .doOnNext(new PlayerControllerHandler(this, 3))
                .flatMapSingle(new ObservableSourceFunction(nextEvents, 0))
                .flatMapCompletable(
                        new OnSuccessAction(12,
                                this, playerBehavior))
                .subscribe(Functions.EMPTY_ACTION, new com.veldevik.tgcom.ui.splash.AnalyticsCallbacks(14));

        screenVisibility
                .filter(new PlayerRxAdapter(this, 15))
                .subscribe(new PlayerControllerHandler(this, 5),
                        new com.veldevik.tgcom.ui.splash.AnalyticsCallbacks(14));

        if (bingeManager != null)
            bingeManager.state
                    .subscribe(new PlayerControllerHandler(this, 6),
                            new com.veldevik.tgcom.ui.splash.AnalyticsCallbacks(14));

        // Distinct visibility changes are pushed into visibilitySubject before the handler runs,
        // so awaitVisibility sees the new value.
        screenVisibility
                .map(new PlayerRxAdapter(this, 16))
                .distinctUntilChanged()
                .doOnNext(new SubjectForwarder2(visibilitySubject, 3))
                .subscribe(new PlayerControllerHandler(this, 7),
                        new com.veldevik.tgcom.ui.splash.AnalyticsCallbacks(14));

        logoClick.filter(new KitMappingFunctions(21))
                .map(new KitMappingFunctions(22))
                .subscribe(new PlayerControllerHandler(this, 8),
                        new com.veldevik.tgcom.ui.splash.AnalyticsCallbacks(14));

        // The network state and player state are each de-duplicated before being combined. The
        // result is delivered on the Android main thread because its handler touches views.
        Disposable networkDisposable = Observable.combineLatest(NetworkStateObservable.getInstance().stateSubject
                        .map(new KitMappingFunctions(23)).distinctUntilChanged(),
                stateSubject.map(new KitMappingFunctions(24)).distinctUntilChanged(),
                new KitMappingFunctions(25))
                .filter(new KitMappingFunctions(26))
                .map(new KitMappingFunctions(28))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlayerControllerHandler(this, 9),
                        new com.veldevik.tgcom.ui.splash.AnalyticsCallbacks(14));
        // The subscription is released once the owning activity is destroyed.
        RxAllActivityLifecycle.getInstance().observeActivity(activity).ignoreElements()
                .subscribe(networkDisposable::dispose);
    }

    /** Forgets the next content: no binge info and no binge running. */
    public final void clearBinge() {
        bingeInfo = null;
        bingeActive = false;
    }

    /**
     * Whether the skin state carries an interactive ad instance, one that draws its own UI (so no
     * ad skin is shown).
     */
    public static boolean isInteractive(AdvSkinState state) {
        // Both checks are needed: a state without ad instance info, or whose ad has no own UI,
        // counts as not interactive.
        return state.getAdInstanceInfo() != null && Util.isTrue(state.getAdInstanceInfo().hasOwnUi());
    }

    /**
     * Hands the first visibility value that passes the filter to the controller handler;
     * skipped for hero sections.
     */
    public final void awaitVisibility() {
        // Only the first current value of visibilitySubject is used. It starts at false, so a
        // hidden player stays hidden until the filter passes.
        if (!PlayerKitUtil.isHeroSection(playerBehavior)) {
            visibilitySubject.firstOrError()
                    .filter(new KitMappingFunctions(12))
                    .flatMapCompletable(
                            new PlayerControllerHandler(this, 2))
                    .subscribe(Functions.EMPTY_ACTION, new com.veldevik.tgcom.ui.splash.AnalyticsCallbacks(14));
        }
    }

    /**
     * Aggregates all skin action emissions into a single stream.
     */
    public final Observable mergedSkinEvents() {
        Observable merged = vodSkin.actionSubject
                .mergeWith(liveSkin.actionSubject)
                .mergeWith(restartSkin.actionSubject)
                .mergeWith(adSkin.actionSubject)
                .mergeWith(preAdSkin.actionSubject)
                .mergeWith(livePreviewSkin.actionSubject)
                .mergeWith(downloadSkin.actionSubject);
        // The floating skins exist only outside the "news" variant, so they are merged only when
        // they were built.
        if (floatingSkin != null)
            merged = merged.mergeWith(floatingSkin.actionSubject);
        if (floatingAdSkin != null)
            merged = merged.mergeWith(floatingAdSkin.actionSubject);
        return merged;
    }

    /**
     * Resolves which skin should be visible based on the current media metadata and playback mode.
     * Handles downloads, live streams (with the live preview behaviour) and restart playback.
     * Defaults to VOD skin if no specific condition is matched.
     */
    public final RTILabPlayerSkinView skinFor(MediaInfo info) {
        if (info != null) {
            // A local play request wins over the media type, so a downloaded live item still gets
            // the download skin.
            if (info.request instanceof LocalPlayRequest)
                return downloadSkin;
            else if (info.type == MediaType.LIVE) {
                // Live items use the live preview skin only when playerBehavior is exactly
                // "livePreview" (case-sensitive). A null info also falls through to the VOD skin.
                if ("livePreview".equals(playerBehavior))
                    return livePreviewSkin;
                else return liveSkin;
            } else if (info.type == MediaType.RESTART)
                return restartSkin;
        }
        return vodSkin;
    }

    /**
     * Removes the current skin from the UI and triggers the removal action via {@code uiActions}.
     * Also disposes the active UI subscription if present.
     */
    public final void removeUi() {
        // The subscription is disposed before the REMOVE action is sent, so a pending UI update
        // cannot act on a skin that is being removed.
        if (uiDisposable != null)
            uiDisposable.dispose();
        UIAction action = new UIAction(UIAction.Type.REMOVE, currentSkin);
        uiActions.onNext(action);
    }

    /** Adds the current skin to the UI through {@code uiActions}. */
    public final void attachView() {
        uiActions.onNext(new UIAction(UIAction.Type.ADD, currentSkin));
    }

    /** Removes the current skin from the UI through {@code uiActions}. */
    public final void detachView() {
        uiActions.onNext(new UIAction(UIAction.Type.REMOVE, currentSkin));
    }

    /**
     * Resets the VOD skin helper state.
     */
    public final void resetSkin() {
        vodSkin.resetHelper();
    }

    /**
     * Shows or hides the current active skin view.
     *
     * <p>Note: When {@code visibleValue} is false and the state code is 20,
     * the view stays visible and only the controls are hidden via
     * {@link #setControlsShown(boolean)}.</p>
     */
    public final void setVisible(boolean visibleValue) {
        if (currentSkin != null) {
            // Showing always applies. Hiding while the state code is 20 keeps the view and only
            // hides its controls.
            if (visibleValue || stateCode != 20) {
                currentSkin.setVisibility(visibleValue ? View.VISIBLE : View.GONE);
            } else {
                setControlsShown(false);
            }
        }
    }

    /**
     * Updates overlay controls visibility of the current skin.
     *
     * <ul>
     *     <li>Ad and pre-ad skins are left untouched.</li>
     *     <li>Without floating skins, states 12 and 15 toggle the controls with an alpha
     *     animation (1f shown / 0f hidden); the same happens for a floating current skin
     *     only while {@code floatingSkin} is null.</li>
     *     <li>In the other cases the UI is removed via {@link #removeUi()} and shown again
     *     through {@link #awaitVisibility()} when the controls become visible.</li>
     * </ul>
     */
    public final void setControlsShown(boolean visibleValue) {
        // The call does nothing when the requested value matches the current one, so repeated
        // calls do not restart animations or re-add the UI.
        if (controlsVisible != visibleValue) {
            if (currentSkin != null && !(currentSkin instanceof RTILabAdSkinView) && !(currentSkin instanceof RTILabPreAdSkinView)) {
                // When any floating skin exists, "floating" means the current skin is a floating
                // skin. Otherwise it is decided by state code 12 or 15.
                boolean isFloating = floatingSkin != null || floatingAdSkin != null
                        ? currentSkin instanceof RTILabFloatingSkinView
                        : stateCode == 12 || stateCode == 15;
                if (isFloating) {
                    // When floatingSkin is set, a floating current skin is left as it is and
                    // controlsVisible does not change.
                    if (floatingSkin == null) {
                        controlsVisible = visibleValue;
                        if (visibleValue) {
                            // Any pending auto-hide and running animation are cancelled first, so
                            // a stale fade-out cannot override the fade-in.
                            currentSkin.cancelAutoHide();
                            currentSkin.animate().cancel();
                            currentSkin.animateControls(1f);
                        } else {
                            currentSkin.animate().cancel();
                            currentSkin.animateControls(0f);
                        }
                    }
                } else {
                    // The flag is set before removeUi so that the check below reads the new value.
                    controlsVisible = visibleValue;
                    removeUi();
                    if (controlsVisible) {
                        awaitVisibility();
                    }
                }
            }
        }
    }

    public static class UIAction {
        public final Type type;
        public final View view;

        public UIAction(Type type, View view) {
            this.type = type;
            this.view = view;
        }

        public enum Type {
            ADD, REMOVE
        }
    }

    /**
     * Ad progress state: last emitted pair, skin state and completion flag.
     */
    public static class ProgressInfo {
        public Pair progress;
        public AdvSkinState advSkinState;
        public boolean seeking;
    }
}
