/*
 * A VPAID renderer that adds no behaviour to FreeWheel's own; having its own class is what lets it
 * be registered by class.
 */
package it.mediaset.lab.player.kit.internal;

import tv.freewheel.ad.AdRenderer;
import tv.freewheel.renderers.vpaid.VPAIDRenderer;

/**
 * The player kit's VPAID renderer: FWManager and FWVideoManager register it with
 * {@link AdRenderer#registerRenderer(String, Class)} under "VPAIDRenderer" when the FreeWheel
 * config asks for the custom renderer; FreeWheel then builds it for VPAID creatives.
 */
public class CustomVPAIDRenderer extends VPAIDRenderer {

    /**
     * FreeWheel receives only the class, so a public no-argument constructor is what it can call
     * to build instances.
     */
    public CustomVPAIDRenderer() {
        super();
    }
}
