/*
 * Turns each IMA error into an AdManagerEvent that carries an AdManagerErrorException built from
 * the error's code and message, and passes it to the manager's onAdEvent.
 */
package it.mediaset.lab.player.kit;

import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

/**
 * The ads manager's error listener (registered by IMAAdsManagerInitializer): an IMA error is
 * published on the provider as an "adError" event, as AdEventHandler does for logged errors.
 */
final class IMAManagerErrorListener implements AdErrorEvent.AdErrorListener {
    public final IMAManager manager;

    public IMAManagerErrorListener(IMAManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdError(AdErrorEvent event) {
        AdError error = event.getError();
        // The numeric error code travels as text, so 42 becomes "42", next to the IMA message.
        manager.onAdEvent(new AutoValue_AdManagerEvent("adError", null, false,
                new AdManagerEvent.AdManagerErrorException(String.valueOf(error.getErrorCodeNumber()), error.getMessage())));
    }
}
