/*
 * Login-state callback: six no-argument events plus onErrorLogin, which carries a message.
 */
package it.mediaset.rtisdk.modules.login;

public interface RTILoginListener {

    void onUserNotLogged ();
    void onUserLogin();
    void onUserLogout();
    void onCancel();
    void onErrorLogin(final String errorMessage);
    void onUserLogged();
    void onImplicitLogin();
}
