/*
 * Owns a WebView that is never placed on screen, built on the application context. One delegate is
 * wired into it twice: as the page's JavaScript interface and as its WebViewClient. get stores the
 * caller's callback and loads the page, and the delegate's cplSaved, receivedConsent and onError
 * hooks then forward to whichever callback the latest get supplied. The inner delegate classes
 * form a chain in which each adds request-based WebView overrides, and getWebViewDelegate returns
 * the last of them.
 */
package com.gartetro.iab.internal.client;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.gartetro.iab.GartetroCMPConfig;

public class ConsentClient {
    private final WebView webView;

    public interface Callback {
        void cplSaved(String consent);
        void onError(String url);
        void receivedConsent(String consent);
    }

    /**
     * Null until get is called; the null checks drop events that arrive earlier, and each get
     * replaces the previous callback.
     */
    private Callback callback;
    private CSWebViewDelegate webViewDelegate;

    public ConsentClient(Context context, GartetroCMPConfig config) {
        webView = new WebView(context.getApplicationContext());
        webViewDelegate = getWebViewDelegate(context, webView, config);
        // JavaScript must be enabled for the page to reach the bridge methods.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(webViewDelegate, "gartetro_sdk");
        webView.setWebViewClient(webViewDelegate);
    }

    public void get(String url, Callback callback) {
        this.callback = callback;

        webView.loadUrl(url);
    }

    /**
     * Always builds the most derived delegate, so the request-based URL and error overloads are
     * both active.
     */
    private CSWebViewDelegate getWebViewDelegate(Context context, WebView webView, GartetroCMPConfig config) {
        return new WebViewDelegateM(context, webView, config);
    }

    public class WebViewDelegate extends CSWebViewDelegate {
        public WebViewDelegate(Context context, WebView webView, GartetroCMPConfig config) {
            super(context, webView, config);
        }

        @Override
        public void cplSaved(String cpl) {
            if (callback != null) {
                callback.cplSaved(cpl);
            }
        }

        @Override
        public void receivedConsent(String cpl) {
            if (callback != null) {
                callback.receivedConsent(cpl);
            }
        }

        @Override
        public void onError(String url) {
            if (callback != null) {
                callback.onError(url);
            }
        }
    }

    public class WebViewDelegateL extends WebViewDelegate {
        public WebViewDelegateL(Context context, WebView webView, GartetroCMPConfig config) {
            super(context, webView, config);
        }

        @Override
        @RequiresApi
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            // Turns the request URL into text so that this overload uses the same routing as the
            // string overload.
            return handleOverrideUrlLoading(webView, String.valueOf(request.getUrl()));
        }
    }

    public class WebViewDelegateM extends WebViewDelegateL {
        public WebViewDelegateM(Context context, WebView webView, GartetroCMPConfig config) {
            super(context, webView, config);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            // Every failed request, subresources included, is reported, filtered only by the
            // favicon check in handleError.
            handleError(request.getUrl().toString());
        }

        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

            // HTTP error responses are reported the same way as network failures.
            handleError(request.getUrl().toString());
        }
    }
}
