// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): an event sent to listeners.
package tv.freewheel.ad.interfaces;

import java.util.HashMap;

public interface IEvent {
    String getType();

    HashMap<String, Object> getData();
}
