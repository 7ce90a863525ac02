/*
 * Wraps one function as an RxJava Predicate or Function, with kind deciding which of the two calls
 * is allowed.
 */
package com.welredor.android.network

import com.welredor.android.internal.NetworkAndModuleLambda
import io.reactivex.functions.Predicate
import io.reactivex.functions.Function as RxFunction

/**
 * Hands a switchboard function [function] to RxJava: [kind] 7 as a filter (Predicate), 8 as a
 * mapping (Function).
 */
class RxLambdaAdapter(private val function: NetworkAndModuleLambda, private val kind: Int) : Predicate<Any>, RxFunction<Any, Any> {

    override fun test(t: Any): Boolean {
        // The call for the other kind fails with IllegalStateException, and a non-Boolean result
        // fails the cast.
        check(kind == 7) { "Not a predicate: $kind" }
        return function.apply(t) as Boolean
    }

    override fun apply(t: Any): Any {
        check(kind == 8) { "Not a mapping: $kind" }
        return function.apply(t) as Any
    }
}
