/*
 * Base FrameLayout for a page element bound to a view model, with an optional PageRecyclerView
 * held weakly. On construction it restores a saved minimum height keyed by the view model's
 * serviceId or reusableID, then keeps applying later saved heights on the main thread. A click
 * sends a NavigationEvent through coreEventHandler when the view model has a link. Periodic update
 * tasks live in the recycler view's updateTaskManagerHelper under reusableID or a custom id, and
 * appearance events start or cancel them. dispose() removes the click listener, the default update
 * task and the height subscription.
 */
package it.mediaset.rtiuikitcore.view

import android.content.Context
import android.widget.FrameLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import it.mediaset.rtiuikitcore.AdditionalInfo
import it.mediaset.rtiuikitcore.ElementHeight
import it.mediaset.rtiuikitcore.utils.subscribeSafe
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.view.recyclerview.ElementAppearanceEvent
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.view.recyclerview.PageRecyclerView
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import java.lang.ref.WeakReference

abstract class Element<T: ViewModel>(context: Context, viewModel: T, prv: PageRecyclerView? = null): FrameLayout(context) {


    var viewModel: T = viewModel
    open var coreEventHandler : ((CoreEvent) -> Unit)? = null
    /**
     * Same pattern as a disposed-safe composite: a fresh one replaces it once it has been
     * disposed.
     */
    private var minimumHeightDisposable: CompositeDisposable = CompositeDisposable()
        get() {
            if (field.isDisposed) field = CompositeDisposable()
            return field
        }

    /**
     * For example, a serviceId of "abc" gives "Container_Height_abc". A null serviceId falls back
     * to reusableID.
     */
    open val lastRegisteredHeightId: String
        get() = SAVED_HEIGHT_PREFIX + (viewModel.serviceId ?: viewModel.reusableID)


    /**
     * Every use goes through get(), so calls quietly do nothing once the recycler view has been
     * collected or was never given.
     */
    val parentRecyclerViewRef: WeakReference<PageRecyclerView>? by lazy {
        prv?.let { WeakReference(it) }
    }


    init {


        val minimumHeightId = lastRegisteredHeightId

        // Restore the last saved height, then keep following updates for it
        if (minimumHeightId != SAVED_HEIGHT_PREFIX) {
            // A stored ElementHeight whose height is positive becomes the minimum height now. A
            // missing value, another info type, or zero or less leaves it unchanged.
            val additionalInfo = prv?.localInfoHelper?.infoForSync(minimumHeightId)

            (additionalInfo as? ElementHeight)?.height?.takeIf { it.toInt() > 0 }?.let {
                setMinimumHeight(it.toInt())
            }


            // Later values pass through onSavedHeight on the main thread. The subscription is kept
            // so that dispose() can stop it.
            prv?.localInfoHelper?.infoFor(minimumHeightId)?.observeOn(
                AndroidSchedulers.mainThread()
            )?.subscribeSafe { info -> onSavedHeight(this, info) }?.let {
                minimumHeightDisposable.add(it)
            }

        }

        setOriginalClickListener()
        // Lets children draw outside this layout's bounds and its padding.
        clipChildren = false
        clipToPadding = false
    }

    fun setOriginalClickListener() {
        setOnClickListener {
            // Without a link, or without a handler, a click does nothing.
            viewModel.link?.let {
                coreEventHandler?.invoke(NavigationEvent(viewModel, it, null))
            }
        }
    }

    abstract fun inflate(stateBundle: ElementStateBundle?)

    abstract fun applyData(stateBundle: ElementStateBundle?)

    open fun dispose() {
        setOnClickListener(null)
        // With no argument this removes only the task under reusableID; tasks registered under a
        // custom id stay registered.
        deregisterUpdate()
        minimumHeightDisposable.dispose()
    }

    open fun appareanceChange(appareance: ElementAppearanceEvent.Appareance) {
        // An empty reusableID means no update job is ever started or cancelled here.
        if (viewModel.reusableID.isNotEmpty()) {
            if (appareance.isAppear()) startUpdate(viewModel.reusableID) else cancelUpdate(
                viewModel.reusableID
            )
        }
    }

    /**
     * Evaluates to null when there is no recycler view or helper.
     */
    fun startUpdate(id: String)= parentRecyclerViewRef?.get()?.updateTaskManagerHelper?.startUpdateJob(id)

    fun cancelUpdate(id: String) = parentRecyclerViewRef?.get()?.updateTaskManagerHelper?.cancelUpdateJob(id)


    fun registerUpdate(callback: suspend () -> Unit, interval: Long, startNow: Boolean = false, customId: String? = null) {
        // A customId replaces reusableID as the task key. An empty key registers nothing.
        if ((customId ?: viewModel.reusableID).isNotEmpty()) {
            parentRecyclerViewRef?.get()?.updateTaskManagerHelper?.registerUpdateTask(customId ?: viewModel.reusableID, callback, interval, startNow = startNow)
        }
    }

    fun deregisterUpdate(customId: String? = null) {
        if ((customId ?: viewModel.reusableID).isNotEmpty()) {
            parentRecyclerViewRef?.get()?.updateTaskManagerHelper?.deregisterUpdateTask(customId ?: viewModel.reusableID)
        }
    }

    fun isUpdateRegistered(customId: String? = null): Boolean {
        if ((customId ?: viewModel.reusableID).isNotEmpty()) {
            // Reports false when the recycler view or its helper is missing.
            return parentRecyclerViewRef?.get()?.updateTaskManagerHelper?.isUpdateRegistered(customId ?: viewModel.reusableID) ?: false
        }
        return false
    }


    open fun applyThemeTemplate(colorSchema: ColorSchema?) {
        // Subclasses extend this template (ContainerElement adds its background), while applyTheme
        // carries each element's own styling.
        applyTheme(colorSchema)

    }
    abstract fun applyTheme(colorSchema: ColorSchema?)


    companion object {

        const val UPDATE_TAG = "REGISTER_UPDATE"
        // Also used by the init block to detect an empty id suffix.
        protected const val SAVED_HEIGHT_PREFIX = "Container_Height_"

        /**
         * A saved height for [element]'s key: a positive one becomes its minimum height.
         */
        @JvmStatic
        fun onSavedHeight(element: Element<*>, info: AdditionalInfo) {
            (info as? ElementHeight)?.height?.takeIf { it.toInt() > 0 }?.let {
                element.setMinimumHeight(it.toInt())
            }
        }
    }
}
