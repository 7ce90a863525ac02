package com.solraren.android.sdk

import android.graphics.Rect
import android.view.View

/** A list item on screen and its bounds. */
internal open class ItemView(val view: View, val rect: Rect)
