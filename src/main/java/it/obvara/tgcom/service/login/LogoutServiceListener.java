/*
 * Success and failure callbacks, neither carrying any data.
 */
package it.obvara.tgcom.service.login;

public interface LogoutServiceListener {

  public void onLogoutError();

  public void onLogoutResponse();

}
