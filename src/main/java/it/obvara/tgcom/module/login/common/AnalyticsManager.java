/*
 * Turns login and registration flow activity into analytics calls on RTIAnalytics. The public
 * track methods build a small property map and pass it to trackFunnelEvent: the app label with an
 * "-app" suffix, often a provider name, and an elapsed or fixed time. The screen callbacks receive
 * a GSObject, read screen keys out of it and decide which track method or plain event to fire.
 * Both trackFunnelEvent and trackEvent drop everything while the static isAnalyticsEnabled flag is
 * false, which is its default, so setAnalyticsEnable(true) must be called before any of these
 * events is sent. login, logout and removeIdentity call RTIAnalytics directly and ignore the flag,
 * and getAppName needs RTISdk.getContext() to be available before any funnel event is built.
 */
package it.obvara.tgcom.module.login.common;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.gigya.socialize.GSKeyNotFoundException;
import com.gigya.socialize.GSObject;

import it.obvara.tgcom.module.rtisdkanalytics.analytics.RTIAnalytics;
import it.mediaset.rtisdk.RTISdk;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsManager {

    private static final String LOGIN_GIGYA_STD = "login-mds";
    private static final String LOGIN_GIGYA_FB = "login-fb";
    private static final String TAG = "AnalyticsManager";
    /**
     * Key read out of the parsed screen response in trackPrivacyScreen to get the provider passed
     * on to getProviderName.
     */
    public static final String PROVIDER_KEY = "loginProvider";
    public static final String TIMESTAMP = "createdTimestamp";
    /**
     * Read by trackEvent and trackFunnelEvent; stays false until setAnalyticsEnable(true) is
     * called.
     */
    private static boolean isAnalyticsEnabled;
    private static boolean profileUse;
    private static final String MEDIASET = "mediaset";
    /**
     * Provider value that getProviderName rewrites to MEDIASET.
     */
    private static final String PROVIDER_VALUE = "site";

    private static final String REG_WELLCOME = "registrazione-benvenuto";
    private static final String REG_PROFILO = "registrazione-profilo";
    private static final String REG_DATI_PROFILO = "registrazione-dati-mancanti-profilo";
    private static final String REG_DATI_PRIVACY = "registrazione-dati-mancanti-privacy";
    private static final String REG_DATI_PERSONALI = "registrazione-form-dati-personali";
    private static final String REG_RESET_PWD = "registrazione-rest password";
    private static final String REG_VERIF_MAIL = "registrazione-verifica-mail";
    private static final String REG_DATI_ALTRO = "registrazione-dati-mancanti-altro";
    private static final String REG_DATI_ACCESSO = "registrazione-form-dati-di-accesso";


    public static void logout(){
        RTIAnalytics.logOut();
    }

    public static void login(){
        RTIAnalytics.login();
    }

    //questo evento non tiene conto del timestamp
    public static void trackAccessData(){

        Map<String, String> props = new HashMap<>();

        props.put("property-name", getAppName());
        props.put("provider-name", MEDIASET);
        // Time is sent as a fixed "0" instead of an elapsed value, and the provider is always
        // MEDIASET rather than taken from a caller.
        props.put("time", String.valueOf("0"));
        trackFunnelEvent(REG_DATI_ACCESSO, props);
    }

    /**
     * Sends the verify-mail funnel step with the provider mapped by getProviderName and the
     * milliseconds elapsed since registrationTimestamp; loginProvider must be non-null.
     */
    public static void trackRegMail(String loginProvider, long registrationTimestamp){

            Map<String, String> props = new HashMap<>();

            props.put("property-name", getAppName());
            props.put("provider-name", getProviderName(loginProvider));
            props.put("time", getTime(registrationTimestamp));
            trackFunnelEvent(REG_VERIF_MAIL, props);
    }

    //questo evento non tiene conto del timestamp
    public static void trackRegWellcame(){

        Map<String, String> props = new HashMap<>();

        props.put("property-name", getAppName());
        // No provider-name is sent for this step, only the app name and a fixed "0" time.
        props.put("time", String.valueOf("0"));
        trackFunnelEvent(REG_WELLCOME, props);
    }

    //registrazione-rest password
    public static void trackRegPWDReset(){

        Map<String, String> props = new HashMap<>();

        props.put("property-name", getAppName());
        props.put("time", String.valueOf("0"));
        trackFunnelEvent(REG_RESET_PWD, props);
    }

    //questo evento non tiene conto del timestamp
    public static void trackRegProfile(){

        Map<String, String> props = new HashMap<>();

        props.put("property-name", getAppName());
        props.put("time", String.valueOf("0"));
        trackFunnelEvent(REG_PROFILO, props);
    }

    public static void trackRegAltroData(String loginProvider, long registrationTimestamp){

        Map<String, String> props = new HashMap<>();

        props.put("property-name", getAppName());
        props.put("provider-name", getProviderName(loginProvider));
        props.put("time", getTime(registrationTimestamp));
        trackFunnelEvent(REG_DATI_ALTRO, props);
    }

   //registrazione-dati-mancanti-profilo
    public static void trackRegProfileData(String loginProvider, long registrationTimestamp) {

        Map<String, String> props = new HashMap<>();
        props.put("property-name", getAppName());
        props.put("provider-name", getProviderName(loginProvider));
        props.put("time", getTime(registrationTimestamp));
        trackFunnelEvent(REG_DATI_PROFILO, props);
    }

    /**
     * Also reached from trackPrivacyScreen with the timestamp and provider parsed from the screen
     * response.
     */
    public static void trackRegPrivacyData(String loginProvider, long registrationTimestamp){

        Map<String, String> props = new HashMap<>();

        props.put("property-name", getAppName());
        props.put("provider-name", getProviderName(loginProvider));
        props.put("time", getTime(registrationTimestamp));
        trackFunnelEvent(REG_DATI_PRIVACY, props);
    }

   public static void trackPersonData(String loginProvider, long registrationTimestamp){

        Map<String, String> props = new HashMap<>();

        props.put("property-name", getAppName());
        props.put("provider-name", getProviderName(loginProvider));
        props.put("time", getTime(registrationTimestamp));
        trackFunnelEvent(REG_DATI_PERSONALI, props);
    }

    private static String getTime(long timestamp) {

        // Elapsed milliseconds between now and timestamp: a current time of 10,500 and a timestamp
        // of 10,000 give "500", and a timestamp later than now gives a negative string.
        return String.valueOf(Calendar.getInstance().getTimeInMillis() - timestamp);
    }

    private static String getProviderName(String name){
        String provider = name;
        // The match ignores case, so "site" or "SITE" becomes "mediaset", while any other value
        // such as "facebook" passes through unchanged; a null name throws NullPointerException
        // here.
        if(name.equalsIgnoreCase(PROVIDER_VALUE))
            provider = MEDIASET;
        return provider;
    }

    /**
     * Track session before screen load
     * @param map
     */
    public static void trackBeforeScreenLoad(GSObject map){
        try {
            // Only screen transitions count here: moving from the login screen to the register
            // screen fires the plain event "registrati"/"ok", and any move to the forgot-password
            // screen fires the password-reset funnel step, whatever the current screen is.
            if (map.containsKey("currentScreen")) {
                String currentScreen = map.getString("currentScreen");
                String nextScreen = map.getString("nextScreen");
                if("gigya-login-screen".equals(currentScreen) &&
                        "gigya-register-screen".equals(nextScreen)) {
                    trackEvent("registrati", "ok");
                } else if ("gigya-forgot-password-screen".equals(nextScreen)){
                    //reset password
                    trackRegPWDReset();
                }
            }
        } catch (GSKeyNotFoundException e) {
            // If a key lookup raises GSKeyNotFoundException, it is logged and no event is sent.
            Log.e(TAG, "trackBeforeScreenLoad() " + e.getMessage());
        }
    }

    /**
     * trackAfterScreenLoadEvent
     * Example
     * {
     *     "provider": "fb",
     *     "defaultProfileData": "{\"email\":\"email\",\"firstName\":\"nome\",\"lastName\":\"cognome\",\"nickname\":\"nickname\"}",
     *     "currentScreen": "gigya-complete-registration-screen"
     * }
     * @param map response
     */
    public static void trackProfileAfterScreenLoad(GSObject map){
        try {
            String currentScreen = map.getString("currentScreen");
            switch (currentScreen) {
                case "gigya-complete-registration-screen": {
                    break;
                }
            }
        } catch (GSKeyNotFoundException e) {
            Log.e(TAG, "trackAfterScreenLoadEvent() " + e.getMessage());
        }
    }

    /**
     * trackPrivacyScreen
     * Example
     * {
     *     "provider": "fb",
     *     "defaultProfileData": "{\"email\":\"email\",\"firstName\":\"nome\",\"lastName\":\"cognome\",\"nickname\":\"nickname\"}",
     *     "currentScreen": "gigya-complete-registration-screen"
     * }
     * @param map response
     */
    public static void trackPrivacyScreen(GSObject map){
        try {
                String currentScreen = map.getString("currentScreen");
                if(currentScreen.equals("gigya-complete-registration-screen")) {
                    String response = map.getString("response");
                    // A length above 2 skips empty strings and "{}", which carry no timestamp or
                    // provider.
                    if (response != null && response.length() > 2) {
                        // JavaScript undefined is not valid JSON, so it is turned into an empty
                        // string before parsing; for example {"loginProvider":undefined} becomes
                        // {"loginProvider":""}.
                        response = response.replaceAll("undefined", "\"\"");
                        JSONObject responseJson = new JSONObject(response);
                        // Both keys are required; if either is missing, JSONObject throws and the
                        // catch below only logs it, so nothing is tracked.
                        long createdTimestamp = responseJson.getLong(AnalyticsManager.TIMESTAMP);
                        String loginProvider = responseJson.getString(AnalyticsManager.PROVIDER_KEY);
                        trackRegPrivacyData(loginProvider, createdTimestamp);
                    }
                }
        } catch (GSKeyNotFoundException e) {
            Log.e(TAG, "trackPrivacyScreen() " + e.getMessage());
        } catch (JSONException e) {
            Log.e(TAG, "trackPrivacyScreen() " + e.getMessage());
        }
    }

    /**
     * trackAfterSubmit()
     * @param map dal login in poi
     */
    public static void trackAfterSubmit(GSObject map){
        try {
            String screen = map.getString("screen");
            switch (screen) {
                case "gigya-complete-registration-screen": {
                    Log.d(TAG, "trackAfterSubmit() gigya-complete-registration-screen");
                    String response = map.getString("response");
                    response = response.replaceAll("undefined", "\"\"");
                    JSONObject responseJson = new JSONObject(response);
                    if(responseJson.has("isVerified")){
                        responseJson.getBoolean("isVerified");
                    }
                    break;
                }
                case "gigya-login-screen": {
                    //login
                    if (map.containsKey("response")) {
                        String response = map.getString("response");
                        JSONObject responseJson = new JSONObject(response);
                        // The login event fires only when status and errorCode are both present,
                        // status is not ERR_NO_PROVIDERS and errorCode is not 400100; a response
                        // lacking either key sends nothing.
                        if (responseJson.has("status") && !"ERR_NO_PROVIDERS".equals(responseJson.getString("status"))
                                && responseJson.has("errorCode") && 400100 != responseJson.getInt("errorCode")) {
                            trackEvent("mds", "login");
                        }
                    }
                    break;
                }
            }
        } catch (GSKeyNotFoundException e) {
            Log.e(TAG, "trackAfterSubmit() " + e.getMessage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void removeIdentity(){
        // Clears the user identity by passing null for both arguments; this is not gated by
        // isAnalyticsEnabled.
        RTIAnalytics.identity(null, null);
        Log.d(TAG, "removeIdentity() remove identity with maps");
    }

    private static void trackLogoutEvent(){

        Map<String, String> props = new HashMap<>();
        props.put("value", "ok");

        // The logout event is sent before the session is ended, and unlike trackEvent this path
        // does not check isAnalyticsEnabled.
        RTIAnalytics.event("logout", props);
        RTIAnalytics.logOut();
        Log.d(TAG, "trackLogoutEvent() completed");
    }

    private static void trackEvent(String event, String value){
        if (!isAnalyticsEnabled) {
            Log.w(TAG, "Analytics is off");
            return;
        }
        Map<String, String> props = new HashMap<>();
        // Every plain event carries a single "value" property.
        props.put("value", value);
        RTIAnalytics.event(event, props);
    }

    private static void trackFunnelEvent(String event, Map<String, String> props){
        if (!isAnalyticsEnabled) {
            Log.w(TAG, "Analytics is off");
            return;
        }
        RTIAnalytics.funnelEvent(event, props);
    }

    private static String getAppName(){
        PackageManager packageManager = RTISdk.getContext().getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = packageManager.getApplicationInfo(RTISdk.getContext().getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        // Falls back to "(unknown)" when the package lookup fails, so the result is
        // "(unknown)-app", or "News-app" for an app labelled News.
        final String applicationName = (applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "(unknown)").toString();
        return applicationName + "-app";
    }

    public static void setProfileUse(boolean profileUse) {
        AnalyticsManager.profileUse = profileUse;
    }

    public static void setAnalyticsEnable(boolean analyticsEnable) {
        // Takes effect on the next track call; events dropped while the flag was off are not
        // replayed.
        AnalyticsManager.isAnalyticsEnabled = analyticsEnable;
    }
}
