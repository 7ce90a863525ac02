/*
 * Creates threads that share one fixed name, and the constructor used decides how. The
 * one-argument form hands the name and runnable to c7.a_2.a, while the two-argument form builds
 * the Thread in this class.
 */
package sdk.callbacks;

import com.solraren.android.sdk.c7;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    // 0 delegates thread creation, 1 creates a daemon thread directly.
    public final int kind;
    public final String name;

    public NamedThreadFactory(String name) {
        this.kind = 0;
        this.name = name;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return c7.a_2.a(this.name, runnable);
            default:
                Thread thread = new Thread(runnable, this.name);
                // A daemon thread does not keep the JVM running once only daemon threads remain.
                thread.setDaemon(true);
                return thread;
        }
    }

    public NamedThreadFactory(String name, AtomicInteger counter) {
        this.kind = 1;
        this.name = name;
    }
}
