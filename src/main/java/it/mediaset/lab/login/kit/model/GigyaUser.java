/*
 * Account model that extends the GigyaAccount class from the Gigya Android SDK with extra fields
 * Gson reads from the account JSON. It nests the profile Data, LoginIDs and Preferences objects
 * and adds time, ID-token and status-reason strings. The accessors only get and set fields.
 */
package it.mediaset.lab.login.kit.model;

import com.gigya.android.sdk.account.models.GigyaAccount;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GigyaUser extends GigyaAccount {

    /**
     * The "data" key is deserialized into the Data class, so its fields follow that class's own
     * key mappings.
     */
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * The JSON key id_token is mapped to the Java field idToken. The annotation order makes no
     * difference.
     */
    @Expose
    @SerializedName("id_token")
    private String idToken;
    @SerializedName("statusReason")
    @Expose
    private String statusReason;
    /**
     * This field stays null when the JSON has no loginIDs object, so chained calls such as
     * getLoginIDs().getEmails() need a null check first.
     */
    @SerializedName("loginIDs")
    @Expose
    private LoginIDs loginIDs;
    @SerializedName("preferences")
    @Expose
    private Preferences preferences;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public String getStatusReason() {
        return statusReason;
    }

    public void setStatusReason(String statusReason) {
        this.statusReason = statusReason;
    }

    public LoginIDs getLoginIDs() {
        return loginIDs;
    }

    public void setLoginIDs(LoginIDs loginIDs) {
        this.loginIDs = loginIDs;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public void setPreferences(Preferences preferences) {
        this.preferences = preferences;
    }
}
