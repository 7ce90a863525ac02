/*
 * A data-less singleton CoreEvent, recognised by type alone when it is dispatched.
 */
package it.mediaset.rtiuikitnews.events

import androidx.compose.runtime.internal.StabilityInferred
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent

@StabilityInferred(parameters = 0)
object RequestArticleFontResizeEvent: CoreEvent
