/*
 * Tracks whether the app is in the foreground. On each background-to-foreground transition, it
 * stamps the current time and hands a copy to the state publisher of each session in viewSessions.
 * The static block builds the singleton with its own ActivityStateMonitor and AppContextStore.
 * Omid.initialize later registers that monitor with this tracker as its listener and sets
 * sessionsActive.
 */
package com.iab.omid.library.startio.internal;

import com.iab.omid.library.freewheeltv.adsession.AdSessionInternal;
import com.iab.omid.library.startio.publisher.AdSessionStatePublisher;
import com.iab.omid.library.startio.utils.AppContextStore;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

public class AppStateTracker implements ActivityStateMonitor.ForegroundListener {

    public static final AppStateTracker INSTANCE;

    static {
        ActivityStateMonitor activityMonitor = new ActivityStateMonitor();
        AppStateTracker tracker = new AppStateTracker();

        tracker.contextHolder = new AppContextStore();
        tracker.activityMonitor = activityMonitor;
        INSTANCE = tracker;
    }

    public boolean sessionsActive;
    public ActivityStateMonitor activityMonitor;
    public boolean foreground;
    public AppContextStore contextHolder;
    public Date lastForegroundTime;

    @Override
    public final void onForegroundChanged(boolean isInForgroundState) {
        // Only a false-to-true change stamps the time; other calls fall through to the assignment
        // below.
        if (!this.foreground && isInForgroundState) {
            AppContextStore store = this.contextHolder;
            store.getClass();
            Date now = new Date();
            Date previous = this.lastForegroundTime;
            // The after check skips the update when the clock has not moved past the stored time.
            if (previous == null || now.after(previous)) {
                this.lastForegroundTime = now;
                if (this.sessionsActive) {
                    Iterator it = Collections.unmodifiableCollection(AdSessionRegistry2.INSTANCE.viewSessions).iterator();
                    while (it.hasNext()) {
                        AdSessionInternal session = (AdSessionInternal) it.next();
                        AdSessionStatePublisher publisher = session.adSessionStatePublisher;

                        // Each publisher gets its own clone, so changing one Date cannot alter the
                        // tracker's copy or another session's.
                        if (this.lastForegroundTime != null) {
                            publisher.setLastForegroundTime((Date) this.lastForegroundTime.clone());
                        } else {
                            publisher.setLastForegroundTime(null);
                        }
                    }
                }
            }
        }
        // Runs on every call, so the next call compares against this value.
        this.foreground = isInForgroundState;
    }
}
