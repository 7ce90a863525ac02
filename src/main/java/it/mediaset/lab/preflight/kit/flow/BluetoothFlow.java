/*
 * Bluetooth permission flow that hands each step to BluetoothFlowTask, choosing the work by a kind
 * code: 2 for prepare, 0 for checkStatus and 1 for requestAccess. requestAccess defers to the
 * task, so a new Single is built at each subscription.
 */
package it.mediaset.lab.preflight.kit.flow;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Completable;
import io.reactivex.Single;

import it.mediaset.lab.preflight.kit.PreflightView;
import it.mediaset.lab.preflight.kit.internal.FlowEvent;
import it.mediaset.lab.widget.kit.internal.SdkCallbackDispatcher;


public class BluetoothFlow extends BaseFlow {

    /**
     * Runtime Bluetooth permissions that Android 12 and later ask for.
     */
    public static final String[] scanPermissions = new String[]{
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
    };

    /**
     * Older Bluetooth permissions, with location, which earlier Android versions need for
     * Bluetooth scanning.
     */
    public static final String[] legacyPermissions = new String[]{
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    public final Completable prepare() {
        // The task's value goes through SdkCallbackDispatcher(14) and is then dropped, so the
        // caller sees only completion or an error.
        return Single
                .fromCallable(new BluetoothFlowTask(this, 2))
                .filter(new SdkCallbackDispatcher(14))
                .ignoreElement();
    }

    @Override
    public final Single<Boolean> checkStatus() {
        return Single.fromCallable(
                new BluetoothFlowTask(this, 0)
        );
    }

    @Override
    public final Single<FlowEvent> requestAccess() {
        return Single.defer(
                new BluetoothFlowTask(this, 1)
        );
    }

    public BluetoothFlow(FragmentActivity activity, String flowId, PreflightView view) {
        super(activity, flowId, view);
    }
}
