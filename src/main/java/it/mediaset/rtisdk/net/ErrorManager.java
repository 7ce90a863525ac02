package it.mediaset.rtisdk.net;

/**
 * Holds the integer error codes. Network codes run from -1 to -6 and server codes are mapped by
 * getErrorNumber.
 */
public class ErrorManager {
	
	// Volley network errors
	public static final int ERR_NETWORK_ERROR = -1; 
	public static final int ERR_NETWORK_TIMEOUT = -2;
	public static final int ERR_NOCONNECTION_AVAILABLE = -3;
	public static final int ERR_NETWORK_AUTH_FAILURE  = -4;
	public static final int ERR_NETWORK_SERVER_ERROR = -5;
	public static final int ERR_NETWORK_SERVER_PARSE_ERROR = -6;
	
	
	public static final int ERR_GENERIC = 0; //generic error
	public static final int ERR_CONTENT_NOT_AVAILABLE = -50; 
	public static final int ERR_CONTENT_INVALID = -52; 
	public static final int ERR_CONTENT_NOT_FOUND = -404;
	public static final int ERR_CONTENT_NOT_REACHABLE = -51; 
	
	//errors returned from SP
	public static final int ERR_MENU_PARSE_FAILED = -10; 
	public static final int ERR_LOGIN_INVALID_PASSWORD = -11;
	public static final int ERR_LOGIN_INVALID_TOKEN = -8;
	public static final int ERR_GETTOKEN_INVALID_XML = -100;
	/**
	 * -11 is also the value of ERR_LOGIN_INVALID_PASSWORD, so a caller comparing codes cannot tell
	 * these two apart.
	 */
	public static final int ERR_MENU_UNDEFINED_SECTION = -11;
	public static final int ERR_SECTION_MENU_PARSE_FAILED = -12; 
	
	public static final int ERR_LOGIN_FAILED =-300; //errore LOGIN generico
	public static final int ERR_LOGIN_USERNAME_FOUND = -407; //errore LOGIN -errore username già presente
	public static final int ERR_LOGIN_INVALID_SESSION  = -408; //errore SESSION
	
	public static final int ERR_OPERATION_NOT_COMPLETED = -400; //User has fail to complete a Service/Password update/Forgot password operation Correctly
	public static final int ERR_USER_FOUND_ACTIVE = -402; //user account is verified
	public static final int ERR_USER_FOUND_NOT_ACTIVE = -403; //User account is not verified
	public static final int ERR_WRONG_PIN_CODE = -405;   //Wrong Pincode
	
	
	public static final int ERR_SERVICE_NOT_ENABLED = -500;  //This service is not enabled for the given user
	public static final int ERR_NO_MAIL_TOKEN_FACEBOOK = -501;
	public static final int ERR_LOGIN_INVALID_RESPONSE = -700;
	
	public static final int ERR_LOGIN_LOGGED_TWICE = -800;   //Unexpected error, please Log in again - Logged twice from incompatible devices
	public static final int ERR_SOCIAL_ALREADY_ASSIGNED = -900;   //Account social already assigned - Social profile already assignet to another user
	
	
	public static final int ERR_WRONG_REQUEST_PARAMETERS = -1000;   // Wrong request parameters - user password or email missing or not compliant 
	public static final int ERR_WRONG_SERVICE_ID = -1002;   // Wrong service Id 
	
	
	/**
	 * Maps a server string code such as "ERR-008" to one of the negative constants above. Matching
	 * is exact and case-sensitive, and a null errCode throws NullPointerException.
	 */
	public static int getErrorNumber(String errCode){
		if (errCode.equals("ERR-008")) //INVALID TOKEN
			return ERR_LOGIN_INVALID_TOKEN;
		else if (errCode.equals("ERR-011") || errCode.equals("ERR-012")) //INVALID PASSWORD
			return ERR_LOGIN_INVALID_PASSWORD; 
		else if (errCode.equals("ERR-003")) //LOGIN - ERRORE GENERICO
			return ERR_LOGIN_FAILED;	
		else if (errCode.equals("ERR-407")) //LOGIN -errore username già presente
			return ERR_LOGIN_USERNAME_FOUND; 	
		else if (errCode.equals("ERR-401") || errCode.equals("ERR-408")) //SESSION 
			return ERR_LOGIN_INVALID_SESSION;
		else if (errCode.equals("ERR-400")) //User has fail to complete a Service/Password  operation Correctly
			return ERR_OPERATION_NOT_COMPLETED;
		else if (errCode.equals("ERR-402")) //user account is verified
			return ERR_USER_FOUND_ACTIVE;
		else if (errCode.equals("ERR-403")) //User account is not verified
			return ERR_USER_FOUND_NOT_ACTIVE;
		else if (errCode.equals("ERR-405")) //Wrong Pincode
			return ERR_WRONG_PIN_CODE;
		
		
		else if (errCode.equals("ERR-005")) //This service is not enabled for the given user
			return ERR_SERVICE_NOT_ENABLED;
		else if (errCode.equals("ERR-501"))
			return ERR_NO_MAIL_TOKEN_FACEBOOK;
		
			
		else if (errCode.equals("ERR-001")) // Wrong request parameters - user password or email missing or not compliant 
			return ERR_WRONG_REQUEST_PARAMETERS;
		else if (errCode.equals("ERR-002")) // Wrong service Id 
			return ERR_WRONG_SERVICE_ID;
		
		else if (errCode.equals("ERR-800"))// Unexpected error, please Log in again - Logged twice from incompatible devices
			return ERR_LOGIN_LOGGED_TWICE;
			
		else if (errCode.equals("ERR-009")) // Account social already assigned - Social profile already assignet to another user 
			return ERR_SOCIAL_ALREADY_ASSIGNED;
		
	
		else if (errCode.equals("ERR-007"))
			return 0;
		
		
		// Any unlisted code, including "ERR-007", returns 0, which equals ERR_GENERIC. Some
		// constants, such as ERR_LOGIN_INVALID_RESPONSE, are never produced here.
		return 0;
	
	}
	
	
	
}
