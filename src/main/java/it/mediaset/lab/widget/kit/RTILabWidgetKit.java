/*
 * Creates web and native widget views, shows them full screen or in bottom sheets, and routes the
 * actions widgets send back. showWidget and widgetWithIdentifier build a view through
 * createWidgetView, which first gathers SDK request parameters and consent info, then picks a web
 * or native view by identifier and records it in a map keyed by the view's UUID. Widget actions
 * reach the widgetEvent subject and are handled in handleWidgetInternalEvent, which answers info
 * and consent requests, forwards analytics hits, or relays the event to the matching view's
 * subject. Shown containers are kept on a stack that dismissWidget, onBackPressed and bottom-sheet
 * dismiss listeners trim. initialize must run before events are handled, because that is when the
 * subject gets its subscriber.
 */
package it.mediaset.lab.widget.kit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import it.mediaset.lab.sdk.AnalyticsBridge;
import it.mediaset.lab.sdk.InternalBridge;
import it.mediaset.lab.sdk.RTILabConsentInfo;
import it.mediaset.lab.sdk.RTILabKit;
import it.mediaset.lab.sdk.RTILabSDK;
import it.mediaset.lab.sdk.RequestParamsMapper;
import it.mediaset.lab.sdk.SdkUtils;
import it.mediaset.lab.sdk.analytics.AnalyticsHit;
import it.mediaset.lab.sdk.analytics.AnalyticsHitType;
import it.mediaset.lab.sdk.internal.AutoValueAdapterFactory;
import it.mediaset.lab.widget.kit.internal.BottomSheetDialogWidgetContainer;
import it.mediaset.lab.widget.kit.internal.FeedEntryClient;
import it.mediaset.lab.widget.kit.internal.LayoutWidgetContainer;
import it.mediaset.lab.widget.kit.internal.PresentationStyle;
import it.mediaset.lab.widget.kit.internal.WidgetContainer;
import it.mediaset.lab.widget.kit.internal.WidgetInternalEvent;
import it.mediaset.lab.widget.kit.internal.WidgetWebViewInternalEvent;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.WeakHashMap;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * RTILabWidgetKit provides a rich, native/web agnostic widget management system. This class allows you
 * to present both native and web based widgets.
 */
public class RTILabWidgetKit extends RTILabKit<RTILabWidgetKitConfig> {

    private static final String TAG = "RTILabWidgetKit";
    /**
     * Disk cache size for the native widgets' HTTP client: 2048 * 1024 = 2,097,152 bytes.
     */
    private static final long WIDGET_CACHE_SIZE = 2048 * 1024;

    /**
     * The three identifiers createWidgetViewSingle accepts, compared case-insensitively; any other
     * identifier fails view creation.
     */
    private static final String ARTICLE_WIDGET_IDENTIFIER = "articleWidget";
    private static final String NEWS_WIDGET_IDENTIFIER = "newsWidget";
    private static final String WEB_WIDGET_IDENTIFIER = "webWidget";
    /**
     * Built in the constructor with AutoValueAdapterFactory and used to turn SDK info maps and
     * consent info into JSON objects for widget responses.
     */
    private final Gson gson;
    /**
     * Maps a widget UUID to its view so incoming actions can find their target. Being a
     * WeakHashMap, an entry can vanish once its key string is no longer strongly referenced
     * elsewhere.
     */
    private final WeakHashMap<String, WidgetView> mapWidgetReactView = new WeakHashMap<>();

    /**
     * This is the javascript used for calling the bridge from both iOS and Android
     */
    private final String bridgeScript =
            "(()=>{\"use strict\";Object.create;Object.create;const t=\"RTILabWebBridge\",e=function(){var e,n;const r=null===(n=null===(e=null===window||void 0===window?void 0:window.webkit)||void 0===e?void 0:e.messageHandlers)||void 0===n?void 0:n[t];if(!r)return null;return{send(t,e){const n=e.data.type;r.postMessage({command:\"widgetWantsToPerformAction\",identifier:String(t),actionId:n,actionParams:e})}}}()||function(){const e=null===window||void 0===window?void 0:window[t];if(!e)return null;return{send(t,n){const r=n.data.type;e.widgetWantsToPerformAction(String(t),r,JSON.stringify(n))}}}()||null;const n=\"mstloading\",r=\"mstready\";function o(t){const n=function(t){const e=document.querySelectorAll(\"amp-iframe[id^=rti] > iframe\");return Array.prototype.findIndex.call(e,(e=>t===e.__mstFramePort))}(this),r={data:t.data,frameIndex:n,postMessageFunction:\"__RTILABSDKNotifySentinels(#jsonPlaceholder)\"};n<0||function(t,n){e?e.send(t,n):console.error(\"No bridge available. Unknown platform.\")}(\"mws\",r)}window.addEventListener(\"message\",(function(t){var e;if(\"hs.rtispa.frame.ready\"!==(null===(e=t.data)||void 0===e?void 0:e.type))return;const i=document.querySelectorAll(\"amp-iframe[id^=rti] > iframe\");if(!i.length)return;let a;if((a=function(t,e){for(let n=0;n<e.length;n++)if(e[n]&&e[n].contentWindow===t.source)return e[n];return null}(t,i))&&!a.hasAttribute(n)&&!a.hasAttribute(r))try{a.setAttribute(n,\"true\");const{port1:t,port2:e}=new MessageChannel;a.__mstFramePort=t,t.addEventListener(\"message\",o),t.start(),a.contentWindow.postMessage({type:\"hs.rtispa-embed\"},a.src,[e]),a.setAttribute(r,\"true\")}catch(t){console.error(\"[MWS] Handshake Listener: Unable to load rti frame.\",t)}finally{a.removeAttribute(n)}})),window.__RTILABSDKNotifySentinels=function(t){const{frameIndex:e,actionId:n,data:r}=t;var o;const i={type:n,payload:function(t,e){var n={};for(var r in t)Object.prototype.hasOwnProperty.call(t,r)&&e.indexOf(r)<0&&(n[r]=t[r]);if(null!=t&&\"function\"==typeof Object.getOwnPropertySymbols){var o=0;for(r=Object.getOwnPropertySymbols(t);o<r.length;o++)e.indexOf(r[o])<0&&Object.prototype.propertyIsEnumerable.call(t,r[o])&&(n[r[o]]=t[r[o]])}return n}(t,[\"frameIndex\",\"actionId\",\"data\"])};(o=e,document.querySelectorAll(\"amp-iframe[id^=rti] > iframe\")[o].__mstFramePort).postMessage(i)}})()";
    /**
     * Shared hub for widget actions: web views push into it, dispatchEvent and dispatchWidgetEvent
     * feed it, and observeWidgetInternalEvents consumes it. As a PublishSubject it does not
     * replay, so events emitted before initialize subscribes are lost.
     */
    public final PublishSubject<WidgetInternalEvent> widgetEvent = PublishSubject.create();
    /**
     * Created lazily by the first native widget and reused by later ones, so they share one disk
     * cache.
     */
    private OkHttpClient okHttpClient;
    /**
     * Shown containers in show order; the top is the most recently shown, which onBackPressed
     * closes first.
     */
    private final Stack<WidgetContainer> widgetContainers = new Stack<>();

    public RTILabWidgetKit(Context context, InternalBridge internalBridge, AnalyticsBridge analyticsBridge) {
        super(context, internalBridge, analyticsBridge);
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapterFactory(new AutoValueAdapterFactory());
        // Gson instances are immutable, so this one is shared by every response built later.
        gson = gsonBuilder.create();
    }

    /**
     * Retrieves the singleton instance of the {@link RTILabWidgetKit}.
     *
     * @return Singleton instance of the {@link RTILabWidgetKit}.
     */
    public static RTILabWidgetKit getInstance() {
        // Casts the kit the SDK holds for this class; it returns this type only if the SDK
        // registered an RTILabWidgetKit.
        return (RTILabWidgetKit) RTILabSDK.getKit(RTILabWidgetKit.class);
    }

    /**
     * Displays a widget with the specified identifier in the given activity.
     *
     * @param activity       The context in which the widget will be shown.
     * @param widgetId       The unique identifier of the widget to be displayed.
     * @param presentationStyle  The presentation style for the widget.
     * @param widgetData     Data to configure the widget.
     * @return An {@link Observable} that emits events related to the widget's display lifecycle.
     */
    public Observable<WidgetShowEvent> showWidget(@NonNull Activity activity, @NonNull String widgetId,
                                                PresentationStyle presentationStyle,
                                                @NonNull WidgetData widgetData) {
        // For bottom sheets the height limit is written into the widget's context before the view
        // is built, so the widget receives it.
        if (presentationStyle.mode().equals("bottomSheet")) {
            widgetData.getContext().put("maxHeight", presentationStyle.maxHeight());
        }
        // The view is created first, and the container is added on the main thread because it
        // touches the view hierarchy.
        return createWidgetView(activity, widgetId, widgetData).observeOn(AndroidSchedulers.mainThread()).flatMapObservable(widgetView -> {
            Observable<WidgetShowEvent> showEventObservable;
            // Only the exact mode "fullscreen" goes full screen; any other mode, bottomSheet
            // included, is shown as a bottom sheet.
            if (presentationStyle.mode().equals("fullscreen")) {
                ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
                WindowInsets rootWindowInsets = viewGroup.getRootWindowInsets();
                // The Rect carries only the stable top and bottom insets, used later as margins;
                // for example a top inset of 63 px becomes a 63 px top margin so the widget stays
                // below the status bar.
                showEventObservable = showWidgetFullScreen(viewGroup, widgetView, new Rect(0, rootWindowInsets.getStableInsetTop(), 0,
                        rootWindowInsets.getStableInsetBottom()));
            } else {
                showEventObservable = showWidgetBottomSheet(activity, widgetView, presentationStyle.disableOverlayOpacity());
            }
            return showEventObservable;
        });
    }

    /**
     * Retrieves a {@link WidgetView} with the specified identifier.
     *
     * @param context    The context in which the widget will be created.
     * @param identifier Unique identifier of the widget to retrieve.
     * @param widgetData Data to configure the widget.
     * @return A {@link Single} emitting the constructed widget View.
     */
    public Single<WidgetView> widgetWithIdentifier(Context context, String identifier, WidgetData widgetData) {
        // Returns the view without showing it, leaving placement to the caller; nothing is added
        // to the container stack.
        return createWidgetView(context, identifier, widgetData);
    }

    /**
     * Sets up the Widget Kit with the provided configuration.
     * <p>
     * The Widget Kit needs no setup, so this completes immediately.
     *
     * @param config The configuration parameters for the Widget Kit.
     * @return A {@link Completable} representing the setup process. Emits a success when done.
     */
    @Override
    public Completable setup(@NonNull RTILabWidgetKitConfig config) {
        return Completable.complete();
    }

    /**
     * Initializes the Widget Kit by starting to observe the internal events dispatched by widgets.
     *
     * @return A {@link Completable} that completes once the observation has started.
     */
    @Override
    public Completable initialize() {
        // fromRunnable defers the work, so events are observed only once the returned Completable
        // is subscribed; subscribing twice adds a second handler and each event is then handled
        // twice.
        return Completable.fromRunnable(this::observeWidgetInternalEvents);
    }

    /**
     * Zips the request parameters, computed on the io scheduler once the kits are ready and
     * cached, with the first consent value, so the Single succeeds only after both are available.
     */
    private Single<Map<String, Object>> createSdkInfo(Context context) {
        return Single.zip(RTILabSDK.observeKitsReady(context).
                        map(new RequestParamsMapper(context)).subscribeOn(Schedulers.io()).cache(),
                RTILabSDK.getInstance().rtiLabContext.consentInfoObservable.firstOrError(), Pair::new).
                map(pair -> {
                    // The parameter map is copied before the two widget keys are added.
                    Map<String, Object> map = new HashMap<>(pair.first);
                    map.put("widgetApiVersion", 2);
                    map.put("ZALBENIX_TCString", pair.second.getConsentString());
                    return map;
                });
    }

    private Single<WidgetView> createWidgetView(Context context, String widgetId, WidgetData data) {
        // SDK info is always built from the kit's own context, while the view itself uses the
        // caller's context; the flatMap runs on the main thread because views are created there.
        return createSdkInfo(getContext()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(sdkInfo -> createWidgetViewSingle(data, widgetId, context, sdkInfo));
    }

    /**
     * Builds a web view for the URL in the entry and emits it, or emits an error. Every failure,
     * including a missing URL or a colour the parser rejects, is reported through the emitter
     * rather than thrown.
     */
    private void createWebWidgetView(WidgetData data, Context context, String widgetId, SingleEmitter<WidgetView> emitter) {
        try {
            String url = (String) data.getEntry().get("url");
            // Both a null and an empty url end here.
            if (TextUtils.isEmpty(url)) {
                throw new Exception("Url of web widget is null");
            }
            WidgetInternalWebView internalWebView = new WidgetInternalWebView(context, widgetId, bridgeScript);
            if (data.getWidgetStyle() != null && data.getWidgetStyle().getBackgroundColour() != null) {
                // The style colour is normalised first so Color.parseColor accepts it; a value it
                // still cannot parse throws IllegalArgumentException, which fails the Single.
                internalWebView.setBackgroundColor(Color.parseColor(WidgetKitUtils.normalizeColor(data.getWidgetStyle().getBackgroundColour())));
            }
            internalWebView.loadUrl(url);
            // Forwarding the web view's events into widgetEvent sends web widget actions through
            // the same handler as every other event.
            internalWebView.internalEvents.subscribe(widgetEvent::onNext, throwable -> {
            });
            internalWebView.webViewEvents.subscribe(RTILabWidgetKit::logWebEventType, throwable -> {
            });

            WidgetView widgetView = new WidgetView(context, internalWebView);
            // The view is registered before success is emitted, so an action arriving right after
            // creation can already find it by UUID.
            mapWidgetReactView.put(widgetView.getWidgetUUID(), widgetView);
            emitter.onSuccess(widgetView);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    // The completions of the widget action responses: nothing to do once a response is sent.
    public static void handleWidgetEventFinished() {
    }

    public static void onObserveEventsDone() {
    }

    public static void onHandleEventClosed() {
    }

    public static void handleWidgetEventCompleted() {
    }

    private static void logWebEventType(WidgetWebViewInternalEvent widgetViewEvent) throws Exception {
        widgetViewEvent.eventType();
    }

    void dispatchEvent(View view, WidgetInternalEvent event) {
        // A null event is dropped here because RxJava 2 subjects reject null values in onNext.
        if (event == null) {
            return;
        }
        widgetEvent.onNext(event);

    }

    /**
     * Builds a native view that loads its data through a FeedEntryClient and emits it, or reports
     * any exception through the emitter.
     */
    private void createNativeWidgetView(WidgetData data, Context context, String widgetId, SingleEmitter<WidgetView> emitter) {
        try {
            getContext();
            List defaultList = SdkUtils.DEFAULT_LIST;
            String userAgent = "RTILabSDK/2.13.4 (Linux;Android " + Build.VERSION.RELEASE;
            // The feed URL is optional; when it is missing, or HttpUrl.parse rejects it and
            // returns null, the client gets a null URL.
            String programsFeedUrl = (String) data.getEntry().get("programsFeedUrl");
            if (okHttpClient == null) {
                // Derived from the SDK's shared client so settings carry over, with its own disk
                // cache in the app cache directory.
                okHttpClient = getInternalBridge().httpClient.newBuilder().cache(
                        new Cache(getContext().getCacheDir(), WIDGET_CACHE_SIZE)).build();
            }
            FeedEntryClient client = new FeedEntryClient(okHttpClient, userAgent, programsFeedUrl != null ? HttpUrl.parse(programsFeedUrl) : null);

            WidgetInternalNativeView internalNativeView = new WidgetInternalNativeView(context, data, widgetId, client, new WidgetClickHandler(this));
            WidgetView widgetView = new WidgetView(context, widgetId, data, internalNativeView);
            mapWidgetReactView.put(widgetView.getWidgetUUID(), widgetView);
            emitter.onSuccess(widgetView);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    private SingleSource<WidgetView> createWidgetViewSingle(WidgetData data, String widgetId, Context context, Map<String, Object> sdkInfo) throws Exception {
        // SDK info is attached to the data before the view is built, so both view kinds receive
        // it.
        data.setSdkInfo(sdkInfo);
        // Matching ignores case, so for example "WEBWIDGET" builds a web view and "NewsWidget" a
        // native one.
        if (widgetId.equalsIgnoreCase(NEWS_WIDGET_IDENTIFIER) ||
                widgetId.equalsIgnoreCase(ARTICLE_WIDGET_IDENTIFIER) ||
                widgetId.equalsIgnoreCase(WEB_WIDGET_IDENTIFIER)) {
            if (widgetId.equalsIgnoreCase(WEB_WIDGET_IDENTIFIER)) {
                // Single.create defers creation until subscription, and each subscription builds a
                // new view.
                return Single.create(emitter -> createWebWidgetView(data, context, widgetId, emitter));

            } else {
                return Single.create(emitter -> createNativeWidgetView(data, context, widgetId, emitter));
            }
        } else {
            // Unknown identifiers fail at once without building any view.
            return Single.error(new Exception("This widget are not handled"));
        }
    }

    /**
     * Dismisses the container showing the given widget, if there is one.
     *
     * @param currentWidgetView The widget to dismiss.
     */
    public void dismissWidget(@NonNull WidgetView currentWidgetView) {
        WidgetContainer currentWidgetContainer = null;
        // Searches from the bottom of the stack and takes the first container whose view equals
        // the given one.
        for (int i = 0; i < widgetContainers.size(); i++) {
            if (widgetContainers.get(i).getWidgetView().equals(currentWidgetView)) {
                currentWidgetContainer = widgetContainers.get(i);
                break;
            }
        }
        if (currentWidgetContainer != null) {
            // Dismissed first, then removed; for a bottom sheet the dismiss listener may already
            // have removed it, and removing an absent element from a Stack leaves it unchanged.
            currentWidgetContainer.dismiss();
            widgetContainers.remove(currentWidgetContainer);
        }
    }

    /**
     * Dispatches an internal event as if it came from a widget.
     *
     * @param event The event to dispatch.
     */
    public void dispatchWidgetEvent(WidgetInternalEvent event) {
        // Unlike dispatchEvent, this passes the event on without a null check.
        widgetEvent.onNext(event);
    }

    /**
     * Observes the internal events dispatched by widgets.
     *
     * @return An {@link Observable} emitting {@link WidgetInternalEvent} when the user
     * interacts with the widget.
     */
    private Observable<WidgetInternalEvent> wantsToPerformAction() {
        return widgetEvent;
    }

    /**
     * Subscribes to the internal events dispatched by widgets and handles each of them.
     */
    void observeWidgetInternalEvents() {
        // The error handler is empty, so an exception thrown while handling an event ends this
        // subscription without any report, and later events are no longer handled.
        wantsToPerformAction().subscribe(this::observeInternalEvent, throwable -> {
        });
    }

    /**
     * Adds widgetApiVersion to the caller's map in place, turns the map into JSON with the action
     * id, merges the widget's params, and sends the result as a "send_message" action to the
     * widget's content.
     */
    private CompletableSource performMapAction(String actionId, WidgetView widgetView, JsonObject params, Map<String, Object> sdkInfo) throws Exception {
        sdkInfo.put("widgetApiVersion", 2);
        JsonObject sdkInfoJsonObject = gson.toJsonTree(sdkInfo).getAsJsonObject();
        sdkInfoJsonObject.addProperty("actionId", actionId);

        sdkInfoJsonObject.toString();

        SdkUtils.mergeJsonObjects(sdkInfoJsonObject, params);

        WidgetAction action = new AutoValue_WidgetAction("send_message", sdkInfoJsonObject);
        return ((WidgetImplView) widgetView.content).performAction(action);
    }

    /**
     * The reply's action id gets the suffix appended, so "get-consent" with "-response" becomes
     * "get-consent-response"; the consent info serialised by Gson forms the body.
     */
    private CompletableSource sendConsentResponse(String actionId, String extra, WidgetView widgetView, JsonObject params, RTILabConsentInfo rtiLabConsentInfo) throws Exception {
        JsonObject sdkInfoJsonObject = gson.toJsonTree(rtiLabConsentInfo).getAsJsonObject();
        sdkInfoJsonObject.addProperty("actionId", actionId + extra);
        SdkUtils.mergeJsonObjects(sdkInfoJsonObject, params);
        WidgetAction action = new AutoValue_WidgetAction("send_message", sdkInfoJsonObject);
        return ((WidgetImplView) widgetView.content).performAction(action);
    }

    /**
     * Same shape as the consent reply, but the body is the SDK info map; "get-app-info" is
     * answered as "get-app-info-response".
     */
    private CompletableSource sendMapResponse(String actionId, String extra, WidgetView widgetView, JsonObject params, Map<String, Object> sdkInfo) throws Exception {
        JsonObject sdkInfoJsonObject = gson.toJsonTree(sdkInfo).getAsJsonObject();
        sdkInfoJsonObject.addProperty("actionId", actionId + extra);
        SdkUtils.mergeJsonObjects(sdkInfoJsonObject, params);
        WidgetAction action = new AutoValue_WidgetAction("send_message", sdkInfoJsonObject);
        return ((WidgetImplView) widgetView.content).performAction(action);
    }


    /**
     * Unlike sendMapResponse, the action id is kept as is and widgetApiVersion is written into the
     * map before it is serialised.
     */
    private CompletableSource sendMapMessage(String actionId, WidgetView widgetView, JsonObject params, Map<String, Object> sdkInfo) throws Exception {
        sdkInfo.put("widgetApiVersion", 2);
        JsonObject sdkInfoJsonObject = gson.toJsonTree(sdkInfo).getAsJsonObject();
        sdkInfoJsonObject.addProperty("actionId", actionId);
        SdkUtils.mergeJsonObjects(sdkInfoJsonObject, params);
        WidgetAction action = new AutoValue_WidgetAction("send_message", sdkInfoJsonObject);
        return ((WidgetImplView) widgetView.content).performAction(action);
    }

    private static String uuidOf(JsonObject params) {
        // Returns null for null params, a missing uuid or a non-primitive uuid; a numeric uuid
        // such as 42 becomes "42".
        JsonElement uuid = params == null ? null : params.get("uuid");
        return uuid != null && uuid.isJsonPrimitive() ? uuid.getAsString() : null;
    }

    void observeInternalEvent(WidgetInternalEvent internalEvent) throws Exception {
        handleWidgetInternalEvent(getAnalyticsBridge(), internalEvent);
    }

    /**
     * Checks the action id case-insensitively against the known requests in a fixed order and
     * returns after the first match; an unmatched action is forwarded to the target view's
     * subject.
     */
    private void handleWidgetInternalEvent(AnalyticsBridge analyticsBridge, WidgetInternalEvent internalEvent) {
        String actionId = internalEvent.actionId();
        Map<String, Object> parameters = internalEvent.parameters();
        JsonObject params = internalEvent.params();
        if (TextUtils.isEmpty(actionId)) {
            return;
        }
        if (actionId.equalsIgnoreCase("get-consent")) {
            // WeakHashMap allows a null key, so a missing uuid simply finds no view and the
            // request is ignored.
            WidgetView widgetView = mapWidgetReactView.get(uuidOf(params));
            if (widgetView != null) {
                // Only the first consent value is taken, so each request gets a single response.
                RTILabSDK.getInstance().rtiLabContext.consentInfoObservable.take(1).observeOn(AndroidSchedulers.mainThread()).
                        flatMapCompletable(rtiLabConsentInfo -> {
                            // The reply goes back to the same widget that asked, with the widget's
                            // params merged into it.
                            return sendConsentResponse(actionId, "-response", widgetView, params, rtiLabConsentInfo);
                        }).subscribe(RTILabWidgetKit::handleWidgetEventFinished,
                                throwable -> {
                                });
                return;
            }
            return;
        }

        if (actionId.equalsIgnoreCase("get-app-info")) {
            WidgetView widgetView = mapWidgetReactView.get(uuidOf(params));
            if (widgetView != null) {
                // SDK info is rebuilt for each request, so the reply reflects the current consent
                // value and request parameters.
                createSdkInfo(getContext()).observeOn(AndroidSchedulers.mainThread()).flatMapCompletable(map -> {
                    return sendMapResponse(actionId, "-response", widgetView, params, map);
                }).subscribe(RTILabWidgetKit::onObserveEventsDone,
                        throwable -> {
                        });
                return;
            }
            return;
        }

        if (actionId.equalsIgnoreCase("app-info")) {
            WidgetView widgetView = mapWidgetReactView.get(uuidOf(params));
            if (widgetView != null) {
                // Waits for the SDK to be ready and replies with the map it provides, keeping the
                // action id unchanged.
                RTILabSDK.waitForReady(getContext()).observeOn(AndroidSchedulers.mainThread()).flatMapCompletable(map -> {
                    return sendMapMessage(actionId, widgetView, params, map);
                }).subscribe(RTILabWidgetKit::onHandleEventClosed,
                        throwable -> {
                        });
                return;
            }
            return;
        }

        if (actionId.equalsIgnoreCase("app-info")) {
            WidgetView widgetView = mapWidgetReactView.get(params.get("uuid").getAsString());
            if (widgetView != null) {
                RTILabSDK.waitForReady(getContext()).observeOn(AndroidSchedulers.mainThread()).flatMapCompletable(map -> {
                    return performMapAction(actionId, widgetView, params, map);
                }).subscribe(RTILabWidgetKit::handleWidgetEventCompleted,
                        throwable -> {

                        });
                return;
            }
            return;
        }

        // The three tracking actions need the parameters map; an event that only carries params is
        // ignored.
        if (actionId.equalsIgnoreCase("trackView")) {
            if (parameters != null) {
                trackAnalytics(analyticsBridge, AnalyticsHitType.VIEW, parameters);
            }
            return;
        }

        if (actionId.equalsIgnoreCase("trackEvent")) {
            if (parameters != null) {
                trackAnalytics(analyticsBridge, AnalyticsHitType.EVENT, parameters);
            }
            return;
        }

        if (actionId.equalsIgnoreCase("trackError")) {
            if (parameters != null) {
                trackAnalytics(analyticsBridge, AnalyticsHitType.ERROR, parameters);
            }
            return;
        }

        // Parameters take precedence over params. If the uuid field is missing or is not a string,
        // uuid is null and the event is dropped.
        String uuid = "";
        // For example, parameters {"uuid":"abc"} select the view registered under "abc" even when
        // params also hold a uuid. A uuid in parameters that is not a String throws
        // ClassCastException here.
        if (parameters != null) {
            uuid = (String) parameters.get("uuid");
        } else if (params != null) {
            uuid = uuidOf(params);
        }

        if (TextUtils.isEmpty(uuid)) {
            return;
        }

        if (mapWidgetReactView == null) {
            return;
        }

        WidgetView widgetView = mapWidgetReactView.get(uuid);
        if (widgetView == null) {
            return;
        }

        // Size and action events reach the caller through this per-view subject.
        BehaviorSubject widgetSubject = widgetView.subject;

        // Width and height are both optional; for example width 320.0 and no height emit a size
        // event with 320.0f and a null height.
        if ("changeSize".equalsIgnoreCase(internalEvent.actionId())) {
            if (parameters == null) {
                return;
            }
            Double newWidth = null;
            if (parameters.get("width") != null) {
                // Values must be Doubles; an Integer or a String here throws ClassCastException.
                newWidth = (Double) parameters.get("width");
            }
            Double newHeight = null;
            if (parameters.get("height") != null) {
                newHeight = (Double) parameters.get("height");
            }
            widgetSubject.onNext(new AutoValue_WidgetSizeChangedEvent(widgetView,
                    newWidth != null ? Float.valueOf(newWidth.floatValue()) : null,
                    newHeight != null ? Float.valueOf(newHeight.floatValue()) : null));
            return;
        }

        AutoValue_WidgetActionEvent widgetResponse;
        // Only one payload form is forwarded: the parameters map when present, otherwise the JSON
        // params, with the other left null.
        if (internalEvent.parameters() != null) {
            widgetResponse = new AutoValue_WidgetActionEvent(widgetView, internalEvent.widgetIdentifier(), internalEvent.actionId(), internalEvent.parameters(), null, internalEvent.callback());
        } else {
            widgetResponse = new AutoValue_WidgetActionEvent(widgetView, internalEvent.widgetIdentifier(), internalEvent.actionId(), null, internalEvent.params(), internalEvent.callback());
        }
        widgetSubject.onNext(widgetResponse);
    }

    private void trackAnalyticsHit(AnalyticsBridge analyticsBridge, JsonObject analyticsHit, Type analyticsType) {
        GsonBuilder b = gson.newBuilder();
        b.registerTypeAdapterFactory(new AutoValueAdapterFactory());
        Gson gson = b.create();
        AnalyticsHit analytic = gson.fromJson(analyticsHit, analyticsType);
        if (analyticsBridge != null && analytic != null) {
            analyticsBridge.trackAnalytics(analytic);
        }
    }

    /**
     * Reads "data" and "title" from the parameters; a missing data map becomes an empty one, and a
     * missing title stays null.
     */
    private void trackAnalytics(AnalyticsBridge analyticsBridge, AnalyticsHitType analyticsHitType, Map<String, Object> params) {
        Map<String, Object> data = (Map<String, Object>) params.get("data");
        if (data == null) {
            data = new HashMap<>();
        }
        String title = (String) params.get("title");
        if (analyticsBridge != null && analyticsHitType != null) {
            analyticsBridge.trackAnalytics(analyticsHitType, title, data);
        }
    }

    /**
     * Emits willShow, adds a layout container that fills the parent inside the top and bottom
     * margins, pushes it, then emits didShow; the emitter is handed to the container too.
     */
    void showFullScreenEmitter(WidgetView widgetView, Rect insets, ViewGroup view, ObservableEmitter<WidgetShowEvent> emitter) throws Exception {
        emitter.onNext(new AutoValue_WidgetShowEvent(widgetView, "willShow"));
        // The container uses the kit's context, not the activity's.
        LayoutWidgetContainer container = new LayoutWidgetContainer(getContext(), widgetView, emitter);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = insets.top;
        params.bottomMargin = insets.bottom;
        view.addView(container, params);
        widgetContainers.push(container);
        emitter.onNext(new AutoValue_WidgetShowEvent(widgetView, "didShow"));
    }


    /**
     * Static entry point that delegates to the private bottom-sheet routine of the given kit.
     */
    public static void emitBottomSheet(RTILabWidgetKit kit, WidgetView widgetView, Context context, boolean disableOverlayOpacity, ObservableEmitter<WidgetShowEvent> emitter) throws Exception {
        kit.showBottomSheetEmitter(widgetView, context, disableOverlayOpacity, emitter);
    }

    /**
     * Emits willShow, shows the dialog container, pushes it on the stack, and emits didShow.
     */
    private void showBottomSheetEmitter(WidgetView widgetView, Context context, boolean disableOverlayOpacity, ObservableEmitter<WidgetShowEvent> emitter) throws Exception {
        emitter.onNext(new AutoValue_WidgetShowEvent(widgetView, "willShow"));
        Dialog widgetContainer = new BottomSheetDialogWidgetContainer(context, widgetView, emitter, disableOverlayOpacity);
        // The dialog is pushed through a raw Stack cast because its declared type is Dialog rather
        // than WidgetContainer.
        widgetContainer.show();
        ((Stack) widgetContainers).push(widgetContainer);
        emitter.onNext(new AutoValue_WidgetShowEvent(widgetView, "didShow"));
        // Removing the dialog on dismiss keeps the stack in step when the sheet is closed by the
        // user rather than by this class.
        widgetContainer.setOnDismissListener(dialog -> widgetContainers.remove(dialog));
    }

    public boolean onBackPressed() {
        // Returning true tells the caller the back press was consumed by closing the top widget;
        // false means no widget is shown.
        if (!widgetContainers.isEmpty()) {
            WidgetContainer currentWidgetContainer = widgetContainers.pop();
            currentWidgetContainer.dismiss();
            return true;
        }
        return false;
    }

    private Observable<WidgetShowEvent> showWidgetBottomSheet(@NonNull Context activity, @NonNull WidgetView widgetView, boolean disableOverlayOpacity) {
        // Observable.create is cold, so each subscription shows one more bottom sheet for the same
        // view.
        return Observable.create(emitter -> showBottomSheetEmitter(widgetView, activity, disableOverlayOpacity, emitter));
    }

    private Observable<WidgetShowEvent> showWidgetFullScreen(@NonNull ViewGroup activity, @NonNull WidgetView widgetView, @NonNull Rect insets) {
        // Each subscription adds one more full-screen container to the given view group.
        return Observable.create(emitter -> showFullScreenEmitter(widgetView, insets, activity, emitter));
    }

}
