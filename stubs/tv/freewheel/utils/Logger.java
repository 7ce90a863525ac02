// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): its logger, writing to android.util.Log.
package tv.freewheel.utils;

import android.util.Log;

public class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(Object owner) {
        String name = owner instanceof Class ? ((Class<?>) owner).getSimpleName() : owner.getClass().getSimpleName();
        return new Logger(name);
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void info(String message) {
        Log.i(tag, message);
    }

    public void warn(String message) {
        Log.w(tag, message);
    }

    public void error(String message) {
        Log.e(tag, message);
    }

    public void verbose(String message) {
        Log.v(tag, message);
    }
}
