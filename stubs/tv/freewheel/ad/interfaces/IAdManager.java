// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): the ad manager.
package tv.freewheel.ad.interfaces;

public interface IAdManager {
    void setNetwork(int networkId);

    IAdContext newContext();
}
