/*
 * Pairs the view a touch resolved to with a payload. EMPTY is one shared payload for when nothing
 * more is known.
 */
package com.solraren.android.sdk

import android.view.View

/** The resolved target view and what more is known of it ([EMPTY] when nothing). */
internal data class ResolveResult(val target: View, val resultKind: GestureTarget.Payload) {
    companion object {
        /**
         * An anonymous object equals only itself, so test for it with ===.
         */
        val EMPTY: GestureTarget.Payload = object : GestureTarget.Payload {}
    }
}
