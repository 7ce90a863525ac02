/*
 * Picks the ad provider settings for an engine name, adding FreeWheel to the Google IMA lookup
 * inherited from AdConfigHelperBase.
 */
package it.mediaset.lab.player.kit;

import it.mediaset.lab.player.kit.config.AdConfig;
import it.mediaset.lab.player.kit.config.AdProviderConfig;

class AdConfigHelper extends AdConfigHelperBase {

    public AdConfigHelper(AdConfig config) {
        super(config);
    }

    @Override
    public final AdProviderConfig getProvider(String engine) {
        // The match ignores case, so "freewheel" also selects it; any other name, null included,
        // falls through to the base lookup.
        if ("FREEWHEEL".equalsIgnoreCase(engine)) {
            return config.freewheel();
        }
        return super.getProvider(engine);
    }

}
