/*
 * A stateless CoreEvent object; receivers detect it with an identity or type check.
 */
package it.mediaset.rtiuikitnews.events

import androidx.compose.runtime.internal.StabilityInferred
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent

@StabilityInferred(parameters = 0)
object RequestScrollToCommentsEvent: CoreEvent
