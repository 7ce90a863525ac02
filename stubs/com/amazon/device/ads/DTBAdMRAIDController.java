// Stand-in for the Amazon APS/DTB ad SDK (com.amazon.device.ads, not served by any registry; the tree
// holds some of its internal runnables, which use these classes by the SDK's short member names): the MRAID bridge of an ad web view
// (o): it sends the ad its events (g), errors (n), state (K) and scripts (i). b is the close-button
// area, c whether the ad is shown full screen, p the close area's size in dp.
package com.amazon.device.ads;

import android.widget.LinearLayout;

public class DTBAdMRAIDController {
    public static int p = 50;

    public DTBAdView o;
    public LinearLayout b;
    public boolean c;
    public MraidStateType state = MraidStateType.LOADING;

    public DTBAdMRAIDController(DTBAdView webView) {
        this.o = webView;
    }

    /** Runs script in the ad's web view. */
    public void i(String script) {
        if (o != null) {
            o.evaluateJavascript(script, null);
        }
    }

    /** Tells the ad that the command finished. */
    public void g(String command) {
        i("window.mraidBridge && window.mraidBridge.event.commandCompleted('" + command + "');");
    }

    /** Tells the ad that the command failed. */
    public void n(String command, String message) {
        i("window.mraidBridge && window.mraidBridge.event.error('" + message + "', '" + command + "');");
    }

    /** Sets the MRAID state and tells the ad. */
    public void K(MraidStateType newState) {
        state = newState;
        i("window.mraidBridge && window.mraidBridge.property.setState('" + newState.name().toLowerCase() + "');");
    }
}
