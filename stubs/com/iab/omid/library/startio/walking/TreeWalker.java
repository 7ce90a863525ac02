// Stand-in for the IAB Open Measurement SDK partner build (com.iab.omid.library.startio, not served by
// any registry; the tree holds part of it):
// walks the view tree of the ad sessions at intervals while the app is in the foreground. With no
// measurement service here, a walk only reschedules itself.
package com.iab.omid.library.startio.walking;

import android.os.Handler;
import android.os.Looper;

public class TreeWalker {
    public static final TreeWalker instance = new TreeWalker();
    private static final long WALK_INTERVAL_MS = 200;

    public Handler handler;
    public final Runnable walkRunnable = new Runnable() {
        @Override
        public void run() {
            if (handler != null) {
                handler.postDelayed(this, WALK_INTERVAL_MS);
            }
        }
    };

    public void start() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
            handler.post(walkRunnable);
        }
    }
}
