/*
 * Forwards list update events to another callback with every position moved by a fixed offset,
 * while counts and payloads pass through unchanged. With offset 2, onInserted(0, 3) reaches the
 * delegate as onInserted(2, 3).
 */
package com.veldevik.tgcom.utils

import androidx.recyclerview.widget.ListUpdateCallback

class ShiftedListUpdateCallback(private val delegate: ListUpdateCallback, private val offset: Int) :
    ListUpdateCallback {

    override fun onInserted(position: Int, count: Int) {
        delegate.onInserted(position + offset, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        delegate.onRemoved(position + offset, count)
    }

    /**
     * Both ends are shifted, so a move keeps its distance.
     */
    override fun onMoved(fromPosition: Int, toPosition: Int) {
        delegate.onMoved(fromPosition + offset, toPosition + offset)
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        delegate.onChanged(position + offset, count, payload)
    }
}
