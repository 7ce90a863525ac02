/*
 * Keeps only the latest action, and a runs it once.
 */
package com.solraren.android.sdk

/** The last action asked for, run once when the posted runnable ([a]) comes. */
class d1 {
    @Volatile
    private var pending: (() -> Unit)? = null

    fun set(action: () -> Unit) {
        pending = action
    }

    companion object {
        @JvmStatic
        fun a(owner: d1) {
            val action = owner.pending
            // Cleared before running, so the action runs at most once per set and can call set
            // again to re-arm. If set is called twice before a, only the second action runs.
            owner.pending = null
            action?.invoke()
        }
    }
}
