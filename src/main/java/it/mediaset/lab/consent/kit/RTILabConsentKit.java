package it.mediaset.lab.consent.kit;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.completable.CompletableDefer;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.internal.operators.single.SingleDefer;

import it.mediaset.lab.analytics.kit.caldalin.CaldalinRxDispatcher;
import it.mediaset.lab.sdk.AnalyticsBridge;
import it.mediaset.lab.sdk.ConsentHandler;
import it.mediaset.lab.sdk.InternalBridge;
import it.mediaset.lab.sdk.KitHandlersProvider;
import it.mediaset.lab.sdk.RTILabConsentInfo;
import it.mediaset.lab.sdk.RTILabKit;
import it.mediaset.lab.sdk.RTILabSDK;
import it.mediaset.lab.sdk.RxAllActivityLifecycle;
import it.mediaset.lab.sdk.analytics.ConsentAction;
import it.mediaset.lab.sdk.internal.Functions;

/**
 * Consent kit that wraps the CMP bridge and registers itself as the SDK consent handler; public
 * operations are deferred so they run only on subscription.
 */
public class RTILabConsentKit extends RTILabKit<RTILabConsentKitConfig> implements ConsentHandler {

    // tag for logging
    static private final String TAG = "RTILabConsentKit";

    // reference to the consent bridge
    private ConsentBridge consentBridge;

    // reference to the Rx disposable
    private CompositeDisposable activityLifecycleDisposable;

    /*****************************************************
     *
     *  CONSTRUCTOR
     *
     ****************************************************/

    public RTILabConsentKit(@NonNull Context context, @NonNull InternalBridge internalBridge, @NonNull AnalyticsBridge analyticsBridge) {
        // The consent bridge is not created here but later by initialize(), so every bridge call
        // before that would fail.
        super(context, internalBridge, analyticsBridge);
    }

    /*****************************************************
     *
     *  PUBLIC METHODS
     *
     ****************************************************/

    /**
     * Initialize RTILabConsentKit
     */
    @Override
    public Completable initialize() {
        // create the internal consent bridge and register the consent handler
        return new CompletableFromRunnable(new ConsentUiRunnable(this, 3));
    }

    /**
     * This method do the kit specific setup
     * @param config a kit specific config
     * @return a Completable that applies the config and then registers the observers
     */
    @Override
    public Completable setup(@NonNull RTILabConsentKitConfig config) {
        // The config is applied first and the observers are registered only after that Completable
        // completes, so setup fails without observers if applyConfig errors.
        return new CompletableDefer(new CmpInitCallable(this, config, 1)).doOnComplete(new DispatchAction(this, 2));
    }

    /**
     * Return the static instance of the class
     * @return an instance of the RTILabConsentKit
     */
    public static RTILabConsentKit getInstance() {
        // The cast assumes the SDK registered this class; the result is whatever getKit returns
        // for it.
        return (RTILabConsentKit) RTILabSDK.getKit(RTILabConsentKit.class);
    }

    /**
     * Return true if the consent must be asked to the user
     * @return true if the consent cannot be skipped
     */
    @Override
    public Single<Boolean> shouldAskConsent() {
        // consentBridge is read when this method is called, not on subscription, so it must
        // already be set by initialize().
        return ready().andThen(consentBridge.shouldAskConsent());
    }

    /**
     * Ask the consent to the user on the given Activity
     */
    public Completable askConsent(final Activity activity) {
        return new CompletableDefer(new ActivityConsentCallable(this, activity, 2));
    }

    @Override
    public Completable doAskConsent(final Activity activity) {
        // Waits for the kit to be ready before the deferred ask runs, unlike askConsent which
        // fails with NotReadyException if called too early.
        return ready().andThen(askConsent(activity));
    }

    public Completable agreeToAll() {
        // Runs on subscription and delegates to agreeToAllConsent, which fails if the kit is not
        // ready.
        return new CompletableDefer(new ConsentStateCallable(this, 3));
    }

    /**
     * Show the cookie policy
     * @param activity the current Activity
     */
    public Completable showCookiePolicy(final Activity activity) {
        return new CompletableDefer(new ActivityConsentCallable(this, activity, 0));
    }

    /**
     * Show the editable consent notice
     * @param activity the current Activity
     */
    public Completable editConsent(final Activity activity) {
        return new CompletableDefer(new ActivityConsentCallable(this, activity, 1));
    }

    /**
     * Return a single that return true if a vendor has consent for the passed vendor id
     * @param vendorId the vendor id
     */
    public Single<Boolean> isVendorConsentGivenForVendorId(final int vendorId) {
        // Kind 0 of NextJobIdCallable selects the vendor query; modes 1 and 2 select the
        // purpose queries below.
        return new SingleDefer(new NextJobIdCallable(this, vendorId, 0));
    }

    /**
     * Return a single that return true if a purpose has consent for the passed purpose id
     * @param purposeId the purpose id
     */
    public Single<Boolean> isPurposeConsentGivenForPurposeId(final @RTILabConsentInfo.TcfPurpose int purposeId) {
        return new SingleDefer(new NextJobIdCallable(this, purposeId, 1));
    }

    /**
     * Return a Single with true if the purpose is enabled
     * @param purposeId the purpose id
     * @return true if the purpose is enabled
     */
    public Single<Boolean> isPurposeEnabled(final @RTILabConsentInfo.CategoryPurpose int purposeId) {
        return new SingleDefer(new NextJobIdCallable(this, purposeId, 2));
    }

    /*****************************************************
     *
     *  PRIVATE METHODS
     *
     ****************************************************/

    /**
     * Initialize the internal consent bridge
     */
    private void initializeConsentBridge() {

        // create a new internal bridge
        consentBridge = new ConsentBridgeImpl(getContext());

        // save the consent kit handler
        KitHandlersProvider handlersProvider = getInternalBridge().handlersProvider;
        // A second initialization throws, so only one consent kit can be registered as handler per
        // handlers provider.
        if (handlersProvider.consentKit != null)
            throw new IllegalStateException("Must initialize once the consent handler");

        // save the consent kit
        handlersProvider.consentKit = this;
    }

    /**
     * Run the setup with the custom config
     * @param config a config for the RTILabConsentKit
     */
    private CompletableSource applySetupConfig(final RTILabConsentKitConfig config) throws Exception {
        return consentBridge.applyConfig(config);
    }

    /**
     * Register all observer
     */
    private void observeConsent() throws Exception {
        observeConsentInfo();
        observeConsentActions();
    }

    /**
     * The ready check runs inside the deferred source, so the error is delivered to the subscriber
     * rather than thrown at call time.
     */
    private CompletableSource askConsentNow(Activity activity) throws Exception {
        if (!isReady()) {
            throw new RTILabKit.NotReadyException();
        }
        return consentBridge.requestConsent(activity);
    }

    private CompletableSource editConsentNow(Activity activity) throws Exception {
        if (!isReady()) {
            throw new RTILabKit.NotReadyException();
        }
        return consentBridge.showConsentNotice(activity);
    }

    private CompletableSource showCookiePolicyNow(Activity activity) throws Exception {
        if (!isReady()) {
            throw new RTILabKit.NotReadyException();
        }
        return consentBridge.presentNotice(activity);
    }

    private CompletableSource agreeToAllConsent() throws Exception {
        if (!isReady()) {
            throw new RTILabKit.NotReadyException();
        }
        return consentBridge.clearStorage();
    }

    /**
     * These queries have no ready check; they rely on consentBridge having been created by
     * initialize().
     */
    private SingleSource vendorConsentGiven(int vendorId) throws Exception {
        return consentBridge.getVendorStatus(vendorId);
    }

    private SingleSource purposeConsentGiven(int purposeId) throws Exception {
        return consentBridge.getPurposeStatus(purposeId);
    }

    private SingleSource purposeEnabledStatus(int purposeId) throws Exception {
        return consentBridge.getFlagStatus(purposeId);
    }

    /**
     * Send the ConsentInfo to the context updater of the internal bridge
     */
    private void observeConsentInfo() {
        // Consent info updates are forwarded to the context updater; the stream is subscribed once
        // and its errors are passed to the given handler.
        consentBridge.getBehaviorSubject()
                .doOnNext(new ConsentEventConsumer(this, 0))
                .ignoreElements()
                .subscribe(Functions.EMPTY_ACTION, new CaldalinRxDispatcher(4));
    }

    /**
     * If a ConsentAction is detected the tracking action is dispatched
     */
    private void observeConsentActions() {
        consentBridge.getPublishSubject()
                .doOnNext(new ConsentEventConsumer(this, 1))
                .ignoreElements()
                .subscribe(Functions.EMPTY_ACTION, new CaldalinRxDispatcher(5));
    }

    /**
     * Dispatch the given consent info through the internal bridge
     * @param consentInfo the consent info
     */
    private void dispatchConsentInfo(@NonNull RTILabConsentInfo consentInfo) throws Exception {
        getInternalBridge().contextUpdater.updateConsentInfo(consentInfo);
    }

    /**
     * Dispatch a consent tracking action from the CMP
     * @param consentAction the consent action
     */
    private void dispatchConsentAction(@NonNull ConsentAction consentAction) throws Exception {
        getAnalyticsBridge().trackAnalytics(consentAction);
    }

    /**
     * Initialize the activity lifecycle observer in order to destroy the consent bridge when the
     * activity is destroyed
     */
    private void observeActivityLifecycle(Activity activity) {

        // clean if the observable is already active
        if (activityLifecycleDisposable == null)
            activityLifecycleDisposable = new CompositeDisposable();
        else
            activityLifecycleDisposable.clear();

        // observe the onDestroy event of the specific activity
        activityLifecycleDisposable .add(RxAllActivityLifecycle
                .getInstance()
                .observeActivity(activity)
                .filter(new CaldalinRxDispatcher(6))
                .subscribe(new ConsentEventConsumer(this, 2), new CaldalinRxDispatcher(3)));
    }

    /**
     * Used as the lifecycle filter so only DESTROY events reach destroyOnEvent.
     */
    private static boolean checkDestroyEvent(RxAllActivityLifecycle.ActivityEvent event) throws Exception {
        return event == RxAllActivityLifecycle.ActivityEvent.DESTROY;
    }

    private void destroyOnEvent(RxAllActivityLifecycle.ActivityEvent event) throws Exception {
        destroy();
    }

    /**
     * Assumes both the bridge and the lifecycle disposable exist; calling it before
     * observeActivityLifecycle would fail on a null disposable.
     */
    private void destroy() {
        consentBridge.destroy();
        activityLifecycleDisposable.dispose();
    }

    // errors of the observers are ignored
    private static void ignoreConsentInfoError(Throwable error) throws Exception {}

    private static void ignoreConsentActionsError(Throwable error) throws Exception {}

    private static void ignoreActivityLifecycleError(Throwable error) throws Exception {}

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape a method that does not declare it;
        // the return type only lets callers write throw.
        throw (T) thrown;
    }

    /*****************************************************
     *
     *  STATIC ACCESSORS
     *
     ****************************************************/

    public static void onConsentInfoError(Throwable error) {
        // These static accessors let the mode-switched helper classes reach private members,
        // rethrowing any checked exception unchanged.
        try {
            ignoreConsentInfoError(error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void onConsentActionsError(Throwable error) {
        try {
            ignoreConsentActionsError(error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void onActivityLifecycleError(Throwable error) {
        try {
            ignoreActivityLifecycleError(error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static boolean isDestroyEvent(RxAllActivityLifecycle.ActivityEvent event) {
        try {
            return checkDestroyEvent(event);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static CompletableSource createSetupSource(RTILabConsentKit kit, RTILabConsentKitConfig config) {
        try {
            return kit.applySetupConfig(config);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static CompletableSource createCookiePolicySource(RTILabConsentKit kit, Activity activity) {
        try {
            return kit.showCookiePolicyNow(activity);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static CompletableSource createEditConsentSource(RTILabConsentKit kit, Activity activity) {
        try {
            return kit.editConsentNow(activity);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static CompletableSource createAskConsentSource(RTILabConsentKit kit, Activity activity) {
        try {
            return kit.askConsentNow(activity);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static CompletableSource createAgreeToAllSource(RTILabConsentKit kit) {
        try {
            return kit.agreeToAllConsent();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static SingleSource createVendorConsentSource(RTILabConsentKit kit, int vendorId) {
        try {
            return kit.vendorConsentGiven(vendorId);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static SingleSource createPurposeConsentSource(RTILabConsentKit kit, int purposeId) {
        try {
            return kit.purposeConsentGiven(purposeId);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static SingleSource createPurposeEnabledSource(RTILabConsentKit kit, int purposeId) {
        try {
            return kit.purposeEnabledStatus(purposeId);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void onActivityLifecycleEvent(RTILabConsentKit kit, RxAllActivityLifecycle.ActivityEvent event) {
        try {
            kit.destroyOnEvent(event);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void onConsentInfoChanged(RTILabConsentKit kit, RTILabConsentInfo consentInfo) {
        try {
            kit.dispatchConsentInfo(consentInfo);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void onConsentAction(RTILabConsentKit kit, ConsentAction consentAction) {
        try {
            kit.dispatchConsentAction(consentAction);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Run initialization of the internal consent bridge
     * @param kit the RTILabConsentKit
     */
    public static void runInitialize(RTILabConsentKit kit) {
        // No try block is needed because initializeConsentBridge declares no checked exception.
        kit.initializeConsentBridge();
    }

    /**
     * Run the SDK setup
     * @param kit the RTILabConsentKit
     */
    public static void runSetupObservers(RTILabConsentKit kit) {
        try {
            kit.observeConsent();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
