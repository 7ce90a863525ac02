package it.mediaset.lab.player.kit;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeDefer;

import it.mediaset.lab.sdk.CacheLookupCallable;
import it.mediaset.lab.sdk.MediaSourceHandler;
import it.mediaset.lab.sdk.TLruCache;

/**
 * Rx Function that ignores its argument and resolves playback info for the media provider's
 * current request. It takes the VOD, live or restart identifiers, may look them up in the
 * provider's TLruCache, and otherwise falls back to a playbackCheck call on the
 * MediaSourceHandler. Only a result from that call is handed to PlaybackInfoHandler. Either result
 * is mapped through PlayRequestStep onto the current request, and errors are resumed through
 * KitMappingFunctions kind 7.
 */
public final class PlaybackCheckFunction implements Function {

  public final PlayRequestValidator validator;
  public final boolean useCache;
  public final boolean signLanguage;

  public PlaybackCheckFunction(PlayRequestValidator validator, boolean useCache, boolean isSigningEnabled) {
    this.validator = validator;
    this.useCache = useCache;
    this.signLanguage = isSigningEnabled;
  }

  @Override
  public Object apply(Object playRequest) {
    final MediaProvider mediaProvider = this.validator.mediaProvider;
    final PlayRequest currentPlayRequest = mediaProvider.currentRequest;
    final MediaType mediaType = PlayerKitUtil.getMediaType(currentPlayRequest);
    String contentId2 = null;
    String liveId = null;
    // Extract the correct media identifier from the request to lookup.
    if (mediaType == MediaType.VOD) {
      VODPlayRequest vodPlayRequest = (VODPlayRequest) currentPlayRequest;
      contentId2 = vodPlayRequest.contentId2;
    }
    else if (mediaType == MediaType.LIVE) {
      LivePlayRequest liveRequest = (LivePlayRequest) currentPlayRequest;
      liveId = liveRequest.liveId;
    }
    else if (mediaType == MediaType.RESTART) {
      RestartPlayRequest restartRequest = (RestartPlayRequest) currentPlayRequest;
      contentId2 = restartRequest.restartStreamId;
      liveId = restartRequest.liveId;
    }
    // The content id takes precedence over the live id, so a restart request is cached under its
    // restartStreamId.
    final String lookupKey = contentId2 != null ? contentId2 : liveId;
    Maybe playbackInfoMaybe = Maybe.empty();
    if (this.useCache) {
      TLruCache cache = mediaProvider.cache;
      if (cache != null && lookupKey != null) {
        synchronized (cache) {
          // The cut-off is now minus maxAge, e.g. maxAge 60000 at time 1000000 gives 940000, and
          // it is handed to CacheLookupCallable.
          long minTimestamp = System.currentTimeMillis() - cache.maxAge;
          synchronized (cache) {
            // MaybeDefer runs the lookup only on subscription, so the cache is read at that point,
            // outside these synchronized blocks.
            playbackInfoMaybe = new MaybeDefer(new CacheLookupCallable(cache, lookupKey, minTimestamp));
          }
        }
      }
    }
    final MediaSourceHandler mediaSourceHandler = mediaProvider.mediaSourceHandler;
    Single responseSingle;
    // Without a handler the fallback is an error Single; on a cache hit it is never subscribed,
    // because switchIfEmpty uses it only when the Maybe is empty.
    if (mediaSourceHandler == null) {
      responseSingle = Single.error(new Exception("Unable to perform playbackCheck: mediaSource handler not available"));
    } else {
      final String mediaTypeValue = PlayerKitUtil.getMediaType(currentPlayRequest) != null ? PlayerKitUtil.getMediaType(currentPlayRequest).toString() : "";
      final String featureValue = this.signLanguage ? "SIGN_LANGUAGE" : null;
      MediaSourceHandler mediaSourceHandler1 = mediaProvider.mediaSourceHandler;
      // Sends the media type name or an empty string, the two ids, and the SIGN_LANGUAGE feature
      // only when signLanguage is set.
      Single bundleSingle = mediaSourceHandler1.playbackCheck(mediaTypeValue, contentId2, liveId, "SS", "Streaming", null, null, featureValue);
      responseSingle = bundleSingle;
    }
    return playbackInfoMaybe
        .switchIfEmpty(responseSingle.doAfterSuccess(new PlaybackInfoHandler(mediaProvider, lookupKey, signLanguage, 1)))
        .map(new PlayRequestStep(currentPlayRequest, 0))
        .onErrorResumeNext(new KitMappingFunctions(7));
  }
}
