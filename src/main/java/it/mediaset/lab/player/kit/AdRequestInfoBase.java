/*
 * Pairs a play request with its parameter map; subclasses add engine-specific request state.
 */
package it.mediaset.lab.player.kit;

import java.util.Map;

/*package*/  abstract class AdRequestInfoBase {

    public final PlayRequest request;
    public final Map params;


    public AdRequestInfoBase(PlayRequest request, Map params) {
        this.request = request;
        this.params = params;

    }

}
