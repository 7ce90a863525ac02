/*
 * Static helpers shared by the Bluetooth and push flows. One synchronously checks that every
 * permission is granted. The other returns a Single that requests permissions through the flow's
 * view and waits for the matching result.
 */
package it.mediaset.lab.preflight.kit.flow;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import io.reactivex.Single;

import it.mediaset.lab.preflight.kit.internal.FlowEvent;

/**
 * Shared steps of the permission flows.
 */
final class PermissionFlowTask {

    private PermissionFlowTask() {
    }

    /**
     * Stops at the first missing permission; an empty array counts as all granted.
     */
    static boolean allGranted(BaseFlow flow, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(flow.activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Once the flow's view has started, asks for the permissions through it and gives the result
     * event of that request code.
     */
    static Single<FlowEvent> request(BaseFlow flow, String[] permissions, int requestCode) {
        // Nothing runs until the Single is subscribed; if the view's events end before a DID_SHOW,
        // firstOrError fails the Single.
        return flow.view.events
                .filter(event -> event.getType() == FlowEvent.Type.DID_SHOW)
                .firstOrError()
                .flatMap(shown -> {
                    // The request code filter skips results of other requests made on the same
                    // view, and the null check guards the unboxing in the comparison.
                    Single<FlowEvent> result = flow.view.events
                            .filter(event -> event.getType() == FlowEvent.Type.PERMISSION_REQUEST
                                    && event.getCode() != null && event.getCode() == requestCode)
                            .firstOrError();
                    flow.view.requestPermissions(permissions, requestCode);
                    return result;
                });
    }
}
