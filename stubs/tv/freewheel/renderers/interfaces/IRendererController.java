// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): what an ad's renderer is driven through.
package tv.freewheel.renderers.interfaces;

public interface IRendererController {
    void processEvent(String eventName);
}
