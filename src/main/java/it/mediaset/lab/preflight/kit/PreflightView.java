package it.mediaset.lab.preflight.kit;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Map;

import io.reactivex.subjects.BehaviorSubject;

import it.obvara.tgcom.R;
import it.mediaset.lab.preflight.kit.internal.FlowEvent;

/**
 * {@link DialogFragment}-based base class. Any flow developer can use this to provide
 * any dialog you need.
 */
public abstract class PreflightView extends DialogFragment {

    /**
     * Registered in onCreate, so it is null before that and must be launched only after the
     * fragment is created.
     */
    public ActivityResultLauncher<String[]> permissionLauncher;
    public int resultCode;
    /**
     * {@link #events} observable provides events reporting current screen as defined in event's
     * type.
     */
    public final BehaviorSubject<FlowEvent> events = BehaviorSubject.create();

    /**
     * Forcing the window to MATCH_PARENT here makes the dialog full screen; getDialog() must not
     * be null at this point.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so the flow can end only through dismissal driven by the flow itself.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);

        // Registration must happen during onCreate; registering later in the lifecycle is rejected
        // by the activity result API.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onMultiplePermissionResult);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }

    /**
     * Creates the content view shown by this dialog.
     *
     * @param inflater  the inflater to use
     * @param container the parent view, if any
     *
     * @return your current view in use
     */
    public abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        // CLOSE is emitted before completing the subject; after onComplete no further events reach
        // subscribers.
        events.onNext(FlowEvent.forType(FlowEvent.Type.CLOSE));
        events.onComplete();
        super.onDismiss(dialog);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Fires on every start, so returning from background emits DID_SHOW again; a
        // BehaviorSubject replays the latest event to late subscribers.
        events.onNext(FlowEvent.forType(FlowEvent.Type.DID_SHOW));
    }

    /**
     * Forwards the permission request result to the flow's manager as a {@link FlowEvent}.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result decides the outcome; an empty array, as on a cancelled request,
        // counts as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        events.onNext(FlowEvent.forPermissionRequest(granted, requestCode));
    }

    private void onMultiplePermissionResult(Map<String, Boolean> results) {
        // One event per permission with no request code; an empty map emits nothing.
        for (Map.Entry<String, Boolean> entry : results.entrySet()) {
            events.onNext(FlowEvent.forPermissionRequest(entry.getValue(), null));
        }
    }

}
