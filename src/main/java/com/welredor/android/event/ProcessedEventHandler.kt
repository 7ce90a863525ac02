/*
 * Contract with a single start call that returns an RxJava Disposable for the caller.
 */
package com.welredor.android.event

import io.reactivex.disposables.Disposable

interface ProcessedEventHandler {
    fun start(): Disposable
}
