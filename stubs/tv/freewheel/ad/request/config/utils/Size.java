// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): a player size in dp.
package tv.freewheel.ad.request.config.utils;

public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
