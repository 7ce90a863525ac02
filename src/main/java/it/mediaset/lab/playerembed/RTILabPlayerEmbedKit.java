package it.mediaset.lab.playerembed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Completable;
import io.reactivex.subjects.CompletableSubject;

import it.mediaset.lab.sdk.AnalyticsBridge;
import it.mediaset.lab.sdk.InternalBridge;
import it.mediaset.lab.sdk.RTILabConfigResolver;
import it.mediaset.lab.sdk.RTILabContextUpdater;
import it.mediaset.lab.sdk.RTILabKit;
import it.mediaset.lab.sdk.RTILabSDK;
import it.mediaset.lab.sdk.model.AccountEvent;
import it.mediaset.lab.sdk.model.RTILabUser;

/**
 * Resolves the live-channel flag from configuration and reports ready once the first non-empty
 * value arrives.
 */
@SuppressWarnings("WeakerAccess")
class RTILabPlayerEmbedKit extends RTILabKit<RTILabConfigResolver> {

    public static final String CONFIG_SCOPE = "rti.lab.playerEmbed";
    public static final String CONFIG_LIVE_CHANNEL_ENABLED = "rti.lab.playerEmbed.liveChannelEnabled";

    static final String TAG = RTILabPlayerEmbedKit.class.getSimpleName();

    /**
     * Volatile because the config subscription may write these from another thread than the
     * readers.
     */
    private volatile boolean ready;
    private volatile boolean liveChannelEnabled;
    private AnalyticsBridge bridge;
    private PlayerEmbedLoginInfo loginInfo;
    /** The config the kit is set up with: the resolver of its settings. */
    private volatile RTILabConfigResolver configResolver;
    /** Completes when the first non-empty live-channel value arrives; setup waits for it. */
    private final CompletableSubject readySignal = CompletableSubject.create();

    protected RTILabPlayerEmbedKit(Context appContext,
                                   InternalBridge internalBridge,
                                   @Nullable AnalyticsBridge bridge) {
        super(appContext, internalBridge, bridge);
    }

    public static RTILabPlayerEmbedKit getInstance() {
        return RTILabSDK.getKit(RTILabPlayerEmbedKit.class);
    }

    public @Nullable AnalyticsBridge getBridge() {
        return bridge;
    }

    @Override
    public Completable initialize() {
        return Completable.complete();
    }

    /** The kit's settings come from the resolver it is set up with; it is ready at the first live-channel value. */
    @Override
    public Completable setup(@NonNull RTILabConfigResolver config) {
        configResolver = config;
        // Empty or null values are ignored, so the kit never turns ready until a non-empty value
        // is resolved.
        getConfigResolver()
                .get(CONFIG_LIVE_CHANNEL_ENABLED)
                .subscribe(v -> {
                    if(!TextUtils.isEmpty(v)) {
                        // Any text other than "true" (ignoring case) parses to false, so "yes" or
                        // "1" disables the live channel.
                        liveChannelEnabled = Boolean.parseBoolean(v);
                        Log.d(TAG, "LiveChannelEnabled:" + v);
                        // Every later non-empty value updates the flag, but readiness is signalled
                        // only once.
                        checkIsReady();
                    }
                }, error -> {
                    Log.e(TAG, "RTILabConfigResolver get(CONFIG_AD_SKIP_RESTART) failed", error);
                });

        // The bridge field stays null until setup runs, so getBridge returns null before
        // then.
        bridge = getAnalyticsBridge();
        return readySignal;
    }

    private RTILabConfigResolver getConfigResolver() {
        return configResolver;
    }

    /** Lets setup complete, so the SDK marks the kit ready. */
    private void notifyReady() {
        readySignal.onComplete();
    }

    private RTILabContextUpdater getRTILabContextUpdater() {
        return getInternalBridge().contextUpdater;
    }

    /**
     * Marks the kit as ready and notifies it, only the first time.
     */
    private void checkIsReady() {
        // The lock makes the test and set one step, so two values arriving together cannot both
        // call notifyReady.
        synchronized (this) {
            if(!ready) {
                ready = true;
                notifyReady();
            }
        }
    }

    protected boolean isLiveChannelEnabled() {
        return liveChannelEnabled;
    }


    /**
     * Passing null switches the dispatched user event to anonymous.
     */
    protected void updateLoginInfo(@Nullable PlayerEmbedLoginInfo loginInfo) {
        this.loginInfo = loginInfo;
        refreshLoginInfo();
    }

    /**
     * Dispatches a user event matching the current login info.
     */
    private void refreshLoginInfo() {
        AccountEvent event;

        if (loginInfo != null) {

            // Logged in: propagate the user's uid to the SDK.
            RTILabUser u = RTILabUser.builder()
                    .uid(loginInfo.uid())
                    .build();

            event = AccountEvent.newBuilder().setState(AccountEvent.State.LOGGED_IN).setProfile(u).build();

        } else {

            // No login info: the user is anonymous.
            event = AccountEvent.newBuilder().setState(AccountEvent.State.ANONYMOUS).build();
        }

        getRTILabContextUpdater().dispatchAccountEvent(event);

    }
}
