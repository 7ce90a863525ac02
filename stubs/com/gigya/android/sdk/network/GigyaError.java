// Stand-in for the Gigya Android SDK v4+ (com.gigya.android.sdk, not served by any registry).
// An API error.
package com.gigya.android.sdk.network;

/**
 * Immutable error value; the two factories give the fixed codes 400 and 200001 with no data or
 * call id.
 */
public class GigyaError {
    private final String data;
    private final int errorCode;
    private final String localizedMessage;
    private final String callId;

    public GigyaError(String data, int errorCode, String localizedMessage, String callId) {
        this.data = data;
        this.errorCode = errorCode;
        this.localizedMessage = localizedMessage;
        this.callId = callId;
    }

    public static GigyaError generalError() {
        return new GigyaError(null, 400, "General error", null);
    }

    public static GigyaError cancelledOperation() {
        return new GigyaError(null, 200001, "Operation canceled", null);
    }

    public String getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getLocalizedMessage() {
        return localizedMessage;
    }

    public String getCallId() {
        return callId;
    }

    @Override
    public String toString() {
        return "GigyaError{errorCode=" + errorCode + ", localizedMessage=" + localizedMessage + "}";
    }
}
