/*
 * Wraps three optional suspend lambdas as an EventManagerHelperCallback, routing each event kind
 * to its own lambda and passing the callback itself along with the event. The lambda's nullable
 * result goes through safe() to yield the Boolean the base class expects.
 */
package it.mediaset.rtiuikitcore.helper

import androidx.lifecycle.LifecycleOwner
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitcore.view.recyclerview.AnalyticsEvent
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.view.recyclerview.ElementAppearanceEvent

class HelperCallback(
    owner: LifecycleOwner,
    private val onElementAppearanceEvent: (suspend (EventManagerHelperCallback, ElementAppearanceEvent) -> Boolean)?,
    private val onAnalyticsEvent: (suspend (EventManagerHelperCallback, AnalyticsEvent) -> Boolean)?,
    private val onCoreEvent: (suspend (EventManagerHelperCallback, CoreEvent) -> Boolean)?
):
    EventManagerHelperCallback(owner) {

    /**
     * When the matching lambda is null, the invoke is skipped and safe() receives null.
     */
    override suspend fun manageAnalyticsEvent(analyticsEvent: AnalyticsEvent): Boolean =
        onAnalyticsEvent?.invoke(this, analyticsEvent).safe()

    override suspend fun manageCoreEvent(coreEvent: CoreEvent): Boolean =
        onCoreEvent?.invoke(this, coreEvent).safe()

    override suspend fun manageElementAppearanceEvent(elementAppearanceEvent: ElementAppearanceEvent): Boolean =
        onElementAppearanceEvent?.invoke(this, elementAppearanceEvent).safe()
}
