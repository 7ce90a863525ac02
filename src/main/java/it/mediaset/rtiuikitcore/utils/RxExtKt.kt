@file:JvmName("RxExtKt")

package it.mediaset.rtiuikitcore.utils

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * Subscribe ad un [Observable] senza callback: gli errori vengono solo loggati.
 */
fun <T> Observable<T>.subscribeNoCallbacks(): Disposable {
    // The error consumer is passed so RxJava does not route the error to its global handler; the
    // error is logged and the stream ends.
    return subscribe(
        { doNothing() },
        { logObservableNoCallbacksError(this, it) }
    )
}

/**
 * Subscribe ad un [Observable] effettuando una gestione di errori
 * di default tramite log.
 */
fun <T> Observable<T>.subscribeSafe(
    onNext: Consumer<in T>
): Disposable {
    // Errors end the subscription after logging; onNext receives no further items.
    return subscribe(
        onNext,
        { logObservableSafeError(this, it) }
    )
}

/**
 * Subscribe ad un [Maybe] senza callback: gli errori vengono solo loggati.
 */
fun <T> Maybe<T>.subscribeNoCallbacks(): Disposable {
    return subscribe(
        { doNothing() },
        { logMaybeNoCallbacksError(this, it) }
    )
}

/**
 * Subscribe ad un [Maybe] effettuando una gestione di errori
 * di default tramite log.
 */
fun <T> Maybe<T>.subscribeSafe(
    onSuccess: Consumer<in T>
): Disposable {
    return subscribe(
        onSuccess,
        { logMaybeSafeError(this, it) }
    )
}

/**
 * Subscribe ad un [Single] senza callback: gli errori vengono solo loggati.
 */
fun <T> Single<T>.subscribeNoCallbacks(): Disposable {
    return subscribe(
        { doNothing() },
        { logSingleNoCallbacksError(this, it) }
    )
}

/**
 * Subscribe ad un [Single] effettuando una gestione di errori
 * di default tramite log.
 */
fun <T> Single<T>.subscribeSafe(
    onSuccess: Consumer<in T>
): Disposable {
    return subscribe(
        onSuccess,
        { logSingleSafeError(this, it) }
    )
}

/**
 * Subscribe ad un [Completable] senza callback: gli errori vengono solo loggati.
 */
fun Completable.subscribeNoCallbacks(): Disposable {
    // Completion is ignored; only a failure produces a log line.
    return subscribe(
        {},
        { logCompletableNoCallbacksError(this, it) }
    )
}

/**
 * Subscribe ad un [Completable] effettuando una gestione di errori
 * di default tramite log.
 */
fun Completable.subscribeSafe(
    onComplete: Action
): Disposable {
    // The returned Disposable must be kept and disposed by the caller, or the subscription
    // outlives its owner.
    return subscribe(
        onComplete,
        { logCompletableSafeError(this, it) }
    )
}


/**
 * Body of the empty callbacks of the no-callback subscriptions.
 */
fun doNothing() = Unit

/**
 * Error callback of [Observable.subscribeNoCallbacks]: the error is only logged.
 */
fun logObservableNoCallbacksError(observable: Observable<*>, error: Throwable) = observable.filteredLog { observableNoCallbacksErrorMessage(error) }

fun observableNoCallbacksErrorMessage(error: Throwable): String = "Not catched Rx error: $error"

/**
 * Error callback of [Observable.subscribeSafe]: the error is only logged.
 */
fun logObservableSafeError(observable: Observable<*>, error: Throwable) = observable.filteredLog { observableSafeErrorMessage(error) }

fun observableSafeErrorMessage(error: Throwable): String = "Not catched Rx error: $error"

/**
 * Error callback of [Maybe.subscribeNoCallbacks]: the error is only logged.
 */
fun logMaybeNoCallbacksError(maybe: Maybe<*>, error: Throwable) = maybe.filteredLog { maybeNoCallbacksErrorMessage(error) }

fun maybeNoCallbacksErrorMessage(error: Throwable): String = "Not catched Rx error: $error"

/**
 * Error callback of [Maybe.subscribeSafe]: the error is only logged.
 */
fun logMaybeSafeError(maybe: Maybe<*>, error: Throwable) = maybe.filteredLog { maybeSafeErrorMessage(error) }

fun maybeSafeErrorMessage(error: Throwable): String = "Not catched Rx error: $error"

/**
 * Error callback of [Single.subscribeNoCallbacks]: the error is only logged.
 */
fun logSingleNoCallbacksError(single: Single<*>, error: Throwable) = single.filteredLog { singleNoCallbacksErrorMessage(error) }

fun singleNoCallbacksErrorMessage(error: Throwable): String = "Not catched Rx error: $error"

/**
 * Error callback of [Single.subscribeSafe]: the error is only logged.
 */
fun logSingleSafeError(single: Single<*>, error: Throwable) = single.filteredLog { singleSafeErrorMessage(error) }

fun singleSafeErrorMessage(error: Throwable): String = "Not catched Rx error: $error"

/**
 * Error callback of [Completable.subscribeNoCallbacks]: the error is only logged.
 */
fun logCompletableNoCallbacksError(completable: Completable, error: Throwable) = completable.filteredLog { completableNoCallbacksErrorMessage(error) }

fun completableNoCallbacksErrorMessage(error: Throwable): String = "Not catched Rx error: $error"

/**
 * Error callback of [Completable.subscribeSafe]: the error is only logged.
 */
fun logCompletableSafeError(completable: Completable, error: Throwable) = completable.filteredLog { completableSafeErrorMessage(error) }

fun completableSafeErrorMessage(error: Throwable): String = "Not catched Rx error: $error"

/**
 * The Rx [Consumer] form of a subscription callback: each hands the value to [handler].
 */
fun invokeSafeMaybeHandler(handler: (Any?) -> Any?, value: Any?) {
    handler(value)
}

fun invokeResultHandler(handler: (Any?) -> Any?, value: Any?) {
    handler(value)
}

fun invokeItemHandler(handler: (Any?) -> Any?, value: Any?) {
    handler(value)
}

fun invokeEventHandler(handler: (Any?) -> Any?, value: Any?) {
    handler(value)
}

fun invokeSafeSourceHandler(handler: (Any?) -> Any?, value: Any?) {
    handler(value)
}

fun invokeSafeEventHandler(handler: (Any?) -> Any?, value: Any?) {
    handler(value)
}

fun invokeErrorCallback(handler: (Any?) -> Any?, value: Any?) {
    handler(value)
}

fun invokeSourceHandler(handler: (Any?) -> Any?, value: Any?) {
    handler(value)
}

fun invokeSafeItemHandler(handler: (Any?) -> Any?, value: Any?) {
    handler(value)
}

fun invokeValueHandler(handler: (Any?) -> Any?, value: Any?) {
    handler(value)
}

fun invokeMaybeHandler(handler: (Any?) -> Any?, value: Any?) {
    handler(value)
}
