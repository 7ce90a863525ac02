/*
 * Rx Function whose kind field, fixed by the constructor used, selects one of two ad request
 * pipelines. Kind 0 takes a pair of targeting strings, defers an AdRequestCallable built from the
 * stored VOD request, slot, pause URL and bearer token, and turns its Single into a Maybe through
 * AdTargetingMapper kind 0. Kind 1 takes a map of integer keys to flags, picks the first ad target
 * accepted by ChannelRightsFilter for the slot, then chains AdFlowStep and two OnSuccessAction
 * steps on the IMA handler. Fields are typed Object and cast back in apply according to kind.
 */
package it.mediaset.lab.player.kit;

import androidx.core.util.Pair;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import it.mediaset.lab.player.kit.internal.OverlayAdType;

import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

public final class AdRequestFunction implements Function {
  /**
   * Set to 0 by the DynamicCuePointsProvider constructor and 1 by the IMARequestHandler one; apply
   * treats any value other than 0 as the second form.
   */
  public final int kind;
  public final Object provider;
  public final PlayRequest request;
  public final String contentId;
  public final Object adSlot;
  public final Object extra;

  public AdRequestFunction(
      DynamicCuePointsProvider provider, PlayRequest request, String bearerToken, String adSlot, String adPauseUrl) {
    this.kind = 0;
    this.provider = provider;
    this.request = request;
    // In this form the contentId field carries the bearer token, passed on to the targeting
    // AdRequestCallable.
    this.contentId = bearerToken;
    this.adSlot = adSlot;
    this.extra = adPauseUrl;
  }

  public AdRequestFunction(IMARequestHandler provider,
                    OverlayAdType adSlot,
                    String adTagUrlContent,
                    PlayRequest request,
                    OkHttpClient httpClient) {
    this.kind = 1;
    this.provider = provider;
    this.adSlot = adSlot;
    // In this form the contentId field carries the ad tag URL content, passed to OnSuccessAction.
    this.contentId = adTagUrlContent;
    this.request = request;
    this.extra = httpClient;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Object apply(Object o) {
    switch (this.kind) {
      case 0:
        // These casts hold because kind 0 is set only by the first constructor; the request must
        // also be a VODPlayRequest or the cast below throws ClassCastException.
        DynamicCuePointsProvider provider = (DynamicCuePointsProvider) this.provider;
        String adSlot = (String) this.adSlot;
        String adPauseUrl = (String) this.extra;
        Pair<String, String> adTargetingPair = (Pair<String, String>) o;
        // Single.defer calls the callable on each subscription, so every subscriber gets its own
        // request.
        return Single.defer(new AdRequestCallable(provider, (VODPlayRequest) this.request,
                adSlot, adPauseUrl,
                this.contentId,
                adTargetingPair.first, adTargetingPair.second))
            .flatMapMaybe(new AdTargetingMapper(provider, 0));
      default:
        IMARequestHandler provider1 = (IMARequestHandler) this.provider;
        OverlayAdType adSlot1 = (OverlayAdType) this.adSlot;
        OkHttpClient httpClient = (OkHttpClient) this.extra;
        // The map is passed on unchanged to the first OnSuccessAction together with the ad tag URL
        // content.
        Map<Integer, Boolean> isoCodes = (Map<Integer, Boolean>) o;
        List list = this.request.adTargeting.getTargets();
        Single loadInfoSingle;
        // A null or empty target list fails the Single at once; a non-empty list with no entry
        // matching the slot fails through firstOrError with NoSuchElementException.
        if (list != null && !list.isEmpty()) {
          // Only AD_PAUSE maps to the AD_PAUSE criteria; every other OverlayAdType uses
          // AD_INCONTENT.
          String rightsCriteria = adSlot1 == OverlayAdType.AD_PAUSE ? "AD_PAUSE" : "AD_INCONTENT";
          loadInfoSingle = Observable.fromIterable(list)
              .filter(new ChannelRightsFilter(rightsCriteria, 0))
              .firstOrError();
        } else {
          loadInfoSingle = Single.error(new Exception("Unable to perform " + adSlot1 + " request because GoogleAdvAdditionalData list is empty"));
        }
        // Each flatMap starts only after the previous step succeeds, so any error skips the
        // remaining steps and reaches the subscriber.
        return loadInfoSingle
            .flatMap(new AdFlowStep(provider1))
            .flatMap(new OnSuccessAction(provider1, this.contentId, isoCodes))
            .flatMap(new OnSuccessAction(6, provider1, httpClient));
    }
  }

}
