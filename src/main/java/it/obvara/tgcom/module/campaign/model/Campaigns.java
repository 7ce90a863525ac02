/*
 * Gson model for the campaign response; @Expose marks the field for Gson builders that skip
 * unmarked fields.
 */
package it.obvara.tgcom.module.campaign.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The BlueKai campaign response: the list of campaigns the user belongs to. */
public class Campaigns {

    @SerializedName("campaigns")
    @Expose
    private List<Campaign> campaigns = null;

    public List<Campaign> getCampaigns() {
        return campaigns;
    }
}
