// Stand-in for the old Gigya Socialize Android SDK (com.gigya.socialize, not served by any registry).
// The fragment a plugin (screen-set) is shown in; here it stands for the plain dialog GSAPI shows.
package com.gigya.socialize.android;

import androidx.fragment.app.FragmentActivity;
import android.view.View;

import com.gigya.socialize.android.event.GSDialogListener;

public class GSPluginFragment {
    private final FragmentActivity activity;
    private final View view;
    private final GSDialogListener onDismissListener;

    GSPluginFragment(FragmentActivity activity, View view, GSDialogListener onDismissListener) {
        this.activity = activity;
        this.view = view;
        this.onDismissListener = onDismissListener;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public View getView() {
        return view;
    }

    public GSDialogListener getOnDismissListener() {
        return onDismissListener;
    }
}
