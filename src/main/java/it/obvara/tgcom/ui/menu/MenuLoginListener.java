/*
 * Callbacks for submitting a username and password and for opening password recovery or
 * registration.
 */
package it.obvara.tgcom.ui.menu;

public interface MenuLoginListener {
    void onLoginButtonPressed(String username, String password);

    void openPasswordRecoverView();

    void openRegistrationView();
}
