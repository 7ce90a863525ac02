package com.solraren.android.sdk

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class MutexRunner {
    private val mutex = Mutex()

    /**
     * Runs the given code block while holding the mutex, waiting until the lock can be
     * acquired and releasing it once the block completes.
     *
     * @param code The code block to be executed.
     */
    suspend fun runExclusively(code: () -> Unit) {
        // Suspends until the lock is free, runs the block while holding it, then releases.
        mutex.withLock {
            code()
        }
    }
}
