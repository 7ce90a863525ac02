/*
 * Builds and reads the context maps that carry device, token and country data on Gigya calls, and
 * turns Gigya account responses and ID tokens into the SDK's user models. The outgoing path is
 * `addContextMap` or `addContextMapForSSO`, then `buildContextMap` and `populateContextMap`, then
 * `mergeContextMap`. The incoming path is `extractTokenData` or `extractCompleteEvents`, which
 * read the JSON string stored under "context". It also wraps Gigya `send` calls and an OkHttp
 * session request as RxJava `Single`s. It can show a blocking debug dialog as a `Completable` that
 * finishes when the dialog is dismissed.
 */
package it.mediaset.lab.login.kit.internal;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.gigya.android.sdk.Gigya;
import com.gigya.android.sdk.GigyaCallback;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import com.gigya.android.sdk.session.SessionInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import it.obvara.tgcom.R;
import it.mediaset.lab.login.kit.CompleteEvent;
import it.mediaset.lab.login.kit.model.GigyaUser;
import it.mediaset.lab.login.kit.model.PendingRegistrationCache;
import it.mediaset.lab.login.kit.model.RTILabIdToken;
import it.mediaset.lab.login.kit.model.RTILabUserWithInfo;
import it.mediaset.lab.sdk.BackendException;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.RTILabContext;
import it.mediaset.lab.sdk.RTILabSDK;
import it.mediaset.lab.sdk.RxAllActivityLifecycle;
import it.mediaset.lab.sdk.SdkUtils;
import it.mediaset.lab.sdk.internal.auth.TokenData;
import it.mediaset.lab.sdk.internal.auth.TokenState;
import it.mediaset.lab.sdk.model.RTILabUser;
import it.mediaset.lab.sdk.model.UserSignature;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LoginKitUtils {
    private static final String TAG = "RTILabLoginKitLoginKitUtils";

    /**
     * Serializes through a `JsonElement` tree and then to a string. A null cache becomes
     * `JsonNull`, and `getAsJsonObject` then throws `IllegalStateException`.
     */
    public static String generatePendingRegistrationCache(@NonNull Gson gson, PendingRegistrationCache pendingRegistrationCache) {
        JsonElement pendingRegistrationCacheToJson = gson.toJsonTree(pendingRegistrationCache);
        return gson.toJson(pendingRegistrationCacheToJson.getAsJsonObject());
    }

    /**
     * Returns null instead of throwing when Gson raises `IllegalStateException` while serializing.
     */
    public static String generateUserWithInfoJson(@NonNull Gson gson, @NonNull RTILabUserWithInfo userWithInfo) {
        try {
            return gson.toJson(userWithInfo);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Runs as the dialog's show listener, so the positive button already exists when it is
     * recolored.
     */
    public static void onDebugDialogShow(AlertDialog dialog, DialogInterface dialogInterface) {
        LoginKitUtils.applyRedDialogText(dialog, dialogInterface);
    }

    /**
     * Maps a missing birth field to -1 so callers can test presence with one comparison. A stored
     * value of -1 would also read as missing.
     */
    private static int extractBirthValue(Integer age) {
        if (age == null) {
            return -1;
        }
        return age;
    }

    /**
     * Same as `addContextMap`, but the merged context goes under "rp_context" and no token fields
     * are added.
     */
    public static Single<Map<String, Object>> addContextMapForSSO(@NonNull Gson gson, @NonNull Context context, Map<String, Object> originalMap) {
        return addContextMap(gson, context, originalMap, true);
    }

    /**
     * Logica condivisa per {@code addContextMap} e {@code addContextMapForSSO}.
     * Parametro {@code isSso} si propaga a {@code populateContextMap} e a {@code mergeContextMap}:
     * se {@code true} omette i dati del token e usa la chiave "rp_context" al posto di "context".
     */
    private static Single<Map<String, Object>> addContextMap(@NonNull Gson gson, @NonNull Context context, @NonNull Map<String, Object> originalMap, boolean isSso) {
        // Costruzione mappa di contesto
        Single<Map<String, Object>> contextMap = Single.zip(
                        Single.fromCallable(() -> context.getPackageName()),
                        RTILabSDK.getInstance().getRTILabContext().getDeviceId()
                                .subscribeOn(Schedulers.io()),
                        RTILabSDK.getInstance().getRTILabContext().fetchToken(null)
                                .map(LoginKitUtils::wrapTokenData)
                                .onErrorReturnItem((Optional<TokenData>) Optional.EMPTY),
                        RTILabSDK.getInstance().rtiLabContext.location.distinctUntilChanged().firstOrError()
                                .map(location -> location.get())
                                .map(geoData -> geoData.country())
                                .onErrorReturnItem(""),
                        (appName, deviceId, tokenData, country) -> (Map<String, Object>) buildContextMap(gson, isSso, appName, deviceId, tokenData, country))
                .observeOn(AndroidSchedulers.mainThread());

        // Merge contesto custom
        return contextMap.map(legacyContext -> mergeContextMap(originalMap, isSso, legacyContext));
    }

    /**
     * The flag is the SSO flag passed in from `addContextMap`. When it is true, the token fields
     * are left out of the built map.
     */
    public static Map buildContextMap(Gson gson, boolean isSubscriptionRequired, String appName, String deviceId, Optional<TokenData> tokenData, String country) {
        // Mantiene la mappa dati necessaria per la chiamata Gigya
        return populateContextMap(gson, appName, deviceId, tokenData, country, isSubscriptionRequired);
    }

    /**
     * Mutates `contextMap` in place and returns it. Custom entries are put last, so they overwrite
     * same-named entries from the existing "context". For example, existing {a:1,b:2} merged with
     * {b:3} gives {a:1,b:3}.
     */
    public static Map mergeContextMap(Map<String, Object> contextMap, boolean isSubscriptionRequired, Map customContextToMerge) {
        String contextKey = "context";
        Map mergedContext = new HashMap();
        // The source is always read from "context", even when the result is written under
        // "rp_context". In that case the original "context" entry stays in the map unchanged.
        Map originalContext = (Map<String, Object>) contextMap.get(contextKey);
        if (originalContext != null && !originalContext.isEmpty()) {
            mergedContext.putAll(originalContext);
        }
        mergedContext.putAll(customContextToMerge);
        if (isSubscriptionRequired) {
            contextKey = "rp_context";
        }
        contextMap.put(contextKey, mergedContext);
        return contextMap;
    }

    /**
     * Device and app fields are always present. Token fields are added only outside SSO and only
     * when a token was fetched. A token fetch error reaches here as an empty `Optional`, because
     * of `onErrorReturnItem` upstream.
     */
    private static Map<String, Object> populateContextMap(@NonNull Gson gson, String appName, String deviceId, Optional<TokenData> tokenData, String country, boolean isSubscriptionRequired) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("appName", appName);
        hashMap.put("skipMDP", false);
        hashMap.put("deviceId", deviceId);
        if (tokenData.isPresent() && !isSubscriptionRequired) {
            TokenData data = tokenData.get();
            hashMap.put("sid", data.sid());
            hashMap.put("caToken", data.caToken());
            hashMap.put("adminBeToken", data.adminBeToken());
            hashMap.put("beToken", data.beToken());
            hashMap.put("beTokenDuration", data.beTokenDuration());
            hashMap.put("personaId", data.personaId());
            // `persona` and `personas` are stored as JSON strings, not nested objects.
            // `jsonObjectUnescaped` reverses this when the context is read back.
            hashMap.put("persona", gson.toJson(data.persona()));
            hashMap.put("personas", gson.toJson(data.personas()));
        }
        // A failed location lookup arrives as an empty string, so no "country" key is written.
        if (!TextUtils.isEmpty(country)) {
            hashMap.put("country", country);
        }
        return hashMap;
    }

    /**
     * `tokenData()` may be null, for example when no token is held, and this yields an empty
     * `Optional`.
     */
    private static Optional<TokenData> toOptionalTokenData(TokenState independenceState) {
        TokenData data = independenceState.tokenData();
        return Optional.ofNullable(data);
    }

    /**
     * Reads the "context" string, expands any string values that contain JSON, and maps the result
     * onto `TokenData`. It returns null when there is no context or on any parse error.
     */
    public static TokenData extractTokenData(@NonNull Gson gson, Map<String, ?> legacyContextMap) {
        // Recupera la mappa contesto e la converte
        String contextStr = extractContextMap(legacyContextMap);
        if (TextUtils.isEmpty(contextStr)) return null;

        try {
            // Needed because fields such as `persona` were stored as escaped JSON strings. Without
            // this step `TokenData` would receive a string where it expects an object.
            String finalContextStr = jsonObjectUnescaped(gson, contextStr);
            return gson.fromJson(finalContextStr, TokenData.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The anonymous `TypeToken` subclass keeps the generic `List` element type that Gson needs to
     * build `CompleteEvent` items.
     */
    public static List<CompleteEvent> extractCompleteEvents(@NonNull Gson gson, Map<String, ?> legacyContextMap) {
        Type type = new TypeToken<List<CompleteEvent>>(){}.getType();
        return extractDataContextByKey(gson, "completeEvent", type, legacyContextMap);
    }

    /**
     * Parses the "context" string into a map, re-serializes only the value at `key`, and
     * deserializes that into `type`. It returns null if the context is missing, the key is absent,
     * or any step throws.
     */
    private static <T> T extractDataContextByKey(@NonNull Gson gson, @NonNull String key, @NonNull Type type, Map legacyContextMap) {
        try {
            String contextStr = extractContextMap(legacyContextMap);
            if (TextUtils.isEmpty(contextStr)) return null;

            Map<String, ?> contextMap = gson.fromJson(contextStr, new TypeToken<Map<String, ?>>(){}.getType());
            if (contextMap == null || !contextMap.containsKey(key)) return null;

            Object elementObj = contextMap.get(key);
            // Gson first reads the nested value as generic maps and lists, so it is turned back
            // into JSON to bind it to the requested type.
            String jsonElement = gson.toJson(elementObj);
            return gson.fromJson(jsonElement, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The value under "context" is expected to be a `String`. A different type there makes the
     * cast throw.
     */
    private static String extractContextMap(Map legacyContextMap) {
        if (legacyContextMap != null && legacyContextMap.containsKey("context")) {
            return (String) legacyContextMap.get("context");
        }
        return null;
    }

    /**
     * Profile fields are copied only when a profile exists. The username falls back to the login
     * IDs. Preference, data and scoped-ID fields are read only when the raw response map is
     * non-null. Both timestamps are set to the current time in milliseconds.
     */
    @NonNull
    public static RTILabUserWithInfo parseUserWithGSAccount(@NonNull GigyaApiResponse rawResponse, @NonNull UserPreferencesHelper userPreferencesHelper) {
        Map<String, Object> responseMap = rawResponse.asMap();
        GigyaUser gigyaUser = rawResponse.parseTo(GigyaUser.class);
        String city = null;
        String birthDate = null;
        Integer age = null;
        String hometown = null;
        String email = null;
        String username = null;
        String firstName = null;
        String lastName = null;
        String gender = null;
        String mdsppid = null;

        if (gigyaUser.getProfile() != null) {
            // A birth date is built only when day, month and year are all present.
            if (extractBirthValue(gigyaUser.getProfile().getBirthDay()) != -1 &&
                    extractBirthValue(gigyaUser.getProfile().getBirthMonth()) != -1 &&
                    extractBirthValue(gigyaUser.getProfile().getBirthYear()) != -1) {
                // For example, day 5, month 3 and year 1990 give "05-03-1990" (day-month-year).
                birthDate = String.format(Locale.getDefault(), "%02d-%02d-%04d",
                        gigyaUser.getProfile().getBirthDay(),
                        gigyaUser.getProfile().getBirthMonth(),
                        gigyaUser.getProfile().getBirthYear());
            }
            city = gigyaUser.getProfile().getCity();
            age = gigyaUser.getProfile().getAge();
            hometown = gigyaUser.getProfile().getHometown();
            email = gigyaUser.getProfile().getEmail();
            username = gigyaUser.getProfile().getUsername();
            firstName = gigyaUser.getProfile().getFirstName();
            lastName = gigyaUser.getProfile().getLastName();
            gender = gigyaUser.getProfile().getGender();
        }

        // Provincia
        if (gigyaUser.getData() != null) {
            mdsppid = gigyaUser.getData().getProvincia();
        }

        // Fallback to login ID username
        if (username == null && gigyaUser.getLoginIDs() != null) {
            username = gigyaUser.getLoginIDs().getUsername();
        }

        RTILabUser.Builder userBuilder = RTILabUser.builder()
                .uid(gigyaUser.getUID())
                .city(city)
                .hometown(hometown)
                .email(email)
                .username(username)
                .loginProvider(gigyaUser.getLoginProvider())
                .isVerified(gigyaUser.isVerified())
                .isActive(gigyaUser.isActive())
                .isLockedOut(false)
                .isRegistered(gigyaUser.isRegistered())
                .firstName(firstName)
                .lastName(lastName)
                .birthDate(birthDate)
                .age(age)
                .gender(gender)
                .mdsppid(mdsppid);

        if (responseMap != null) {
            // Passes the same possibly-null preferences map to both helpers.
            // `retrieveTosPayGranted` returns false for null.
            Map<String, Object> preferencesMap = (Map<String, Object>) responseMap.get(UserPreferencesHelper.KEY_PREFERENCES);

            userBuilder
                    .preferences(preferencesMap)
                    .isProfilingConsentGranted(userPreferencesHelper.getProfilingConsent(preferencesMap))
                    .isTosPayGranted(userPreferencesHelper.retrieveTosPayGranted(preferencesMap));

            String airshipUid = null;
            String mdsUserId = null;
            String encryptedUserId = null;
            String encryptedEmail = null;

            // The scoped IDs are read from data.scopedUIDs, and each one is set only if its key
            // exists.
            if (responseMap.containsKey("data")) {
                Map<String, Object> dataMap = (Map<String, Object>) responseMap.get("data");
                userBuilder.accountData(dataMap);
                if (dataMap != null && dataMap.containsKey("scopedUIDs")) {
                    Map<String, Object> scopedMap = (Map<String, Object>) dataMap.get("scopedUIDs");
                    if (scopedMap != null) {
                        if (scopedMap.containsKey("airship")) airshipUid = (String) scopedMap.get("airship");
                        if (scopedMap.containsKey("mdsUserId"))
                            mdsUserId = (String) scopedMap.get("mdsUserId");
                        if (scopedMap.containsKey("UID_HASH_SHA256"))
                            encryptedUserId = (String) scopedMap.get("UID_HASH_SHA256");
                        if (scopedMap.containsKey("EMAIL_HASH_SHA256"))
                            encryptedEmail = (String) scopedMap.get("EMAIL_HASH_SHA256");
                    }
                }
            }
            // Without a scoped "airship" ID, the SHA-256 hex of the UID plus a fixed suffix is
            // used instead. It stays null if the UID is also null.
            if (airshipUid == null && gigyaUser.getUID() != null) {
                airshipUid = SdkUtils.sha256Hex(gigyaUser.getUID().concat("pihsri"));
            }

            userBuilder.airshipUID(airshipUid);
            userBuilder.mdsUserId(mdsUserId);
            userBuilder.encryptedUserId(encryptedUserId);
            userBuilder.encryptedEmail(encryptedEmail);
        }

        // Built even when the response carries no signature fields, so a signature object is
        // always returned.
        UserSignature.Builder signatureBuilder = UserSignature.builder().userUid(gigyaUser.getUID());
        signatureBuilder.signature(gigyaUser.getUIDSignature());
        signatureBuilder.signatureTimestamp(String.valueOf(gigyaUser.getSignatureTimestamp()));
        UserSignature signature = signatureBuilder.build();

        RTILabIdToken idToken = null;
        // The token's expiry comes from decoding its own payload (see `getIdTokenExpiration`).
        if (gigyaUser.getIdToken() != null) {
            idToken = RTILabIdToken.builder()
                    .value(gigyaUser.getIdToken())
                    .expiration(getIdTokenExpiration(gigyaUser.getIdToken()))
                    .build();
        }

        return RTILabUserWithInfo.builder()
                .user(userBuilder.build())
                .signature(signature)
                .accountInfoTtl(System.currentTimeMillis())
                .idToken(idToken)
                .lastRefreshTimeUserSession(System.currentTimeMillis()).build();
    }

    /**
     * Reading `body().string()` consumes the body, so it can be read only once per response. Error
     * fields that are missing or not primitives become empty strings.
     */
    public static BackendException parseErrorNotifyLogin(@NonNull Gson gson, @NonNull Response response) throws IOException {

        if (response.body() != null) {
            JsonObject errorBody = gson.fromJson(response.body().string(), JsonObject.class);
            JsonElement errorCode = errorBody.get("errorCode");
            JsonElement errorMessage = errorBody.get("errorMessage");
            return new BackendException(errorCode != null && errorCode instanceof JsonPrimitive ? errorCode.getAsString() : "",
                    errorMessage != null && errorMessage instanceof JsonPrimitive ? errorMessage.getAsString() : "",
                    response.code(),
                    "");
        }
        // Without a body, the error code is null and the HTTP status message is used instead.
        return new BackendException(null, response.message(), response.code(), "");
    }

    /**
     * Takes the second dot-separated segment of a JWT-style token, URL-safe Base64-decodes it, and
     * reads the numeric "exp" claim. It returns 0 on any parse failure, on fewer than two
     * segments, or when "exp" is missing.
     */
    public static long getIdTokenExpiration(String idToken) {
        long expTime = 0;
        try {
            String[] parts = idToken.split("\\.");
            if (parts.length < 2) {
                return 0;
            }

            String payload = parts[1];
            byte[] decodedBytes = Base64.decode(payload, Base64.URL_SAFE);
            String decodedPayload = new String(decodedBytes, StandardCharsets.UTF_8);

            JsonObject jsonObject = JsonParser.parseString(decodedPayload).getAsJsonObject();
            JsonElement expElement = jsonObject.get("exp");

            if (expElement != null) {
                expTime = expElement.getAsLong();
            }
            // "exp" is in seconds and is returned in milliseconds. For example, 1700000000 becomes
            // 1700000000000.
            return expTime * 1000;
        } catch (UnsupportedOperationException | IllegalArgumentException | JsonParseException | IllegalStateException | ClassCastException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Wraps the callback-based Gigya `send` in a `Single`. A response with a non-zero error code
     * is turned into a `GSRequestException`.
     */
    public static Single<GigyaApiResponse> sendGSRequest(@NonNull Gigya rootAccount, String command, Map<String, Object> parameters) {
        return Single.create(emitter -> {
            rootAccount.send(command, parameters, new GigyaCallback<GigyaApiResponse>() {
                @Override
                public void onSuccess(GigyaApiResponse gigyaApiResponse) {
                    if (gigyaApiResponse.getErrorCode() != 0) {
                        emitter.onError(GSRequestException.create(gigyaApiResponse));
                    }
                    emitter.onSuccess(gigyaApiResponse);
                }

                @Override
                public void onError(GigyaError error) {
                    // A null error is replaced by Gigya's general error, so a `GSRequestException`
                    // is always built.
                    emitter.onError(GSRequestException.create(error == null ? GigyaError.generalError() : error, command));
                }
            });
        });
    }

    /**
     * The dialog needs a live `Activity`, taken from the lifecycle tracker when the `Single` is
     * subscribed.
     */
    public static Completable showDebugDialog(@NonNull Context context, @Nullable String info, @Nullable String details) {
        return Single.fromCallable(RxAllActivityLifecycle.getInstance()::getExistingActivity)
                .flatMapCompletable(activity -> {
                    // Argument order means `details` fills the first format slot and `info` fills
                    // the second.
                    return LoginKitUtils.createDebugDialogCompletable(context, details, info, activity);
                });
    }

    private static CompletableSource createDebugDialogCompletable(Context context, String firstDetail, String secondDetail, Activity activity) {
        return Completable.create(emitter -> {
            runDebugDialog(context, firstDetail, secondDetail, activity, emitter);
        });
    }

    private static void runDebugDialog(Context context, String firstDetail, String secondDetail, Activity activity, CompletableEmitter emitter) {
        // The message resource is expected to hold two string placeholders.
        String message = String.format(context.getString(R.string.gigya_dialog_debug_message), firstDetail, secondDetail);
        // The dialog cannot be cancelled by the user, so OK is the only way to end it and to
        // complete the `Completable`.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(context.getString(R.string.gigya_dialog_debug_title))
                .setMessage(message)
                .setCancelable(false)
                .setOnCancelListener(createCompletableCancelListener(emitter))
                .setPositiveButton("OK", (dialogInterface, which) -> {
                    completeAndCancel(emitter, dialogInterface, which);
                })
                .create();
        // `getButton` only returns the button after the dialog is shown, which is why the recolor
        // waits for the show event.
        dialog.setOnShowListener(dialogInterface -> onDebugDialogShow(dialog, dialogInterface));
        dialog.show();
    }

    private static DialogInterface.OnCancelListener createCompletableCancelListener(CompletableEmitter emitter) {
        return dialog -> completeOnDialogCancel(emitter, dialog);
    }

    private static void applyRedDialogText(AlertDialog dialog, DialogInterface dialogInterface) {
        Button buttonPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        buttonPositive.setTextColor(Color.RED);
    }

    /**
     * Completes first, then cancels. The cancel fires the cancel listener, which calls
     * `onComplete` again. RxJava ignores a terminal call on an emitter that has already finished.
     */
    private static void completeAndCancel(CompletableEmitter emitter, DialogInterface dialogInterface, int which) {
        emitter.onComplete();
        dialogInterface.cancel();
    }

    static void completeOnDialogCancel(CompletableEmitter emitter, DialogInterface dialog) {
        emitter.onComplete();
    }

    /**
     * Runs the prepared OkHttp request and parses a Gigya `SessionInfo` (token, secret, expiry in
     * seconds) from its "sessionInfo" object.
     */
    public static Single<SessionInfo> getNewGigyaSession(@NonNull Gson gson, OkHttpClient okHttpClient, Request request) {
        return Single.create(emitter -> {
            fetchGigyaSession(okHttpClient, request, gson, emitter);
        });
    }

    private static void fetchGigyaSession(OkHttpClient okHttpClient, Request request, Gson gson, SingleEmitter emitter) {
        final Call call = okHttpClient.newCall(request);
        // Disposing the subscriber cancels the HTTP call in flight.
        emitter.setCancellable(call::cancel);

        call.enqueue(new Callback() {

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                emitter.onError(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                try {
                    // Non-2xx responses are turned into a `BackendException` carrying the body's
                    // errorCode and errorMessage when present.
                    if (!response.isSuccessful()) {
                        emitter.onError(parseErrorNotifyLogin(gson, response));
                    } else if (response.body() != null) {
                        JsonObject jsonObject = gson.fromJson(response.body().charStream(), JsonObject.class);
                        // Missing fields or an unreadable body go to onError. If the token or
                        // secret is empty, the Single never emits anything.
                        JsonObject sessionObj = jsonObject.get("sessionInfo").getAsJsonObject();
                        String sessionToken = sessionObj.get("sessionToken").getAsString();
                        String sessionSecret = sessionObj.get("sessionSecret").getAsString();
                        long sessionExpirationSeconds = sessionObj.get("expires_in").getAsLong();
                        if (!TextUtils.isEmpty(sessionToken) &&
                                !TextUtils.isEmpty(sessionSecret)
                        ) {
                            SessionInfo sessionInfo = new SessionInfo(sessionToken, sessionSecret, sessionExpirationSeconds);
                            emitter.onSuccess(sessionInfo);
                        }
                    } else {
                        // A successful status with no body is reported with the HTTP message and
                        // code.
                        emitter.onError(new BackendException(null, response.message(), response.code(), ""));
                    }
                } catch (IOException | RuntimeException e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Zips the package name, device ID (fetched on the io scheduler), current token and last known
     * country, then merges the built map into the caller's "context" entry. The result is
     * delivered on the main thread.
     */
    public static Single<Map<String, Object>> addContextMap(@NonNull Gson gson, @NonNull Context context, @NonNull Map<String, Object> originalMap) {
        return addContextMap(gson, context, originalMap, false); //isSubscriptionRequired = false
    }

    /**
     * Method-reference target used when mapping `fetchToken` results in `addContextMap`.
     */
    public static Optional<TokenData> wrapTokenData(TokenState independenceState) {
        return toOptionalTokenData(independenceState);
    }

    /**
     * Replaces each top-level string value with the JSON it parses to. Values that fail to parse
     * stay as they are. For example, {"persona":"{\"id\":\"1\"}"} becomes {"persona":{"id":"1"}}.
     */
    private static String jsonObjectUnescaped(@NonNull Gson gson, String str) {
        JsonObject jsonObject = JsonParser.parseString(str).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            JsonElement jsonElement = entry.getValue();
            if ((jsonElement instanceof JsonPrimitive) && entry.getValue().getAsJsonPrimitive().isString()) {
                try {
                    // Adding under an existing key replaces that value. Parse errors are ignored,
                    // so one bad field does not stop the others.
                    jsonObject.add(entry.getKey(), gson.fromJson((entry.getValue().getAsJsonPrimitive().getAsString()), JsonElement.class));
                } catch (Exception ignored) {
                }
            }
        }
        return gson.toJson(jsonObject);
    }
}
