/*
 * Sends login, registration-funnel and identity analytics to RTIAnalytics, driven by the GSObject
 * data that Gigya screen-set callbacks pass in. The screen handlers read the screen keys and, for
 * some screens, a JSON "response" holding the account's createdTimestamp and loginProvider. They
 * then call one of the funnel helpers, each of which builds a map of app name, provider name and
 * elapsed time and passes it to trackFunnelEvent. All state is static: isAnalyticsEnabled gates
 * trackEvent, trackScreen and trackFunnelEvent, while login, logout, setIdentity and
 * removeIdentity call RTIAnalytics without that check. profileUse, set by setProfileUse, is
 * consumed by a single complete-registration screen load.
 */
package it.mediaset.rtisdk.modules.login.common;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.gigya.socialize.GSKeyNotFoundException;
import com.gigya.socialize.GSObject;

import it.mediaset.rtisdk.RTISdk;
import it.obvara.tgcom.module.rtisdkanalytics.analytics.RTIAnalytics;
import it.mediaset.rtisdk.modules.login.RTIGigyaLoginManager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsManager {

    private final static String TAG = "AnalyticsManager";
    /**
     * When true, the next complete-registration screen load with a logged account is reported as
     * the profile step instead of the personal-data step, and the flag is then cleared.
     */
    private static boolean profileUse;
    /**
     * Starts false, so every gated event is dropped with a warning until setAnalyticsEnable(true)
     * is called.
     */
    private static boolean isAnalyticsEnabled;

    /**
     * The loginProvider value that getProviderName turns into MEDIASET, compared ignoring case.
     */
    private final static String PROVIDER_VALUE = "site";
    /**
     * Key of the provider field read from the account JSON in a Gigya "response".
     */
    public final static String PROVIDER_KEY = "loginProvider";
    /**
     * Key of the account creation time, in milliseconds, that getTime subtracts from the current
     * time.
     */
    public final static String TIMESTAMP = "createdTimestamp";
    private static final String MEDIASET = "mediaset";
    private final static String LOGIN_GIGYA_STD = "login-mds";
    private final static String LOGIN_GIGYA_FB = "login-fb";

    //Funnel provider
    private static final String REG_WELLCOME = "registrazione-benvenuto";
    private static final String REG_VERIF_MAIL = "registrazione-verifica-mail";
    private static final String REG_RESET_PWD = "registrazione-rest password";
    private static final String REG_PROFILO = "registrazione-profilo";
    private static final String REG_DATI_ACCESSO = "registrazione-form-dati-di-accesso";
    private static final String REG_DATI_PERSONALI = "registrazione-form-dati-personali";
    private static final String REG_DATI_PROFILO = "registrazione-dati-mancanti-profilo";
    private static final String REG_DATI_PRIVACY = "registrazione-dati-mancanti-privacy";
    private static final String REG_DATI_ALTRO = "registrazione-dati-mancanti-altro";

    public static void logout() {
        RTIAnalytics.logOut();
    }

    public static void login() {
        RTIAnalytics.login();
    }

/*
    ========================================================================================================================
    =======================================Funnel Tracking==================================================================
    ========================================================================================================================
     */

    //Dati di accesso
    public static void trackAccessData() {
        // This step has no account yet, so the provider is fixed to MEDIASET and the elapsed time
        // is fixed to "0" instead of going through getTime.
        Map<String,String> map = new HashMap<>();
        map.put("property-name", getAppName());
        map.put("provider-name", MEDIASET);
        map.put("time", "0");//first step
        AnalyticsManager.trackFunnelEvent(REG_DATI_ACCESSO, map);
    }

    /**
     * The "time" value is the number of milliseconds between the account's creation and this call,
     * as computed by getTime.
     */
    public static void trackRegMail(String provider, long createdTime) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("property-name", getAppName());
        map.put("provider-name", getProviderName(provider));
        map.put("time", getTime(createdTime));
        AnalyticsManager.trackFunnelEvent(REG_VERIF_MAIL, map);
    }

    /**
     * The welcome, password-reset and profile steps send no provider-name and always report "0" as
     * time.
     */
    public static void trackRegWellcame() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("property-name", getAppName());
        map.put("time", "0");
        AnalyticsManager.trackFunnelEvent(REG_WELLCOME, map);
    }

    public static void trackRegPWDReset() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("property-name", getAppName());
        map.put("time", "0");
        AnalyticsManager.trackFunnelEvent(REG_RESET_PWD, map);
    }

    public static void trackRegProfile() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("property-name", getAppName());
        map.put("time", "0");
        AnalyticsManager.trackFunnelEvent(REG_PROFILO, map);
    }

    /**
     * This method and the three that follow have the same shape as trackRegMail and differ only in
     * the funnel event name they send.
     */
    public static void trackRegAltroData(String provider, long createdTimestamp) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("property-name", getAppName());
        map.put("provider-name", getProviderName(provider));
        map.put("time", getTime(createdTimestamp));
        AnalyticsManager.trackFunnelEvent(REG_DATI_ALTRO, map);
    }

    public static void trackRegProfileData(String provider, long createdTimestamp) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("property-name", getAppName());
        map.put("provider-name", getProviderName(provider));
        map.put("time", getTime(createdTimestamp));
        AnalyticsManager.trackFunnelEvent(REG_DATI_PROFILO, map);
    }

    public static void trackRegPrivacyData(String provider, long createdTimestamp) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("property-name", getAppName());
        map.put("provider-name", getProviderName(provider));
        map.put("time", getTime(createdTimestamp));
        AnalyticsManager.trackFunnelEvent(REG_DATI_PRIVACY, map);
    }

    public static void trackPersonData(String provider, long createdTimestamp) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("property-name", getAppName());
        map.put("provider-name", getProviderName(provider));
        map.put("time", getTime(createdTimestamp));
        AnalyticsManager.trackFunnelEvent(REG_DATI_PERSONALI, map);
    }

    /**
     * Uses the device clock, so a timestamp 1500 ms in the past gives "1500", and a creation time
     * ahead of the device clock gives a negative value.
     */
    private static String getTime(long createdTimestamp){
        long timeStamp = Calendar.getInstance().getTimeInMillis() - createdTimestamp;
        return String.valueOf(timeStamp);
    }

    /**
     * The provider must not be null because equalsIgnoreCase is called on it; "site" or "SITE"
     * becomes "mediaset", and any other value, for example "facebook", passes through unchanged.
     */
    private static String getProviderName(String provider) {
        if (provider.equalsIgnoreCase(PROVIDER_VALUE)) {
            return MEDIASET;
        }else{
            return provider;
        }
    }

    /**
     * The login screen and unknown screens send nothing; a missing "currentScreen" key ends in the
     * GSKeyNotFoundException handler, which only logs.
     */
    public static void trackAfterScreenLoad(GSObject data) {
        try {
            String screen = data.getString("currentScreen");
            switch (screen) {
                case "gigya-login-screen": break;
                case "gigya-register-screen":
                    trackAccessData();
                    break;
                case "gigya-verification-sent-screen":
                    try {
                        String jsonResponse = data.getString("response");
                        // The length check skips null and strings of two characters or fewer, such
                        // as "{}", which carry no account fields.
                        if (jsonResponse != null && jsonResponse.length() > 2) {
                            // Each bare undefined token becomes an empty JSON string so JSONObject
                            // can parse the text, e.g. {"a":undefined} becomes {"a":""}.
                            jsonResponse = jsonResponse.replaceAll("undefined", "\"\"");
                            JSONObject gigyaAccount = new JSONObject(jsonResponse);
                            // A missing or non-numeric createdTimestamp or loginProvider throws
                            // JSONException, which is printed, so no event is sent for this
                            // screen.
                            long createdTimestamp = gigyaAccount.getLong(AnalyticsManager.TIMESTAMP);
                            AnalyticsManager.trackRegMail(gigyaAccount.getString(AnalyticsManager.PROVIDER_KEY), createdTimestamp);
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    break;
                case "gigya-complete-registration-screen":
                        // The profile step is reported only once per setProfileUse(true); without
                        // a logged account the flag stays set and the personal-data path below
                        // runs.
                        if (profileUse && RTIGigyaLoginManager.isAccountLogged()) {
                            trackRegProfile();
                            profileUse = false;
                        } else {
                            try {
                                String jsonResponse = data.getString("response");
                                if (jsonResponse != null && jsonResponse.length() > 2) {
                                    jsonResponse = jsonResponse.replaceAll("undefined", "\"\"");
                                    JSONObject gigyaAccount = new JSONObject(jsonResponse);
                                    long createdTimestamp = gigyaAccount.getLong(AnalyticsManager.TIMESTAMP);
                                    AnalyticsManager.trackPersonData(gigyaAccount.getString(AnalyticsManager.PROVIDER_KEY), createdTimestamp);
                                }
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                    break;
                default:
                    break;
            }

        } catch (GSKeyNotFoundException e) {
            Log.e(TAG, "trackAfterScreenLoadEvent() " + e.getMessage());
        }
    }

    public static void trackProfileAfterScreenLoad(GSObject data) {
        try {
            String screen = data.getString("currentScreen");
            switch (screen) {
                case "gigya-complete-registration-screen": break;
                default:
                    break;
            }

        } catch (GSKeyNotFoundException e) {
            Log.e(TAG, "trackAfterScreenLoadEvent() " + e.getMessage());
        }
    }

    /**
     * Reports the privacy step only for the complete-registration screen, using the same response
     * parsing as trackAfterScreenLoad; Gigya key and JSON failures are both logged and send
     * nothing.
     */
    public static void trackPrivacyScreen(GSObject data){
        try {
            String screenCurrent = data.getString("currentScreen");
            if (screenCurrent.equals("gigya-complete-registration-screen")) {
                String jsonResponse = data.getString("response");
                if (jsonResponse != null && jsonResponse.length() > 2) {
                    jsonResponse = jsonResponse.replaceAll("undefined", "\"\"");
                    JSONObject gigyaAccount = new JSONObject(jsonResponse);
                    long createdTimestamp = gigyaAccount.getLong(AnalyticsManager.TIMESTAMP);
                    AnalyticsManager.trackRegPrivacyData(gigyaAccount.getString(AnalyticsManager.PROVIDER_KEY), createdTimestamp);
                }
            }
        } catch (GSKeyNotFoundException e) {
            Log.e(TAG, "trackPrivacyScreen() " + e.getMessage());
        } catch (JSONException e) {
            Log.e(TAG, "trackPrivacyScreen() " + e.getMessage());
        }
    }

    /**
     * Nothing is sent unless "currentScreen" is present; a missing "nextScreen" then throws into
     * the handler. Going from login to register sends the plain event "registrati" with value
     * "ok", and moving to the forgot-password screen from any screen sends the reset funnel step.
     */
    public static void trackBeforeScreenLoad(GSObject data) {
        try {
            if (data.containsKey("currentScreen")) {
                String currentScreen = data.getString("currentScreen");
                String nextScreen = data.getString("nextScreen");

                if ("gigya-login-screen".equals(currentScreen) && "gigya-register-screen".equals(nextScreen)) {
                    //from app to gigya screen
                    trackEvent("registrati", "ok");
                } else if ("gigya-forgot-password-screen".equals(nextScreen)) {
                    trackRegPWDReset();
                }
            }
        } catch (GSKeyNotFoundException e) {
            Log.e(TAG, "trackBeforeScreenLoad() " + e.getMessage());
        }

    }

    /**
     * Dispatches on the "screen" key of the submit data.
     */
    public static void trackAfterSubmit(GSObject data) {
        try {

            String nextScreen = data.getString("screen");
            switch (nextScreen) {
                case "gigya-login-screen":
                    if (data.containsKey("response")) {
                        String response = data.getString("response");

                        JSONObject json = new JSONObject(response);
                        // The "mds"/"login" event needs both keys: a status other than
                        // ERR_NO_PROVIDERS and an errorCode other than 400100; a response lacking
                        // either key sends nothing.
                        if (json.has("status") && !"ERR_NO_PROVIDERS".equals(json.getString("status"))) {
                            if (json.has("errorCode") && 400100 != json.getInt("errorCode")) {
                                trackEvent("mds", "login");
                            }
                        }
                    }
                    break;

                case "gigya-register-screen":
                    break;
                case "gigya-complete-registration-screen":
                    Log.d(TAG, "trackAfterSubmit() gigya-complete-registration-screen");
                    String jsonResponse = data.getString("response");
                    jsonResponse = jsonResponse.replaceAll("undefined", "\"\"");
                    JSONObject gigyaAccount = new JSONObject(jsonResponse);
                    if (gigyaAccount.has("isVerified")) {
                        gigyaAccount.getBoolean("isVerified");
                    }
                    break;
            }
        } catch (GSKeyNotFoundException e) {
            Log.e(TAG, "trackAfterSubmit() " + e.getMessage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


/*
    ========================================================================================================================
    =======================================Account Tracking=================================================================
    ========================================================================================================================
     */

    public static void setIdentity() {
        // Sends the account UID with four profile values under the keys mail, genere, eta and
        // provincia, whether or not analytics is enabled.
        final Map<String, String> maps = new HashMap<String, String>();
        maps.put("mail", RTIGigyaLoginManager.getAccountEmail());
        maps.put("genere", RTIGigyaLoginManager.getAccountGender());
        maps.put("eta", RTIGigyaLoginManager.getAccountBirthdayDate());
        maps.put("provincia", RTIGigyaLoginManager.getAccountProv());
        RTIAnalytics.identity(RTIGigyaLoginManager.getAccountUID(),maps);
        Log.d(TAG,"setIdentity() init identity with maps");
    }
    public static void removeIdentity() {
        // Passing null for both the id and the map clears the identity set by setIdentity.
        RTIAnalytics.identity(null,null);
        Log.d(TAG,"removeIdentity() remove identity with maps");
    }


    private static void trackLoginEvent() {
        String eventString=LOGIN_GIGYA_STD;
        final Map<String, String> maps = new HashMap<String, String>();
        maps.put("value", "ok");
        if(RTIGigyaLoginManager.isAccountFacebookLogged()){
            eventString=LOGIN_GIGYA_FB;
        }

        RTIAnalytics.event(eventString, maps);
        Log.d(TAG,"trackLoginEvent("+eventString+") completed");
    }

    private static void trackLogoutEvent() {
        final Map<String, String> maps = new HashMap<String, String>();

        maps.put("value", "ok");
        RTIAnalytics.event("logout", maps);
        RTIAnalytics.logOut();
        Log.d(TAG,"trackLogoutEvent() completed");
    }



    private static void trackScreen(String screenName, String lowScreenName, String channelName) {

        if(!isAnalyticsEnabled) {
            Log.w(TAG, "Analytics is off");
            return;
        }

        final String statusUser = RTIGigyaLoginManager.isAccountLogged() ? "loggato":"no-loggato";
        RTIAnalytics.screen(null,
                RTIAnalytics.createScreenProperties(screenName, lowScreenName, null, channelName, RTIAnalytics.Refresh.norefresh, null, null, null,
                null, 0, null, null, statusUser, null, 0));

    }

    /**
     * Sends an event named by the first argument whose only property is "value".
     */
    private static void trackEvent(String loginType, String pParams) {

        if(!isAnalyticsEnabled) {
            Log.w(TAG, "Analytics is off");
            return;
        }

        final Map<String, String> maps = new HashMap<String, String>();

        maps.put("value", pParams);

        RTIAnalytics.event(loginType,maps);

    }

    /**
     * Funnel helpers depend on this gate, so they do nothing while analytics is disabled.
     */
    private static void trackFunnelEvent(String eventType, Map<String, String> params) {
        if (!isAnalyticsEnabled) {
            Log.w(TAG, "Analytics is off");
            return;
        }
        RTIAnalytics.funnelEvent(eventType, params);
    }


    /*
     * Data la RTISdk ritorna il nome dell'applicazione
     */
    private static String getAppName(){
        // The name comes from the application label in PackageManager; e.g. the label "News" gives
        // "News-app", and if the package is not found the result is "(unknown)-app".
        final PackageManager pm = RTISdk.getContext().getPackageManager();
        ApplicationInfo ai;
        try {
            ai = pm.getApplicationInfo(RTISdk.getContext().getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
            ai = null;
        }
        // getApplicationLabel may return any CharSequence type, so the label is converted with
        // toString.
        final String applicationName = (ai != null ? pm.getApplicationLabel(ai) : "(unknown)").toString();

        return applicationName+"-app";
    }

    /**
     * Must be called before the complete-registration screen loads to affect how that load is
     * reported.
     */
    public static void setProfileUse(boolean profile) {
        profileUse = profile;
    }

    public static void setAnalyticsEnable(boolean enable) {
        isAnalyticsEnabled = enable;
    }
}
