// Stand-in for the old Gigya Socialize Android SDK (com.gigya.socialize, not served by any registry).
// Told when a plugin dialog closes.
package com.gigya.socialize.android.event;

import com.gigya.socialize.GSObject;

public interface GSDialogListener {
    void onDismiss(boolean canceled, GSObject eventData);
}
