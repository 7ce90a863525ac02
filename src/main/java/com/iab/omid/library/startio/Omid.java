/*
 * Performs one-time SDK setup from an application context, guarded by a static activated flag. It
 * attaches a volume observer to the AdSessionManager singleton, registers lifecycle callbacks, and
 * fills static slots for UI mode, display, application info and context. It then wires
 * AppStateTracker to its ActivityStateMonitor and seeds that monitor with the process's current
 * foreground state, so later start and stop events compare against a real starting value.
 */
package com.iab.omid.library.startio;

import android.app.ActivityManager;
import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.os.Handler;
import android.view.WindowManager;

import com.iab.omid.library.startio.devicevolume.DeviceVolumeObserver;
import com.iab.omid.library.startio.devicevolume.VolumeProvider;
import com.iab.omid.library.startio.internal.ActivityStateMonitor;
import com.iab.omid.library.startio.internal.AdSessionManager;
import com.iab.omid.library.startio.internal.AppStateTracker;
import com.iab.omid.library.startio.internal.ContextHolder;
import com.iab.omid.library.startio.internal.ForegroundMonitor;
import com.iab.omid.library.startio.utils.ApplicationInfo2;
import com.iab.omid.library.startio.utils.DisplayState;
import com.iab.omid.library.startio.utils.Preconditions2;
import com.iab.omid.library.startio.utils.UiModeStore;

/**
 * The entry point into the Open Measurement Native SDK (Omid).
 */
public final class Omid {


    /**
     * Holds the activated flag that makes repeat initialize calls return without work. It is
     * shared by every caller through this static.
     */
    public static final ComparatorAdapter sState = new ComparatorAdapter();

    /**
     * Activates the Omid SDK with the application context. Later calls do nothing.
     */
    public static void initialize(Context context) {
        // Switching to the application context keeps the static slots filled below from referring
        // to a single activity.
        context = context.getApplicationContext();
        Preconditions2.checkNotNull(context, "Application Context cannot be null");
        if (!sState.activated) {
            sState.activated = true;

            AdSessionManager instance = AdSessionManager.getInstance();
            VolumeProvider volumeProvider = new VolumeProvider();
            // The observer is given the manager, so a volume change updates the manager's volume
            // and reaches its registry's sessions.
            instance.volumeObserver = new DeviceVolumeObserver(new Handler(), context, volumeProvider, instance);

            // Lifecycle registration needs an Application instance; when the context is not one,
            // this step is skipped without error.
            if (context instanceof Application) {
                ((Application) context).registerActivityLifecycleCallbacks(ForegroundMonitor.INSTANCE);
            }
            UiModeStore.uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);

            DisplayState.density = context.getResources().getDisplayMetrics().density;
            DisplayState.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            ApplicationInfo2.initialize(context);

            ContextHolder.INSTANCE.context = context.getApplicationContext();

            AppStateTracker appStateTracker = AppStateTracker.INSTANCE;

            ActivityStateMonitor activityMonitor = appStateTracker.activityMonitor;
            // sessionsActive stops a second pass from registering the same monitor again.
            if (!appStateTracker.sessionsActive) {
                activityMonitor.getClass();
                if (context instanceof Application) {
                    ((Application) context).registerActivityLifecycleCallbacks(activityMonitor);
                }
                // With the tracker as listener and registered set to true, foreground changes
                // reach AppStateTracker.onForegroundChanged.
                activityMonitor.listener = appStateTracker;
                activityMonitor.registered = true;
                // Seeds the initial foreground state, since no activity start event may arrive for
                // an already visible activity.
                ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(runningAppProcessInfo);
                activityMonitor.foreground = runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;

                // Copying the seeded value means the tracker's false-to-true check reflects the
                // real starting state.
                appStateTracker.foreground = activityMonitor.foreground;
                appStateTracker.sessionsActive = true;
            }

        }
    }
}
