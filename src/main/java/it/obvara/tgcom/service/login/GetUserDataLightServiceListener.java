package it.obvara.tgcom.service.login;

import it.obvara.tgcom.ui.model.UserInfo;

/**
 * This interface is used by an GetUserDataLightService to interact with its creator.
 * <p>
 * Every class that would like to use an GetUserDataLightService has to implement
 * this interface.
 */
public interface GetUserDataLightServiceListener {

	/**
	 * This method is called when the extra service of login has been correctly executed.
	 *
	 * @param pUserInfo
	 *            contains user data.
	 */
	public void onGetUserDataLightResponse(UserInfo pUserInfo, String permanentToken, String pJSessionId);

	/**
	 * This method is called when an error occurs during the service call.
	 *
	 * @param pErrorCode
	 *            the error code (see ErrorManager for details)
	 */
	public void onGetUserDataLightError(int pErrorCode);
}
