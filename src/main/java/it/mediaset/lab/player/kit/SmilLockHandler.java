/*
 * Renews and releases SMIL concurrency locks kept under a key in a SmilConcurrencyManager's
 * activeLocks map. The kind-0 function builds the update chain: it fetches the device id, posts to
 * the update endpoint, and passes the reply through two SmilRequestAdapter steps. On success, a
 * kind-2 handler then replaces the stored lock. Other function kinds turn an error into an "error"
 * event and a SmilErrorFallback, and other consumer kinds handle an unlock response.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFlatMap;

import it.mediaset.lab.player.kit.internal.SmilLockResult;
import it.mediaset.lab.sdk.RTILabContext;
import it.mediaset.lab.sdk.RTILabSDK;
import it.mediaset.lab.sdk.internal.smil.SmilConcurrencyInfo;

import java.util.Objects;

import okhttp3.Response;

public final class SmilLockHandler implements Function, Consumer {

  public final int kind;
  public final SmilConcurrencyManager manager;
  public final String key;

  public SmilLockHandler(SmilConcurrencyManager manager, String key, int kind) {
    this.kind = kind;
    this.manager = manager;
    this.key = key;
  }

  // kind 0: requests a lock update; any other kind reports the error and falls back
  @Override
  public Object apply(Object o) {
    switch (kind) {
      case 0: {
        Single single = RTILabSDK.getInstance().rtiLabContext.getDeviceId();
        AsyncRequestCallback updateRequest =
            new AsyncRequestCallback(manager, key, "/web/Concurrency/update", 2);
        SingleFlatMap request = new SingleFlatMap(single, updateRequest);
        SingleFlatMap response = new SingleFlatMap(request, new SmilRequestAdapter(manager, 1));
        SingleFlatMap result = new SingleFlatMap(response, new SmilRequestAdapter(manager, 2));
        // The kind-2 handler runs only on success and shares this key, so it updates the same
        // entry that was renewed.
        return new SingleDoOnSuccess(result, new SmilLockHandler(manager, key, 2)).toObservable();
      }
      default: {
        Throwable error = (Throwable) o;
        manager.events.onNext(new AutoValue_SmilEvent("error", key, error));
        return new SmilErrorFallback();
      }
    }
  }

  // kind 2: stores the updated lock; any other kind handles the unlock response
  @Override
  public void accept(Object o) throws Exception {
    switch (kind) {
      case 2: {
        SmilLockResult smilLockResult = (SmilLockResult) o;
        // Exceptions thrown in accept reach the stream as errors.
        final SmilConcurrencyInfo oldLock = (SmilConcurrencyInfo) manager.activeLocks.get(key);
        if (oldLock == null) {
          throw new Exception("Missing concurrency info to update");
        }
        // Instance, interval and service URL carry over, and the three server-issued values are
        // replaced. A null among them throws before the map is touched, which leaves the old lock
        // in place.
        SmilConcurrencyInfo newLock =
            SmilConcurrencyInfo.create(
                oldLock.concurrencyInstance(),
                oldLock.updateLockInterval(),
                oldLock.concurrencyServiceUrl(),
                Objects.requireNonNull(smilLockResult.id()),
                Objects.requireNonNull(smilLockResult.sequenceToken()),
                Objects.requireNonNull(smilLockResult.encryptedLock()));
        manager.activeLocks.put(key, newLock);
        manager.events.onNext(new AutoValue_SmilEvent("updateLock", key, null));
        return;
      }
      default: {
        Response response = (Response) o;
        try {
          // A failed or body-less response leaves the lock in activeLocks, and the finally block
          // closes the response on both paths.
          if (!response.isSuccessful() || response.body() == null) {
            throw new Exception("Unlock exception");
          }
          manager.activeLocks.remove(key);
        } finally {
          response.close();
        }
      }
    }
  }
}
