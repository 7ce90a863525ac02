/*
 * Keeps the latest alias list and the latest error in BehaviorSubjects that only subclasses can
 * push to. The public methods expose them through hide(), so callers cannot cast back and emit.
 */
package com.welredor.android.identity

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Provides an alias of the user (e.g. the advertising id) to the SDK. Subclasses set or clear the
 * alias as they learn it, and report the errors they meet.
 */
abstract class AliasProvider {
    private val aliasSubject = BehaviorSubject.create<List<String>>()
    /**
     * A behavior subject, so every new subscriber is replayed the last reported error, even an old
     * one.
     */
    private val errorSubject = BehaviorSubject.create<Throwable>()

    /**
     * The current alias (empty when cleared), then every change.
     */
    fun observeAlias(): Observable<List<String>> = aliasSubject.hide()

    fun observeErrors(): Observable<Throwable> = errorSubject.hide()

    protected fun setAlias(alias: String) {
        aliasSubject.onNext(listOf(alias))
    }

    protected fun clearAlias() {
        aliasSubject.onNext(emptyList())
    }

    protected fun reportError(error: Throwable) {
        errorSubject.onNext(error)
    }
}
