/*
 * Callback pair receiving either the ostoken or a numeric error code.
 */
package it.obvara.tgcom.service.login;

public interface LoginFacebookServiceListener {

  public void onAuthFacebookError(int errorCode);

  public void onAuthFacebookResponse(String ostoken);

}
