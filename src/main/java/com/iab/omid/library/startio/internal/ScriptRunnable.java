/*
 * Carries one web view and one script, so WebViewBridge2 can post the evaluation to the web view's
 * handler thread.
 */
package com.iab.omid.library.startio.internal;

import android.webkit.WebView;

class ScriptRunnable implements Runnable {

    public final WebView webView;
    public final String script;

    public ScriptRunnable(WebViewBridge2 bridge, WebView webView, String script) {
        this.webView = webView;
        this.script = script;
    }

    @Override
    public final void run() {
        WebViewBridge2.evaluateScript(this.webView, this.script);
    }
}
