// Stand-in for the Gigya Android SDK v4+ (com.gigya.android.sdk, not served by any registry).
// The answer of an API call.
package com.gigya.android.sdk;

import com.gigya.android.sdk.network.GigyaError;

public abstract class GigyaCallback<T> {
    public abstract void onSuccess(T obj);

    public abstract void onError(GigyaError error);
}
