// Stand-in for NPAW Youbora lib6 (com.npaw.youbora.lib6.*, not served by any registry; the tree holds only its
// balancer models). Measurement goes nowhere. Members carry the short names the tree calls them by.
// The plugin that adapters report to: k the content adapter, l the ads adapter, D and E the listeners
// it puts on them, p the application context, o the balancer stats holder. Nothing is sent.
package com.npaw.youbora.lib6.plugin;

import android.app.Activity;
import android.content.Context;

import com.npaw.youbora.lib6.adapter.AdAdapter;
import com.npaw.youbora.lib6.adapter.BaseAdapter;
import com.npaw.youbora.lib6.adapter.PlayerAdapter;

public class Plugin {
    public final Options options;
    public PlayerAdapter k;
    public AdAdapter l;
    public final BaseAdapter.AdapterEventListener D = new BaseAdapter.AdapterEventListener() {
    };
    public final BaseAdapter.AdapterEventListener E = new BaseAdapter.AdapterEventListener() {
    };
    public Context p;
    public final BalancerInfo o = new BalancerInfo();
    private Activity activity;
    private boolean backgroundDetection;
    private boolean adsBackgroundDetection;

    public Plugin(Options options, Context context) {
        this.options = options;
        this.p = context;
    }

    /** Sets the activity (for background detection). */
    public void U0(Activity activity) {
        this.activity = activity;
    }

    public void K0(boolean enabled) {
        backgroundDetection = enabled;
    }

    public void L0(boolean enabled) {
        adsBackgroundDetection = enabled;
    }

    /** Starts the plugin's listening on its content adapter. */
    public void J0() {
    }

    /** The content adapter. */
    public PlayerAdapter p0() {
        return k;
    }

    /** Holds the balancer stats read back from storage (a). */
    public static class BalancerInfo {
        public Object a;
    }
}
