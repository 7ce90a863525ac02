/*
 * One class serves three RxJava callback roles, and owner and payload are cast to a different type
 * in each. As a Consumer, kind 1 caches a playback-info result for a MediaProvider, and any other
 * kind writes SMIL parameters into a SmilManager. As a one-argument Function it returns a Maybe
 * that fetches SMIL for a PlayerSynchronizer. As a Function5 it merges ad inputs into one map.
 * Only accept reads kind, so each instance must be built for the role it is used in.
 */
package it.mediaset.lab.player.kit;

import android.text.TextUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function5;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.EmptyCompletableObserver;
import io.reactivex.internal.operators.maybe.MaybeOnErrorNext;
import io.reactivex.internal.operators.maybe.MaybePeek;
import io.reactivex.schedulers.Schedulers;

import it.mediaset.lab.sdk.TLruCache;
import it.mediaset.lab.sdk.internal.Util;
import it.mediaset.lab.sdk.model.RTILabPlaybackInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PlaybackInfoHandler implements Function5, Consumer, Function {

  public final Object owner;
  public final Object payload;
  /**
   * Its meaning depends on the role: it suppresses caching and the tracking fields, it is passed
   * to fetchSmil, and it is stored as SmilManager.authorized.
   */
  public final boolean disableTracking;
  public final int kind;

  public PlaybackInfoHandler(Object owner, Object payload, boolean disableTracking, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.payload = payload;
    this.disableTracking = disableTracking;
  }

  // kind 1: caches the playback info; any other kind stores the SMIL parameters
  @Override
  public void accept(Object o) {
    switch (kind) {
      case 1:
        MediaProvider provider = (MediaProvider) owner;
        final String requestId = (String) payload;
        RTILabPlaybackInfo rtiLabPlaybackInfo = (RTILabPlaybackInfo) o;
        final TLruCache cache = provider.cache;
        // Caching is skipped when there is no cache or no request id, or when tracking is
        // disabled.
        if (cache == null || requestId == null || disableTracking) {
          return;
        }
        // The store runs on the io scheduler, and accept returns without waiting for it to finish.
        cache.storeEntry(requestId, rtiLabPlaybackInfo).subscribeOn(Schedulers.io()).subscribe(new EmptyCompletableObserver());
        break;
      default:
        SmilManager manager = (SmilManager) owner;
        Map<String, String> smilParams = (Map<String, String>) payload;
        manager.smilParams = smilParams;
        // The constructor's boolean becomes the manager's authorized flag, and both fields are
        // overwritten on every call.
        manager.authorized = disableTracking;
    }
  }

  @Override
  public Object apply(Object o) {
    PlayerSynchronizer p = (PlayerSynchronizer) owner;
    final String smilUrl = (String) payload;
    MaybeOnErrorNext smilRequest = p.smilManager.fetchSmil(smilUrl, p.listeners, disableTracking);
    Consumer noOp = Functions.emptyConsumer();
    // In MaybePeek's argument order, SyncStateHandler fills the onSubscribe slot, so it runs when
    // the fetch is subscribed rather than on its result. The argument o is ignored.
    return new MaybePeek(smilRequest, new SyncStateHandler(p, 1), noOp, noOp, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
  }

  @Override
  public Object apply(Object additionalInfo,
      Object tads, Object userType, Object userId, Object oasAdvertiserId) {
    final AdvAdditionalInfoProviderBase aip = (AdvAdditionalInfoProviderBase) owner;
    final MediaInfo mediaInfo = (MediaInfo) payload;
    final Map<String, String> originalAdditionalInfo = (Map<String, String>) additionalInfo;
    final HashMap<String, String> filteredAdditionalInfo = new HashMap<>();
    // Only keys listed in reservedKeys are copied, and only when their value is non-null. For
    // example, [a, b] with input {a=x, c=y} gives {a=x}.
    final Iterator<String> keyIterator = ((List<String>) aip.reservedKeys).iterator();
    while (keyIterator.hasNext()) {
      String nextKey = keyIterator.next();
      if (originalAdditionalInfo.get(nextKey) != null) {
        filteredAdditionalInfo.put(nextKey, originalAdditionalInfo.get(nextKey));
      }
    }
    if (!disableTracking) {
      final Map<Integer, Boolean> tadEvents = (Map<Integer, Boolean>) tads;
      // tad is "0" only when Util.isTrue holds for every event key from 1 through 10, and any
      // single failure gives "1".
      filteredAdditionalInfo.put("tad", (Util.isTrue(tadEvents.get(1)) && Util.isTrue(tadEvents.get(2)) && Util.isTrue(tadEvents.get(3)) && Util.isTrue(tadEvents.get(4)) && Util.isTrue(tadEvents.get(5)) && Util.isTrue(tadEvents.get(6)) && Util.isTrue(tadEvents.get(7)) && Util.isTrue(tadEvents.get(8)) && Util.isTrue(tadEvents.get(9)) && Util.isTrue(tadEvents.get(10))) ? "0" : "1");
      if (!TextUtils.isEmpty((String) userId)) {
        filteredAdditionalInfo.put("mds_user_id", (String) userId);
      }
      filteredAdditionalInfo.put("mds_publisher_id", (String) oasAdvertiserId);
    }
    // userType is added whatever disableTracking is, but only when it is non-empty.
    if (!TextUtils.isEmpty((String) userType)) {
      filteredAdditionalInfo.put("userType", (String) userType);
    }
    // playRequestId is always set, whatever the tracking setting. It is the media state's uuid,
    // which MediaInfo keeps in signLanguageUrl.
    filteredAdditionalInfo.put("playRequestId", mediaInfo.signLanguageUrl);
    return filteredAdditionalInfo;
  }
}
