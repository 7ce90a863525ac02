// Stand-in for NPAW Youbora lib6 (com.npaw.youbora.lib6.*, not served by any registry; the tree holds only its
// balancer models). Measurement goes nowhere. Members carry the short names the tree calls them by.
// Helpers; a is the shared Gson.
package com.npaw.youbora.lib6;

import com.google.gson.Gson;

public class YouboraUtil {
    public static final Gson a = new Gson();
}
