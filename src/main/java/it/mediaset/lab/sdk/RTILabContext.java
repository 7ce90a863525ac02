package it.mediaset.lab.sdk;

import android.content.Context;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.sdk.internal.DeviceIdProviderFactory;
import it.mediaset.lab.sdk.internal.Location;
import it.mediaset.lab.sdk.internal.SyntheticUserInfo;
import it.mediaset.lab.sdk.internal.Util;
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

    private final Context appContext;

    private final BehaviorSubject<AccountEvent> accountEventSubject = BehaviorSubject.create();
    private final BehaviorSubject<UserEvent> userEventSubject = BehaviorSubject.create();
    private final BehaviorSubject<RTILabConsentInfo> consentInfoSubject = BehaviorSubject.create();
    private final BehaviorSubject<PermissionFlow> permissionFlowSubject = BehaviorSubject.create();
    private final BehaviorSubject<List<String>> dmpCampaignIdsSubject =
            BehaviorSubject.createDefault(Collections.<String>emptyList());
    private final BehaviorSubject<OTTInfo> ottInfoSubject = BehaviorSubject.create();
    private final BehaviorSubject<Optional<SyntheticUserInfo>> userInfoSubject =
            BehaviorSubject.createDefault((Optional<SyntheticUserInfo>) Optional.EMPTY);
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

    private volatile UserAuthHandler userAuthHandler;
    private volatile TokenState anonymousTokenState;

    public RTILabContext(Context context) {
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Map<String, Object> info = new HashMap<>();
        info.put("sdkName", SdkUtils.SDK_NAME);
        info.put("sdkVersion", SdkUtils.SDK_VERSION);
        this.sdkInfo = Observable.just(Collections.unmodifiableMap(info));
        // Each account event becomes the user event the apps and kits observe.
        accountEventSubject.map(RTILabContext::toUserEvent).subscribe(userEventSubject::onNext);
    }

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
     * only if the current one is that same state and its token has expired (so an expired token is
     * not handed back; the app passes the state it last got with each request). An account without
     * a token (anonymous) gets the device's anonymous token.
     */
    public Single<TokenState> fetchToken(TokenState previous) {
        return accountEventSubject
                .filter(event -> previous == null || !previous.equals(event.getTokenState()) || previous.tokenData() == null
                        || Util.unboxLong(previous.tokenData().beTokenDuration()) >= System.currentTimeMillis())
                .firstOrError()
                .flatMap(event -> event.getTokenState() != null
                        ? Single.just(event.getTokenState())
                        : anonymousToken(previous))
                .onErrorResumeNext(e -> Single.error(new NotAuthenticatedException()));
    }

    /**
     * The anonymous session of the device: the token the started kit that refreshes tokens gives
     * (the OVP kit's anonymous login), kept until it is the previous, stale one.
     */
    private Single<TokenState> anonymousToken(TokenState previous) {
        TokenState kept = anonymousTokenState;
        if (kept != null && !kept.equals(previous)) {
            return Single.just(kept);
        }
        return Single.zip(deviceId(), RTILabSDK.getInstance().tokenRefresher().flatMap(TokenRefresher::getAnonymousToken),
                (id, tokenData) -> TokenState.create(id, null, tokenData)).doOnSuccess(state -> anonymousTokenState = state);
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
