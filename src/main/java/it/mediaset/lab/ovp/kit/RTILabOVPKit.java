/*
 * Works in two phases whose fields everything else depends on: storage and location are restored
 * during initialize, while setup stores the config, picks the HTTP client and builds the Retrofit
 * services; the gateway, feed and user-list calls assume both phases have run. Most public methods
 * start from the user's current token state, pass it to a static request method that sends the
 * bearer token and sid, and turn the Retrofit Response into a value or an OVPBackendException
 * through readResponse or genericRequestFromResponse. Changes to personas and user lists are
 * pushed to two PublishSubjects only after the backend call succeeds. Feed requests are turned
 * into an absolute url with query parameters, then fetched and wrapped together with their paging
 * metadata.
 */
package it.mediaset.lab.ovp.kit;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.veldevik.tgcom.utils.BottomNavItemSelectedListener;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import it.mediaset.lab.ovp.kit.internal.AutoValueAdapterFactory;
import it.mediaset.lab.ovp.kit.internal.LocalContinueWatchStorage;
import it.mediaset.lab.ovp.kit.internal.apigw.GenericAPIGWResponse;
import it.mediaset.lab.ovp.kit.internal.apigw.commerce.CommerceService;
import it.mediaset.lab.ovp.kit.internal.apigw.login.AnonymousLoginRequest;
import it.mediaset.lab.ovp.kit.internal.apigw.login.DeletePersonaRequest;
import it.mediaset.lab.ovp.kit.internal.apigw.login.LoginRequest;
import it.mediaset.lab.ovp.kit.internal.apigw.login.LoginResponse;
import it.mediaset.lab.ovp.kit.internal.apigw.login.LoginService;
import it.mediaset.lab.ovp.kit.internal.apigw.login.PreferredLanguagesRequest;
import it.mediaset.lab.ovp.kit.internal.apigw.login.SelectLoginRequest;
import it.mediaset.lab.ovp.kit.internal.apigw.login.UpdatePersonaRequest;
import it.mediaset.lab.ovp.kit.internal.apigw.playback.PlaybackCheckRequest;
import it.mediaset.lab.ovp.kit.internal.apigw.playback.PlaybackService;
import it.mediaset.lab.ovp.kit.internal.apigw.playback.StorageInfoRequest;
import it.mediaset.lab.ovp.kit.internal.apigw.userlist.BookmarkProgressContent;
import it.mediaset.lab.ovp.kit.internal.apigw.userlist.UserListBodyAddService;
import it.mediaset.lab.ovp.kit.internal.apigw.userlist.UserListService;
import it.mediaset.lab.ovp.kit.internal.apigw.usersettings.DownloadSyncRequest;
import it.mediaset.lab.ovp.kit.internal.apigw.usersettings.UserSettingsService;
import it.mediaset.lab.ovp.kit.internal.feed.FeedService;
import it.mediaset.lab.ovp.kit.internal.smil.SmilParser;
import it.mediaset.lab.sdk.AnalyticsBridge;
import it.mediaset.lab.sdk.ContinueWatchHandler;
import it.mediaset.lab.sdk.FeedHandler;
import it.mediaset.lab.sdk.InternalBridge;
import it.mediaset.lab.sdk.MediaSourceHandler;
import it.mediaset.lab.sdk.NotAuthenticatedException;
import it.mediaset.lab.sdk.NowNextHandler;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.PersonaHandler;
import it.mediaset.lab.sdk.PreferencesHandler;
import it.mediaset.lab.sdk.RTILabKit;
import it.mediaset.lab.sdk.RTILabSDK;
import it.mediaset.lab.sdk.TokenRefresher;
import it.mediaset.lab.sdk.UserListHandler;
import it.mediaset.lab.sdk.internal.AdditionalUserData;
import it.mediaset.lab.sdk.internal.LocalContinueWatchData;
import it.mediaset.lab.sdk.internal.Location;
import it.mediaset.lab.sdk.internal.Personas;
import it.mediaset.lab.sdk.internal.UserList;
import it.mediaset.lab.sdk.internal.UserListChangeEvent;
import it.mediaset.lab.sdk.internal.UserListChangeInfo;
import it.mediaset.lab.sdk.internal.auth.PersonaEvent;
import it.mediaset.lab.sdk.internal.auth.TokenData;
import it.mediaset.lab.sdk.internal.auth.TokenState;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The video platform (OVP) kit: the client of the API gateway (login, personas, playback check,
 * user lists, user settings) and of the feeds. It offers the SDK's handler roles for the now/next
 * data, the media sources, the language preferences, the user lists, the feeds, the personas, the
 * continue-watch data and the tokens. The small steps of its Rx chains are the switchboards of
 * this package (KitCallbacks, KitFunction, MappingFunction ...), which call the static members
 * below.
 */
public class RTILabOVPKit extends RTILabKit<RTILabOVPKitConfig> implements NowNextHandler,
        MediaSourceHandler, PreferencesHandler, UserListHandler, FeedHandler, PersonaHandler,
        ContinueWatchHandler, TokenRefresher {

    private static final String TAG = "RTILabOVPKit";
    private static final String BEARER = "Bearer ";
    /**
     * Upper bound on the attempt number that shouldRetry still accepts.
     */
    private static final int MAX_RETRIES = 2;

    /**
     * Carries the AutoValue adapters, so the storages, the Retrofit converters and every manual
     * fromJson here parse AutoValue types the same way.
     */
    final Gson gson;
    /**
     * A PublishSubject replays nothing, so subscribers only see persona and list changes made
     * after they subscribe; the subjects are handed out only through hide().
     */
    final PublishSubject<PersonaEvent> personaEventsSubject = PublishSubject.create();
    final PublishSubject<UserListChangeEvent> userListChangesSubject = PublishSubject.create();

    /**
     * These fields stay null until setup and initialize have run; calling a request method before
     * that fails on a null service or storage.
     */
    RTILabOVPKitConfig config;
    OkHttpClient okHttpClient;
    OVPKitStorage storage;
    LocalContinueWatchStorage localContinueWatchStorage;
    LoginService loginService;
    PlaybackService playbackService;
    UserListService userListService;
    UserSettingsService userSettingsService;
    CommerceService commerceService;
    FeedService feedService;
    /**
     * Volatile because these caches are written from Rx worker threads and read from others.
     */
    volatile String deviceName;
    volatile String appName;

    public RTILabOVPKit(Context context, InternalBridge internalBridge, AnalyticsBridge analyticsBridge) {
        super(context, internalBridge, analyticsBridge);
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapterFactory(new AutoValueAdapterFactory());
        gson = gsonBuilder.create();
    }

    /**
     * Retrieves the singleton instance of the {@link RTILabOVPKit}.
     */
    public static RTILabOVPKit getInstance() {
        return RTILabSDK.getKit(RTILabOVPKit.class);
    }

    // ---- kit life cycle ----

    @Override
    public Completable setup(@NonNull RTILabOVPKitConfig config) {
        // The four steps run strictly in order through andThen, and the first failure skips the
        // rest and goes to the error callback. The Retrofit builders read kit.config and
        // kit.okHttpClient, so those must be set before the services are built.
        return Completable.fromCallable(new KitCallable2(this, config, 0))
                .andThen(Completable.fromCallable(new KitCallable(this, 2)))
                .andThen(Completable.fromCallable(new KitCallable(this, 1)))
                .andThen(Completable.fromCallable(new KitCallable2(this, config, 1)))
                .doOnError(new KitCallbacks(this, 4));
    }

    @Override
    public Completable initialize() {
        // Runs before the first setup (RTILabKit.start): the storage is made here.
        return Completable.fromCallable(new KitCallable(this, 3))
                .andThen(Completable.defer(() -> storage.getLocation()
                .doOnSuccess(new KitCallbacks(this, 21))
                .ignoreElement()))
                .andThen(Completable.fromCallable(new KitCallable(this, 0)))
                .doOnComplete(new KitAction(this, 1));
    }

    static Boolean initializeWithConfig(RTILabOVPKit kit, RTILabOVPKitConfig config) {
        kit.config = config;
        // Reuses the SDK's shared client when the bridge offers one, so interceptors and
        // connection pools are shared; otherwise a default client is made.
        kit.okHttpClient = kit.getInternalBridge() != null && kit.getInternalBridge().httpClient != null
                ? kit.getInternalBridge().httpClient
                : new OkHttpClient();
        return Boolean.TRUE;
    }

    static Boolean initializeStorageAndClient(RTILabOVPKit kit) {
        // Both storages share the kit's Gson so stored JSON is read back with the same adapters.
        kit.storage = new SharedPrefOVPKitStorage(kit.getContext(), kit.gson);
        kit.localContinueWatchStorage = new LocalContinueWatchStorage(kit.getContext(), kit.gson);
        return Boolean.TRUE;
    }

    static Boolean buildApiGatewayServicesTask(RTILabOVPKit kit) {
        // One Retrofit instance serves all five gateway services. Retrofit rejects a base url
        // whose path does not end in a slash, and bookmarkUrl relies on that trailing slash too.
        // Calls subscribe on the io scheduler by default.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(kit.config.apiGatewayBaseUrl())
                .client(kit.okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(kit.gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
        kit.loginService = retrofit.create(LoginService.class);
        kit.playbackService = retrofit.create(PlaybackService.class);
        kit.userListService = retrofit.create(UserListService.class);
        kit.userSettingsService = retrofit.create(UserSettingsService.class);
        kit.commerceService = retrofit.create(CommerceService.class);
        return Boolean.TRUE;
    }

    static Boolean buildFeedServiceTask(RTILabOVPKit kit) {
        // The feed urls are absolute (config.feeds()); the base url only satisfies Retrofit.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(kit.config.apiGatewayBaseUrl())
                .client(kit.okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(kit.gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
        kit.feedService = retrofit.create(FeedService.class);
        return Boolean.TRUE;
    }

    static Boolean onInitializedWithConfig(RTILabOVPKit kit, RTILabOVPKitConfig config) {
        Log.d(TAG, "configured, api gateway " + config.apiGatewayBaseUrl());
        return Boolean.TRUE;
    }

    static void onInitializedComplete(RTILabOVPKit kit) {
        Log.d(TAG, "initialized");
    }

    static void handleInitializeError(RTILabOVPKit kit, Throwable throwable) {
        // Hands the init error to the common kit handler.
        RTILabKit.handleInitError(kit, true, throwable);
    }

    static String resolveDeviceName(RTILabOVPKit kit) {
        // The user-set device name can be missing or empty, in which case the maker and model
        // joined by a space are used instead. The result is also cached in kit.deviceName.
        String name = Settings.Global.getString(kit.getContext().getContentResolver(), "device_name");
        if (TextUtils.isEmpty(name)) {
            name = Build.MANUFACTURER + " " + Build.MODEL;
        }
        kit.deviceName = name;
        return name;
    }

    // ---- tokens ----

    /** The current token state of the user, from the SDK context. */
    Single<TokenState> currentTokenState() {
        return RTILabSDK.getRTILabContext().tokenState(null);
    }

    static String bearer(TokenData tokenData) {
        // Builds the Authorization header value, e.g. a beToken "abc" gives "Bearer abc"; with no
        // token data or no beToken the header is null.
        return tokenData != null && tokenData.beToken() != null ? BEARER + tokenData.beToken() : null;
    }

    static String bearer(TokenState tokenState) {
        return tokenState != null ? bearer(tokenState.tokenData()) : null;
    }

    static String sid(TokenState tokenState) {
        // The session id sent beside the bearer token; null when there is no token data.
        return tokenState != null && tokenState.tokenData() != null ? tokenState.tokenData().sid() : null;
    }

    Single<String> appNameSingle() {
        // The first call asks the SDK context and caches the answer; calls made before that answer
        // arrives each query the context.
        return appName != null ? Single.just(appName) : RTILabSDK.getRTILabContext().getAppName()
                .doOnSuccess(name -> appName = name);
    }

    @Override
    public Single<TokenData> getAnonymousToken() {
        // A failed or null device id becomes an empty Optional, so anonymous login still proceeds
        // without a client id instead of failing.
        Single<Optional<String>> clientId = RTILabSDK.getRTILabContext().deviceId()
                .map(Optional::ofNullable)
                .onErrorReturnItem((Optional<String>) Optional.EMPTY);
        return Single.zip(appNameSingle(), clientId, (name, id) -> new Pair<String, Optional<String>>(name, id))
                .flatMap(new KitCallbacks(this, 1))
                .map(new MappingFunction(8))
                .map(new KitFunction(null, 4));
    }

    @Override
    public Single<TokenData> getLoggedInToken(String clientId, String personaId) {
        // The null persona id is swapped for "" because RxJava 2 rejects null values in
        // Single.just; buildLoginRequest turns the empty id back into null.
        return appNameSingle().flatMap(name -> Single.zip(Single.just(clientId),
                        RTILabSDK.getRTILabContext().idToken(false),
                        Single.fromCallable(new KitCallable(this, 0)),
                        Single.just(personaId != null ? personaId : ""),
                        new KitFunction(name, 0)))
                .flatMap(new KitCallbacks(this, 0))
                .map(new KitFunction(personaId, 1))
                .map(new KitFunction(personaId, 2));
    }

    @Override
    public Single<TokenData> selectPersona(String personaId, TokenData tokenData) {
        // Persona selection reuses the session's sid and caToken rather than a bearer header.
        return loginService.loginSelect(tokenData.sid(), SelectLoginRequest.create(tokenData.caToken(), personaId))
                .map(new KitFunction(personaId, 1))
                .map(new KitFunction(personaId, 3));
    }

    static Single<Response<LoginResponse>> requestAnonymousLogin(RTILabOVPKit kit, Pair<String, Optional<String>> pair) {
        // pair.first is the app name and pair.second the optional client id, which is sent as null
        // when absent.
        return kit.loginService.anonymousLogin(AnonymousLoginRequest.create(pair.second.orElse(null), pair.first));
    }

    static LoginRequest buildLoginRequest(String appName, String clientId, String idToken, String deviceName, String personaId) {
        // An empty persona id is sent as null so the backend picks the persona itself; the last
        // argument is always null here.
        return LoginRequest.create(appName, clientId, idToken, deviceName,
                TextUtils.isEmpty(personaId) ? null : personaId, null);
    }

    static Single<Response<LoginResponse>> loginWithRequest(RTILabOVPKit kit, LoginRequest loginRequest) {
        return kit.loginService.login(loginRequest);
    }

    static TokenData parseTokenData(String personaId, Response response) throws Exception {
        return OVPKitUtils.buildTokenData(personaId, response);
    }

    /** A logged-in token: with no persona asked for, the admin persona of the account. */
    static TokenData createLoggedInToken(String personaId, TokenData tokenData) {
        // Token data that already carries a persona, or has no persona list, is returned
        // unchanged. Otherwise the first persona matching the id case-insensitively is set, and
        // with an empty id the first admin persona is used. When nothing matches, the token stays
        // without a persona.
        if (tokenData.persona() != null || tokenData.personas() == null) {
            return tokenData;
        }
        for (Personas persona : tokenData.personas()) {
            if (TextUtils.isEmpty(personaId) ? persona.isAdmin() : personaId.equalsIgnoreCase(persona.id())) {
                return tokenData.toBuilder().persona(persona).personaId(persona.id()).build();
            }
        }
        return tokenData;
    }

    static TokenData createSelectedToken(String personaId, TokenData tokenData) {
        return createLoggedInToken(personaId, tokenData);
    }

    static TokenData createAnonymousToken(String clientId, TokenData tokenData) {
        // Clears both the persona object and its id from the token.
        return tokenData.toBuilder().persona(null).personaId(null).build();
    }

    /** Kinds of the login kit: with force set, a token state is asked for again. */
    public static Single<TokenState> mapTokenState(RTILabOVPKit kit, boolean force, TokenState tokenState) {
        // With force set, the token goes through the SDK's refresh; otherwise the given state is
        // passed on as is.
        return force ? RTILabSDK.getRTILabContext().refreshToken(tokenState) : Single.just(tokenState);
    }

    static void onTokenInvalidated(RTILabOVPKit kit, TokenState tokenState) {
        Log.w(TAG, "token invalidated for " + (tokenState != null ? tokenState.clientId() : null));
    }

    static void onInvalidateError(RTILabOVPKit kit, Throwable throwable) {
        Log.e(TAG, "token invalidation failed", throwable);
    }

    /** Retries a request that failed on the network, at most {@link #MAX_RETRIES} times. */
    static boolean shouldRetry(RTILabOVPKit kit, Integer attempt, Throwable throwable) {
        // HTTP error statuses arrive as Response values rather than exceptions, so only network
        // failures (IOException) are retried. With attempts 1 and 2 the answer is true; attempt 3
        // stops.
        return attempt <= MAX_RETRIES && throwable instanceof IOException;
    }

    // ---- generic gateway requests ----

    static Single genericRequestWithTokenState(RTILabOVPKit kit, Function request, boolean allowEmpty, String tag, TokenState tokenState) {
        // Without token data the request function is never called and the caller gets
        // NotAuthenticatedException.
        if (tokenState == null || tokenState.tokenData() == null) {
            return Single.error(new NotAuthenticatedException());
        }
        // The request function is applied through bookmarkByAssetIdWithTokenState so that its
        // exceptions become an error Single, and TokenFlowFunction then checks the response.
        return bookmarkByAssetIdWithTokenState(kit, request, tokenState)
                .map(new TokenFlowFunction(kit, allowEmpty, tokenState, tag));
    }

    static JsonObject genericRequestFromResponse(RTILabOVPKit kit, boolean allowEmpty, TokenState tokenState, String tag, Response response) {
        // The kit argument is not read here, which is why downloadTokenFromResponse can pass null.
        Object body = response.body();
        // Fails on a non-2xx status, on an empty body unless allowEmpty is set, and on a gateway
        // envelope that is not ok. The token state and tag go into the backend exception.
        if (!response.isSuccessful() || (body == null && !allowEmpty)
                || (body instanceof GenericAPIGWResponse && !((GenericAPIGWResponse) body).isOk())) {
            throw OVPBackendErrorManager.getInstance().toBackendException(response, null, tokenState, tag);
        }
        // A body that is not a gateway envelope, or an envelope with no response member, yields an
        // empty JsonObject rather than null.
        JsonObject payload = body instanceof GenericAPIGWResponse ? ((GenericAPIGWResponse) body).response() : null;
        return payload != null ? payload : new JsonObject();
    }

    /** The payload of a gateway envelope; a failed or not-ok response is an OVPBackendException. */
    static JsonObject readResponse(Response response) {
        Object body = response.body();
        // Unlike genericRequestFromResponse, an empty body always fails here, and the exception
        // carries no token state and an empty tag.
        if (!response.isSuccessful() || body == null
                || (body instanceof GenericAPIGWResponse && !((GenericAPIGWResponse) body).isOk())) {
            throw OVPBackendErrorManager.getInstance().toBackendException(response, null, null, "");
        }
        JsonObject payload = body instanceof GenericAPIGWResponse ? ((GenericAPIGWResponse) body).response() : null;
        return payload != null ? payload : new JsonObject();
    }

    static JsonObject readResponse(RTILabOVPKit kit, Response response) {
        return readResponse(response);
    }

    static JsonElement handleResponse(RTILabOVPKit kit, Response response) {
        JsonObject payload = readResponse(response);
        // A payload without a "personas" member gives an empty array, so parsePersonaList returns
        // an empty list.
        return payload.has("personas") ? payload.get("personas") : new JsonArray();
    }

    /** Kind 2 of the login kit: the gateway payload, or an empty one when allowed. */
    public static JsonObject parseFeedResponse(boolean allowEmpty, Response response) {
        // Only a successful response with no body counts as empty; an error status still goes
        // through readResponse and throws.
        if (allowEmpty && response.isSuccessful() && response.body() == null) {
            return new JsonObject();
        }
        return readResponse(response);
    }

    /** A failed optional read: logged, and nothing in its place. */
    static Optional mapError(Throwable throwable) {
        Log.w(TAG, "read failed", throwable);
        return Optional.EMPTY;
    }

    static List mapList(List list) {
        // A read-only snapshot: later changes to the source list don't show through, and null
        // becomes an empty list.
        return list != null ? Collections.unmodifiableList(new ArrayList<>(list)) : Collections.emptyList();
    }

    /** Whether the optional read found a value. */
    static Boolean mapOptional(Optional optional) {
        return optional.isPresent();
    }

    public static Object unwrapOptional(Optional optional) {
        // Inside an Rx map, the NoSuchElementException turns an empty Optional into an error
        // signal.
        if (!optional.isPresent()) {
            throw new NoSuchElementException();
        }
        return optional.get();
    }

    public static List toItems(List list) {
        // A mutable copy, unlike mapList; null gives an empty list.
        return list != null ? new ArrayList<>(list) : new ArrayList<>();
    }

    public static boolean isTrue(Boolean value) {
        // A null flag counts as false.
        return Boolean.TRUE.equals(value);
    }

    static boolean isFlagSet(Boolean value) {
        return value != null && value;
    }

    // ---- personas ----

    @Override
    public Single personaList() {
        return currentTokenState().flatMap(new KitCallbacks(this, 5));
    }

    static Single<List<Personas>> fetchPersonaList(RTILabOVPKit kit, TokenState tokenState) {
        // The list goes through the read step and the parse step in order, and listeners get the
        // parsed list only after both succeed.
        return kit.loginService.personaList(bearer(tokenState), sid(tokenState))
                .map(new KitCallbacks(kit, 24))
                .map(new KitCallbacks(kit, 6))
                .doOnSuccess(new KitCallbacks(kit, 7));
    }

    static List<Personas> parsePersonaList(RTILabOVPKit kit, JsonElement element) {
        List<Personas> personas = new ArrayList<>();
        // A missing or non-array element yields an empty list rather than an error.
        if (element != null && element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                personas.add(kit.gson.fromJson(item, Personas.class));
            }
        }
        return personas;
    }

    static void emitPersonaList(RTILabOVPKit kit, List<Personas> personas) {
        kit.personaEventsSubject.onNext(PersonaEvent.updatedList(personas));
    }

    @Override
    public Single addPersona(Personas persona, TokenData tokenData) {
        // The token data is wrapped in a TokenState with no other fields so it can take the same
        // update path as calls made from the current token state.
        return Single.just(TokenState.create(null, null, tokenData))
                .flatMap(new UpdatePersonaFunction(this, UpdatePersonaRequest.create(persona), 1));
    }

    static Single<Personas> addPersonaWithTokenState(RTILabOVPKit kit, UpdatePersonaRequest request, TokenState tokenState) {
        return kit.loginService.addPersona(bearer(tokenState), sid(tokenState), request)
                .map(new KitCallbacks(kit, 26))
                .doOnSuccess(new KitCallbacks(kit, 15));
    }

    @Override
    public Single updatePersona(Personas user, TokenData tokenData) {
        return Single.just(TokenState.create(null, null, tokenData))
                .flatMap(new UpdatePersonaFunction(this, UpdatePersonaRequest.create(user), 0))
                .doOnSuccess(new KitCallbackHandler(0, this, user));
    }

    static Single<Personas> updatePersonaWithTokenState(RTILabOVPKit kit, UpdatePersonaRequest request, TokenState tokenState) {
        return kit.loginService.updatePersona(bearer(tokenState), sid(tokenState), request)
                .map(new KitCallbacks(kit, 9));
    }

    /** The persona as sent, then the one the backend answered: the answer goes to the listeners. */
    static void onPersonaUpdated(RTILabOVPKit kit, Personas sent, Personas updated) {
        // A null answer from the backend falls back to the persona that was sent, so listeners
        // always get a persona.
        emitUpdatedPersona(kit, updated != null ? updated : sent);
    }

    static void emitUpdatedPersona(RTILabOVPKit kit, Personas persona) {
        kit.personaEventsSubject.onNext(PersonaEvent.updated(persona));
    }

    static void emitPersonaUpdate(RTILabOVPKit kit, Personas persona) {
        kit.personaEventsSubject.onNext(PersonaEvent.added(persona));
    }

    /** Updates the persona with the given token and hands back the updated one. */
    static Single<Personas> updatePersonaWithData(RTILabOVPKit kit, Personas persona, TokenData tokenData, Personas current) {
        // A null persona falls back to the current one, and that persona is what gets sent.
        Personas target = persona != null ? persona : current;
        return Single.just(TokenState.create(null, null, tokenData))
                .flatMap(new UpdatePersonaFunction(kit, UpdatePersonaRequest.create(target), 0));
    }

    static Personas personaFromPayload(RTILabOVPKit kit, JsonObject payload) {
        // Accepts both a payload that wraps the persona under "persona" and one that is the
        // persona itself.
        JsonElement element = payload.has("persona") ? payload.get("persona") : payload;
        return kit.gson.fromJson(element, Personas.class);
    }

    static Personas personaFromResponse(Response response) {
        JsonObject payload = readResponse(response);
        JsonElement element = payload.has("persona") ? payload.get("persona") : payload;
        // Parses with the error manager's Gson rather than the kit's.
        return OVPBackendErrorManager.getInstance().gson.fromJson(element, Personas.class);
    }

    static Personas parseFetchedPersona(RTILabOVPKit kit, Response response) {
        return personaFromPayload(kit, readResponse(response));
    }

    static Personas parseUpdatedPersona(RTILabOVPKit kit, Response response) {
        return personaFromPayload(kit, readResponse(response));
    }

    static Personas parseSinglePersona(RTILabOVPKit kit, Response response) {
        return personaFromPayload(kit, readResponse(response));
    }

    static Personas parseDoUpdatedPersona(RTILabOVPKit kit, Response response) {
        Personas persona = personaFromPayload(kit, readResponse(response));
        // Listeners are notified before the persona is returned downstream.
        emitUpdatedPersona(kit, persona);
        return persona;
    }

    static Personas parseAddedPersona(RTILabOVPKit kit, Response response) {
        return personaFromPayload(kit, readResponse(response));
    }

    static Single<Personas> getPersonaWithTokenData(RTILabOVPKit kit, TokenData tokenData, String personaId) {
        return getPersonaWithTokenState(kit, personaId, TokenState.create(null, null, tokenData));
    }

    static Single<Personas> getPersonaWithTokenState(RTILabOVPKit kit, String personaId, TokenState tokenState) {
        return kit.loginService.getPersona(bearer(tokenState), sid(tokenState), personaId)
                .map(new KitCallbacks(kit, 2));
    }

    /** The current persona of the user (its preferred language is the one being changed). */
    static Single<Personas> getPersonaForLanguage(RTILabOVPKit kit, String language) {
        return kit.currentTokenState().flatMap(tokenState -> {
            TokenData tokenData = tokenState.tokenData();
            // Without a persona id there is no persona whose language could be changed, so this
            // fails as not authenticated.
            if (tokenData == null || tokenData.personaId() == null) {
                return Single.error(new NotAuthenticatedException());
            }
            return (Single<Personas>) new KitArgFunction(kit, tokenData.personaId(), 3).apply(tokenState);
        });
    }

    @Override
    public Completable deletePersona(String personaId, TokenData tokenData) {
        // The defer makes each subscription run the delete anew, and only completion or error
        // reaches the caller.
        return Single.defer(new TokenDataCallable(this, personaId, tokenData)).ignoreElement();
    }

    static Single deletePersonaWithTokenData(RTILabOVPKit kit, TokenData tokenData, String personaId) {
        return Single.just(TokenState.create(null, null, tokenData))
                .flatMap(new KitCallbackHandler(5, kit, DeletePersonaRequest.create(personaId)))
                .doOnSuccess(o -> kit.personaEventsSubject.onNext(PersonaEvent.deleted(personaId)));
    }

    static Single deletePersonaWithTokenState(RTILabOVPKit kit, DeletePersonaRequest request, TokenState tokenState) {
        return kit.loginService.deletePersona(bearer(tokenState), sid(tokenState), request)
                .map(new KitCallbacks(kit, 23));
    }

    @Override
    public Observable personaEvents() {
        return personaEventsSubject.hide();
    }

    // ---- language preferences ----

    @Override
    public Completable setPreferredLanguage(String preferredLanguage) {
        return Single.just(preferredLanguage)
                .flatMap(new KitCallbacks(this, 3))
                .flatMap(new KitArgFunction(this, preferredLanguage, 2))
                .ignoreElement();
    }

    @Override
    public Completable setPreferredSubLanguage(String preferredSubLanguage) {
        return Single.just(preferredSubLanguage)
                .flatMap(new KitCallbacks(this, 3))
                .flatMap(new MultiArgFunction(this, Personas.PREFERRED_SUBLANGUAGE, preferredSubLanguage, 2))
                .ignoreElement();
    }

    static Single<Personas> setPreferredLanguageOnPersona(RTILabOVPKit kit, String language, Personas persona) {
        return kit.currentTokenState().flatMap(
                new UpdatePersonaFunction(kit, PreferredLanguagesRequest.create(persona.id(), language), 0))
                .doOnSuccess(new KitCallbacks(kit, 12));
    }

    static Single<Personas> setSubLanguageOnPersona(RTILabOVPKit kit, String key, String value, Personas persona) {
        // The settings are deep-copied so the persona's own JsonObject is not changed; the key is
        // added or overwritten, e.g. PREFERRED_SUBLANGUAGE with "en". A persona without settings
        // starts from an empty object.
        JsonObject settings = persona.personaSettings() != null ? persona.personaSettings().deepCopy() : new JsonObject();
        settings.addProperty(key, value);
        return kit.currentTokenState().flatMap(new UpdatePersonaFunction(kit,
                        PreferredLanguagesRequest.create(persona.id(), settings), 0))
                .doOnSuccess(new KitCallbacks(kit, 12));
    }

    // ---- playback ----

    @Override
    public Single playbackCheck(String streamType, String contentId, String channelCode, String resolution,
                                String delivery, String parentalControlPin, Boolean createDevice, String captionType) {
        return currentTokenState().flatMap((Function) new BottomNavItemSelectedListener(this, streamType, contentId,
                channelCode, resolution, delivery, parentalControlPin, createDevice, captionType));
    }

    public static Single playbackCheckWithToken(RTILabOVPKit kit, String streamType, String contentId,
                                                String channelCode, String resolution, String delivery,
                                                String parentalControlPin, Boolean createDevice,
                                                String captionType, TokenState tokenState) {
        // The request takes resolution and delivery before channelCode, an order different from
        // this method's parameters; keep it when changing either signature.
        PlaybackCheckRequest request = PlaybackCheckRequest.create(streamType, contentId,
                resolution, delivery, channelCode, parentalControlPin, createDevice, captionType);
        return kit.playbackService.playbackCheck(bearer(tokenState), sid(tokenState), request)
                .map(response -> new Pair<Response, TokenState>(response, tokenState))
                .retry(new KitCallbacks(kit, 0))
                .map(new KitCallbacks(kit, 20));
    }

    /** The playback info in a playback check answer (the pair of the answer and its token state). */
    static Object parsePlaybackInfo(RTILabOVPKit kit, Pair pair) {
        Response response = (Response) pair.first;
        TokenState tokenState = (TokenState) pair.second;
        // Playback check doesn't allow an empty body, so a missing payload is an error.
        JsonObject payload = genericRequestFromResponse(kit, false, tokenState, "playbackCheck", response);
        return kit.gson.fromJson(payload, it.mediaset.lab.sdk.model.RTILabPlaybackInfo.class);
    }

    static Single<JsonObject> getStorageInfoWithTokenState(RTILabOVPKit kit, String releasePid, TokenState tokenState) {
        // Only the bearer header is sent here, without the sid.
        return kit.playbackService.getStorageInfo(bearer(tokenState), StorageInfoRequest.create(releasePid))
                .map(new TokenFlowFunction(kit, false, tokenState, "getStorageInfo"));
    }

    @Override
    public Single getSmil(Request request) {
        // execute() blocks, hence subscribeOn io.
        return Single.fromCallable(() -> okHttpClient.newCall(request).execute())
                .subscribeOn(Schedulers.io())
                .map(new MappingFunction(15));
    }

    static Object sourcesFromHttpResponse(okhttp3.Response response) {
        // The response is always closed, whether parsing succeeds or throws; a checked parse
        // exception is rethrown unchecked through Exceptions.propagate.
        try {
            return SmilParser.parse(response);
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        } finally {
            response.close();
        }
    }

    /** Whether a media JSON lists any source. */
    static boolean hasSourcesJson(JsonObject json) {
        return json != null && json.has("sources") && json.get("sources").isJsonArray()
                && json.getAsJsonArray("sources").size() > 0;
    }

    static List<String> sourcesFromJson(JsonObject json) {
        List<String> sources = new ArrayList<>();
        // Expects the "sources" array to exist, as hasSourcesJson checks. Items may be objects
        // with "src" or plain values, and JSON nulls or objects without "src" are skipped:
        // [{"src":"a"},"b",{"x":1}] gives ["a","b"].
        for (JsonElement element : json.getAsJsonArray("sources")) {
            JsonElement src = element.isJsonObject() ? element.getAsJsonObject().get("src") : element;
            if (src != null && !src.isJsonNull()) {
                sources.add(src.getAsString());
            }
        }
        return sources;
    }

    static boolean hasSourcesPair(Pair pair) {
        return pair != null && pair.second instanceof JsonObject && hasSourcesJson((JsonObject) pair.second);
    }

    static Pair sourcesFromPair(Pair pair) {
        return new Pair<>(pair.first, sourcesFromJson((JsonObject) pair.second));
    }

    // ---- now / next ----

    @Override
    public Single getNowNext(String channelId, Type typeToken) {
        // HttpUrl.get throws IllegalArgumentException when the configured endpoint is not a valid
        // url. The channel id is added as an encoded query parameter rather than pasted into the
        // string.
        HttpUrl url = HttpUrl.get(config.nowNextEndpoint()).newBuilder()
                .addQueryParameter("channelId", channelId).build();
        return feedService.get(url.toString())
                .retry(new KitCallbacks(this, 0))
                .map(new TypedResponseFunction(this, typeToken, 2));
    }

    static Object favouritesNowNextFromResponse(RTILabOVPKit kit, Type type, Response response) {
        if (!response.isSuccessful() || response.body() == null) {
            throw OVPBackendErrorManager.getInstance().toBackendException(response, null, null, "nowNext");
        }
        JsonObject body = (JsonObject) response.body();
        // The data may arrive wrapped under "response" or as the whole body.
        JsonElement payload = body.has("response") ? body.get("response") : body;
        return kit.gson.fromJson(payload, type);
    }

    // ---- user lists ----

    static String listName(UserList userList) {
        // Locale.ROOT keeps the lowercase form independent of the device language (e.g. WATCHLIST
        // becomes "watchlist" even under a Turkish locale).
        return userList.name().toLowerCase(Locale.ROOT);
    }

    @Override
    public Completable addWatchlistEntry(String mediaId) {
        UserListBodyAddService body = UserListBodyAddService.create(mediaId);
        return currentTokenState()
                .flatMap(new MultiArgFunction(this, UserList.WATCHLIST, body, 4))
                .ignoreElement()
                .doOnComplete(new UserListAction(this, UserList.WATCHLIST, body, 1));
    }

    @Override
    public Completable removeWatchlistEntry(String mediaId) {
        return currentTokenState()
                .flatMap(new MultiArgFunction(this, UserList.WATCHLIST, mediaId, 5))
                .ignoreElement()
                .doOnComplete(new UserListAction(this, UserList.WATCHLIST, mediaId, 0));
    }

    @Override
    public Single<Boolean> isInWatchlist(String mediaId) {
        return currentTokenState()
                .flatMap(new MultiArgFunction(this, listName(UserList.WATCHLIST), Boolean.TRUE, 3))
                .map(new KitFunction(mediaId, 0));
    }

    @Override
    public Observable<UserListChangeEvent> userListChanges() {
        return userListChangesSubject.hide();
    }

    static Single addEntryWithTokenState(RTILabOVPKit kit, UserList userList, UserListBodyAddService body, TokenState tokenState) {
        return kit.userListService.addEntry(bearer(tokenState), listName(userList), sid(tokenState), body)
                .map(new MappingFunction(9));
    }

    static Single userListEntryWithTokenState(RTILabOVPKit kit, UserList userList, String entryId, TokenState tokenState) {
        return kit.userListService.removeEntry(bearer(tokenState), listName(userList), sid(tokenState), entryId)
                .map(new MappingFunction(9));
    }

    static void emitEntryAdded(RTILabOVPKit kit, UserList userList, UserListBodyAddService body) {
        kit.userListChangesSubject.onNext(UserListChangeEvent.create(userList, UserListChangeEvent.Action.ADDED,
                UserListChangeInfo.create(body.contentId(), Optional.ofNullable(body.rating()))));
    }

    static void emitEntryRemoved(RTILabOVPKit kit, UserList userList, String entryId) {
        kit.userListChangesSubject.onNext(UserListChangeEvent.create(userList, UserListChangeEvent.Action.REMOVED,
                UserListChangeInfo.create(entryId, Optional.EMPTY)));
    }

    static Single<Response<GenericAPIGWResponse>> userListWithTokenState(RTILabOVPKit kit, String listName, Boolean compact, TokenState tokenState) {
        return kit.userListService.userList(bearer(tokenState), listName, sid(tokenState), compact);
    }

    static Object userListFromResponse(RTILabOVPKit kit, Type type, Response response) {
        JsonObject payload = readResponse(response);
        JsonElement entries = payload.has("entries") ? payload.get("entries") : payload;
        return kit.gson.fromJson(entries, type);
    }

    static Boolean isInWatchlistResponse(String contentId, Response response) {
        JsonObject payload = readResponse(response);
        // Entries may be objects with "contentId" or plain ids, and the comparison is exact and
        // case-sensitive: with entries [{"contentId":"A1"}], "A1" gives true and "a1" false. A
        // payload without entries gives false.
        JsonElement entries = payload.get("entries");
        if (entries != null && entries.isJsonArray()) {
            for (JsonElement entry : entries.getAsJsonArray()) {
                JsonElement id = entry.isJsonObject() ? entry.getAsJsonObject().get("contentId") : entry;
                if (id != null && !id.isJsonNull() && id.getAsString().equals(contentId)) {
                    return Boolean.TRUE;
                }
            }
        }
        return Boolean.FALSE;
    }

    /** The list bound to the step, once the entries of the other list were taken out of it. */
    static List userListWithResult(List list, Boolean changed) {
        return list;
    }

    // ---- bookmarks (continue watch on the backend) ----

    String bookmarkUrl() {
        // Relies on the base url ending in a slash, giving it followed by
        // "userlist/continuewatch/v2.0".
        return config.apiGatewayBaseUrl() + "userlist/" + listName(UserList.CONTINUEWATCH) + "/v2.0";
    }

    @Override
    public Completable setContinueWatchProgress(String contentId, String playerId, Integer position, Integer duration) {
        return Single.zip(currentTokenState(), RTILabSDK.getRTILabContext().deviceId(), new MappingFunction(0))
                .flatMap(new FeedResponseFunction(this, bookmarkUrl(), contentId, position, duration, 2))
                .ignoreElement();
    }

    static Single bookmarkByAssetIdWithRange(RTILabOVPKit kit, String url, String contentId, Integer position, Integer duration, Pair pair) {
        // The pair holds the token state first and the subject id second.
        TokenState tokenState = (TokenState) pair.first;
        String subjectId = (String) pair.second;
        return kit.userListService.setBookmarkMpx(url, bearer(tokenState),
                        BookmarkProgressContent.create(subjectId, contentId, String.valueOf(position), String.valueOf(duration)))
                .map(new KitCallbacks(kit, 23));
    }

    static Single getBookmarkMpxFromPair(RTILabOVPKit kit, String url, Pair pair) {
        TokenState tokenState = (TokenState) pair.first;
        return kit.userListService.getBookmarkMpxByFeedId(url, bearer(tokenState), (String) pair.second)
                .map(new KitCallbackHandler(0, kit, tokenState));
    }

    static JsonObject bookmarkFromTokenResponse(RTILabOVPKit kit, TokenState tokenState, Response response) {
        if (!response.isSuccessful() || response.body() == null) {
            throw OVPBackendErrorManager.getInstance().toBackendException(response, null, tokenState, "bookmark");
        }
        // The body is handed back as raw JSON; callers pick out what they need.
        return (JsonObject) response.body();
    }

    /** On a failed bookmark read, the progress stored on the device for the content. */
    static Single fallbackToBookmarkOnError(RTILabOVPKit kit, String guid, Throwable throwable) {
        Log.w(TAG, "bookmark read failed, local progress used", throwable);
        return kit.localContinueWatchStorage.get(guid);
    }

    static Single bookmarkByAssetIdWithTokenState(RTILabOVPKit kit, Function request, TokenState tokenState) {
        try {
            // An exception thrown while building the request becomes an error Single, so it
            // reaches the subscriber instead of escaping during assembly.
            return (Single) request.apply(tokenState);
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    static Object bookmarkByAssetIdFromPair(Pair pair) {
        // The second value wins when present; otherwise the first is used.
        return pair.second != null ? pair.second : pair.first;
    }

    static Object bookmarkByAssetFromPair(Pair pair) {
        return pair.first;
    }

    static Object bookmarksFromFeed(String feedId, String guid, FeedResponse feedResponse) {
        return feedResponse.getBody();
    }

    static Object bookmarksFromResponse(RTILabOVPKit kit, Type type, Response response) {
        // With no token state available, the backend exception carries none.
        JsonObject body = bookmarkFromTokenResponse(kit, null, response);
        return kit.gson.fromJson(body.has("entries") ? body.get("entries") : body, type);
    }

    static Object bookmarksNextFromResponse(RTILabOVPKit kit, Type type, Response response) {
        return bookmarksFromResponse(kit, type, response);
    }

    // ---- local continue watch ----

    @Override
    public Completable setLocalContinueWatch(LocalContinueWatchData localContinueWatchData) {
        return Single.just(localContinueWatchData).flatMapCompletable(new KitCallbacks(this, 16));
    }

    @Override
    public Completable deleteLocalContinueWatch(LocalContinueWatchData localContinueWatchData) {
        return Single.just(localContinueWatchData).flatMapCompletable(new KitCallbacks(this, 25));
    }

    @Override
    public Single getAllLocalContinueWatch() {
        return localContinueWatchStorage.getAll();
    }

    static Completable deleteOrSetLocalContinueWatch(RTILabOVPKit kit, LocalContinueWatchData data) {
        // An entry is removed only when it is both marked for deletion and already synced; a
        // marked entry that is not yet synced is stored, with its flags, instead.
        return data.toBeDelete() && data.isSync()
                ? kit.localContinueWatchStorage.delete(data.guid())
                : kit.localContinueWatchStorage.set(data);
    }

    static Completable clearLocalContinueWatchEntry(RTILabOVPKit kit, LocalContinueWatchData data) {
        return kit.localContinueWatchStorage.delete(data.guid());
    }

    static Single getLocalContinueWatchStoredResult(RTILabOVPKit kit, String guid, Boolean stored) {
        return kit.localContinueWatchStorage.get(guid);
    }

    // ---- user settings ----

    static Single resetPinWithToken(RTILabOVPKit kit, TokenState tokenState) {
        return kit.userSettingsService.resetPin(bearer(tokenState), sid(tokenState))
                .map(new TokenFlowFunction(kit, true, tokenState, "resetPin"));
    }

    static Single downloadTokenWithTokenState(RTILabOVPKit kit, List contents, TokenState tokenState) {
        return kit.userSettingsService.downloadSync(bearer(tokenState), sid(tokenState), DownloadSyncRequest.create(contents))
                .map(new ListTokenFunction(tokenState.tokenData(), 2));
    }

    static TokenData downloadTokenFromResponse(TokenData tokenData, Response response) {
        // The response is checked only for errors; the same token data is returned on success.
        genericRequestFromResponse(null, true, TokenState.create(null, null, tokenData), "downloadSync", response);
        return tokenData;
    }

    // ---- additional user data ----

    /** The user data with the time it was read, so its TTL (config.additionalUserDataTtl) can run. */
    static Pair<AdditionalUserData, Long> withExpiry(RTILabOVPKit kit, AdditionalUserData data) {
        Long ttl = kit.config != null ? kit.config.additionalUserDataTtl() : null;
        // The TTL is added to currentTimeMillis, so it is in milliseconds: a TTL of 60000 expires
        // one minute after the read. With no config or no TTL the expiry is null.
        return new Pair<>(data, ttl != null ? System.currentTimeMillis() + ttl : null);
    }

    // ---- location ----

    static void extractLocationFromResponse(RTILabOVPKit kit, Response response) {
        Object body = response.body();
        JsonObject payload = body instanceof GenericAPIGWResponse ? ((GenericAPIGWResponse) body).response() : null;
        // Only a payload with a non-null "country" updates the location; other responses leave it
        // untouched.
        if (payload != null && payload.has("country") && !payload.get("country").isJsonNull()) {
            applyLocation(kit, Location.create(payload.get("country").getAsString()))
                    .subscribe(new KitAction(kit, 0), new KitCallbacks(kit, 18));
        }
    }

    static Completable applyLocation(RTILabOVPKit kit, Location location) {
        // Subscribers to the SDK's location are told at once, while the storage save runs only
        // when the returned Completable is subscribed.
        RTILabSDK.getRTILabContext().locationSubject.onNext(Optional.of(location));
        return kit.storage.saveLocation(location);
    }

    static void dispatchStoredLocation(RTILabOVPKit kit, Optional<Location> location) {
        // An empty stored location publishes nothing, so the subject keeps whatever value it had.
        if (location.isPresent()) {
            RTILabSDK.getRTILabContext().locationSubject.onNext(location);
        }
    }

    static void onLocationSubscribed(RTILabOVPKit kit) {
        Log.d(TAG, "location saved");
    }

    static void onLocationError(RTILabOVPKit kit, Throwable throwable) {
        Log.w(TAG, "location not saved", throwable);
    }

    // ---- feeds ----

    /** A feed request made absolute: its url with the query of the request's params. */
    public static final class NormalizedFeedRequest {
        public final HttpUrl url;

        NormalizedFeedRequest(HttpUrl url) {
            this.url = url;
        }
    }

    /** Reads a feed (its url, else a config feed name or a url as its id), its entries into the type. */
    public <T> Single<FeedResponse<T>> getFeed(FeedRequest request, Type type) {
        // Single.create runs emitFeed on each subscription, so the url is resolved against the
        // current config every time.
        return Single.create(new KitCallbackHandler(0, this, request))
                .flatMap(new MultiArgFunction(this, type, request, 0));
    }

    static void emitFeed(RTILabOVPKit kit, FeedRequest request, SingleEmitter emitter) {
        String feedId = request.getFeedId();
        String url = request.getUrl() != null ? request.getUrl() : feedId;
        // A named feed id ("programs", "stations", "series", "seasons") takes its url from the
        // config, even when the request carries its own url.
        if ("programs".equals(feedId)) {
            url = kit.config.feeds().programs();
        } else if ("stations".equals(feedId)) {
            url = kit.config.feeds().stations();
        } else if ("series".equals(feedId)) {
            url = kit.config.feeds().series();
        } else if ("seasons".equals(feedId)) {
            url = kit.config.feeds().seasons();
        }
        // An unparseable or absent url fails the Single with IllegalArgumentException rather than
        // throwing.
        HttpUrl httpUrl = url != null ? HttpUrl.parse(url) : null;
        if (httpUrl == null) {
            emitter.onError(new IllegalArgumentException("invalid feed " + feedId));
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (request.getFormat() != null) {
            // setQueryParameter replaces any value of the same name already in the url.
            builder.setQueryParameter("form", request.getFormat());
        }
        if (request.getItems() != null && !request.getItems().isEmpty()) {
            // Ids are joined with "|", e.g. items [a, b] give byId=a|b.
            builder.setQueryParameter("byId", TextUtils.join("|", request.getItems()));
        }
        if (request.getParams() != null) {
            for (Object entry : request.getParams().entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                // Each param value is expected to be a List, and its items are joined with ",".
                builder.setQueryParameter(String.valueOf(e.getKey()), TextUtils.join(",", (List) e.getValue()));
            }
        }
        emitter.onSuccess(new NormalizedFeedRequest(builder.build()));
    }

    static Single fetchFeedWithNormalizedRequest(RTILabOVPKit kit, Type type, FeedRequest request, NormalizedFeedRequest normalized) {
        return kit.feedService.get(normalized.url.toString())
                .map(new FeedResponseFunction(kit, normalized.url, type, normalized, request, 0));
    }

    static FeedResponse fetchFeedFromResponse(RTILabOVPKit kit, HttpUrl url, Type type, NormalizedFeedRequest normalized,
                                              FeedRequest request, Response response) {
        if (!response.isSuccessful() || response.body() == null) {
            throw OVPBackendErrorManager.getInstance().toBackendException(response, null, null, url.toString());
        }
        // Missing title or description become "" because the metadata rejects nulls. The locale is
        // the device's default, not one read from the feed, and totalResults stays null when the
        // feed has none.
        MpxFeedRawResponse raw = kit.gson.fromJson((JsonObject) response.body(), MpxFeedRawResponse.class);
        FeedResponse.Metadata metadata = new AutoValue_FeedResponse_Metadata(
                raw.title != null ? raw.title : "", raw.description != null ? raw.description : "",
                Locale.getDefault().toString(), raw.startIndex, raw.entryCount, raw.itemsPerPage, raw.totalResults);
        // A feed without entries is parsed from an empty array, so the body is an empty value of
        // the type rather than null.
        Object body = kit.gson.fromJson(raw.entries != null ? raw.entries : new JsonArray(), type);
        // response.message() is the HTTP reason text of the reply.
        return new AutoValue_FeedResponse<>(request, metadata, body, response.message(), response);
    }

    /**
     * The next page of a feed: the first response's request and url, with the metadata builder
     * and body of the next page.
     */
    static FeedResponse likeEntryFromResponse(Response first, FeedRequest request, HttpUrl url,
                                              FeedResponse.Metadata.Builder metadata, Object body, Response response) {
        if (!response.isSuccessful()) {
            throw OVPBackendErrorManager.getInstance().toBackendException(response, null, null, url.toString());
        }
        // metadata.build() throws IllegalStateException when a required field was never set. The
        // first page's Response is kept as the raw response, while the message comes from this
        // page.
        return new AutoValue_FeedResponse<>(request, metadata.build(), body, response.message(), first);
    }

    static Object firstEpisodeFromFeed(FeedResponse feedResponse) {
        // Works only for a list body: an empty list or any other body type fails with
        // NoSuchElementException.
        Object body = feedResponse.getBody();
        if (body instanceof List && !((List) body).isEmpty()) {
            return ((List) body).get(0);
        }
        throw new NoSuchElementException("no episode in feed");
    }
}
