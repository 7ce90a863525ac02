/*
 * Wraps the id string; toString returns the bare value instead of the data-class form.
 */
package com.welredor.android

/**
 * The id of a view that trackers are scoped to.
 */
data class ViewId(val value: String) {
    override fun toString(): String = value
}
