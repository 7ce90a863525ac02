/*
 * Serves several callback roles from one class, with the role chosen by the interface method
 * invoked and, inside it, by kind. The fields owner, payload and extra hold the values each role
 * captures and are cast to that role's types. accept handles either a parsed SMIL element or a
 * watchlist result. apply(Object) builds a concurrency lock form request. run handles a FreeWheel
 * request event. apply(Object, Object) builds an ad server URL. Lock requests read the concurrency
 * info that onSmilParsed stored in the manager's activeLocks map under the same key.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.Observable;
import io.reactivex.SingleEmitter;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.EmptyCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import it.mediaset.lab.sdk.TLruCache;
import it.mediaset.lab.sdk.internal.Functions;
import it.mediaset.lab.sdk.internal.Util;
import it.mediaset.lab.sdk.internal.smil.SmilConcurrencyInfo;
import it.mediaset.lab.sdk.internal.smil.SmilElement;
import it.mediaset.lab.sdk.internal.smil.SmilMetadata;

import app.color.ValueHelpers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Request;

import tv.freewheel.ad.AdContext;
import tv.freewheel.ad.interfaces.IEvent;
import tv.freewheel.ad.interfaces.IEventListener;

public final class AsyncRequestCallback
    implements IEventListener, Consumer, Function, BiFunction {

  public final int kind;
  public final Object owner;
  public final Object payload;
  public final Object extra;

  public AsyncRequestCallback(Object owner, Object payload, Object extra, int kind) {

    this.kind = kind;
    this.owner = owner;
    this.payload = payload;
    this.extra = extra;
  }

  @Override
  public void accept(Object arg0) {
    switch (kind) {
      default:
        // Any kind other than 1 is treated as a parsed SMIL element.
        onSmilParsed((SmilManager) owner, (String) payload, (Request) extra, (SmilElement) arg0);
        break;
      case 1:
        handleWatchlistAction((PlayerView) owner, (PlayerWatchlistActionEvent.Kind) payload,
            (MediaState) extra, (Throwable) arg0);
    }
  }

  @Override
  public Object apply(Object o) {

    switch (kind) {
      default:
        return formLockRequest((SmilConcurrencyManager) owner, (String) payload,
            (String) extra, (String) o);
    }
  }

  @Override
  public void run(IEvent iEvent) {
    onFreewheelRequestResult((FWRequestHandler) owner, (SingleEmitter) payload,
        (Integer) extra, iEvent);
  }

  @Override
  public Object apply(Object o1, Object o2) {

    switch (kind) {
      default:
        // The argument order is swapped: the second argument becomes the device id and the first
        // becomes the GDPR consent string.
        return buildAdServerRequest(
            (String) owner, (String) payload, (String) extra, (String) o2, (String) o1);
    }
  }

  private void handleWatchlistAction(PlayerView view, PlayerWatchlistActionEvent.Kind actionKind,
      MediaState mediaState, Throwable error) {
    view.onWatchlistResult(actionKind, mediaState, error);
  }

  private void onSmilParsed(SmilManager manager, String uniqueFile, Request request,
      SmilElement element) {
    SmilMetadata metadata = element.smilMetadata;
    // Only SMIL carrying concurrency info starts lock refreshing. All other elements are cached
    // instead.
    if (metadata != null && metadata.concurrencyInfo() != null) {
      SmilConcurrencyManager lockingManager = SmilConcurrencyManager.instance;
      if (lockingManager == null) {
        throw new IllegalStateException("Must initialize SmilConcurrencyManager by calling init(...)");
      }
      SmilConcurrencyInfo metaInfo = element.smilMetadata.concurrencyInfo();
      // The info is stored before the interval starts so that formLockRequest can find it by the
      // same key.
      lockingManager.activeLocks.put(uniqueFile, metaInfo);
      // periodically refresh the lock while the content is playing
      CallbackCompletableObserver newLockOperation = (CallbackCompletableObserver)
          Observable.interval(
              metaInfo.updateLockInterval().intValue() * 1000, TimeUnit.MILLISECONDS)
              .switchMap(new MixedFunction(24))
              .filter(new MixedFunction(25))
              .flatMap(new SmilLockHandler(lockingManager, uniqueFile, 0))
              .compose(new MixedFunction(26))
              .onErrorResumeNext(new SmilLockHandler(lockingManager, uniqueFile, 1))
              .subscribeOn(Schedulers.io())
              .ignoreElements()
              .subscribe(Functions.EMPTY_ACTION,
                  new SmilRequestAdapter(lockingManager, 0));
      // The subscription is kept under the same key, next to the info in activeLocks.
      lockingManager.pendingLocks.put(uniqueFile, newLockOperation);
    } else {
      TLruCache cache = manager.cache;
      if (cache != null) {
        // The element is cached under the request URL as a fire-and-forget write on the io
        // scheduler. Nothing happens when the manager has no cache.
        cache.storeEntry(request.url().toString(), element).subscribeOn(Schedulers.io())
            .subscribe(new EmptyCompletableObserver());
      }
    }
  }

  /**
   * The unchecked generic cast lets a checked Throwable leave a method that does not declare it,
   * unchanged.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }

  private Object formLockRequest(SmilConcurrencyManager manager, String uniqueId,
      String actionEndpoint, String clientID) {
    try {
      SmilConcurrencyInfo smilConcurrencyInfo = (SmilConcurrencyInfo) manager.activeLocks.get(uniqueId);
      // Only the update endpoint counts as a lock; every other endpoint is reported as unlock. The
      // name appears only in the error message.
      String actionName =
          "/web/Concurrency/update".equals(actionEndpoint)
              ? "lock"
              : "unlock";
      if (smilConcurrencyInfo != null) {
        String serveUrl = smilConcurrencyInfo.concurrencyServiceUrl() +
            actionEndpoint;
        // The map is copied into a HashMap because Map.of is immutable and the per-lock fields are
        // added after it.
        Map<String, String> params = new HashMap<>(Map.of("form", "json",
            "schema", "1.0"));
        params.put("_clientId", clientID);
        params.put("_id", smilConcurrencyInfo.lockId());
        params.put("_sequenceToken", smilConcurrencyInfo.lockSequenceToken());
        params.put("_encryptedLock", smilConcurrencyInfo.lock());
        return Util.buildFormRequest(serveUrl, null, params, null);
      }
      // A missing entry for the id becomes an exception, rethrown through sneakyThrow to whoever
      // applied this function.
      throw new Exception(
          ValueHelpers.concatThreeStrings(
              "Unable to build ",
              actionName,
              " request: missing concurrency info"));
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private void onFreewheelRequestResult(FWRequestHandler handler,
      SingleEmitter<FWRequestResult> emitter, Integer cuePointMilli, IEvent event) {
    if (event != null && event.getType() != null && event.getData() != null
        && event.getData().containsKey(handler.constants.INFO_KEY_SUCCESS())
        && event.getData().get(handler.constants.INFO_KEY_SUCCESS()) != null
        && event.getData().get(handler.constants.INFO_KEY_SUCCESS()) instanceof String
        && handler.constants != null && handler.adContext != null) {
      String type = event.getType();
      String requestSuccess = (String) event.getData().get(handler.constants.INFO_KEY_SUCCESS());
      // Success requires the request-complete event type and a success string that
      // Boolean.parseBoolean reads as true, which means "true" in any case.
      if (handler.constants.EVENT_REQUEST_COMPLETE().equals(type)
          && Boolean.parseBoolean(requestSuccess)) {
        String adTagUrl = null;
        try {
          // If XML serialisation throws IOException, the result is still emitted, with a null ad
          // tag URL.
          adTagUrl = ((AdContext) handler.adContext).adRequest.toXML();
        } catch (IOException e) {
          // do nothing here
        }
        emitter.onSuccess(
            new FWRequestResult(
                adTagUrl, handler.siteSectionId, cuePointMilli));
        return;
      }
    }
    // Every non-success path ends here. The event's "message" entry is used when present, and the
    // generic text otherwise.
    String msg = "Freewheel Request failed.";
    if (event != null && event.getData() != null && event.getData().get("message") != null) {
      msg = (String) event.getData().get("message");
    }
    Exception exception = new Exception(msg);
    emitter.onError(exception);
  }

  private HttpUrl.Builder buildAdServerRequest(
      String serverUrl,
      String adUnit,
      String iabAdSize,
      String deviceId,
      String gdprConsent) {
    try {
      // HttpUrl.parse returns null for a malformed URL, which is turned into an exception here.
      HttpUrl baseUrl = HttpUrl.parse(serverUrl);
      if (baseUrl == null) {
        throw new Exception("Unable to build Ad request: invalid serverUrl");
      } else {
        // The builder is returned rather than a built URL, so callers can add further parameters.
        // OkHttp encodes each value as a query parameter.
        return baseUrl
            .newBuilder()
            .addQueryParameter("iu", adUnit)
            .addQueryParameter("sz", iabAdSize)
            .addQueryParameter("ppid", deviceId)
            .addQueryParameter("gdpr", "1")
            .addQueryParameter("gdpr_consent", gdprConsent);
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }
}
