package it.mediaset.rtiuikitcore.view.host

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * provide specific status methods for compose based UI
 * */
interface PageUiComposeHelper : PageUiHelper {
    /*
    * Track the last scroll direction (towards forward or backward page positions)
    * */
    fun lastScrolledForward() : Boolean
    /**
     * Both direction queries reflect only the most recent scroll, so neither returns true before
     * any scroll has happened.
     */
    fun lastScrolledBackward() : Boolean
    /**
     * enable [position] based wrapping of a [Composable]
     * */
    fun wrapComponent( position: Int, component: @Composable (() -> Unit) ) : @Composable (() -> Unit)
    /**
     * Default value for compose ui component wrapping
     * */
    fun setDefaultComposableInitialHeightDp( heightDp: Dp )
}
