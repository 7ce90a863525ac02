// Stand-in for com.google.android.gms.ads.LoadAdError (play-services-ads 19.4+; not in the served
// ads-lite 19.0.1).
package com.google.android.gms.ads;

/**
 * Unlike the library's class, no domain, cause or response info is kept.
 */
public class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoadAdError(" + code + ", " + message + ")";
    }
}
