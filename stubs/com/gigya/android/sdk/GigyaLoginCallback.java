// Stand-in for the Gigya Android SDK v4+ (com.gigya.android.sdk, not served by any registry).
// The answer of a login.
package com.gigya.android.sdk;

public abstract class GigyaLoginCallback<T> extends GigyaCallback<T> {
    public void onOperationCanceled() {
    }
}
