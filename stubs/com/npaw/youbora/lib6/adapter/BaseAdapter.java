// Stand-in for NPAW Youbora lib6 (com.npaw.youbora.lib6.*, not served by any registry; the tree holds only its
// balancer models). Measurement goes nowhere. Members carry the short names the tree calls them by.
// Base of the adapters: a is the player object handed in, d the plugin it is added to, h the
// listeners the plugin puts on it.
package com.npaw.youbora.lib6.adapter;

import com.npaw.youbora.lib6.plugin.Plugin;

import java.util.ArrayList;

public class BaseAdapter<T> {
    public T a;
    public Plugin d;
    public final ArrayList<AdapterEventListener> h = new ArrayList<>();

    public BaseAdapter(T player) {
        a = player;
    }

    public interface AdapterEventListener {
    }
}
