/*
 * Plain data holder that Gson fills from one campaign element of a JSON response. Each field
 * carries the JSON key it maps to, and @Expose keeps it included when Gson is set to skip fields
 * without that annotation.
 */
package it.mediaset.rtisdk.campaign.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import it.obvara.tgcom.module.campaign.model.Category;

public class Campaign {

    @SerializedName("campaign")
    @Expose
    private int campaign;
    /**
     * The JSON key starts with upper-case letters, unlike the Java field, so this annotation is
     * what links the two.
     */
    @SerializedName("BkDmpAudienceName")
    @Expose
    private String bkDmpAudienceName;
    @SerializedName("timestamp")
    @Expose
    private int timestamp;
    /**
     * Stays null when the JSON has no categories array, so callers must check before iterating.
     */
    @SerializedName("categories")
    @Expose
    private List<Category> categories = null;

    public int getCampaign() {
        return campaign;
    }

    public void setCampaign(int campaign) {
        this.campaign = campaign;
    }

    public String getBkDmpAudienceName() {
        return bkDmpAudienceName;
    }

    public void setBkDmpAudienceName(String bkDmpAudienceName) {
        this.bkDmpAudienceName = bkDmpAudienceName;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }
}
