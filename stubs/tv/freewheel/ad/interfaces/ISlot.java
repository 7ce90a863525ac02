// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): an ad slot.
package tv.freewheel.ad.interfaces;

import java.util.ArrayList;

public interface ISlot {
    String getCustomId();

    IConstants.TimePositionClass getSlotTimePositionClass();

    double getTimePosition();

    double getPlayheadTime();

    ArrayList<IAdInstance> getAdInstances();

    void play();

    void pause();

    void resume();

    void skipCurrentAd();
}
