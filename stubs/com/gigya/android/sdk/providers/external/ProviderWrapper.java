// Stand-in for the Gigya Android SDK v4+ (com.gigya.android.sdk, not served by any registry).
// Base of the external sign-in providers: pId is the provider's client id, read from the string
// resource given.
package com.gigya.android.sdk.providers.external;

import android.content.Context;

public class ProviderWrapper {
    protected String pId;

    public ProviderWrapper(Context context, int providerIdResource) {
        if (context != null && providerIdResource != 0) {
            pId = context.getString(providerIdResource);
        }
    }
}
