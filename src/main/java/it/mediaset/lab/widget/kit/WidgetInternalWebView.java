/*
 * Hosts a widget's web page in a WebView whose internal WebViewClient and WebChromeClient
 * intercept navigation and turn it into widget events, while forwarding the remaining callbacks to
 * an optional user client set through setWebViewClient. URLs on host rti-lab of the form
 * /action/<name>?query become action events on internalEvents, every other link navigation becomes
 * a "navigate" event, and page start, finish and error are published on webViewEvents. Page
 * JavaScript reaches the kit through the RTILabWebBridge interface, and file chooser requests go
 * to RTILabWidgetKit's widgetEvent subject. performAction lets outside callers drive the view, for
 * example reloading and completing on the next pageFinished event. Every event carries the
 * per-instance random widgetUid as "uuid".
 */
package it.mediaset.lab.widget.kit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableDefer;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import it.mediaset.lab.sdk.SdkUtils;
import it.mediaset.lab.widget.kit.internal.WidgetInternalEvent;
import it.mediaset.lab.widget.kit.internal.WidgetWebViewInternalEvent;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Custom extension of {@link WebView} native class.
 *
 * It exploits the "rtilabaction" scheme in order to extract the intent (action + parameters)
 * behind the web view navigation.
 */

@SuppressLint("SetJavaScriptEnabled")
public class WidgetInternalWebView extends WebView implements WidgetImplView
{
    public static final int defaultValue;

    // Variables
    public final BehaviorSubject<WidgetInternalEvent> internalEvents = BehaviorSubject.create();
    /**
     * Publish subject: subscribers only see page events emitted after they subscribe, unlike
     * internalEvents, which as a BehaviorSubject replays its latest action event to new
     * subscribers.
     */
    public final PublishSubject<WidgetWebViewInternalEvent> webViewEvents = PublishSubject.create();
    public final LinkedList permittedHostnames = new LinkedList();
    /**
     * Sent as HTTP request headers by both loadUrl overrides whenever the map is non-empty.
     */
    public final HashMap extraParams = new HashMap();
    /**
     * Receives the callbacks forwarded by the internal client; null means only the internal
     * handling runs, or the WebViewClient defaults where the internal client delegates to super.
     */
    public WebViewClient userWebViewClient;
    /**
     * Set when a navigation or page load begins and cleared once onPageFinished has handled
     * pendingScript; a second start before that marks redirectPending.
     */
    public boolean pageStartPending;
    /**
     * When true, the next onPageFinished belongs to an intermediate redirect and only clears this
     * flag, so the script is not injected into that page.
     */
    public boolean redirectPending;

    /**
     * Time of the last onReceivedError in milliseconds; page started and finished events within
     * 500 ms after it are not published.
     */
    public long lastErrorTime;

    public String widgetUid;
    public String widgetIdentifier;
    /**
     * Kept from the latest onShowFileChooser call; each new chooser request replaces the previous
     * callback.
     */
    public ValueCallback fileChooserCallback;
    /**
     * Script evaluated once per completed, non-redirected page load; null or empty means nothing
     * is injected.
     */
    public String pendingScript;

    static
    {
        defaultValue = 0;
    }

    // Constructor
    public WidgetInternalWebView(final Context context, final String widgetIdentifier)
    {
        super(context);

        this.widgetIdentifier = widgetIdentifier;

        setup(context);
    }

    public WidgetInternalWebView(final Context context, final String widgetIdentifier, final String script)
    {
        super(context);

        this.widgetIdentifier = widgetIdentifier;
        this.pendingScript = script;

        setup(context);
    }

    public WidgetInternalWebView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);

        setup(context);
    }

    public WidgetInternalWebView(final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        setup(context);
    }

    /**
     * Add hostname to permitted hostnames
     *
     * @param hostname hostname to permit
     */
    public void addPermittedHostname(final String hostname)
    {
        permittedHostnames.add(hostname);
    }

    /**
     * Add hostnames Array to permitted hostnames
     *
     * @param hostnames Collection or Array of hostnames
     */
    public void addPermittedHostnames(final Collection<? extends String> hostnames)
    {
        permittedHostnames.addAll(hostnames);
    }

    public final void setup(final Context context)
    {
        // Generated before the edit-mode check, so every instance has a uid even in the layout
        // preview; the bridge captures it and it is added as "uuid" to every event.
        widgetUid = UUID.randomUUID().toString();

        if (isInEditMode()) // to prevent crashes in the layout editor preview
            return;

        if (context instanceof Activity)
            new WeakReference<Activity>((Activity) context);

        setFocusable(true);
        setFocusableInTouchMode(true);

        // JavaScript and DOM storage are needed for the widget pages and the bridge; wide viewport
        // with overview mode fits the page to the view width.
        WebSettings webSettings = super.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // Page script reaches the bridge under the global name RTILabWebBridge, the bridge's
        // simple class name.
        addJavascriptInterface(new RTILabWebBridge(widgetUid), RTILabWebBridge.class.getSimpleName());

        // super is called directly because this class's own setWebViewClient only stores a user
        // client; this internal client is the one the WebView actually uses.
        super.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageStarted(final WebView webView, final String url, final Bitmap favicon)
            {
                pageStartPending = true;

                // Suppresses page events shortly after an error: with an error at t=1000 ms, a
                // start at t=1300 gives 1500 < 1300, false, so nothing is published; from t=1501
                // events flow again.
                if (lastErrorTime + 500 < System.currentTimeMillis())
                    webViewEvents.onNext(WidgetWebViewInternalEvent.create("pageStarted", url, favicon));

                if (userWebViewClient != null)
                    userWebViewClient.onPageStarted(webView, url, favicon);
            }

            @Override
            public void onPageFinished(final WebView webView, final String url)
            {
                String script = pendingScript;

                if (lastErrorTime + 500 < System.currentTimeMillis())
                    webViewEvents.onNext(WidgetWebViewInternalEvent.create("pageFinished", url));

                if (userWebViewClient != null)
                    userWebViewClient.onPageFinished(webView, url);

                // A finish after a redirect is skipped once; only a finish with a start still
                // pending runs the script, so it runs once per load even if the page reports
                // several finishes.
                if (redirectPending)
                    redirectPending = false;
                else if (pageStartPending)
                {
                    if (!TextUtils.isEmpty(script))
                        evaluateJavascript(script, null);

                    pageStartPending = false;
                }
            }

            @Override
            public void onLoadResource(final WebView webView, final String url)
            {
                if (userWebViewClient != null)
                    userWebViewClient.onLoadResource(webView, url);
                else
                    super.onLoadResource(webView, url);
            }

            @Override
            public void onUnhandledKeyEvent(final WebView webView, final KeyEvent event)
            {
                if (userWebViewClient != null)
                    userWebViewClient.onUnhandledKeyEvent(webView, event);
                else
                    super.onUnhandledKeyEvent(webView, event);
            }

            @Override
            public boolean shouldOverrideKeyEvent(final WebView webView, final KeyEvent event)
            {
                if (userWebViewClient != null)
                    return userWebViewClient.shouldOverrideKeyEvent(webView, event);
                else
                    return super.shouldOverrideKeyEvent(webView, event);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(final WebView webView, final WebResourceRequest request)
            {
                // Requests to rti-lab are kept from the user client; the framework default of this
                // variant forwards to the String variant below, which turns action URLs into
                // events.
                if (userWebViewClient != null && !"rti-lab".equalsIgnoreCase(request.getUrl().getHost()))
                    return userWebViewClient.shouldInterceptRequest(webView, request);
                else
                    return super.shouldInterceptRequest(webView, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(final WebView webView, final String url)
            {
                if (url.matches("^(http|https|rtilabaction)://.*$") ? "rti-lab".equalsIgnoreCase(Uri.parse(url).getHost()) : false)
                {   // The user has interacted with the widget and application has to perform related action.
                    Uri uri = Uri.parse(url);

                    List<String> pathSegments = uri.getPathSegments();

                    // Exactly two segments with the first equal to "action" are required, and
                    // other rti-lab paths emit nothing; for the example above the event has action
                    // share and params id=7, uuid and actionUrl.
                    if (pathSegments != null && pathSegments.size() == 2 && "action".equalsIgnoreCase(pathSegments.get(0)))
                    {
                        String action = pathSegments.get(1);

                        HashMap params = SdkUtils.parseQueryParams(uri);
                        addWidgetParams(WidgetInternalWebView.this, url, params);

                        WidgetInternalEvent event = WidgetInternalEvent.create(null, action, params, null);

                        internalEvents.onNext(event);
                    }

                    // Returning null leaves the resource load to the WebView itself.
                    return null;
                }

                if (userWebViewClient != null)
                    return userWebViewClient.shouldInterceptRequest(webView, url);

                else
                    return super.shouldInterceptRequest(webView, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView webView, final String url)
            {
                BehaviorSubject events = internalEvents;

                // A navigation while a page start is still pending is treated as a redirect, so
                // the next onPageFinished skips script injection.
                if (pageStartPending)
                    redirectPending = true;

                pageStartPending = true;

                // Same rti-lab action matching as in shouldInterceptRequest, but the event goes to
                // the captured internalEvents subject.
                if (url.matches("^(http|https|rtilabaction)://.*$") ? "rti-lab".equalsIgnoreCase(Uri.parse(url).getHost()) : false)
                {   // The user has interacted with the widget and application has to perform related action.
                    Uri uri = Uri.parse(url);

                    List<String> pathSegments = uri.getPathSegments();

                    if (pathSegments != null && pathSegments.size() == 2 && "action".equalsIgnoreCase(pathSegments.get(0)))
                    {
                        String action = pathSegments.get(1);

                        HashMap params = SdkUtils.parseQueryParams(uri);
                        addWidgetParams(WidgetInternalWebView.this, url, params);

                        events.onNext(WidgetInternalEvent.create(null, action, params, null));
                    }

                    // True tells the WebView not to load the URL itself.
                    return true;
                }

                // For every other url a "navigate" event is emitted and the webview does not load it itself.
                HashMap params = new HashMap();
                params.put("url", url);
                addWidgetParams(WidgetInternalWebView.this, url, params);
                events.onNext(WidgetInternalEvent.create(null, "navigate", params, null));

                // Every branch returns true, so link navigations are never loaded by the WebView
                // here; the receiver of the navigate event decides what happens with the URL.
                return true;
            }

            @Override
            public void onReceivedError(final WebView webView, final int errorCode, final String description, final String failingUrl)
            {
                // Recorded before publishing so page events in the following 500 ms are
                // suppressed; error events themselves are always published.
                lastErrorTime = System.currentTimeMillis();

                webViewEvents.onNext(WidgetWebViewInternalEvent.create("pageError", errorCode, description, failingUrl));

                if (userWebViewClient != null)
                    userWebViewClient.onReceivedError(webView, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(final WebView webView, final SslErrorHandler handler, final SslError error)
            {
                if (userWebViewClient != null)
                    userWebViewClient.onReceivedSslError(webView, handler, error);
                else
                    super.onReceivedSslError(webView, handler, error);
            }
        });

        super.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public boolean onShowFileChooser(final WebView webView, final ValueCallback<Uri[]> filePathCallback, final WebChromeClient.FileChooserParams fileChooserParams)
            {
                // Builds the chooser intent from the page's request and tags it with the widget
                // uid as extra widgetUuid; the event carries the intent serialized with toUri(0)
                // so a receiver can rebuild it.
                Intent intent = fileChooserParams.createIntent();

                JsonObject params = new JsonObject();

                intent.putExtra("widgetUuid", getWidgetUid());

                params.addProperty("uuid", getWidgetUid());
                params.addProperty("intentChooser", intent.toUri(0));

                WidgetInternalEvent event = WidgetInternalEvent.create(getWidgetIdentifier(), "fileChooser", params);

                // Stored before the event is emitted, so the callback is already in place if a
                // subscriber reacts synchronously.
                fileChooserCallback = filePathCallback;

                RTILabWidgetKit.getInstance().widgetEvent.onNext(event);
                // Returning true means, under the WebChromeClient contract, that the stored
                // callback must eventually be invoked for this request.
                return true;
            }
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Grants only the protected media ID resource, whatever resources the request
                // lists.
                request.grant(new String[] {"android.webkit.resource.PROTECTED_MEDIA_ID"});
            }
        });
        String userAgent = getSettings().getUserAgentString();
        String appVersion = SdkUtils.getAppName(context) + "/" + SdkUtils.getVersionCode(context);
        // Each %-Ns pattern pads its part with one trailing space, giving "<default agent>
        // <appName>/<versionCode> <sdkIdentifier>"; e.g. an 11-character agent uses %-12s and
        // gains exactly one space.
        getSettings().setUserAgentString(String.format("%-"+(userAgent.length()+1)+"s", userAgent) +
                String.format("%-"+(appVersion.length()+1)+"s", appVersion) + SdkUtils.getSdkIdentifier(context));
    }

    public void loadHtml(final String data)
    {
        loadHtml(data, null);
    }

    public void loadHtml(final String data, final String baseUrl)
    {
        loadHtml(data, baseUrl, null);
    }

    public void loadHtml(final String data, final String baseUrl, final String historyUrl)
    {
        loadHtml(data, baseUrl, historyUrl, "utf-8");
    }

    public void loadHtml(final String data, final String baseUrl, final String historyUrl, final String encoding)
    {
        // Reorders the arguments into loadDataWithBaseURL's order; the shorter overloads supply
        // null base and history URLs and utf-8 encoding.
        loadDataWithBaseURL(baseUrl, data, "text/html", encoding, historyUrl);
    }

    /**
     * Clear permitted hostnames
     */
    public void clearPermittedHostnames()
    {
        permittedHostnames.clear();
    }

    /**
     * Returns the permitted hostnames
     * @return permitted hostnames
     */
    public List<String> getPermittedHostnames()
    {
        return permittedHostnames;
    }

    public String getWidgetIdentifier()
    {
        return widgetIdentifier;
    }

    public String getWidgetUid()
    {
        return this.widgetUid;
    }

    @Override
    public View getView()
    {
        return this;
    }

    @Override
    public void loadUrl(final String url)
    {
        // Extra params are sent as request headers only when present, so an empty map keeps the
        // plain load.
        HashMap extraHeaders = extraParams;

        if (extraHeaders.size() > 0)
            super.loadUrl(url, extraHeaders);
        else
            super.loadUrl(url);
    }

    @Override
    public void loadUrl(final String url, final Map<String, String> additionalHttpHeaders)
    {
        Map headers = additionalHttpHeaders;
        HashMap extraHeaders = extraParams;

        // A null caller map is replaced by extraParams itself; otherwise extraParams are copied
        // into the caller's map, overriding headers with the same name.
        if (headers == null)
            headers = extraHeaders;
        else if (extraHeaders.size() > 0)
            headers.putAll(extraHeaders);

        super.loadUrl(url, headers);
    }

    /**
     * Helper metod for back navigation to be called on onBackPressed in the context of wich it is called.
     * Returns false if WebView canGoback history else true .
     */
    public boolean onBackPressed()
    {
        // Returns true when there is no history, telling the caller to handle back itself, and
        // false after navigating back inside the WebView.
        if (canGoBack())
            goBack();
        else
            return true;

        return false;
    }

    /**
     * Invoke onPause on WebView.
     */
    @SuppressLint("NewApi")
    public void onPause()
    {
        // pauseTimers pauses JavaScript timers for every WebView in the process, not just this
        // one; onResume restarts them after resuming.
        pauseTimers();
        super.onPause();
    }

    /**
     * Invoke onResume on WebView.
     */
    @SuppressLint("NewApi")
    public void onResume()
    {
        super.onResume();
        resumeTimers();
    }

    /**
     * Adds uuid and actionUrl to the given map in place, skipping empty values, and returns that
     * same map.
     */
    public static Map addWidgetParams(final WidgetInternalWebView view, final String url, final HashMap params)
    {
        if (!TextUtils.isEmpty(view.widgetUid))
            params.put("uuid", view.widgetUid);

        if (!TextUtils.isEmpty(url))
            params.put("actionUrl", url);

        return params;
    }

    @Override
    public Completable performAction(WidgetAction action)
    {   // Performs an action requested from outside the web view

        // Each branch returns a lazy Completable, so nothing runs until subscription and the
        // deferred callables run per subscriber; unknown action names end in an "Invalid action"
        // error.
        switch (action.action())
        {
            case "send_message":
            {
                ActionCallable callableSendMessage = new ActionCallable(this, action, 1);

                return new CompletableDefer(callableSendMessage);
            }
            case "file_selected":
            {
                ActionCallable callableSelectFile = new ActionCallable(this, action, 0);

                return new CompletableDefer(callableSelectFile);
            }
            case "destroy":
            {
                ViewCleanup cleanup = new ViewCleanup(this, 1);

                return new CompletableFromRunnable(cleanup);
            }
            case "reload":
            {
                WidgetEventDispatcher reload = new WidgetEventDispatcher(this, 1);
                // doOnSubscribe starts the reload only once the subscription to the publish
                // subject is active, so the next pageFinished cannot be missed; the completable
                // ends on that first pageFinished, or errors if the subject completes first.
                Single single = webViewEvents.doOnSubscribe(reload).filter(event -> WidgetWebViewInternalEvent.PAGE_FINISHED.equals(((WidgetWebViewInternalEvent) event).eventType())).firstOrError();
                return new CompletableFromSingle(single);
            }
        }

        return Completable.error(new Throwable("Invalid action"));
    }

    /**
     * Remove hostname from permitted hostnames
     *
     * @param hostname hostname to remove
     */
    public void removePermittedHostname(final String hostname)
    {
        permittedHostnames.remove(hostname);
    }

    /**
     * Not calling super keeps the internal client installed; the given client only receives
     * forwarded callbacks, and passing null stops forwarding.
     */
    public void setWebViewClient(WebViewClient webViewClient)
    {   // Intentionally overriding default behavior.
        // This kit requires an internal WebViewClient to deal with custom navigation.
        // For this reason user-implemented WebViewClient is stored apart from the internal one.

        userWebViewClient = webViewClient;
    }

    /**
     * Bridge exposed to the page JavaScript under its simple class name.
     */
    public static class RTILabWebBridge
    {
        private Gson gson;
        private String widgetUid;

        /**
         * The uid is captured at construction and added to every event this bridge emits.
         */
        public RTILabWebBridge(final String uid)
        {
            this.gson = new Gson();
            this.widgetUid = uid;
        }

        @JavascriptInterface
        public void widgetWantsToPerformAction(final String widgetIdentifier, final String action, final String jsonParms)
        {
            // JavascriptInterface methods run on a WebView background thread, so the widget event
            // is emitted from that thread; Gson returns null for null or empty JSON, which
            // addUuidOnJsonObject turns into an empty object.
            JsonObject params = (JsonObject) gson.fromJson(jsonParms, JsonObject.class);

            params = addUuidOnJsonObject(params);

            WidgetInternalEvent event = WidgetInternalEvent.create(widgetIdentifier, action, params);

            RTILabWidgetKit.getInstance().widgetEvent.onNext(event);
        }

        @JavascriptInterface
        public void widgetWantsToPerformActionWithCompletion(final String widgetIdentifier, final String action, final String jsonParms, final String completion)
        {
            JsonObject params = (JsonObject) gson.fromJson(jsonParms, JsonObject.class);

            params = addUuidOnJsonObject(params);

            WidgetInternalEvent event = WidgetInternalEvent.create(widgetIdentifier, action, params, null);

            RTILabWidgetKit.getInstance().widgetEvent.onNext(event);
        }

        private JsonObject addUuidOnJsonObject(final JsonObject jsonObjectParams)
        {
            // A null object is replaced by an empty one so uuid can always be added; an existing
            // uuid property is overwritten.
            JsonObject jsonObject = jsonObjectParams != null ? jsonObjectParams : new JsonObject();

            if (!TextUtils.isEmpty(widgetUid))
                jsonObject.addProperty("uuid", widgetUid);

            return jsonObject;
        }
    }

}
