/*
 * Turns a PlayRequest into a reactive result chosen by kind. Kind 0 looks for FreeWheel key values
 * matching the request's ad group and rebuilds the request from the first match, falling back to
 * the original request. Any other kind fetches a token and maps it, together with the request,
 * through PlayRequestStep.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeFilter;
import io.reactivex.internal.operators.maybe.MaybeFlatMapIterableObservable;
import io.reactivex.internal.operators.maybe.MaybeMap;
import io.reactivex.internal.operators.single.SingleMap;

import it.mediaset.lab.player.kit.internal.Freewheel;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.RTILabContext;
import it.mediaset.lab.sdk.RTILabSDK;

import java.util.Map;

/**
 * Function mapping a {@link PlayRequest}; the kind selects the operation.
 */
public final class PlayRequestMapper implements Function {

  /**
   * Represents a kind (i.e the case identifier) of operation to be run
   */
  public final int kind;

  /**
   * Encapsulated data
   */
  public final PlayRequestValidator validator;

  /**
   * Create an instance.
   *
   * @param validator managed instance
   * @param kind a kind of operation to be run
   */
  public PlayRequestMapper(PlayRequestValidator validator, int kind) {
    this.kind = kind;
    this.validator = validator;
  }

  /**
   * {@link Function#apply(Object)} {@inheritDoc}
   */
  @Override
  public final Object apply(Object o) {
    final PlayRequest request = (PlayRequest) o;
    switch (kind) {
      case 0:
        final it.mediaset.lab.player.kit.internal.AdTargeting targeting = request.adTargeting;
        final Freewheel freeWheelTargeting = targeting.freewheel;
        // With no FreeWheel targeting, the map is null and becomes an empty Optional.
        final Map freeWheelKeyValues = freeWheelTargeting == null
                ? null : freeWheelTargeting.siteSectionAdGroupMap();
        final String channel = request.playbackInfo.adGroup();

        // The Optional map is kept only if it passes the channel filter. Its entries are then
        // flattened, filtered per channel, mapped, and turned into a new request through
        // OnSuccessAction 9. firstOrError keeps the first result. onErrorReturnItem returns the
        // untouched request when no entry survives or any step fails.
        final Maybe keyValues = Single.just(Optional.ofNullable(freeWheelKeyValues)).toMaybe();
        final MaybeFilter filtered = new MaybeFilter<>(keyValues, new ChannelRightsFilter(channel, 1));
        final MaybeMap mapped = new MaybeMap<>(filtered, new KitMappingFunctions(11));
        return new MaybeFlatMapIterableObservable<Map, Object>(mapped, (Function<Map, Iterable<Object>>) Map::entrySet)
            .filter(new ChannelRightsFilter(channel, 2))
            .map(new KitMappingFunctions(10))
            .map(new OnSuccessAction(9, request, targeting))
            .firstOrError()
            .onErrorReturnItem(request);
      default:
        RTILabSDK.getInstance().rtiLabContext.getClass();
        // The token is fetched with a null argument, and its result is combined with the request
        // by PlayRequestStep kind 1.
        final Single single = RTILabSDK.getInstance().rtiLabContext.fetchToken(null);
        return new SingleMap<>(single, new PlayRequestStep(request, 1));
    }
  }
}
