/*
 * Builds the extra ad request data for the FREEWHEEL ad engine and hands any other engine to the
 * base class. The FREEWHEEL path zips seven lazy Maybe sources from the SDK context into one
 * result through PlayerTaskFunction and delivers it on the main thread. Those sources are combined
 * targeting, device identifiers, profile targeting, app info, consent, SDK info and app state.
 * Nothing runs until the returned Maybe is subscribed. getDefaultInfo feeds the base class's
 * GOOGLE_IMA path with an empty string.
 */
package it.mediaset.lab.player.kit;

import android.content.Context;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.maybe.MaybeMap;
import io.reactivex.internal.operators.maybe.MaybeObserveOn;
import io.reactivex.internal.operators.maybe.MaybeOnErrorReturn;
import io.reactivex.schedulers.Schedulers;

import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.RTILabSDK;

import java.util.HashMap;

class AdvAdditionalInfoProvider extends AdvAdditionalInfoProviderBase {
    public AdvAdditionalInfoProvider() {
    }

    @Override // it.mediaset.lab.player.kit.AdvAdditionalInfoProviderBase
    public final Maybe fetchAdditionalInfo(Context context, String assetId, String assetProfile, boolean debugEnabled, MediaInfo mediaInfo) {
        // Compared ignoring case. A null adEngine fails the match and falls through to the base
        // class.
        if ("FREEWHEEL".equalsIgnoreCase(mediaInfo.request.adEngine)) {
            Maybe targetingInfo = RTILabSDK.getInstance().rtiLabContext.getTargetingInfo(null).toMaybe();
            Maybe sessionEvent = RTILabSDK.getInstance().rtiLabContext.sessionEvents().firstElement();
            Maybe userEvent = RTILabSDK.getInstance().rtiLabContext.userEvents().firstElement();
            MultiCaseFunction adTargetingZipper = new MultiCaseFunction(this, 21);
            ObjectHelper.requireNonNull(sessionEvent, "source2 is null");
            ObjectHelper.requireNonNull(userEvent, "source3 is null");
            // zipArray emits only if all three sources emit. If any of them completes empty, for
            // example a session or user stream that ends with no item, the targeting part
            // completes empty. The error fallback below does not cover that case.
            Maybe adTargeting = Maybe.zipArray(Functions.toFunction((io.reactivex.functions.Function3) adTargetingZipper), targetingInfo, sessionEvent, userEvent);
            Scheduler adTargetingScheduler = AndroidSchedulers.mainThread();
            MaybeObserveOn adTargetingOnMain = new MaybeObserveOn<>(adTargeting, adTargetingScheduler);
            Function emptyAdTargeting = Functions.justFunction(new HashMap<>());
            // A targeting error becomes an empty map, so it does not fail the whole request.
            MaybeOnErrorReturn adTargetingOrEmpty = new MaybeOnErrorReturn<>(adTargetingOnMain, emptyAdTargeting);
            // The advertising id lookup runs on the io scheduler. A failure becomes
            // Optional.EMPTY, so the device id can still be paired with something.
            Maybe advertisingId = RTILabSDK.getAdvertisingId(context).subscribeOn(Schedulers.io()).toMaybe();
            Function emptyOptional = Functions.justFunction(Optional.EMPTY);
            Maybe identifiers = Maybe.zip(new MaybeOnErrorReturn<>(advertisingId, emptyOptional), RTILabSDK.getDeviceId(context).toMaybe(), new MultiCaseFunction(20));
            // getTargetingInfo is called a second time here; this result goes into the final zip
            // directly, apart from the combined targeting above.
            Maybe profileTargeting = RTILabSDK.getInstance().rtiLabContext.getTargetingInfo(null).toMaybe();
            Maybe appInfo = RTILabSDK.getInstance().rtiLabContext.getAppInfo().toMaybe();
            // Only the first consent value is used. A mapping error falls back to an empty map,
            // but a consent stream that ends with no value still leaves the final zip empty.
            Maybe consent = RTILabSDK.getInstance().rtiLabContext.consentInfo.firstElement();
            MultiCaseFunction consentMapper = new MultiCaseFunction(24);
            MaybeMap consentMap = new MaybeMap<>(consent, consentMapper);
            Function emptyConsent = Functions.justFunction(new HashMap<>());
            MaybeOnErrorReturn consentOrEmpty = new MaybeOnErrorReturn<>(consentMap, emptyConsent);
            Maybe sdkInfo = RTILabSDK.getInstance().rtiLabContext.sdkInfo.firstElement();
            Maybe appState = RTILabSDK.getInstance().rtiLabContext.appStateEvents.distinctUntilChanged().firstElement();
            MultiCaseFunction appStateMapper = new MultiCaseFunction(this, 25);
            MaybeMap appStateMap = new MaybeMap<>(appState, appStateMapper);
            // Receives the seven values in the order given to zipArray below, along with the
            // media, asset id, context and profile captured here.
            PlayerTaskFunction combiner = new PlayerTaskFunction(2, mediaInfo, assetId, context, assetProfile);
            ObjectHelper.requireNonNull(identifiers, "source2 is null");
            ObjectHelper.requireNonNull(sdkInfo, "source6 is null");
            Maybe additionalInfo = Maybe.zipArray(Functions.toFunction(combiner), adTargetingOrEmpty, identifiers, profileTargeting, appInfo, consentOrEmpty, sdkInfo, appStateMap);
            Scheduler resultScheduler = AndroidSchedulers.mainThread();
            MaybeObserveOn additionalInfoOnMain = new MaybeObserveOn<>(additionalInfo, resultScheduler);
            Function emptyResult = Functions.justFunction(new HashMap<>());
            // Any error in the combined chain yields an empty map instead of an error. An empty
            // source still completes the result with no value.
            return new MaybeOnErrorReturn<>(additionalInfoOnMain, emptyResult);
        }
        // The base class handles GOOGLE_IMA and returns an empty map for every other engine.
        return super.fetchAdditionalInfo(context, assetId, assetProfile, debugEnabled, mediaInfo);
    }

    @Override // it.mediaset.lab.player.kit.AdvAdditionalInfoProviderBase
    public final Maybe<String> getDefaultInfo() {
        return Maybe.just("");
    }
}
