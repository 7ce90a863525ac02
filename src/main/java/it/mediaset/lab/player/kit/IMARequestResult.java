/*
 * Pairs a string passed to AdRequestResult with the IMA AdsManager from an ad request.
 */
package it.mediaset.lab.player.kit;

import com.google.ads.interactivemedia.v3.api.AdsManager;

class IMARequestResult extends AdRequestResult {

    public final AdsManager adsManager;
    public IMARequestResult(String adsManager, AdsManager adsResponse) {
        super(adsManager);
        this.adsManager = adsResponse;
    }
}
