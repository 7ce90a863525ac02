/*
 * Multi-role Rx callback: constructor arguments are stored in four Object fields and cast back by
 * whichever interface method the caller invokes. The seven-argument apply fills an ad metadata map
 * from device, network, token and rights data. The one-argument apply branches on kind: 0 checks a
 * rating against a minimum age, 1 reuses or revalidates a MediaState, and any other kind starts an
 * ad provider and chains ad playback. accept hands the stored state, request and reason to
 * PlayerView.prepareNewMedia. Each entry point works only with fields filled with the types it
 * casts to.
 */
package it.mediaset.lab.player.kit;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function7;

import it.mediaset.lab.sdk.NotAuthenticatedException;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.internal.Util;
import it.mediaset.lab.sdk.internal.auth.TokenState;
import it.mediaset.lab.sdk.model.RTILabPlaybackInfo;
import it.mediaset.lab.sdk.model.UserEvent;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PlayerTaskFunction implements Function7<Map<String, String>, Optional<String>, TokenState, String, Map<Integer, Boolean>, List<String>, List<String>, Map<String, String>>, Function<Object, Object>, Consumer<Object> {

  /**
   * Selects the branch of the one-argument apply: 0 rating check, 1 state reuse or validation, any
   * other value ad start; the AdvAdditionalInfoProvider constructor sets 4.
   */
  public final int kind;
  public final Object target;
  public final Object payload;
  public final Object context;
  public final Object request;

  public PlayerTaskFunction(int kind, Object target, Object payload, Object context, Object request) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
    this.context = context;
    this.request = request;
  }

  @Override
  public Map<String, String> apply(Map<String, String> allMetadata,
                                   Optional<String> deviceId,
                                   TokenState tokenState,
                                   String liveId,
                                   Map<Integer, Boolean> rights,
                                   List<String> mediasetPackages,
                                   List<String> welredorPieces) {
    // allMetadata is changed in place and returned; existing keys are overwritten except
    // _fw_vcid2, which is added only when absent.
    MediaInfo targetState = (MediaInfo) this.target;
    String scope = (String) this.payload;
    Context context = (Context) this.context;
    String provisionId = (String) this.request;
    PlayRequest request = targetState.request;
    MediaType type = targetState.type;
    // False for any request that is not a LivePlayRequest.
    boolean dvrEnabled = request instanceof LivePlayRequest && ((LivePlayRequest) request).dvrEnabled;
    String buid = tokenState.userUID();
    // Entitlement needs the rights flags under keys 1, 2 and 7 all to pass Util.isTrue.
    boolean areEntitlementsVerified = Util.isTrue(rights.get(1))
            && Util.isTrue(rights.get(2))
            && Util.isTrue(rights.get(7));
    String mediasetPckg = "";
    if (type == MediaType.VOD) {
      mediasetPckg = targetState.programId;
    }
    // playbackInfo is dereferenced without a check, so a request without it throws
    // NullPointerException.
    String adaptionId = request.playbackInfo.adGroup();

    String deviceIdValue = deviceId.orElse(null);

    // A caller-supplied _fw_vcid2 is kept; liveId is only written when entitled and the key is
    // missing.
    if (areEntitlementsVerified && !allMetadata.containsKey("_fw_vcid2")) {
      allMetadata.put("_fw_vcid2", liveId);
    }
    if (!TextUtils.isEmpty(buid)) {
      allMetadata.put("_fw_extra_lookup_id", liveId);
    }
    if (welredorPieces != null && !welredorPieces.isEmpty()) {
      StringBuilder welredor = new StringBuilder();
      Iterator<String> segmentIdIterator = welredorPieces.iterator();
      // Joins the pieces with commas and no trailing separator, e.g. [a, b, c] gives "a,b,c".
      if (segmentIdIterator.hasNext()) {
        while (true) {
          welredor.append(segmentIdIterator.next());
          if (!segmentIdIterator.hasNext()) {
            break;
          }
          welredor.append(",");
        }
      }
      allMetadata.put("welredor", welredor.toString());
    }
    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    // A missing TelephonyManager or blank operator name gives an empty string, so op is omitted.
    String str = telephonyManager != null && !TextUtils.isEmpty(telephonyManager.getNetworkOperatorName())
            ? telephonyManager.getNetworkOperatorName() : "";
    if (!TextUtils.isEmpty(str)) {
      allMetadata.put("op", str);
    }
    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;

    // wifi is "true" only for a connected active network of type TYPE_WIFI; no manager or no
    // active network gives "false".
    allMetadata.put("wifi", networkInfo != null &&
            networkInfo.isConnected() &&
            networkInfo.getType() == ConnectivityManager.TYPE_WIFI ? "true" : "false");

    if (mediasetPackages != null) {
      for (String mediasetPackage : mediasetPackages) {
        // Each non-blank entry adds bk_ plus its trimmed name with value 1, e.g. " news " gives
        // bk_news=1; a null entry throws on trim.
        if (!TextUtils.isEmpty(mediasetPackage.trim())) {
          allMetadata.put("bk_" + mediasetPackage.trim(), "1");
        }
      }
    }
    if (!TextUtils.isEmpty(scope)) {
      allMetadata.put("pv", scope);
    }
    if (!TextUtils.isEmpty(provisionId)) {
      allMetadata.put("MDS_Prid", provisionId);
    }
    // ea is "end" only when the type is not LIVE and the request is a DVR-enabled LivePlayRequest;
    // otherwise it is "start".
    if (type != MediaType.VOD) {
      allMetadata.put("ea", type != MediaType.LIVE && dvrEnabled ? "end" : "start");
      if (type == MediaType.RESTART) {
        // mediasetPckg is filled only for VOD, so on this path pg is written as an empty string.
        allMetadata.put("pg", !TextUtils.isEmpty(mediasetPckg) ? mediasetPckg : "");
      }
    } else {
      allMetadata.put("MDS_Fcode", !TextUtils.isEmpty(mediasetPckg) ? mediasetPckg : "");
    }
    if (!TextUtils.isEmpty(deviceIdValue)) {
      allMetadata.put("_fw_did", deviceIdValue);
    }
    if (!TextUtils.isEmpty(adaptionId)) {
      allMetadata.put("adld", adaptionId);
    }
    // Screen size LARGE or above, which includes XLARGE, reports Tablet; smaller sizes report
    // Mobile.
    allMetadata.put("_fw_platform",
            (context.getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK)
                    >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "Tablet" : "Mobile");
    return allMetadata;
  }

  @Override
  public void accept(Object disposable) {
    // Casts expect a PlayerView target, a MediaState payload, a PlayRequest request and the reason
    // in context.
    PlayerView target = (PlayerView) this.target;
    MediaState payload = (MediaState) this.payload;
    PlayRequest request = (PlayRequest) this.request;
    PlayRequestChangeEvent.Reason reason = (PlayRequestChangeEvent.Reason) this.context;
    target.prepareNewMedia(payload, request, reason);
  }

  @Override
  public Object apply(Object o) throws Exception {
    switch (this.kind) {
      case 0: {
        PlayRequestValidator target = (PlayRequestValidator) this.target;
        String payload = (String) this.payload;
        UserEvent userEvent = (UserEvent) this.context;
        PlayRequest request = (PlayRequest) this.request;
        Integer rating = (Integer) o;
        int parentalRating = target.ratingHelper.minimumAge(payload);
        // A rating equal to the minimum age passes; e.g. 14 against 18 fails, throwing
        // RatingCheckException for logged-in users and NotAuthenticatedException with the same
        // message otherwise.
        if (rating < parentalRating) {
          String msg = "Rating check failed: you need to be at least " + parentalRating + " to watch this content.";
          if (userEvent.state().equals(UserEvent.State.LOGGED_IN)) {
            throw new RatingCheckException(parentalRating, msg);
          }
          throw new NotAuthenticatedException(new Throwable(msg));
        }
        return request;
      }
      case 1: {
        PlayerView playerView = (PlayerView) this.target;
        PlayRequestChangeEvent.Reason reason = (PlayRequestChangeEvent.Reason) this.payload;
        PlayRequestChangeEvent.Reason previousReason = (PlayRequestChangeEvent.Reason) this.context;
        MediaState mediaState = (MediaState) this.request;
        TokenState tokenState = (TokenState) o;
        // LSE, and BACK_TO_LIVE right after LSE, always revalidate; only other reasons may reuse
        // the current state.
        boolean isLSE = reason == PlayRequestChangeEvent.Reason.LSE;
        boolean isBTL = reason == PlayRequestChangeEvent.Reason.BACK_TO_LIVE
                && previousReason == PlayRequestChangeEvent.Reason.LSE;
        if (!isLSE && !isBTL) {
          // reuse the current state while its request is recent and bound to the current token
          PlayRequest previousRequest = mediaState.request();
          // PlayRequestStep stamps a validated request: the token in contentId, the time in
          // startPosition.
          Long timestamp = previousRequest.startPosition;
          String beToken = previousRequest.contentId;
          MediaState resolvedState = null;
          // Reuse needs a previous request at most 30000 ms old whose beToken equals the current
          // token's, with an ad group and, for live requests, a live id.
          if (timestamp != null && System.currentTimeMillis() - timestamp <= 30000L && beToken != null
                  && tokenState.tokenData() != null && beToken.equals(tokenState.tokenData().beToken())) {
            RTILabPlaybackInfo playbackInfo = previousRequest.playbackInfo;
            if (playbackInfo != null && playbackInfo.adGroup() != null && (!(previousRequest instanceof BaseLivePlayRequest)
                    || ((BaseLivePlayRequest) previousRequest).liveId != null)) {
              resolvedState = mediaState;
            }
          }
          if (resolvedState != null) {
            return Single.just(resolvedState);
          }
        }
        // Both REPLAY and back-to-live after LSE count as replay for validate, while isLSE is
        // passed separately.
        boolean fromReplay = reason == PlayRequestChangeEvent.Reason.REPLAY || isBTL;
        Single validateSingle = RTILabPlayerKit.getInstance().validate(mediaState.request(), playerView.playerType, fromReplay, isLSE);
        // The validated result is mapped with the old state by MultiPurposeFunction kind 1,
        // delivered on the Android main thread, and errors are resumed through PlayerViewHandler
        // kind 0.
        return validateSingle
            .map(new MultiPurposeFunction(mediaState, 1))
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(new PlayerViewHandler(playerView, 0));
      }
      default: {
        PlayerView playerView = (PlayerView) this.target;
        Observable observable = (Observable) this.payload;
        PlayRequest request = (PlayRequest) this.request;
        MediaType type = (MediaType) this.context;
        Map map = (Map) o;
        // AdManagerStep 0, 1 and 2 run on subscribe, on provider success and on any error left
        // after AdPlayChain; provider lookup errors first pass through PlayerRxAdapter kind 6.
        AdManager am = playerView.adManager;
        String playerType = playerView.playerType;
        // currentMedia is read without a check, so it must be set before this branch runs.
        String adContext = playerView.currentMedia.title();
        Single eagerInitSingle = am.factory.getProvider(request.adEngine);
        return eagerInitSingle
            .doOnSubscribe(new AdManagerStep(am, 0))
            .doOnSuccess(new AdManagerStep(am, 1))
            .onErrorResumeNext(new PlayerRxAdapter(6))
            .flatMap(new AdPlayChain(observable, request, playerType, type, adContext, map))
            .doOnError(new AdManagerStep(am, 2));
      }
    }
  }

  /**
   * The provider argument is not stored; this form fills the fields that the seven-argument apply
   * casts.
   */
  public PlayerTaskFunction(AdvAdditionalInfoProvider provider, MediaInfo targetState, String scope, Context context, String provisionId) {
    this.kind = 4;
    this.target = targetState;
    this.payload = scope;
    this.context = context;
    this.request = provisionId;
  }

  /**
   * reason is stored in context and payload in its own field; kind picks the one-argument branch,
   * and accept also reads this form.
   */
  public PlayerTaskFunction(PlayerView playerView, Object payload, PlayRequest request, Enum reason, int kind) {
    this.kind = kind;
    this.target = playerView;
    this.payload = payload;
    this.request = request;
    this.context = reason;
  }
}
