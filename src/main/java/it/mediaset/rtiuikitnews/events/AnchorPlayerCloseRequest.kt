/*
 * A singleton CoreEvent with no data; every emission is the same instance.
 */
package it.mediaset.rtiuikitnews.events

import androidx.compose.runtime.internal.StabilityInferred
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent

@StabilityInferred(parameters = 0)
object AnchorPlayerCloseRequest: CoreEvent
