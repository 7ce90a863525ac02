package com.solraren.android.core.communication.sessionreplay

import android.graphics.Rect

/** What the replay keeps of a view: its class, bounds and whether it can be clicked. */
data class ViewLight(
    val className: String,
    val bounds: Rect,
    val isClickable: Boolean,
)
