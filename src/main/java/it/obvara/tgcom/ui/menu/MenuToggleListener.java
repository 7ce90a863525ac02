/*
 * Callbacks reporting a login toggle's new boolean state and a login-required event.
 */
package it.obvara.tgcom.ui.menu;

public interface MenuToggleListener {
    void onLoginToggle(boolean state);

    void onLoginRequired();
}
