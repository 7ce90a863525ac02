/*
 * Callable that runs one step of a PushFlow, chosen by kind; the request goes through
 * PermissionFlowTask with the notification permission and its own request code.
 */
package it.mediaset.lab.preflight.kit.flow;

import android.Manifest;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.util.concurrent.Callable;

/**
 * Steps of the push flow: kind 0 tells whether notifications are allowed, kind 1 asks for the
 * notification permission, kind 2 tells whether the permission is a runtime one (Android 13+).
 */
public final class PushFlowTask implements Callable {
    static final int REQUEST_CODE = 123;
    static final String[] PERMISSIONS = {Manifest.permission.POST_NOTIFICATIONS};

    public final PushFlow flow;
    public final int kind;

    public PushFlowTask(PushFlow flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0:
                // Reflects the app-level notification setting, so it can be false even on systems
                // with no runtime permission.
                return NotificationManagerCompat.from(flow.activity).areNotificationsEnabled();
            case 1:
                return PermissionFlowTask.request(flow, PERMISSIONS, REQUEST_CODE);
            default:
                // Any kind other than 0 and 1 reports whether the device runs API 33 or later,
                // where POST_NOTIFICATIONS is a runtime permission.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        }
    }
}
