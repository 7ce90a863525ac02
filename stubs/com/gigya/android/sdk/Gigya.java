// Stand-in for the Gigya Android SDK v4+ (com.gigya.android.sdk, not served by any registry).
// The SDK's entry point. There are no Gigya servers here: a login (screen-set or sso) asks for an
// account id (e-mail), first and last name in a plain dialog and answers with a session for that
// account (the names, when given, in its profile, as a real account holds those registered), with no real
// accounts or checks; API calls are answered locally from that account (accounts.getAccountInfo,
// accounts.verifyLogin, accounts.getJWT, accounts.notifyLogin, accounts.setAccountInfo; any other
// call answers errorCode 0). The session and account are kept in shared preferences.
package com.gigya.android.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.Base64;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import com.gigya.android.sdk.session.SessionInfo;
import com.gigya.android.sdk.ui.plugin.GigyaPluginEvent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Gigya<T extends GigyaAccount> {
    private static final String PREFS = "GSLIB";
    private static final Gson GSON = new Gson();

    private static Application application;
    private static boolean secureActivityWindow;
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    @SuppressWarnings("rawtypes")
    private static Gigya instance;

    private final Class<T> accountClass;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String apiKey;
    private String apiDomain;
    private String cname;
    private SessionInfo session;
    private JsonObject account;

    private Gigya(Class<T> accountClass) {
        this.accountClass = accountClass;
        load();
    }

    public static void setApplication(Application app) {
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (secureActivityWindow && activity.getClass().getName().startsWith("com.gigya")) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity.get() == activity) {
                    currentActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public static void secureActivityWindow(boolean secure) {
        secureActivityWindow = secure;
    }

    @SuppressWarnings("unchecked")
    public static synchronized Gigya<GigyaAccount> getInstance() {
        if (instance == null) {
            instance = new Gigya<>(GigyaAccount.class);
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <V extends GigyaAccount> Gigya<V> getInstance(Class<V> accountClass) {
        if (instance == null || instance.accountClass != accountClass) {
            instance = new Gigya<>(accountClass);
        }
        return instance;
    }

    public void init(String apiKey, String apiDomain) {
        this.apiKey = apiKey;
        this.apiDomain = apiDomain;
    }

    public void init(String apiKey, String apiDomain, String cname) {
        init(apiKey, apiDomain);
        this.cname = cname;
    }

    public SessionInfo getSession() {
        return session;
    }

    public void setSession(SessionInfo session) {
        this.session = session;
        save();
    }

    public boolean isLoggedIn() {
        return session != null && session.isValid();
    }

    /**
     * Only the session and account held on the device are dropped; unlike the Gigya SDK, no logout
     * call goes to a server.
     */
    public void logout() {
        session = null;
        account = null;
        save();
    }

    /** Logs in the account named by loginId, with no checks, and answers with the account. */
    public void login(String loginId, String password, GigyaLoginCallback<T> callback) {
        login(loginId, null, null, callback);
    }

    /** Logs in the account named by loginId, with the names given, and answers with the account. */
    private void login(String loginId, String firstName, String lastName, GigyaLoginCallback<T> callback) {
        startSession(loginId, firstName, lastName);
        final T user = parseAccount();
        main.post(() -> callback.onSuccess(user));
    }

    /** Single sign-on: asks for the account in a dialog, then logs it in. */
    public void sso(Map<String, Object> params, final GigyaLoginCallback<T> callback) {
        askAccount("Login", new AccountAnswer() {
            @Override
            public void onAccount(String loginId, String firstName, String lastName) {
                login(loginId, firstName, lastName, callback);
            }

            @Override
            public void onCancel() {
                callback.onOperationCanceled();
            }

            @Override
            public void onNoActivity() {
                callback.onError(GigyaError.generalError());
            }
        });
    }

    /** A screen-set: a login form when no one is logged in, else a plain page that can be closed. */
    public void showScreenSet(final String screenSet, boolean fullScreen, Map<String, Object> params,
                              final GigyaPluginCallback<T> callback) {
        final String startScreen = params != null && params.get("startScreen") != null
                ? params.get("startScreen").toString() : screenSet;
        final Map<String, Object> load = new HashMap<>();
        load.put("eventName", "afterScreenLoad");
        load.put("sourceContainerID", screenSet);
        load.put("currentScreen", startScreen);
        if (isLoggedIn()) {
            Activity activity = currentActivity.get();
            if (activity == null) {
                callback.onError(new GigyaPluginEvent(errorMap(screenSet)));
                return;
            }
            callback.onAfterScreenLoad(new GigyaPluginEvent(load));
            new AlertDialog.Builder(activity)
                    .setTitle(screenSet)
                    .setMessage(startScreen)
                    .setPositiveButton(android.R.string.ok, (d, w) -> callback.onHide(
                            new GigyaPluginEvent(hideMap(screenSet, "finished")), "finished"))
                    .setOnCancelListener(d -> callback.onCanceled())
                    .show();
            return;
        }
        askAccount(screenSet, new AccountAnswer() {
            @Override
            public void onShown() {
                callback.onAfterScreenLoad(new GigyaPluginEvent(load));
            }

            @Override
            public void onAccount(String loginId, String firstName, String lastName) {
                startSession(loginId, firstName, lastName);
                callback.onLogin(parseAccount());
                callback.onHide(new GigyaPluginEvent(hideMap(screenSet, "finished")), "finished");
            }

            @Override
            public void onCancel() {
                callback.onCanceled();
            }

            @Override
            public void onNoActivity() {
                callback.onError(new GigyaPluginEvent(errorMap(screenSet)));
            }
        });
    }

    /** An API call, answered locally. */
    public void send(String api, Map<String, Object> params, final GigyaCallback<GigyaApiResponse> callback) {
        final JsonObject answer = answer(api, params);
        final GigyaApiResponse response = new GigyaApiResponse(answer.toString());
        main.post(() -> {
            if (response.getErrorCode() == 0) {
                callback.onSuccess(response);
            } else {
                callback.onError(new GigyaError(answer.toString(), response.getErrorCode(),
                        answer.has("errorMessage") ? answer.get("errorMessage").getAsString() : null, null));
            }
        });
    }

    private JsonObject answer(String api, Map<String, Object> params) {
        JsonObject answer = new JsonObject();
        boolean needsAccount = "accounts.getAccountInfo".equals(api) || "accounts.verifyLogin".equals(api)
                || "accounts.getJWT".equals(api) || "accounts.setAccountInfo".equals(api)
                || "accounts.notifyLogin".equals(api);
        if (needsAccount && (account == null || !isLoggedIn())) {
            answer.addProperty("errorCode", 403005);
            answer.addProperty("statusCode", 403);
            answer.addProperty("errorMessage", "Unauthorized user");
            return answer;
        }
        if ("accounts.getAccountInfo".equals(api) || "accounts.verifyLogin".equals(api)) {
            answer = account.deepCopy();
        } else if ("accounts.getJWT".equals(api)) {
            answer.addProperty("id_token", jwt());
        } else if ("accounts.notifyLogin".equals(api)) {
            JsonObject sessionInfo = new JsonObject();
            sessionInfo.addProperty("sessionToken", session.getSessionToken());
            sessionInfo.addProperty("sessionSecret", session.getSessionSecret());
            sessionInfo.addProperty("expires_in", session.getExpirationTime());
            answer.add("sessionInfo", sessionInfo);
            answer.add("UID", account.get("UID"));
            answer.add("UIDSignature", account.get("UIDSignature"));
            answer.add("signatureTimestamp", account.get("signatureTimestamp"));
        } else if ("accounts.setAccountInfo".equals(api) && params != null) {
            for (String key : new String[]{"profile", "data", "preferences"}) {
                Object value = params.get(key);
                if (value == null) {
                    continue;
                }
                JsonObject changes = JsonParser.parseString(value instanceof String ? (String) value
                        : GSON.toJson(value)).getAsJsonObject();
                JsonObject target = account.has(key) ? account.getAsJsonObject(key) : new JsonObject();
                for (String field : changes.keySet()) {
                    target.add(field, changes.get(field));
                }
                account.add(key, target);
            }
            save();
        }
        answer.addProperty("errorCode", 0);
        answer.addProperty("statusCode", 200);
        answer.addProperty("callId", UUID.randomUUID().toString());
        return answer;
    }

    private void startSession(String loginId, String firstName, String lastName) {
        // The UID is a name-based UUID of the trimmed, lower-cased login id, with its dashes
        // removed, so logging in again with the same e-mail in any letter case gives the same UID;
        // Gigya's server assigns its own UIDs instead.
        String uid = UUID.nameUUIDFromBytes(loginId.trim().toLowerCase().getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        account = new JsonObject();
        account.addProperty("UID", uid);
        // This is left empty, unlike a real Gigya account, whose UIDSignature the server computes
        // from the UID and timestamp with the site's secret.
        account.addProperty("UIDSignature", "");
        account.addProperty("signatureTimestamp", now);
        account.addProperty("loginProvider", "site");
        account.addProperty("isActive", true);
        account.addProperty("isRegistered", true);
        account.addProperty("isVerified", true);
        JsonObject profile = new JsonObject();
        profile.addProperty("email", loginId.trim());
        if (firstName != null && !firstName.isEmpty()) profile.addProperty("firstName", firstName);
        if (lastName != null && !lastName.isEmpty()) profile.addProperty("lastName", lastName);
        account.add("profile", profile);
        JsonObject loginIDs = new JsonObject();
        loginIDs.add("emails", JsonParser.parseString(GSON.toJson(new String[]{loginId.trim()})));
        account.add("loginIDs", loginIDs);
        account.add("data", new JsonObject());
        session = new SessionInfo(UUID.randomUUID().toString(), UUID.randomUUID().toString(), 0);
        save();
    }

    private T parseAccount() {
        return account == null ? null : GSON.fromJson(account, accountClass);
    }

    /** An unsigned JWT naming the account. */
    private String jwt() {
        JsonObject header = new JsonObject();
        header.addProperty("alg", "none");
        header.addProperty("typ", "JWT");
        JsonObject payload = new JsonObject();
        payload.add("sub", account.get("UID"));
        payload.add("email", account.getAsJsonObject("profile").get("email"));
        long now = System.currentTimeMillis() / 1000;
        payload.addProperty("iat", now);
        payload.addProperty("exp", now + 3600);
        // The third part of the token stays empty: unlike the id_token from Gigya's
        // accounts.getJWT, which the server signs, this one carries no signature, and it expires
        // 3600 seconds after it is made.
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString(header.toString().getBytes(StandardCharsets.UTF_8), flags) + "."
                + Base64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8), flags) + ".";
    }

    private static Map<String, Object> hideMap(String screenSet, String reason) {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "hide");
        map.put("sourceContainerID", screenSet);
        map.put("reason", reason);
        return map;
    }

    private static Map<String, Object> errorMap(String screenSet) {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "error");
        map.put("sourceContainerID", screenSet);
        map.put("errorCode", 500001);
        map.put("errorMessage", "No activity to show the screen-set in");
        return map;
    }

    private abstract static class AccountAnswer {
        void onShown() {
        }

        abstract void onAccount(String loginId, String firstName, String lastName);

        abstract void onCancel();

        abstract void onNoActivity();
    }

    private void askAccount(final String title, final AccountAnswer answer) {
        main.post(() -> {
            Activity activity = currentActivity.get();
            if (activity == null || activity.isFinishing()) {
                answer.onNoActivity();
                return;
            }
            LinearLayout form = new LinearLayout(activity);
            form.setOrientation(LinearLayout.VERTICAL);
            final EditText email = new EditText(activity);
            email.setHint("E-mail");
            email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            EditText password = new EditText(activity);
            password.setHint("Password");
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            final EditText firstName = new EditText(activity);
            firstName.setHint("First name");
            final EditText lastName = new EditText(activity);
            lastName.setHint("Last name");
            form.addView(email);
            form.addView(password);
            form.addView(firstName);
            form.addView(lastName);
            new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setView(form)
                    .setPositiveButton("Login", (d, w) -> {
                        String loginId = email.getText().toString().trim();
                        if (loginId.isEmpty()) {
                            answer.onCancel();
                        } else {
                            answer.onAccount(loginId, firstName.getText().toString().trim(),
                                    lastName.getText().toString().trim());
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, (d, w) -> answer.onCancel())
                    .setOnCancelListener(d -> answer.onCancel())
                    .show();
            answer.onShown();
        });
    }

    private SharedPreferences prefs() {
        return application == null ? null : application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void load() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        String sessionJson = prefs.getString("session", null);
        String accountJson = prefs.getString("account", null);
        if (sessionJson != null) {
            session = GSON.fromJson(sessionJson, SessionInfo.class);
        }
        if (accountJson != null) {
            account = JsonParser.parseString(accountJson).getAsJsonObject();
        }
    }

    private void save() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        prefs.edit()
                .putString("session", session == null ? null : GSON.toJson(session))
                .putString("account", account == null ? null : account.toString())
                .apply();
    }
}
