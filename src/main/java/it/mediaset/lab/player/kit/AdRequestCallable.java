/*
 * Packages two deferred ad requests behind a Callable, with the constructor used setting caseIndex
 * and so choosing the branch call() runs. The AdProvider constructor (case 0) resets the
 * provider's per-request timing state from the media type and play request. It then returns the
 * provider's requestAds Single, wrapped so that an OnSuccessAction holding the provider and the
 * stored Observable is invoked when the Single is subscribed. The DynamicCuePointsProvider
 * constructor (case 1) fills a query-parameter map from a VOD request's analytics context, the
 * provider's settings and the given strings, and returns Util.request against the provider's base
 * URL. The fields are typed Object because each one holds a different type per case, and call()
 * casts them back, so constructor and caseIndex must always agree.
 */
package it.mediaset.lab.player.kit;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;

import it.mediaset.lab.sdk.internal.MediaAnalyticsContext;
import it.mediaset.lab.sdk.internal.Util;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public final class AdRequestCallable implements Callable {
    /**
     * Set to 0 or 1 by the constructors; call() runs case 0 only for 0 and treats any other value
     * as the cue-point branch.
     */
    public final int caseIndex;

    public AdRequestCallable(AdProvider provider, MediaType mediaType, PlayRequest playRequest, String playerBehavior, String playRequestId, Map consents, Observable contextOrSource) {
        this.caseIndex = 0;
        this.provider = provider;
        this.mediaType = mediaType;
        this.playRequest = playRequest;
        this.playerBehavior = playerBehavior;
        this.playRequestId = playRequestId;
        this.consents = consents;
        this.contextOrSource = contextOrSource;
    }

    public AdRequestCallable(DynamicCuePointsProvider provider, VODPlayRequest playRequest, String playerBehavior, String playRequestId, String adSiteSectionId, String consents, String userContext) {
        this.caseIndex = 1;
        this.provider = provider;
        this.mediaType = playRequest;
        this.playerBehavior = playerBehavior;
        this.playRequestId = playRequestId;
        // In case 1 the fields change meaning: playRequest holds the ad site section id, and
        // consents and contextOrSource hold plain strings that call() casts back to String.
        this.playRequest = adSiteSectionId;
        this.consents = consents;
        this.contextOrSource = userContext;
    }

    public final Object provider;
    public final Object mediaType;
    public final String playerBehavior;
    public final String playRequestId;
    public final Object playRequest;
    public final Object consents;
    public final Object contextOrSource;

    @Override
    public final Object call() throws Exception {
        switch (this.caseIndex) {
            case 0:
                final AdProvider provider = (AdProvider) this.provider;
                final MediaType mediaType = (MediaType) this.mediaType;
                final PlayRequest playRequest = (PlayRequest) this.playRequest;
                final String playerBehavior = this.playerBehavior;
                final String playRequestId = this.playRequestId;
                final Map consents = (Map) this.consents;
                final Observable contextOrSource = (Observable) this.contextOrSource;
                provider.mediaType = mediaType;
                // graceEndTime is cleared on every request, while restartEndTime is cleared only
                // for RESTART media, so other media types keep their earlier restart value.
                provider.graceEndTime = 0;
                if (mediaType == MediaType.RESTART) {
                    provider.restartEndTime = 0;
                }
                if (playRequest.analyticsContext != null) {
                    // lastPosition is taken from the analytics context's version through
                    // Util.safeInt and is left unchanged when the request has no analytics
                    // context.
                    provider.lastPosition = Util.safeInt(playRequest.analyticsContext.version);
                }
                Single single = provider.requestAds(playRequest, playerBehavior, playRequestId, consents);
                // The subscription callback gets both the provider and the stored Observable, so
                // it can act on them once the returned Single is subscribed.
                OnSuccessAction callbacks = new OnSuccessAction(0, provider, contextOrSource);
                return new SingleDoOnSubscribe<>(single, callbacks);
            default:
                final DynamicCuePointsProvider provider2 = (DynamicCuePointsProvider) this.provider;
                final VODPlayRequest mediaType2 = (VODPlayRequest) this.mediaType;
                final String s = this.playerBehavior;
                final String label = this.playRequestId;
                final String adSiteSectionId = (String) this.playRequest;
                final String format = (String) this.consents;
                final String meta = (String) this.contextOrSource;
                final HashMap params = new HashMap<>();
                if (mediaType2.analyticsContext == null) {
                    // A missing analytics context becomes an error Single rather than a thrown
                    // exception, so the failure reaches the subscriber.
                    return Single.error(new Exception("Unable to build AdTargeting request: invalid mediaContext"));
                }
                else {
                    MediaAnalyticsContext context = mediaType2.analyticsContext;
                    // A null duration is kept as a null value rather than a "null" string; a
                    // duration of 120 becomes "120".
                    final String value = (context.duration == null) ? null : String.valueOf(context.duration);
                    params.put("guid", mediaType2.contentId2);
                    params.put("editorialType", context.editorialType);
                    params.put("duration", value);
                    params.put("typology", context.typology);
                    params.put("playerBehavior", s);
                    params.put("playRequestId", label);
                    params.put("appName", provider2.sourceId);
                    params.put("adSiteSectionId", adSiteSectionId);
                    // playbackInfo is dereferenced without a check, so it must be non-null
                    // whenever the analytics context is present.
                    params.put("adLoad", mediaType2.playbackInfo.adGroup());
                    ABLabelSelector labelSelector = provider2.labelSelector;
                    final String tag = null;
                    params.put("abLabel", !TextUtils.isEmpty(tag) ? null : labelSelector.label);
                    params.put("purposesConsentsValues", format);
                    params.put("userContext", meta);

                    return Util.request(provider2.baseUrl, null, params, null);
                }
        }
    }
}
