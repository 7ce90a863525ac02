/*
 * Implements () -> String so it can be handed over as a message supplier; each invoke composes the
 * text anew from index and the entry title.
 */
package com.veldevik.tgcom.utils

/**
 * Log text for one bottom menu entry: kind 0 when its nav host fragment is added to the container
 * (the first tab), any other kind when it is only created.
 */
class BottomMenuLogSupplier(
    private val index: Int,
    private val entry: BottomMenuEntry,
    private val kind: Int,
) : () -> String {
    override fun invoke(): String = when (kind) {
        0 -> "bottom menu entry $index (${entry.title}): nav host fragment added"
        else -> "bottom menu entry $index (${entry.title}): nav host fragment created"
    }
}
