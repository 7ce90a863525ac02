/*
 * Gson-mapped consent-policy record. It holds a document version, a consent-granted flag, a
 * last-modified string, tag names and two untyped lists. Tos extends it, so every field here also
 * appears at each Tos level. The accessors only get and set fields.
 */
package it.mediaset.lab.login.kit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Policy {

    /**
     * Because the element type is Object, Gson fills this list with its generic forms: maps for
     * JSON objects, strings, booleans, nested lists, and Doubles for all numbers.
     */
    @SerializedName("customData")
    @Expose
    private List<Object> customData = null;
    /**
     * The version is parsed as a double, so an integer JSON value such as 2 reads back as 2.0.
     */
    @SerializedName("docVersion")
    @Expose
    private double docVersion;
    @SerializedName("entitlements")
    @Expose
    private List<Object> entitlements = null;
    /**
     * A missing key leaves this false. The getter below is named isIsConsentGranted because the
     * field name already starts with "is".
     */
    @SerializedName("isConsentGranted")
    @Expose
    private boolean isConsentGranted;
    @SerializedName("lastConsentModified")
    @Expose
    private String lastConsentModified;
    @SerializedName("tags")
    @Expose
    private List<String> tags = null;

    public List<Object> getCustomData() {
        return customData;
    }

    public void setCustomData(List<Object> customData) {
        this.customData = customData;
    }

    public double getDocVersion() {
        return docVersion;
    }

    public void setDocVersion(double docVersion) {
        this.docVersion = docVersion;
    }

    public List<Object> getEntitlements() {
        return entitlements;
    }

    public void setEntitlements(List<Object> entitlements) {
        this.entitlements = entitlements;
    }

    public boolean isIsConsentGranted() {
        return isConsentGranted;
    }

    public void setIsConsentGranted(boolean isConsentGranted) {
        this.isConsentGranted = isConsentGranted;
    }

    public String getLastConsentModified() {
        return lastConsentModified;
    }

    public void setLastConsentModified(String lastConsentModified) {
        this.lastConsentModified = lastConsentModified;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

}
