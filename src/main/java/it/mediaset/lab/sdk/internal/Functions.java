/*
 * Two shared, stateless singletons for RxJava subscriptions that need callbacks but no reaction to
 * them. One ignores both completion and items, and the other writes errors to the Android log
 * under the SDK tag.
 */
package it.mediaset.lab.sdk.internal;

import android.util.Log;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Shared callbacks for fire-and-forget subscriptions: empty completion actions and an error
 * consumer that only logs.
 */
public final class Functions {

    private static final String TAG = "RTILabSDK";

    /** Does nothing: an empty completion action, or a consumer that drops what it gets. */
    public static final class Empty implements Action, Consumer<Object> {
        @Override
        public void run() {
        }

        @Override
        public void accept(Object o) {
        }
    }

    /** Logs the error it gets and nothing more. */
    public static final class ErrorLogger implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) {
            // Logs at error level with the stack trace and does not rethrow, so the error ends
            // here.
            Log.e(TAG, "Unhandled error", throwable);
        }
    }

    /**
     * A single instance serves both as an Action and as a Consumer<Object>, because Empty
     * implements both interfaces.
     */
    public static final Empty EMPTY_ACTION = new Empty();

    public static final ErrorLogger ERROR_CONSUMER = new ErrorLogger();

    private Functions() {
    }
}
