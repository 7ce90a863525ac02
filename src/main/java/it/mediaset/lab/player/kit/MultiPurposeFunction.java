/*
 * Bundles several unrelated RxJava callbacks into one class, where kind picks the branch and
 * payload is cast to a different type in each. The one-argument apply rejects SMIL results that
 * carry auth errors, builds overlay ad show states, puts a request into a media state, pairs a
 * string with ad info, or expands the local continue-watch list. accept updates IMA progress, sets
 * an analytics title or forwards player view state for keep-screen-on. test compares sign-language
 * URLs, and the four-argument apply builds the IMA ad query map. A payload that does not match its
 * branch fails with ClassCastException.
 */
package it.mediaset.lab.player.kit;

import android.app.Activity;
import android.util.Pair;

import io.reactivex.Single;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;
import io.reactivex.internal.operators.single.SingleFlatMapIterableObservable;

import it.mediaset.lab.player.kit.internal.AdSize;
import it.mediaset.lab.player.kit.internal.EngineParams;
import it.mediaset.lab.player.kit.internal.GoogleAdvAdditionalData;
import it.mediaset.lab.player.kit.internal.OverlayAdInfo;
import it.mediaset.lab.player.kit.internal.OverlayAdState;
import it.mediaset.lab.player.kit.internal.OverlayAdType;
import it.mediaset.lab.player.kit.internal.analytics.AnalyticsEventWrapper;
import it.mediaset.lab.sdk.ContinueWatchHandler;
import it.mediaset.lab.sdk.internal.Util;
import it.mediaset.lab.sdk.internal.auth.TokenState;
import it.mediaset.lab.sdk.internal.smil.SmilElement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class MultiPurposeFunction implements Consumer, Function, Function4, BiPredicate {

    /**
     * Chooses the branch in apply and accept; test and the four-argument apply do not read it.
     */
    public final int kind;
    /**
     * Its type depends on the method and kind, for example TokenState for kind 2, an Integer
     * duration for kind 3 and MediaState for kind 1.
     */
    public final Object payload;

    // payload = A
    public MultiPurposeFunction(final Object payload,
                                final int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    // payload = AdTaglessManager
    public MultiPurposeFunction(final AdTaglessManager manager,
                                final Integer videoDuration) {
        // Fixes the kind to 3, so apply builds overlay ad states with videoDuration as the
        // payload.
        this.kind = 3;

        this.payload = videoDuration;
    }

    @Override
    public Object apply(final Object o) throws Exception {
        switch (kind) {
            case 2:
                final TokenState tokenState = (TokenState) payload;
                final SmilElement smilElement = (SmilElement) o;
                // Only auth errors stop the stream; an element with any other error, or with none,
                // passes through unchanged.
                if (smilElement.smilError != null && smilElement.smilError.isAuthError()) {
                    throw new SmilManager.SmilAuthException(tokenState, smilElement.smilError);
                }
                return smilElement;
            case 3:
                final Integer videoDurationSeconds = (Integer) payload;
                final Pair<String, OverlayAdInfo> pair = (Pair) o;
                final OverlayAdType type;
                // The format maps case-sensitively: "lshape" to L_SHAPE, "adincontent" to
                // AD_IN_CONTENT, and null or any other value to AD_PAUSE.
                final String format = pair.second.adformat();
                if (format == null) {
                    type = OverlayAdType.AD_PAUSE;
                } else if (format.equals("lshape")) {
                    type = OverlayAdType.L_SHAPE;
                } else if (format.equals("adincontent")) {
                    type = OverlayAdType.AD_IN_CONTENT;
                } else {
                    type = OverlayAdType.AD_PAUSE;
                }
                return OverlayAdState.createShow(type, pair.first, pair.second.href(), videoDurationSeconds, pair.second.duration(),
                        pair.second.width(), pair.second.height());
            case 1:
                final MediaState state = (MediaState) payload;
                final PlayRequest previousRequest = (PlayRequest) o;
                // Copies the current media state through its builder, changing only the request.
                return state.builder()
                        .setRequest(previousRequest)
                        .build();
            case 5:
                final OverlayAdInfo overlayAdInfo = (OverlayAdInfo) payload;
                return Pair.create((String) o, overlayAdInfo);
            default:
                // Any kind not listed above lands here. SingleFlatMapIterableObservable turns each
                // element of the iterable produced from the local list into a separate Observable
                // item.
                final ContinueWatchHandler continueWatchHandler = (ContinueWatchHandler) payload;
                final Boolean canResume = (Boolean) o;
                final Single allLocalContinueWatch = continueWatchHandler.getAllLocalContinueWatch();
                return new SingleFlatMapIterableObservable<>(allLocalContinueWatch, new AdFlowStep(5));
        }
    }

    @Override
    public boolean test(final Object o, final Object o2) {
        final LiveFeedInfoProvider feedInfoProvider = (LiveFeedInfoProvider) payload;
        final MediaInfo mediaInfo1 = (MediaInfo) o;
        final MediaInfo mediaInfo2 = (MediaInfo) o2;
        feedInfoProvider.getClass();
        // Returns true only when the first URL is non-null and matches the second, ignoring case.
        // Two null URLs therefore count as different.
        if (mediaInfo1.signLanguageUrl != null && mediaInfo1.signLanguageUrl.equalsIgnoreCase(mediaInfo2.signLanguageUrl)) {
            return true;
        }
        return false;
    }

    @Override
    public void accept(final Object o) {
        switch (kind) {
            case 0:
                // Pair.first is stored as the progress and pair.second as the duration, both in
                // milliseconds.
                final IMARequestHandler.CustomContentProgressProvider contentProgressProvider = (IMARequestHandler.CustomContentProgressProvider) payload;
                final Pair<Long, Long> pair = (Pair) o;
                contentProgressProvider.getClass();
                contentProgressProvider.contentProgressMs = pair.first;
                contentProgressProvider.contentDurationMs = pair.second;
                return;
            case 4:
                final OverlayAdType type = (OverlayAdType) payload;
                final Throwable throwable = (Throwable) o;
                Objects.toString(type);
                return;
            case 9:
                ((AnalyticsEventWrapper.Builder) payload).contentTitle = (String) o;
                return;
            default:
                // Every kind other than 0, 4 and 9 treats the payload as an Activity and the item
                // as a PlayerViewState.
                RTILabPlayerKit.keepScreenOn((Activity) payload, (PlayerViewState) o);
        }
    }

    @Override
    public Object apply(final Object o, final Object o2, final Object o3, final Object o4) throws Exception {
        // The arguments arrive in this order: ad data, PPID, consent string and mute flag. The
        // payload supplies the base custom params.
        final Map<String, String> custParams = (Map<String, String>) payload;
        final GoogleAdvAdditionalData data = (GoogleAdvAdditionalData) o;
        final String ppid = (String) o2;
        final String addTlConsent = (String) o3;
        final Boolean isMuted = (Boolean) o4;
        final Map<String, String> imaQueryMap = new HashMap<>();
        final EngineParams ep = data.engineParams();
        imaQueryMap.put("iu", ep.iu());
        if (ep.descriptionUrl() != null) {
            imaQueryMap.put("description_url", ep.descriptionUrl());
        }
        // Only the first declared size is used. For example, a width of 640 and a height of 360
        // give sz=640x360.
        if (ep.sizes() != null && !ep.sizes().isEmpty()) {
            final AdSize size = (AdSize) ep.sizes().get(0);
            imaQueryMap.put("sz", size.width() + "x" + size.height());
        }
        imaQueryMap.put("ppid", ppid);
        imaQueryMap.put("vpa", "auto");
        // addtl_consent is a fixed value that is already URL-encoded, while gdpr_consent carries
        // the supplied consent string.
        imaQueryMap.put("addtl_consent", "%7Baddtl_consent%7D");
        imaQueryMap.put("gdpr", "1");
        imaQueryMap.put("gdpr_consent", addTlConsent);
        // A null mute flag throws NullPointerException on unboxing.
        imaQueryMap.put("vpmute", isMuted ? "1" : "0");
        // Copies the base params so the payload map is left unchanged by the merge.
        final HashMap<String, String> allCustomParams = new HashMap<>(custParams);
        if (ep.custParams() != null) {
            final Map<String, String> adaptiveCustomParams = ep.custParams();
            // The allow-list is a fixed, non-empty List.of, so the filtered branch is always taken
            // and the putAll branch never runs.
            final List<String> allowedKeys = List.of("userType");
            if (allowedKeys != null && !allowedKeys.isEmpty()) {
                adaptiveCustomParams.forEach(new FilteredMapPutter(allowedKeys, allCustomParams));
            } else {
                allCustomParams.putAll(adaptiveCustomParams);
            }
        }
        // All custom params are packed into the single cust_params value by Util.encodeParams.
        imaQueryMap.put("cust_params", Util.encodeParams(allCustomParams, false));
        return imaQueryMap;
    }
}
