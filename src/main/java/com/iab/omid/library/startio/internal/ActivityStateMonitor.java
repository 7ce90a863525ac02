package com.iab.omid.library.startio.internal;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity state monitor.
 *
 * <p>This class is used to monitor an application moving between background and foreground as
 * well as detecting focused views when we move to the background. Notifications regarding state
 * changes are delivered only after the monitor has been registered.
 */
public class ActivityStateMonitor implements Application.ActivityLifecycleCallbacks {

    /**
     * Until set, state is still tracked but no notifications are sent.
     */
    public boolean registered;
    public boolean foreground;
    public ForegroundListener listener;

    /**
     * Post state change to interested parties.
     */
    public void onForegroundChanged(boolean isInForgroundState) {}

    /**
     * Return true if there are any focused views controlled by our services running on the device.
     *
     */
    public boolean hasFocusedView() {
        return false;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {}
    @Override
    public final void onActivityDestroyed(Activity activity) {}
    @Override
    public final void onActivityPaused(Activity activity) {}
    @Override
    public final void onActivityResumed(Activity activity) {}
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityStarted(Activity activity) {
        // Any activity start means foreground; only the first transition notifies.
        if (!this.foreground) {
            this.foreground = true;
            if (this.registered) {
                onForegroundChanged(true);
                ForegroundListener foregroundListener = this.listener;
                if (foregroundListener != null) {
                    foregroundListener.onForegroundChanged(true);
                }
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // Stopping one activity does not imply background: the process importance or a focused ad
        // view can keep it foreground.
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        boolean stillForeground = runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || hasFocusedView();
        if (this.foreground != stillForeground) {
            this.foreground = stillForeground;
            if (this.registered) {
                onForegroundChanged(stillForeground);
                ForegroundListener foregroundListener = this.listener;
                if (foregroundListener != null) {
                    foregroundListener.onForegroundChanged(stillForeground);
                }
            }
        }
    }


    public interface ForegroundListener {
        void onForegroundChanged(boolean foreground);
    }

}
