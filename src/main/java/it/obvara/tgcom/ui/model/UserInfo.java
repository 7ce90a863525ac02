package it.obvara.tgcom.ui.model;

/**
 * The signed-in user as the token services give it: the user name.
 */
public class UserInfo {

    private final String userName;

    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
