/*
 * Chooses extra ad request data by ad engine name, compared ignoring case. For GOOGLE_IMA it zips
 * five sources from the SDK and the subclass through PlaybackInfoHandler and delivers the result
 * on the main thread. Any other engine gets an empty map at once. Subclasses supply
 * getDefaultInfo, one of the five inputs, and may override fetchAdditionalInfo to handle more
 * engines before calling this one.
 */
package it.mediaset.lab.player.kit;

import android.content.Context;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.maybe.MaybeFilter;
import io.reactivex.internal.operators.maybe.MaybeMap;
import io.reactivex.internal.operators.maybe.MaybeObserveOn;
import io.reactivex.internal.operators.maybe.MaybeOnErrorComplete;
import io.reactivex.internal.operators.maybe.MaybeOnErrorReturn;
import io.reactivex.internal.operators.maybe.MaybeSwitchIfEmpty;

import it.mediaset.lab.login.kit.KitSwitchDispatcher;
import it.mediaset.lab.sdk.RTILabSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

abstract class AdvAdditionalInfoProviderBase {
    /**
     * Read-only: adding to or removing from this list throws UnsupportedOperationException.
     */
    public final List<String> reservedKeys = Collections.unmodifiableList(new ArrayList(Arrays.asList("ptime", "puid", "prmtvwid", "prmtvvid", "welredor")));

    public abstract Maybe<String> getDefaultInfo();

    public AdvAdditionalInfoProviderBase() {
    }

    /**
     * mediaInfo and mediaInfo.request must be non-null, because adEngine is read from them; a null
     * adEngine simply fails the match.
     */
    public Maybe fetchAdditionalInfo(Context context, String assetId, String assetProfile, boolean debugEnabled, MediaInfo mediaInfo) {
        if ("GOOGLE_IMA".equalsIgnoreCase(mediaInfo.request.adEngine)) {
            Maybe customTargeting = RTILabSDK.getInstance().rtiLabContext.getAnalyticsCustomTargeting().toMaybe();
            Function emptyTargeting = Functions.justFunction(new HashMap<>());
            // A custom targeting error becomes an empty map.
            MaybeOnErrorReturn targetingOrEmpty = new MaybeOnErrorReturn<>(customTargeting, emptyTargeting);
            Maybe consent = RTILabSDK.getInstance().rtiLabContext.consentInfo.firstElement();
            MultiCaseFunction consentMapper = new MultiCaseFunction(24);
            MaybeMap consentMap = new MaybeMap<>(consent, consentMapper);
            Function emptyConsent = Functions.justFunction(new HashMap<>());
            MaybeOnErrorReturn consentOrEmpty = new MaybeOnErrorReturn<>(consentMap, emptyConsent);
            // Comes from the subclass; a getDefaultInfo that completes empty would empty the whole
            // zip.
            Maybe defaultInfo = getDefaultInfo();
            Maybe userEvent = RTILabSDK.getInstance().rtiLabContext.userEvents().firstElement();
            // The user value comes in three steps: map the first user event, drop it if the filter
            // rejects it, then map whatever is left.
            KitSwitchDispatcher userEventMapper = new KitSwitchDispatcher(18);
            MaybeMap userEventMap = new MaybeMap<>(userEvent, userEventMapper);
            MultiCaseFunction userEventFilter = new MultiCaseFunction(22);
            MaybeFilter filteredUserEvent = new MaybeFilter<>(userEventMap, userEventFilter);
            MultiCaseFunction userValueMapper = new MultiCaseFunction(23);
            MaybeMap userValueMap = new MaybeMap<>(filteredUserEvent, userValueMapper);
            // Errors turn into completion, and an empty result becomes "". This input therefore
            // always yields a value and never empties or fails the zip.
            MaybeOnErrorComplete userValueOrComplete = new MaybeOnErrorComplete<>(userValueMap, Functions.alwaysTrue());
            Maybe emptyUserValue = Maybe.just("");
            MaybeSwitchIfEmpty userValue = new MaybeSwitchIfEmpty<>(userValueOrComplete, emptyUserValue);
            Maybe appInfo = RTILabSDK.getInstance().rtiLabContext.getAppInfo().toMaybe();
            // PlaybackInfoHandler gets the five values in this order: targeting, consent, default
            // info, user value, app info.
            Maybe additionalInfo = Maybe.zipArray(Functions.toFunction(new PlaybackInfoHandler(this, mediaInfo, debugEnabled, 0)), targetingOrEmpty, consentOrEmpty, defaultInfo, userValue, appInfo);
            Scheduler scheduler = AndroidSchedulers.mainThread();
            MaybeObserveOn additionalInfoOnMain = new MaybeObserveOn<>(additionalInfo, scheduler);
            Function emptyResult = Functions.justFunction(new HashMap<>());
            return new MaybeOnErrorReturn<>(additionalInfoOnMain, emptyResult);
        }
        // Any other engine gets an empty map right away, with no SDK calls.
        return Maybe.just(new HashMap());
    }
}
