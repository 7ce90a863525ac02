/*
 * Runs user login for the app through the Gigya SDK and keeps the resulting account in static
 * fields. setup reads keys from RTIConfig.configuration, initializes GSAPI and registers a
 * remote-config listener that re-runs setup or initKeys when keys change. The interactive flows
 * (login, email validation, profile change, changed conditions) open Gigya screen-set dialogs.
 * Their events are routed to per-flow handlers, which fetch account info and report results to the
 * single static RTILoginListener through the forward* helpers. Silent login either reuses the
 * profile cached in RTICustomerGigya or verifies the session with accounts.getAccountInfo. The
 * account GSObject in sAccount feeds the getters, canPerformAction, the service-token request and
 * the avatar helpers, so setup runs before the rest.
 */
package it.mediaset.rtisdk.modules.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.gigya.socialize.GSKeyNotFoundException;
import com.gigya.socialize.GSObject;
import com.gigya.socialize.GSResponse;
import com.gigya.socialize.GSResponseListener;
import com.gigya.socialize.android.GSAPI;
import com.gigya.socialize.android.GSPluginFragment;
import com.gigya.socialize.android.event.GSDialogListener;
import com.gigya.socialize.android.event.GSPluginListener;
import com.gigya.socialize.android.event.GSSocializeEventListener;

import it.mediaset.rtisdk.R;
import it.mediaset.rtisdk.RTISdk;
import it.obvara.tgcom.module.rtisdkconfig.RTIConfig;
import it.mediaset.rtisdk.modules.config.enums.RTIConfigError;
import it.mediaset.rtisdk.modules.config.listener.RTIConfigRemoteListener;
import it.mediaset.rtisdk.modules.login.common.AnalyticsManager;
import it.mediaset.rtisdk.modules.login.common.ImageUtil;
import it.mediaset.rtisdk.modules.login.common.RTICustomerGigya;
import it.mediaset.rtisdk.net.VolleyManager;

import java.io.InvalidClassException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single-constant enum with only static state, so INSTANCE matters only because creating it runs
 * the constructor's version log when the class is first initialized.
 */
@SuppressWarnings("unused")
public enum RTIGigyaLoginManager {
    INSTANCE;

    /**
     * Also used as the Volley request tag for the service-token and avatar requests.
     */
    public static final String TAG = "RTILoginManager";

    /**
     * Caller tags passed into the event handlers. Only CALLER_LOGIN and CALLER_IMPLICIT_LOGIN
     * change what the changed-condition flow reports; the others only appear in log lines.
     */
    private static final String CALLER_LOGIN = "login";
    private static final String CALLER_CONDITION_CHANGED = "condition";
    private static final String CALLER_EMAIL_VALIDATION = "email";
    private static final String CALLER_IMPLICIT_LOGIN = "implicitlogin";
    private static final String CALLER_CHANGE_PROFILE = "profile";

    /**
     * Passed to GSAPI.initialize in setup and exposed by getsApiKey and getsApiDomain; they are
     * null until setup has read them.
     */
    private static String sApiKey, sApiDomain;
    /**
     * Screen-set ids read by initKeys: the login set drives login and validateEmail, the condition
     * set drives promptForConditionChanged, and the profile set drives changeProfile.
     */
    private static String sLoginScreenSet;
    private static String sLoginConditionScreenSet;
    private static String sProfileScreenSet;
    /**
     * sLoggedBySocial becomes true only in the socialize onLogin callback and is cleared by login
     * and gigyaLogout. sProfileAnalytics is set true by changeProfile and handed to
     * AnalyticsManager.
     */
    private static boolean sUseAnalytics, sProfileAnalytics, sLoggedBySocial;
    /**
     * Set to true when an account request answers with code 206001, which the log lines treat as a
     * pending registration. It is cleared by verified logins, accepted conditions and
     * refreshAccountStatus, and read through isAccountPendingRegistration.
     */
    private static boolean sPendingRegistration;
    /**
     * Filled from data.provincia in setIdentity and cleared by gigyaLogout; getAccountProv returns
     * it.
     */
    private static String sAccountProv;
    /**
     * Account data from the last account response. A null value makes isAccountLogged false even
     * when the session is valid.
     */
    private static GSObject sAccount;
    /**
     * Codes that canPerformAction passes to RTICanActionListener.onActionNotPerformed for the VOTE
     * action; -1 is passed when neither applies.
     */
    public final static int NOTADUL = 1;                   // utente non maggiorenne
    public final static int FIELDNOTMATCH = 16;            // mancanza di anagrafica

    /**
     * Base URL plus a format pattern that getServiceToken fills, in order, with the encoded UID,
     * the encoded signature and the timestamp.
     */
    private static String sRTIServiceURL, sRTIExternalTokenService;
    /**
     * The only receiver of results. Every forward* helper does nothing while it is null.
     */
    private static RTILoginListener sLoginListener;
    /**
     * Code reported to onErrorLogin for local failures, such as null events, missing keys or a
     * dialog hidden without finishing, as opposed to codes coming from the server.
     */
    private static final String ERROR_LOGIN_SERVICE_UNAVAILABLE = "-1";
    /**
     * Captured in setup for avatar font sizes and colours; setAccountAvatar and
     * getAccountAvatarName return early while it is null.
     */
    private static Resources sResources;
    /**
     * Created in setup; canPerformAction answers false while it is null or reports itself invalid.
     */
    private static RTIPermission sRTIPermission;

    /**
     * Runs once, when INSTANCE is created at class initialization, and only logs the version
     * string.
     */
    RTIGigyaLoginManager() {
        Log.v(TAG, "SDK Version 1.2.0 - GIGYA Version android_3.3.26");
    }

    /**
     * Registered by setup. When a download brings new keys, NewConfiguraion receives the previous
     * keys and reports back through one of the two callbacks below.
     */
    private static RTIConfigRemoteListener configRemoteListener = new RTIConfigRemoteListener() {
        @Override
        public void onDownloadWithNewKeys(Map<String, Object> oldKeys) {
            Log.d(TAG, "RTIConfig change...");
            new NewConfiguraion(oldKeys, new OnNewConfiguration() {
                @Override
                public void onPriorityConfig() {
                    // Priority change: the session is dropped and setup runs again with the new
                    // values. setup adds this same listener, so it is removed first.
                    logout();
                    RTIConfig.removeRemoteListener(configRemoteListener);
                    setup(RTISdk.mContext);
                }

                @Override
                public void onRTIKey() {
                    // Only the screen sets, service URLs and analytics flag are re-read; GSAPI
                    // keeps its current initialization.
                    initKeys();
                }
            });
        }

        @Override
        public void onDownloadWithoutNewKeys() {
            Log.d(TAG, "no RTIConfig change...");
        }

        @Override
        public void onError(RTIConfigError rtiConfigError) {
            Log.e(TAG, "Error RTIConfig change...");
        }
    };

    /**
     * The listener, permissions, resources and customer cache are set up before the key checks, so
     * they stay in place even when setup returns early. A missing API key or domain leaves GSAPI
     * uninitialized and initKeys not run.
     */
    public static void setup(Context context) {
        RTIConfig.addRemoteListener(configRemoteListener);
        sRTIPermission = new RTIPermission(context);
        sResources = context.getResources();
        RTICustomerGigya.getInstance().init(context);
        sApiKey = (String) RTIConfig.configuration.get("rti.login.gigya.api.key");
        if (sApiKey == null || sApiKey.isEmpty()) {
            Log.e(TAG, "setup() missing \"rti.login.gigya.api.key\" in RTIConfig.configuration");
            return;
        }
        sApiDomain = (String) RTIConfig.configuration.get("rti.login.gigya.api.domain");
        if (sApiDomain == null || sApiDomain.isEmpty()) {
            Log.e(TAG, "setup() missing \"rti.login.gigya.api.domain\" in RTIConfig.configuration");
            return;
        }
        // GSAPI must be initialized before the login behaviour and event listener are set on it.
        // WEBVIEW_DIALOG makes provider logins run in a web-view dialog.
        GSAPI.getInstance().initialize(context, sApiKey, sApiDomain);
        GSAPI.getInstance().setLoginBehavior(GSAPI.LoginBehavior.WEBVIEW_DIALOG);
        GSAPI.getInstance().setSocializeEventListener(new GSSocializeEventListener() {
            @Override
            public void onLogin(String provider, GSObject socialProviders, Object context) {
                String mEnabledProviders = (String) RTIConfig.configuration.get("rti.login.enabledProviders");
                if (mEnabledProviders != null && mEnabledProviders.contains(provider)) {
                    sLoggedBySocial = true;
                    Log.d(TAG, "GSSocializeEventListener().onLogin(" + provider + ") completed");
                }
            }

            @Override
            public void onConnectionAdded(String provider, GSObject socialProviders, Object context) {}

            @Override
            public void onConnectionRemoved(String provider, Object context) {}

            @Override
            public void onLogout(Object context) {}
        });
        // Runs last, after GSAPI is ready, and fills the remaining fields.
        initKeys();
        Log.d(TAG, "setup() completed");
    }

    /**
     * Reads the keys in a fixed order. A missing login screen set, profile screen set, base URL or
     * token pattern stops the method and leaves every later field, the analytics flag included, at
     * its old value. A missing condition screen set is only logged.
     */
    private static void initKeys() {
        sLoginScreenSet = (String) RTIConfig.configuration.get("rti.login.login.screenset.id");
        if (sLoginScreenSet == null || sLoginScreenSet.isEmpty()) {
            Log.e(TAG, "setup() missing \"rti.login.login.screenset.id\" in RTIConfig.configuration");
            return;
        }
        sLoginConditionScreenSet = (String) RTIConfig.configuration.get("rti.login.login.screenset.newcondition.id");
        if (sLoginConditionScreenSet == null || sLoginConditionScreenSet.isEmpty()) {
            Log.e(TAG, "setup() missing \"rti.login.login.screenset.newcondition.id\" in RTIConfig.configuration");
        }
        sProfileScreenSet = (String) RTIConfig.configuration.get("rti.login.profile.screenset.id");
        if (sProfileScreenSet == null || sProfileScreenSet.isEmpty()) {
            Log.e(TAG, "setup() missing \"rti.login.profile.screenset.id\" in RTIConfig.configuration");
            return;
        }
        sRTIServiceURL = (String) RTIConfig.configuration.get("rti.login.service.baseurl");
        if (sRTIServiceURL == null || sRTIServiceURL.isEmpty()) {
            Log.e(TAG, "setup() missing \"rti.login.service.baseurl\" in RTIConfig.configuration");
            return;
        }
        sRTIExternalTokenService = (String) RTIConfig.configuration.get("rti.login.customer.externalToken");
        if (sRTIExternalTokenService == null || sRTIExternalTokenService.isEmpty()) {
            Log.e(TAG, "setup() missing \"rti.login.customer.externalToken\" in RTIConfig.configuration");
            return;
        }
        // Analytics defaults to off when the key is absent. The stored value is cast to boolean,
        // so it must be a Boolean.
        sUseAnalytics = false;
        Object mObject = RTIConfig.configuration.get("rti.login.analytics.enable");
        if (mObject != null) {
            sUseAnalytics = (boolean) mObject;
            if (!sUseAnalytics)
                Log.w(TAG, "setup() missing \"rti.login.analytics.enable\" Analytics is off");
        }
        // Reached only when every required key above was present.
        AnalyticsManager.setAnalyticsEnable(sUseAnalytics);
    }


    // LOGOUT

    private static void gigyaLogout() {
        // With no valid session this returns before touching anything, so sAccount, the flags and
        // the cached profile are kept in that case.
        if (GSAPI.getInstance().getSession() == null || !GSAPI.getInstance().getSession().isValid()) {
            Log.w(TAG, "logout() request not sent - invalid session");
            return;
        }
        // Analytics logout runs before the account is cleared. The local state is reset before the
        // GSAPI logout, and the cached profile is emptied last, so the next silentLogin cannot
        // reuse it.
        AnalyticsManager.logout();
        sAccount = null;
        sLoggedBySocial = false;
        sPendingRegistration = false;
        sAccountProv = null;
        GSAPI.getInstance().logout();
        RTICustomerGigya.getInstance().setProfileRTICustomer(null);
        Log.d(TAG, "logout() request sent");
    }

    /**
     * The listener gets onUserLogout even when gigyaLogout returned early because there was no
     * valid session.
     */
    public static void logout() {
        gigyaLogout();
        if (sLoginListener != null) {
            sLoginListener.onUserLogout();
            Log.d(TAG, "logout() callback invoked");
        }
    }

    /**
     * Needs both a valid Gigya session and loaded account data; a cached profile alone or a bare
     * session is not enough.
     */
    public static boolean isAccountLogged() {
        return GSAPI.getInstance().getSession() != null && GSAPI.getInstance().getSession().isValid() && sAccount != null;
    }


    // LOGIN

    public static void login() {
        // Clears the previous account and flags before the dialog opens, so getters return null
        // until the new login completes.
        sAccount = null;
        sLoggedBySocial = false;
        sPendingRegistration = false;
        Log.d(TAG, "login() started");
        GSObject mObject = new GSObject();
        mObject.put("screenSet", sLoginScreenSet);
        mObject.put("lang", "it");    // language
        // enabledProviders is sent only when configured and non-empty, which leaves the provider
        // choice to the screen set otherwise.
        String mProviders = (String) RTIConfig.configuration.get("rti.login.enabledProviders");
        if (mProviders != null && !mProviders.isEmpty()) {
            mObject.put("enabledProviders", mProviders);
        }
        // Load and error events use the shared default handlers; flow events go to
        // handleLoginOnEvent, which decides the final callback.
        GSAPI.getInstance().showPluginDialog("accounts.screenSet", mObject, new GSPluginListener() {

            @Override
            public void onLoad(GSPluginFragment fragment, GSObject eventData) {
                handleDefaultOnLoadEvent(CALLER_LOGIN, eventData);
            }

            @Override
            public void onError(GSPluginFragment fragment, GSObject eventData) {
                handleDefaultOnErrorEvent(CALLER_LOGIN, fragment, eventData);
            }

            @Override
            public void onEvent(GSPluginFragment fragment, GSObject eventData) {
                handleLoginOnEvent(CALLER_LOGIN, fragment, eventData);
            }
        }, new GSDialogListener() {
            @Override
            public void onDismiss(boolean canceled, GSObject eventData) {
                Log.d(TAG, "showPluginDialog.onDismiss() " + canceled);
                // onCancel fires only for a user cancel. The condition-change path dismisses this
                // dialog with canceled false so that it does not fire.
                if (sLoginListener != null && canceled) {
                    sLoginListener.onCancel();
                }
            }
        });
    }

    /**
     * Dispatches one login screen-set event by its eventName. A null event, or a missing key
     * anywhere in the switch, logs the user out and reports ERROR_LOGIN_SERVICE_UNAVAILABLE.
     */
    private static void handleLoginOnEvent(final String caller, GSPluginFragment fragment, GSObject eventData) {
        if (eventData == null) {
            gigyaLogout();
            Log.e(TAG, "handleLoginOnEvent(" + caller + ") is null");
            forwardErrorResponse(ERROR_LOGIN_SERVICE_UNAVAILABLE);
            return;
        }
        try {
            switch (eventData.getString("eventName")) {
                case "beforeScreenLoad":
                    // check for changed conditions on a pending registration
                    try {
                        // Literal undefined tokens are turned into empty strings so the text
                        // parses as JSON; for example {"errorCode":0,"a":undefined} becomes
                        // {"errorCode":0,"a":""}. Texts of length 2 or less, such as {}, are
                        // skipped.
                        String data = eventData.getString("response");
                        if (data != null && data.length() > 2) {
                            data = data.replaceAll("undefined", "\"\"");
                            JSONObject response = new JSONObject(data);
                            int errorCode = response.getInt("errorCode");
                            // The conditions check runs only when the next screen is the
                            // complete-registration screen and the code is 206001; both condizioni
                            // flags must then be readable from the form data.
                            if ("gigya-complete-registration-screen".equals(eventData.getString("nextScreen")) && errorCode == 206001) {
                                String dataRegister = eventData.getString("data");
                                JSONObject account = new JSONObject(dataRegister);
                                boolean cond1 = account.getBoolean("condizioni1");
                                boolean cond2 = account.getBoolean("condizioni2");
                                String token = null;
                                // The registration token sits at the top level of the response for
                                // an email login and one level down, under response, for a
                                // provider login; if neither holds it, token stays null and
                                // nothing is prompted.
                                if (response.has("regToken")) {         // email login
                                    Log.w(TAG, "handleLoginOnEvent() check token from std login");
                                    token = response.getString("regToken");
                                } else if (response.has("response")) {  // fb login
                                    JSONObject innerResponse = response.getJSONObject("response");
                                    if (innerResponse.has("regToken")) {
                                        Log.w(TAG, "handleLoginOnEvent() check token from fb login");
                                        token = innerResponse.getString("regToken");
                                    }
                                }
                                // With both conditions true and a non-empty token, this dialog is
                                // closed through its own dismiss listener with canceled false, so
                                // onCancel is skipped, and the condition screen set opens with the
                                // same caller.
                                if (cond1 && cond2 && token != null && token.length() > 0) {
                                    Log.w(TAG, "handleLoginOnEvent(GIGYA_EVENT_BEFORE_SCREEN_LOAD) promptForConditionChanged()");
                                    fragment.getOnDismissListener().onDismiss(false, null);  // dismiss without call sLoginListener.onCancel()
                                    promptForConditionChanged(caller, token);
                                }
                            } else if (errorCode == 0)
                                AnalyticsManager.trackAfterSubmit(eventData);
                        }
                    } catch (Exception e) {
                        // Any parse or key failure here is only logged, so trackBeforeScreenLoad
                        // below still runs for every beforeScreenLoad event.
                        Log.w(TAG, "errorDetails() " + e.getMessage());
                    }
                    AnalyticsManager.trackBeforeScreenLoad(eventData);
                    break;

                case "afterSubmit":
                    // Hides the soft keyboard once a form is submitted; it does so only while the
                    // fragment still has a view.
                    View view = fragment.getView();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        Log.d(TAG, "handleLoginOnEvent(GIGYA_EVENT_AFTER_SUBMIT) hideSoftInputFromWindow");
                    }
                    break;

                case "afterScreenLoad":
                    AnalyticsManager.trackAfterScreenLoad(eventData);
                    break;

                // Listed explicitly so that these routine events do not fall into default, which
                // reports an error.
                case "beforeSubmit":
                case "fieldChanged":
                    break;

                case "hide":
                    // Only a hide with reason finished counts as success and fetches the account;
                    // any other hide logs out and reports ERROR_LOGIN_SERVICE_UNAVAILABLE.
                    if (eventData.containsKey("reason") && "finished".equals(eventData.getString("reason"))) {
                        retrieveAccountInfo(caller);
                    } else {
                        gigyaLogout();
                        forwardErrorResponse(ERROR_LOGIN_SERVICE_UNAVAILABLE);      // forward service error
                    }
                    break;

                case "error":
                    // A finished error forwards the server's own errorCode string; any other error
                    // forwards ERROR_LOGIN_SERVICE_UNAVAILABLE.
                    if (eventData.containsKey("reason") && "finished".equals(eventData.getString("reason"))) {
                        String errorCode = eventData.getString("errorCode");
                        String errorMsg = eventData.getString("errorMessage");
                        Log.d(TAG, "handleLoginOnEvent(" + caller + ") error code [" + errorCode + "] message [" + errorMsg + "]");
                        forwardErrorResponse(errorCode);
                    } else {
                        forwardErrorResponse(ERROR_LOGIN_SERVICE_UNAVAILABLE);      // forward service error
                    }
                    break;

                default:
                    // Any event name not listed above is treated as a failure and reported to the
                    // listener.
                    Log.d(TAG, "handleLoginOnEvent(" + caller + ") undefined event [" + eventData.toJsonString() + "]");
                    forwardErrorResponse(ERROR_LOGIN_SERVICE_UNAVAILABLE);      // forward service error
                    break;
            }
        } catch (GSKeyNotFoundException e) {
            // Thrown by getString, for example when eventName itself is absent.
            gigyaLogout();
            Log.e(TAG, "handleLoginOnEvent(" + caller + ") undefined event - " + e.getMessage());
            forwardErrorResponse(ERROR_LOGIN_SERVICE_UNAVAILABLE);   // forward service error
        }
    }

    /**
     * Needs all four keys and only acts on the username field of gigya-profile-form on the
     * complete-registration screen. It asks accounts.isAvailableLoginID about the typed value and
     * shows GigyaAlertDialog when the name is taken.
     */
    private static void checkUsernameForDuplicate(GSObject eventData, final GSPluginFragment gsPluginFragment) {
        if (eventData == null || !eventData.containsKey("screen") || !eventData.containsKey("form") || !eventData.containsKey("field") || !eventData.containsKey("value")) {
            return;
        }
        try {
            if (eventData.getString("field").equals("username") && eventData.getString("form").equals("gigya-profile-form") && eventData.getString("screen").equals("gigya-complete-registration-screen")) {
                final String mUsername = eventData.getString("value");
                GSObject mRequestParams = new GSObject();
                mRequestParams.put("lang", "it");
                mRequestParams.put("loginID", mUsername);
                GSAPI.getInstance().sendRequest("accounts.isAvailableLoginID", mRequestParams, new GSResponseListener() {

                    @Override
                    public void onGSResponse(String method, GSResponse response, Object context) {
                        try {
                            // getBool defaults to false, so a successful reply without isAvailable
                            // is also treated as a taken name.
                            if (response.getErrorCode() == 0 && !response.getData().getBool("isAvailable", false)) {
                                FragmentActivity mActivity = gsPluginFragment.getActivity();
                                // The reply arrives asynchronously, and the fragment may have lost
                                // its activity by then, so the dialog is shown only while one is
                                // attached.
                                if (mActivity != null) {
                                    String mTitle = mActivity.getResources().getString(R.string.dialog_alert_title);
                                    String mMessage = mActivity.getResources().getString(R.string.dialog_alert_message);

                                    FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
                                    Bundle args = new Bundle();
                                    args.putString("DIALOG_TITLE", mTitle);
                                    args.putString("DIALOG_MESSAGE", mMessage);
                                    args.putString("DIALOG_USER", mUsername);
                                    GigyaAlertDialog newFragment = new GigyaAlertDialog();
                                    newFragment.setArguments(args);
                                    newFragment.show(ft, "dialog");
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "checkUsernameForDuplicate() error " + e.getMessage());
                        }
                    }
                }, null);
            }
        } catch (GSKeyNotFoundException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * sAccount and the cached profile are replaced with the response data before the error code is
     * read, so even a failed reply overwrites them until gigyaLogout clears them.
     */
    private static void retrieveAccountInfo(final String caller) {
        GSObject mRequestedFields = new GSObject();
        mRequestedFields.put("lang", "it");    // language
        mRequestedFields.put("include", "profile,data,loginIDs,preferences");
        mRequestedFields.put("extraProfileFields", "username,hometown");
        GSAPI.getInstance().sendRequest("accounts.getAccountInfo", mRequestedFields, new GSResponseListener() {

            @Override
            public void onGSResponse(String method, GSResponse response, Object context) {
                try {
                    sAccount = response.getData();
                    RTICustomerGigya.getInstance().setProfileRTICustomer(sAccount);
                    if (response.getErrorCode() == 0) {
                        // isVerified is read from the response with a false default. An unverified
                        // email opens the verification screen, yet the login is still forwarded
                        // right after.
                        if (!response.getBool("isVerified", false)) {
                            Log.d(TAG, "retrieveAccountInfo(" + caller + ") email not yet validated ");
                            validateEmail();
                        } else {
                            sPendingRegistration = false;
                        }
                        Log.d(TAG, "retrieveAccountInfo(" + caller + ") completed");
                        forwardLoginResponse();
                    } else if (response.getErrorCode() == 206001) {
                        Log.w(TAG, "retrieveAccountInfo(" + caller + ") pending registration");
                        sPendingRegistration = true;
                        forwardLoggedResponse();
                    } else {
                        gigyaLogout();
                        // Other codes are forwarded as decimal text, for example code 500 becomes
                        // "500", after the session is dropped.
                        forwardErrorResponse(String.valueOf(response.getErrorCode()));
                        Log.e(TAG, "retrieveAccountInfo(" + caller + ") login failed - errorCode " + response.getErrorCode() + " errorMessage " + response.getErrorMessage());
                    }
                } catch (Exception e) {
                    // Any exception, such as missing response data, drops the session and reports
                    // ERROR_LOGIN_SERVICE_UNAVAILABLE.
                    gigyaLogout();
                    Log.e(TAG, "retrieveAccountInfo(" + caller + ") login failed - " + e.getMessage());
                    forwardErrorResponse(ERROR_LOGIN_SERVICE_UNAVAILABLE);      // forward service error
                }
            }
        }, null);
    }

    // EMAIL VALIDATION

    private static void validateEmail() {
        // Define parameters to initialize the UI.
        GSObject mLoginParameters = new GSObject();
        // Opens the login screen set directly at the verification-sent screen. Its dismiss
        // listener only logs, so closing it sends no cancel callback.
        mLoginParameters.put("lang", "it");    // language
        mLoginParameters.put("screenSet", sLoginScreenSet);
        mLoginParameters.put("startScreen", "gigya-verification-sent-screen");
        GSAPI.getInstance().showPluginDialog("accounts.screenSet", mLoginParameters, new GSPluginListener() {

            @Override
            public void onLoad(GSPluginFragment fragment, GSObject eventData) {
                handleDefaultOnLoadEvent(CALLER_EMAIL_VALIDATION, eventData);
            }

            @Override
            public void onError(GSPluginFragment fragment, GSObject eventData) {
                handleDefaultOnErrorEvent(CALLER_EMAIL_VALIDATION, fragment, eventData);
            }

            @Override
            public void onEvent(GSPluginFragment fragment, GSObject eventData) {
                handleEmailValidationOnEvent(CALLER_EMAIL_VALIDATION, fragment, eventData);
            }
        }, new GSDialogListener() {
            @Override
            public void onDismiss(boolean canceled, GSObject eventData) {
                Log.d(TAG, "validateEmail.onDismiss() " + canceled);
            }
        });
    }

    /**
     * Handles verification-screen events. Unlike the login handler, a finished hide only logs, and
     * afterSubmit also calls trackAfterScreenLoad. Unfinished hides, errors, unknown events, null
     * data and missing keys report failures in the same way as the login handler.
     */
    @SuppressWarnings("unused")
    private static void handleEmailValidationOnEvent(String caller, GSPluginFragment fragment, GSObject eventData) {
        if (eventData == null) {
            gigyaLogout();
            Log.e(TAG, "handleEmailValidationOnEvent(" + caller + ") is null");
            forwardErrorResponse(ERROR_LOGIN_SERVICE_UNAVAILABLE);      // forward service error
            return;
        }
        try {
            String eventName = eventData.getString("eventName");
            switch (eventName) {
                case "beforeScreenLoad":
                case "beforeSubmit":
                case "fieldChanged":
                    Log.d(TAG, "handleEmailValidationOnEvent(" + caller + ") " + eventName + " completed");
                    break;

                case "afterSubmit":
                    View view = fragment.getView();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        Log.d(TAG, "handleEmailValidationOnEvent(GIGYA_EVENT_AFTER_SUBMIT) hideSoftInputFromWindow");
                    }
                    AnalyticsManager.trackAfterScreenLoad(eventData);
                    break;

                case "afterScreenLoad":
                    AnalyticsManager.trackAfterScreenLoad(eventData);
                    break;

                case "hide":
                    if (eventData.containsKey("reason") && "finished".equals(eventData.getString("reason"))) {
                        Log.d(TAG, "handleEmailValidationOnEvent(" + caller + ") " + eventName + " completed");
                    } else {
                        gigyaLogout();
                        forwardErrorResponse(ERROR_LOGIN_SERVICE_UNAVAILABLE);      // forward service error
                    }
                    break;

                case "error":
                    if (eventData.containsKey("reason") && "finished".equals(eventData.getString("reason"))) {
                        String errorCode = eventData.getString("errorCode");
                        String errorMsg = eventData.getString("errorMessage");
                        Log.d(TAG, "handleEmailValidationOnEvent(" + caller + ") error code [" + errorCode + "] message [" + errorMsg + "]");
                        forwardErrorResponse(errorCode);
                    } else {
                        forwardErrorResponse(ERROR_LOGIN_SERVICE_UNAVAILABLE);      // forward service error
                    }
                    break;

                default:
                    Log.d(TAG, "handleEmailValidationOnEvent(" + caller + ") undefined event [" + eventData.toJsonString() + "]");
                    forwardErrorResponse(ERROR_LOGIN_SERVICE_UNAVAILABLE);
                    break;
            }
        } catch (GSKeyNotFoundException e) {
            gigyaLogout();
            Log.e(TAG, "handleEmailValidationOnEvent(" + caller + ") undefined event - " + e.getMessage());
            forwardErrorResponse(ERROR_LOGIN_SERVICE_UNAVAILABLE);      // forward service error
        }
    }

    // SILENT LOGIN

    public static void silentLogin() {
        // The listener hears onImplicitLogin first. It then receives onUserLogged or
        // onUserNotLogged, or the changed-conditions dialog opens.
        Log.d(TAG, "silentLogin() started");
        forwardImplicitLoginInProgress();
        // RTICustomerGigya decides whether the session is checked over the network or the cached
        // profile is tried first.
        if (RTICustomerGigya.getInstance().isValidationRequired()) {
            getVerifyAccount();
        } else {
            Log.i(TAG, "No validation required get saved accountinfo");
            tryToLoggedIn();
        }
    }

    private static void getVerifyAccount() {
        // Without a valid session, nothing is requested and the user is reported as not logged.
        if (GSAPI.getInstance().getSession() != null && GSAPI.getInstance().getSession().isValid()) {
            verifyAccount(CALLER_IMPLICIT_LOGIN);
        } else {
            gigyaLogout();
            forwardNotLoggedResponse();
        }
    }

    /**
     * A cached profile with a valid TTL logs the user in with no request. Otherwise it is verified
     * online unless the TTL is forced, in which case the user is logged out.
     */
    private static void tryToLoggedIn() {
        sAccount = RTICustomerGigya.getInstance().getProfileRTICustomer();
        if (sAccount != null && RTICustomerGigya.getInstance().isValidTTL()) {
            Log.i(TAG, "Logged without call");
            forwardLoggedResponse();
        } else {
            if (!RTICustomerGigya.getInstance().isForcedTTL()) {
                Log.i(TAG, "Accountinfo missing or ttl not valid call verifyAccount");
                getVerifyAccount();
            } else {
                gigyaLogout();
                forwardNotLoggedResponse();
            }
        }
    }

    /**
     * Sends the same getAccountInfo request as retrieveAccountInfo, but reports onUserLogged or
     * onUserNotLogged instead of login errors. sAccount takes the response data before the code is
     * checked; the cache is updated only on success.
     */
    private static void verifyAccount(final String caller) {
        GSObject mRequestedFields = new GSObject();
        mRequestedFields.put("lang", "it");    // language
        mRequestedFields.put("include", "profile,data,loginIDs,preferences");
        mRequestedFields.put("extraProfileFields", "username,hometown");
        GSAPI.getInstance().sendRequest("accounts.getAccountInfo", mRequestedFields, new GSResponseListener() {

            @Override
            public void onGSResponse(String method, GSResponse response, Object context) {
                try {
                    sAccount = response.getData();
                    if (response.getErrorCode() == 0) {
                        Log.d(TAG, "verifyAccount() silentLogin() completed");
                        RTICustomerGigya.getInstance().setProfileRTICustomer(sAccount);
                        forwardLoggedResponse();
                    } else if (response.getErrorCode() == 206001) {
                        Log.w(TAG, "verifyAccount(" + caller + ") " + response.getErrorDetails());
                        sPendingRegistration = true;
                        try {
                            // For 206001, a registered account gets the changed-conditions dialog
                            // with the regToken from the response, always tagged
                            // CALLER_IMPLICIT_LOGIN; an unregistered one, or a missing key, ends
                            // logged out.
                            if (response.getData().getBool("isRegistered")) {
                                promptForConditionChanged(CALLER_IMPLICIT_LOGIN, response.getData().getString("regToken"));
                            } else {
                                gigyaLogout();
                                forwardNotLoggedResponse();
                            }
                        } catch (Exception e) {
                            gigyaLogout();
                            Log.e(TAG, "verifyAccount() " + e.getMessage());
                            forwardNotLoggedResponse();
                        }
                    } else if (RTICustomerGigya.getInstance().isFakeError(String.valueOf(response.getErrorCode()))) {
                        sAccount = RTICustomerGigya.getInstance().getProfileRTICustomer();
                        if (sAccount != null) {
                            Log.w(TAG, "verifyAccount() logged by RTICustomer (whitelist err)");
                            forwardLoggedResponse();
                        } else {
                            gigyaLogout();
                            forwardNotLoggedResponse();
                        }
                    } else {
                        // Every other code logs out and reports not logged; the listener is called
                        // before the log line.
                        gigyaLogout();
                        forwardNotLoggedResponse();
                        Log.d(TAG, "verifyAccount(" + caller + ") login failed - errorCode " + response.getErrorCode());
                    }
                } catch (Exception e) {
                    gigyaLogout();
                    forwardNotLoggedResponse();
                    Log.e(TAG, "verifyAccount(" + caller + ") not logged " + e.getMessage());
                }
            }
        }, null);
    }


    // Refresh status

    public static void refreshAccountStatus(boolean forceRefresh) {
        // forceRefresh only adds an analytics event; the refresh itself is identical.
        if (forceRefresh)
            AnalyticsManager.trackRegWellcame();
        refreshAccountStatus();
    }

    /**
     * Calls accounts.verifyLogin. The pending flag is reset first and set again only for 206001.
     * Only a success updates sAccount and the cache and calls onUserLogged. Failures are only
     * logged, so the listener hears nothing and sAccount keeps its value.
     */
    public static void refreshAccountStatus() {
        GSObject mRequestedFields = new GSObject();
        mRequestedFields.put("lang", "it");    // language
        mRequestedFields.put("include", "profile,data,loginIDs,preferences");
        mRequestedFields.put("extraProfileFields", "username,hometown");
        GSAPI.getInstance().sendRequest("accounts.verifyLogin", mRequestedFields, new GSResponseListener() {

            @Override
            public void onGSResponse(String method, GSResponse response, Object context) {
                try {
                    sPendingRegistration = false;
                    if (response.getErrorCode() == 0) {
                        sAccount = response.getData();
                        RTICustomerGigya.getInstance().setProfileRTICustomer(sAccount);
                        Log.d(TAG, "refreshAccountStatus() completed");
                        forwardLoggedResponse();
                    } else if (response.getErrorCode() == 206001) {
                        sPendingRegistration = true;
                        Log.e(TAG, "refreshAccountStatus() pending registration");
                    } else {
                        Log.d(TAG, "refreshAccountStatus() failed error code " + response.getErrorCode());
                    }
                } catch (Exception e) {
                    Log.e(TAG, "refreshAccountStatus() failed " + e.getMessage());
                }
            }
        }, null);
    }

    /**
     * The only action taken on load is the analytics call; caller is not used.
     */
    private static void handleDefaultOnLoadEvent(String caller, GSObject eventData) {
        AnalyticsManager.trackPrivacyScreen(eventData);
    }

    /**
     * Parses the error JSON, with undefined replaced as in handleLoginOnEvent. Two error codes
     * open a GigyaAlertDialog on the fragment's activity and all others are only logged. Missing
     * keys and bad JSON are logged without any listener callback.
     */
    private static void handleDefaultOnErrorEvent(String caller, GSPluginFragment fragment, GSObject eventData) {
        try {
            if (eventData != null && eventData.containsKey("response")) {
                String data = eventData.getString("response");
                data = data.replaceAll("undefined", "\"\"");
                JSONObject response = new JSONObject(data);
                Log.e(TAG, "handleDefaultOnErrorEvent(" + caller + ") event " + response.getString("errorCode") + " - " + response.getString("errorMessage"));
                String mErrorCode = response.getString("errorCode");
                // This code shows a fixed title and message with no DIALOG_USER, so the message is
                // formatted with a null argument.
                if (mErrorCode.equals("403047")) {
                    FragmentTransaction ft = fragment.getActivity().getSupportFragmentManager().beginTransaction();
                    Bundle args = new Bundle();
                    args.putString("DIALOG_TITLE", "Attenzione");
                    args.putString("DIALOG_MESSAGE", "La mail inserita non risulta corretta. Riprova.");
                    GigyaAlertDialog newFragment = new GigyaAlertDialog();
                    newFragment.setArguments(args);
                    newFragment.show(ft, "dialog");
                } else if (mErrorCode.equals("400003")) {
                    FragmentActivity mActivity = fragment.getActivity();
                    FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
                    String mTitle = mActivity.getResources().getString(R.string.dialog_alert_title);
                    String mMessage = mActivity.getResources().getString(R.string.dialog_alert_message);
                    String mUsername = "";
                    try {
                        mUsername = response.getJSONObject("info").getJSONObject("response").getJSONObject("requestParams").getString("username");
                    } catch (Exception yy) {
                        Log.e(TAG, "username not found in JSON object");
                    }
                    Bundle args = new Bundle();
                    args.putString("DIALOG_TITLE", mTitle);
                    args.putString("DIALOG_MESSAGE", mMessage);
                    args.putString("DIALOG_USER", mUsername);
                    GigyaAlertDialog newFragment = new GigyaAlertDialog();
                    newFragment.setArguments(args);
                    newFragment.show(ft, "dialog");
                }
            }
        } catch (GSKeyNotFoundException e) {
            Log.e(TAG, "handleDefaultOnErrorEvent(" + caller + ") " + e.getMessage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    // CHANGE PROFILE

    public static void changeProfile() {
        changeProfile(false);
    }

    /**
     * Marks profile analytics before the dialog opens. forVote adds a context object {action:
     * voting} to the screen-set parameters; the profile screen set is used in both cases.
     */
    public static void changeProfile(boolean forVote) {
        sProfileAnalytics = true;
        AnalyticsManager.setProfileUse(sProfileAnalytics);
        GSObject mParams = new GSObject();
        if (forVote) {
            GSObject mObject = new GSObject();
            mObject.put("action", "voting");
            mParams.put("context", mObject);
        }
        mParams.put("lang", "it");    // language
        mParams.put("screenSet", sProfileScreenSet);
        GSAPI.getInstance().showPluginDialog("accounts.screenSet", mParams, new GSPluginListener() {

            @Override
            public void onLoad(GSPluginFragment fragment, GSObject eventData) {
                handleDefaultOnLoadEvent(CALLER_CHANGE_PROFILE, eventData);
            }

            @Override
            public void onError(GSPluginFragment fragment, GSObject eventData) {
                handleDefaultOnErrorEvent(CALLER_CHANGE_PROFILE, fragment, eventData);
            }

            @Override
            public void onEvent(GSPluginFragment fragment, GSObject eventData) {
                handleChangeProfileOnEvent(CALLER_CHANGE_PROFILE, fragment, eventData);
            }
        }, new GSDialogListener() {
            @Override
            public void onDismiss(boolean canceled, GSObject eventData) {
                Log.d(TAG, "changeProfile.onDismiss() " + canceled);
                // A user cancel here also reaches the listener as onCancel, like a cancelled
                // login.
                if (sLoginListener != null && canceled) {
                    sLoginListener.onCancel();
                }
            }
        });
    }

    /**
     * Handles profile-edit events without ever logging out or reporting errors. Cases that break
     * reach the completed log at the end; cases that return skip it. A finished hide triggers
     * refreshAccountStatus, and only while a listener is set.
     */
    @SuppressWarnings("unused")
    private static void handleChangeProfileOnEvent(String caller, GSPluginFragment fragment, GSObject eventData) {
        if (eventData == null) {
            Log.e(TAG, "handleChangeProfileOnEvent(" + caller + ") is null");
            return;
        }
        try {
            String eventName = eventData.getString("eventName");
            switch (eventName) {
                case "beforeScreenLoad":
                    break;

                case "afterSubmit":
                    View view = fragment.getView();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        Log.d(TAG, "handleChangeProfileOnEvent(GIGYA_EVENT_AFTER_SUBMIT) hideSoftInputFromWindow");
                    }
                    break;

                case "beforeSubmit":
                    break;

                case "fieldChanged":
                    break;

                case "afterScreenLoad":
                    AnalyticsManager.trackProfileAfterScreenLoad(eventData);
                    return;

                case "hide":
                    if (eventData.containsKey("reason") && "finished".equals(eventData.getString("reason"))) {
                        if (sLoginListener != null) {
                            refreshAccountStatus();
                        }
                    }
                    return;

                case "error":
                    if (eventData.containsKey("reason") && "finished".equals(eventData.getString("reason"))) {
                        String errorCode = eventData.getString("errorCode");
                        String errorMsg = eventData.getString("errorMessage");
                        Log.e(TAG, "handleChangeProfileOnEvent(" + caller + ") error code [" + errorCode + "] message [" + errorMsg + "]");
                    }
                    return;

                default:
                    Log.w(TAG, "handleChangeProfileOnEvent(" + caller + ") undefined event [" + eventData.toJsonString() + "]");
                    return;
            }
            Log.d(TAG, "handleChangeProfileOnEvent(" + caller + ") " + eventName + " completed");
        } catch (GSKeyNotFoundException e) {
            Log.e(TAG, "handleChangeProfileOnEvent(" + caller + ") undefined event - " + e.getMessage());
        }
    }

    // CONDITION CHANGED (use on login / implicitlogin)

    public static void promptForConditionChanged(final String caller, final String regToken) {
        // Opens the condition screen set for a registration token. Load and error events are
        // tagged CALLER_CONDITION_CHANGED, while flow events keep the original caller so the
        // handler knows which success callback to send.
        GSObject mParameters = new GSObject();
        mParameters.put("lang", "it");    // language
        mParameters.put("regToken", regToken);
        mParameters.put("screenSet", sLoginConditionScreenSet);
        GSAPI.getInstance().showPluginDialog("accounts.screenSet", mParameters, new GSPluginListener() {

            @Override
            public void onLoad(GSPluginFragment fragment, GSObject eventData) {
                handleDefaultOnLoadEvent(CALLER_CONDITION_CHANGED, eventData);
            }

            @Override
            public void onError(GSPluginFragment fragment, GSObject eventData) {
                handleDefaultOnErrorEvent(CALLER_CONDITION_CHANGED, fragment, eventData);
            }

            @Override
            public void onEvent(GSPluginFragment fragment, GSObject eventData) {
                handleConditionChangedOnEvent(caller, fragment, eventData);
            }
        }, new GSDialogListener() {
            @Override
            public void onDismiss(boolean canceled, GSObject eventData) {
                // A user cancel ends as onUserNotLogged. For implicit login the session is also
                // dropped first; any other caller gets no callback.
                if (sLoginListener != null && canceled) {
                    Log.d(TAG, "promptForConditionChanged() onDismiss(" + caller + ")");
                    if (caller.equals(CALLER_LOGIN)) {
                        sLoginListener.onUserNotLogged();
                    } else if (caller.equals(CALLER_IMPLICIT_LOGIN)) {
                        gigyaLogout();
                        sLoginListener.onUserNotLogged();
                    }
                }
            }
        });
    }

    // HANDLE CONDITION CHANGED EVENT

    @SuppressWarnings("unused")
    private static void handleConditionChangedOnEvent(String caller, GSPluginFragment fragment, GSObject eventData) {
        // A null event drops the session and reports ERROR_LOGIN_SERVICE_UNAVAILABLE, as in the
        // other flow handlers.
        if (eventData == null) {
            gigyaLogout();
            Log.e(TAG, "handleOnEvent(" + caller + ") is null");
            forwardErrorResponse(ERROR_LOGIN_SERVICE_UNAVAILABLE);      // forward service error
            return;
        }

        try {
            String eventName = eventData.getString("eventName");
            switch (eventName) {
                case "beforeScreenLoad":
                case "afterScreenLoad":
                case "afterSubmit":
                case "fieldChanged":
                case "beforeSubmit":
                    Log.d(TAG, "handleOnEvent(" + caller + ") " + eventName + " completed");
                    break;

                case "hide":
                    // On a finished hide the pending flag clears and the listener is called
                    // directly, onUserLogin for CALLER_LOGIN and onUserLogged for
                    // CALLER_IMPLICIT_LOGIN. This path does not run setIdentity or
                    // AnalyticsManager.login, unlike the forward* helpers.
                    if (eventData.containsKey("reason") && "finished".equals(eventData.getString("reason"))) {
                        sPendingRegistration = false;
                        if (sLoginListener != null) {
                            if (caller.equals(CALLER_LOGIN)) {
                                Log.d(TAG, "promptForConditionChanged() onUserLogin()");
                                sLoginListener.onUserLogin();
                            } else if (caller.equals(CALLER_IMPLICIT_LOGIN)) {
                                Log.d(TAG, "promptForConditionChanged() onUserLogged()");
                                sLoginListener.onUserLogged();
                            }
                        }
                    } else {
                        // Any other hide drops the session and reports not logged rather than an
                        // error code.
                        gigyaLogout();
                        if (sLoginListener != null) {
                            sLoginListener.onUserNotLogged();
                        }
                    }
                    break;

                case "error":
                    if (eventData.containsKey("reason") && "finished".equals(eventData.getString("reason"))) {
                        String errorCode = eventData.getString("errorCode");
                        String errorMsg = eventData.getString("errorMessage");
                        Log.d(TAG, "handleOnEvent(" + caller + ") error code [" + errorCode + "] message [" + errorMsg + "]");
                        forwardErrorResponse(errorCode);
                    } else {
                        forwardErrorResponse(ERROR_LOGIN_SERVICE_UNAVAILABLE);      // forward service error
                    }
                    break;

                default:
                    Log.d(TAG, "handleOnEvent(" + caller + ") undefined event [" + eventData.toJsonString() + "]");
                    forwardErrorResponse(ERROR_LOGIN_SERVICE_UNAVAILABLE);      // forward service error
                    break;
            }
        } catch (GSKeyNotFoundException e) {
            gigyaLogout();
            Log.e(TAG, "handleOnEvent(" + caller + ") undefined event - " + e.getMessage());
            forwardErrorResponse(ERROR_LOGIN_SERVICE_UNAVAILABLE);      // forward service error
        }
    }

    /**
     * Error codes are passed as strings, either the server's code or
     * ERROR_LOGIN_SERVICE_UNAVAILABLE.
     */
    private static void forwardErrorResponse(String errorCode) {
        if (sLoginListener != null) {
            sLoginListener.onErrorLogin(errorCode);
        }
    }

    /**
     * Fresh interactive login. Identity and analytics are updated only while a listener is set,
     * before onUserLogin.
     */
    private static void forwardLoginResponse() {
        if (sLoginListener != null) {
            setIdentity();
            AnalyticsManager.login();
            sLoginListener.onUserLogin();
        }
    }

    /**
     * Same steps as forwardLoginResponse, but ends in onUserLogged, which is used for restored
     * sessions and pending registrations.
     */
    private static void forwardLoggedResponse() {
        if (sLoginListener != null) {
            setIdentity();
            AnalyticsManager.login();
            sLoginListener.onUserLogged();
        }
    }

    /**
     * Decides whether analytics may carry the user's identity and stores the province as a side
     * effect. It reads sAccount, so it runs only after an account has been loaded.
     */
    private static void setIdentity() {

        try {
            boolean isForAnalytics = false;
            try {
                // Consent stays false when preferences.profiling.isConsentGranted is absent.
                isForAnalytics = sAccount.getObject("preferences").getObject("profiling").getBool("isConsentGranted");
            } catch (GSKeyNotFoundException ke) {
                Log.v(TAG, "get key -> profiling -> isConsentGranted  not found ");
            }

            try {
                sAccountProv = sAccount.getObject("data").getString("provincia");
            } catch (GSKeyNotFoundException ke) {
                Log.v(TAG, "get key provincia not found ");
                sAccountProv = null;
            }

            // The configured minimum is parsed as a double and truncated, so 16, 16.0 or "16.7"
            // give 16. A missing key becomes the text "null", which fails to parse and keeps 14.
            int minAge = 14;
            try {
                minAge = Double.valueOf(String.valueOf(RTIConfig.configuration.get("rti.login.minage.tracking.user"))).intValue();
            } catch (NumberFormatException e) {
                Log.w(TAG, "No valide age");
            }

            // Returns before touching the analytics identity when the login screen set was never
            // configured.
            if (sLoginScreenSet == null || sLoginScreenSet.isEmpty()) {
                Log.e(TAG, "setup() missing \"rti.login.login.screenset.id\" in RTIConfig.configuration");
                return;
            }

            // The age must be strictly above the minimum, so an age of 14 against a minimum of 14
            // removes the identity, as does the -1 returned when the age is missing.
            if (isForAnalytics && getAccountAge() > minAge) {
                AnalyticsManager.setIdentity();
            } else {
                AnalyticsManager.removeIdentity();
            }
        } catch (InvalidClassException e) {
            Log.e(TAG, "setIdentity() failed - " + e.getMessage());
        }


    }

    private static void forwardNotLoggedResponse() {
        if (sLoginListener != null) {
            sLoginListener.onUserNotLogged();
        }
    }

    private static void forwardImplicitLoginInProgress() {
        if (sLoginListener != null) {
            sLoginListener.onImplicitLogin();
        }
    }


    // Getters

    public static void setLoginListener(RTILoginListener value) {
        sLoginListener = value;
    }

    /**
     * Works only while isAccountLogged holds. When a profile object exists, only it is searched,
     * so a name missing from the profile returns null even if it exists at the top level.
     */
    public static String getAccountProfileProperty(String name) {
        if (isAccountLogged()) {
            try {
                if (sAccount.containsKey("profile")) {
                    GSObject prof = sAccount.getObject("profile");
                    if (prof.containsKey(name)) {
                        return prof.getString(name);
                    }
                } else if (sAccount.containsKey(name)) {
                    return sAccount.getString(name);
                }
            } catch (GSKeyNotFoundException e) {
                Log.e(TAG, "getAccountProfileProperty() " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Reads the top level of sAccount with no session check, so it can answer even after the
     * session has expired.
     */
    public static String getAccountProperty(String name) {
        try {
            if (sAccount != null && sAccount.containsKey(name))
                return sAccount.getString(name);
        } catch (GSKeyNotFoundException e) {
            Log.e(TAG, "getAccountProperty() " + e.getMessage());
        }
        return null;
    }

    /**
     * Falls back from profile nickname to top-level username, then loginIDs.username, then profile
     * email. Any exception in the loginIDs step, including a null sAccount, jumps straight to the
     * email.
     */
    public static String getAccountNickname() {
        String mNick = getAccountProfileProperty("nickname");
        if (mNick == null) {
            mNick = getAccountProperty("username");
            if (mNick == null) {
                try {
                    GSObject loginId = sAccount.getObject("loginIDs");
                    mNick = loginId.getString("username");
                } catch (Exception e) {
                    mNick = getAccountProfileProperty("email");
                }
            }
        }
        return mNick;
    }

    public static String getAccountEmail() {
        return getAccountProfileProperty("email");
    }

    public static String getAccountGender() {
        return getAccountProfileProperty("gender");
    }

    public static String getAccountBirthdayDate() {
        StringBuilder builder = new StringBuilder();
        // Missing parts are appended as the text null, so a logged-out user yields
        // "null-null-null" and a full profile yields, for example, "5-3-1990".
        builder.append(getAccountProfileProperty("birthDay")).append("-").append(getAccountProfileProperty("birthMonth")).append("-").append(getAccountProfileProperty("birthYear"));
        return builder.toString();
    }

    public static String getAccountBirth() {
        return getAccountProfileProperty("birthDay");
    }

    public static String getAccountBirthmonth() {
        return getAccountProfileProperty("birthMonth");
    }

    public static String getAccountBirthyear() {
        return getAccountProfileProperty("birthYear");
    }

    /**
     * Returns -1 when the age is absent, empty or not an integer, for example "17" gives 17 and
     * "17.5" gives -1.
     */
    public static int getAccountAge() {
        String age = getAccountProfileProperty("age");
        if (age != null && age.length() > 0) {
            try {
                return Integer.parseInt(age);
            } catch (NumberFormatException e) {
                Log.e(TAG, "getAccountAge() " + e.getMessage());
            }
        }
        return -1;
    }

    /**
     * Only set by setIdentity, so it stays null until a login has been forwarded with a listener
     * present.
     */
    public static String getAccountProv() {
        return sAccountProv;
    }

    public static String getAccountCity() {
        return getAccountProfileProperty("city");
    }

    public static String getAccountThumb() {
        return getAccountProfileProperty("thumbnailURL");
    }

    public static String getAccountPhoto() {
        return getAccountProfileProperty("photoURL");
    }

    /**
     * UID, signature and timestamp are null when not logged in or when the key is absent;
     * getServiceToken depends on all three.
     */
    public static String getAccountUID() {
        if (isAccountLogged()) {
            try {
                return sAccount.getString("UID");
            } catch (GSKeyNotFoundException e) {
                Log.e(TAG, "getAccountUID() " + e.getMessage());
            }
        }
        return null;
    }

    public static String getAccountUIDSignature() {
        if (isAccountLogged()) {
            try {
                return sAccount.getString("UIDSignature");
            } catch (GSKeyNotFoundException e) {
                Log.e(TAG, "getAccountUIDSignature() " + e.getMessage());
            }
        }
        return null;
    }

    public static String getAccountSignatureTimestamp() {
        if (isAccountLogged()) {
            try {
                return sAccount.getString("signatureTimestamp");
            } catch (GSKeyNotFoundException e) {
                Log.e(TAG, "getAccountSignatureTimestamp() " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * False when not logged in, when the key is missing, or when the value is not a boolean.
     */
    public static boolean isVerified() {
        if (isAccountLogged()) {
            try {
                return sAccount.getBool("isVerified");
            } catch (GSKeyNotFoundException e) {
                Log.e(TAG, "isVerified() " + e.getMessage());
            } catch (InvalidClassException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    // Boolean methods
    private static boolean isAccountPendingRegistration() {
        // The pending flag is only reported while an account is logged; otherwise false.
        if (isAccountLogged()) {
            return sPendingRegistration;
        }
        return false;
    }

    public static boolean isAccountFacebookLogged() {
        // True only for a logged account whose login went through an enabled social provider.
        if (isAccountLogged()) {
            return sLoggedBySocial;
        }
        return false;
    }


    // Actions callbacks

    public static boolean canPerformAction(String action) throws RTIPermissionException {
        return canPerformAction(action, null);
    }

    /**
     * The allowed flag comes from RTIPermission using login, verification and pending state. For
     * VOTE (any letter case), a listener also gets a reason code: FIELDNOTMATCH when first name,
     * last name, hometown or any birthday part is empty; otherwise NOTADUL when the age is below
     * 18, including the -1 for a missing age; otherwise -1. For example, full fields with age 17
     * gives NOTADUL.
     */
    public static boolean canPerformAction(String action, RTICanActionListener listener) throws RTIPermissionException {
        boolean isAllowed = false;
        if (sRTIPermission != null && sRTIPermission.isValid()) {
            isAllowed = sRTIPermission.getActionPermission(action, isAccountLogged(), isVerified(), isAccountPendingRegistration());
            if (listener != null && action.equalsIgnoreCase("VOTE")) {
                if (isFirstName() && isLastName() && isHometown() && isBirthdayDate()) {
                    if (getAccountAge() < 18)
                        listener.onActionNotPerformed(NOTADUL, isAllowed);
                    else
                        listener.onActionNotPerformed(-1, isAllowed);
                } else {
                    listener.onActionNotPerformed(FIELDNOTMATCH, isAllowed);
                }
            }
        } else {
            // Without valid permissions the listener is not called and false is returned.
            Log.e(TAG, "canPerformAction() RTIPermission not initialized");
        }

        return isAllowed;
    }

    // RTI SERVICE TOKEN

    public static void getServiceToken(final RTILoginServiceTokenListener serviceTokenListener) {
        // No request is sent for a logged-out user; the listener just receives an error message.
        if (!isAccountLogged()) {
            if (serviceTokenListener != null) {
                serviceTokenListener.onTokenError("utente non loggato");
            }
            return;
        }
        String finalServiceUrl;
        // UID and signature are URL-encoded as UTF-8, for example a+b/c becomes a%2Bb%2Fc, while
        // the timestamp is inserted as is. If encoding throws, both stay empty strings.
        String UID = "", UIDSignature = "", signatureTimestamp = getAccountSignatureTimestamp();
        try {
            UID = URLEncoder.encode(getAccountUID(), "UTF-8");
            UIDSignature = URLEncoder.encode(getAccountUIDSignature(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "error encoding uid/sig - " + e.getMessage());
        }
        finalServiceUrl = sRTIServiceURL + String.format(sRTIExternalTokenService, UID, UIDSignature, signatureTimestamp);
        // Token reply: a non-empty customerResponse.externalToken is delivered; an empty token, an
        // error entry or unparsable JSON gives an error message. A customerResponse holding
        // neither key triggers no callback.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.GET, finalServiceUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONObject customerResponse = response.getJSONObject("customerResponse");
                    if (customerResponse.has("externalToken")) {
                        String externalToken = customerResponse.getString("externalToken");
                        if (externalToken != null && externalToken.length() > 0) {
                            if (serviceTokenListener != null) {
                                serviceTokenListener.onTokenReceived(externalToken);
                            }
                        } else {
                            if (serviceTokenListener != null) {
                                serviceTokenListener.onTokenError("token non valido");
                            }
                        }
                    } else if (customerResponse.has("error")) {
                        Log.e(TAG, "error  - " + customerResponse.getString("error"));
                        if (serviceTokenListener != null) {
                            serviceTokenListener.onTokenError("token non disponibile per questa sessione");
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "error parsing service response - " + e.getMessage());
                    if (serviceTokenListener != null) {
                        serviceTokenListener.onTokenError("token non valido");
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures from Volley become a generic service-unavailable
                // message.
                Log.e(TAG, "onErrorResponse() - " + error.getMessage());
                if (serviceTokenListener != null) {
                    serviceTokenListener.onTokenError("servizio token non disponibile");
                }
            }
        });
        VolleyManager.addToRequestQueue(jsonObjectRequest, TAG);
    }

    /**
     * Builds a round text drawable from the nickname. Names of three or more characters use their
     * first two, upper-cased by the drawable, so "abcde" shows "AB"; shorter or missing names show
     * "M". The colour comes from the full name.
     */
    public static Drawable getAccountAvatarName(int sizeDp) {
        if (sResources == null) {
            Log.e(TAG, "setAccountAvatar() sResources is null");
            return null;
        }
        String userFullName = getAccountNickname();
        String userInitials = (userFullName == null || userFullName.length() < 3) ? "M" : userFullName.substring(0, 2);
        return TextDrawable.builder().beginConfig()
                .fontSize(ImageUtil.toPx(sizeDp, sResources)).toUpperCase()
                .endConfig()
                .buildRound(userInitials, ImageUtil.getColorByName(userFullName, sResources));
    }

    /**
     * Shows the empty-avatar placeholder at once, then posts the initials drawable onto the view's
     * queue, then loads the photo when one exists. Each step sets the image, so the one that runs
     * last is what the view shows.
     */
    public static void setAccountAvatar(final ImageView targetView, final int sizeDp) {
        if (targetView == null) {
            Log.e(TAG, "setAccountAvatar() target is null");
            return;
        }
        if (sResources == null) {
            Log.e(TAG, "setAccountAvatar() sResources is null");
            return;
        }
        targetView.setImageResource(R.drawable.empty_avatar);
        final String userFullName = getAccountNickname();
        targetView.post(new Runnable() {
            @Override
            public void run() {
                // Same initials rule as getAccountAvatarName, computed inside the runnable from
                // the nickname captured before posting.
                String userInitials = (userFullName == null || userFullName.length() < 3) ? "M" : userFullName.substring(0, 2);
                TextDrawable tdBitmap = TextDrawable.builder().beginConfig()
                        .fontSize(ImageUtil.toPx(sizeDp, sResources)).toUpperCase()
                        .endConfig()
                        .buildRound(userInitials, ImageUtil.getColorByName(userFullName, sResources));
                targetView.setImageDrawable(tdBitmap);

                targetView.refreshDrawableState();
                Log.d(TAG, "setAccountAvatar(" + userInitials + ")");
            }
        });

        final String avatarURL = getAccountPhoto();
        // URLs of two characters or fewer are ignored. The ImageRequest uses 0 for width and
        // height, so Volley does not scale the bitmap. The result is cropped to a circle, using
        // the compact transform below Lollipop.
        if (avatarURL != null && avatarURL.length() > 2) {
            ImageRequest ir = new ImageRequest(avatarURL, new Response.Listener<Bitmap>() {
                @Override
                public void onResponse(final Bitmap bitmap) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Log.d(TAG, "getAccountAvatarBitmap(" + avatarURL + ") using standard mode");
                        targetView.setImageBitmap(ImageUtil.getCircleTransform(bitmap));
                    } else {
                        Log.d(TAG, "getAccountAvatarBitmap(" + avatarURL + ") using compact mode");
                        targetView.setImageBitmap(ImageUtil.getCircleTransformCompactMode(bitmap));
                    }
                }
            }, 0, 0, null, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed photo load leaves the initials avatar in place and is only logged.
                    Log.e(TAG, "setAccountAvatar(" + avatarURL + ") failed - " + error.getMessage());
                }
            });
            VolleyManager.addToRequestQueue(ir, TAG);
        }
    }

    /**
     * Derives the colour from the nickname and delegates, so both overloads give the same initials
     * image.
     */
    public static void getAccountAvatarBitmap(int sizeDp, int size, RTILoginAvatarListener avatarListener) {
        String avatarName = getAccountNickname();
        int colorName = ImageUtil.getColorByName(avatarName, sResources);
        getAccountAvatarBitmap(sizeDp, size, colorName, avatarListener);
    }

    /**
     * Delivers the initials bitmap synchronously first. When a photo URL exists, it calls
     * onImageReady a second time with the circle-cropped photo, or onImageError if the download
     * fails.
     */
    public static void getAccountAvatarBitmap(final int sizeDp, final int size, final int color, final RTILoginAvatarListener avatarListener) {
        String encAvatar = getAccountNickname();
        String userInitials = (encAvatar == null || encAvatar.length() < 3) ? "M" : encAvatar.substring(0, 2);
        TextDrawable tdBitmap = TextDrawable.builder()
                .beginConfig().fontSize(ImageUtil.toPx(sizeDp, sResources)).toUpperCase()
                .endConfig()
                .buildRound(userInitials, color);
        if (tdBitmap != null && avatarListener != null) {
            Log.d(TAG, "getAccountAvatarBitmap(" + userInitials + ")");
            avatarListener.onImageReady(ImageUtil.getCircleTransform(ImageUtil.drawableToBitmap(tdBitmap, size, sResources)));
        }
        final String avatarURL = getAccountPhoto();
        if (avatarURL != null && avatarURL.length() > 2) {
            ImageRequest ir = new ImageRequest(avatarURL, new Response.Listener<Bitmap>() {
                @Override
                public void onResponse(final Bitmap bitmap) {
                    if (avatarListener != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            Log.d(TAG, "getAccountAvatarBitmap(" + avatarURL + ") using standard mode");
                            avatarListener.onImageReady(ImageUtil.getCircleTransform(bitmap));
                        } else {
                            Log.d(TAG, "getAccountAvatarBitmap(" + avatarURL + ") using compact mode");
                            avatarListener.onImageReady(ImageUtil.getCircleTransformCompactMode(bitmap));
                        }
                    }
                }
            }, 0, 0, null, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (avatarListener != null) {
                        avatarListener.onImageError();
                    }
                    Log.e(TAG, "getAccountAvatarBitmap(" + avatarURL + ") failed - " + error.getMessage());
                }
            });
            VolleyManager.addToRequestQueue(ir, TAG);
        }
    }

    /**
     * onImageReady may be called once or twice per request; onImageError only concerns the photo
     * download, after the initials image was already delivered.
     */
    public interface RTILoginAvatarListener {
        void onImageReady(Bitmap bitmap);

        void onImageError();
    }

    //-------------------------------------Voti e profili--------------------------//

    public static boolean isFirstName() {
        // TextUtils.isEmpty covers null, so each of these checks is false for a logged-out user as
        // well as for an empty field.
        return !TextUtils.isEmpty(getAccountFirstName());
    }

    public static boolean isLastName() {
        return !TextUtils.isEmpty(getAccountLastName());
    }

    public static String getAccountFirstName() {
        return getAccountProfileProperty("firstName");
    }

    public static String getAccountLastName() {
        return getAccountProfileProperty("lastName");
    }

    public static boolean isHometown() {
        return !TextUtils.isEmpty(getAccountHomeTown());
    }

    public static String getAccountHomeTown() {
        return getAccountProfileProperty("hometown");
    }

    /**
     * A complete birthday needs day, month and year all present.
     */
    public static boolean isBirthdayDate() {
        return !TextUtils.isEmpty(getAccountBirth()) && !TextUtils.isEmpty(getAccountBirthmonth()) && !TextUtils.isEmpty(getAccountBirthyear());
    }

    //-------------------------------------Alert Dialog--------------------------//

    public static class GigyaAlertDialog extends DialogFragment {
        /**
         * Rebuilt from its arguments Bundle, which lets Android recreate the fragment. The message
         * is a format pattern and the username its argument, so "%s is taken" with "bob" reads
         * "bob is taken". The single button only logs; closing is left to the default dialog
         * behaviour.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = getArguments();
            String mTitle = args.getString("DIALOG_TITLE");
            final String mMessage = args.getString("DIALOG_MESSAGE");
            final String mUsername = args.getString("DIALOG_USER");
            return new AlertDialog.Builder(getActivity())
                    .setTitle(mTitle)
                    .setMessage(String.format(mMessage, mUsername))
                    .setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            Log.e(TAG, "GigyaAlertDialog(" + String.format(mMessage, mUsername) + ")");
                        }
                    })
                    .create();
        }
    }

    /**
     * Both values are null until setup has read them, and they remain the values GSAPI was
     * initialized with.
     */
    public static String getsApiKey() {
        return sApiKey;
    }

    public static String getsApiDomain() {
        return sApiDomain;
    }
}
