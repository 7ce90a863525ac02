/*
 * Holds only compile-time string and int constants for the login module: error texts, version
 * labels, screen, form and request parameter names, account profile, preference and response keys,
 * event names and analytics labels. Nothing here is computed or checked; because each field is a
 * static final constant initialised with a literal, the compiler copies its value into every class
 * that uses it, so those classes must be recompiled after a value changes.
 */
package it.mediaset.rtisdk.modules.login;

public class RTIGigyaConstant {

    /**
     * Italian message texts for session and token failures; whatever shows or compares them sees
     * exactly these words.
     */
    public static final String ERROR_LOGGED_SESSION_NOT_AVAILABLE = "utente non loggato";
    public static final String ERROR_SERVICE_TOKEN_NOT_VALID = "token non valido";
    public static final String ERROR_SERVICE_TOKEN_NOT_AVAILABLE = "servizio token non disponibile";
    public static final String ERROR_SERVICE_TOKEN_NOT_IN_SESSION = "token non disponibile per questa sessione";

    /**
     * Plain version labels; nothing in this class checks them against the libraries actually
     * bundled.
     */
    public static final String SDK_VERSION = "1.2.0";
    public static final String GIGYA_SDK_VERSION = "3.3.3";
    public static final String DEFAULT_PRIVACY_TRACKING_USER = "privacy_v1_1";
    
    public static final int GIGYA_ERROR_CODE = 0;

    /**
     * Same text as GIGYA_SOURCECONTAINERID, but the two are independent fields, so editing one
     * leaves the other unchanged.
     */
    public static final String GIGYA_SCREEN_LOGIN = "gigya-login-screen"; // 0

    public static final String GIGYA_KEY_STARTSCREEN = "startScreen"; // 1
    public static final String GIGYA_KEY_ENABLE_PROVIDER_LIST = "enabledProviders"; // 2

    /**
     * Two-letter ISO 639-1 code for Italian.
     */
    public static final String GIGYA_LANG_IT = "it"; // 3

    /**
     * Comma-separated with no spaces; its four parts equal GIGYA_KEY_PROFILE, GIGYA_KEY_DATA,
     * GIGYA_KEY_LOGINIDS and GIGYA_KEY_PREFERENCES, so renaming a section means editing both
     * places.
     */
    public static final String GIGYA_PROFILE_DATA = "profile,data,loginIDs,preferences"; // 4
    public static final String GIGYA_SOURCECONTAINERID = "gigya-login-screen"; // 5
    public static final String GIGYA_KEY_SOURCECONTAINERID = "sourceContainerID"; // 6

    /**
     * Screen identifiers follow the same -screen suffix pattern as GIGYA_SCREEN_LOGIN and
     * GIGYA_SCREEN_REGISTER.
     */
    public static final String GIGYA_STARTSCREEN_PROFILE_CHANGE = "gigya-complete-registration-screen"; // 7
    public static final String GIGYA_PWD_FORGOT_CHANGE = "gigya-forgot-password-screen"; // 8

    public static final String GIGYA_SOURCECONTAINERID_VERIFICATION = "gigya-verification-sent-screen"; // 9

    public static final String GIGYA_REASON_FINISHED = "finished"; // 10
    /**
     * A JSON object literal with escaped quotes holding one action field; the backslashes belong
     * to the Java source only, so the runtime string is {"action":"voting"}.
     */
    public static final String GIGYA_EXTRA_JSON = "{\"action\":\"voting\"}"; // 11
    public static final String GIGYA_KEY_SCREEN = "screen"; // 12

    /**
     * Service method names in dotted namespace.method form, like GIGYA_PLUGIN_LOGIN and
     * GIGYA_PLUGIN_VERIFY below.
     */
    public static final String GIGYA_PLUGIN_ACCOUNTINFO = "accounts.getAccountInfo"; // 13
    public static final String GIGYA_PLUGIN_AVAILABLELOGINID = "accounts.isAvailableLoginID"; // 14

    public static final String GIGYA_KEY_ISAVAILABLE = "isAvailable"; // 15

    /**
     * Int and string forms share the NO_PROVIDERS name but are separate constants; nothing ties
     * their values together.
     */
    public static final int GIGYA_ERROR_NO_PROVIDERS_CODE = 400100; // 16
    public static final String GIGYA_ERROR_NO_PROVIDERS = "ERR_NO_PROVIDERS"; // 17
    // API extra per il plugin accounts.isAvailableLoginID
    public static final String GIGYA_KEY_PARAM_LOGIN_ID = "loginID"; // 18

    public static final String GIGYA_KEY_PARAM_LANG = "lang"; // 19
    public static final String GIGYA_KEY_PARAM_INCLUDE = "include"; // 20

    public static final String GIGYA_KEY_PARAM_EXTRA_FIELD = "extraProfileFields"; // 21
    /**
     * Comma-separated field list whose parts equal GIGYA_KEY_USERNAME and
     * GIGYA_KEY_ACCOUNT_HOMETOWN; rename them together.
     */
    public static final String GIGYA_KEY_EXTRA_USERNAME = "username,hometown";// 22

    // API extra per il plugin accounts.verifyLogin
    public static final String GIGYA_KEY_PARAM_REG_TOKEN = "regToken"; // 23

    // API PROFILE HASHMAP KEY
    public static final String GIGYA_KEY_ACCOUNT_UID = "UID"; // 24
    /**
     * Profile keys are exact, case-sensitive strings: camelCase here, whereas the UID key above is
     * all capitals.
     */
    public static final String GIGYA_KEY_ACCOUNT_THUMB = "thumbnailURL"; // 25
    public static final String GIGYA_KEY_ACCOUNT_PHOTO = "photoURL"; // 26
    public static final String GIGYA_KEY_ACCOUNT_NICKNAME = "nickname"; // 27

    public static final String GIGYA_KEY_ACCOUNT_GENDER = "gender"; // 28

    public static final String GIGYA_KEY_ACCOUNT_EMAIL = "email"; // 29
    public static final String GIGYA_KEY_ACCOUNT_BIRTHYEAR = "birthYear"; // 30
    public static final String GIGYA_KEY_ACCOUNT_BIRTHMONTH = "birthMonth"; // 31
    public static final String GIGYA_KEY_ACCOUNT_BIRTHDAY = "birthDay"; // 32
    public static final String GIGYA_KEY_ACCOUNT_HOMETOWN = "hometown"; // 33
    public static final String GIGYA_KEY_ACCOUNT_LASTNAME = "lastName"; // 34
    public static final String GIGYA_KEY_ACCOUNT_FIRSTNAME = "firstName"; // 35
    public static final String GIGYA_KEY_ACCOUNT_PROVINCIA = "provincia"; // 36
    public static final String GIGYA_KEY_ACCOUNT_AGE = "age"; // 37
    public static final String GIGYA_KEY_ACCOUNT_CITY = "city"; // 38

    public static final String GIGYA_KEY_ACCOUNT_SIGTIMESTAMP = "signatureTimestamp"; // 40
    /**
     * The field name has a doubled G but the value reads UIDSignature; search by value when
     * tracing its uses.
     */
    public static final String GIGYA_KEY_ACCOUNT_UIDSIGGNATURE = "UIDSignature"; // 41
    // API PROFILE HASHMAP KEY

    // API PROFILE PREFERENCES KEY
    public static final String GIGYA_KEY_ACCOUNT_PREF_ISCONSENTGRANTED = "isConsentGranted"; // 42
    public static final String GIGYA_KEY_ACCOUNT_PREF_PROFILING = "profiling"; // 43
    // API PROFILE PREFERENCES KEY

    public static final String GIGYA_KEY_USER = "user"; // 44
    /**
     * Generic response and payload keys; data, profile and preferences repeat the section names
     * listed in GIGYA_PROFILE_DATA.
     */
    public static final String GIGYA_KEY_ERRORDETAIL = "errorDetails"; // 45
    public static final String GIGYA_KEY_REASON = "reason"; // 46
    public static final String GIGYA_KEY_CONTEXT = "context"; // 47
    public static final String GIGYA_KEY_RESPONSE = "response"; // 48
    public static final String GIGYA_KEY_DATA = "data"; // 49
    public static final String GIGYA_KEY_FORM = "form"; // 50
    public static final String GIGYA_KEY_PROFILE = "profile"; // 51
    public static final String GIGYA_KEY_ISCONNECTED = "isConnected"; // 52
    public static final String GIGYA_KEY_PREFERENCES = "preferences"; // 53
    // CALLBACK KEY RESPONSE
    public static final String GIGYA_KEY_LOGINIDS = "loginIDs"; // 54
    public static final String GIGYA_KEY_USERNAME = "username"; // 55
    public static final String GIGYA_KEY_NEXT_SCREEN = "nextScreen"; // 56
    public static final String GIGYA_KEY_ISREGISTERED = "isRegistered"; // 57
    public static final String GIGYA_KEY_ISLOGGED = "isLoggedIn"; // 58
    public static final String GIGYA_KEY_ISVERIFIED = "isVerified"; // 59
    public static final String GIGYA_KEY_EVENTNAME = "eventName"; // 60
    // NON DA GIGYA
    public static final String GIGYA_KEY_CONDITION1 = "condizioni1"; // 61
    public static final String GIGYA_KEY_CONDITION2 = "condizioni2"; // 62

    public static final int GIGYA_ERROR_CODE_PENDING_REGISTRATION = 206001; // 63

    // CALLBACK KEY RESPONSE ERROR HANDLING
    public static final String GIGYA_KEY_ERRORMESSAGE = "errorMessage"; // 64
    /**
     * Error and status details use two separate key pairs, errorCode/errorMessage and
     * status/statusMessage.
     */
    public static final String GIGYA_KEY_ERRORCODE = "errorCode"; // 65
    public static final String GIGYA_KEY_STATUSMESSAGE = "statusMessage"; // 66
    public static final String GIGYA_KEY_STATUS = "status"; // 67

    /**
     * Form identifiers end in -form while screen identifiers end in -screen;
     * GIGYA_PROFILE_FORM_VALUE below follows the same rule.
     */
    public static final String GIGYA_LOGIN_FORM_VALUE = "gigya-login-form"; // 69

    // CALLBACK SCREEN HANDLING KEY RESPONSE
    public static final String GIGYA_EVENT_BEFORE_SCREEN_LOAD = "beforeScreenLoad"; // 70
    /**
     * Event names are exact, case-sensitive strings from beforeScreenLoad through error;
     * currentScreen after them is a key, not an event name.
     */
    public static final String GIGYA_EVENT_AFTER_SCREEN_LOAD = "afterScreenLoad"; // 71
    public static final String GIGYA_EVENT_HIDE = "hide"; // 72
    public static final String GIGYA_EVENT_FIELD_CHANGED = "fieldChanged"; // 73
    public static final String GIGYA_EVENT_AFTER_SUBMIT = "afterSubmit"; // 74
    public static final String GIGYA_EVENT_BEFORE_SUBMIT = "beforeSubmit"; // 75
    public static final String GIGYA_EVENT_ERROR = "error"; // 76
    public static final String GIGYA_KEY_CURRENT_SCREEN = "currentScreen"; // 77

    // PROFILE FORM
    public static final String GIGYA_PROFILE_FORM_VALUE = "gigya-profile-form"; // 78

    // PLUGIN LOGIN
    public static final String GIGYA_PLUGIN_LOGIN = "accounts.screenSet"; // 79
    /**
     * GIGYA_PLUGIN_LOGIN above holds accounts.screenSet, while GIGYA_KEY_SCREENSET holds the bare
     * parameter name screenSet; the two are not interchangeable.
     */
    public static final String GIGYA_PLUGIN_VERIFY = "accounts.verifyLogin"; // 80
    public static final String GIGYA_KEY_SCREENSET = "screenSet"; // 81
    public static final String GIGYA_SCREEN_REGISTER = "gigya-register-screen"; // 82


    //realtime per RTIAnalytics
    public static final String RTIANALYTICS_TYPE_LOGIN = "login";   // 83
    /**
     * TYPE_LOGIN and SECTION_LOGIN both hold login but are separate fields, so either can change
     * alone.
     */
    public static final String RTIANALYTICS_SECTION_LOGIN = "login"; // 84
    public static final String RTIANALYTICS_TYPE_REGISTRATION = "registrazione"; // 85 
    /**
     * Step labels count from step0_ok to step3_ok in order.
     */
    public static final String RTIANALYTICS_SUB_SECTION_STEP_0 = "step0_ok"; // 86
    public static final String RTIANALYTICS_SUB_SECTION_STEP_1 = "step1_ok"; // 87
    public static final String RTIANALYTICS_SUB_SECTION_STEP_2 = "step2_ok"; // 88
    public static final String RTIANALYTICS_SUB_SECTION_STEP_3 = "step3_ok"; // 89
    public static final String RTIANALYTICS_TYPE_PROFILE = "profilo"; // 90
    public static final String RTIANALYTICS_SECTION_PROFILE = "gestione_profilo"; // 91
    public static final String RTIANALYTICS_SUB_SECTION_PWD_KO = "password_ko"; // 92
    //valori
    public static final String RTIANALYTICS_LOGGED = "loggato"; // 93
    /**
     * The logged and not-logged labels differ only by the no- prefix.
     */
    public static final String RTIANALYTICS_EVENT_LOGIN = "mds"; // 94
    public static final String RTIANALYTICS_NOT_LOGGED = "no-loggato"; // 95
    public static final String RTIANALYTICS_EVENT_REGISTRATION = "registrati"; // 96
    public static final String RTIANALYTICS_EVENT_OK = "ok"; // 97
    /**
     * The two registration sections differ only by the fb_ prefix.
     */
    public static final String RTIANALYTICS_SECTION_REGISTRATION_MDS = "registrazione_med"; // 98
    public static final String RTIANALYTICS_SECTION_REGISTRATION_FB = "fb_registrazione_med"; // 99
}
