/*
 * A fun interface, so a Kotlin lambda can implement scrollPage.
 */
package com.solraren.android.core.communication.compose

/** Scrolls a lazy Compose list by one page; false when its end was reached. */
fun interface ComposeLazyScroller {
    fun scrollPage(): Boolean
}
