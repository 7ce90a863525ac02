/*
 * Embeddable player container: a black, full-size FrameLayout that creates its inner player view
 * asynchronously once the player kit and the embed kit are ready. It then forwards that player's
 * state, view mode, mute and unknown-action streams into its own subjects. Calls made before the
 * player exists are handled in three ways: play() waits on initializedSubject, playWhenReady and
 * fullscreen are stored and applied on creation, and the remaining controls are dropped. Errors
 * from every instance and from configure() share one static stream.
 */
package it.mediaset.lab.playerembed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.CompletableSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import it.mediaset.lab.player.kit.LivePlayRequest;
import it.mediaset.lab.player.kit.PlayRequest;
import it.mediaset.lab.player.kit.PlayerException;
import it.mediaset.lab.player.kit.PlayerStateEvent;
import it.mediaset.lab.player.kit.PlayerView;
import it.mediaset.lab.player.kit.RTILabPlayerKit;
import it.mediaset.lab.sdk.RTILabSDK;

public class PlayerEmbedView extends FrameLayout {

    /**
     * BehaviorSubjects, so a subscriber that arrives after the player was created still gets the
     * last state, mode or mute value; fullscreen and muted read false until the player reports.
     */
    final BehaviorSubject<PlayerStateEvent> stateSubject = BehaviorSubject.create();
    final BehaviorSubject<String> unknownActionsSubject = BehaviorSubject.create();
    final BehaviorSubject<Boolean> windowFocusChangesSubject = BehaviorSubject.create();
    final BehaviorSubject<Boolean> isFullscreenSubject = BehaviorSubject.createDefault(false);
    final BehaviorSubject<Boolean> isMutedSubject = BehaviorSubject.createDefault(false);
    /**
     * Completes once, after the player view is attached and every stream is bridged; play() waits
     * on it.
     */
    final CompletableSubject initializedSubject = CompletableSubject.create();

    private static final String TAG = "EmbedPlayerView";
    /**
     * Shared by every view and by configure(). As a PublishSubject it drops errors emitted while
     * nobody is subscribed, and each errors() subscriber sees the errors of all views.
     */
    static final Subject<Throwable> errorsSubject = PublishSubject.create();
    /**
     * Set only by configure() once the embed kit is ready; until then setLoginInfo() does nothing.
     */
    private static RTILabPlayerEmbedKit embedPlayerKit;
    private PlayerView playerView;
    private Context activityContext;
    /**
     * Boxed so that null means never set; non-null values are applied to the player when it is
     * created.
     */
    private Boolean playWhenReady;
    private Boolean fullScreen;

    public Observable<Throwable> errors() {
        return errorsSubject;
    }

    public Observable<String> unknownActions() {
        return unknownActionsSubject;
    }

    public Observable<PlayerStateEvent> playerState() {
        return stateSubject;
    }

    public Observable<Boolean> windowFocusChanges() {
        return windowFocusChangesSubject;
    }

    public Observable<Boolean> isFullscreen() {
        return isFullscreenSubject;
    }

    public void setFullscreen(boolean fullscreen) {
        fullScreen = fullscreen;
        if (playerView != null) {
            // 13 = fullscreen view mode, 11 = normal view mode
            playerView.setViewMode(fullscreen ? 13 : 11);
        }
    }

    /**
     * Must run before any PlayerEmbedView is built, since the view waits for the embed kit's
     * ready() when it is built.
     */
    public static void configure(@NonNull String appKey, @Nullable PlayerEmbedLoginInfo loginInfo, @NonNull Context context) {
        // The OVP, analytics and player kits are started by the app with their own configs; the
        // embed kit is set up with the config resolver. Start errors reach ready() below.
        RTILabSDK.init((Application) context.getApplicationContext())
                .startKit(RTILabPlayerEmbedKit.class, new PlayerEmbedConfigResolver(appKey, context))
                .onErrorComplete()
                .subscribe();

        RTILabPlayerEmbedKit.getInstance().ready()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    Log.d(TAG, "KitReady");
                    embedPlayerKit = RTILabPlayerEmbedKit.getInstance();
                    // Runs on the main thread only after ready() completes; an error from ready()
                    // goes to the shared errors stream instead.
                    embedPlayerKit.updateLoginInfo(loginInfo);
                }, errorsSubject::onNext);
    }

    /**
     * Needs an Activity because the player view is created with activityContext cast to Activity.
     */
    public PlayerEmbedView(@NonNull Activity context) {
        super(context);
        activityContext = context;
        init();
    }

    private void init() {
        this.setBackgroundColor(Color.BLACK);
        this.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        initializeInternalPlayer();
    }

    /**
     * Dropped until configure() has seen the kit ready; the login info passed to configure() is
     * still applied at that point.
     */
    public static void setLoginInfo(PlayerEmbedLoginInfo loginInfo) {
        if (embedPlayerKit != null) {
            embedPlayerKit.updateLoginInfo(loginInfo);
        }
    }

    public Completable play(@NonNull PlayRequest playRequest) {
        // Completable.defer delays reading playerView until initializedSubject completes, since
        // the field is null before then; each subscription issues its own play request.
        return initializedSubject.andThen(Completable.defer(() -> playerView.play(playRequest)));
    }

    public boolean isPlayWhenReady() {
        // Reads the player, not the stored flag, so it returns false before creation even after
        // setPlayWhenReady(true).
        return playerView != null && playerView.getPlayWhenReady();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (playerView != null) {
            playerView.setPlayWhenReady(playWhenReady);
        }
    }

    public Observable<Boolean> isMuted() {
        return isMutedSubject;
    }

    public int currentPosition() {
        return playerView != null ? playerView.getCurrentPlayerPosition() : 0;
    }

    public void resumeAds() {
        if (playerView != null) {
            playerView.resumeAd();
        }
    }

    public void pauseAds() {
        if (playerView != null) {
            playerView.pauseAd();
        }
    }

    public void seekTo(long positionMs) {
        if (playerView != null) {
            // The cast to int wraps any position above Integer.MAX_VALUE milliseconds, which is
            // about 24.8 days.
            playerView.playerControl.seekTo((int) positionMs);
        }
    }

    public void mute() {
        if (playerView != null) {
            // As with the other controls, a call made before the player exists is dropped rather
            // than replayed.
            playerView.mute();
        }
    }

    public void unmute() {
        if (playerView != null) {
            playerView.unmute();
        }
    }

    public void stop() {
        if (playerView != null) {
            playerView.stop();
        }
    }

    private void initializeInternalPlayer() {
        // Waits for the player kit and then the embed kit, and switches to the main thread before
        // creating the view, because adding it to this layout must happen on the UI thread.
        RTILabPlayerKit.getInstance().ready()
                .andThen(RTILabPlayerEmbedKit.getInstance().ready())
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(RTILabPlayerKit.getInstance().createPlayerView((Activity) activityContext))
                .subscribe(playerView -> {
                    this.addView(playerView);
                    this.playerView = playerView;

                    // Applies settings given before creation, using the same view modes as
                    // setFullscreen.
                    if (playWhenReady != null) {
                        playerView.setPlayWhenReady(playWhenReady);
                    }
                    if (fullScreen != null) {
                        playerView.setViewMode(fullScreen ? 13 : 11);
                    }
                    playerView.errors().ofType(PlayerException.class).subscribe(throwable -> {
                        // Only errors that stopped playback or carry an action are forwarded; all
                        // others are dropped.
                        if (throwable.isPlaybackStopped ||
                                throwable.action != null) {
                            errorsSubject.onNext(throwable);
                        }
                    }, throwable -> Log.e(TAG, "player errors subscription failed", throwable));

                    // Reads the embed kit, whose ready() the chain above has already waited for.
                    if (RTILabPlayerEmbedKit.getInstance().isLiveChannelEnabled()) {
                        // Each call sign picked in the side view starts a live play request
                        // through play(), and its errors pass the same filter as above.
                        playerView.addDefaultLiveChannelsSideView().subscribe(
                                callSign -> {
                                    play(new LivePlayRequest.Builder()
                                            .callSign(callSign)
                                            .build())
                                            .subscribe(
                                                    () -> Log.d(TAG, "Start program with guid: " + callSign),
                                                    throwable -> {
                                                        if (throwable instanceof PlayerException && (((PlayerException) throwable).isPlaybackStopped ||
                                                                ((PlayerException) throwable).action != null)) {
                                                            errorsSubject.onNext(throwable);
                                                        }
                                                    }
                                            );
                                },
                                throwable -> Log.d(TAG, "error on liveChannelSideView")
                        );
                    }

                    playerView.state().subscribe(stateSubject::onNext, throwable -> Log.e(TAG, "state subscription error", throwable));
                    playerView.unknownActions().subscribe(unknownActionsSubject::onNext, throwable -> Log.e(TAG, "unknownActions error"));
                    // Mode 13 maps to fullscreen true, and any other mode maps to false.
                    playerView.viewMode().subscribe(integer -> isFullscreenSubject.onNext(integer == 13), throwable -> Log.e(TAG, "viewMode error: ", throwable));
                    playerView.isMute().subscribe(isMutedSubject::onNext, throwable -> Log.e(TAG, "Error on mute"));
                    // Completed last, so play() callers run only after playerView is set and the
                    // stored settings are applied.
                    initializedSubject.onComplete();
                }, errorsSubject::onNext);
    }
}
