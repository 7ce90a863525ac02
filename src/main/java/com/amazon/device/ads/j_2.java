/*
 * Runnable that, for any code a other than 0, tears down a DTBAdMRAIDInterstitialController's web
 * view and closes its interstitial activity. The web view o loses its WebViewClient and child
 * views and then gets i called. The activity held by the ActivityMonitor reference has b called
 * and is finished, but only when flag c is set, the activity is not already finishing and it is a
 * DTBInterstitialActivity.
 */
package com.amazon.device.ads;

import android.app.Activity;
import android.webkit.WebView;

import com.amazon.aps.shared.APSAnalytics;
import com.amazon.aps.shared.analytics.APSEventSeverity;
import com.amazon.aps.shared.analytics.APSEventType;

import java.lang.ref.Reference;

public final class j_2 implements Runnable {
    public final int a;
    public final DTBAdMRAIDInterstitialController b;

    public j_2(DTBAdMRAIDInterstitialController dTBAdMRAIDInterstitialController, int i) {
        this.a = i;
        this.b = dTBAdMRAIDInterstitialController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.a;
        DTBAdMRAIDController dTBAdMRAIDController = this.b;
        Activity activity = null;
        switch (i) {
            case 0:
                int i2 = DTBAdMRAIDInterstitialController.q;
                dTBAdMRAIDController.getClass();
                throw null;
            default:
                int i3 = DTBAdMRAIDInterstitialController.q;
                try {
                    WebView webView = dTBAdMRAIDController.o;
                    if (webView != null) {
                        webView.setWebViewClient(null);
                        dTBAdMRAIDController.o.removeAllViews();
                        dTBAdMRAIDController.o.i();
                    }
                    Reference reference = ActivityMonitor.c.a;
                    if (reference != null) {
                        activity = (Activity) reference.get();
                    }
                    if (dTBAdMRAIDController.c && !activity.isFinishing() && (activity instanceof DTBInterstitialActivity)) {
                        DTBInterstitialActivity dTBInterstitialActivity = (DTBInterstitialActivity) activity;
                        dTBInterstitialActivity.b();
                        dTBInterstitialActivity.finish();
                        return;
                    }
                    return;
                } catch (RuntimeException e) {
                    APSAnalytics.b(APSEventSeverity.FATAL, APSEventType.LOG, "Failed to execute cleanOnCloseHandler method", e);
                    return;
                }
        }
    }
}
