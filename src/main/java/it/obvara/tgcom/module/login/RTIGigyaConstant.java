/*
 * Holds the shared constants of the login module: keys for event and response maps, event and
 * screen identifiers, dotted API method names, request parameter names, field lists, Italian error
 * messages and analytics labels. There is no behaviour here and no state; each member is a
 * compile-time constant. Java inlines such String and int constants into every class that reads
 * them, so a changed value reaches those classes only when they are recompiled.
 */
package it.obvara.tgcom.module.login;

public class RTIGigyaConstant {

    public static final String SDK_VERSION = "1.2.0";
    public static final String GIGYA_SDK_VERSION = "3.3.3";

    // Key
    public static final String GIGYA_KEY_EVENTNAME = "eventName";
    /**
     * Key values are matched as exact, case-sensitive strings, so a change in spelling or case
     * makes the key a different key.
     */
    public static final String GIGYA_KEY_SCREEN = "screen";
    public static final String GIGYA_KEY_ERRORCODE = "errorCode";
    public static final String GIGYA_KEY_ISLOGGED = "isLoggedIn";
    public static final String GIGYA_KEY_USER = "user";
    public static final String GIGYA_KEY_ISVERIFIED = "isVerified";
    public static final String GIGYA_KEY_ISREGISTERED = "isRegistered";
    public static final String GIGYA_KEY_DATA = "data";
    public static final String GIGYA_KEY_LOGINIDS = "loginIDs";
    public static final String GIGYA_KEY_ISAVAILABLE = "isAvailable";
    public static final String GIGYA_KEY_USERNAME = "username";
    public static final String GIGYA_KEY_ERRORMESSAGE = "errorMessage";
    public static final String GIGYA_KEY_ERRORDETAIL = "errorDetails";
    /**
     * These values are Italian field names and must stay as written; translating them would
     * produce different keys.
     */
    public static final String GIGYA_KEY_CONDITION1 = "condizioni1";
    public static final String GIGYA_KEY_CONDITION2 = "condizioni2";
    public static final String GIGYA_KEY_STATUS = "status";
    public static final String GIGYA_KEY_STATUSMESSAGE = "statusMessage";
    public static final String GIGYA_KEY_SCREENSET = "screenSet";
    public static final String GIGYA_KEY_STARTSCREEN = "startScreen";
    public static final String GIGYA_KEY_FORM = "form";
    public static final String GIGYA_KEY_REASON = "reason";
    public static final String GIGYA_KEY_CURRENT_SCREEN = "currentScreen";
    public static final String GIGYA_KEY_NEXT_SCREEN = "nextScreen";
    public static final String GIGYA_KEY_CONTEXT = "context";
    public static final String GIGYA_KEY_SOURCECONTAINERID = "sourceContainerID";
    public static final String GIGYA_KEY_RESPONSE = "response";
    public static final String GIGYA_KEY_PROFILE = "profile";
    public static final String GIGYA_KEY_ISCONNECTED = "isConnected";
    /**
     * Unlike the single keys around it, this value packs two field names into one comma-separated
     * string, so it acts as a list value rather than as a key.
     */
    public static final String GIGYA_KEY_EXTRA_USERNAME = "username,hometown";
    public static final int GIGYA_ERROR_CODE = 0;
    public static final String GIGYA_ERROR_NO_PROVIDERS = "ERR_NO_PROVIDERS";
    /**
     * The numeric code and the string code on the line above are separate constants, and nothing
     * here ties one to the other.
     */
    public static final int GIGYA_ERROR_NO_PROVIDERS_CODE = 400100;
    public static final String GIGYA_LANG_IT = "it";
    /**
     * Only the name explains this code; treat it as an opaque value.
     */
    public static final int GIGYA_ERROR_CODE_PENDING_REGISTRATION = 206001;

    public static final String GIGYA_KEY_ACCOUNT_EMAIL = "email";
    /**
     * PROFILE
     */
    public static final String GIGYA_KEY_ACCOUNT_UID = "UID";
    /**
     * The value, not the constant name, is the text that appears in data, so rename the constant
     * freely but keep the value.
     */
    public static final String GIGYA_KEY_ACCOUNT_UIDSIGGNATURE = "UIDSignature";
    public static final String GIGYA_KEY_ACCOUNT_SIGTIMESTAMP = "signatureTimestamp";

    public static final String GIGYA_KEY_ACCOUNT_BIRTHDAY = "birthDay";
    public static final String GIGYA_KEY_ACCOUNT_BIRTHMONTH = "birthMonth";
    public static final String GIGYA_KEY_ACCOUNT_BIRTHYEAR = "birthYear";
    public static final String GIGYA_KEY_ACCOUNT_CITY = "city";
    /**
     * The Italian field name is kept as is, alongside the English-named fields.
     */
    public static final String GIGYA_KEY_ACCOUNT_PROVINCIA = "provincia";
    public static final String GIGYA_KEY_ACCOUNT_FIRSTNAME = "firstName";
    public static final String GIGYA_KEY_ACCOUNT_HOMETOWN = "hometown";
    public static final String GIGYA_KEY_ACCOUNT_LASTNAME = "lastName";
    public static final String GIGYA_KEY_ACCOUNT_NICKNAME = "nickname";
    public static final String GIGYA_KEY_ACCOUNT_GENDER = "gender";
    public static final String GIGYA_KEY_ACCOUNT_PHOTO = "photoURL";
    public static final String GIGYA_KEY_ACCOUNT_THUMB = "thumbnailURL";
    public static final String GIGYA_KEY_ACCOUNT_AGE = "age";
    /**
     * The preferences key itself sits among the account fields, while the two entries after it
     * name fields used under it.
     */
    public static final String GIGYA_KEY_PREFERENCES = "preferences";
    public static final String GIGYA_KEY_ACCOUNT_PREF_PROFILING = "profiling";
    public static final String GIGYA_KEY_ACCOUNT_PREF_ISCONSENTGRANTED = "isConsentGranted";

    /**
     * The value names a list of providers, not a single provider.
     */
    public static final String GIGYA_KEY_ENABLE_PROVIDER_LIST = "enabledProviders";
    /**
     * Event
     */
    public static final String GIGYA_EVENT_BEFORE_SCREEN_LOAD = "beforeScreenLoad";
    /**
     * Event identifiers are kept apart from the key names above, even where the words look alike.
     */
    public static final String GIGYA_EVENT_AFTER_SCREEN_LOAD = "afterScreenLoad";
    public static final String GIGYA_EVENT_BEFORE_SUBMIT = "beforeSubmit";
    public static final String GIGYA_EVENT_FIELD_CHANGED = "fieldChanged";
    public static final String GIGYA_EVENT_AFTER_SUBMIT = "afterSubmit";
    /**
     * The value is the bare word "error", so it can collide with other uses of that word unless
     * the context is the event name.
     */
    public static final String GIGYA_EVENT_ERROR = "error";
    public static final String GIGYA_EVENT_HIDE = "hide";

    /**
     * Screen
     */
    public static final String GIGYA_SCREEN_LOGIN = "gigya-login-screen";
    /**
     * The forgot-password screen sits with the screen names although its constant name has no
     * SCREEN part.
     */
    public static final String GIGYA_PWD_FORGOT_CHANGE = "gigya-forgot-password-screen";
    public static final String GIGYA_SCREEN_REGISTER = "gigya-register-screen";
    /**
     * Source Container ID
     */
    public static final String GIGYA_SOURCECONTAINERID = "gigya-login-screen";
    public static final String GIGYA_SOURCECONTAINERID_VERIFICATION = "gigya-verification-sent-screen";
    /**
     * The value is a screen name, placed in the source container block but named as a start
     * screen.
     */
    public static final String GIGYA_STARTSCREEN_PROFILE_CHANGE = "gigya-complete-registration-screen";

    //Plugin
    public static final String GIGYA_PLUGIN_AVAILABLELOGINID = "accounts.isAvailableLoginID";
    /**
     * These values are dotted API method names rather than map keys; a typo here points calls at a
     * different method.
     */
    public static final String GIGYA_PLUGIN_VERIFY = "accounts.verifyLogin";
    public static final String GIGYA_PLUGIN_ACCOUNTINFO = "accounts.getAccountInfo";
    public static final String GIGYA_PLUGIN_LOGIN = "accounts.screenSet";

    /**
     * Request parameter names belong with the method names above.
     */
    public static final String GIGYA_KEY_PARAM_REG_TOKEN = "regToken";
    public static final String GIGYA_KEY_PARAM_LOGIN_ID = "loginID";
    public static final String GIGYA_KEY_PARAM_LANG = "lang";
    public static final String GIGYA_KEY_PARAM_INCLUDE = "include";
    public static final String GIGYA_KEY_PARAM_EXTRA_FIELD = "extraProfileFields";


    //for registration use this value
    public static final String GIGYA_PROFILE_FORM_VALUE = "gigya-profile-form";
    //but for login or dopo request del token(anche in registrazione) use this value
    public static final String GIGYA_LOGIN_FORM_VALUE = "gigya-login-form";

    /**
     * Four section names are packed into one comma-separated string, like the two-name list above,
     * and are passed as a single value.
     */
    public static final String GIGYA_PROFILE_DATA = "profile,data,loginIDs,preferences";

    public static final String GIGYA_REASON_FINISHED = "finished";

    /**
     * This is the default tracking identifier for privacy, given as an opaque label.
     */
    public static final String DEFAULT_PRIVACY_TRACKING_USER = "privacy_v1_1";


    //extra params json
    public static final String GIGYA_EXTRA_JSON = "{\"action\":\"voting\"}";

    /**
     * The messages are Italian plain text, so any caller comparing them depends on the exact
     * wording.
     */
    public static final String ERROR_SERVICE_TOKEN_NOT_AVAILABLE = "servizio token non disponibile";
    public static final String ERROR_LOGGED_SESSION_NOT_AVAILABLE = "utente non loggato";
    public static final String ERROR_SERVICE_TOKEN_NOT_VALID= "token non valido";
    public static final String ERROR_SERVICE_TOKEN_NOT_IN_SESSION= "token non disponibile per questa sessione";

    //ANALYTICS
    public static final String RTIANALYTICS_TYPE_LOGIN = "login";
    /**
     * Analytics labels are Italian words and are sent as written.
     */
    public static final String RTIANALYTICS_TYPE_PROFILE = "profilo";
    public static final String RTIANALYTICS_TYPE_REGISTRATION = "registrazione";

    public static final String RTIANALYTICS_SECTION_REGISTRATION_MDS = "registrazione_med";
    public static final String RTIANALYTICS_SECTION_REGISTRATION_FB = "fb_registrazione_med";
    public static final String RTIANALYTICS_SECTION_PROFILE = "gestione_profilo";
    public static final String RTIANALYTICS_SECTION_LOGIN = "login";

    public static final String RTIANALYTICS_EVENT_REGISTRATION = "registrati";
    /**
     * The login event value is an abbreviation used as written.
     */
    public static final String RTIANALYTICS_EVENT_LOGIN = "mds";
    public static final String RTIANALYTICS_EVENT_OK = "ok";

    public static final String RTIANALYTICS_LOGGED = "loggato";
    /**
     * The two login-state labels differ only by the "no-" prefix.
     */
    public static final String RTIANALYTICS_NOT_LOGGED = "no-loggato";

    /**
     * Step labels run from step 0 to step 3, with a separate label for a password failure.
     */
    public static final String RTIANALYTICS_SUB_SECTION_STEP_0 = "step0_ok";
    public static final String RTIANALYTICS_SUB_SECTION_STEP_1 = "step1_ok";
    public static final String RTIANALYTICS_SUB_SECTION_STEP_2 = "step2_ok";
    public static final String RTIANALYTICS_SUB_SECTION_STEP_3 = "step3_ok";
    public static final String RTIANALYTICS_SUB_SECTION_PWD_KO = "password_ko";
}
