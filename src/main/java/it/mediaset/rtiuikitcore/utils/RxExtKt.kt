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
        {},
        { filteredLog { "Not catched Rx error: $it" } }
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
        { filteredLog { "Not catched Rx error: $it" } }
    )
}

/**
 * Subscribe ad un [Maybe] senza callback: gli errori vengono solo loggati.
 */
fun <T> Maybe<T>.subscribeNoCallbacks(): Disposable {
    return subscribe(
        {},
        { filteredLog { "Not catched Rx error: $it" } }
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
        { filteredLog { "Not catched Rx error: $it" } }
    )
}

/**
 * Subscribe ad un [Single] senza callback: gli errori vengono solo loggati.
 */
fun <T> Single<T>.subscribeNoCallbacks(): Disposable {
    return subscribe(
        {},
        { filteredLog { "Not catched Rx error: $it" } }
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
        { filteredLog { "Not catched Rx error: $it" } }
    )
}

/**
 * Subscribe ad un [Completable] senza callback: gli errori vengono solo loggati.
 */
fun Completable.subscribeNoCallbacks(): Disposable {
    // Completion is ignored; only a failure produces a log line.
    return subscribe(
        {},
        { filteredLog { "Not catched Rx error: $it" } }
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
        { filteredLog { "Not catched Rx error: $it" } }
    )
}
