/*
 * A WebView with a static helper that runs JavaScript in a given view and passes the string result
 * to a callback.
 */
package it.mediaset.lab.player.kit.internal;

import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * The player kit's web view for VPAID creatives; scripts reach the creative through
 * {@link #evaluateScript}.
 */
public class CustomVPAIDWebview extends WebView {

    public CustomVPAIDWebview(Context context) {
        super(context);
    }

    /** Runs script in view; its result goes to callback. */
    public static void evaluateScript(CustomVPAIDWebview view, String script, ValueCallback callback) {
        // evaluateJavascript must be called on the view's UI thread, and it reports the result
        // asynchronously on that thread; a null callback discards the result.
        view.evaluateJavascript(script, callback);
    }
}
