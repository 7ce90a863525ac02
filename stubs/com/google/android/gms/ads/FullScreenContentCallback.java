// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (play-services-ads 19.4+; not in
// the served ads-lite 19.0.1).
package com.google.android.gms.ads;

/**
 * Lacks the library's failed-to-show and impression callbacks, so neither can be heard.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
