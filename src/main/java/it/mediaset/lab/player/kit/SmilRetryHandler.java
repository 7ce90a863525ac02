/*
 * Supplies retry logic for reactive chains through a shared AtomicInteger. One mode limits plain
 * retries, another refreshes the auth token after an auth failure, and the default mode applies
 * the first mode to a stream of errors. Because the counter is shared, every instance built on it,
 * including the one the default mode creates, counts the same attempts.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.fuseable.FuseToFlowable;
import io.reactivex.internal.operators.single.SingleToFlowable;

import it.mediaset.lab.sdk.RTILabContext;
import it.mediaset.lab.sdk.RTILabSDK;
import it.mediaset.lab.sdk.internal.auth.TokenState;

import java.util.concurrent.atomic.AtomicInteger;

public final class SmilRetryHandler implements Function, Consumer {
    public final int selector;
    public final AtomicInteger counter;

    public SmilRetryHandler(AtomicInteger atomicInteger, int param2) {
        selector = param2;
        this.counter = atomicInteger;
    }

    @Override
    public final void accept(Object obj) {
        // Resets the retry budget to 3, whatever value comes in.
        this.counter.lazySet(3);
    }

    @Override
    public final Object apply(Object obj) {
        switch (selector) {
            case 0: {
                Throwable th = (Throwable) obj;
                // A lock request error stops at once. Any other error retries while the
                // decremented counter stays non-zero: starting from 3, the counter drops to 2 and
                // then 1 with a retry each time, and at 0 the error passes on.
                return !(th instanceof SmilConcurrencyManager.InvalidLockRequest) && counter.decrementAndGet() != 0
                    ? Observable.just(Integer.valueOf(1)) : Observable.error(th);
            }
            case 1: {
                Throwable th = (Throwable) obj;
                Flowable flowable;
                // An auth failure triggers one token refresh before retrying.
                if (th instanceof SmilManager.SmilAuthException && counter.getAndIncrement() != 1) {
                    RTILabContext context = RTILabSDK.getInstance().rtiLabContext;
                    TokenState tokenState = ((SmilManager.SmilAuthException) th).tokenState;
                    context.getClass();
                    Single single = RTILabSDK.getInstance().rtiLabContext.fetchToken(tokenState);
                    // The token Single is turned into a Flowable so that it can serve as the retry
                    // signal.
                    flowable = single instanceof FuseToFlowable ? ((FuseToFlowable) single).fuseToFlowable()
                        : new SingleToFlowable<>(single);
                } else {
                    flowable = Flowable.error(th);
                }
                return flowable;
            }
            default:
                // Each error in the incoming stream goes through the counting retry check above,
                // which shares this counter.
                return ((Observable) obj).flatMap(new SmilRetryHandler(counter, 0));
        }
    }
}
