/*
 * Contract for a view that can expose its player view; detachPlayer does nothing unless
 * overridden.
 */
package it.mediaset.rtiuikitcore.view

import android.view.View

interface IPlayerContainer {
    fun getPlayerView(): View?
    fun detachPlayer() {
    }
}
