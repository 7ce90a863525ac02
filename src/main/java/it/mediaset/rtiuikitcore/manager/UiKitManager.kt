/*
 * Relays events from attached page hosts into this manager's own shared flows, which consumers
 * collect, and holds the current info helper in a state flow. attachPageHost starts collectors
 * that forward core, analytics and appearance events from a host's propagation helper, and
 * cancelling the returned Job stops that host's forwarding. registerOnUIKitCore replaces the
 * initial helper with the core singleton's and carries over the entries gathered so far.
 */
package it.mediaset.rtiuikitcore.manager

import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.helper.AdditionalInfoHelper
import it.mediaset.rtiuikitcore.helper.EventManagerHelper
import it.mediaset.rtiuikitcore.helper.OnBackPressedHelper
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.view.recyclerview.AnalyticsEvent
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.view.recyclerview.ElementAppearanceEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class UiKitManager(
        val onBackPressedHelper: OnBackPressedHelper = OnBackPressedHelper(),
        val eventManagerHelper: EventManagerHelper = EventManagerHelper()
) {

    /**
     * With no replay, one extra slot and DROP_OLDEST, emit never suspends; a slow subscriber only
     * loses older pending events, and events emitted with no subscribers are dropped. The other
     * two event flows behave the same.
     */
    private val appearanceEventMutableShareFlow = MutableSharedFlow<ElementAppearanceEvent>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val analyticsEventMutableSharedFlow = MutableSharedFlow<AnalyticsEvent>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val coreEventMutableSharedFlow = MutableSharedFlow<CoreEvent>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Starts with a standalone helper so info can be gathered before registerOnUIKitCore runs.
     */
    private val globalInfoHelperMutableStateFlow = MutableStateFlow(AdditionalInfoHelper())

    val analyticsEventSharedFlow: SharedFlow<AnalyticsEvent> = analyticsEventMutableSharedFlow.asSharedFlow()
    val coreEventSharedFlow: SharedFlow<CoreEvent> = coreEventMutableSharedFlow.asSharedFlow()
    val appearanceEventSharedFlow: SharedFlow<ElementAppearanceEvent> = appearanceEventMutableShareFlow.asSharedFlow()
    val globalInfoHelperStateFlow: StateFlow<AdditionalInfoHelper> = globalInfoHelperMutableStateFlow.asStateFlow()

    /**
     * Several hosts can be attached, and all of them feed the same three flows.
     */
    fun attachPageHost(scope: CoroutineScope, pageHost: PageHost): Job = scope.launch {
        pageHost.eventPropagationHandlerHelper.run {
            launch {
                this@run.coreEventHandlerSharedFlow.collect {
                    coreEventMutableSharedFlow.emit(it)
                }
            }
            launch {
                this@run.analyticsEventSharedFlow.collect {
                    analyticsEventMutableSharedFlow.emit(it)
                }
            }
            // The appearance collector runs in the outer coroutine itself, so the returned Job
            // stays active while it and the two child collectors run.
            elementAppareanceSharedFlow.collect {
                appearanceEventMutableShareFlow.emit(it)
            }
        }
    }


    // Hands the core's info helper out as the global one and re-submits the info collected so far to it
    suspend fun registerOnUIKitCore() {
        RTIUIKitCore.executeWithSingleton {
            // The map is read before the emit, while the value is still the previous helper, so
            // its entries can be replayed into the new one.
            val map = globalInfoHelperStateFlow.value.additionalInfoMap
            globalInfoHelperMutableStateFlow.emit(it.infoHelper)
            map.forEach { (key,value) ->
                it.infoHelper.submitInfo(key,value)
            }
        }
    }

}
