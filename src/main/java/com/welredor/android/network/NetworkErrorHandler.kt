/*
 * Declares the retry and error-handling wrappers that the SDK's coroutine, Flow and RxJava
 * requests run through.
 */
package com.welredor.android.network

import io.reactivex.CompletableTransformer
import io.reactivex.SingleTransformer
import kotlinx.coroutines.flow.Flow

/**
 * Retries the SDK's requests on network errors, and logs and reports the other failures.
 */
interface NetworkErrorHandler {
    /**
     * Runs [block], retrying it with a growing delay while it fails with a network error; null
     * when it failed.
     */
    suspend fun <T> retryWithBackoff(block: suspend () -> T?): T?

    fun <R> singleErrorHandler(errorMessageFunc: () -> String?): SingleTransformer<R, R>

    val singleRetry: SingleTransformer<Any, Any>

    /**
     * A member extension, so callers use it inside the handler's scope, for example with(handler)
     * { flow.flowErrorHandler }.
     */
    val Flow<Any>.flowErrorHandler: Flow<Any>

    fun <T> Flow<T>.flowErrorHandlerWithRetry(retry: Boolean, errorMessageFunc: () -> String?): Flow<T>

    fun completableErrorHandler(errorMessageFunc: () -> String?, retry: Boolean): CompletableTransformer
}
