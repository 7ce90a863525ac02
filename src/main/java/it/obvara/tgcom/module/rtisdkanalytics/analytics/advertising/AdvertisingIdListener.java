package it.obvara.tgcom.module.rtisdkanalytics.analytics.advertising;

/**
 * Contains callbacks for the advertising id lookup
 */
public interface AdvertisingIdListener {

    /**
     * called on success
     *
     * @param advertisingId result containing id
     */
    public void onReceivedAdvertisingId(RTIAdvertisingIdClient.AdInfo advertisingId);

    /**
     * called on error
     */
    public void onErrorAdvertisingId();
}
