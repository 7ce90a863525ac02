// Stand-in for the Amazon APS/DTB ad SDK (com.amazon.device.ads, not served by any registry; the tree
// holds only some of its internal runnables). An ad request error.
package com.amazon.device.ads;

public class AdError {
    /** The code and the message (the SDK's short field names). */
    public final ErrorCode a;
    public final String b;

    public AdError(ErrorCode code, String message) {
        this.a = code;
        this.b = message;
    }

    public ErrorCode getCode() {
        return a;
    }

    public String getMessage() {
        return b;
    }

    public enum ErrorCode {
        NO_ERROR, NETWORK_ERROR, NETWORK_TIMEOUT, NO_FILL, INTERNAL_ERROR, REQUEST_ERROR
    }
}
