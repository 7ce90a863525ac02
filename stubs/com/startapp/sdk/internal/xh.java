// Stand-in for the Start.io ad SDK (com.startapp.sdk, not served by any registry): an internal (obfuscated) helper; e(context) is its
// background start-up step (nothing to do without the SDK's servers).
package com.startapp.sdk.internal;

import android.content.Context;

public final class xh {
    private xh() {
    }

    public static void e(Context context) {
    }
}
