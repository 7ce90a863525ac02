/*
 * OkHttp interceptor that lets the request proceed and rewraps any IOException it throws, while
 * other exceptions pass through untouched.
 */
package it.mediaset.lab.sdk.internal;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Marks network failures of the SDK's calls: an IOException from the chain goes on as an
 * {@link IOBackendException}, so error codes can tell a backend IO failure from other errors.
 */
public class IOErrorInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (IOBackendException e) {
            throw e;
        } catch (IOException e) {
            throw new IOBackendException(e);
        }
    }
}
