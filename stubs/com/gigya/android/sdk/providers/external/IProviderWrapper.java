// Stand-in for the Gigya Android SDK v4+ (com.gigya.android.sdk, not served by any registry).
// An external sign-in provider.
package com.gigya.android.sdk.providers.external;

import android.content.Context;

import java.util.Map;

public interface IProviderWrapper {
    void login(Context context, Map<String, Object> params, IProviderWrapperCallback callback);

    void logout();
}
