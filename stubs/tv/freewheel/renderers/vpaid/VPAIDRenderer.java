// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): the SDK's VPAID creative
// renderer, the base an app extends and registers with AdRenderer.registerRenderer("VPAIDRenderer", ...).
// The stand-in plays no creatives, so the base holds no behaviour.
package tv.freewheel.renderers.vpaid;

public class VPAIDRenderer {
    public VPAIDRenderer() {
    }
}
