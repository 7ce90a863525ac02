// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): an ad's creative.
package tv.freewheel.ad;

public class Creative {
    public final int creativeId;

    public Creative(int creativeId) {
        this.creativeId = creativeId;
    }
}
