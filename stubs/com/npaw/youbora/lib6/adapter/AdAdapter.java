// Stand-in for NPAW Youbora lib6 (com.npaw.youbora.lib6.*, not served by any registry; the tree holds only its
// balancer models). Measurement goes nowhere. Members carry the short names the tree calls them by.
// The ads player's adapter; its getters (position, insertion type, resource, provider, given ads,
// duration, campaign, creative ids, break and ad numbers, playhead, title) are overridden by the tree.
package com.npaw.youbora.lib6.adapter;

import java.util.List;

public class AdAdapter<T> extends BaseAdapter<T> {
    public AdAdapter(T player) {
        super(player);
    }

    public enum AdPosition { PRE, MID, POST, UNKNOWN }

    public AdPosition A() { return AdPosition.UNKNOWN; }
    public Double i() { return null; }
    public Double j() { return null; }
    public String k() { return null; }
    public String l() { return null; }
    public Double m() { return null; }
    public String n() { return null; }
    public String o() { return null; }
    public String p() { return null; }
    public String v() { return null; }
    public String w() { return null; }
    public List x() { return null; }
    public Integer y() { return null; }
    public Integer z() { return null; }
}
