/*
 * A CoreEvent carrying one LiveUpdate; being a data class, two events with equal milestones
 * compare equal.
 */
package it.mediaset.rtiuikitnews.events

import androidx.compose.runtime.internal.StabilityInferred
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent

@StabilityInferred(parameters = 0)
data class RequestScrollToMilestoneEvent(val milestone: LiveUpdate): CoreEvent
