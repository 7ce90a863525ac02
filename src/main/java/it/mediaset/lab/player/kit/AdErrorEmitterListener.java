/*
 * Turns an ad error callback into the failure of a single-value reactive result: each reported
 * error is taken out of its event and passed to the emitter as an error.
 */
package it.mediaset.lab.player.kit;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

import io.reactivex.SingleEmitter;

public final class AdErrorEmitterListener implements AdErrorEvent.AdErrorListener {

    public final SingleEmitter emitter;

    public AdErrorEmitterListener(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onAdError(AdErrorEvent event) {
        emitter.onError(event.getError());
    }
}
