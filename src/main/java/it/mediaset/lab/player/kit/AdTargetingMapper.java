/*
 * Rx Function for DynamicCuePointsProvider whose kind selects the mapping. Kind 0 sends a Request
 * with the provider's HTTP client and parses the reply into a Maybe of ad targeting. Kind 1 joins
 * the keys whose flag passes Util.isTrue into a comma-separated string. Any other kind parses a
 * Response body with the provider's Gson.
 */
package it.mediaset.lab.player.kit;

import android.text.TextUtils;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

import it.mediaset.lab.sdk.SdkUtils;
import it.mediaset.lab.sdk.internal.Util;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Used by DynamicCuePointsProvider
 */
public final class AdTargetingMapper implements Function {

  public final int kind;
  public final DynamicCuePointsProvider provider;

  public AdTargetingMapper(DynamicCuePointsProvider provider, int kind) {
    this.kind = kind;
    this.provider = provider;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Object apply(Object o) {
      switch (kind) {
        case 0:
          Request politeRequest = (Request) o;
          Objects.toString(politeRequest);
          // Parsing reuses this class with kind 2; when the parse returns null, Maybe.fromCallable
          // completes empty instead of emitting.
          return SdkUtils.executeAsync(this.provider.httpClient, politeRequest)
                  .flatMapMaybe(r -> Maybe.fromCallable(() -> new AdTargetingMapper(this.provider, 2).apply(r)));
        case 1:
          Map<Integer, Boolean> isoCodes = (Map<Integer, Boolean>) o;
          ArrayList<String> list = new ArrayList();
          // Keys keep the map's iteration order and are joined without a trailing comma.
          for (Integer k : isoCodes.keySet()) {
            if (Util.isTrue(isoCodes.get(k))) {
              list.add(String.valueOf(k));
            }
          }
          return TextUtils.join(",", list);
        default:
          Response res = (Response) o;
          try {
            // Any parse or body error is printed and yields null, and the finally block closes the
            // response on both paths.
            AdTargetingResponse targeting = this.provider.gson.fromJson(res.body().charStream(),
                AdTargetingResponse.class);
            targeting.toString();
            return targeting.adTargeting;
          } catch (Exception ex) {
            ex.printStackTrace();
          } finally {
            res.close();
          }
          return null;
      }
    }
  }
