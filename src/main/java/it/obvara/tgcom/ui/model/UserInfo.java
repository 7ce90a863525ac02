/*
 * Holds a user name fixed at construction and profile fields that are set one by one afterwards.
 */
package it.obvara.tgcom.ui.model;

/**
 * The signed-in user as the token services give it: the user name and the profile data of the
 * token response.
 */
public class UserInfo {

    /**
     * Final, so a different user means a new UserInfo.
     */
    private final String userName;
    /**
     * Each profile field stays null until its setter runs; all are kept as text as the token
     * response gives them, birthday included.
     */
    private String pkId;
    private String province;
    private String birthday;
    private String sex;
    private String mail;
    private String fbId;
    private String twId;

    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public void setTwId(String twId) {
        this.twId = twId;
    }
}
