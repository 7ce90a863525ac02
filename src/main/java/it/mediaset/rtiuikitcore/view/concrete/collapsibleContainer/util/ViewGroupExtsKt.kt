/*
 * Helpers for searching a view tree and for hit-testing touches. Both allOf overloads walk every
 * descendant depth first and collect matches by class or by ID. isMotionEventInsideView compares a
 * touch's raw screen coordinates with the view's on-screen bounds, which can be widened by a
 * margin.
 */
package it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.util

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes

import kotlin.ranges.IntRange

/**
 * Returns a list of children that implements one of the passed parent types inside this view group
 */
fun ViewGroup.allOf(vararg clazzes: Class<out View>): Array<out View> {
    var out = listOf<View>()
    (0 until this.childCount).forEach {
        val currentView = getChildAt(it)
        // A child group's matching descendants are added before the child itself, so nested
        // matches come before their container in the result.
        if (currentView is ViewGroup) out = out + currentView.allOf(*clazzes)
        // A view that matches several of the passed classes is added once per match, so the result
        // can hold duplicates.
        clazzes.forEach { currentClass ->
            if (currentClass.isInstance(currentView)) out = out + currentView
        }
    }
    return out.toTypedArray()
}

/**
 * Returns a list of children with ID inside the ids list
 */
fun ViewGroup.allOf(@IdRes ids: List<Int>): Array<out View> {
    var out = listOf<View>()
    (0 until this.childCount).forEach {
        val currentView = getChildAt(it)
        if (currentView is ViewGroup) out = out + currentView.allOf(ids)
        if (ids.contains(currentView.id)) out = out + currentView
    }
    return out.toTypedArray()
}

/**
 * Checks if the events occurs inside of references view
 */
fun View.isMotionEventInsideView(
    motionEvent: MotionEvent,
    additionalXPixelArea: Int = 0,
    additionalYPixelArea: Int = 0,
    additionalMotionEventCheck: (motionEvent: MotionEvent) -> Boolean = { true }
): Boolean {
    val location = IntArray(2)
    // Raw event coordinates are screen-based, so the view's screen position is used. The bounds
    // are inclusive: a view at x=100 with width 50 and a 10px margin accepts rawX from 90 to 160.
    getLocationOnScreen(location)
    val xInside =
        (location.getOrNull(0)?.let { IntRange(it - additionalXPixelArea, it + width + additionalXPixelArea) } ?: IntRange.EMPTY).let {
            it.first <= motionEvent.rawX.toInt() && motionEvent.rawX.toInt() <= it.last
        }
    val yInside =
        (location.getOrNull(1)?.let { IntRange(it - additionalYPixelArea, it + height + additionalYPixelArea) } ?: IntRange.EMPTY).let {
            it.first <= motionEvent.rawY.toInt() && motionEvent.rawY.toInt() <= it.last
        }
    // The caller's extra check runs only when both axes pass.
    return xInside && yInside && additionalMotionEventCheck(motionEvent)
}
