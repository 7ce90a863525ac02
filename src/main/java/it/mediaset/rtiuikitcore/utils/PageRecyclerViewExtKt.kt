package it.mediaset.rtiuikitcore.utils

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import it.mediaset.rtiuikitcore.view.recyclerview.PageRecyclerView

/**
 * Esegue il blocco di codice quando il PageRecyclerView ha completato il layout iniziale
 */
fun PageRecyclerView.performOnGlobalLayout(block: () -> Unit) {
    // The listener stays attached until the first global layout happens, so if no layout ever
    // occurs the block never runs.
    viewTreeObserver.addOnGlobalLayoutListener(
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener before running the block makes it fire once only;
                // otherwise every later layout pass would call the block again.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                block.invoke()
            }
        }
    )
}

/**
 * Esegue il blocco di codice quando lo scroll del PageRecyclerView torna in stato idle
 */
fun PageRecyclerView.performOnScrollIdle(block: () -> Unit) {
    // Fires on the next transition to idle; if the list is already idle and never scrolls, the
    // block is not called.
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Detached first so the block runs on the first idle state only, not after every
                // later scroll.
                removeOnScrollListener(this)
                block.invoke()
            }

        }
    })
}
