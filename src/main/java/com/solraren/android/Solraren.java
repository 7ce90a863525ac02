/*
 * Public calls become consumers that either run at once on the x4 instance or wait in a list until
 * start() creates it. start() first initialises the modules and loads the configuration JSON.
 * Under the class lock it then creates the instance if absent and takes the waiting consumers,
 * which it runs in the order they were queued. The static a(..., x4) methods are the per-kind
 * targets that forward to the instance.
 */
package com.solraren.android;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.util.Consumer;
import androidx.window.layout.b;

import com.solraren.android.api.model.Transaction;
import com.solraren.android.internal.features.initialize.CsApplicationModule;
import com.solraren.android.internal.features.initialize.SolrarenModule;
import com.solraren.android.sdk.x4;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's entry: start() reads the project configuration (which names the endpoint events are
 * posted to) and makes the tracker; the calls before it are kept and run once it is there. Each
 * call is handed to the tracker through a consumer (androidx.window.layout.b), whose kinds end in
 * the static a(..., x4) methods below.
 */
public final class Solraren {
    /**
     * Set under the Solraren.class lock and never reset to null here.
     */
    private static x4 sdk;
    private static final List<Consumer<x4>> pending = new ArrayList<>();

    private Solraren() {
    }

    /** Starts the SDK with the project configuration JSON. */
    public static void start(Context context, String configurationJson) {
        SolrarenModule module = SolrarenModule.getInstance(context);
        CsApplicationModule.getInstance(context).getSdkManager().start();
        module.getConfiguration().update(configurationJson);
        List<Consumer<x4>> waiting;
        synchronized (Solraren.class) {
            if (sdk == null) {
                // A second start() keeps the first instance, but it still updates the
                // configuration and drains any queue.
                sdk = new x4(module.getConfiguration());
            }
            // Copied and cleared inside the lock, so each queued consumer runs exactly once; they
            // run after the lock is released.
            waiting = new ArrayList<>(pending);
            pending.clear();
        }
        for (Consumer<x4> action : waiting) {
            action.accept(sdk);
        }
    }

    private static void run(Consumer<x4> action) {
        x4 ready;
        synchronized (Solraren.class) {
            ready = sdk;
            if (ready == null) {
                pending.add(action);
                return;
            }
        }
        action.accept(ready);
    }

    public static void injectTouch(MotionEvent event) {
        // MotionEvent.obtain copies the event because the caller may recycle its own; the copy is
        // recycled after use.
        run(new b(MotionEvent.obtain(event), 1));
    }

    public static void sendTransaction(Transaction transaction) {
        run(new b(transaction, 2));
    }

    public static void mask(View view) {
        // A weak reference, so a queued mask does not keep the view alive.
        run(new b(new WeakReference<>(view), 3));
    }

    public static void excludeScreens(Class<?>... screens) {
        run(new b(screens, 4));
    }

    /** Runs the callback with the tracker once it is started. */
    public static void whenReady(Consumer<x4> callback) {
        run(new b(callback, 5));
    }

    public static void a(MotionEvent event, x4 sdk) {
        sdk.a(event);
        event.recycle();
    }

    public static void a(Transaction transaction, x4 sdk) {
        sdk.a(transaction);
    }

    public static void a(WeakReference view, x4 sdk) {
        sdk.a(view);
    }

    public static void a(Class[] screens, x4 sdk) {
        sdk.a((Class<?>[]) screens);
    }

    public static void a(Consumer callback, x4 sdk) {
        callback.accept(sdk);
    }
}
