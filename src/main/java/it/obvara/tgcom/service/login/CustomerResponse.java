package it.obvara.tgcom.service.login;

/**
 * Node names of the customer (user) data provided by the login server.
 */
public class CustomerResponse {

	public static final String NODE_ROOT = "customerResponse";

	public static final String NODE_USERNAME = "username";
	public static final String NODE_PK_ID = "pk_id";
	public static final String NODE_PROV = "provincia";
	public static final String NODE_YEAR_OF_BIRTH = "year_of_birth";
	public static final String NODE_SEX = "sex";
	public static final String NODE_MAIL = "mail";
	public static final String NODE_SOURCE_IP = "source_ip";
	public static final String NODE_FB_ID = "fb_id";
	public static final String NODE_TW_ID = "tw_id";
	public static final String NODE_TW_NAME = "tw_screen_name";
	public static final String NODE_TOKEN = "token";
	/**
	 * Both spellings of the permanent token node are kept as separate constants, since the key is
	 * matched exactly.
	 */
	public static final String NODE_PERMANENTTOKEN = "permanenttoken";
	public static final String NODE_PERMANENT_TOKEN = "permanentToken";
	public static final String NODE_OLD_PWD = "old_password";
	public static final String NODE_PROMO_INFO = "promotional_info";
	public static final String NODE_PROMO_PERSONAL_INFO = "promotional_info_pers";
	public static final String NODE_OSTOKEN = "ostoken";

	public static final String NODE_RESULT = "result";
	/**
	 * The value expected in the result node when the call succeeded.
	 */
	public static final String NODE_RESULT_OK = "OK";
	public static final String NODE_ERROR = "error";

	public static final String NODE_NEWSLETTER_INFO = "newsletter_info";
	public static final String NODE_NEWSLETTER_INFO_PERS = "newsletter_info_pers";

	/**
	 * Trims and removes carriage returns and line feeds from the given string.
	 *
	 * @param pString
	 *            the string to be cleaned up
	 * @return the trimmed string
	 */
	public static String cleanUp(String pString) {
		// Trims first, then removes every CR and LF, including ones inside the string; a null
		// input throws NullPointerException.
		return pString.trim().replaceAll("(\\r|\\n)", "");
	}

}
