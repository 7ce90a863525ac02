/*
 * Keeps the SDK's shared state in BehaviorSubjects. Kits feed them through the
 * RTILabContextUpdater methods, and apps read them through hidden Observables, so callers can
 * watch but not push. Account events are the hub: the constructor maps each one into a user event,
 * and fetchToken reads the latest one to pick a token, falling back to a cached session Single
 * built by the token-refreshing kit. Subjects replay their latest value, so a late subscriber
 * still gets it; subjects with no default (account, user, consent, OTT info) stay silent until the
 * first push.
 */
package it.mediaset.lab.sdk;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.sdk.internal.DeviceIdProviderFactory;
import it.mediaset.lab.sdk.internal.Location;
import it.mediaset.lab.sdk.internal.SyntheticUserInfo;
import it.mediaset.lab.sdk.internal.auth.OTTInfo;
import it.mediaset.lab.sdk.internal.auth.TokenState;
import it.mediaset.lab.sdk.model.AccountEvent;
import it.mediaset.lab.sdk.model.UserEvent;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's shared state as Rx streams: user and account events, token, consent, device and app
 * data. Kits write into it through {@link RTILabContextUpdater}.
 */
public class RTILabContext implements RTILabContextUpdater {

    /**
     * The application context when one exists, so this object never pins an Activity; device id
     * and app info read it.
     */
    private final Context appContext;

    private final BehaviorSubject<AccountEvent> accountEventSubject = BehaviorSubject.create();
    private final BehaviorSubject<UserEvent> userEventSubject = BehaviorSubject.create();
    private final BehaviorSubject<RTILabConsentInfo> consentInfoSubject = BehaviorSubject.create();
    private final BehaviorSubject<PermissionFlow> permissionFlowSubject = BehaviorSubject.create();
    /**
     * Starts with an empty list, so getTargetingInfo always finds a value to take and never waits.
     */
    private final BehaviorSubject<List<String>> dmpCampaignIdsSubject =
            BehaviorSubject.createDefault(Collections.<String>emptyList());
    private final BehaviorSubject<OTTInfo> ottInfoSubject = BehaviorSubject.create();
    private final BehaviorSubject<Optional<SyntheticUserInfo>> userInfoSubject =
            BehaviorSubject.createDefault((Optional<SyntheticUserInfo>) Optional.EMPTY);
    /**
     * Public and not hidden, unlike the other subjects, so code holding this object can push a
     * location directly.
     */
    public final BehaviorSubject<Optional<Location>> locationSubject =
            BehaviorSubject.createDefault((Optional<Location>) Optional.EMPTY);

    /** Consent of the user, as the consent kit last dispatched it. */
    public final Observable<RTILabConsentInfo> consentInfo = consentInfoSubject.hide();
    public final Observable<RTILabConsentInfo> consentInfoObservable = consentInfo;

    public final Observable<Optional<SyntheticUserInfo>> userInfo = userInfoSubject.hide();
    public final Observable<Optional<Location>> location = locationSubject.hide();

    /** SDK name and version. */
    public final Observable<Map<String, Object>> sdkInfo;

    /** Foreground state of the app. */
    public final Observable<Boolean> appStateEvents = RxAllActivityLifecycle.getInstance().foregroundObservable;

    /** The VAST settings of the app; none is configured in this app. */
    public final Observable<Optional<String>> vastConfig =
            BehaviorSubject.createDefault((Optional<String>) Optional.EMPTY);

    /**
     * Volatile because setUserAuthHandler and idToken may run on different threads.
     */
    private volatile UserAuthHandler userAuthHandler;
    /**
     * The cached login Single and the user id it was made for; both change only inside the
     * synchronized session method.
     */
    private Single<TokenState> session;
    private String sessionUser;

    public RTILabContext(Context context) {
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Map<String, Object> info = new HashMap<>();
        info.put("sdkName", SdkUtils.SDK_NAME);
        info.put("sdkVersion", SdkUtils.SDK_VERSION);
        this.sdkInfo = Observable.just(Collections.unmodifiableMap(info));
        // Each account event becomes the user event the apps and kits observe.
        accountEventSubject.map(RTILabContext::toUserEvent).subscribe(userEventSubject::onNext);
    }

    /**
     * Only LOGGED_IN maps to a logged-in user event carrying the profile and signature; every
     * other account state becomes anonymous.
     */
    static UserEvent toUserEvent(AccountEvent event) {
        if (event.getState() == AccountEvent.State.LOGGED_IN) {
            return UserEvent.createLoggedIn(UserEvent.State.LOGGED_IN, event.getProfile(),
                    event.getLastProfileChangedSignature(), null);
        }
        return UserEvent.createAnonymous();
    }

    // ---- user ----

    public Observable<UserEvent> userEvents() {
        return userEventSubject.hide();
    }

    public Observable<UserEvent> observeUserEvents() {
        return userEvents();
    }

    public Observable<UserEvent> getUserEventsObservable() {
        return userEvents();
    }

    public Observable<UserEvent> user() {
        return userEvents();
    }

    /**
     * The user's OTT info (persona, personas, user info) as the SDK's auth manager last gave it
     * through {@link #updateOttInfo}: the current one, or none (empty) before any.
     */
    public Observable<OTTInfo> observe() {
        // Deferred so the subject is checked at subscription, not at call. A subscriber gets the
        // single latest value and then completion, and later updates are not followed.
        return Observable.defer(() -> ottInfoSubject.hasValue()
                ? Observable.just(ottInfoSubject.getValue())
                : Observable.<OTTInfo>empty());
    }

    public void updateOttInfo(OTTInfo info) {
        ottInfoSubject.onNext(info);
    }

    public Observable<AccountEvent> observeAccountEvents() {
        return accountEventSubject.hide();
    }

    public Observable<AccountEvent> sessionEvents() {
        return observeAccountEvents();
    }

    /**
     * Forgets the user info kept for the logged user; the ANONYMOUS account event that the login
     * kit dispatches after it turns the user events anonymous.
     */
    public Completable logout() {
        return Completable.fromAction(() -> userInfoSubject.onNext(Optional.EMPTY));
    }

    // ---- token ----

    /**
     * The token state of the logged user. With a previous state given, a newer one is waited for
     * only if the current one is that same state (so an expired token is not handed back). An
     * account without token data (anonymous, or logged in at the login kit only) gets the session
     * token of the device or of its user.
     */
    public Single<TokenState> fetchToken(TokenState previous) {
        // Takes the first account event, either the replayed latest or the next one, whose token
        // state differs from previous. For example, if previous equals the current state, this
        // waits for the next dispatch. A state with token data is returned as is; any other goes
        // to sessionToken with its user id, or null. Every failure, whatever step raised it,
        // surfaces as NotAuthenticatedException.
        return accountEventSubject
                .filter(event -> previous == null || !previous.equals(event.getTokenState()))
                .firstOrError()
                .flatMap(event -> event.getTokenState() != null && event.getTokenState().tokenData() != null
                        ? Single.just(event.getTokenState())
                        : sessionToken(event.getTokenState() != null ? event.getTokenState().userUID() : null, previous))
                .onErrorResumeNext(e -> Single.error(new NotAuthenticatedException()));
    }

    /**
     * The session of the device (no user) or of the logged user: the token the started kit that
     * refreshes tokens gives (the OVP kit's anonymous login or the user's login), kept for that
     * user until it is the previous, stale one or its login failed.
     */
    private Single<TokenState> sessionToken(String userUID, TokenState previous) {
        // First asks for the shared session without marking any as stale. On an error, or when the
        // session yields exactly the previous state, it asks again and passes that Single as
        // stale, which makes session build a new one. Only one retry happens; a second failure
        // reaches fetchToken's error mapping.
        Single<TokenState> kept = session(userUID, null);
        return kept.onErrorResumeNext(e -> session(userUID, kept))
                .flatMap(state -> state.equals(previous) ? session(userUID, kept) : Single.just(state));
    }

    /** The login of the user's session, one shared by all callers, anew in place of a stale one. */
    private synchronized Single<TokenState> session(String userUID, Single<TokenState> stale) {
        // Rebuilds when no session exists, when the caller's stale Single is still the one held,
        // or when the user changed. If a concurrent caller has already replaced the stale Single,
        // the newer one is shared. TextUtils.equals treats two nulls as equal, so anonymous
        // callers share one session.
        if (session == null || session == stale || !TextUtils.equals(sessionUser, userUID)) {
            sessionUser = userUID;
            // cache() makes the refresher lookup, device id and login run once, and replays the
            // token or the error to every later subscriber; that is why an error must be marked
            // stale before a retry can happen.
            session = RTILabSDK.getInstance().tokenRefresher().flatMap(refresher -> deviceId().flatMap(id ->
                    (userUID == null ? refresher.getAnonymousToken() : refresher.getLoggedInToken(id, null))
                            .map(tokenData -> TokenState.create(id, userUID, tokenData)))).cache();
        }
        return session;
    }

    public Single<TokenState> tokenState(TokenState previous) {
        return fetchToken(previous);
    }

    public Single<TokenState> refreshToken(TokenState previous) {
        return fetchToken(previous);
    }

    /**
     * The id token of the logged user, from the UserAuthHandler the login kit registered.
     */
    public Single<String> idToken(boolean force) {
        // Read once, so a concurrent setUserAuthHandler cannot change the handler between the null
        // check and the call.
        UserAuthHandler handler = userAuthHandler;
        return handler != null
                ? handler.idToken(force)
                : Single.error(new NotAuthenticatedException());
    }

    // ---- device and app ----

    public Single<String> deviceId() {
        return DeviceIdProviderFactory.getInstance().provideDeviceId(appContext);
    }

    public Single<String> getDeviceId() {
        return deviceId();
    }

    public Observable<String> getUserAgent() {
        return Observable.just(SdkUtils.getUserAgent(appContext));
    }

    public Single<String> getAppName() {
        return Single.fromCallable(() -> SdkUtils.getAppName(appContext));
    }

    public Single<Map<String, Object>> getAppInfo() {
        return Single.fromCallable(() -> {
            Map<String, Object> info = new HashMap<>();
            info.put("appName", SdkUtils.getAppName(appContext));
            info.put("appVersion", SdkUtils.getVersionName(appContext));
            info.put("appPackage", appContext.getPackageName());
            return info;
        });
    }

    /** No provider base url is configured in this app: the Single fails. */
    public Single<String> getProviderBaseUrl(String providerId) {
        return Single.error(new IllegalStateException("No provider base url for " + providerId));
    }

    /** Targeting of the user: the DMP campaign ids, when the analytics kit has set them. */
    public Single<Map<String, String>> getTargetingInfo(String key) {
        // firstOrError takes the latest list at subscription. For example, ids [a, b] give
        // {dmp=a,b}, while an empty list gives an empty map rather than a key with no value.
        return dmpCampaignIdsSubject.firstOrError().map(ids -> {
            Map<String, String> targeting = new HashMap<>();
            if (!ids.isEmpty()) {
                targeting.put("dmp", android.text.TextUtils.join(",", ids));
            }
            return targeting;
        });
    }

    public Single<Map<String, String>> getAnalyticsCustomTargeting() {
        return getTargetingInfo(null);
    }

    // ---- RTILabContextUpdater ----

    @Override
    public void updateConsentInfo(RTILabConsentInfo consentInfo) {
        consentInfoSubject.onNext(consentInfo);
    }

    @Override
    public void dispatchAccountEvent(AccountEvent event) {
        // Feeds both the user-event mapping set up in the constructor and any fetchToken that is
        // waiting for a new token state.
        accountEventSubject.onNext(event);
    }

    @Override
    public void updatePermissionFlow(PermissionFlow flow) {
        permissionFlowSubject.onNext(flow);
    }

    @Override
    public void setUserAuthHandler(UserAuthHandler handler) {
        this.userAuthHandler = handler;
    }

    @Override
    public void setDmpCampaignIds(List<String> campaignIds) {
        dmpCampaignIdsSubject.onNext(campaignIds);
    }
}
