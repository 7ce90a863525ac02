package it.mediaset.lab.sdk.internal;

import android.content.Context;

import io.reactivex.Single;

/**
 * Supplies the device id asynchronously.
 */
public interface IDeviceIdProvider {

  Single<String> provideDeviceId(Context context);

  /** The id of the publisher's installs (MDS publisher id). */
  Single<String> mdsPublisherId(Context context);
}
