package it.mediaset.rtiuikitcore.helper

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

import it.mediaset.rtiuikitcore.view.recyclerview.AnalyticsEvent
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.view.recyclerview.ElementAppearanceEvent

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A holder of the different flows of events: core, analytics and element appearance events,
 * exposed both as Rx observables and as shared flows
 *
 * @see ElementAppearanceEvent
 * @see AnalyticsEvent
 * @see CoreEvent
 */
class EventPropagationHelper {
    @Deprecated(
        "It will be dismissed, here only for legacy",
        level = DeprecationLevel.WARNING
    )
    private val _analyticsEventSubject = PublishSubject.create<AnalyticsEvent>()
    @Deprecated(
        "It will be dismissed, here only for legacy",
        level = DeprecationLevel.WARNING
    )
    private val _coreEventSubject = PublishSubject.create<CoreEvent>()
    @Deprecated(
        "It will be dismissed, here only for legacy",
        level = DeprecationLevel.WARNING
    )
    private val _appareanceEventSubject = PublishSubject.create<ElementAppearanceEvent>()

    /**
     * No replay and one slot of extra buffer: tryEmit never suspends or fails; with a slow
     * collector the older pending event is dropped in favour of the new one, and events sent with
     * no collector are lost.
     */
    private val _analyticsEventSharedFlow = MutableSharedFlow<AnalyticsEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val _coreEventSharedFlow = MutableSharedFlow<CoreEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val _appareanceEventShareFlow = MutableSharedFlow<ElementAppearanceEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * A handler to send a [CoreEvent]: it is passed to the additional handler, if any, and then dispatched
     */
    val coreEventHandler: ((novaEvent: CoreEvent) -> Unit) = { event -> handleCoreEvent(this, event) }

    /**
     * A handler to send an [AnalyticsEvent]
     */
    val analyticsEventHandler: ((event: AnalyticsEvent) -> Unit) = { event -> handleAnalyticsEvent(this, event) }

    companion object {
        /**
         * Body of [coreEventHandler]: the event goes to the additional handler, if any, and then is dispatched.
         */
        @JvmStatic
        fun handleCoreEvent(helper: EventPropagationHelper, event: CoreEvent) {
            helper.additionalCoreEventHandler?.invoke(event)
            helper.onNextCoreEvent(event)
        }

        /**
         * Body of [analyticsEventHandler].
         */
        @JvmStatic
        fun handleAnalyticsEvent(helper: EventPropagationHelper, event: AnalyticsEvent) {
            helper.onNextAnalyticsEvent(event)
        }
    }

    /**
     * Called before the event reaches the subject and the shared flow, so it sees each core event
     * first.
     */
    private var additionalCoreEventHandler: ((coreEvent: CoreEvent) -> Unit)? = null

    /**
     * It will dispatch the [event] to each listener registered, to be used only inside the [EventPropagationHelper]
     * @param event The [AnalyticsEvent] that will be dispatched
     */
    private fun onNextAnalyticsEvent(event: AnalyticsEvent) {
        // Goes through analyticsEventSink, which is the same subject exposed as analyticsEvent, so
        // Rx subscribers receive it.
        analyticsEventSink.onNext(event)
        // The result is ignored; with DROP_OLDEST tryEmit always succeeds.
        _analyticsEventSharedFlow.tryEmit(event)
    }

    /**
     * It will dispatch the [event] to each listener registered, to be used only inside the [EventPropagationHelper]
     * @param event The [CoreEvent] that will be dispatched
     */
    private fun onNextCoreEvent(event: CoreEvent) {
        // Rx subscribers are notified first, synchronously on the caller's thread, then the shared
        // flow.
        _coreEventSubject.onNext(event)
        _coreEventSharedFlow.tryEmit(event)
    }

    /**
     * This keeps tracking of all [CoreEvent]s dispatched from [onNextCoreEvent]
     * @see onNextCoreEvent
     */
    val coreEvent: Observable<CoreEvent> = _coreEventSubject

    /**
     * Each read returns a new read-only view of the same flow.
     */
    val coreEventHandlerSharedFlow: SharedFlow<CoreEvent>
        get() = _coreEventSharedFlow.asSharedFlow()

    /**
     * This keeps tracking the [ElementAppearanceEvent]s dispatched from [onNextElementAppareanceEvent]
     * @see onNextElementAppareanceEvent
     */
    val elementAppareance: Observable<ElementAppearanceEvent> = _appareanceEventSubject

    val elementAppareanceSharedFlow: SharedFlow<ElementAppearanceEvent>
        get() = _appareanceEventShareFlow.asSharedFlow()

    val analyticsEventSharedFlow: SharedFlow<AnalyticsEvent>
        get() = _analyticsEventSharedFlow.asSharedFlow()

    /**
     * This keeps tracking the [AnalyticsEvent]s dispatched through [analyticsEventHandler]
     * @see analyticsEventHandler
     */
    @Deprecated(
        "It will be dismissed, here only for legacy",
        level = DeprecationLevel.WARNING
    )
    val analyticsEventSink: Observer<AnalyticsEvent> = _analyticsEventSubject
    @Suppress("UNCHECKED_CAST")
    @Deprecated(
        "It will be dismissed, here only for legacy",
        level = DeprecationLevel.WARNING
    )
    /**
     * The sink is a PublishSubject, which is also an Observable, so this cast holds.
     */
    val analyticsEvent: Observable<AnalyticsEvent> = analyticsEventSink as Observable<AnalyticsEvent>

    /**
     * It will dispatch the [event] to each listener registered
     * @param event The [ElementAppearanceEvent] that will be dispatched
     */
    internal fun onNextElementAppareanceEvent(event: ElementAppearanceEvent) {
        // Appearance events have no public handler; they only enter through this internal method.
        _appareanceEventSubject.onNext(event)
        _appareanceEventShareFlow.tryEmit(event)
    }

    /**
     * Set an handler outside this [EventPropagationHelper] in order to receive a new instance of [CoreEvent]
     */
    fun setAdditionalCoreEventHandler(additionalCoreEventHandler: ((coreEvent: CoreEvent) -> Unit)?) {
        this.additionalCoreEventHandler = additionalCoreEventHandler
    }
}
