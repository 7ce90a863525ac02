// Stand-in for the Amazon APS/DTB ad SDK (com.amazon.device.ads, not served by any registry; the tree
// holds only some of its internal runnables). A bid: the sizes it is for and the
// key-values to pass to the ad server. The stand-in's bid is a placeholder.
package com.amazon.device.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DTBAdResponse {
    private final List<DTBAdSize> sizes;
    private final String bidId;
    private DTBAdSize selected;

    public DTBAdResponse(List<DTBAdSize> sizes, String bidId) {
        this.sizes = new ArrayList<>(sizes);
        this.bidId = bidId;
        this.selected = sizes.isEmpty() ? null : sizes.get(0);
    }

    public int getAdCount() {
        return sizes.size();
    }

    public List<DTBAdSize> getDTBAds() {
        return Collections.unmodifiableList(sizes);
    }

    public String getBidId() {
        return bidId;
    }

    public Map<String, List<String>> getDefaultDisplayAdsRequestCustomParams() {
        Map<String, List<String>> params = new HashMap<>();
        if (selected != null) {
            params.put("amzn_b", Collections.singletonList(bidId));
            params.put("amznslots", Collections.singletonList("placeholder" + selected.getWidth() + "x" + selected.getHeight()));
        }
        return params;
    }

    /** The sizes of the bid (the SDK's own short name). */
    public Object[] a() {
        return sizes.toArray();
    }

    /** Selects the size the bid is rendered at (the SDK's own short name). */
    public void b(DTBAdSize size) {
        selected = size;
    }
}
