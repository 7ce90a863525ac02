/*
 * Holds the AdConfig and maps the engine name "GOOGLE_IMA", in any letter case, to its provider
 * settings.
 */
package it.mediaset.lab.player.kit;

import it.mediaset.lab.player.kit.config.AdConfig;
import it.mediaset.lab.player.kit.config.AdProviderConfig;

abstract class AdConfigHelperBase implements AdConfigHelperI {

    public final AdConfig config;


    public AdConfigHelperBase(AdConfig config) {
        this.config = config;
    }

    public AdProviderConfig getProvider(String engine) {
        if ("GOOGLE_IMA".equalsIgnoreCase(engine)) {
            return config.googleIMA();
        }
        // Unknown names and null both end here with null, since equalsIgnoreCase(null) is false,
        // so callers must check the result.
        return null;
    }
}
