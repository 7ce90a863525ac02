// Stand-in for NPAW Youbora lib6 (com.npaw.youbora.lib6.*, not served by any registry; the tree holds only its
// balancer models). Measurement goes nowhere. Members carry the short names the tree calls them by.
// A stopwatch: d() starts, e() stops (returns ms), a(restart) gives the ms since start.
package com.npaw.youbora.lib6;

import android.os.SystemClock;

public class Chrono {
    private Long start;
    private Long stop;

    public void d() {
        start = SystemClock.elapsedRealtime();
        stop = null;
    }

    public long e() {
        stop = SystemClock.elapsedRealtime();
        return start == null ? -1 : stop - start;
    }

    public long a(boolean restart) {
        long now = SystemClock.elapsedRealtime();
        long elapsed = start == null ? -1 : (stop == null ? now : stop) - start;
        if (restart) {
            start = now;
            stop = null;
        }
        return elapsed;
    }
}
