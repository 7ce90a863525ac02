/*
 * Defers a kit operation until call runs, dispatching on the type given at construction. Type 0
 * runs the analytics kit's track with a name and a map, and any other type shows the preflight
 * flow for an activity and a view.
 */
package it.mediaset.lab.analytics.kit;

import androidx.fragment.app.FragmentActivity;

import it.mediaset.lab.preflight.kit.PreflightView;
import it.mediaset.lab.preflight.kit.RTILabPreflightKit;
import it.mediaset.lab.sdk.RTILabKit;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * kit, firstArg and secondArg are cast according to the branch, so they must match the type given.
 * Otherwise call throws ClassCastException.
 */
public final class KitCallable implements Callable {
    public final int type;
    public final RTILabKit kit;
    public final String key;
    public final Object firstArg;
    public final Object secondArg;
    public final boolean flag;

    public KitCallable(RTILabKit kit, String key, Object firstArg, Object secondArg, boolean flag, int type) {
        this.type = type;
        this.kit = kit;
        this.key = key;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flag = flag;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                return RTILabAnalyticsKit.executeTrack((RTILabAnalyticsKit) this.kit, this.key, (String) this.firstArg, (Map) this.secondArg, this.flag);
            default:
                return RTILabPreflightKit.showFlow((RTILabPreflightKit) this.kit, this.key, (FragmentActivity) this.firstArg, (PreflightView) this.secondArg, this.flag);
        }
    }
}
