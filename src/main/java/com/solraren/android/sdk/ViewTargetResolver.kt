/*
 * Turns a touch point and the views it passed through into a target, or null when none resolves.
 * toListFromTail gives a reversed view of the list, not a copy, so later changes to the list show
 * through.
 */
package com.solraren.android.sdk

import android.view.View

/** Finds the target of a touch among the views it went through. */
internal interface ViewTargetResolver {
    fun resolve(request: ResolveRequest): ResolveResult?

    /** A touch at ([x], [y]) on screen and the views it went through, outermost first. */
    class ResolveRequest(val x: Int, val y: Int, val capturedTargetsList: List<View>)
}

/** The views from the innermost out. */
internal fun List<View>.toListFromTail(): List<View> = asReversed()
