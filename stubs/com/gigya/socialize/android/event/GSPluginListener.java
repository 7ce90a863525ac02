// Stand-in for the old Gigya Socialize Android SDK (com.gigya.socialize, not served by any registry).
// Told of a plugin's events.
package com.gigya.socialize.android.event;

import com.gigya.socialize.GSObject;
import com.gigya.socialize.android.GSPluginFragment;

public interface GSPluginListener {
    void onLoad(GSPluginFragment fragment, GSObject eventData);

    void onError(GSPluginFragment fragment, GSObject eventData);

    void onEvent(GSPluginFragment fragment, GSObject eventData);
}
