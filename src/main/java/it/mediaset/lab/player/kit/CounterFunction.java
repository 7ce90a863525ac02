/*
 * Shares one AtomicInteger among the pieces of a retry chain. accept refills it to 3 whenever an
 * item gets through, and apply decides for each error whether to retry. Every read and write of
 * the counter is atomic.
 */
package it.mediaset.lab.player.kit;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Retry counting for MixedFunction's retry transformers (up to 3 retries).
 * Kind 2: each item that gets through gives the 3 retries back. Kind 3: the retryWhen handler,
 * which retries while retries are left and then passes the error on. Kind 1: one failed attempt
 * of a Flowable retry; the error is retried up to 3 times, then passed on.
 */
final class CounterFunction implements Consumer<Object>, Function<Object, Object> {

    public final AtomicInteger counter;
    public final int kind;

    CounterFunction(AtomicInteger counter, int kind) {
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public final void accept(Object item) {
        // Runs for any item whatever the kind, so a stream that recovers starts its next run of
        // failures with the full allowance.
        counter.set(3);
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 3:
                // Example from 3: the values seen are 3, 2 and 1, so three errors are re-emitted
                // and retried. The fourth sees 0 and fails with that error, leaving the counter at
                // -1 until accept refills it.
                return ((Observable<Throwable>) o).flatMap(error ->
                        counter.getAndDecrement() > 0 ? Observable.just(error) : Observable.error(error));
            default:
                Throwable error = (Throwable) o;
                // Example from 0: the counter becomes 1, 2 and 3 for the first three errors, which
                // are retried; the fourth makes it 4 and is passed on.
                return counter.incrementAndGet() <= 3 ? Flowable.just(error) : Flowable.error(error);
        }
    }
}
