/*
 * Serves as one callback class for many of PlayerController's reactive streams, acting as
 * Consumer, Function and BiFunction, with caseIndex choosing the branch in accept(). Most branches
 * change the controller's skins: which skin is attached, cast labels, progress, binge prompts,
 * mute, the overlay view and the pre-ad skip. The branches share state only through controller
 * fields such as currentSkin, bingeActive, bingeInfo, preAdSkipped, lastViewMode and
 * preAdSubscription, so one branch's writes steer the others; case 18 sets preAdSkipped, for
 * example, which keeps case 4 from choosing the pre-ad skin again. Every skin swap releases and
 * detaches the old skin before attaching the new one. The two-argument apply() drops the current
 * skin when the media changes, and the one-argument apply() wraps a start task in a Completable.
 */
package it.mediaset.lab.player.kit;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import io.reactivex.Maybe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.internal.operators.maybe.MaybeFilter;

import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

import it.mediaset.lab.core.player.internal.PlayerStateEvent;
import it.mediaset.lab.player.kit.internal.AdvSkinState;
import it.mediaset.lab.player.kit.internal.CastDeviceName;
import it.mediaset.lab.player.kit.internal.CastStateEvent;
import it.mediaset.lab.player.kit.internal.RatingHelper;
import it.mediaset.lab.player.kit.internal.skin.AdVisibilityConsumer;
import it.mediaset.lab.player.kit.internal.skin.BingeEvent;
import it.mediaset.lab.player.kit.internal.skin.LuminosaView;
import it.mediaset.lab.player.kit.internal.skin.PlayerSkinActionHandler;
import it.mediaset.lab.player.kit.internal.skin.PlayerSkinState;
import it.mediaset.lab.player.kit.internal.skin.RTILabAdSkinView;
import it.mediaset.lab.player.kit.internal.skin.RTILabBaseVodSkinView;
import it.mediaset.lab.player.kit.internal.skin.RTILabFloatingSkinView;
import it.mediaset.lab.player.kit.internal.skin.RTILabPlayerSkinView;
import it.mediaset.lab.player.kit.internal.skin.RTILabPreAdSkinView;
import it.mediaset.lab.player.kit.internal.skin.SeekEvent;
import it.mediaset.lab.player.kit.internal.skin.SkinEventMapper;
import it.mediaset.lab.player.kit.internal.skin.model.BingeInfo;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.internal.MediaContext;
import it.mediaset.lab.sdk.internal.Util;

import java.util.List;
import java.util.Objects;

public final class PlayerControllerHandler implements Consumer, Function, BiFunction {
    /**
     * Indexes without a case of their own run the default branch, which casts the value to
     * Boolean.
     */
    public final int caseIndex;

    public PlayerControllerHandler(PlayerController playerController, int caseIndex) {
        this.caseIndex = caseIndex;
        this.controller = playerController;
    }

    public final PlayerController controller;

    @Override
    public final void accept(Object obj) {
        PlayerController controller = this.controller;
        switch (caseIndex) {
            case 0: {
                Pair pair = (Pair) obj;
                SeekEvent seekEvent = (SeekEvent) pair.first;
                long currentPosition = (Long) pair.second;
                // The seek target is the absolute position when one is given, otherwise the
                // current position plus amount seconds; with current 60000 and amount 10 the
                // target is 70000, so a forward seek clears the binge state, while amount -10
                // gives 50000 and takes the else path.
                if (currentPosition < (seekEvent.position() != null ? seekEvent.position().longValue() : Util.safeInt(seekEvent.amount()) * 1000L + currentPosition)) {
                    controller.clearBinge();
                } else {
                    // The first state emitted by the VOD skin's state subject, if it passes the
                    // AnalyticsCallbacks(10) filter, goes to case 14, which resets bingeActive; if
                    // no state arrives, nothing happens.
                    Maybe maybe = controller.vodSkin.getStateSubject().firstElement();
                    AnalyticsCallbacks predicate = new AnalyticsCallbacks(10);
                    new MaybeFilter<>(maybe, predicate)
                            .subscribe(new PlayerControllerHandler(controller, 14), new AnalyticsCallbacks(14), Functions.EMPTY_ACTION);
                }
                return;
            }
            case 1: {
                Pair pair2 = (Pair) obj;
                CastStateEvent castStateEvent = (CastStateEvent) pair2.first;
                boolean booleanValue = (Boolean) pair2.second;
                if (controller.currentSkin != null) {
                    // Cast state 1 counts as casting here and in case 4; while casting the volume
                    // control is hidden.
                    boolean casting = castStateEvent.state().intValue() == 1;
                    controller.currentSkin.setCastActive(casting);
                    controller.currentSkin.setVolumeVisible(!casting);
                    // While casting, the fullscreen button stays visible only if the pair's
                    // Boolean is true.
                    controller.currentSkin.setFullscreenVisible(!casting || booleanValue);
                    if (casting) {
                        RTILabPlayerSkinView currentSkin = controller.currentSkin;
                        currentSkin.showControls();
                        // Setting inactivityPending and cancelling auto-hide keeps the controls on
                        // screen for the whole cast session, the same pattern case 4 uses.
                        currentSkin.inactivityPending = true;
                        currentSkin.cancelAutoHide();
                        // Any binge prompt is dismissed with the cast reason, and the controller's
                        // binge state is cleared so progress updates do not reopen it at once.
                        controller.vodSkin.dismissBinge(BingeEvent.REMOVED_BY_CAST);
                        controller.clearBinge();
                        CastDeviceName device = castStateEvent.device();
                        if (device != null) {
                            String friendlyName = device.friendlyName();
                            if (!TextUtils.isEmpty(friendlyName)) {
                                RTILabPlayerSkinView skinView = controller.currentSkin;
                                String deviceId = device.deviceId();
                                TextView textView = (TextView) skinView.findViewWithTag("castLabel");
                                if (textView != null && !TextUtils.isEmpty(friendlyName)) {
                                    if (textView.getVisibility() != View.VISIBLE) {
                                        // The cast label is made visible only when it is not
                                        // already visible.
                                        skinView.setViewVisibleByTag("castLabel", true);
                                    }
                                    Context context = textView.getContext();
                                    if (context != null) {
                                        // A deviceId holding the "#deviceName#" placeholder is
                                        // used as a template, so "On #deviceName#" with friendly
                                        // name "Living Room" becomes "On Living Room"; otherwise
                                        // the localized string is formatted with the friendly
                                        // name.
                                        textView.setText(!TextUtils.isEmpty(deviceId) && deviceId.contains("#deviceName#")
                                                ? deviceId.replace("#deviceName#", friendlyName)
                                                : Util.format(context.getString(it.obvara.tgcom.R.string.key_reproducing_on_cast_device),
                                                friendlyName));
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 3: {
                String value = (String) obj;
                LuminosaView overlayView = controller.luminosaView;
                // With no overlay attached this does nothing; otherwise the overlay's removal is
                // queued, and the reference is cleared so case 17 can store a new one.
                if (overlayView != null) {
                    controller.uiActions.onNext(new PlayerController.UIAction(PlayerController.UIAction.Type.REMOVE, overlayView));
                    controller.luminosaView = null;
                }
                return;
            }
            case 4: {
                PlayerSkinState skinState = (PlayerSkinState) obj;
                RTILabPlayerSkinView castSkinView = controller.floatingSkin;
                RTILabPlayerSkinView replaySkinView = controller.livePreviewSkin;
                RTILabPlayerSkinView adSkinView = controller.adSkin;
                RTILabPlayerSkinView fullscreenSkinView = controller.floatingAdSkin;
                RTILabPreAdSkinView preAdSkinView = controller.preAdSkin;
                MediaInfo mediaInfo = skinState.mediaInfo();
                // progress holds the view mode; the branches below test 11, 12, 13, 14, 15 and 20,
                // and any other mode selects no skin.
                int progress = skinState.viewModeInternal();
                AdvSkinState advSkinState = skinState.advSkinState();
                // The pre-ad skin qualifies only when not casting, ad state is 1, pre-ad info
                // exists and the user has not skipped it (case 18 sets preAdSkipped).
                boolean hasPreAdInfo = (skinState.castEvent() == null || skinState.castEvent().state().intValue() != 1) && advSkinState.getState() == 1
                        && advSkinState.getPreAdInfo() != null && !controller.preAdSkipped;
                RTILabPlayerSkinView view;
                // Skins are picked in priority order: a non-interactive ad in state 2, then the
                // pre-ad, then mode 20, then modes 11 to 13.
                if (advSkinState.getState() == 2 && !PlayerController.isInteractive(advSkinState)) {
                    // Mode 15 uses the floating ad skin when one exists; otherwise the ad skin is
                    // used and made fullscreen only for mode 14.
                    if (15 == progress && fullscreenSkinView != null) {
                        view = fullscreenSkinView;
                    } else {
                        adSkinView.setFullscreen(14 == progress);
                        view = adSkinView;
                    }
                } else if (hasPreAdInfo) {
                    AdvSkinState.PreAdInfo preAdInfo = advSkinState.getPreAdInfo();
                    Objects.requireNonNull(preAdInfo);
                    // The pre-ad skin is chosen only with at least 1000 ms left before the ad;
                    // with 800 ms left view becomes null and this update changes no skin.
                    if (Util.safeLong(preAdInfo.getTimeLeftToAdv()) >= 1000L) {
                        preAdSkinView.setFullscreen(13 == progress);
                        view = preAdSkinView;
                    } else {
                        view = null;
                    }
                } else if (progress == 20) {
                    view = replaySkinView;
                } else {
                    switch (progress) {
                        case 11:
                            view = controller.skinFor(mediaInfo);
                            view.setFullscreen(false);
                            break;
                        case 12:
                            // Mode 12 falls back to the media's regular skin when there is no
                            // floating skin, and then leaves its fullscreen flag as it was.
                            if (castSkinView != null) {
                                view = castSkinView;
                                break;
                            }
                            view = controller.skinFor(mediaInfo);
                            break;
                        case 13:
                            view = controller.skinFor(mediaInfo);
                            view.setFullscreen(true);
                            break;
                        default:
                            view = null;
                            break;
                    }
                }
                // A null view skips everything below, so the current skin, its controls and its
                // labels keep their previous state.
                if (view != null) {
                    RTILabPlayerSkinView previousView = controller.currentSkin;
                    // The skin is swapped only when the chosen view differs, so repeated state
                    // updates do not release and reattach the same skin.
                    if (previousView != view) {
                        if (previousView != null) {
                            previousView.release();
                            controller.detachView();
                        }
                        controller.currentSkin = view;
                        view.restartTicker();
                        // The new skin is attached invisible; the visibility rules below reveal
                        // it, otherwise it stays hidden until a later update shows it.
                        controller.currentSkin.setVisibility(View.INVISIBLE);
                        controller.attachView();
                        if (controller.currentSkin == preAdSkinView) {
                            AdvSkinState.PreAdInfo preAdInfo2 = advSkinState.getPreAdInfo();
                            if (preAdInfo2 != null) {
                                long timeLeft = Util.safeLong(preAdInfo2.getTimeLeftToAdv());
                                long countdown = Util.safeLong(preAdInfo2.getAdvCountdown());
                                controller.currentSkin.setLoading(false);
                                controller.preAdSkipped = false;
                                // The countdown starts only when the pre-ad skin is first
                                // attached, from the countdown and time-left values, and
                                // preAdSkipped is reset for this pre-ad.
                                preAdSkinView.startCountdown(countdown, timeLeft);
                                Disposable subscription = controller.preAdSubscription;
                                // The click subscription is created only when none is live, so
                                // repeated attaches do not stack handlers; a click runs case 18.
                                if (subscription == null || subscription.isDisposed()) {
                                    controller.preAdSubscription = preAdSkinView.clickSubject.subscribe(new PlayerControllerHandler(controller, 18), new AnalyticsCallbacks(14));
                                }
                            }
                        }
                    }
                    // Controls stay shown while casting, on any special skin (floating, floating
                    // ad, ad, replay, pre-ad) or when the player state is 4; otherwise auto-hide
                    // is scheduled.
                    boolean keepControlsVisible = (skinState.castEvent() != null && skinState.castEvent().state().intValue() == 1)
                            || view == castSkinView || view == fullscreenSkinView || view == adSkinView
                            || view == replaySkinView || view == preAdSkinView || skinState.playerStateEvent().getState() == 4;
                    RTILabPlayerSkinView currentSkin = controller.currentSkin;
                    if (currentSkin != null) {
                        if (keepControlsVisible) {
                            if (currentSkin.getVisibility() != View.VISIBLE) {
                                controller.currentSkin.setVisibility(View.VISIBLE);
                            }
                            RTILabPlayerSkinView shownView = controller.currentSkin;
                            shownView.showControls();
                            shownView.inactivityPending = true;
                            shownView.cancelAutoHide();
                        } else {
                            currentSkin.inactivityPending = false;
                            currentSkin.scheduleAutoHide();
                        }
                        controller.currentSkin.setFloating(progress == 12);
                        // In asset state 6 a change of view mode also reveals a still-invisible
                        // skin; lastViewMode is stored afterwards so the next update compares
                        // against this one.
                        if (skinState.assetState() == 6 && controller.lastViewMode != progress && controller.currentSkin.getVisibility() != View.VISIBLE) {
                            controller.currentSkin.setVisibility(View.VISIBLE);
                        }
                        controller.lastViewMode = progress;
                    }
                    MediaInfo info = skinState.mediaInfo();
                    boolean hasCastInfo = skinState.castEvent() != null && skinState.castEvent().state().intValue() == 1;
                    int state = skinState.castPlayerState();
                    PlayerStateEvent playerStateEvent = skinState.playerStateEvent();
                    // These defaults apply when there is no media info: empty title, brand and
                    // rating, all flags false and no tracks.
                    String title = "";
                    String brandTitle = "";
                    String rating = "";
                    boolean hasPrevious = false;
                    boolean hasNext = false;
                    boolean inWatchlist = false;
                    int audioTrackCount = 0;
                    int subtitleTrackCount = 0;
                    boolean signLanguageVisible = false;
                    boolean signLanguageDefault = false;
                    boolean restartEnabled = false;
                    boolean watchListEnabled = false;
                    if (info != null) {
                        SignLanguageInfo signLanguage = info.signLanguage;
                        PlayRequest request = info.request;
                        // info.request is dereferenced without a check, so it must be non-null
                        // whenever info is.
                        MediaContext mediaContext = request.mediaContext;
                        String accountId;
                        String platform;
                        String channel;
                        if (mediaContext != null) {
                            accountId = mediaContext.accountId;
                            platform = mediaContext.platform;
                            channel = mediaContext.channel;
                            rating = mediaContext.genre;
                        } else {
                            accountId = "";
                            platform = "";
                            channel = "";
                        }
                        // The brand title is "FILM" for the MOVIE platform (any case); otherwise
                        // it is the upper-cased channel, so "news" becomes "NEWS", and it is empty
                        // when the channel is empty.
                        if ("MOVIE".equalsIgnoreCase(platform)) {
                            brandTitle = "FILM";
                        } else if (!TextUtils.isEmpty(channel)) {
                            brandTitle = channel.toUpperCase();
                        }
                        hasPrevious = info.fallbackRequest != null;
                        hasNext = info.previousRequest != null;
                        inWatchlist = info.isLive;
                        String[] audioTracks = info.audioTracks;
                        audioTrackCount = audioTracks != null ? audioTracks.length : 0;
                        String[] subtitleTracks = info.subtitleTracks;
                        subtitleTrackCount = subtitleTracks != null ? subtitleTracks.length : 0;
                        signLanguageVisible = signLanguage != null && signLanguage.isActive();
                        signLanguageDefault = signLanguage != null && signLanguage.isDefault();
                        watchListEnabled = info.isRestartable;
                        // The live skin's restart control is turned off while casting, whatever
                        // info.isOffline says.
                        restartEnabled = info.isOffline && !hasCastInfo;
                        if (request instanceof RestartPlayRequest) {
                            // Restart requests hide the cast element; it is not shown again here
                            // for other requests.
                            controller.currentSkin.setCastElementVisible(false);
                        }
                        title = accountId;
                    }
                    controller.currentSkin.setTitle(title);
                    controller.currentSkin.setBrandTitle(brandTitle);
                    View skinView = controller.currentSkin;
                    RatingHelper ratingHelper = controller.ratingHelper;
                    View parentalView = skinView.findViewWithTag("parental");
                    if (parentalView instanceof AppCompatImageButton) {
                        // The parental icon comes from ratingHelper; a missing drawable resource
                        // leaves the current image in place, while an empty rating or a missing
                        // helper clears it.
                        if (!TextUtils.isEmpty(rating) && ratingHelper != null) {
                            int iconRes = ratingHelper.iconFor(rating);
                            Drawable drawable = null;
                            try {
                                Resources resources = skinView.getContext().getResources();
                                drawable = resources.getDrawable(iconRes, null);
                            } catch (Resources.NotFoundException notFoundException) {
                            }
                            if (drawable != null) {
                                ((AppCompatImageButton) parentalView).setImageDrawable(drawable);
                            }
                        } else {
                            ((AppCompatImageButton) parentalView).setImageDrawable(null);
                        }
                    }
                    View buttonsView = controller.currentSkin;
                    View previousButton = buttonsView.findViewWithTag("previous");
                    // Disabled previous and next buttons are drawn at 30% opacity and enabled ones
                    // at full opacity.
                    float disabledAlpha = 0.3F;
                    if (previousButton != null) {
                        previousButton.setEnabled(hasPrevious);
                        previousButton.setAlpha(hasPrevious ? 1.0F : disabledAlpha);
                    }
                    View nextButton = buttonsView.findViewWithTag("next");
                    if (nextButton != null) {
                        nextButton.setEnabled(hasNext);
                        nextButton.setAlpha(hasNext ? 1.0F : disabledAlpha);
                    }
                    controller.currentSkin.setIsInWatchlist(inWatchlist);
                    RTILabPlayerSkinView watchListView = controller.currentSkin;
                    if (watchListView != null) {
                        watchListView.setWatchListEnabled(watchListEnabled);
                    }
                    controller.liveSkin.setRestartEnabled(restartEnabled);
                    // playerBehavior must be non-null; a playlist hides the collapse control.
                    if (controller.playerBehavior.equalsIgnoreCase("playlist")) {
                        controller.currentSkin.setCollapseVisible(false);
                    }
                    // Language settings show with more than one audio track or any subtitle track:
                    // one audio track and no subtitles hide them, two audio tracks show them.
                    controller.currentSkin.setLanguageSettingsVisible(audioTrackCount > 1 || subtitleTrackCount > 0);
                    controller.currentSkin.setSignLanguageVisible(signLanguageVisible);
                    if (signLanguageVisible) {
                        controller.currentSkin.onPlayingChanged(signLanguageDefault);
                    }
                    int eventStateCode = playerStateEvent.getState();
                    // Player state 1 hides the time and ends an active binge prompt, states 1 and
                    // 2 show loading unless casting with a cast player state other than 4, state 3
                    // clears loading, and state 4 shows replay.
                    switch (eventStateCode) {
                        case 1:
                            controller.currentSkin.setTimeVisible(false);
                            if (controller.bingeActive) {
                                controller.vodSkin.dismissBinge(BingeEvent.REMOVED_BY_IDLE);
                                controller.bingeActive = false;
                            }
                            controller.currentSkin.setLoading(!hasCastInfo || state == 4);
                            break;
                        case 2:
                            controller.currentSkin.setLoading(!hasCastInfo || state == 4);
                            break;
                        case 3:
                            controller.currentSkin.setLoading(false);
                            break;
                        case 4:
                            RTILabPlayerSkinView endedView = controller.currentSkin;
                            endedView.playing = false;
                            endedView.loading = false;
                            endedView.setViewVisibleByTag("loader", false);
                            endedView.showReplay();
                            endedView.cancelAutoHide();
                            break;
                    }
                    // Paused comes from cast player state 3 while casting and from the local
                    // player otherwise; the ended state skips this because the replay view was
                    // already set.
                    if (eventStateCode != 4) {
                        boolean paused = hasCastInfo ? state == 3 : !playerStateEvent.isPlaying();
                        controller.currentSkin.setPaused(paused);
                    }
                }
                return;
            }
            case 5: {
                // The ad instance info must be present, since requireNonNull throws
                // NullPointerException on null.
                AdvSkinState.AdInstanceInfo adInstanceInfo = ((AdvSkinState) obj).getAdInstanceInfo();
                Objects.requireNonNull(adInstanceInfo);
                RTILabAdSkinView adSkinView = controller.adSkin;
                Integer adDuration = adInstanceInfo.getDuration();
                CallbackCompletableObserver observer = adSkinView.stateDisposable;
                // Any earlier layout-state subscription is disposed first, so only one stream
                // updates the ad skin at a time.
                if (observer != null) {
                    DisposableHelper.dispose(observer);
                    adSkinView.stateDisposable = null;
                }
                // The skin's layout sizes decide its reduced state; the ad countdown starts on
                // subscription.
                adSkinView.stateDisposable = (CallbackCompletableObserver) adSkinView.loadingSubject.distinctUntilChanged()
                        .map(new PlayerSkinActionHandler(adSkinView, 3))
                        .distinctUntilChanged()
                        .doOnSubscribe(new AdVisibilityConsumer(adSkinView, adDuration))
                        .doOnNext(new PlayerSkinActionHandler(adSkinView, 16))
                        .ignoreElements()
                        .subscribe(Functions.EMPTY_ACTION,
                        it.mediaset.lab.sdk.internal.Functions.ERROR_CONSUMER);
                return;
            }
            case 6:
                // An empty Optional leaves no binge info and a zero duration; bingeActive is reset
                // so a new prompt can start for the new info.
                controller.bingeInfo = (BingeInfo) ((Optional) obj).orElse(null);
                controller.bingeDuration = controller.bingeInfo != null ? controller.bingeInfo.getBingeDuration() : 0L;
                controller.bingeActive = false;
                return;
            case 7: {
                // true detaches the current skin and false attaches it; nothing happens when no
                // skin is current.
                boolean detached = (Boolean) obj;
                if (controller.currentSkin != null) {
                    if (detached) {
                        controller.detachView();
                    } else {
                        controller.attachView();
                    }
                }
                return;
            }
            case 8: {
                String tooltipText = (String) obj;
                controller.restartSkin.showTooltip(tooltipText);
                return;
            }
            case 9: {
                boolean connected = (Boolean) obj;
                controller.downloadSkin.setConnected(connected);
                return;
            }
            case 10: {
                PlayerController.ProgressInfo progressInfo = (PlayerController.ProgressInfo) obj;
                RTILabBaseVodSkinView vodSkinView = controller.vodSkin;
                // The progress pair holds position first and duration second, in milliseconds;
                // remaining is their difference, and nothing binge-related runs once it reaches 0.
                long vodDuration = (Long) progressInfo.progress.second;
                Pair positions = progressInfo.progress;
                long remaining = vodDuration - (Long) positions.first;
                boolean floating = false;
                // With no floating skins created, floating is inferred from lastViewMode 12 or 15;
                // otherwise it is whether the current skin is the floating skin.
                if (remaining > 0L) {
                    if (controller.floatingSkin == null && controller.floatingAdSkin == null) {
                        int lastViewMode = controller.lastViewMode;
                        if (lastViewMode == 12 || lastViewMode == 15) {
                            floating = true;
                        }
                    } else {
                        floating = controller.currentSkin instanceof RTILabFloatingSkinView;
                    }
                    if (!floating && !controller.bingeActive) {
                        BingeInfo bingeInfo = controller.bingeInfo;
                        // A prompt opens when binge info exists, the duration exceeds
                        // |bingeTimeAt|, the remaining time is below it, ad state is 3 and no seek
                        // is running; with bingeTimeAt -30000 the window opens at 29999 ms left.
                        if (bingeInfo != null && vodDuration > Math.abs(bingeInfo.getBingeTimeAt())
                                && remaining < Math.abs(controller.bingeInfo.getBingeTimeAt())
                                && progressInfo.advSkinState.getState() == 3 && !progressInfo.seeking) {
                            // With under 5000 ms left the prompt is dismissed instead of started.
                            if (remaining >= 5000L) {
                                // The shared binge info is changed so the prompt never outlasts
                                // the video: a 25000 ms duration with 20000 ms left is cut to
                                // 20000.
                                if (controller.bingeInfo.getBingeDuration() > remaining) {
                                    controller.bingeInfo.setBingeDuration(remaining);
                                }
                                controller.bingeActive = true;
                                vodSkinView.startBinge(controller.bingeInfo);
                            } else {
                                vodSkinView.dismissBinge(BingeEvent.CLOSED_BY_USER);
                            }
                        }
                    }
                }
                // Position, duration and time visibility are updated on every progress event,
                // whatever the binge logic decided.
                RTILabPlayerSkinView currentView = controller.currentSkin;
                if (currentView != null) {
                    currentView.setPosition((Long) positions.first);
                    controller.currentSkin.setDuration(vodDuration);
                    controller.currentSkin.setTimeVisible(true);
                }
                return;
            }
            case 11: {
                // The mute flag is pushed to seven skins, so each of them must be non-null.
                boolean muted = (Boolean) obj;
                controller.vodSkin.setMuted(muted);
                controller.liveSkin.setMuted(muted);
                controller.restartSkin.setMuted(muted);
                controller.livePreviewSkin.setMuted(muted);
                controller.adSkin.setMuted(muted);
                controller.preAdSkin.setMuted(muted);
                controller.downloadSkin.setMuted(muted);
                return;
            }
            case 12: {
                boolean hidden = (Boolean) obj;
                View overlayView = controller.luminosaView;
                if (overlayView != null) {
                    // The overlay fades over 500 ms, to full opacity when shown and to zero when
                    // hidden.
                    overlayView.animate().setDuration(500L).alpha(!hidden ? 1.0F : 0.0F).start();
                }
                // Showing the overlay again clears preAdSkipped, so a later pre-ad can be chosen
                // by case 4.
                if (!hidden && controller.preAdSkipped) {
                    controller.preAdSkipped = false;
                }
                return;
            }
            case 13:
                controller.clearBinge();
                return;
            case 14: {
                Optional optional = (Optional) obj;
                // Reached from case 0 through the filtered skin state; it only resets bingeActive.
                controller.bingeActive = false;
                return;
            }
            case 16:
                controller.clearBinge();
                controller.vodSkin.setBingeVisible(false);
                return;
            case 17: {
                // The overlay is stored before its add action is queued, so cases 3 and 12 can
                // find it.
                LuminosaView overlayView = controller.luminosaView = (LuminosaView) obj;
                controller.uiActions.onNext(new PlayerController.UIAction(PlayerController.UIAction.Type.ADD, overlayView));
                return;
            }
            case 18: {
                RTILabPlayerSkinView currentSkin = controller.currentSkin;
                RTILabPreAdSkinView preAdSkin = controller.preAdSkin;
                // This acts only if the pre-ad skin is still current, since the click can arrive
                // after case 4 has swapped it out.
                if (currentSkin == preAdSkin) {
                    preAdSkin.release();
                    controller.detachView();
                    // Marking the pre-ad as skipped keeps case 4 from choosing it again until case
                    // 4 or case 12 resets the flag.
                    controller.preAdSkipped = true;
                    Disposable subscription = controller.preAdSubscription;
                    if (subscription != null && !subscription.isDisposed()) {
                        controller.preAdSubscription.dispose();
                        controller.preAdSubscription = null;
                    }
                    RTILabBaseVodSkinView vodSkinView = controller.vodSkin;
                    // The VOD skin replaces the pre-ad skin and is shown at once instead of
                    // waiting for the next state update.
                    controller.currentSkin = vodSkinView;
                    vodSkinView.restartTicker();
                    controller.attachView();
                    controller.currentSkin.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 19:
                controller.clearBinge();
                return;
            case 20:
                // Only the prompt is dismissed here; the controller's binge fields are left as
                // they are.
                controller.vodSkin.dismissBinge(BingeEvent.REMOVED_BY_PLAY);
                return;
            case 21:
                controller.clearBinge();
                return;
            case 22: {
                List list = (List) obj;
                // The list is handed to the live skin as its default content items.
                controller.liveSkin.setDefaultLiveContentItem(list);
                return;
            }
            default: {
                // The flag sets cast element visibility on both the VOD and live skins.
                boolean visible = (Boolean) obj;
                controller.vodSkin.setCastElementVisible(visible);
                controller.liveSkin.setCastElementVisible(visible);
                return;
            }
        }
    }

    /**
     * Compares the previous and next media by signLanguageUrl, ignoring case, and returns the next
     * one, so a chain keeps the newest MediaInfo. Position and duration are zeroed before release,
     * and currentSkin is set to null so case 4 attaches a skin again for the new media.
     */
    @Override
    public final Object apply(Object obj, Object obj2) {
        MediaInfo mediaInfo = (MediaInfo) obj;
        MediaInfo nextMediaInfo = (MediaInfo) obj2;
        PlayerController controller = this.controller;
        // A different media uuid (MediaInfo keeps it in signLanguageUrl) means a new media, so the
        // current view is cleared and detached and the next state update builds it again.
        if (!mediaInfo.signLanguageUrl.equalsIgnoreCase(nextMediaInfo.signLanguageUrl)) {
            RTILabPlayerSkinView currentView = controller.currentSkin;
            if (currentView != null) {
                currentView.setPosition(0L);
                controller.currentSkin.setDuration(0L);
                controller.currentSkin.release();
                controller.detachView();
                controller.currentSkin = null;
            }
        }
        return nextMediaInfo;
    }

    /**
     * Each call wraps a new PlayerControllerStartTask in a Completable that runs it when
     * subscribed.
     */
    @Override
    public final Object apply(Object obj) {
        Boolean value = (Boolean) obj;
        PlayerControllerStartTask task = new PlayerControllerStartTask(this.controller);
        return new CompletableFromRunnable(task);
    }
}
