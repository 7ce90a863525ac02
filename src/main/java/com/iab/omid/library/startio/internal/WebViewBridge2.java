/*
 * Builds a JavaScript call string that invokes the named omidBridge function only when
 * window.omidBridge is defined. The arguments are encoded inline. The script is either evaluated
 * now or posted, depending on the calling thread.
 */
package com.iab.omid.library.startio.internal;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

/**
 * This class facilitates the execution of bridge calls. A call made off the web view's handler
 * thread is posted to that handler; otherwise it is evaluated directly.
 *
 */
public class WebViewBridge2 {

    public static final WebViewBridge2 INSTANCE = new WebViewBridge2();

    /**
     * Does nothing for a null web view or an empty script. If evaluateJavascript throws
     * IllegalStateException, the script is loaded as a javascript URL instead.
     */
    public static void evaluateScript(WebView webView, String Script) {
        if (webView != null && !TextUtils.isEmpty(Script)) {
            try {
                webView.evaluateJavascript(Script, null);
            } catch (IllegalStateException unused) {
                webView.loadUrl("javascript: " + Script);
            }
        }
    }

    public final void callBridge(WebView webView, String func, Object... paramlist) {
        if (webView != null) {
            StringBuilder sb = new StringBuilder(128);
            sb.append("if(window.omidBridge!==undefined){omidBridge.");
            sb.append(func);
            sb.append("(");

            // Arguments are encoded as follows. Null becomes an empty quoted string, a String
            // starting with a brace is inserted as written, any other String is wrapped in double
            // quotes, and other objects use their toString. Example: setState with "foregrounded"
            // yields omidBridge.setState("foregrounded").
            if (paramlist.length > 0) {
                for (Object obj : paramlist) {

                    if (obj == null) {
                        sb.append("\"\"");
                    } else if (obj instanceof String) {
                        String stringValue = obj.toString();
                        if (!stringValue.startsWith("{")) {
                            sb.append('\"');
                            sb.append(stringValue);
                            sb.append('\"');
                        } else {
                            sb.append(stringValue);
                        }
                    } else {
                        sb.append(obj);
                    }

                    sb.append(",");
                }
                // Drops the trailing comma after the last argument. The length check above
                // prevents this from cutting the opening parenthesis when there are no arguments.
                sb.setLength(sb.length() - 1);
            }

            sb.append(")}");
            String script = sb.toString();
            Handler handler = webView.getHandler();

            // With no handler, as for a view not attached to a window, or when already on the
            // handler's looper, the script is evaluated inline.
            if (handler == null || Looper.myLooper() == handler.getLooper()) {
                evaluateScript(webView, script);
            } else {
                handler.post(new ScriptRunnable(this, webView, script));
            }
        }
    }
}
