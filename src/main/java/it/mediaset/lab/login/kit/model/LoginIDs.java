/*
 * Gson-mapped holder for an account's login identifiers: verified and unverified email lists plus
 * a username. The accessors pass the lists through by reference.
 */
package it.mediaset.lab.login.kit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginIDs {

    /**
     * The explicit null initializer is the same as the default. If the key is absent, the list
     * stays null rather than becoming empty, so callers must check for null.
     */
    @SerializedName("emails")
    @Expose
    private List<String> emails = null;
    @SerializedName("unverifiedEmails")
    @Expose
    private List<String> unverifiedEmails = null;
    @SerializedName("username")
    @Expose
    private String username;

    public List<String> getEmails() {
        return emails;
    }

    public void setEmails(List<String> emails) {
        this.emails = emails;
    }

    public List<String> getUnverifiedEmails() {
        return unverifiedEmails;
    }

    public void setUnverifiedEmails(List<String> unverifiedEmails) {
        this.unverifiedEmails = unverifiedEmails;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
