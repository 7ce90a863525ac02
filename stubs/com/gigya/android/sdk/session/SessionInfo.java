// Stand-in for the Gigya Android SDK v4+ (com.gigya.android.sdk, not served by any registry).
// A login session (token, secret, expiration in seconds; 0 = never).
package com.gigya.android.sdk.session;

import com.google.gson.annotations.SerializedName;

public class SessionInfo {
    @SerializedName("sessionToken")
    private String sessionToken;
    @SerializedName("sessionSecret")
    private String sessionSecret;
    @SerializedName("expires_in")
    private long expirationTime;

    public SessionInfo(String sessionToken, String sessionSecret, long expirationTime) {
        this.sessionToken = sessionToken;
        this.sessionSecret = sessionSecret;
        this.expirationTime = expirationTime;
    }

    public SessionInfo(String sessionToken, String sessionSecret) {
        this(sessionToken, sessionSecret, 0);
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getSessionSecret() {
        return sessionSecret;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public boolean isValid() {
        return sessionToken != null && sessionSecret != null;
    }
}
