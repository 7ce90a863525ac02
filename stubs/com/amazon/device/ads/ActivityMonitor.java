// Stand-in for the Amazon APS/DTB ad SDK (com.amazon.device.ads, not served by any registry; the tree
// holds some of its internal runnables, which use these classes by the SDK's short member names): which activity is in front (c the
// monitor, a a weak reference to the activity).
package com.amazon.device.ads;

import android.app.Activity;

import java.lang.ref.Reference;

public class ActivityMonitor {
    public static final ActivityMonitor c = new ActivityMonitor();

    public Reference<Activity> a;
}
