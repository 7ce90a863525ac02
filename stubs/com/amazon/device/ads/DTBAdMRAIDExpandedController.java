// Stand-in for the Amazon APS/DTB ad SDK (com.amazon.device.ads, not served by any registry; the tree
// holds some of its internal runnables, which use these classes by the SDK's short member names): the bridge of an ad shown expanded in
// DTBAdActivity; f() closes it.
package com.amazon.device.ads;

public class DTBAdMRAIDExpandedController extends DTBAdMRAIDController {
    public static int r;

    public DTBAdMRAIDExpandedController(DTBAdView webView) {
        super(webView);
    }

    public void f() {
        K(MraidStateType.HIDDEN);
        g("close");
    }
}
