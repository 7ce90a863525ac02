package it.obvara.tgcom.service.login;

import it.obvara.tgcom.ui.model.UserInfo;

/**
 * This interface is used by an GetTokenService to interact with its creator.
 * <p>
 * Every class that would like to use an GetTokenService has to implement
 * this interface.
 */
public interface GetTokenServiceListener {

	/**
	 * This method is called when the extra service of login has been correctly executed.
	 *
	 * @param pUserInfo
	 *            contains user data.
	 */
	public void onGetTokenResponse(UserInfo pUserInfo, String permanentToken);

	/**
	 * This method is called when an error occurs during the service call.
	 *
	 * @param pErrorCode
	 *            the error code (see ErrorManager for details)
	 */
	public void onGetTokenError(int pErrorCode);
}
