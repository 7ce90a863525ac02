// Stand-in for NPAW Youbora lib6 (com.npaw.youbora.lib6.*, not served by any registry; the tree holds only its
// balancer models). Measurement goes nowhere. Members carry the short names the tree calls them by.
// The content player's adapter; its getters (bitrate, frame rate, player name and version, duration,
// rendition, resource, title, versions, is-live, throughput) are overridden by the tree.
package com.npaw.youbora.lib6.adapter;

public class PlayerAdapter<T> extends BaseAdapter<T> {
    public PlayerAdapter(T player) {
        super(player);
    }

    public Long i() { return null; }
    public Double j() { return null; }
    public String k() { return null; }
    public String l() { return null; }
    public Double m() { return null; }
    public String n() { return null; }
    public String o() { return null; }
    public String p() { return null; }
    public String q() { return null; }
    public Boolean s() { return null; }
    public Long t() { return null; }
}
