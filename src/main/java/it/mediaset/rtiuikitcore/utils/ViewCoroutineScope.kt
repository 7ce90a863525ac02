package it.mediaset.rtiuikitcore.utils

import android.view.View
import it.mediaset.rtiuikitcore.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * A [CoroutineScope] tied to a [View]'s lifecycle.
 *
 * Obtained via [View.viewScope] or [View.viewScopeNotAttached].
 * Cancelled when the view detaches from the window.
 */
internal class ViewCoroutineScope : CoroutineScope, View.OnAttachStateChangeListener {

    /**
     * SupervisorJob keeps one failed child from cancelling the rest of the scope's coroutines.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatchers.Main

    override fun onViewAttachedToWindow(view: View) = Unit

    /**
     * Clears the tag so the next viewScope call builds a new scope instead of reusing this
     * cancelled one.
     */
    override fun onViewDetachedFromWindow(view: View) {
        coroutineContext.cancel()
        view.removeOnAttachStateChangeListener(this)
        view.setTag(R.string.view_coroutine_scope, null)
    }
}
