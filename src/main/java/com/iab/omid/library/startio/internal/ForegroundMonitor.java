/*
 * Omid.initialize registers INSTANCE for lifecycle callbacks. The inherited stop handler calls
 * hasFocusedView on each activity stop, and both inherited handlers call onForegroundChanged only
 * when the registered flag is set. onForegroundChanged sends a setState bridge call to each
 * session in sessions that still has a web view. hasFocusedView keeps the app counted as
 * foreground while any viewSessions view has window focus.
 */
package com.iab.omid.library.startio.internal;

import android.view.View;
import android.webkit.WebView;

import com.iab.omid.library.freewheeltv.adsession.AdSessionInternal;
import com.iab.omid.library.startio.publisher.AdSessionStatePublisher;

import java.util.Collections;
import java.util.Iterator;

/**
 *
 * This class monitors for the foregrounding/backgrounding of an application and reports the state
 * to the ad sessions' web views. It also checks whether a view of an ad session has window focus.
 */
public class ForegroundMonitor extends ActivityStateMonitor {

    public static final ForegroundMonitor INSTANCE = new ForegroundMonitor();

    @Override
    public final void onForegroundChanged(boolean isInForgroundState) {
        Iterator it = Collections.unmodifiableCollection(AdSessionRegistry2.INSTANCE.sessions).iterator();
        while (it.hasNext()) {
            AdSessionInternal adSession = (AdSessionInternal) it.next();
            AdSessionStatePublisher ams = adSession.adSessionStatePublisher;
            // Sessions whose web view reference now yields null are skipped.
            if (ams.webViewReference.get() != null) {
                Object[] objArr = {isInForgroundState ? "foregrounded" : "backgrounded"};
                WebViewBridge2 bridge = WebViewBridge2.INSTANCE;
                WebView webView = ams.getWebView();
                bridge.callBridge(webView, "setState", objArr);
            }
        }
    }

    @Override
    public final boolean hasFocusedView() {
        Iterator it = Collections.unmodifiableCollection(AdSessionRegistry2.INSTANCE.viewSessions).iterator();
        while (true) {
            if (!it.hasNext()) {
                return false;
            }
            AdSessionInternal adSession = (AdSessionInternal) it.next();
            View view = (View) adSession.viewReference.get();
            // Returns on the first focused view; a view that has already been released, and so
            // reads as null, counts as unfocused.
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }
    }

}
