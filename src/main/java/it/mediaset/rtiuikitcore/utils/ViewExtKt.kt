/*
 * Extends View, ViewGroup and Context with helpers for window insets, finding the activity,
 * lifecycle-bound coroutines, layout timing, reparenting and padding. The coroutine scope and the
 * attach-state flow are each cached in a view tag, so repeated reads on one view return the same
 * object while it stays valid. ViewCoroutineScope clears its own tag on detach, so the next
 * viewScope read builds a new scope.
 */
package it.mediaset.rtiuikitcore.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import it.mediaset.rtiuikitcore.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive

fun View.`adjustContentLayoutToSystemInsets`(
    viewsToUpdate: List<View> = listOf(this),
    propagateWindowInsetsToChildren: Boolean = false,
    onInsetsReady: (View, Insets) -> Unit = { view, insets ->
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    }
) {
    // A view holds only one such listener, so a later call replaces this one. Each inset dispatch
    // goes to applyWindowInsetsToViews.
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, windowInsetsCompat ->
        applyWindowInsetsToViews(
            viewsToUpdate,
            propagateWindowInsetsToChildren,
            onInsetsReady,
            this,
            windowInsetsCompat
        )
    }
}

private fun applyWindowInsetsToViews(
    viewsToUpdate: List<View>,
    propagateWindowInsetsToChildren: Boolean,
    onInsetsReady: (View, Insets) -> Unit,
    layout: View,
    windowInsetsCompat: WindowInsetsCompat
): WindowInsetsCompat {
    // This is the union of the system bar and display cutout insets. The default onInsetsReady
    // overwrites all four paddings with it, replacing any earlier padding.
    val systemGestureInsets =
        windowInsetsCompat.getInsets(
            WindowInsetsCompat.Type.systemBars()
                    or WindowInsetsCompat.Type.displayCutout()
        )

    viewsToUpdate.forEach {
        onInsetsReady(it, systemGestureInsets)
    }
    // CONSUMED stops the insets from reaching this view's children unless propagation was
    // requested.
    return if (propagateWindowInsetsToChildren) windowInsetsCompat else WindowInsetsCompat.CONSUMED
}

fun Context.findActivity(): Activity? {
    var context: Context = this
    // Walks down the wrapper chain. A chain that ends in a base context that is not an Activity,
    // as when starting from an application context, gives null.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * A [CoroutineScope] that lives as long as the [View] it is attached to and is
 * automatically cancelled when the view detaches from the window.
 *
 * The scope is stored in the view's tag and reused across calls.
 */
val View.viewScope: CoroutineScope
    get() = viewScope()

val View.viewScopeNotAttached: CoroutineScope
    get() = viewScope(true)

val View.isAttachedFlow: Flow<Boolean>
    get() {
        val prevFlow = getTag(R.string.view_attach_flow_listener)
        if (prevFlow is Flow<*>) return prevFlow as Flow<Boolean>
        // The flow starts with the current attach state. Its listener is never removed, so it
        // tracks the view for the view's whole life and later reads reuse it from the tag.
        val flow = MutableStateFlow(isAttachedToWindow)
        setTag(R.string.view_attach_flow_listener, flow)
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                flow.value = true
            }

            override fun onViewDetachedFromWindow(v: View) {
                flow.value = false
            }
        })
        return flow
    }

val View.keyboardIsVisible: Boolean
    get() {
        // Null root insets, as on a view not attached to a window, count as a hidden keyboard.
        return ViewCompat.getRootWindowInsets(this)
            ?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
    }

fun View.performOnFullyLoadedState(block: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself before block runs, so it fires only once, on the next
            // layout pass, even if block triggers another layout.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            block()
        }
    })
}

fun ViewGroup.safeAddView(child: View?) {
    child?.let {
        (it.parent as? ViewGroup)?.removeView(it)
        addView(it)
    }
}

fun ViewGroup.safeAddView(child: View?, index: Int) {
    child?.let {
        (it.parent as? ViewGroup)?.removeView(it)
        addView(it, index)
    }
}

fun ViewGroup.safeAddView(child: View?, width: Int, height: Int) {
    child?.let {
        (it.parent as? ViewGroup)?.removeView(it)
        addView(it, width, height)
    }
}

fun ViewGroup.safeAddView(child: View?, params: ViewGroup.LayoutParams?) {
    if (params != null) {
        child?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            addView(it, params)
        }
    } else safeAddView(child)
}

fun ViewGroup.safeAddView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
    if (params != null) {
        child?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            addView(it, index, params)

        }
    } else safeAddView(child, index)
}

fun View.setLateralPadding(padding: Int) {
    setPadding(padding, paddingTop, padding, paddingBottom)
}

fun View.setPaddingBottom(paddingBottom: Int) {
    setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
}

private fun View.viewScope(
    forceIfNotAttached : Boolean = false
): CoroutineScope {
    val attachedToWindow = forceIfNotAttached || isAttachedToWindow
    var scope = getTag(R.string.view_coroutine_scope) as? ViewCoroutineScope
    if (scope != null) {
        // An existing scope is reused only while it is active and the view counts as attached.
        // Otherwise its listener is dropped and a new scope is made.
        if (scope.isActive && attachedToWindow) return scope
        removeOnAttachStateChangeListener(scope)
    }
    scope = ViewCoroutineScope()
    if(attachedToWindow) {
        setTag(R.string.view_coroutine_scope, scope)
        addOnAttachStateChangeListener(scope)
    } else {
        // On a detached view the new scope is returned already cancelled and is not stored, so
        // work launched in it does not run.
        scope.cancel()
    }
    return scope
}
