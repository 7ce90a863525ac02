// Stand-in for the old Gigya Socialize Android SDK (com.gigya.socialize, not served by any registry).
// The answer of a request.
package com.gigya.socialize;

public interface GSResponseListener {
    void onGSResponse(String method, GSResponse response, Object context);
}
