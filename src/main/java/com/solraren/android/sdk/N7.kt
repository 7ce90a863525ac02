/*
 * The private constructor leaves N7 serving only as the namespace of its nested callback type.
 */
package com.solraren.android.sdk

/** Capture of a surface or window region. */
class N7 private constructor() {
    /** Receives the captured bitmap, or null when the copy failed. */
    fun interface a_2 {
        fun a(bitmap: android.graphics.Bitmap?)
    }
}
