/*
 * Receives the whole element state map, keyed by string, after it changes.
 */
package it.mediaset.rtiuikitcore.helper

import android.os.Bundle

interface ElementStateMapHandler {
    fun onStateMapUpdated(stateMap: Map<String, Bundle>)
}
