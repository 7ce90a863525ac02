// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): an event listener.
package tv.freewheel.ad.interfaces;

public interface IEventListener {
    void run(IEvent event);
}
