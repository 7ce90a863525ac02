/*
 * Keeps one element's state in an Android Bundle, stored under `identifier` in a shared map taken
 * from the latest replayed value of `elementStateMapFlow`. Each put writes to that bundle and,
 * when `notifyChange` is true, emits this wrapper on a private replay-1 flow.
 * `elementStateBundleFlow` combines the map flow with that private flow, so it emits only after
 * the map flow has a value and at least one notifying put has happened. `wrap` makes another
 * instance over the same map flow, with a key built from a view model.
 */
package it.mediaset.rtiuikitcore.view.factory

import android.os.Bundle
import android.os.Parcelable

import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.view.ElementStateBundle
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitcore.viewmodel.utils.contentToString

import java.io.Serializable

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine

class ElementStateBundleFactoryImpl(
    private val elementStateMapFlow: SharedFlow<MutableMap<String, Bundle>>,
    private val identifier: String
) : ElementStateBundle {

    /**
     * Builds the log text for the puts, reading `identifier` from the given instance.
     */
    companion object {
        /**
         * Log text of [putInt].
         */
        @JvmStatic
        fun putIntMessage(key: String, value: Int, bundle: ElementStateBundleFactoryImpl): String =
            "putInt: $key:$value for ${bundle.identifier}"

        /**
         * Log text of [putLong].
         */
        @JvmStatic
        fun putLongMessage(key: String, value: Long, bundle: ElementStateBundleFactoryImpl): String =
            "putLong: $key:$value for ${bundle.identifier}"

        /**
         * Log text of [putString].
         */
        @JvmStatic
        fun describePutString(key: String, value: String, bundle: ElementStateBundleFactoryImpl): String =
            "putString: $key:$value for ${bundle.identifier}"

        /**
         * Log text of [putSerializable].
         */
        @JvmStatic
        fun describePutSerializable(key: String, value: Serializable, bundle: ElementStateBundleFactoryImpl): String =
            "putSerializable: $key:$value for ${bundle.identifier}"
    }

    /*
     * Consente di notificare la modifica di un valore nel bundle
     */
    private val elementStateBundleInternalFlow = MutableSharedFlow<ElementStateBundle>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /*
     * Flow che emette il bundle ad ogni modifica notificata
     */
    internal val elementStateBundleFlow: Flow<ElementStateBundle> = elementStateMapFlow.combine(elementStateBundleInternalFlow) { _, elementStateWrapper -> elementStateWrapper }

    /**
     * Null until the map flow has a value in its replay cache; otherwise the first cached map is
     * used.
     */
    private val elementStateMap: MutableMap<String, Bundle>?
        get() = if (elementStateMapFlow.replayCache.isEmpty()) {
                    null
                } else {
                    elementStateMapFlow.replayCache.first()
                }

    /**
     * Creates and registers the bundle on first access, so later calls with the same identifier
     * get the same Bundle. Before the map exists, each access returns a new empty Bundle, and
     * values put then are not stored in the map.
     */
    override val state: Bundle
        get() = elementStateMap?.let { elementStateMap: MutableMap<String, Bundle> ->

            if (elementStateMap.containsKey(identifier)) {
                elementStateMap[identifier]
            } else {
                val bundle = Bundle()
                elementStateMap[identifier] = bundle
                bundle
            }
        } ?: Bundle()

    /**
     * A missing key yields Android Bundle's default: 0 here, false for getBoolean, 0L for getLong.
     */
    override fun getInt(key: String?): Int  = state.getInt(key)

    override fun getBoolean(key: String?): Boolean  = state.getBoolean(key)

    override fun getLong(key: String?) : Long  = state.getLong(key)

    override fun putInt(
        key: String,
        value: Int,
        notifyChange: Boolean
    ) {
        filteredLog(
            tag = "ElementStateWrapperImpl",
            message = { putIntMessage(key, value, this) }
        )
        state.putInt(key, value)

        if (notifyChange) {
            // The flow has replay 1 and DROP_OLDEST, so tryEmit does not fail for lack of buffer
            // space; it replaces the previous emission. A SharedFlow does not drop equal values,
            // so emitting the same instance again still triggers the combine.
            elementStateBundleInternalFlow.tryEmit(this)
        }
    }

    override fun putBoolean(
        key: String,
        value: Boolean,
        notifyChange: Boolean
    ) {
        filteredLog(
            tag = "ElementStateWrapperImpl",
            message = {
                "putBoolean: $key:$value for $identifier"
            }
        )

        state.putBoolean(key, value)

        if (notifyChange) {
            elementStateBundleInternalFlow.tryEmit(this)
        }
    }

    override fun putLong(
        key: String,
        value: Long,
        notifyChange: Boolean
    ) {
        filteredLog(
            tag = "ElementStateWrapperImpl",
            message = { putLongMessage(key, value, this) }
        )

        state.putLong(key, value)

        if (notifyChange) {
            elementStateBundleInternalFlow.tryEmit(this)
        }
    }

    override fun putString(
        key: String,
        value: String,
        notifyChange: Boolean
    ) {
        filteredLog(
            tag = "ElementStateWrapperImpl",
            message = { describePutString(key, value, this) }
        )

        state.putString(key, value)

        if (notifyChange) {
            elementStateBundleInternalFlow.tryEmit(this)
        }
    }

    /**
     * Holds this instance's lock. Another instance from wrap with the same identifier shares the
     * Bundle but uses its own lock.
     */
    @Synchronized
    override fun putSerializable(
        key: String,
        value: Serializable,
        notifyChange: Boolean
    ) {
        filteredLog(
            tag = "ElementStateWrapperImpl",
            message = { describePutSerializable(key, value, this) }
        )

        state.putSerializable(key, value)

        if (notifyChange) {
            elementStateBundleInternalFlow.tryEmit(this)
        }
    }

    @Synchronized
    override fun getSerializable(key: String?): Serializable? = state.getSerializable(key)

    override fun getString(key: String?): String? = state.getString(key)

    @Synchronized
    override fun putParcelableArray(
        key: String,
        value: Array<out Parcelable>,
        notifyChange: Boolean
    ) {
        // Unlike the other puts, this one writes no log entry.
        state.putParcelableArray(key, value)
        if (notifyChange) {
            elementStateBundleInternalFlow.tryEmit(this)
        }
    }

    @Synchronized
    override fun getParcelableArray(key: String?): Array<Parcelable?>? = state.getParcelableArray(key)

    @Synchronized
    override fun putParcelable(
        key: String,
        value: Parcelable,
        notifyChange: Boolean
    ) {
        state.putParcelable(key, value)
        if (notifyChange) {
            elementStateBundleInternalFlow.tryEmit(this)
        }
    }

    @Synchronized
    override fun getParcelable(key: String?): Parcelable? = state.getParcelable(key)

    @Synchronized
    override fun clear(key: String) {
        // Removing a key emits nothing, so collectors of elementStateBundleFlow see the change
        // only on the next notifying put.
        state.remove(key)
    }

    override fun wrap(newViewModel: ViewModel): ElementStateBundle {
       // The key is "reusableID_content". For example, reusableID "card" with null content gives
       // "card_". View models that produce the same key share one Bundle in the map.
       return  ElementStateBundleFactoryImpl(
           elementStateMapFlow = elementStateMapFlow,
           identifier = "${newViewModel.reusableID}_${newViewModel.contentToString().orEmpty()}"
       )
    }
}
