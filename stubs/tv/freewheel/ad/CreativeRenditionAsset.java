// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): a rendition's media asset.
package tv.freewheel.ad;

public class CreativeRenditionAsset {
    private final String url;

    public CreativeRenditionAsset(String url) {
        this.url = url;
    }

    public String getURL() {
        return url;
    }
}
