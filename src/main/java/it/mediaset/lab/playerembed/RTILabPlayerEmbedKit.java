package it.mediaset.lab.playerembed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.AnalyticsBridge;
import it.mediaset.lab.sdk.RTILabConfigResolver;
import it.mediaset.lab.sdk.RTILabContextUpdater;
import it.mediaset.lab.sdk.RTILabKit;
import it.mediaset.lab.sdk.RTILabSDK;
import it.mediaset.lab.sdk.RTILabUser;
import it.mediaset.lab.sdk.UserEvent;

/**
 * Resolves the live-channel flag from configuration and reports ready once the first non-empty
 * value arrives.
 */
@SuppressWarnings("WeakerAccess")
class RTILabPlayerEmbedKit extends RTILabKit {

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

    protected RTILabPlayerEmbedKit(Context appContext,
                                   RTILabConfigResolver rtiLabConfigResolver,
                                   RTILabContextUpdater rtiLabContextUpdater,
                                   @Nullable AnalyticsBridge bridge) {
        super(appContext, rtiLabConfigResolver, rtiLabContextUpdater, bridge);
    }

    public static RTILabPlayerEmbedKit getInstance() {
        return RTILabSDK.getKit(RTILabPlayerEmbedKit.class);
    }

    public @Nullable AnalyticsBridge getBridge() {
        return bridge;
    }

    @Override
    protected void initialize() {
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

        // The bridge field stays null until initialize runs, so getBridge returns null before
        // then.
        bridge = getAnalyticsBridge();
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
        UserEvent event;

        if (loginInfo != null) {

            // Logged in: propagate the user's uid to the SDK.
            RTILabUser u = RTILabUser.builder()
                    .uid(loginInfo.uid())
                    .build();

            event = UserEvent.create(UserEvent.State.LOGGED_IN, u, null);

        } else {

            // No login info: the user is anonymous.
            event = UserEvent.create(UserEvent.State.ANONYMOUS);
        }

        getRTILabContextUpdater().dispatchUserEvent(event);

    }
}
