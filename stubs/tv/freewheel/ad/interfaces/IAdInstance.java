// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): one ad in a slot.
package tv.freewheel.ad.interfaces;

public interface IAdInstance {
    int getAdId();

    double getDuration();

    double getPlayheadTime();
}
