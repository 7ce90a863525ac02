/*
 * Completes a single-value reactive result when the ad loader reports a loaded ads manager,
 * pairing that manager with the ad tag URL of the request that was sent.
 */
package it.mediaset.lab.player.kit;

import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;

import io.reactivex.SingleEmitter;

public final class AdsLoadedSuccessListener implements AdsLoader.AdsLoadedListener {

    public final SingleEmitter emitter;
    /**
     * Kept so the result can carry the tag URL of the request this listener belongs to; the loaded
     * event is read only for its ads manager.
     */
    public final AdsRequest request;

    public AdsLoadedSuccessListener(SingleEmitter emitter, AdsRequest request) {
        this.emitter = emitter;
        this.request = request;
    }

    @Override
    public final void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
        IMARequestResult result = new IMARequestResult(request.getAdTagUrl(), event.getAdsManager());
        emitter.onSuccess(result);
    }
}
