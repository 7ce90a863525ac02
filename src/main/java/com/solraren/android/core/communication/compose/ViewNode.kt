package com.solraren.android.core.communication.compose

import android.graphics.Rect

/** A node of a Compose layout: its bounds on screen, its text and whether it can be clicked. */
class ViewNode(
    val bounds: Rect,
    val text: String?,
    val isClickable: Boolean,
    val children: List<ViewNode>,
)
