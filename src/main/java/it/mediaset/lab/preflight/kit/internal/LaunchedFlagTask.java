/*
 * Reads or writes the PreflightKitLaunched flag in the default shared preferences of the manager's
 * context, chosen by kind.
 */
package it.mediaset.lab.preflight.kit.internal;

import androidx.preference.PreferenceManager;

import java.util.concurrent.Callable;

public final class LaunchedFlagTask implements Callable {

    public final int kind;

    public final FlowQueueManager manager;

    public LaunchedFlagTask(FlowQueueManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                // commit writes synchronously and returns whether the write succeeded; QueueDriver
                // runs this kind on the io scheduler.
                return PreferenceManager.getDefaultSharedPreferences(manager.context)
                        .edit()
                        .putBoolean("PreflightKitLaunched", true)
                        .commit();
            default:
                // Any kind other than 0 reads the flag, which is false if it was never written.
                return PreferenceManager.getDefaultSharedPreferences(manager.context).getBoolean("PreflightKitLaunched", false);
        }
    }
}
