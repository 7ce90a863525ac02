// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): a tracking callback of an ad
// (type and URL).
package tv.freewheel.ad;

public class EventCallback {
    public final String name;
    public final String type;
    public final String url;

    public EventCallback(String name, String type, String url) {
        this.name = name;
        this.type = type;
        this.url = url;
    }
}
