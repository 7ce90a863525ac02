package it.mediaset.lab.preflight.kit.flow;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import io.reactivex.Completable;
import io.reactivex.Single;

import it.mediaset.lab.preflight.kit.PreflightView;
import it.mediaset.lab.preflight.kit.internal.FlowEvent;

/**
 * Base of one preflight step: subclasses supply prepare, a status check and an access request, all
 * as deferred Rx sources run against the same activity.
 */
public abstract class BaseFlow {

    public final String flowId;
    public final PreflightView view;
    public final FragmentActivity activity;

    public BaseFlow(
            FragmentActivity activity,
            String flowId,
            PreflightView view
    ) {
        this.activity = activity;
        this.flowId = flowId;
        this.view = view;
    }

    public abstract Completable prepare();

    public abstract Single<Boolean> checkStatus();

    public abstract Single<FlowEvent> requestAccess();

    /**
     * Returns false when every permission is granted. Otherwise, if any of the permissions
     * no longer shows a rationale, returns the flag stored under the request code.
     */
    public final boolean isPermanentlyDenied(String[] permissions, int requestCode) {
        // Any permission not granted ends the loop at once; when all are granted none is
        // denied, so the method returns false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                if (activity != null) {
                    // The rationale check scans every permission, not just the one that failed, so
                    // one permission without a rationale is enough.
                    for (String perm : permissions)
                        if (!activity.shouldShowRequestPermissionRationale(perm)) {
                            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
                            // The stored flag is keyed by the request code as text, e.g. code 3
                            // reads key "3", and defaults to false when never written.
                            return sharedPreferences.getBoolean(String.valueOf(requestCode), false);
                        }
                }
                // Reached when the activity is null or every permission still shows a rationale.
                return false;
            }
        }
        return false;
    }
}
