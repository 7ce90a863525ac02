// Stand-in for the Amazon APS/DTB ad SDK (com.amazon.device.ads, not served by any registry; the tree
// holds some of its internal runnables, which use these classes by the SDK's short member names): the bridge of an interstitial ad.
package com.amazon.device.ads;

public class DTBAdMRAIDInterstitialController extends DTBAdMRAIDController {
    public static int q;

    public DTBAdMRAIDInterstitialController(DTBAdView webView) {
        super(webView);
        c = true;
    }
}
