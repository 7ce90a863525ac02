package com.solraren.android.sdk

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class MutexRunner {
    private val mutex = Mutex()

    /**
     * Runs the given code block only while the mutex is locked, then waits until the
     * lock can be acquired and releases it again. Returns at once when the mutex is not locked.
     *
     * @param code The code block to be executed.
     */
    suspend fun runExclusively(code: () -> Unit) {
        // The block runs only if the mutex was locked when checked, and it never holds the lock
        // itself.
        if (!mutex.isLocked) {
            return
        }

        code()

        // Suspends until the current holder releases, then releases at once.
        mutex.withLock {}
    }
}
