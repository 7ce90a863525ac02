package it.mediaset.rtiuikitcore.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import it.mediaset.rtiuikitcore.view.recyclerview.AnalyticsEvent
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.view.recyclerview.ElementAppearanceEvent

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The base class to manage events coming from the [EventPropagationHelper]
 *
 * The callback follows the lifecycle state of its [LifecycleOwner]: it handles events
 * only while the owner is resumed, keeping the enabled status requested through [setEnabled].
 *
 * @see EventPropagationHelper
 * @see LifecycleOwner
 */
abstract class EventManagerHelperCallback(internal val lifecycleOwner: LifecycleOwner) {
    /**
     * Cancelled and replaced on each init, so at most one lifecycle watcher runs per callback.
     */
    private var lifecycleCheckJob: Job? = null
    /**
     * The enabled status last requested by the caller, kept while the owner is not resumed so it
     * can be restored on resume.
     */
    private var innerIsEnabled = true
    /**
     * The effective status read by the manage methods: true only when requested and the lifecycle
     * state is null or RESUMED.
     */
    private var isEnabled = true

    /**
     * Null means no lifecycle is being tracked; setEnabled then applies the requested value as is.
     */
    internal var lifecycleState: Lifecycle.State? = null

    /**
     * Starts managing the Lifecycle state of the [lifecycleOwner] property.
     * When the management ends or fails, this callback is unregistered from [helper].
     *
     * @see lifecycleOwner
     *
     * @param helper: The [EventManagerHelper] instance that is using this callback.
     */
    internal fun initLifecycleOwnerManagement(helper: EventManagerHelper) {
        runCatching {
            lifecycleCheckJob?.cancel()

            lifecycleCheckJob = lifecycleOwner.lifecycleScope.launch {
                // Collection stops below CREATED and restarts when the owner is created again; the
                // job itself completes when the owner is destroyed.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    lifecycleOwner.lifecycle.currentStateFlow.collect {
                        lifecycleState = it
                        if (it.isAtLeast(Lifecycle.State.RESUMED)) {
                            // Re-applies the requested status now that the owner is resumed, so a
                            // request made while paused takes effect.
                            setEnabled(innerIsEnabled) // We need to reset its watcher to the previous one (enabled/disabled)
                        } else {
                            // Disable without losing the requested status
                            val requestedEnabled = innerIsEnabled
                            // setEnabled overwrites innerIsEnabled, so the saved request is put
                            // back right after.
                            setEnabled(false)
                            innerIsEnabled = requestedEnabled
                        }
                    }
                }
            }.apply {
                // Runs on cancel, on destroy and on failure alike, so the callback always ends
                // disabled and unregistered.
                this.invokeOnCompletion {
                    val requestedEnabled = innerIsEnabled
                    setEnabled(false)
                    innerIsEnabled = requestedEnabled
                    helper.unregisterCallback(this@EventManagerHelperCallback)
                }
            }
        }.onFailure {
            // Reached when launching throws; state is cleared so setEnabled falls back to the
            // requested value.
            lifecycleCheckJob = null
            lifecycleState = null
            helper.unregisterCallback(this@EventManagerHelperCallback)
        }
    }

    fun isEnabled(): Boolean = isEnabled

    /**
     * Returns false without calling the handler when disabled, so the event counts as not handled.
     */
    internal suspend fun manageCallbackStatusInternal(elementAppearanceEvent: ElementAppearanceEvent): Boolean =
        if (isEnabled) {
            manageElementAppearanceEvent(elementAppearanceEvent)
        } else false

    /**
     * @see [isEnabled]
     */
    fun setEnabled(value: Boolean) {
        innerIsEnabled = value
        isEnabled =
            when (lifecycleState) {
                // Any state other than RESUMED forces the effective status to false regardless of
                // the request.
                null, Lifecycle.State.RESUMED -> value
                else -> false
            }
    }

    /**
     * Stops managing the Lifecycle state of the [lifecycleOwner] property.
     *
     * @see lifecycleOwner
     */
    internal fun stopLifecycleOwnerManagement() {
        // Cancelling also fires the completion handler, which unregisters this callback from the
        // helper.
        lifecycleCheckJob?.cancel()
        lifecycleCheckJob = null
        // Cleared after cancelling so later setEnabled calls apply the request directly.
        lifecycleState = null
    }

    internal suspend fun manageCallbackStatusInternal(analyticsEvent: AnalyticsEvent): Boolean =
        if (isEnabled) {
            manageAnalyticsEvent(analyticsEvent)
        } else false

    internal suspend fun manageCallbackStatusInternal(coreEvent: CoreEvent): Boolean =
        if (isEnabled) {
            manageCoreEvent(coreEvent)
        } else false

    abstract suspend fun manageAnalyticsEvent(analyticsEvent: AnalyticsEvent): Boolean

    abstract suspend fun manageCoreEvent(coreEvent: CoreEvent): Boolean

    abstract suspend fun manageElementAppearanceEvent(elementAppearanceEvent: ElementAppearanceEvent): Boolean
}
