/*
 * Callbacks from the menu header views: MenuUserArea reports its toggle state, and MenuGotoLogin
 * asks for login.
 */
package it.mediaset.rtisdk.view.menu.view;

public interface MenuToggleListener {

    void onLoginToggle(boolean isToggled);

    void onLoginRequired();
}
