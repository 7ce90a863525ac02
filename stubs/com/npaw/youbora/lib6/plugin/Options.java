// Stand-in for NPAW Youbora lib6 (com.npaw.youbora.lib6.*, not served by any registry; the tree holds only its
// balancer models). Measurement goes nowhere. Members carry the short names the tree calls them by.
// The plugin's options (account code, content metadata, user...), one field a letter as the tree
// sets them; any value is accepted.
package com.npaw.youbora.lib6.plugin;

public class Options {
    public Object a, c, d, f, g, h, i, j, k, l, m, o, p, q, r, t, u, v, w, x, y, z;
    public Object A, B, C, E, G, Q, S;
}
