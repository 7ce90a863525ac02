/*
 * A single-callback interface that carries no detail about what changed.
 */
package com.solraren.android.sdk

/** Told about scroll and layout changes of a tracked view. */
internal interface ViewEventListener {
    fun onViewEvent()
}
