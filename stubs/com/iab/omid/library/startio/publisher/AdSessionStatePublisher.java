// Stand-in for the IAB Open Measurement SDK partner build (com.iab.omid.library.startio, not served by
// any registry; the tree holds part of it):
// publishes an ad session's state to its measurement web view.
package com.iab.omid.library.startio.publisher;

import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.Date;

public class AdSessionStatePublisher {
    public WeakReference<WebView> webViewReference = new WeakReference<>(null);
    private Date lastForegroundTime;
    private String lastState;
    private long lastStateTimestamp;

    public AdSessionStatePublisher(WebView webView) {
        webViewReference = new WeakReference<>(webView);
    }

    public WebView getWebView() {
        return webViewReference.get();
    }

    public void setLastForegroundTime(Date date) {
        lastForegroundTime = date;
    }

    public Date getLastForegroundTime() {
        return lastForegroundTime;
    }

    /** Keeps the latest state (a JSON text) and when it was taken; later states replace earlier ones. */
    public void publishState(long timestamp, String state) {
        if (timestamp >= lastStateTimestamp) {
            lastStateTimestamp = timestamp;
            lastState = state;
        }
    }

    public String getLastState() {
        return lastState;
    }
}
