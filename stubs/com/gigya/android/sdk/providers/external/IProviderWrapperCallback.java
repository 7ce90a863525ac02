// Stand-in for the Gigya Android SDK v4+ (com.gigya.android.sdk, not served by any registry).
// What an external sign-in provider (Google, Facebook) reports.
package com.gigya.android.sdk.providers.external;

import java.util.Map;

public interface IProviderWrapperCallback {
    void onLogin(Map<String, Object> loginMap);

    void onCanceled();

    void onFailed(String error);
}
