/*
 * Callback contract through which a login attempt reports either failure or success.
 */
package it.obvara.tgcom.service.login;

public interface LoginServiceListener {

  public void onLoginError(int errorCode);

  /**
   * Success path, delivering both tokens together.
   */
  public void onLoginResponse(String ostoken, String sessionid);

}
