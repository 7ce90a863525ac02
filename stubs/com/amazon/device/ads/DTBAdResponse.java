// Stand-in for the Amazon APS/DTB ad SDK (com.amazon.device.ads, not served by any registry; the tree
// holds only some of its internal runnables): A bid: the sizes it is for (e) and the key-values to pass
// to the ad server. The stand-in's bid is a placeholder; a is the bid id, b the bid's host.
package com.amazon.device.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DTBAdResponse {
    public final List<DTBAdSize> e;
    public final String a;
    public String b;
    private DTBAdSize selected;

    public DTBAdResponse(List<DTBAdSize> sizes, String bidId) {
        this.e = new ArrayList<>(sizes);
        this.a = bidId;
        this.b = "placeholder";
        this.selected = sizes.isEmpty() ? null : sizes.get(0);
    }

    public int getAdCount() {
        return e.size();
    }

    public List<DTBAdSize> getDTBAds() {
        return Collections.unmodifiableList(e);
    }

    public String getBidId() {
        return a;
    }

    public Map<String, List<String>> getDefaultDisplayAdsRequestCustomParams() {
        Map<String, List<String>> params = new HashMap<>();
        if (selected != null) {
            params.put("amzn_b", Collections.singletonList(a));
            params.put("amznslots", Collections.singletonList("placeholder" + selected.getWidth() + "x" + selected.getHeight()));
        }
        return params;
    }

    /** The sizes of the bid (the SDK's own short name). */
    public Object[] a() {
        return e.toArray();
    }

    /** Selects the size the bid is rendered at (the SDK's own short name). */
    public void b(DTBAdSize size) {
        selected = size;
    }
}
