/*
 * Reports IMA ad errors to the manager. The break type comes from the current ad's pod offset,
 * else from the last ad event, else from content progress (0 preroll, equal to lastPosition
 * postroll, otherwise midroll). A current ad's break is discarded, analytics data is built, and an
 * adError event goes through onAdEvent.
 */
package it.mediaset.lab.player.kit;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

import it.mediaset.lab.sdk.analytics.AnalyticsVideoAdData;
import it.mediaset.lab.sdk.internal.Util;

import java.util.Arrays;

class ImaAdErrorListener implements AdErrorEvent.AdErrorListener {

    public final IMAManager manager;

    public ImaAdErrorListener(IMAManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdError(AdErrorEvent adErrorEvent) {
        String errorMessage = adErrorEvent.getError().getMessage();
        String errorCode = String.valueOf(adErrorEvent.getError().getErrorCodeNumber());

        // adsManager is read without a check, so errors must only arrive while an AdsManager is
        // set.
        Ad ad = manager.adsManager.getCurrentAd();
        String type;
        long positionSec = 0;
        if (ad != null) {
            Arrays.toString(ad.getUniversalAdIds());
            manager.adsManager.discardAdBreak();
            type = IMAManager.getBreakTypeName(ad.getAdPodInfo().getTimeOffset());
        } else if(manager.lastAdEvent != null) {
            type = IMAManager.getBreakTypeName(IMAManager.getAdTimeOffset(manager.lastAdEvent));
        } else {
            long progress = Util.toLong((Long) manager.progressSubject.getValue());
            if (progress == 0) {
                type = "preroll";
            } else if (progress == manager.lastPosition) {
                type = "postroll";
            } else {
                type = "midroll";
            }
        }
        // true only for the last ad of the preroll break
        boolean isPreroll = "preroll".equals(type) && ad != null && ad.getAdPodInfo().getTotalAds() == ad.getAdPodInfo().getAdPosition();

        AdManagerEvent.AdManagerErrorException error = new AdManagerEvent.AdManagerErrorException(errorCode, errorMessage);
        // Playhead is the ad player's current time in whole seconds, or 0 without an ad player.
        AnalyticsVideoAdData adData = manager.buildAnalyticsData(type, ad, manager.adPlayer != null ? manager.adPlayer.getAdProgress().getCurrentTimeMs() / 1000 : positionSec);
        manager.onAdEvent(new AutoValue_AdManagerEvent("adError", adData, isPreroll, error));
        // After the last preroll ad fails, prerollsEnded is posted so the preroll phase is closed.
        if (isPreroll) manager.postMessage("prerollsEnded");
    }
}
