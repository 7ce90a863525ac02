/*
 * Adds FreeWheel request state to the base: an ad context, a slot list and a nullable enabled
 * flag, all mutable.
 */
package it.mediaset.lab.player.kit;

import java.util.List;
import java.util.Map;

import tv.freewheel.ad.interfaces.IAdContext;

class AdRequestInfo extends AdRequestInfoBase {

    public IAdContext adContext;
    public List adSlots;
    public Boolean enabled;


    public AdRequestInfo(PlayRequest request, Map params) {
        super(request, params);
    }
}
