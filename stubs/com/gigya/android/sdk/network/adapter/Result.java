// Stand-in for the Gigya Android SDK v4+ (com.gigya.android.sdk, not served by any registry).
// What an HTTP call of the API client gave back.
package com.gigya.android.sdk.network.adapter;

public class Result {
    public int code;
    public String body;
}
