/*
 * Static entry that calls stop on the given k8 task.
 */
package com.solraren.android.sdk

/** Stops a repeated task. */
object A8 {
    @JvmStatic
    fun a(task: k8) = task.stop()
}
