/*
 * Function0 that calls one static MiddlewareHeaderInterceptor method chosen by kind, passing the
 * stored interceptor, and returns what that call returns.
 */
package it.mediaset.rtiuikitcore.interceptor;

import kotlin.jvm.functions.Function0;

public final class MiddlewareHeaderSupplier implements Function0 {

    /**
     * Passed unchanged to whichever method kind selects; a null stored here is forwarded as null.
     */
    public final MiddlewareHeaderInterceptor interceptor;
    // selects which call this instance forwards to
    public final int kind;

    public MiddlewareHeaderSupplier(MiddlewareHeaderInterceptor interceptor, int kind) {
        this.interceptor = interceptor;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return MiddlewareHeaderInterceptor.logInterceptorRun(interceptor);
            case 1: return MiddlewareHeaderInterceptor.logPropertyHeader(interceptor);
            case 2: return MiddlewareHeaderInterceptor.logVersionHeader(interceptor);
            // Kind 3, and any value outside 0 to 2, reaches this branch.
            default: return MiddlewareHeaderInterceptor.logPlatformHeader(interceptor);
        }
    }
}
