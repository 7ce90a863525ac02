// Stand-in for the Amazon APS/DTB ad SDK (com.amazon.device.ads, not served by any registry; the tree
// holds some of its internal runnables, which use these classes by the SDK's short member names): the web view an ad renders in (the
// placeholder HTML, as no ad server is asked). a(visible) tells the ad its visibility, i() cleans up.
package com.amazon.device.ads;

import android.content.Context;
import android.webkit.WebView;

public class DTBAdView extends WebView {
    private boolean scrollEnabled;
    private boolean visible;

    public DTBAdView(Context context) {
        super(context);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }

    public void a(boolean visible) {
        this.visible = visible;
        evaluateJavascript("window.mraidBridge && window.mraidBridge.property.setIsViewable(" + visible + ");", null);
    }

    public void i() {
        stopLoading();
        loadUrl("about:blank");
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
        setVerticalScrollBarEnabled(enabled);
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }
}
