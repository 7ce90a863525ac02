/*
 * Adapts SmilConcurrencyManager work for RxJava. For kinds other than 2, apply sends an OkHttp
 * Request asynchronously through the manager's client. For kind 2 it wraps a Response in a
 * deferred Single processed by MultiTaskCallable(4). accept only checks that the manager is not
 * null.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleFromCallable;

import it.mediaset.lab.sdk.SdkUtils;

import okhttp3.Request;
import okhttp3.Response;

public final class SmilRequestAdapter implements Consumer<Throwable>, Function {
    public final int kind;
    public final SmilConcurrencyManager manager;

    public SmilRequestAdapter(final SmilConcurrencyManager manager, final int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void accept(final Throwable throwable) {
        this.manager.getClass();
    }

    @Override
    public Object apply(final Object o) {
        // Kind 1 and every other value except 2 take the same path, so their input must be an
        // OkHttp Request.
        if (this.kind != 2) {
            if (this.kind != 1) {
                return SdkUtils.executeAsync(this.manager.okHttpClient, (Request) o);
            }
            return SdkUtils.executeAsync(this.manager.okHttpClient, (Request) o);
        }
        final Response response = (Response) o;
        // The callable runs only when the returned Single is subscribed.
        return new SingleFromCallable<>(new MultiTaskCallable(4, this.manager, response));
    }
}
