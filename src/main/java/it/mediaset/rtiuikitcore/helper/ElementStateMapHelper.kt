/*
 * Holds one mutable map of Bundles and publishes it through a replaying shared flow and a listener
 * callback. The flow always carries the same map instance, so collectors see later in-place
 * changes, while state hands out a copy. restoreState replaces the contents in place and, when
 * notify is true, re-emits the map and passes a copy to the listener.
 */
package it.mediaset.rtiuikitcore.helper

import android.os.Bundle
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ElementStateMapHelper(private val listener: ElementStateMapHandler) {
    /**
     * With replay = 1 and DROP_OLDEST, tryEmit never fails and a new collector immediately gets
     * the latest map.
     */
    private val elementStateMapFlow = MutableSharedFlow<MutableMap<String, Bundle>>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val _elementStateMap: MutableMap<String, Bundle> = mutableMapOf()
    internal val elementStateMapSharedFlow: SharedFlow<MutableMap<String, Bundle>> = elementStateMapFlow.asSharedFlow()

    init {
        // Seeds the replay cache so collectors receive the map even before any restoreState call.
        elementStateMapFlow.tryEmit(_elementStateMap)
    }

    internal val elementStateMap: MutableMap<String, Bundle>
        get() = _elementStateMap

    val state get() = _elementStateMap.toMap()

    fun restoreState(state: Map<String, Bundle>, notify: Boolean = true) {
        _elementStateMap.clear()
        _elementStateMap.putAll(state)
        if (notify) {
            elementStateMapFlow.tryEmit(_elementStateMap)
            listener.onStateMapUpdated(this.state)
        }
    }
}
