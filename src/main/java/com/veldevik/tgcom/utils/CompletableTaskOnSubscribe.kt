package com.veldevik.tgcom.utils

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/** A [CompletableOnSubscribe] that creates a [CompletableEmitterListener] for the subscriber's emitter. */
internal class CompletableTaskOnSubscribe : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        // The listener is built but never attached, so the emitter gets no signal before the throw
        // below.
        CompletableEmitterListener(emitter)
        // No task is available to attach the listener to, so subscribing fails.
        throw NullPointerException()
    }
}
