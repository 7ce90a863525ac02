/*
 * Bridges a consent page in a WebView to the app. Page scripts call the JavaScript-interface
 * methods, which post each event to the Handler so that handleEmit runs on the constructing
 * thread. WebView callbacks send errors and navigations through handleError and
 * handleOverrideUrlLoading. Every script sent back to the page is the bundled raw script text
 * followed by one call. The jsready event sends the configuration and stored preferences, while
 * csready marks the notice as loaded, which changes what canAccept, canClose and the dismiss
 * checks return. A timer started in the constructor reports a fatal error to every registered
 * callback if jsready has not arrived within the configured timeout.
 */
package com.gartetro.iab.internal.client;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gartetro.iab.GartetroCMP;
import com.gartetro.iab.GartetroCMPCallback;
import com.gartetro.iab.GartetroCMPConfig;
import com.gartetro.iab.internal.GartetroCMPInternal;
import com.gartetro.iab.internal.storage.InternalCMPStorage;
import com.gartetro.iab.internal.utils.AssetReader;
import com.gartetro.iab.sdk.R;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Receives page events through the "gartetro_sdk" JavaScript bridge and WebView callbacks. The
 * no-argument Handler binds to the constructing thread's Looper, so construct this on a Looper
 * thread.
 */
public abstract class CSWebViewDelegate extends WebViewClient {
    private final WebView webView;
    private final GartetroCMPConfig config;
    /**
     * Read once in the constructor; executeScript puts it in front of every snippet.
     */
    private final String script;
    private final String customStyle;
    private final String customConfig;
    private final String preferencesJson;
    /**
     * Only handleCsReady sets this, to true, and nothing here resets it.
     */
    private boolean csIsReady;
    private final Handler handler  = new Handler();
    private Timer onFatalErrorTimer;
    /**
     * Set by the jsready event; the fatal-error task reads it when it fires, so a jsready that
     * arrives before the timeout suppresses the error.
     */
    private boolean jsIsReady = false;
    /**
     * Becomes true once a csready payload contains callback.onCplSaved; until then onCplSaved
     * events are dropped.
     */
    private boolean hasCplSaved = false;

    public CSWebViewDelegate(Context context, WebView webView, GartetroCMPConfig config) {
        this.webView = webView;
        this.config = config;

        // The raw script and the three strings below are captured once here as final values.
        script = new AssetReader(context).loadRawResource(R.raw.gartetro_javascript);
        customStyle = GartetroCMPInternal.getCustomStyle(config);
        customConfig = GartetroCMPInternal.getJsonConfig(config);
        // replace any new line or carriage return in the locally stored preferences with a space
        preferencesJson = new InternalCMPStorage(context).getPreferencesJson().replaceAll("([\r\n])", " ");
        // The timeout clock starts at construction, before any page is loaded, so network loading
        // time counts against the fatal-error timeout.
        setOnFatalErrorTimerForJsReady();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // The style is injected again after every finished load, including reloads; injectStyle
        // does nothing when no custom style is configured.
        injectStyle();
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String urlString) {
        return handleOverrideUrlLoading(view, urlString);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Reports the URL of the certificate error through the same favicon filter that load
        // errors use.
        handleError(error.getUrl());
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        handleError(failingUrl);
    }

    @JavascriptInterface
    public void smallPopup() {
        // JavaScript-interface methods are called on a WebView background thread, so the work is
        // posted to the Handler's Looper thread before any overridable hook runs.
        handler.post(new Runnable() {
            @Override
            public void run() {
                onSmallPopup();
            }
        });
    }

    @JavascriptInterface
    public void largePopup() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onLargePopup();
            }
        });
    }

    @JavascriptInterface
    public void emit(final String event) {
        // Lets page scripts emit an event without data; handleEmit then receives null as data.
        emit(event, null);
    }

    @JavascriptInterface
    public void emit(final String event, final String data) {
        // The Handler runs posts in sequence, so events are handled in the order the page emitted
        // them.
        handler.post(new Runnable() {
            @Override
            public void run() {
                handleEmit(event, data);
            }
        });
    }

    private void executeScript(String script) {
        // The full raw script is evaluated again ahead of every snippet, joined by one space; the
        // null result callback discards any return value.
        webView.evaluateJavascript(this.script + " " + script, null);
    }

    private void injectStyle() {
        if (customStyle != null) {
            // Single quotes are escaped so the style fits in a single-quoted JavaScript string: a
            // style of a'b is sent as sdk_injectStyle('a\'b');.
            executeScript("sdk_injectStyle('" + customStyle.replace("'", "\\'") + "');");
        }
    }

    /**
     * The favicon check is a substring match, so a URL that contains favicon.ico anywhere is
     * ignored.
     */
    public void handleError(String url) {
        // this avoids calling onError with errors from favicon.ico
        if (url.contains("favicon.ico")) {
            return;
        }

        onError(url);
    }

    /**
     * Returns true when the URL was handled here and the WebView must not load it, and false to
     * let the WebView load it; the checks run in a fixed order.
     */
    public boolean handleOverrideUrlLoading(WebView view, String urlString) {
        if (urlString == null) {
            return false;
        }

        Uri uri;
        try {
            uri = Uri.parse(urlString);
        } catch (Exception e) {
            return false;
        }

        // A consent-scheme URI is never loaded; handleCustomUrl acts only on the link host.
        if ("consent".equals(uri.getScheme())) {
            handleCustomUrl(uri);
            return true;
        }

        // URLs without a host, and gartetro hosts, stay inside the WebView.
        if (uri.getHost() != null && !isGartetroHost(uri.getHost())) {
            // openExternalLink is empty here, so a host outside the domain does nothing unless a
            // subclass overrides the method.
            openExternalLink(uri);
            return true;
        }

        // A mailto URI has no host, so it passes the host test above and is caught here.
        if (urlString.startsWith("mailto:")) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(urlString));
            Context context = view.getContext();
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no app can handle the mail link
            }
            // The link still counts as handled when no mail app exists, so the WebView never tries
            // to load it.
            return true;
        }

        return false;
    }

    private static boolean isGartetroHost(String host) {
        // Locale.ROOT makes the lowercasing independent of the device locale.
        String lowerHost = host.toLowerCase(Locale.ROOT);
        // Must equal the host or end with a dot-prefixed suffix: cdn.gartetro.com matches,
        // notiubenda.com does not.
        return lowerHost.equals("gartetro.com") || lowerHost.endsWith(".gartetro.com");
    }

    public void onError(String message) {}

    private void handleCustomUrl(Uri uri) {
        if ("link".equalsIgnoreCase(uri.getHost())) {
            // getQueryParameter returns the decoded url parameter, or null when it is absent;
            // openLink receives it unchanged.
            openLink(uri.getQueryParameter("url"));
        }
    }

    private void handleEmit(String event, String data) {
        // Event names match exactly and are case-sensitive; an unknown name does nothing.
        switch (event) {
            case "csready":
                // The ready flag and pending store preferences are handled before callbacks are
                // told, so canAccept and canClose already reflect the loaded state.
                handleCsReady(data);
                // notify the Callback of onReady event
                for (GartetroCMPCallback callback : GartetroCMPInternal.callbacks.keySet()) {
                    callback.onReady(data);
                }
                break;
            case "onReady":
                for (GartetroCMPCallback callback : GartetroCMPInternal.callbacks.keySet()) {
                    callback.onReady(data);
                }
                break;
            case "jsready":
                handleJsReady();
                break;
            case "onStartupFailed":
                for (GartetroCMPCallback callback : GartetroCMPInternal.callbacks.keySet()) {
                    callback.onStartupFailed(data);
                }
                break;
            case "onPreferenceExpressed":
                handlePreferenceExpressed(data);
                for (GartetroCMPCallback callback : GartetroCMPInternal.callbacks.keySet()) {
                    callback.onPreferenceExpressed(data);

                }
                break;
            case "onBannerShown":
                for (GartetroCMPCallback callback : GartetroCMPInternal.callbacks.keySet()) {
                    callback.onBannerShown(data);
                }
                break;
            case "on2ndLayerShown":
                for (GartetroCMPCallback callback : GartetroCMPInternal.callbacks.keySet()) {
                    callback.on2ndLayerShown(data);
                }
                break;
            case "onFatalError":
                for (GartetroCMPCallback callback : GartetroCMPInternal.callbacks.keySet()) {
                    callback.onFatalError(data);
                }
                break;
            case "onError":
                for (GartetroCMPCallback callback : GartetroCMPInternal.callbacks.keySet()) {
                    callback.onError(data);
                }
                break;
            case "onCplSaved": {
                // This event reaches no registered callback; it goes only to cplSaved, and only
                // after hasCplSaved is set.
                handleOnCplSaved(data);
                break;
            }
        }
    }

    private void handleCsReady(String cpl) {
        csIsReady = true;

        // Store preferences are pushed only while a SETSTOREPREFERENCES task is pending; with a
        // null value the page runs window.setStorePreferences(null);.
        if (GartetroCMPInternal.getPendingTask("SETSTOREPREFERENCES")) {
            String storePreferencesJson = GartetroCMPInternal.getStorePreferencesJson();
            if (storePreferencesJson != null) {
                // remove the extra quotes around the json object
                storePreferencesJson = storePreferencesJson.replace("\"{", "{").replace("}\"", "}");
            }
            // A stored value "{"a":1}" becomes {"a":1}, an object literal rather than a string.
            executeScript("window.setStorePreferences(" + storePreferencesJson + ");");
        }

        if (cpl != null) {
            // A plain substring test on the payload text, not a parse.
            if (cpl.contains("callback.onCplSaved")) {
                hasCplSaved = true;
            }
        }
    }

    private void handleJsReady() {
        jsIsReady = true;

        // if we should ask the user for consent again, don't include the stored preferences
        if (GartetroCMP.shouldGetConsentForInvalidateConsentBefore() || GartetroCMP.shouldGetConsentForInvalidateConsentInterval() || GartetroCMPInternal.getPendingTask("ACCEPT") || GartetroCMPInternal.getPendingTask("REJECT")) {
            // A pending ACCEPT or REJECT task also starts without stored preferences; both
            // branches set the configuration before the preference call.
            executeScript("window.setCSConfiguration(" + customConfig + ");window.setPreference();");
        } else {
            executeScript("window.setCSConfiguration(" + customConfig + ");window.setPreference(" + preferencesJson + ");");
        }
    }

    private void handleOnCplSaved(String cpl) {
        if (hasCplSaved) {
            cplSaved(cpl);
        }
    }

    public abstract void cplSaved(String cpl);

    public abstract void receivedConsent(String cpl);

    public boolean canAccept() {
        // canAccept and canClose are exact complements: with acceptIfDismissed on and the notice
        // loaded, canAccept is true and canClose false, and in every other case it is the reverse.
        return config.getAcceptIfDismissed() && csIsReady;
    }


    public boolean hasCplSavedEvent() { return hasCplSaved; }

    public boolean canClose() {
        return !config.getAcceptIfDismissed() || !csIsReady;
    }

    public void closeNotice() {
        // Callbacks hear onPopupClosed as soon as the script is queued, without waiting for the
        // page to run it.
        executeScript("window.closeNotice();");
        for (GartetroCMPCallback callback : GartetroCMPInternal.callbacks.keySet()) {
            callback.onPopupClosed();
        }
    }

    public void openLink(String url) {}

    public void openExternalLink(Uri uri) {}

    public void onSmallPopup() {}

    public void onLargePopup() {}

    public boolean willShowCloseButton() {
        // True only before csready and only when preventDismissWhenLoaded is set.
        return !csIsReady && config.getPreventDismissWhenLoaded();
    }

    public boolean checkPreventDismissWhenLoaded() {
        // Until csready the config value is ignored and false is returned.
        if (!csIsReady) {
            return false;
        } else {
            return config.getPreventDismissWhenLoaded();
        }
    }

    public boolean getPreventDismissWhenLoaded() {
        return config.getPreventDismissWhenLoaded();
    }

    private void handlePreferenceExpressed(String cpl) {
        receivedConsent(cpl);
    }

    private void setOnFatalErrorTimerForJsReady() {
        onFatalErrorTimer = new Timer();
        if (!jsIsReady) {
            // The TimerTask runs on the Timer's own thread, not through the Handler, so
            // onFatalError reaches callbacks from that thread.
            onFatalErrorTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (!jsIsReady) {
                        for (GartetroCMPCallback callback : GartetroCMPInternal.callbacks.keySet()) {
                            // With a timeout of 10000 the message reads: jsReady event is not
                            // triggered after 10000 milliseconds.
                            callback.onFatalError("jsReady event is not triggered after " + config.getFatalErrorTimeout() + " milliseconds");
                        }
                    }
                }
            }, config.getFatalErrorTimeout());
        }
    }
}
