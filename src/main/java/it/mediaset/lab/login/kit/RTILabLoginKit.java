/*
 * Runs the login side of the SDK on top of the Gigya Android SDK. It sets the SDK up from
 * configuration and keeps the user, signature, id token and pending-registration flag both in
 * volatile fields and in shared-preferences storage. Account changes go out as AccountEvents
 * through the internal bridge. initialize must run before setup, because setup calls init on the
 * instance that initialize creates; initializeOffline rebuilds state from the cache only. Screen
 * sets, SSO and the persona picker return Singles that end in a DismissEvent after the refreshed
 * account has been dispatched. Observers of app foreground, user events and a loader subject
 * refresh the account, clear the session on anonymous state and show a spinner, while a timer
 * renews the session when refresh is enabled.
 */
package it.mediaset.lab.login.kit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.core.util.Pair;

import com.gigya.android.sdk.Gigya;
import com.gigya.android.sdk.GigyaLoginCallback;
import com.gigya.android.sdk.GigyaLogger;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import com.gigya.android.sdk.session.SessionInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import it.mediaset.lab.login.kit.config.AfterLogin;
import it.mediaset.lab.login.kit.config.CompleteRegistration;
import it.mediaset.lab.login.kit.config.EditProfile;
import it.mediaset.lab.login.kit.config.EmailVerified;
import it.mediaset.lab.login.kit.config.HomeUser;
import it.mediaset.lab.login.kit.config.Login;
import it.mediaset.lab.login.kit.config.Purchase;
import it.mediaset.lab.login.kit.config.ResetPin;
import it.mediaset.lab.login.kit.config.VerifyEmail;
import it.mediaset.lab.login.kit.internal.AuthFlowError;
import it.mediaset.lab.login.kit.internal.GSRequestException;
import it.mediaset.lab.login.kit.internal.LoginKitUtils;
import it.mediaset.lab.login.kit.internal.PersonaFlowEvent;
import it.mediaset.lab.login.kit.internal.UserPreferencesHelper;
import it.mediaset.lab.login.kit.internal.UserPreferencesHelperImpl;
import it.mediaset.lab.login.kit.internal.screenset.DismissScreenSetEvent;
import it.mediaset.lab.login.kit.internal.screenset.GSScreenSetObservable;
import it.mediaset.lab.login.kit.internal.screenset.LoadScreenSetEvent;
import it.mediaset.lab.login.kit.internal.screenset.ScreenSetEvent;
import it.mediaset.lab.login.kit.model.GigyaUser;
import it.mediaset.lab.login.kit.model.PendingRegistrationCache;
import it.mediaset.lab.login.kit.model.RTILabIdToken;
import it.mediaset.lab.login.kit.model.RTILabUserWithInfo;
import it.mediaset.lab.login.kit.persona.PersonaScreenManager;
import it.mediaset.lab.sdk.AnalyticsBridge;
import it.mediaset.lab.sdk.BackendException;
import it.mediaset.lab.sdk.InternalBridge;
import it.mediaset.lab.sdk.KitHandlersProvider;
import it.mediaset.lab.sdk.NotAuthenticatedException;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.PersonaScreenHandler;
import it.mediaset.lab.sdk.RTILabKit;
import it.mediaset.lab.sdk.RTILabSDK;
import it.mediaset.lab.sdk.RxAllActivityLifecycle;
import it.mediaset.lab.sdk.UserAuthHandler;
import it.mediaset.lab.sdk.internal.AutoValueAdapterFactory;
import it.mediaset.lab.sdk.internal.Functions;
import it.mediaset.lab.sdk.internal.Personas;
import it.mediaset.lab.sdk.internal.Util;
import it.mediaset.lab.sdk.internal.auth.TokenData;
import it.mediaset.lab.sdk.internal.auth.TokenState;
import it.mediaset.lab.sdk.model.AccountEvent;
import it.mediaset.lab.sdk.model.RTILabUser;
import it.mediaset.lab.sdk.model.UserEvent;
import it.mediaset.lab.sdk.model.UserSignature;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Registers itself as the user-auth handler and as the single persona-screen handler. Most public
 * flows return cold Rx types that do nothing until they are subscribed.
 */
@SuppressWarnings({"WeakerAccess", "unused", "Convert2Lambda", "Anonymous2Anonymous"})
public class RTILabLoginKit extends RTILabKit<RTILabLoginKitConfig> implements UserAuthHandler, PersonaScreenHandler {

    private static final String TAG = "RTILabLoginKit";
    // A single Gson instance is passed to both storages and to every LoginKitUtils helper, so all
    // of them share the registered adapter factory.
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new AutoValueAdapterFactory()).create();
    // Assigned in doInitializeGigya and initialised in doInitialization. It stays null after an
    // offline-only start, which is why hasValidGSSession and clearSession check it for null.
    private Gigya gs;
    private OkHttpClient okHttpClient;

    private Login login;
    private EmailVerified emailVerified;
    private CompleteRegistration completeRegistration;
    private EditProfile editProfile;
    private VerifyEmail verifyEmail;
    @Deprecated
    private HomeUser homeUser;
    @Deprecated
    private Purchase purchase;
    @Deprecated
    private ResetPin resetPin;
    @Deprecated
    private AfterLogin afterLogin;
    private List<String> avatarList;
    private String parentalControlSettingsLink;

    // These fields are volatile so that Rx worker threads read the latest write. currentUser is
    // written only by applyCachedUser and doObserveUser, not by a server refresh.
    private volatile RTILabUser currentUser;
    private volatile UserSignature currentSignature;
    private volatile boolean currentIsPendingRegistration;
    // Millisecond stamp of the last account-info fetch, or null. It is null when nothing is cached
    // and after an ANONYMOUS user event.
    private volatile Long accountInfoTtl;
    // Lifetime of cached account info in seconds, 86,400 by default. doRefreshUser multiplies it
    // by 1000 before adding it to the millisecond stamp in accountInfoTtl.
    private volatile long accountInfoTtlExpiration = TimeUnit.DAYS.toSeconds(1);
    // Millisecond time of the last verifyLogin result, or 0 after a clear.
    // verifyLoginTtlExpiration is that time plus verifyLoginTtlDuration (86,400,000 ms by
    // default), or -1 after a clear.
    private volatile Long verifyLoginTtl;
    private volatile long verifyLoginTtlExpiration;
    private volatile long verifyLoginTtlDuration = TimeUnit.DAYS.toMillis(1);
    // Epoch milliseconds of the last session refresh. While it is null, checkRefreshSession starts
    // no timer and isSessionExpired never reports expiry.
    private Long lastRefreshSessionTime;
    private boolean ssoEnabled;
    // Seconds between session renewals, taken from config. The default of zero disables periodic
    // refresh.
    private long sessionRefreshInterval;
    // Compared directly with SessionInfo.getExpirationTime(), which isSessionExpired treats as
    // seconds, and sent as sessionExpiration with every notifyLogin. Zero disables periodic
    // refresh.
    private long sessionDuration;
    private volatile boolean gigyaDebug;
    private String gigyaNotifyLoginEndpoint;

    // In seconds. refreshSession reuses a signature only if it is younger than this.
    private final int MIN_SIGNATURE_VALID_TIME = 30;//sec

    // Latest id token, starting as EMPTY. doRetrieveIdToken treats it as a one-item cache,
    // updateUserInfo persists it, and logout resets it to EMPTY.
    private final BehaviorSubject<Optional<RTILabIdToken>> idTokenEnrichedSubject = BehaviorSubject.createDefault(Optional.EMPTY);
    // Id of the screen set currently on screen, maintained by doHandleScreenSetEvent. While it is
    // present, coming to the foreground triggers no account work.
    private final BehaviorSubject<Optional<String>> screenSetVisibleSubject = BehaviorSubject.createDefault(Optional.EMPTY);
    // Carries true/false requests for the global spinner and is read only by observeGlobalLoader.
    // Because it is a PublishSubject, requests sent before that subscription exists are lost.
    private PublishSubject<Boolean> showLoader = PublishSubject.create();
    // Emits on logout, which cuts short any account-info request still running in doRefreshUser.
    private final PublishSubject<Object> loggedOutSubject = PublishSubject.create();
    private Disposable appStatusDisposable;
    private Disposable userDisposable;
    private Disposable loaderDisposable;
    // Holds every session-refresh timer. Going to the background calls clear(), which cancels the
    // timers but leaves the container usable for later ones.
    private CompositeDisposable refreshSessionDisposable;
    private UserPreferencesHelper userPreferencesHelper;

    private PersonaScreenManager personaScreenManager;

    private SharedPrefsUserWithInfoStorage sharedPrefsUserWithInfoStorage;
    private SharedPrefsPendingRegistrationInfoStorage sharedPrefsPendingRegistrationInfoStorage;
    // Set once initUserFromCache finishes, even after a failed load, so that refreshUser skips any
    // later cache load.
    private boolean initFromCacheDone;

    public RTILabLoginKit(Context context, InternalBridge internalBridge, AnalyticsBridge analyticsBridge) {
        super(context, internalBridge, analyticsBridge);
    }

    // Returns the kit the SDK holds for this class. The cast throws if the SDK holds a kit of
    // another type.
    public static RTILabLoginKit getInstance() {
        return (RTILabLoginKit) RTILabSDK.getKit(RTILabLoginKit.class);
    }

    // Deferred so that registration happens at subscription, as the last step of initialize and
    // initializeOffline.
    private Completable setHandlers() {
        return Completable.fromRunnable(this::registerHandlers);
    }

    void registerHandlers() {
        // The auth handler is replaced without any check, unlike the persona handler below.
        getInternalBridge().contextUpdater.setUserAuthHandler(this);
        KitHandlersProvider handlersProvider = getInternalBridge().handlersProvider;
        // Only one PersonaScreen handler may be registered. A registration by another handler
        // throws instead of replacing it.
        if (handlersProvider.personaScreenHandler != null && handlersProvider.personaScreenHandler != this) {
            throw new IllegalStateException("Must initialize once the PersonaScreen handler");
        }
        handlersProvider.personaScreenHandler = this;
    }

    // Copies configuration into fields and returns an empty completable; it runs at subscription
    // time through setupConfig. When the config leaves out the interval, duration or TTL keys,
    // those fields keep their previous or default values. A zero interval or duration is also
    // ignored.
    CompletableSource doApplyConfig(RTILabLoginKitConfig config) throws Exception {
        //Config
        gigyaNotifyLoginEndpoint = config.notifyLoginEndpoint();
        gigyaDebug = Util.isTrue(config.debug());
        ssoEnabled = Util.isTrue(config.ssoEnabled());
        login = config.login();
        emailVerified = config.emailVerified();
        completeRegistration = config.completeRegistration();
        editProfile = config.editProfile();
        verifyEmail = config.verifyEmail();
        homeUser = config.homeUser();
        purchase = config.purchase();
        resetPin = config.resetPin();
        afterLogin = config.afterLogin();
        avatarList = config.avatarList();
        parentalControlSettingsLink = config.parentalControlSettingsLink();
        if (config.sessionRefreshInterval() != null && config.sessionRefreshInterval() != 0l) {
            sessionRefreshInterval = config.sessionRefreshInterval();
        }
        if (config.sessionDuration() != null && config.sessionDuration() != 0l) {
            sessionDuration = config.sessionDuration();
        }
        // Outside debug mode the account-info lifetime is raised to at least one day. A configured
        // 3600 becomes 86,400 seconds, while with debug on it stays 3600.
        if (config.accountInfoTtlExpiration() != null) {
            accountInfoTtlExpiration = config.accountInfoTtlExpiration();
            if (accountInfoTtlExpiration < TimeUnit.DAYS.toSeconds(1) && !gigyaDebug) {
                accountInfoTtlExpiration = TimeUnit.DAYS.toSeconds(1);
            }
        }
        // Only the duration is stored here; the absolute expiration is recomputed on the next
        // saveVerifyLoginTtl or cache load.
        if (config.verifyLoginTtlExpiration() != null) {
            verifyLoginTtlDuration = config.verifyLoginTtlExpiration();
        }

        return CompletableEmpty.INSTANCE;
    }

    private Completable setupConfig(@NonNull RTILabLoginKitConfig config) {
        return Completable.defer(() -> doApplyConfig(config));
    }

    CompletableSource doInitialization(RTILabLoginKitConfig config) throws Exception {
        // An empty cname selects the two-argument init; otherwise cname is passed as the third
        // argument.
        if (TextUtils.isEmpty(config.cname())) {
            gs.init(config.apiKey(), config.apiDomain());
        } else {
            gs.init(config.apiKey(), config.apiDomain(), config.cname());
        }
        // SDK logging stays off even when the kit's debug flag is set; that flag only adds a debug
        // dialog before each screen set.
        GigyaLogger.setDebugMode(false);

        return CompletableEmpty.INSTANCE;
    }

    // The context must be an Application, otherwise the cast throws. The method also takes the
    // shared OkHttp client that notifyLogin uses. It creates the timer container that
    // checkRefreshSession and doFinishDismissRefresh add to.
    private Object doInitializeGigya() throws Exception {
        // Initialize the Gigya instance with the GigyaUser account model.
        Gigya.setApplication((Application) getContext());
        Gigya.secureActivityWindow(true);
        gs = Gigya.getInstance(GigyaUser.class);

        okHttpClient = getInternalBridge().httpClient;
        refreshSessionDisposable = new CompositeDisposable();
        return CompletableEmpty.INSTANCE;
    }

    private Completable initialization(@NonNull RTILabLoginKitConfig config) {
        // Applies the config to fields first and then runs SDK init. Both steps run lazily when
        // the completable is subscribed.
        return setupConfig(config).andThen(Completable.defer(() -> doInitialization(config)));
    }

    // Each observer checks its own disposable, so calling setup again does not subscribe twice.
    private void doSetup() throws Exception {
        observeAppStatus();
        observeUser();
        observeGlobalLoader();
    }

    @Override
    public boolean needsReinit() {
        return true;
    }

    // Logs out of the SDK when it exists and wipes the cached user on an io thread, ignoring
    // storage errors. The pending-registration record is left to saveVerifyLoginTtl.
    private void clearSession() {
        if (gs != null) {
            gs.logout();
        }
        sharedPrefsUserWithInfoStorage.rxClear().subscribeOn(Schedulers.io()).subscribe(RTILabLoginKit::noopClearSession, throwable -> {
        });
    }

    public static void noopClearSession() {
    }

    // Loads the cached user and the pending-registration record together. Because zip fails as a
    // whole, both loads must succeed for either to be applied. Any error is swallowed and the
    // cache-done flag is still set, so refreshUser never retries a broken cache.
    private Completable initUserFromCache() {
        return Single.zip(sharedPrefsUserWithInfoStorage.rxLoad(),
                sharedPrefsPendingRegistrationInfoStorage.rxLoad(),
                Pair::new)
                .doOnSuccess(this::applyCachedUser)
                .ignoreElement()
                .onErrorComplete()
                .doOnComplete(this::markInitFromCacheDone);
    }

    // Restores in-memory state from the cache. The signature is rebuilt around the cached user's
    // uid. The cached id token, which may be null, replaces the subject's value.
    private void applyCachedUser(Pair pair) throws Exception {
        RTILabUserWithInfo userWithInfo = (RTILabUserWithInfo) pair.first;
        PendingRegistrationCache pendingRegistration = (PendingRegistrationCache) pair.second;
        if (pendingRegistration != null) {
            currentIsPendingRegistration = pendingRegistration.isPendingRegistration();
            verifyLoginTtl = pendingRegistration.verifyLoginTtl();
            // Adds the duration configured now to the stored stamp, for example 1,000,000 +
            // 86,400,000 = 87,400,000 ms.
            verifyLoginTtlExpiration = verifyLoginTtl + verifyLoginTtlDuration;
        }
        if (userWithInfo != null) {
            currentUser = userWithInfo.user();
            currentSignature = UserSignature.builder()
                    .userUid(currentUser.uid())
                    .signature(userWithInfo.signature().signature())
                    .signatureTimestamp(userWithInfo.signature().signatureTimestamp())
                    .build();
            accountInfoTtl = userWithInfo.accountInfoTtl();
            lastRefreshSessionTime = userWithInfo.lastRefreshTimeUserSession();
            idTokenEnrichedSubject.onNext(Optional.ofNullable(userWithInfo.idToken()));
        }
    }

    private void markInitFromCacheDone() throws Exception {
        initFromCacheDone = true;
    }

    private void doInitializeOffline() throws Exception {
        observeAppStatus();
        observeUser();
    }

    private Completable doLogout() {
        // Logout errors from the auth manager are ignored, so the forced ANONYMOUS event is still
        // dispatched.
        return getInternalBridge().authManager.logout().onErrorComplete()
                .andThen(dispatchAccountEvent(AccountEvent.newBuilder().setState(AccountEvent.State.ANONYMOUS).setForceDispatchUserEvent().build()));
    }

    private Single<Boolean> doVerifyLogin() {
        // A successful verifyLogin maps to false unless the response is null. Failures go to
        // onVerifyLoginError, which can turn an error into true.
        return LoginKitUtils.sendGSRequest(gs, "accounts.verifyLogin", new HashMap<>())
                .map(RTILabLoginKit::checkNullResponse)
                .onErrorResumeNext(this::onVerifyLoginError);
    }

    // Restarts the timer after foregrounding, but only when a refresh time is known and refresh is
    // enabled. The delay is whatever remains of the interval. Last refresh 1,000,000 ms, interval
    // 300 s and now 1,100,000 give 200,000 ms. At now 1,400,000 the result is negative, is clamped
    // to 0, and the refresh happens at once.
    private void checkRefreshSession() {
        if (lastRefreshSessionTime != null) {
            if (isRefreshSessionEnabled()) {
                long refreshIn = lastRefreshSessionTime + (sessionRefreshInterval * 1000) - System.currentTimeMillis();
                if (refreshIn < 0) {
                    refreshIn = 0;
                }
                startRefreshingSession(refreshIn);
            }
        }
    }

    // With a valid session the user is refreshed without force, so a fresh in-memory user is
    // reused. Without one, ANONYMOUS is dispatched without forcing a user event.
    private CompletableSource doCheckInitialSession() throws Exception {
        if (hasValidGSSession()) {
            return refreshUser(false).flatMapCompletable(this::dispatchAccountEvent);
        } else {
            return dispatchAccountEvent(AccountEvent.newBuilder().setState(AccountEvent.State.ANONYMOUS).build());
        }
    }

    private void doDispatchAccountEvent(AccountEvent event) {
        getInternalBridge().contextUpdater.dispatchAccountEvent(event);
    }

    private Single<AccountEvent> determineCurrentAccountEvent() {
        return Single.defer(this::buildCurrentAccountEvent);
    }

    // Builds the event from memory alone, with no network call. It serves the offline paths and
    // persona changes.
    private SingleSource<AccountEvent> buildCurrentAccountEvent() throws Exception {
        if (currentUser == null) {
            return Single.just(AccountEvent.newBuilder().setState(AccountEvent.State.ANONYMOUS).build());
        }
        return Single.just(AccountEvent.newBuilder()
                .setState(AccountEvent.State.LOGGED_IN)
                .setProfile(currentUser)
                .setLastProfileChangedSignature(currentSignature)
                .build());
    }

    // A session counts only if the SDK instance exists, returns a session that reports valid, and
    // isSessionExpired does not say it has run out.
    private boolean hasValidGSSession() {
        final SessionInfo session = gs != null ? gs.getSession() : null;
        return session != null
                && session.isValid()
                && !isSessionExpired(session);
    }

    // Both interval and duration must be non-zero, and SSO mode turns refresh off.
    private boolean isRefreshSessionEnabled() {
        return sessionDuration != 0 && sessionRefreshInterval != 0 && !ssoEnabled;
    }

    // Adds the session expiration in seconds to the kit's own last refresh time. A last refresh of
    // 1,000,000 ms with expiration 3600 expires at 4,600,000 ms. With no refresh time, or with
    // expiration 0, this never reports expiry.
    private boolean isSessionExpired(@NonNull SessionInfo session) {
        if (lastRefreshSessionTime != null && session.getExpirationTime() != 0) {
            final long sessionExpirationTime = lastRefreshSessionTime + (session.getExpirationTime() * 1000);
            return System.currentTimeMillis() > sessionExpirationTime;
        }
        return false;
    }

    // Parses the account-info response into an RTILabUserWithInfo through LoginKitUtils and the
    // preferences helper.
    private Single<RTILabUserWithInfo> getUserFromGS(Map<String, Object> otherParams) {
        return LoginKitUtils.sendGSRequest(gs, "accounts.getAccountInfo", otherParams)
                .map(this::doParseUser);
    }

    // Enriched requests ask for firstName and lastName as extra fields. After success or failure,
    // updateUserInfo persists the user with whatever token the subject holds by then.
    private Single<RTILabIdToken> getIdTokenFromGS(boolean isEnriched) {
        final HashMap<String, Object> map = new HashMap<>();
        if (isEnriched) {
            map.put("fields", "firstName,lastName");
        }
        return LoginKitUtils.sendGSRequest(gs, "accounts.getJWT", map)
                .map(response -> extractIdToken(isEnriched, response))
                .doAfterTerminate(this::updateUserInfo);
    }

    private Completable dispatchAccountEvent(@NonNull AccountEvent event) {
        // Wrapping the dispatch defers it to subscription, so it happens in chain order after the
        // steps before it.
        return Completable.fromRunnable(() -> doDispatchAccountEvent(event));
    }

    // Renews the session with the user's signed uid and with sessionDuration as the expiration.
    // Without a signature or its timestamp it completes at once. Request errors are swallowed, so
    // a failed renewal does not end the refresh timer.
    private Completable performNotifyLogin(UserSignature uidSignature) {
        if (uidSignature != null && uidSignature.signatureTimestamp() != null) {
            Map<String,Object> params = new HashMap<>();
            params.put("siteUID", uidSignature.userUid());
            params.put("UIDSig", uidSignature.signature());
            params.put("UIDTimestamp", uidSignature.signatureTimestamp());
            params.put("sessionExpiration", sessionDuration);
            return LoginKitUtils.sendGSRequest(gs,"accounts.notifyLogin",params)
                    .doOnSuccess(this::doApplyNotifyLogin)
                    .ignoreElement().doOnError(throwable -> {
                    }).onErrorComplete();
        } else {
            return CompletableEmpty.INSTANCE;
        }
    }

    // Runs on the main thread for observeGlobalLoader. true adds a full-screen overlay with a
    // centred white spinner over the current activity's content. false removes the overlay if it
    // is still attached. Only the newest overlay is tracked in loaderLayout.
    private void handleLoader(Pair<Activity, Boolean> result) {
        if (result.second) {
            loaderLayout = new FrameLayout(result.first);
            loaderLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            loaderLayout.setBackgroundColor(Color.parseColor("#80000000")); // semi-transparent background

            // Create a ProgressBar (spinner)
            ProgressBar spinner = new ProgressBar(result.first, null, android.R.attr.progressBarStyleLarge);
            spinner.setIndeterminate(true);
            spinner.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            spinner.setLayoutParams(params);

            // Add ProgressBar to the loader layout
            loaderLayout.addView(spinner);

            // Add loaderLayout to activity's content view
            result.first.addContentView(loaderLayout, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            loaderLayout.setVisibility(View.VISIBLE);
        } else {
            if (loaderLayout != null && loaderLayout.getParent() != null) {
                ((ViewGroup) loaderLayout.getParent()).removeView(loaderLayout);
                loaderLayout.setVisibility(View.GONE);
                loaderLayout = null;
                if (progressBar != null) {
                    progressBar.clearAnimation();
                    progressBar.setIndeterminate(false);
                    progressBar = null;
                }
            }
        }
    }

    private FrameLayout loaderLayout;
    private ProgressBar progressBar;

    // Receives values from the foreground observable. Foreground re-checks the account, background
    // stops the refresh timers.
    void handleAppStatus(@NonNull Boolean isForeground) throws Exception {
        if (isForeground) {
            handleForeground();
        } else {
            handleBackground();
        }
    }

    private void handleBackground() {
        // clear(), unlike dispose(), keeps the container usable, so a later foreground can add new
        // timers.
        if (refreshSessionDisposable != null) {
            refreshSessionDisposable.clear();
        }
    }

    private void handleForeground() {
        // Reads the visible screen set once. Errors are dropped, so a failed check ends quietly.
        screenSetVisibleSubject.firstOrError().flatMapCompletable(this::doHandleForeground).subscribe(Functions.EMPTY_ACTION, throwable -> {
        });
    }

    // Checks the cases in order. A visible screen set skips all work. Offline mode dispatches the
    // in-memory account. A valid session refreshes without force and restarts the refresh timer. A
    // known user without a session becomes ANONYMOUS. Otherwise nothing happens.
    private CompletableSource doHandleForeground(Optional<String> optional) throws Exception {
        CompletableSource completable = CompletableEmpty.INSTANCE;
        if (optional.isPresent()) {
            String screenSetId = optional.get();
            return completable;
        } else {
            if (isOffline()) {
                return determineCurrentAccountEvent().flatMapCompletable(this::dispatchAccountEvent);
            } else if (hasValidGSSession()) {
                return refreshUser(false).flatMapCompletable(this::dispatchAccountEvent)
                        .doOnComplete(this::checkRefreshSession);
            } else if (currentUser != null) {
                return dispatchAccountEvent(AccountEvent.newBuilder().setState(AccountEvent.State.ANONYMOUS).build());
            } else {
                return completable;
            }
        }
    }

    // Reads the first user event after a dispatch and turns it into the flow's result.
    private Single<DismissEvent> fetchErrorDismissEvent() {
        return RTILabSDK.getInstance().getRTILabContext().getUserEventsObservable().firstOrError()
                .flatMap(RTILabLoginKit::buildErrorDismissEvent);
    }

    // When the exception's cause is not a BackendException, both error code and message stay null.
    // An event without an exception gives the default dismiss.
    public static SingleSource<DismissEvent> buildErrorDismissEvent(UserEvent event) throws Exception {
        if (event.exception() != null) {
            String errorCode = null;
            String errorMsg = null;
            // The backend error's category is its code and its description the message.
            if (event.exception().getCause() instanceof BackendException) {
                BackendException ex = (BackendException) event.exception().getCause();
                errorCode = ex.category;
                errorMsg = ex.description;
            }
            return Single.just(DismissEvent.createErrorEvent(AuthFlowError.create(event.exception().code, event.exception(), "", errorCode, errorMsg)));
        } else {
            return Single.just(DismissEvent.createDefault());
        }
    }

    // Updates the account after a screen set closes. The outcome depends on whether a valid
    // session exists and whether its token matches oldSession, the session read before the flow
    // opened.
    private Completable handleDismiss(boolean cancelled, SessionInfo oldSession, String screenset, String startPage, Map<String, ?> map) {
        final SessionInfo session = gs.getSession();
        // Closing the complete-registration start screen without cancelling, while registration is
        // pending, clears the verify-login TTL. The next isPendingRegistration then asks the
        // server again.
        if (!cancelled) {
            if (screenset != null && startPage != null
                    && screenset.equalsIgnoreCase(completeRegistration.getScreenSetId()) && startPage.equalsIgnoreCase(completeRegistration.getStartScreen())) {
                if (currentIsPendingRegistration) {
                    saveVerifyLoginTtl(true);
                }
            }
        }
        if (session != null && session.isValid()) {
            // A token equal to the one before the flow means no new login happened; only the
            // persona may have changed.
            if (oldSession != null && TextUtils.equals(oldSession.getSessionToken(), session.getSessionToken())) {
                // Same session: force the event only when the persona has changed
                final TokenData tokenData = LoginKitUtils.extractTokenData(gson, map);
                Single<String> personaIdSingle = RTILabSDK.getInstance().getRTILabContext().fetchToken(null)
                        .map(TokenState::tokenData)
                        .map(TokenData::personaId);
                Single<AccountEvent> accountEventSingle = refreshUser(true);
                // A failed token fetch gives an empty persona id, so any non-null persona in the
                // flow's token data then counts as changed.
                return Single.zip(accountEventSingle, personaIdSingle.onErrorReturnItem(""),
                        (event, personaId) -> buildPersonaChangePair(tokenData, event, personaId))
                        .flatMapCompletable(pair -> doHandleDismissPair(tokenData, pair))
                        .doOnError(throwable -> {
                        });
            }
            // A new or different session is refreshed with force and dispatched with the flow's
            // token data attached. Afterwards doFinishDismissRefresh restarts the timers and
            // stamps the verify-login time.
            return refreshUser(true).flatMapCompletable(event -> handleDismissWithData(map, event))
                    .doOnComplete(this::doFinishDismissRefresh)
                    .doOnError(throwable -> {
                    });
        } else {
            // When no valid session remains after the flow, a previously known user is reported
            // ANONYMOUS with a forced user event.
            if (currentUser != null) {
                return dispatchAccountEvent(AccountEvent.newBuilder().setState(AccountEvent.State.ANONYMOUS).setForceDispatchUserEvent().build());
            }
            return CompletableEmpty.INSTANCE;
        }
    }

    // Attaches a token state built from the dismiss data and the refreshed profile uid, and forces
    // a user event so listeners see the new token.
    private Completable handleDismissWithData(Map map,AccountEvent accountEvent) throws Exception {
        final TokenData tokenData = LoginKitUtils.extractTokenData(gson, map);
        TokenState tokenState = TokenState.create(null,accountEvent.getProfile().uid(),tokenData);
        AccountEvent event = accountEvent.toBuilder().setTokenState(tokenState).setForceDispatchUserEvent().build();
        return dispatchAccountEvent(event);
    }

    // If the new session's expiration equals sessionDuration, the first refresh waits one full
    // interval; for example 1800 s gives 1,800,000 ms. Any other expiration is renewed at once,
    // with delay 0, so the next notifyLogin sends the configured duration. Then the verify-login
    // time is stamped to now and the current pending flag is kept.
    private void doFinishDismissRefresh() throws Exception {
        if (isRefreshSessionEnabled()) {
            SessionInfo sessionInfo = gs.getSession();
            long refreshIn = 0;
            if (sessionInfo.getExpirationTime() == sessionDuration) {
                refreshIn = sessionRefreshInterval * 1000;
            }
            startRefreshingSession(refreshIn);
        }
        saveVerifyLoginTtl(false);
    }

    // Installs the session returned by the notify-login endpoint and reuses the dismiss logic
    // without screen set data. The session just set is also passed as the old session.
    private Completable doNotifyLogin(@NonNull SessionInfo sessionInfo) throws Exception {
        gs.setSession(sessionInfo);
        return handleDismiss(false, sessionInfo, null, null, null);
    }

    // Complete events are parsed from the raw data before the account update runs. The
    // DismissEvent carries the cancel flag, the raw data, those events and the screen set ids.
    private SingleSource<DismissEvent> doNotifyLoginWithSession(SessionInfo oldSession, DismissScreenSetEvent event) throws Exception {
        List<CompleteEvent> completeEvents = LoginKitUtils.extractCompleteEvents(gson, event.eventData());
        return handleDismiss(event.cancelled(), oldSession, event.screenSetId(), event.startPage(), event.eventData())
                .andThen(Single.just(DismissEvent.create(event.cancelled(), event.eventData(), completeEvents, event.screenSetId(), event.startPage())));
    }

    // The session is read when this Single is built; toDismissEvent defers that to subscription,
    // so it is the session from before the screen set opens. Only the first dismiss event is used,
    // and a stream that ends without one errors.
    private SingleSource<DismissEvent> handleScreenSetEvents(Observable<ScreenSetEvent> observable) throws Exception {
        final SessionInfo session = gs.getSession();
        return observable.ofType(DismissScreenSetEvent.class).firstOrError()
                .flatMap(event -> doNotifyLoginWithSession(session, event));
    }

    @SuppressWarnings("unchecked")
    public static SingleSource<DismissEvent> createDismissSessionSingle(RTILabLoginKit kit, Observable<?> observable) throws Exception {
        return kit.handleScreenSetEvents((Observable<ScreenSetEvent>) observable);
    }

    private Single<DismissEvent> toDismissEvent(Observable<ScreenSetEvent> observable) throws Exception {
        return Single.defer(() -> handleScreenSetEvents(observable));
    }

    // Refreshes with force after SSO and dispatches with a token state that holds only the uid,
    // with no token data, forcing a user event.
    private Completable postSSO() {
        return refreshUser(true).flatMapCompletable(this::doPostSso);
    }

    private CompletableSource doPostSso(final AccountEvent event) throws Exception {
        return dispatchAccountEvent(event.toBuilder().setTokenState(TokenState.create(null, event.getProfile().uid(), null))
                .setForceDispatchUserEvent().build());
    }

    // The SSO user is not read; the account comes from a fresh account-info request instead.
    private CompletableSource onSsoUser(GigyaUser user) throws Exception {
        return postSSO();
    }

    // Fails with NotReadyException before the kit is ready. Otherwise it wraps the SDK callback
    // and turns an SDK error into a GSRequestException.
    private Single<GigyaUser> performSSO(@NonNull Map<String, Object> context) {
        if (!isReady()) {
            return Single.error(new NotReadyException());
        }
        return Single.create(emitter -> doPerformSso(context, emitter));
    }

    @UiThread
    private Single<DismissEvent> showSSOLogin(final Map<String, Object> params) {
        // A null params becomes an empty map. The spinner is requested on subscription and hidden
        // after the Single ends, whether it succeeds or fails. The result is built from the user
        // event that follows the dispatch.
        return LoginKitUtils.addContextMapForSSO(gson, getContext(), params == null ? new HashMap<>() : params)
                .flatMap(this::performSSO)
                .doOnSubscribe(this::doStartSsoLoader)
                .flatMapCompletable(this::onSsoUser)
                .andThen(fetchErrorDismissEvent())
                .doAfterTerminate(this::doHideSsoLoader);
    }

    private Completable showDebugDialog(@NonNull final String screenset, @NonNull final String startPage) {
        return LoginKitUtils.showDebugDialog(getContext(), screenset, startPage);
    }

    private ObservableSource<ScreenSetEvent> doShowScreenSetObservable(final String screenset, final String startPage, final Map<String,Object> params) throws Exception {
        // In debug mode the debug dialog must complete before the screen set opens.
        if (gigyaDebug) {
            return showDebugDialog(screenset, startPage).andThen(new GSScreenSetObservable(params, screenset, startPage));
        } else {
            return new GSScreenSetObservable(params, screenset, startPage);
        }
    }

    @CheckResult
    @UiThread
    private Observable<ScreenSetEvent> showScreenSet(@NonNull String screenset, @NonNull String startPage, @Nullable Map<String, Object> params) {
        if (isReady()) {
            // The map is an identity step; readiness is checked again in
            // showScreenSetWithParameters.
            return showScreenSetWithParameters(screenset, startPage, params).map(event -> event);
        } else {
            return Observable.error(new NotReadyException());
        }
    }

    @CheckResult
    @UiThread
    private Observable<ScreenSetEvent> showScreenSetWithParameters(@NonNull String screenset, @NonNull String startPage, @Nullable Map<String, Object> params) {
        if (isReady()) {
            if (!TextUtils.isEmpty(screenset) && !TextUtils.isEmpty(startPage)) {
                if (params == null) {
                    params = new HashMap<>();
                }
                params.put("screenSet", screenset);

                if (TextUtils.isEmpty((String) params.get("lang"))) {
                    params.put("lang", "it");
                }

                if (TextUtils.isEmpty((String) params.get("app_rdns"))) {
                    params.put("app_rdns", getContext().getApplicationContext().getPackageName());
                }

                if(!TextUtils.isEmpty(startPage)){
                    params.put("startScreen", startPage);
                }
                params.put("regSource", getContext().getApplicationContext().getPackageName());

                return LoginKitUtils.addContextMap(gson, getContext(), params)
                        .flatMapObservable(contextParams -> doShowScreenSetObservable(screenset, startPage, contextParams))
                        .doOnNext(this::doHandleScreenSetEvent);
            } else {
                return Observable.error(new Exception("Invalid screenSet or startPage"));
            }
        } else {
            return Observable.error(new NotReadyException());
        }
    }

    // Errors other than GSRequestException, and GS codes up to 300000, become a result. Code
    // 206001 means pending registration and gives true; anything else gives false. For example, an
    // I/O error keeps -1 and gives false. The flag and a fresh verify-login time are saved before
    // returning.
    private SingleSource<Boolean> onVerifyLoginError(Throwable throwable) throws Exception {
        int errorCode = -1;
        if (throwable instanceof GSRequestException) {
            final GSRequestException ex = (GSRequestException) throwable;
            if (ex.error() != null) {
                errorCode = ex.error().getErrorCode();
            } else if (ex.response() != null) {
                errorCode = ex.response().getErrorCode();
            }
            if (errorCode > 300000) {//Se arriva un errore di tipo Gigya lo propago
                return Single.error(throwable);
            }
        }
        boolean pendingRegistration = errorCode == 206001;
        currentIsPendingRegistration = pendingRegistration;
        saveVerifyLoginTtl(false);
        return Single.just(pendingRegistration);
    }

    // Compares the timestamp, in seconds, with now minus 30 s. At now = 10,000 s the cutoff is
    // 9,970, so 9,980 is fresh and 9,960 is not. A non-numeric timestamp throws, and
    // refreshSession treats that as not fresh.
    private boolean doIsSignatureFresh(UserSignature signature) throws Exception {
        return Long.parseLong(signature.signatureTimestamp()) > System.currentTimeMillis() / 1000 - MIN_SIGNATURE_VALID_TIME;
    }

    // Copies each user event into memory. On ANONYMOUS it clears the verify-login TTL, drops the
    // account TTL and wipes both the SDK session and the cached user.
    private void doObserveUser(UserEvent event) throws Exception {
        currentUser = event.user();
        currentSignature = event.signature();
        if (event.state() == UserEvent.State.ANONYMOUS) {
            saveVerifyLoginTtl(true);
            accountInfoTtl = null;
            clearSession();
        }
    }

    // Needs the session, UID, signature and signature timestamp in the response; if any is missing
    // nothing changes. On success it replaces the session, sets the refresh time to now and
    // persists the user with the new signature.
    private void doApplyNotifyLogin(GigyaApiResponse gigyaApiResponse) throws Exception {
        SessionInfo sessionInfo = gigyaApiResponse.getField("sessionInfo", SessionInfo.class);
        String UID = gigyaApiResponse.getField("UID", String.class);
        String UIDSignature = gigyaApiResponse.getField("UIDSignature", String.class);
        String signatureTimestamp = gigyaApiResponse.getField("signatureTimestamp", String.class);

        if (sessionInfo != null && UID != null && UIDSignature != null && signatureTimestamp != null) {
            gs.setSession(sessionInfo);
            lastRefreshSessionTime = System.currentTimeMillis();
            currentSignature = UserSignature.builder()
                    .userUid(UID)
                    .signature(UIDSignature)
                    .signatureTimestamp(signatureTimestamp)
                    .build();
            updateUserInfo();
        }
    }

    private void doPerformSso(final Map<String, Object> context, final SingleEmitter<GigyaUser> emitter) throws Exception {
        gs.sso(context, new GigyaLoginCallback<GigyaUser>() {
            @Override
            public void onSuccess(GigyaUser user) {
                emitter.onSuccess(user);
            }

            @Override
            public void onError(GigyaError error) {
                emitter.onError(GSRequestException.create(error));
            }
        });
    }

    private RTILabUserWithInfo doParseUser(final GigyaApiResponse gigyaApiResponse) throws Exception {
        return LoginKitUtils.parseUserWithGSAccount(gigyaApiResponse, getUserPreferencesHelper());
    }

    // Persists the refreshed info on an io thread without waiting, then updates signature, refresh
    // time and account TTL in memory. A null id token keeps the subject's previous value.
    // currentUser is not written here.
    private void applyRefreshedUser(final RTILabUserWithInfo info) throws Exception {
        storeUserInfo(info.user(), info.signature(), info.accountInfoTtl(), info.idToken(), info.lastRefreshTimeUserSession())
                .subscribeOn(Schedulers.io()).subscribe(RTILabLoginKit::noopRefreshUser, RTILabLoginKit::onRefreshUserError);
        currentSignature = info.signature();
        lastRefreshSessionTime = info.lastRefreshTimeUserSession();
        accountInfoTtl = info.accountInfoTtl();
        if (info.idToken() != null) {
            idTokenEnrichedSubject.onNext(Optional.of(info.idToken()));
        }
    }

    // Because && binds tighter than ||, the test means error code 403005 or response code 403005.
    // The in-memory LOGGED_IN event is kept only with a valid session, no such code and a known
    // user. Every other case gives ANONYMOUS and clears the session.
    private SingleSource<AccountEvent> doRecoverRefreshUser(Throwable throwable) throws Exception {
        boolean expiredError = false;
        if (throwable instanceof GSRequestException) {
            GSRequestException ex = (GSRequestException) throwable;
            if (ex.error() != null && ex.error().getErrorCode() == 403005 || ex.response() != null && ex.response().getErrorCode() == 403005) {
                expiredError = true;
            }
        }
        return hasValidGSSession() && !expiredError && currentUser != null ? Single.just(AccountEvent.newBuilder().setState(AccountEvent.State.LOGGED_IN).setProfile(currentUser).setLastProfileChangedSignature(currentSignature).build())
                : Single.just(AccountEvent.newBuilder().setState(AccountEvent.State.ANONYMOUS).build()).doOnSuccess(this::doClearSessionOnEvent);
    }

    public static AccountEvent buildLoggedInAccount(RTILabUserWithInfo info) throws Exception {
        AccountEvent.Builder event = AccountEvent.newBuilder();
        event.setState(AccountEvent.State.LOGGED_IN)
                .setProfile(info.user())
                .setLastProfileChangedSignature(info.signature());
        return event.build();
    }

    private void doClearSessionOnEvent(AccountEvent accountEvent) throws Exception {
        clearSession();
    }

    private Single<AccountEvent> refreshUser(boolean force) {
        // Loads the cache first if that has not happened yet, so the TTL test in doRefreshUser
        // sees cached values.
        Completable cacheCompletable = initFromCacheDone ? CompletableEmpty.INSTANCE : initUserFromCache();
        return cacheCompletable.andThen(Single.defer(() -> doRefreshUser(force)));
    }

    // Calls the server when forced, when no user is known, when the account TTL has run out or
    // when the user is unverified. Otherwise it returns the in-memory account. For example, stamp
    // 5,000,000 ms with 86,400 s expires after 91,400,000 ms. A logout during the request cuts it
    // short with an error that doRecoverRefreshUser handles.
    SingleSource<AccountEvent> doRefreshUser(boolean force) throws Exception {
        if (force || currentUser == null || (accountInfoTtl != null && System.currentTimeMillis() > (accountInfoTtl + (accountInfoTtlExpiration * 1000))
        || currentUser != null && !currentUser.isVerified())) {
            final Map<String, Object> otherParams = new HashMap<>();
            otherParams.put("include", "profile, data, loginIDs, preferences, id_token");
            otherParams.put("extraProfileFields", "hometown");
            return getUserFromGS(otherParams)
                    .takeUntil(loggedOutSubject.firstOrError())
                    .doOnSuccess(this::applyRefreshedUser)
                    .map(RTILabLoginKit::buildLoggedInAccount)
                    .onErrorResumeNext(this::doRecoverRefreshUser);
        } else {
            return Single.just(AccountEvent.newBuilder().setState(AccountEvent.State.LOGGED_IN).setProfile(currentUser).setLastProfileChangedSignature(currentSignature).build());
        }
    }

    void doHandleScreenSetEvent(ScreenSetEvent event) throws Exception {
        // A load event marks its screen set as visible; any other event, such as a dismiss, clears
        // it.
        screenSetVisibleSubject.onNext(event instanceof LoadScreenSetEvent ? Optional.ofNullable(event.screenSetId()) : Optional.EMPTY);
    }

    // <editor-fold desc="Observe app status">

    private void observeAppStatus() {
        if (appStatusDisposable == null || appStatusDisposable.isDisposed()) {
            // skip(1) drops the first emitted value, so only later changes reach handleAppStatus.
            appStatusDisposable = RxAllActivityLifecycle.getInstance()
                    .foregroundObservable
                    .skip(1)
                    .subscribe(this::handleAppStatus);
        }
    }

    // </editor-fold>

    // <editor-fold desc="Observe user">

    private void observeUser() {
        if (userDisposable == null || userDisposable.isDisposed()) {
            // An error ends this subscription quietly. A later observeUser call then subscribes
            // again, because the disposable reports itself disposed.
            userDisposable = RTILabSDK.getInstance().getRTILabContext().getUserEventsObservable()
                    .subscribe(this::doObserveUser, throwable -> {
                    });
        }
    }

    // </editor-fold>

    // <editor-fold desc="App Loading">

    private void observeGlobalLoader() {
        if (loaderDisposable == null || loaderDisposable.isDisposed()) {
            // Equal consecutive requests are dropped. Each request is paired with the current
            // activity, and the view work runs on the main thread. After the stream ends, a later
            // call can subscribe again.
            loaderDisposable = showLoader()
                    .distinctUntilChanged()
                    .flatMapSingle(RTILabLoginKit::buildGlobalLoaderSingle)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(this::handleLoader).ignoreElements()
                    .subscribe(Functions.EMPTY_ACTION, RTILabLoginKit::onGlobalLoaderError);
        }
    }

    private Observable<Boolean> showLoader() {
        return showLoader;
    }

    static Boolean checkNullResponse(GigyaApiResponse response) throws Exception {
        // True only for a null response, so a normal verifyLogin success means registration is not
        // pending.
        return response == null;
    }

    private static Pair<Activity, Boolean> buildLoaderPair(Boolean flag, Activity activity) throws Exception {
        return new Pair<>(activity, flag);
    }

    public static SingleSource<Pair<Activity, Boolean>> buildGlobalLoaderSingle(Boolean flag) throws Exception {
        // The current activity is read at subscription time, not when this method is called.
        RxAllActivityLifecycle lifecycle = RxAllActivityLifecycle.getInstance();
        return Single.fromCallable(lifecycle::getCurrentActivity).map(activity -> buildLoaderPair(flag, activity));
    }

    public static void onGlobalLoaderError(Throwable throwable) throws Exception {

    }

    // </editor-fold>

    // <editor-fold desc="Persona Loading">

    private void doStartPersonaLoader(Disposable disposable) throws Exception {
        // Loader requests come in pairs: the persona and SSO flows show the spinner on subscribe
        // and hide it when they end.
        showLoader.onNext(true);
    }

    private void doStartSsoLoader(Disposable disposable) throws Exception {
        showLoader.onNext(true);
    }

    private void doHidePersonaLoader(DismissEvent event) throws Exception {
        showLoader.onNext(false);
    }

    private void doHideSsoLoader() throws Exception {
        showLoader.onNext(false);
    }

    // </editor-fold>

    // <editor-fold desc="Session refresh">

    public static void onRefreshSessionError(Throwable throwable) throws Exception {

    }

    // The first tick fires after refreshInMsec and later ticks every sessionRefreshInterval
    // seconds, for example 0 and then every 1,800,000 ms for 1800 s. Each call adds another timer
    // to the container, and they stop only when handleBackground clears it.
    private void startRefreshingSession(long refreshInMsec) {
        refreshSessionDisposable.add(Observable.interval(refreshInMsec, sessionRefreshInterval * 1000, TimeUnit.MILLISECONDS)
                .flatMapCompletable(this::onRefreshTick)
                .subscribe(RTILabLoginKit::noopStartRefreshing, RTILabLoginKit::onRefreshSessionError));
    }

    public static void noopStartRefreshing() {
    }

    private CompletableSource onRefreshTick(Long tick) throws Exception {
        return refreshSession();
    }

    // A missing or stale signature, or one whose timestamp cannot be parsed, falls through to an
    // account-info request, and that response's signature is used instead.
    private Completable refreshSession() {
        // Reuse the current signature while it is fresh, otherwise fetch a new one
        return Maybe.just(Optional.ofNullable(currentSignature))
                .filter(Optional::isPresent)
                .map(Optional::get)
                .filter(this::doIsSignatureFresh)
                .onErrorResumeNext(Maybe.empty())
                .switchIfEmpty(getUserFromGS(null).map(RTILabUserWithInfo::signature))
                .flatMapCompletable(this::performNotifyLogin);
    }

    // </editor-fold>

    // <editor-fold desc="Login">

    private void saveVerifyLoginTtl(boolean clear) {
        // With clear=true it stores 0, expiration -1 and pending false, so the next
        // isPendingRegistration sees now > -1 and calls verifyLogin. With clear=false it stamps
        // now and keeps the current flag; now 2,000 ms with the default duration gives 86,402,000.
        // The record is saved on an io thread and errors are ignored.
        verifyLoginTtl = clear ? 0 : System.currentTimeMillis();
        verifyLoginTtlExpiration = clear ? -1 : verifyLoginTtl + verifyLoginTtlDuration;
        sharedPrefsPendingRegistrationInfoStorage.rxStore(PendingRegistrationCache.create(verifyLoginTtl, !clear && currentIsPendingRegistration))
                .subscribeOn(Schedulers.io()).subscribe(RTILabLoginKit::noopSaveVerifyLoginTtl, RTILabLoginKit::onSaveVerifyLoginError);
    }

    static void onSaveVerifyLoginError(Throwable throwable) throws Exception {

    }

    public static void noopSaveVerifyLoginTtl() {
    }

    SingleSource<DismissEvent> doShowLogin(final Map<String, Object> params) throws Exception {
        // SSO mode replaces the login screen set with the SSO flow, and params go to whichever
        // path runs.
        if (ssoEnabled) {
            return showSSOLogin(params);
        } else {
            return showScreenSet(login.getScreenSetId(), login.getStartScreen(), params).to(dismissHandlerTransformer);
        }
    }

    // </editor-fold>

    // <editor-fold desc="Update user">

    private CompletableSource storeUserInfoOnError(Throwable throwable) throws Exception {
        // Fallback used when no id token is held, or storing with it failed: the user is stored
        // with a null token.
        return storeUserInfo(currentUser, currentSignature, accountInfoTtl, null, lastRefreshSessionTime);
    }

    private CompletableSource doUpdateUserInfoWithToken(RTILabIdToken idToken) throws Exception {
        return storeUserInfo(currentUser, currentSignature, accountInfoTtl, idToken, lastRefreshSessionTime);
    }

    // Takes every value explicitly, so callers can store either freshly fetched values or the
    // in-memory ones.
    private Completable storeUserInfo(RTILabUser currentUser, UserSignature signature, long accountInfoTtl, RTILabIdToken idToken, long lastRefreshTimeUserSession) {
        return sharedPrefsUserWithInfoStorage.rxStore(RTILabUserWithInfo.builder().user(currentUser).signature(signature).accountInfoTtl(accountInfoTtl).idToken(idToken).lastRefreshTimeUserSession(lastRefreshTimeUserSession).build());
    }

    // Does nothing without a user. It stores the held id token if there is one; when the subject
    // is empty, toSingle errors and the user is stored without a token. Runs on an io thread with
    // errors ignored.
    private void updateUserInfo() {
        if (currentUser != null) {
            idTokenEnrichedSubject.firstOrError()
                    .filter(Optional::isPresent)
                    .map(Optional::get)
                    .toSingle()
                    .flatMapCompletable(this::doUpdateUserInfoWithToken)
                    .onErrorResumeNext(this::storeUserInfoOnError)
                    .subscribeOn(Schedulers.io())
                    .subscribe(Functions.EMPTY_ACTION, throwable -> {
                    });
        }
    }

    // </editor-fold>

    public static void onRefreshUserError(Throwable throwable) throws Exception {

    }

    public static void noopRefreshUser() {

    }

    private void doPerformLogout() throws Exception {
        // clear user data
        loggedOutSubject.onNext(new Object());
        // Dropping the held token stops any later idToken call from reusing it.
        idTokenEnrichedSubject.onNext(Optional.EMPTY);
    }

    void onIdTokenError(boolean force, Throwable throwable) throws Exception {
        // Only a forced request logs out after a failure, and errors from that logout are ignored.
        if (force) {
            doLogout().subscribe(RTILabLoginKit::noopIdToken, error -> {
            });
        }
    }

    public static void noopIdToken() {
    }

    // <editor-fold desc="Persona selection">

    static Pair buildPersonaPairFromEvent(PersonaFlowEvent event) throws Exception {
        // Pairs the persona list with the selected persona id for the PersonaScreenHandler result.
        return new Pair(event.personasList(), event.personaSelectedId());
    }

    private static SingleSource<PersonaFlowEvent> buildSelectPersonaFlow(List<Personas> list, String personaId, TokenData tokenData, PersonaScreenManager personaScreenManager) throws Exception {
        return personaScreenManager.showPersonaScreen(list, personaId, tokenData);
    }

    // Any failure while reading the user state becomes this error, including an empty filter when
    // the state is not LOGGED_IN.
    static SingleSource<UserEvent.State> notLoggedError(Throwable throwable) throws Exception {
        return Single.error(new Exception("Cannot select persona: user not logged"));
    }

    private static Pair buildPersonaPair(List list, TokenState tokenState) throws Exception {
        return new Pair(list, tokenState);
    }

    static SingleSource<Pair> buildSelectPersonaFromList(List<Personas> list) throws Exception {
        // Fetches the current token state, so the persona screen knows which persona is active.
        return RTILabSDK.getInstance().getRTILabContext().fetchToken(null).map(tokenState -> buildPersonaPair(list, tokenState));
    }

    static boolean checkLoggedInState(UserEvent.State state) throws Exception {
        return UserEvent.State.LOGGED_IN == state;
    }

    private static Pair<AccountEvent, Boolean> buildPersonaChangePair(TokenData tokenData, AccountEvent accountEvent, String personaSelectedId) throws Exception {
        // True only when the flow's token data names a persona other than the current one. "b"
        // against "a" gives true; equal ids or a null persona give false.
        return new Pair<>(accountEvent, tokenData != null && tokenData.personaId() != null && !tokenData.personaId().equals(personaSelectedId));
    }

    private SingleSource<DismissEvent> doPostSelectPersona(AccountEvent accountEvent) throws Exception {
        // Dispatches the new persona's account and then builds the result from the next user
        // event. The loader is hidden on success and on error.
        return dispatchAccountEvent(accountEvent).andThen(fetchErrorDismissEvent()).doOnSuccess(this::doHidePersonaLoader)
                .doOnError(throwable -> showLoader.onNext(false));
    }

    // Adds the flow's token data when present, and forces a user event only when the persona
    // changed.
    private CompletableSource doHandleDismissPair(TokenData tokenData, Pair dismiss) throws Exception {
        {
            AccountEvent event = (AccountEvent) dismiss.first;
            if (tokenData != null) {
                TokenState tokenState = TokenState.create(null, event.getProfile().uid(), tokenData);
                event = event.toBuilder().setTokenState(tokenState).build();
            }
            AccountEvent.Builder builder = event.toBuilder();
            if (Util.isTrue((Boolean) dismiss.second)) {
                builder.setForceDispatchUserEvent();
            }
            return dispatchAccountEvent(builder.build());
        }

    }

    private static AccountEvent buildPersonaAccount(Pair personaPair, PersonaFlowEvent flowEvent, AccountEvent.Builder accountBuilder) throws Exception {
        // The builder comes fresh from toBuilder, so it is changed in place.
        AccountEvent.Builder builder = accountBuilder;
        builder.setForceDispatchUserEvent();
        TokenState tokenState = (TokenState) personaPair.second;
        String userUid = tokenState.userUID();
        TokenData.Builder tokenDataBuilder = tokenState.tokenData().toBuilder().personaId(flowEvent.personaSelectedId());
        // The forced event carries the new persona id (the token data of this SDK has no persona
        // group id to reset).
        builder.setTokenState(TokenState.create(null, userUid, tokenDataBuilder.build()));
        return builder.build();
    }

    private SingleSource<DismissEvent> doShowSelectPersonaFromPair(Pair personaPair) throws Exception {
        // The current persona id comes from the token state fetched in buildSelectPersonaFromList.
        return showSelectPersonaScreen((List<Personas>) personaPair.first, ((TokenState) personaPair.second).tokenData().personaId(), null)
                .flatMap(flowEvent -> doHandlePersonaFlowEvent(personaPair, flowEvent));
    }

    private SingleSource<DismissEvent> doHandlePersonaFlowEvent(Pair personaPair, PersonaFlowEvent flowEvent) throws Exception {
        // A navigate event returns the configured parental-control link and leaves the account
        // alone. Choosing the current persona again ends with a default result. Choosing another
        // persona rebuilds the in-memory account with the new id and dispatches it while the
        // loader shows.
        if ("navigate".equalsIgnoreCase(flowEvent.eventType())) {
            return Single.just(DismissEvent.createNavigateEvent(parentalControlSettingsLink));
        } else {
            if (flowEvent.personaSelectedId().equals(((TokenState) personaPair.second).tokenData().personaId())) {
                return Single.just(DismissEvent.createDefault());
            } else {
                return determineCurrentAccountEvent().doOnSubscribe(this::doStartPersonaLoader)
                        .map(AccountEvent::toBuilder)
                        .map(builder -> buildPersonaAccount(personaPair, flowEvent, builder))
                        .flatMap(this::doPostSelectPersona);
            }
        }
    }

    // </editor-fold>

    // <editor-fold desc="Shows">

    SingleSource<DismissEvent> doShowEmailVerified(final Map<String, Object> params) throws Exception {
        // Each show reads its screen set and start screen from the config section stored by
        // doApplyConfig, so that section must be configured before the deferred Single is
        // subscribed.
        return showScreenSet(emailVerified.getScreenSetId(), emailVerified.getStartScreen(), params).to(dismissHandlerTransformer);
    }

    SingleSource<DismissEvent> doShowVerifyEmail(final Map<String, Object> params) throws Exception {
        return showScreenSet(verifyEmail.getScreenSetId(), verifyEmail.getStartScreen(), params).to(dismissHandlerTransformer);
    }

    private SingleSource<DismissEvent> doShowCompleteRegistrationScreenSet() throws Exception {
        return showScreenSet(completeRegistration.getScreenSetId(), completeRegistration.getStartScreen(), null).to(dismissHandlerTransformer);
    }

    SingleSource<DismissEvent> doShowHomeUser(final Map<String, Object> params) throws Exception {
        return showScreenSet(homeUser.getScreenSetId(), homeUser.getStartScreen(), params).to(dismissHandlerTransformer);
    }

    SingleSource<DismissEvent> doShowEditProfile(final Map<String, Object> params) throws Exception {
        return showScreenSet(editProfile.getScreenSetId(), editProfile.getStartScreen(), params).to(dismissHandlerTransformer);
    }

    SingleSource<DismissEvent> doShowResetPin(final Map<String, Object> params) throws Exception {
        return showScreenSet(resetPin.getScreenSetId(), resetPin.getStartScreen(), params).to(dismissHandlerTransformer);
    }

    SingleSource<DismissEvent> doShowPurchase(final Map<String, Object> params) throws Exception {
        return showScreenSet(purchase.getScreenSetId(), purchase.getStartScreen(), params).to(dismissHandlerTransformer);
    }

    @NonNull
    private UserPreferencesHelper getUserPreferencesHelper() {
        // Created lazily on first use and kept for the kit's lifetime.
        if (userPreferencesHelper == null) {
            userPreferencesHelper = new UserPreferencesHelperImpl();
        }
        return userPreferencesHelper;
    }

    private Single<String> retrieveIdToken(final boolean isEnriched) {
        return Single.defer(() -> doRetrieveIdToken(isEnriched));
    }

    // Raised by notifyLogin when no endpoint is configured or the client id does not match.
    public static class GigyaNotifyLoginEndpointNotProvided extends Exception {
    }

    // </editor-fold>

    static RTILabIdToken extractIdToken(boolean isEnriched, GigyaApiResponse res) throws Exception {
        // Throws when the response has no id_token. checkIdTokenNotExpired compares the derived
        // expiration with milliseconds.
        final String idToken = res.getField("id_token", String.class);
        if (idToken == null) {
            throw new Exception("Unable to get idToken");
        }
        return RTILabIdToken.builder().value(idToken).enriched(isEnriched).expiration(LoginKitUtils.getIdTokenExpiration(idToken)).build();
    }

    SingleSource<String> doRetrieveIdToken(boolean isEnriched) throws Exception {
        // Fails at once without a valid session. Otherwise it reuses the held token when present,
        // unexpired and, for enriched requests, enriched. Any miss makes toSingle error, which
        // fetches a new token; for example, a cached plain token on an enriched request triggers a
        // fetch. The result is stored back in the subject.
        if (!hasValidGSSession()) {
            return Single.error(new Throwable("There is no valid session. You must be logged to obtain idToken."));
        } else {
            return idTokenEnrichedSubject.firstOrError()
                    .filter(Optional::isPresent)
                    .map(Optional::get)
                    .filter(RTILabLoginKit::checkIdTokenNotExpired)
                    .filter(idToken -> checkIdTokenAcceptable(isEnriched, idToken))
                    .toSingle()
                    .onErrorResumeNext(getIdTokenFromGS(isEnriched))
                    .doOnSuccess(this::doEmitIdToken)
                    .map(RTILabIdToken::value);
        }
    }

    private void doEmitIdToken(RTILabIdToken idToken) throws Exception {
        idTokenEnrichedSubject.onNext(Optional.of(idToken));
    }

    static boolean checkIdTokenAcceptable(boolean isEnriched, RTILabIdToken idToken) throws Exception {
        // A plain request accepts either kind of token; an enriched request needs an enriched one.
        if (isEnriched) {
            return idToken.enriched();
        }
        return true;
    }

    static boolean checkIdTokenNotExpired(RTILabIdToken idToken) throws Exception {
        return idToken.expiration() > System.currentTimeMillis();
    }

    private Single<PersonaScreenManager> getPersonaScreenManager() {
        return Single.defer(this::createPersonaScreenManager);
    }

    private SingleSource<PersonaScreenManager> createPersonaScreenManager() throws Exception {
        // Created once with the persona list provider and avatar list present at that moment, so
        // later config changes do not reach an existing manager.
        if (personaScreenManager == null) {
            personaScreenManager = new PersonaScreenManager(getInternalBridge().handlersProvider.personaListProvider, avatarList);
        }
        return Single.just(personaScreenManager);
    }

    // <editor-fold desc="Store configs/Sessions">

    private Completable initStorage() {
        // Storages are created only while the base kit reports itself uninitialised.
        return isInitialized() ? CompletableEmpty.INSTANCE : Completable.fromRunnable(this::createStorages);
    }

    void createStorages() {
        sharedPrefsUserWithInfoStorage = new SharedPrefsUserWithInfoStorage(getContext(), gson);
        sharedPrefsPendingRegistrationInfoStorage = new SharedPrefsPendingRegistrationInfoStorage(getContext(), gson);
    }

    // </editor-fold>

    // <editor-fold desc="Persona switching">

    private Single<DismissEvent> showSelectPersonaScreen() {
        // Requires the first user state to be LOGGED_IN. It then loads personas from the provider,
        // pairs them with the current token state, and moves to the main thread to show the
        // screen.
        return RTILabSDK.getInstance().getRTILabContext().getUserEventsObservable().subscribeOn(Schedulers.io())
                .map(UserEvent::state)
                .firstOrError()
                .filter(RTILabLoginKit::checkLoggedInState)
                .toSingle()
                .onErrorResumeNext(RTILabLoginKit::notLoggedError)
                .ignoreElement()
                .andThen((Single<List<Personas>>) getInternalBridge().handlersProvider.personaListProvider.personaList())
                .flatMap(list -> buildSelectPersonaFromList((List<Personas>) list))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::doShowSelectPersonaFromPair);
    }

    private Single<PersonaFlowEvent> showSelectPersonaScreen(@NonNull List<Personas> personaList, @Nullable String currentPersonaId, @Nullable TokenData currentTokenData) {
        return getPersonaScreenManager().flatMap(manager -> buildSelectPersonaFlow(personaList, currentPersonaId, currentTokenData, manager));
    }


    // </editor-fold>

    // <editor-fold desc="Public methods">

    private SingleSource doAcceptTosPay(Map<String, Object> params) throws Exception {
        // Sends the parameters produced by the preferences helper as an account update.
        return LoginKitUtils.sendGSRequest(gs, "accounts.setAccountInfo", params);
    }

    public Completable acceptTosPayAccountInfo() {
        // After the server accepts the payment conditions, the account is refreshed with force and
        // dispatched so listeners see the change.
        return getUserPreferencesHelper()
                .acceptPaymentConditions()
                .flatMapSingle(this::doAcceptTosPay)
                .ignoreElement()
                .andThen(refreshUser(true))
                .flatMapCompletable(this::dispatchAccountEvent);

    }

    @Override
    public Single<String> idToken(boolean force) {
        // Waits for readiness and returns a plain, non-enriched token; on failure with force set
        // it also logs out.
        return ready().andThen(retrieveIdToken(false)).doOnError(throwable -> onIdTokenError(force, throwable));
    }

    public Single<String> idTokenEnriched() {
        return ready().andThen(retrieveIdToken(true));
    }

    @Override
    public Completable initialize() {
        // Must run before setup. It creates the SDK instance and the storages and then registers
        // the handlers, in that order.
        return Completable.fromCallable(this::doInitializeGigya).andThen(initStorage()).andThen(setHandlers());
    }

    public Single<Boolean> isPendingRegistration() {
        // Needs a known user and either no session object or a valid one; otherwise it fails with
        // NotAuthenticatedException.
        if (currentUser != null && (gs == null || gs.getSession() == null || gs.getSession().isValid())) {
            // Asks the server when no verify time is held, when it was cleared or when it has
            // expired. For example, stamp 1,000 ms with the default duration expires at 86,401,000
            // ms. Otherwise the in-memory flag is returned.
            if (verifyLoginTtl == null || verifyLoginTtl == -1L || (verifyLoginTtl != null && verifyLoginTtl != -1L && System.currentTimeMillis() > verifyLoginTtlExpiration)) {
                return doVerifyLogin().doAfterSuccess(this::applyPendingRegistration);
            }
            return Single.fromCallable(this::getCurrentIsPendingRegistration).cache();
        }
        return Single.error(new NotAuthenticatedException());
    }

    private void applyPendingRegistration(Boolean pendingRegistration) throws Exception {
        currentIsPendingRegistration = pendingRegistration;
        saveVerifyLoginTtl(false);
    }

    private Boolean getCurrentIsPendingRegistration() throws Exception {
        return currentIsPendingRegistration;
    }

    @UiThread
    public Completable logout() {
        if (!isReady()) {
            return Completable.error(new NotReadyException());
        }
        // The ANONYMOUS event is dispatched first; only after that is any running refresh
        // cancelled and the held token dropped.
        return doLogout().doOnComplete(this::doPerformLogout);
    }

    public Completable notifyLogin(String clientId, String devOauthCode) {
        // A request is made only when an endpoint is configured and the client id is "infinity",
        // matched without case. The URL gets scope, userId and targetEnv=mobile as query
        // parameters.
        if (!TextUtils.isEmpty(gigyaNotifyLoginEndpoint) && "infinity".equalsIgnoreCase(clientId)) {
            Uri url = Uri.parse(gigyaNotifyLoginEndpoint).buildUpon()
                    .appendQueryParameter("scope", clientId)
                    .appendQueryParameter("userId", devOauthCode)
                    .appendQueryParameter("targetEnv", "mobile")
                    .build();
            final Request request = new Request.Builder().url(url.toString())
                    .build();
            return LoginKitUtils.getNewGigyaSession(gson, okHttpClient, request)
                    .flatMapCompletable(this::doNotifyLogin);
        }
        return Completable.error(new GigyaNotifyLoginEndpointNotProvided());
    }

    public Completable refreshAccountInfo() {
        // Always sends an account-info request and dispatches the result.
        return refreshUser(true).flatMapCompletable(this::dispatchAccountEvent);
    }

    @Deprecated
    @UiThread
    public Single<DismissEvent> showAfterLoginScreenSet() {
        return showAfterLoginScreenSet(null);
    }

    @UiThread
    public Single<DismissEvent> showCompleteRegistrationScreenSet() {
        return Single.defer(this::doShowCompleteRegistrationScreenSet);
    }

    @UiThread
    public Single<DismissEvent> showEditProfile(Map<String, Object> params) {
        return Single.defer(() -> doShowEditProfile(params));
    }

    @UiThread
    public Single<DismissEvent> showEmailVerified(Map<String, Object> params) {
        return Single.defer(() -> doShowEmailVerified(params));
    }

    @Deprecated
    @UiThread
    public Single<DismissEvent> showHomeUser(Map<String, Object> params) {
        return Single.defer(() -> doShowHomeUser(params));
    }

    @UiThread
    public Single<DismissEvent> showLogin(Map<String, Object> params) {
        return Single.defer(() -> doShowLogin(params));
    }

    @Deprecated
    @UiThread
    public Single<DismissEvent> showPurchase(final String actionCode, @Nullable final String resource) {
        // The resource entry is added only when it is non-empty.
        final Map<String, Object> params = new HashMap<String, Object>() {
            {
                put("actionCode", actionCode);
                if (!TextUtils.isEmpty(resource)) {
                    put("resource", resource);
                }
            }
        };
        return Single.defer(() -> doShowPurchase(params));
    }

    @Deprecated
    @UiThread
    public Single<DismissEvent> showResetPin() {
        return showResetPin(null);
    }

    @UiThread
    public Single<DismissEvent> showScreenSetWithParam(@NonNull String startPage, @NonNull String screenset) {
        // The start page comes first here and is passed second onward.
        return showScreenSetWithParameters(screenset, startPage, null).to(dismissHandlerTransformer);
    }

    @UiThread
    public Single<DismissEvent> showSelectPersona(final Map<String, Object> params) {
        // params is not read; the flow gets persona data from the provider.
        return showSelectPersonaScreen();
    }

    @UiThread
    public Single<DismissEvent> showVerifyEmail(final Map<String, Object> params) {
        return Single.defer(() -> doShowVerifyEmail(params));
    }

    // Turns a screen set event stream into a single DismissEvent through toDismissEvent, and is
    // shared by every show method.
    private final Function<Observable<ScreenSetEvent>, Single<DismissEvent>> dismissHandlerTransformer = this::toDismissEvent;

    @Override
    public Completable initializeOffline(@NonNull RTILabLoginKitConfig config) {
        // Offline start: storages, config and handlers first, then the account rebuilt from the
        // cache alone, then the app-status and user observers. There is no SDK init and no loader
        // observer.
        return initStorage()
                .andThen(setupConfig(config))
                .andThen(setHandlers())
                .andThen(Completable.defer(this::checkInitialSessionOffline))
                .doOnComplete(this::doInitializeOffline);
    }

    @Override
    public Completable setup(@NonNull RTILabLoginKitConfig config) {
        // Online start, after initialize: config and SDK init, then the initial session check,
        // then all three observers.
        return initialization(config)
                .andThen(checkInitialSession())
                .doOnComplete(this::doSetup);
    }

    private Completable checkInitialSession() {
        return Completable.defer(this::doCheckInitialSession);
    }

    private Completable checkInitialSessionOffline() {
        // Loads the cache unconditionally and dispatches whatever memory then holds, or ANONYMOUS
        // when no user was cached.
        return initUserFromCache().andThen(determineCurrentAccountEvent()).flatMapCompletable(this::dispatchAccountEvent);
    }

    @Deprecated
    @UiThread
    @SuppressWarnings("WeakerAccess")
    public Single<DismissEvent> showAfterLoginScreenSet(@Nullable Map<String, Object> params) {
        // The screen set and start screen are read when this method is called, not after ready()
        // completes.
        return ready().andThen(showScreenSet(afterLogin.getScreenSetId(), afterLogin.getStartScreen(), params).to(dismissHandlerTransformer));
    }

    @Deprecated
    @UiThread
    public Single<DismissEvent> showResetPin(Map<String, Object> params) {
        return Single.defer(() -> doShowResetPin(params));
    }

    @UiThread
    public Single<DismissEvent> showSelectPersona() {
        return showSelectPersona(null);
    }

    @UiThread
    public Single<DismissEvent> showEditProfile() {
        return showEditProfile(null);
    }

    @UiThread
    public Single<DismissEvent> showEmailVerified() {
        return showEmailVerified(null);
    }

    @Deprecated
    @UiThread
    public Single<DismissEvent> showHomeUser() {
        return showHomeUser(null);
    }

    @UiThread
    public Single<DismissEvent> showLogin() {
        return showLogin(null);
    }

    @UiThread
    public Single<DismissEvent> showScreenSetWithParam(@NonNull String startPage, @NonNull String screenset, @Nullable Map<String, Object> params) {
        return showScreenSetWithParameters(screenset, startPage, params).to(dismissHandlerTransformer);
    }

    @UiThread
    public Single<DismissEvent> showVerifyEmail() {
        return showVerifyEmail(null);
    }

    @Override
    public Single<Pair<List<Personas>, String>> showSelectPersonaScreen(@NonNull List<Personas> personaList, @Nullable TokenData tokenData) {
        // Passes no current persona id, only the token data, and returns the list together with
        // the chosen id.
        return showSelectPersonaScreen(personaList, null, tokenData).map(RTILabLoginKit::buildPersonaPairFromEvent);
    }

    // </editor-fold>
}
