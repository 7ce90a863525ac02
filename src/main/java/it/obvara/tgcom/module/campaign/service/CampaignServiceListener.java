package it.obvara.tgcom.module.campaign.service;

/**
 * Response Listener called back by {@link CampaignService}
 *
 */

public interface CampaignServiceListener
{
    /**
     * Provide the response from campaign request
     * @param response String, formatted as Json
     */
    void onResponse(String response);

}
