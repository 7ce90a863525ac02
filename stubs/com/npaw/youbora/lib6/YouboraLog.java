// Stand-in for NPAW Youbora lib6 (com.npaw.youbora.lib6.*, not served by any registry; the tree holds only its
// balancer models). Measurement goes nowhere. Members carry the short names the tree calls them by.
// The SDK's log: writes to android.util.Log.
package com.npaw.youbora.lib6;

import android.util.Log;

public class YouboraLog {
    public static final Companion Companion = new Companion();

    public static void e(String message) {
        Companion.e(message);
    }

    public static final class Companion {
        private Companion() {
        }

        public void e(String message) {
            Log.e("Youbora", message);
        }
    }
}
