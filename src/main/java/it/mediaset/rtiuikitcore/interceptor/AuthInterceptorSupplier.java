/*
 * Function0 that returns the result of one static AuthInterceptor call, chosen by kind. It holds
 * no other state, so the call is made afresh on every invoke.
 */
package it.mediaset.rtiuikitcore.interceptor;

import kotlin.jvm.functions.Function0;

public final class AuthInterceptorSupplier implements Function0 {

    // selects which call this instance forwards to
    public final int kind;

    public AuthInterceptorSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return AuthInterceptor.logInterceptStart();
            case 1: return AuthInterceptor.logUnauthorized();
            case 2: return AuthInterceptor.logNewRequest();
            case 3: return AuthInterceptor.logNullToken();
            case 4: return AuthInterceptor.logInterceptBegin();
            // Kind 5, and any value outside 0 to 4 including negatives, lands here.
            default: return AuthInterceptor.logSuccessResponse();
        }
    }
}
