package it.obvara.tgcom.manager;

import it.obvara.tgcom.R;
import it.obvara.tgcom.application.App;

/**
 * Class to manage error number
 */
public class ErrorManager {

    /**
     * Also returned by getErrorNumber for any server code it does not know, so unknown codes fall
     * back to the generic message.
     */
    public static final int ERR_GENERIC = 0;        // Generic error
    public static final int ERR_SERVICE_NOT_ENABLED = -500; // Service is not enabled to return data
    public static final int ERR_SOCIAL_ALREADY_ASSIGNED = -900;   // Social login: already assigned
    public static final int ERR_GETTOKEN_INVALID_XML = -100;      // Impossible parse xml response to get login token
    public static final int ERR_MENU_PARSE_FAILED   = -10;         // Parse failed on main menu response
    /**
     * Has the same value as ERR_LOGIN_INVALID_PASSWORD. One switch cannot list both as cases,
     * because a duplicate case label does not compile.
     */
    public static final int ERR_MENU_UNDEFINED_SECTION = -11;       // Parse failed on main menu response
    public static final int ERR_SECTION_MENU_PARSE_FAILED = -12;    // Menu data section not found in section data response
    public static final int ERR_LOGIN_FAILED        = -300;         // LOGIN FAILED
    /**
     * Login errors use values outside the -1..-6 range reserved for network errors, with the
     * exception of -8 here.
     */
    public static final int ERR_LOGIN_INVALID_TOKEN = -8;           // LOGIN INVALID TOKEN
    public static final int ERR_LOGIN_INVALID_PASSWORD = -11;       // LOGIN INVALID PASSWORD
    public static final int ERR_CONTENT_NOT_AVAILABLE = -50;        // Content not available in response
    public static final int ERR_CONTENT_INVALID     = -52;          // Content response is in error format
    public static final int ERR_CONTENT_NOT_FOUND   = -404;         // Content not found
    public static final int ERR_CONTENT_NOT_REACHABLE = -51;        // Content response is null
    public static final int ERR_LOGIN_INVALID_RESPONSE = -700;      // Response doesnt contains user login/register data
    public static final int ERR_LOGIN_LOGGED_TWICE  =   -800;       // Username and Password are already logged
    public static final int ERR_LOGIN_USERNAME_FOUND = -407;        // Username already found
    public static final int ERR_LOGIN_INVALID_SESSION = -408;       // Session already logged
    public static final int ERR_USER_FOUND_NOT_ACTIVE = -403;       // Found but not active
    public static final int ERR_NO_MAIL_TOKEN_FACEBOOK= -501;       // No mail from Facebook login
    public static final int ERR_WRONG_PIN_CODE       = -405;        // Pin code not valid
    public static final int ERR_OPERATION_NOT_COMPLETED = -400;     // Operation not completed
    public static final int ERR_USER_FOUND_ACTIVE  = -402;          // Username already existing
    public static final int ERR_WRONG_SERVICE_ID = -1002;
    public static final int ERR_WRONG_REQUEST_PARAMETERS = -1000;


    // NETWORK ERRORS
    public static final int ERR_NETWORK_ERROR         = -1;     // Generic network error
    /**
     * Network errors take the values -1 to -6. The caller has to know the source of an error,
     * since -11 and other codes overlap between groups.
     */
    public static final int ERR_NETWORK_TIMEOUT       = -2;     // Network timeout
    public static final int ERR_NOCONNECTION_AVAILABLE = -3;    // Network connection not available
    public static final int ERR_NETWORK_AUTH_FAILURE  = -4;     // Network authentication failure
    public static final int ERR_NETWORK_SERVER_ERROR  = -5;     // Network response with server error
    public static final int ERR_NETWORK_SERVER_PARSE_ERROR = -6;// Network - Start Response invalid cant be parsed


    /**
     * Retrieve error number from server error code
     *
     * @param code is the server error code
     * @return the local error number from this class
     */
    public static int getErrorNumber( String code ) {

        // A switch on a String throws NullPointerException when code is null. Matching is exact
        // and case-sensitive, so "err-407" ends up in the default branch.
        switch( code ) {

            case "ERR-407":
                return ErrorManager.ERR_LOGIN_USERNAME_FOUND;

            case "ERR-408":
            // Two server codes map to the same session error.
            case "ERR-401":
                return ErrorManager.ERR_LOGIN_INVALID_SESSION;

            case "ERR-008":
                return ErrorManager.ERR_LOGIN_INVALID_TOKEN;

            case "ERR-800":
                return ErrorManager.ERR_LOGIN_LOGGED_TWICE;

            case "ERR-005":
                return ErrorManager.ERR_SERVICE_NOT_ENABLED;

            case "ERR-009":
                return ErrorManager.ERR_SOCIAL_ALREADY_ASSIGNED;

            case "ERR-003":
                return ErrorManager.ERR_LOGIN_FAILED;

            // ERR-012 and ERR-011 both give -11, the same value as ERR_LOGIN_INVALID_PASSWORD, so
            // both show the wrong-password text.
            case "ERR-012":
                return -11;

            case "ERR-011":
                return -11;

            case "ERR-001":
                return ErrorManager.ERR_WRONG_REQUEST_PARAMETERS;

            case "ERR-002":
                return ErrorManager.ERR_WRONG_SERVICE_ID;

            case "ERR-403":
                return ErrorManager.ERR_USER_FOUND_NOT_ACTIVE;

            case "ERR-402":
                return ErrorManager.ERR_USER_FOUND_ACTIVE ;

            case "ERR-501":
                return ErrorManager.ERR_NO_MAIL_TOKEN_FACEBOOK;

            case "ERR-405":
                return ErrorManager.ERR_WRONG_PIN_CODE;

            case "ERR-400":
                return ErrorManager.ERR_OPERATION_NOT_COMPLETED;

            default:
                return 0;
        }
    }

    /**
     * Retrieve error string related to a local error number
     * @param error is the local error number
     * @return the error string
     */
    public static String getErrorMessage( int error ) {

        // Strings come from the application instance, so App.getInstance() must already be set.
        // Any number without a case, including 0 and -1, gets the generic text.
        switch( error ) {

            case ERR_LOGIN_INVALID_PASSWORD:
                return App.getInstance().getString(R.string.login_wrong_password );

            case ERR_LOGIN_USERNAME_FOUND:
                return App.getInstance().getString( R.string.login_username_found );

            case ERR_LOGIN_INVALID_SESSION:
                return App.getInstance().getString( R.string.login_invalid_session );

            case ERR_LOGIN_FAILED:
                return App.getInstance().getString( R.string.login_wrong_login );

            case ERR_LOGIN_LOGGED_TWICE:
                return App.getInstance().getString( R.string.login_already_logged );

            // All three numbers share one message string.
            case ERR_GETTOKEN_INVALID_XML:
            case ERR_USER_FOUND_ACTIVE:
            case ERR_OPERATION_NOT_COMPLETED:
                return App.getInstance().getString( R.string.login_user_active );

            case ERR_USER_FOUND_NOT_ACTIVE:
                return App.getInstance().getString( R.string.login_user_notactive );

            case ERR_NO_MAIL_TOKEN_FACEBOOK:
                return App.getInstance().getString( R.string.login_nomail_fb );

            case ERR_WRONG_PIN_CODE:
                return App.getInstance().getString( R.string.login_pincode_notvalid );

            case ERR_SERVICE_NOT_ENABLED:
                return App.getInstance().getString( R.string.login_service_notenabled );

            case ERR_SOCIAL_ALREADY_ASSIGNED:
                return App.getInstance().getString( R.string.login_already_assigned );

            case ERR_CONTENT_NOT_FOUND:
                return App.getInstance().getString( R.string.notfound_content );

            // ERR_NETWORK_ERROR (-1) is not listed, so it gets the generic text rather than this
            // one.
            case ERR_NOCONNECTION_AVAILABLE:
            case ERR_NETWORK_TIMEOUT:
            case ERR_NETWORK_AUTH_FAILURE:
                return App.getInstance().getString( R.string.unreachable_content );

            case ERR_NETWORK_SERVER_PARSE_ERROR:
            case ERR_LOGIN_INVALID_RESPONSE:
            case ERR_NETWORK_SERVER_ERROR:
                return App.getInstance().getString( R.string.server_error );

            default:
                return App.getInstance().getString( R.string.generic_error );
        }
    }

}
