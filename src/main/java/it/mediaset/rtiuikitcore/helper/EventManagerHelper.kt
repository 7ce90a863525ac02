package it.mediaset.rtiuikitcore.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import it.mediaset.rtiuikitcore.manager.UiKitManager
import it.mediaset.rtiuikitcore.utils.MultiValueDictionary
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitcore.view.recyclerview.AnalyticsEvent
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.view.recyclerview.ElementAppearanceEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A helper class to manage UI events in a centralized way.
 * UI events are represented by any of the [ElementAppearanceEvent], [AnalyticsEvent] or [CoreEvent]
 * which could arise any time during the app life cycle.
 * Registered callbacks are managed by priority based on [samePriorityPolicy].
 *
 * @param samePriorityPolicy the policy used to manage the order of callbacks with the same priority
 */
class EventManagerHelper(private val samePriorityPolicy: SamePriorityPolicy = SamePriorityPolicy.LIFO) {
    /**
     * Higher priority values are dispatched first. Callbacks that are not enabled are skipped but
     * stay registered.
     */
    companion object {
        /**
         * Policy used to manage the order of callbacks with the same priority
         */
        enum class SamePriorityPolicy {
            /**
             * First In First Out policy
             */
            FIFO,

            /**
             * Last In First Out policy
             */
            LIFO,
        }

        /**
         * Minimum default priority
         */
        const val MIN_DEFAULT_PRIORITY = 0

        /**
         * The default fixed priority within the callback group
         */
        private const val DEFAULT_RECIPIENT_PRIORITY = -1
    }

    /**
     * Dictionary used to register and manage the callbacks
     */
    private val registeredCallbacksDictionary = MultiValueDictionary<Int, EventManagerHelperCallback>()

    /**
     * List containing the only active callbacks, ordered by priority
     */
    internal val sortedCallbacks: List<EventManagerHelperCallback>
        get() = registeredCallbacksDictionary
            .keys
            .sortedDescending()
            .map { registeredCallbacksDictionary[it].orEmpty().filter { it.isEnabled() } }
            .map { eventRecipient ->
                when (samePriorityPolicy) {
                    // Registration order within a priority is kept, so the earliest registered
                    // callback handles the event first.
                    SamePriorityPolicy.FIFO -> eventRecipient
                    // The order within a priority is reversed, so the most recently registered
                    // callback handles the event first.
                    SamePriorityPolicy.LIFO -> eventRecipient.reversed()
                }
            }
            .flatten()

    /**
     * Remove all registered callbacks
     */
    fun clear() {
        // Lifecycle management is stopped for every callback before the dictionary is emptied,
        // while the values can still be reached.
        registeredCallbacksDictionary
            .values
            .forEach { it.stopLifecycleOwnerManagement() }
        registeredCallbacksDictionary.clear()
    }

    /**
     * Get the priority of a specific registered callback, if registered
     *
     * @param callback the callback to get the priority for
     * @return the priority of the callback, if registered, null otherwise
     */
    fun getCallbackPriority(callback: EventManagerHelperCallback): Int? = registeredCallbacksDictionary
        .entries
        .firstOrNull { it.second == callback }
        ?.first

    /**
     * Get the max priority among the registered callbacks
     *
     * @return the max priority among the registered callbacks if any, 0 otherwise
     */
    val maxPriority: Int
        get() = registeredCallbacksDictionary
            .keys
            .maxOrNull()
            ?: 0

    /**
     * Get the min priority among the registered callbacks
     *
     * @return the min priority among the registered callbacks if any, 0 otherwise
     */
    val minPriority: Int
        get() = registeredCallbacksDictionary
            .keys
            .minOrNull()
            ?: 0

    /**
     * Register an event manager callback
     *
     * @param priority the priority of the callback, getting lower values of that specified are considered as MIN_DEFAULT_PRIORITY
     * @param callback the [EventManagerHelperCallback] to register
     * @return the registered callback as a convenient shortcut
     */
    fun registerCallback(
        priority: Int = MIN_DEFAULT_PRIORITY,
        callback: EventManagerHelperCallback
    ): EventManagerHelperCallback {
        // Failures while re-registering are swallowed, and the callback is returned even if
        // registration did not complete.
        runCatching {
            // Removing any earlier registration first keeps each callback under a single priority,
            // so changing priority moves it instead of duplicating it.
            unregisterCallback(callback)

            // Negative priorities are raised to MIN_DEFAULT_PRIORITY, e.g. -5 becomes 0 and is
            // dispatched together with default-priority callbacks.
            registeredCallbacksDictionary[priority.coerceAtLeast(MIN_DEFAULT_PRIORITY)] = callback
            // Lifecycle management is started only after the callback is in the dictionary, so the
            // callback can already find this helper's registration.
            callback.initLifecycleOwnerManagement(this)
        }

        return callback
    }

    /**
     * Unregister an event manager callback
     *
     * @param callback the [EventManagerHelperCallback] managers to remove
     */
    fun unregisterCallback(callback: EventManagerHelperCallback) {
        runCatching {
            registeredCallbacksDictionary
                .entries
                .firstOrNull { it.second == callback }
                ?.let {
                    // Removes only this key/value pair, leaving other callbacks with the same
                    // priority registered.
                    registeredCallbacksDictionary.remove(it.first, it.second)
                    // Lifecycle management is stopped after removal so the callback stops reacting
                    // once it is no longer dispatched.
                    it.second.stopLifecycleOwnerManagement()
                }
        }
    }

    /**
     * Create a callback from the given parameters and register it
     *
     * @param priority the priority of the callback, getting lower values of that specified are considered as MIN_DEFAULT_PRIORITY
     * @param lifecycleOwner the [LifecycleOwner] used for subscription and unsubscription
     * @param onElementAppearanceEvent block to execute when a [ElementAppearanceEvent] is received. Return true if the event has been managed, false to propagate it to the next recipient manager
     * @param onAnalyticsEvent block to execute when a [AnalyticsEvent] is received. Return true if the event has been managed, false to propagate it to the next recipient manager
     * @param onCoreEvent block to execute when a [CoreEvent] is received. Return true if the event has been managed, false to propagate it to the next recipient manager
     * @return the registered callback as a convenient shortcut
     */
    fun registerCallback(
        priority: Int = MIN_DEFAULT_PRIORITY,
        lifecycleOwner: LifecycleOwner,
        onElementAppearanceEvent: (suspend (EventManagerHelperCallback, ElementAppearanceEvent) -> Boolean)? = null,
        onAnalyticsEvent: (suspend (EventManagerHelperCallback, AnalyticsEvent) -> Boolean)? = null,
        onCoreEvent: (suspend (EventManagerHelperCallback, CoreEvent) -> Boolean)? = null,
    ): EventManagerHelperCallback {
        // A missing block, or a null result, is turned into false by safe(), so the event moves on
        // to the next callback.
        val helperCallback = object : EventManagerHelperCallback(lifecycleOwner) {
            override suspend fun manageElementAppearanceEvent(elementAppearanceEvent: ElementAppearanceEvent): Boolean =
                onElementAppearanceEvent?.invoke(this, elementAppearanceEvent).safe()

            override suspend fun manageAnalyticsEvent(analyticsEvent: AnalyticsEvent): Boolean =
                onAnalyticsEvent?.invoke(this, analyticsEvent).safe()

            override suspend fun manageCoreEvent(coreEvent: CoreEvent): Boolean =
                onCoreEvent?.invoke(this, coreEvent).safe()
        }

        // Delegates to the main overload so the same priority coercion and re-registration rules
        // apply.
        return registerCallback(priority, helperCallback)
    }

    /**
     * Collects the flows of the given [UiKitManager] in this scope and dispatches every event
     * to the registered callbacks, ordered by priority.
     *
     * @param uiKitManager UiKitManager object providing the event flows
     */
    suspend fun CoroutineScope.init(uiKitManager: UiKitManager) {
        launch {
            // Each event goes to callbacks in descending priority, and firstOrNull stops at the
            // first one that returns true. The list is rebuilt for every event, so registrations
            // made meanwhile are taken into account.
            uiKitManager.appearanceEventSharedFlow.collect { event ->
                sortedCallbacks.firstOrNull { it.manageElementAppearanceEvent(event) }
            }
        }

        launch {
            uiKitManager.analyticsEventSharedFlow.collect { event ->
                sortedCallbacks.firstOrNull { it.manageAnalyticsEvent(event) }
            }
        }

        // The core flow is collected directly rather than launched, so this function suspends here
        // until the scope is cancelled.
        uiKitManager.coreEventSharedFlow.collect { event ->
            sortedCallbacks.firstOrNull { it.manageCoreEvent(event) }

            /*
             * After managed the CoreEvent, clear the registered callbacks if needed
             */
            if (event is CoreEvent.DestroyEvent) clear()
        }
    }

    /**
     * Initialize the class
     *
     * @param lifecycleOwner the [LifecycleOwner] used to manage the coroutine associated to the flow collection
     * @param uiKitManager the [UiKitManager] used to get the flows to manage from
     * @param lifecycleRepeatState the [Lifecycle.State] to subscribe to
     * @param onElementAppearanceEvent the handler for [ElementAppearanceEvent] objects
     * @param onAnalyticsEvent the handler for [AnalyticsEvent] objects
     * @param onCoreEvent the handler for [CoreEvent] objects
     */
    fun init(
        lifecycleOwner: LifecycleOwner,
        uiKitManager: UiKitManager,
        lifecycleRepeatState: Lifecycle.State = Lifecycle.State.RESUMED,
        onElementAppearanceEvent: (suspend (ElementAppearanceEvent) -> Unit)? = null,
        onAnalyticsEvent: (suspend (AnalyticsEvent) -> Unit)? = null,
        onCoreEvent: (suspend (CoreEvent) -> Unit)? = null,
    ) {
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.repeatOnLifecycle(lifecycleRepeatState) {
                // DEFAULT_RECIPIENT_PRIORITY is -1, but registerCallback coerces it to
                // MIN_DEFAULT_PRIORITY, so this callback shares priority 0 with default
                // registrations. Because each restart unregisters the same object first, only the
                // newest registration of it is kept.
                registerCallback(
                    DEFAULT_RECIPIENT_PRIORITY,
                    object : EventManagerHelperCallback(lifecycleOwner) {
                        // Any non-null handler claims the event by returning true, stopping
                        // propagation to lower callbacks; a null handler returns false through
                        // safe() and lets the event pass on.
                        override suspend fun manageElementAppearanceEvent(elementAppearanceEvent: ElementAppearanceEvent): Boolean = onElementAppearanceEvent
                            ?.let {
                                it.invoke(elementAppearanceEvent)
                                true
                            }
                            .safe()

                        override suspend fun manageAnalyticsEvent(analyticsEvent: AnalyticsEvent): Boolean = onAnalyticsEvent
                            ?.let {
                                it.invoke(analyticsEvent)
                                true
                            }
                            .safe()

                        override suspend fun manageCoreEvent(coreEvent: CoreEvent): Boolean = onCoreEvent
                            ?.let {
                                it.invoke(coreEvent)
                                true
                            }
                            .safe()
                    }
                )

                // Collects inside repeatOnLifecycle, so collection is cancelled when the lifecycle
                // drops below lifecycleRepeatState and restarted when it returns; the two child
                // launches are cancelled with it.
                init(uiKitManager)
            }
        }
    }
}
