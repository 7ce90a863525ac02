/*
 * A CoreEvent carrying one search key string; events with equal keys are equal.
 */
package it.mediaset.rtiuikitnews.events

import androidx.compose.runtime.internal.StabilityInferred
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent

@StabilityInferred(parameters = 0)
data class SearchEvent(val searchKey: String): CoreEvent
