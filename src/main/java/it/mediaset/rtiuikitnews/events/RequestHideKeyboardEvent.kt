/*
 * A singleton CoreEvent with no payload; one shared instance serves every dispatch.
 */
package it.mediaset.rtiuikitnews.events

import androidx.compose.runtime.internal.StabilityInferred
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent

@StabilityInferred(parameters = 0)
object RequestHideKeyboardEvent: CoreEvent
