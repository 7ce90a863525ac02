// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): the rendition an ad plays.
package tv.freewheel.ad;

import java.util.HashMap;
import java.util.Map;

public class CreativeRendition {
    private final String creativeAPI;
    private final CreativeRenditionAsset primaryAsset;
    private final Map<String, Object> parameters = new HashMap<>();

    public CreativeRendition(String creativeAPI, CreativeRenditionAsset primaryAsset) {
        this.creativeAPI = creativeAPI;
        this.primaryAsset = primaryAsset;
    }

    public String getCreativeAPI() {
        return creativeAPI;
    }

    public CreativeRenditionAsset getPrimaryCreativRenditionAsset() {
        return primaryAsset;
    }

    public Object getParameter(String name) {
        return parameters.get(name);
    }
}
