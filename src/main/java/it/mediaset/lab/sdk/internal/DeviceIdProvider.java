package it.mediaset.lab.sdk.internal;

import android.content.Context;

import com.google.android.gms.appset.AppSet;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleCache;
import io.reactivex.internal.operators.single.SingleCreate;

/**
 * Builds the device id source once and replays the cached result to every later caller.
 */
class DeviceIdProvider implements IDeviceIdProvider {

  public volatile SingleCache<String> cache;

  @Override
  public final Single<String> provideDeviceId(Context context) {

    // The lock keeps two threads from each building a separate cache.
    synchronized (this) {
      if (cache == null) {
        // The device id is the app set id of Google Play services.
        SingleCreate<String> s = new SingleCreate<>(emitter -> {
          AppSetIdListener listener = new AppSetIdListener(emitter);
          AppSet.getClient(context).getAppSetIdInfo()
              .addOnSuccessListener(listener)
              .addOnFailureListener(listener);
        });
        // SingleCache subscribes to the source once and replays its result, success or error, to
        // later subscribers.
        cache = new SingleCache<>(s);
      }
    }
    return cache;
  }

  /**
   * The app set id is scoped to the developer account, so the publisher's apps share it: it is the
   * publisher id as well as the device id.
   */
  @Override
  public final Single<String> mdsPublisherId(Context context) {
    return provideDeviceId(context);
  }

  public DeviceIdProvider() {}
}
