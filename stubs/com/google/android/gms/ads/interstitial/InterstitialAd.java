// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (play-services-ads 19.7+; not
// in the served ads-lite 19.0.1). load() answers through onAdLoaded with a placeholder ad; show()
// shows it in the SDK's AdActivity (the stand-in's: a solid view with the word "Ad").
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import standin.PlaceholderAd;

public class InterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            final InterstitialAdLoadCallback callback) {
        final InterstitialAd ad = new InterstitialAd(adUnitId);
        // The request and context are ignored, and the load never fails.
        PlaceholderAd.post(() -> callback.onAdLoaded(ad));
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        final FullScreenContentCallback callback = fullScreenContentCallback;
        AdActivity.show(activity, () -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        // Called as soon as the activity is started, before it is on screen.
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }
}
