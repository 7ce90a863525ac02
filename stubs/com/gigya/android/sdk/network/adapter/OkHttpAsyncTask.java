// Stand-in for the Gigya Android SDK v4+ (com.gigya.android.sdk, not served by any registry).
// The API client's HTTP call. b(request, result, task) is the SDK's own (obfuscated) step that runs
// the request into result; with no Gigya servers here it answers "service unavailable".
package com.gigya.android.sdk.network.adapter;

import com.gigya.android.sdk.api.GigyaApiHttpRequest;

public class OkHttpAsyncTask {
    /**
     * In this stub the request and task are ignored and result always gets this fixed 503 answer,
     * whereas the SDK sends the request over the network.
     */
    public static void b(GigyaApiHttpRequest request, Result result, OkHttpAsyncTask task) {
        result.code = 503;
        result.body = "{\"errorCode\":500001,\"statusCode\":503,\"errorMessage\":\"No Gigya server\"}";
    }
}
