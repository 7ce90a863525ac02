// Stand-in for the Gigya Android SDK v4+ (com.gigya.android.sdk, not served by any registry).
// One HTTP request of the API client.
package com.gigya.android.sdk.api;

public class GigyaApiHttpRequest {
    private final String url;
    private final String encodedParams;

    public GigyaApiHttpRequest(String url, String encodedParams) {
        this.url = url;
        this.encodedParams = encodedParams;
    }

    public String getUrl() {
        return url;
    }

    public String getEncodedParams() {
        return encodedParams;
    }
}
