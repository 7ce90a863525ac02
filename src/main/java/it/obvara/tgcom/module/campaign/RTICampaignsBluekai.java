/*
 * Forwards audience campaigns to RTISdkFacebook as events, keyed by the device's advertising id.
 * The constructor subscribes to RTIAnalytics for the advertising id and reads a tracking flag from
 * RTIConfig. When the id arrives, forwardEventToOracle unsubscribes and passes the id to
 * CampaignService. The JSON response is parsed into Campaigns, and one event is logged for each
 * campaign, carrying its audience name, id and newest category timestamp.
 */
package it.obvara.tgcom.module.campaign;

import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import it.obvara.tgcom.module.campaign.model.Campaign;
import it.obvara.tgcom.module.campaign.model.Campaigns;
import it.obvara.tgcom.module.campaign.model.Category;
import it.obvara.tgcom.module.campaign.service.CampaignService;
import it.obvara.tgcom.module.campaign.service.CampaignServiceListener;
import it.obvara.tgcom.module.rtisdkanalytics.analytics.RTIAnalytics;
import it.obvara.tgcom.module.rtisdkanalytics.analytics.RTIAnalyticsAdvertisingListener;
import it.obvara.tgcom.module.rtisdkanalytics.analytics.advertising.RTIAdvertisingIdClient;
import it.obvara.tgcom.module.rtisdkconfig.RTIConfig;
import it.mediaset.rtisdk.modules.facebook.RTISdkFacebook;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class RTICampaignsBluekai implements RTIAnalyticsAdvertisingListener
{
    private static final String TAG = "RTICampaignsBluekai";

    /**
     * Stays false unless the config key holds a Boolean true; a missing key leaves tracking off.
     */
    private boolean isTrack = false;
    /**
     * Null until onReceivedAdvertisingId runs; forwardEventToOracle does nothing while it is null.
     */
    private RTIAdvertisingIdClient.AdInfo mAdInfo;

    private static final String EVENT_NAME = "DMP CAMPAIGN";
    private static final String AUDIENCE_NAME = "AudienceName";
    private static final String ID = "CampaignId";
    private static final String LAST_TIMESTAMP = "LastCategoryTimestamp";
    private static final String LAST_DATE = "LastCategoryDate";

    
    /**
     * Registers before the flag is read, so the advertising-id callback arrives even when tracking
     * is disabled; forwardEventToOracle then checks the flag.
     */
    public RTICampaignsBluekai()
    {
        // Subscribe for advertisingId
        RTIAnalytics.setAdvertisingListener(this);
        
        Boolean track = (Boolean) RTIConfig.configuration.get("rti.sdk.trackCampaignsBluekai");
        if(null != track)
            isTrack = track.booleanValue();
    }

    /**
     * Logs one event per campaign in list order. A null Campaigns object, a null campaign list and
     * an empty campaign list all just log and send nothing.
     */
    private void sendEventToFacebbok(Campaigns campaigns)
    {
        // Return if no Campaigns found
        if (campaigns==null)
        {
            Log.i(TAG, "No Campaigns found");
            return;
        }
        
        if(campaigns.getCampaigns()!=null && !campaigns.getCampaigns().isEmpty())
        {
            for (Campaign c : campaigns.getCampaigns())
            {    
                sendEvent(c);
            }
        }
        else
        {
            Log.i(TAG, "No Campaigns found");
            return;
        }

    }

    private void sendEvent(Campaign campaign)
    {
        // Return if no Campaigns found
        if (campaign==null)
            return;

        String audienceName = campaign.getBkDmpAudienceName();
        String campaignId = String.valueOf(campaign.getCampaign());
        // Category timestamps are treated as seconds, which is why they are multiplied by 1000
        // below.
        long timestamp = getLastTimeStamp(campaign.getCategories());

        // convert to date
        Date date = new Date(timestamp * 1000L);
        DateFormat format;
        format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ITALIAN);
        // A new GregorianCalendar takes the device's default time zone, so the same timestamp can
        // format differently on different devices.
        format.setTimeZone(new GregorianCalendar().getTimeZone());
        String dateString = format.format(date);

        String lastCategoryTimeStamp = String.valueOf(timestamp);

        Bundle bundle = new Bundle();
        try
        {
            bundle.putString(AUDIENCE_NAME, audienceName);
            bundle.putString(ID, campaignId);
            bundle.putString(LAST_TIMESTAMP, lastCategoryTimeStamp);
            bundle.putString(LAST_DATE, dateString);

            RTISdkFacebook.logEvent(EVENT_NAME, 1.0, bundle);
        }
        catch (NullPointerException e)
        {
            Log.w(TAG, "One or more null parameters, not event send");
        }
    }

    /**
     * Returns the largest category timestamp. Example: timestamps 100, 250 and 180 return 250. A
     * null or empty list returns -1, and so does a list whose timestamps are all below -1.
     */
    private long getLastTimeStamp(List<Category> categories)
    {
        long lastTimeStamp = -1;

        if (categories == null || categories.isEmpty())
            return -1;

        // Get the last
        for (Category category : categories)
        {
            if (lastTimeStamp < category.getTimestamp())
                lastTimeStamp = category.getTimestamp();
        }

        return lastTimeStamp;
    }

    /**
     * Storing the id and then forwarding right away makes the id callback the trigger for the
     * whole campaign request.
     */
    @Override
    public void onReceivedAdvertisingId(RTIAdvertisingIdClient.AdInfo adInfo)
    {
        mAdInfo = adInfo;
        
        forwardEventToOracle();
    }

    @Override
    public void onErrorAdvertisingId()
    {
        Log.e(TAG, "Received Error from Advertising Info");
    }

    
    /**
     * Returns early when tracking is off or no advertising id has arrived yet. Otherwise it clears
     * the listener before sending, so later id callbacks do not start a second request in the same
     * session.
     */
    public void forwardEventToOracle()
    {
        if(!isTrack)
        {
            Log.i(TAG, "Track is disabled");
            return;
        }
        
        if (mAdInfo==null)
            return;
        
        // Set to null to prevent double call for this session
        RTIAnalytics.setAdvertisingListener(null);
        
        // Send data
        CampaignService campaignService = new CampaignService(
                new CampaignServiceListener()
                {
                    @Override
                    public void onResponse(String jsonInString)
                    {
                        try
                        { 
                            Gson gson = new GsonBuilder()
                                    .serializeNulls()
                                    .create();
                            
                            // Gson fills Campaigns from the response body. Malformed JSON is
                            // logged, and no events are sent.
                            Campaigns campaigns = gson.fromJson(jsonInString, Campaigns.class);
                            sendEventToFacebbok(campaigns);
                        }
                        catch (JsonSyntaxException e)
                        {
                            Log.e(TAG, "Malformed json");
                        }
                    }
                });
        
        // The advertising id becomes the {id} value in the configured URL.
        campaignService.execute(mAdInfo.getId());
    }
}
