/*
 * Process-wide singleton that wires the SDK together. Its constructor creates the shared
 * RTILabContext, the HTTP client and the handler registry, and hooks the lifecycle and network
 * observers into the Application. startKit builds each kit by reflection, keeps one instance per
 * class, and signals each registration through kitsChanged so waitForHandler can check again.
 * Analytics hits fan out to every kit that is an AnalyticsBridge, and RTILabContext asks
 * tokenRefresher for the kit that issues tokens. init must run before getInstance and before the
 * static helpers that call it.
 */
package it.mediaset.lab.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.huawei.kit.RTILabHuaweiKit;
import it.mediaset.lab.login.kit.RTILabLoginKit;
import it.mediaset.lab.sdk.analytics.AnalyticsHit;
import it.mediaset.lab.sdk.analytics.AnalyticsHitType;
import it.mediaset.lab.sdk.internal.AmazonAdvertisingIdClientInfo;
import it.mediaset.lab.sdk.internal.DeviceIdProviderFactory;
import it.mediaset.lab.sdk.internal.GmsAdvertisingIdClientInfo;
import it.mediaset.lab.sdk.internal.IAdvertisingIdClientInfo;
import it.mediaset.lab.sdk.model.UserEvent;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

/**
 * Entry point of the SDK: holds the context, the kits and their handlers, and gives the device id,
 * the advertising id and the login.
 *
 * <p>The app calls {@link #init(Application)} once, then {@link #startKit(Class, Object)} for each
 * kit with its config.
 */
public final class RTILabSDK {

    private static volatile RTILabSDK instance;

    /** The shared state of the SDK. */
    public final RTILabContext rtiLabContext;

    private final Application application;
    private final OkHttpClient httpClient;
    private final KitHandlersProvider handlersProvider;
    private volatile SharedDeviceIdProvider sharedDeviceIdProvider;
    /**
     * Emits the kit count after each registration. The count only acts as a trigger, and the
     * default 0 lets waitForHandler check at once.
     */
    private final BehaviorSubject<Integer> kitsChanged = BehaviorSubject.createDefault(0);
    private final Map<Class<?>, RTILabKit<?>> kits = new ConcurrentHashMap<>();
    private final List<RTILabKit<?>> startedKits = new CopyOnWriteArrayList<>();
    /**
     * The bridge handed to every kit: each hit is forwarded to all registered kits that implement
     * AnalyticsBridge, in map order, including the sender if it implements it.
     */
    private final AnalyticsBridge analyticsBridge = new AnalyticsBridge() {
        @Override
        public void trackAnalytics(AnalyticsHitType hitType, String pageField, Map<String, ?> data) {
            for (RTILabKit<?> kit : kits.values()) {
                if (kit instanceof AnalyticsBridge) {
                    ((AnalyticsBridge) kit).trackAnalytics(hitType, pageField, data);
                }
            }
        }

        @Override
        public void trackAnalytics(AnalyticsHit hit) {
            for (RTILabKit<?> kit : kits.values()) {
                if (kit instanceof AnalyticsBridge) {
                    ((AnalyticsBridge) kit).trackAnalytics(hit);
                }
            }
        }
    };

    private RTILabSDK(Application application) {
        this.application = application;
        this.httpClient = new OkHttpClient();
        this.rtiLabContext = new RTILabContext(application);
        this.handlersProvider = new KitHandlersProvider(kitsChanged);
        RxAllActivityLifecycle.getInstance().register(application);
        NetworkStateObservable.instance = new NetworkStateObservable(application);
    }

    /** Starts the SDK once; later calls return the same instance. */
    public static RTILabSDK init(@NonNull Application application) {
        // Double-checked locking on the volatile instance; the Application of the first call wins,
        // and later arguments are ignored.
        if (instance == null) {
            synchronized (RTILabSDK.class) {
                if (instance == null) {
                    instance = new RTILabSDK(application);
                }
            }
        }
        return instance;
    }

    /** The SDK; throws while {@link #init(Application)} has not run. */
    public static RTILabSDK getInstance() {
        RTILabSDK sdk = instance;
        if (sdk == null) {
            throw new IllegalStateException("RTILabSDK not initialized");
        }
        return sdk;
    }

    public static RTILabContext getRTILabContext() {
        return getInstance().rtiLabContext;
    }

    // ---- kits ----

    /**
     * Builds the kit of the given class, registers it and its handlers, then runs its setup with
     * the config and its initialize. The Completable ends when the kit is ready.
     */
    public <C> Completable startKit(@NonNull Class<? extends RTILabKit<C>> kitClass, @NonNull C config) {
        // Deferred, so lookup and construction happen per subscription, and a reflection failure
        // in newKit becomes an error of the Completable.
        return Completable.defer(() -> {
            RTILabKit<C> kit = kitClass.cast(kits.get(kitClass));
            // A ready kit is started again only when needsReinit says so; a kit that is not ready,
            // whether never started or failed, always goes through start.
            if (kit != null && kit.isReady() && !kit.needsReinit()) {
                return Completable.complete();
            }
            if (kit == null) {
                kit = newKit(kitClass);
                // The kit is stored and its handlers registered before start runs, so a kit whose
                // start fails stays in kits and is reused, not rebuilt, on the next call.
                kits.put(kitClass, kit);
                handlersProvider.registerHandlers(kit);
                kitsChanged.onNext(kits.size());
            }
            RTILabKit<C> started = kit;
            // On success the kit is added to startedKits only once, its handlers are registered
            // again and kitsChanged fires again, so waitForHandler checks again after the kit is
            // ready.
            return kit.start(config, false).doOnComplete(() -> {
                if (!startedKits.contains(started)) {
                    startedKits.add(started);
                }
                handlersProvider.registerHandlers(started);
                kitsChanged.onNext(kits.size());
            });
        });
    }

    private <K extends RTILabKit<?>> K newKit(Class<K> kitClass) throws Exception {
        // Every kit class needs a constructor taking exactly Context, InternalBridge and
        // AnalyticsBridge. It may be non-public, since setAccessible is called. Each kit gets its
        // own InternalBridge over the shared context, client and handlers.
        Constructor<K> constructor = kitClass.getDeclaredConstructor(Context.class, InternalBridge.class, AnalyticsBridge.class);
        constructor.setAccessible(true);
        return constructor.newInstance(application, new InternalBridge(rtiLabContext, httpClient, handlersProvider), analyticsBridge);
    }

    /** The kit of the given class; throws when no such kit was started. */
    public static <T extends RTILabKit> T getKit(Class<T> kitClass) {
        RTILabKit<?> kit = getInstance().kits.get(kitClass);
        if (kit == null) {
            throw new IllegalStateException(kitClass.getSimpleName() + " not started");
        }
        return kitClass.cast(kit);
    }

    /** The started kit that gives fresh tokens; fails with NotAuthenticatedException while none is. */
    Single<TokenRefresher> tokenRefresher() {
        // Checked at subscription. When several kits implement TokenRefresher, the iteration order
        // of the ConcurrentHashMap decides which one is returned.
        return Single.fromCallable(() -> {
            for (RTILabKit<?> kit : kits.values()) {
                if (kit instanceof TokenRefresher) {
                    return (TokenRefresher) kit;
                }
            }
            throw new NotAuthenticatedException();
        });
    }

    /** Completes once a kit offering a handler of the given type is registered. */
    public Completable waitForHandler(Class<?> handlerType) {
        // kitsChanged replays its latest count, so a handler already registered completes this at
        // once; otherwise it waits for the next registration, with no timeout.
        return kitsChanged.filter(n -> handlersProvider.hasHandler(handlerType)).firstOrError().ignoreElement();
    }

    /**
     * Emits, once every kit started so far is ready, the parameters that the SDK passes to web
     * pages and backends: device id, app, SDK and platform.
     */
    public static Single<Map<String, Object>> observeKitsReady(Context context) {
        RTILabSDK sdk = getInstance();
        // Merges the ready() of the kits registered at call time. A kit added later is not waited
        // for, and one kit's failed start fails the whole Single.
        Completable allReady = Completable.merge(sdk.readyOfKits());
        return allReady.andThen(getDeviceId(context)).map(deviceId -> {
            Map<String, Object> params = new HashMap<>();
            params.put("deviceId", deviceId);
            params.put("appName", SdkUtils.getAppName(context));
            params.put("appVersion", SdkUtils.getVersionName(context));
            params.put("sdkVersion", SdkUtils.SDK_VERSION);
            params.put("platform", "android");
            params.put("osVersion", Build.VERSION.RELEASE);
            return params;
        });
    }

    public static Single<Map<String, Object>> waitForReady(Context context) {
        return observeKitsReady(context);
    }

    private List<Completable> readyOfKits() {
        List<Completable> ready = new java.util.ArrayList<>();
        for (RTILabKit<?> kit : kits.values()) {
            ready.add(kit.ready());
        }
        return ready;
    }

    // ---- ids ----

    /** The SDK's device id, kept once made. */
    public static Single<String> getDeviceId(Context context) {
        return DeviceIdProviderFactory.getInstance().provideDeviceId(context.getApplicationContext());
    }

    /** The device id the publisher's apps share. */
    public static Single<String> getSharedDeviceId(Context context) {
        RTILabSDK sdk = getInstance();
        // Created lazily, once, under the SDK's monitor; only the context of the first call is
        // passed to the provider.
        if (sdk.sharedDeviceIdProvider == null) {
            synchronized (sdk) {
                if (sdk.sharedDeviceIdProvider == null) {
                    sdk.sharedDeviceIdProvider = new SharedDeviceIdProvider(context);
                }
            }
        }
        return sdk.sharedDeviceIdProvider.getSharedDeviceId();
    }

    public static Single<String> fetchId(Context context) {
        return getDeviceId(context);
    }

    /**
     * The advertising id: from Amazon's settings on Amazon devices, from HMS when the Huawei kit
     * runs and HMS is there, otherwise from Google Play services. Empty when tracking is limited.
     */
    public static Single<Optional<String>> getAdvertisingId(Context context) {
        return Single.fromCallable(() -> {
            Context appContext = context.getApplicationContext();
            IAdvertisingIdClientInfo client;
            // Reads instance directly instead of calling getInstance, so before init this yields
            // null instead of throwing.
            RTILabKit<?> huawei = instance != null ? instance.kits.get(RTILabHuaweiKit.class) : null;
            if ("Amazon".equalsIgnoreCase(Build.MANUFACTURER)) {
                client = new AmazonAdvertisingIdClientInfo(appContext);
            } else if (huawei != null && ((RTILabHuaweiKit) huawei).isHmsServiceAvailable(appContext)) {
                client = (RTILabHuaweiKit) huawei;
            } else {
                GmsAdvertisingIdClientInfo gms = new GmsAdvertisingIdClientInfo();
                gms.context = appContext;
                client = gms;
            }
            // The blocking id lookup runs on the io scheduler; a null id becomes an empty
            // Optional, because a Single cannot emit null.
            return Optional.ofNullable(client.getId());
        }).subscribeOn(Schedulers.io());
    }

    // ---- login ----

    /**
     * Shows the login of the login kit and gives the user event that follows it (sso asks for the
     * single sign-on page).
     */
    public Single<UserEvent> login(Application application, boolean sso) {
        Map<String, Object> params = new HashMap<>();
        params.put("sso", sso);
        // After the login screen is dismissed, takes the latest user event the context replays; if
        // no new account event was dispatched first, that is the state from before the login.
        return RTILabLoginKit.getInstance().showLogin(params)
                .flatMap(dismissEvent -> rtiLabContext.userEvents().firstOrError());
    }
}
