// Stand-in for NPAW Youbora lib6 (com.npaw.youbora.lib6.*, not served by any registry; the tree holds only its
// balancer models). Measurement goes nowhere. Members carry the short names the tree calls them by.
// A repeating timer: every a ms (while d is true) e runs on f, telling the listeners b the elapsed ms
// measured by c.
package com.npaw.youbora.lib6;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class Timer {
    public long a;
    public final ArrayList<TimerEventListener> b = new ArrayList<>();
    public final Chrono c = new Chrono();
    public boolean d;
    public Runnable e;
    public final Handler f = new Handler(Looper.getMainLooper());

    public Timer(TimerEventListener listener, long intervalMillis) {
        a = intervalMillis;
        if (listener != null) {
            b.add(listener);
        }
    }

    public interface TimerEventListener {
        void a(long elapsedMillis);
    }
}
