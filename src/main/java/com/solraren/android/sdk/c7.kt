/*
 * Makes background-priority threads for the SDK.
 */
package com.solraren.android.sdk

/** Makes the SDK's threads. */
class c7 private constructor() {
    object a_2 {
        /** A thread of the given name for the task, at background priority. */
        @JvmStatic
        fun a(name: String, runnable: Runnable): Thread = Thread({
            // The priority is set inside the new thread, so only that thread is lowered, not the
            // caller. The thread is returned unstarted.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND)
            runnable.run()
        }, name)
    }
}
