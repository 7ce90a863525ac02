// Stand-in for the old Gigya Socialize Android SDK (com.gigya.socialize, not served by any registry).
// An API answer.
package com.gigya.socialize;

/**
 * Reads keyed values from the wrapped GSObject through its defaulted getters, so a missing
 * errorCode gives 0.
 */
public class GSResponse {
    private final String method;
    private final GSObject data;

    public GSResponse(String method, GSObject data) {
        this.method = method;
        this.data = data;
    }

    public int getErrorCode() {
        return data.getInt("errorCode", 0);
    }

    public String getErrorMessage() {
        return data.getString("errorMessage", null);
    }

    public String getErrorDetails() {
        return data.getString("errorDetails", null);
    }

    public GSObject getData() {
        return data;
    }

    public String getString(String key, String defaultValue) {
        return data.getString(key, defaultValue);
    }

    public boolean getBool(String key, boolean defaultValue) {
        return data.getBool(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return data.getInt(key, defaultValue);
    }

    public String getResponseText() {
        return data.toJsonString();
    }

    @Override
    public String toString() {
        return method + " " + data.toJsonString();
    }
}
