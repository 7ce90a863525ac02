/*
 * The write-only view of the SDK context that kits get. RTILabContext implements each method by
 * pushing into a replaying subject or storing a field, so the last call wins.
 */
package it.mediaset.lab.sdk;

import it.mediaset.lab.sdk.model.AccountEvent;

import java.util.List;

/**
 * What the kits hand to the SDK context: consent, account events, permission flows, the user
 * auth handler and the DMP campaigns.
 */
public interface RTILabContextUpdater {

    void updateConsentInfo(RTILabConsentInfo consentInfo);

    void dispatchAccountEvent(AccountEvent event);

    void updatePermissionFlow(PermissionFlow flow);

    void setUserAuthHandler(UserAuthHandler handler);

    void setDmpCampaignIds(List<String> campaignIds);
}
