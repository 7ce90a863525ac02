/*
 * Groups three executors: one single-thread executor for disk work, a three-thread pool for
 * network work, and an executor that runs each task on the main thread. The primary constructor
 * accepts any executors. The no-argument constructor builds these defaults.
 */
package com.veldevik.tgcom.repo

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Global executor pools for the whole application.
 */
open class AppExecutors(
    val diskIO: ExecutorService,
    val networkIO: ExecutorService,
    val mainThread: Executor
) {

    constructor() : this(
        Executors.newSingleThreadExecutor(),
        Executors.newFixedThreadPool(3),
        MainThreadExecutor()
    )

    class MainThreadExecutor : Executor {
        val mainHandler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            // Handler.post queues the command to run later on the main looper, even when execute
            // is called from the main thread.
            mainHandler.post(command)
        }
    }
}
