/*
 * Receives the raw JSON body of a successful CampaignService request.
 */
package it.mediaset.rtisdk.campaign.service;

/**
 * @hide
 */
public interface CampaignServiceListener {

    void onResponse(String json);
}
