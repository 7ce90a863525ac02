// Stand-in for the Tealium Android library (com.tealium.*, not served by any registry): the
// advertising id module; reads nothing.
package com.tealium.adidentifier;

import android.content.Context;

public final class AdIdentifier {
    private AdIdentifier() {
    }

    /**
     * Does nothing here; Tealium's module stores the advertising id.
     */
    public static void setIdPersistent(String instanceName, Context context) {
    }
}
