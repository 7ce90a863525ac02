/*
 * Callable that runs one step of a BluetoothFlow, chosen by kind; permission checks and requests
 * go through PermissionFlowTask with this class's permission set and request code.
 */
package it.mediaset.lab.preflight.kit.flow;

import android.os.Build;

import java.util.concurrent.Callable;

/**
 * Steps of the Bluetooth flow: kind 0 tells whether the Bluetooth permissions are granted, kind 1
 * asks for them, kind 2 tells whether the device has Bluetooth.
 */
public final class BluetoothFlowTask implements Callable {
    static final int REQUEST_CODE = 111;

    public final BluetoothFlow flow;
    public final int kind;

    public BluetoothFlowTask(BluetoothFlow flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }

    static String[] permissions() {
        // From Android 12 (API 31) the flow's scanPermissions apply; before that, its
        // legacyPermissions.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? BluetoothFlow.scanPermissions : BluetoothFlow.legacyPermissions;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0:
                return PermissionFlowTask.allGranted(flow, permissions());
            case 1:
                return PermissionFlowTask.request(flow, permissions(), REQUEST_CODE);
            // Any kind other than 0 and 1, including 2, reports the Bluetooth system feature as a
            // Boolean; kind 0 also yields a Boolean and kind 1 a Single.
            default:
                return flow.activity.getPackageManager().hasSystemFeature(android.content.pm.PackageManager.FEATURE_BLUETOOTH);
        }
    }
}
