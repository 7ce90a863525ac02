/*
 * Extends the base factory with a FreeWheel provider. "FREEWHEEL", in any letter case, gets a
 * cached Single built from AdSetupCallable kind 1; any other name goes to the base, which serves
 * Google IMA or an error.
 */
package it.mediaset.lab.player.kit;

import android.content.Context;
import android.widget.FrameLayout;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.operators.maybe.MaybeDefer;
import io.reactivex.internal.operators.single.SingleCache;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.player.kit.config.AdConfig;

import java.util.Locale;

import okhttp3.OkHttpClient;

class AdProviderFactory extends AdProviderFactoryBase {

    /**
     * Null until FreeWheel is first requested, then returned for every later FreeWheel request.
     */
    public SingleCache freewheelCache;


    public AdProviderFactory(Context context, FrameLayout adContainer,  DynamicCuePointsProvider cuePointsProvider,
                      AdConfig adConfig,
                      BehaviorSubject adStateSubject,
                      Observable playerEvents,
                      Observable playRequests,
                      Observable playerStates,
                      Observable contentProgress,
                      Observable adEvents,
                      Observable videoSizes,
                      Observable lifecycleEvents,
                      Observable fullscreenChanges,
                      Observable volumeChanges,
                      MaybeDefer consentMaybe, OkHttpClient httpClient,
                      boolean adTaglessDisabled, long timeoutMs, int retryCount, Locale locale) {
        // Every argument is passed to the base unchanged.
        super(context, adContainer, cuePointsProvider, adConfig, adStateSubject, playerEvents, playRequests,
                playerStates,
                contentProgress,
                adEvents,
                videoSizes,
                lifecycleEvents,
                fullscreenChanges,
                volumeChanges,
                consentMaybe, httpClient, adTaglessDisabled, timeoutMs, retryCount, locale);
    }

    @Override
    public final Single getProvider(String opt) {

        if ("FREEWHEEL".equalsIgnoreCase(opt)) {

            // SingleCache makes the setup lazy and one-shot. The callable runs on the first
            // subscription only, and its result, success or error, is replayed to later
            // subscribers, so a failed setup stays failed for this factory.
            if (freewheelCache == null) {
                AdSetupCallable setup = new AdSetupCallable(this, 1);
                SingleFromCallable single = new SingleFromCallable<>(setup);
                freewheelCache = new SingleCache<>(single);
            }

            return freewheelCache;
        } else {
            return super.getProvider(opt);
        }
    }
}
