// Stand-in for the Amazon APS/DTB ad SDK (com.amazon.device.ads, not served by any registry; the tree
// holds some of its internal runnables, which use these classes by the SDK's short member names): one metrics report (a sets its name,
// b its count, c the bid it is about, d its values).
package com.amazon.device.ads;

import org.json.JSONObject;

public class DTBMetricReport {
    public String name;
    public int b;
    public BidWrapper c;
    public final JSONObject d = new JSONObject();

    public void a(String name) {
        this.name = name;
    }

    /** The bid a report is about (a its id, b its host). */
    public static class BidWrapper {
        public String a;
        public String b;
    }
}
