package it.obvara.tgcom.manager.net;

/**
 * Error codes as negative ints; some values are shared: ERR_MENU_UNDEFINED_SECTION and
 * ERR_LOGIN_INVALID_PASSWORD are both -11, so a caller cannot tell them apart by number alone.
 */
public class ErrorManager {
    public static final int ERR_GENERIC = 0;
    public static final int ERR_MENU_PARSE_FAILED = -10;
    public static final int ERR_MENU_UNDEFINED_SECTION = -11;
    public static final int ERR_SECTION_MENU_PARSE_FAILED = -12;
    public static final int ERR_NETWORK_ERROR = -1;
    public static final int ERR_NETWORK_TIMEOUT = -2;
    public static final int ERR_NOCONNECTION_AVAILABLE = -3;
    public static final int ERR_NETWORK_AUTH_FAILURE = -4;
    public static final int ERR_NETWORK_SERVER_ERROR = -5;
    public static final int ERR_NETWORK_SERVER_PARSE_ERROR = -6;
    public static final int ERR_CONTENT_NOT_AVAILABLE = -50;
    public static final int ERR_CONTENT_NOT_REACHABLE = -51;
    public static final int ERR_CONTENT_INVALID = -52;
    public static final int ERR_CONTENT_NOT_FOUND = -404;
    public static final int ERR_GETTOKEN_INVALID_XML = -100;
    public static final int ERR_LOGIN_INVALID_TOKEN = -8;
    public static final int ERR_LOGIN_INVALID_PASSWORD = -11;

    public static final int ERR_LOGIN_FAILED = -300;
    public static final int ERR_OPERATION_NOT_COMPLETED = -400;
    public static final int ERR_SERVICE_NOT_ENABLED = -500;
    public static final int ERR_LOGIN_INVALID_SESSION = -408;
    public static final int ERR_LOGIN_USERNAME_FOUND = -407;
    public static final int ERR_LOGIN_LOGGED_TWICE = -800;
    public static final int ERR_USER_FOUND_ACTIVE = -402;
    public static final int ERR_USER_FOUND_NOT_ACTIVE = -403;
    public static final int ERR_LOGIN_INVALID_RESPONSE = -700;
    public static final int ERR_SOCIAL_ALREADY_ASSIGNED = -900;
    public static final int ERR_WRONG_REQUEST_PARAMETERS = -1000;
    public static final int ERR_WRONG_SERVICE_ID = -1002;

    public static final int ERR_WRONG_PIN_CODE = -405;
    public static final int ERR_NO_MAIL_TOKEN_FACEBOOK = -501; // ERR-501|E - User found but does not have email associated to this Facebook token

    /**
     * Maps a server string such as "ERR-011" to a constant, for example "ERR-011" to -11. Unknown
     * strings give ERR_GENERIC (0). A null argument throws NullPointerException, because switch on
     * a String dereferences it.
     */
    public static int getErrorNumber(String errorString){
        int errorNumber = 0;

        switch (errorString) {
            case "ERR-007": // (User found but something went wrong)
                errorNumber = ERR_GENERIC;
                break;
            // ERR-012 falls through and is handled the same as ERR-011.
            case "ERR-012":
            case "ERR-011": // password errata
                errorNumber = ERR_LOGIN_INVALID_PASSWORD;
                break;
            case "ERR-003": // (User/Password mismatch)
                errorNumber = ERR_LOGIN_FAILED;
                break;
            case "ERR-800": // (User already logged on the infrastructure)
                errorNumber = ERR_LOGIN_LOGGED_TWICE;
                break;
            case "ERR-405": // errato pin code in changepassword
                errorNumber = ERR_WRONG_PIN_CODE;
                break;
            case "ERR-402":
                errorNumber = ERR_USER_FOUND_ACTIVE;
                break;
            case "ERR-403":
                errorNumber = ERR_USER_FOUND_NOT_ACTIVE;
                break;
            case "ERR-407": // (User found: username/email exists)
                errorNumber = ERR_LOGIN_USERNAME_FOUND;
                break;
            case "ERR-501": // (User found but does not have email associated to this Facebook token)
                errorNumber = ERR_NO_MAIL_TOKEN_FACEBOOK;
                break;
            // Both session codes lead to the same constant, -408.
            case "ERR-401": // 401|E - SessionID is not valid (expired/not present)
            case "ERR-408": // 408|E - SessionID is not valid (expired/not present)
                errorNumber = ERR_LOGIN_INVALID_SESSION;
                break;
            case "ERR-009": // (The social ID already belongs to an other account)
                errorNumber = ERR_SOCIAL_ALREADY_ASSIGNED;
                break;
            case "ERR-008":
                // errore token non valido
                errorNumber = ERR_LOGIN_INVALID_TOKEN;
                break;
            case "ERR-001": // 1|E - Wrong GET or POST request. One (or more) required parameters are missing.
                errorNumber = ERR_WRONG_REQUEST_PARAMETERS;
                break;
            case "ERR-002": // 2|E - Wrong service ID (or missing)
                errorNumber = ERR_WRONG_SERVICE_ID;
                break;
            case "ERR-005":  // 5|E - Service disabled or not available
                errorNumber = ERR_SERVICE_NOT_ENABLED;
                break;
            case "ERR-400": // 400|E - Service temporarily unavailable
                errorNumber = ERR_OPERATION_NOT_COMPLETED;
                break;
            default:
                errorNumber = ERR_GENERIC;
                break;
        }
        return errorNumber;
    }
}
