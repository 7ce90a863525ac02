/*
 * Stores per-element state in a shared map of Bundles keyed by the view model's reusableID,
 * creating each Bundle on first access. The typed put methods log through filteredLog and write
 * into that Bundle. When notify is set, they also ask the adapter to rebind the item at the
 * position given by adapterPositionProvider. wrap copies this wrapper with another view model, so
 * the same map and adapter serve a different key. Some getters and putters are synchronized on the
 * instance while others are not.
 */
package it.mediaset.rtiuikitcore.view.recyclerview

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.view.ElementStateBundle
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import java.io.Serializable

/**
 * Copies made by wrap keep the same map reference, so all of them read and write one store, each
 * under its own key.
 */
data class ElementStateBundleImpl(
    private val elementStateMap: MutableMap<String, Bundle> ,
    private val recyclerView: RecyclerView,
    private val adapter: RecyclerView.Adapter<UIKitViewHolder>,
    private val adapterPositionProvider: () -> Int,
    private val viewModel: ViewModel
    ): ElementStateBundle {

    /**
     * Builds the log text for the put methods from the key, the value and the bundle's reusableID.
     */
    companion object {
        /**
         * Log text of [putInt].
         */
        @JvmStatic
        fun putIntMessage(key: String, value: Int, bundle: ElementStateBundleImpl): String =
            "putInt: $key:$value for ${bundle.viewModel.reusableID}"

        /**
         * Log text of [putLong].
         */
        @JvmStatic
        fun putLongMessage(key: String, value: Long, bundle: ElementStateBundleImpl): String =
            "putLong: $key:$value for ${bundle.viewModel.reusableID}"

        /**
         * Log text of [putSerializable].
         */
        @JvmStatic
        fun putSerializableLogMessage(key: String, value: Serializable, bundle: ElementStateBundleImpl): String =
            "putSerializable: $key:$value for ${bundle.viewModel.reusableID}"

        /**
         * Log text of [putString].
         */
        @JvmStatic
        fun putStringLogMessage(key: String, value: String, bundle: ElementStateBundleImpl): String =
            "putString: $key:$value for ${bundle.viewModel.reusableID}"
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun notifyItemChanged() {
        // The position is captured now and reused inside the posted block, so the item notified is
        // the one found at call time.
        val position = adapterPositionProvider.invoke()
        if (position != RecyclerView.NO_POSITION) {
            // Posting runs the notify later on the view's thread instead of inside the caller's
            // current call.
            recyclerView.post {
                // The position may have become stale by the time the post runs
                if (adapterPositionProvider.invoke() != RecyclerView.NO_POSITION && position < adapter.itemCount) {
                    try {
                        adapter.notifyItemChanged(position)
                    } catch (e: IndexOutOfBoundsException ) {
                        // If the single-item notify throws, every item is rebound instead.
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * The synchronized methods lock this instance only; copies from wrap have their own lock even
     * though they share the map.
     */
    @Synchronized override fun clear(key: String) {
        state.remove(key)
    }

    /**
     * A missing key yields Bundle's default for the type, such as false here, 0 for getInt or null
     * for getString.
     */
    override fun getBoolean(key: String?): Boolean {
        return state.getBoolean(key,)
    }

    override fun getInt(key: String?): Int {
        return state.getInt(key)
    }

    override fun getLong(key: String?): Long {
        return state.getLong(key)
    }

    @Synchronized override fun getParcelable(key: String?): Parcelable? {
        return state.getParcelable(key)
    }

    @Synchronized override fun getParcelableArray(key: String?): Array<Parcelable>? {
        return state.getParcelableArray(key)
    }

    @Synchronized override fun getSerializable(key: String?): Serializable? {
        return state.getSerializable(key)
    }

    /**
     * The lookup uses the current viewModel's reusableID. A missing entry gets a new empty Bundle
     * stored in the map, so later calls see that same instance.
     */
    override val state: Bundle get() {
        return elementStateMap[viewModel.reusableID] ?: run {
            val bundle = Bundle()
            elementStateMap[viewModel.reusableID] = bundle
            bundle
        }
    }

    override fun getString(key: String?): String? {
        return state.getString(key)
    }

    /**
     * With notify false the value is stored but no rebind is requested.
     */
    override fun putBoolean(key: String, value: Boolean, notify: Boolean) {
        filteredLog("ElementStateWrapperImpl") { "putBoolean: $key:$value for ${viewModel.reusableID}" }
        state.putBoolean(key, value)
        if(notify) notifyItemChanged()
    }

    override fun putInt(key: String, value: Int, notify: Boolean) {
        filteredLog("ElementStateWrapperImpl") { putIntMessage(key, value, this) }
        state.putInt(key, value)
        if (notify) notifyItemChanged()
    }

    override fun putLong(key: String, value: Long, notify: Boolean) {
        filteredLog("ElementStateWrapperImpl") { putLongMessage(key, value, this) }
        state.putLong(key, value)
        if (notify) notifyItemChanged()
    }

    @Synchronized override fun putParcelable(key: String, value: Parcelable, notify: Boolean) {
        state.putParcelable(key, value)
        if (notify) notifyItemChanged()
    }

    @Synchronized override fun putParcelableArray(key: String, value: Array<out Parcelable>, notify: Boolean) {
        state.putParcelableArray(key, value)
        if (notify) notifyItemChanged()
    }

    @Synchronized override fun putSerializable(key: String, value: Serializable, notify: Boolean) {
        filteredLog("ElementStateWrapperImpl") { putSerializableLogMessage(key, value, this) }
        state.putSerializable(key, value)
        if (notify) notifyItemChanged()
    }

    override fun putString(key: String, value: String, notify: Boolean) {
        filteredLog("ElementStateWrapperImpl") { putStringLogMessage(key, value, this) }
        state.putString(key, value)
        if (notify) notifyItemChanged()
    }

    /**
     * copy keeps the map, views, adapter and position provider, and swaps only the view model,
     * which changes the key that state uses.
     */
    override fun wrap(newViewModel: ViewModel): ElementStateBundle {
        return this.copy(viewModel = newViewModel)
    }
}
