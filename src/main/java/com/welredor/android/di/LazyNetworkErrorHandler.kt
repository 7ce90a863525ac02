/*
 * Implements the network error handler by forwarding every member to a wrapped delegate, so
 * callers holding this type get the delegate's retry and error-handling behaviour unchanged.
 */
package com.welredor.android.di

import com.welredor.android.network.NetworkErrorHandler
import io.reactivex.CompletableTransformer
import io.reactivex.SingleTransformer
import kotlinx.coroutines.flow.Flow

internal class LazyNetworkErrorHandler(
    private val delegate: NetworkErrorHandler
) : NetworkErrorHandler {
    override suspend fun <T> retryWithBackoff(block: suspend () -> T?): T? = delegate.retryWithBackoff(block)

    /**
     * R is given explicitly because the argument offers nothing to infer it from.
     */
    override fun <R> singleErrorHandler(errorMessageFunc: () -> String?) = delegate.singleErrorHandler<R>(errorMessageFunc)

    override val singleRetry: SingleTransformer<Any, Any>
        get() = delegate.singleRetry

    /**
     * with() makes the delegate the dispatch receiver, which a member extension of another object
     * needs, while this Flow stays the extension receiver.
     */
    override val Flow<Any>.flowErrorHandler: Flow<Any>
        get() = with(delegate) { flowErrorHandler }

    /**
     * run plays the same role as with() above, so the delegate's extension is applied to this
     * Flow.
     */
    override fun <T> Flow<T>.flowErrorHandlerWithRetry(retry: Boolean, errorMessageFunc: () -> String?): Flow<T> =
            delegate.run { flowErrorHandlerWithRetry(retry, errorMessageFunc) }

    override fun completableErrorHandler(errorMessageFunc: () -> String?, retry: Boolean): CompletableTransformer =
        delegate.completableErrorHandler(errorMessageFunc, retry)
}
