package com.solraren.android.sdk

import android.view.View

/** The view a gesture landed on, with what more is known of the target inside it. */
internal class GestureTarget(val view: View, val payload: Payload) {
    /** What is known of the target inside the view. */
    interface Payload
}
