/*
 * Wraps a lambda as an N7.a_2 implementation. Every bitmap given to a, null included, goes
 * straight to that lambda.
 */
package com.solraren.android.sdk

import android.graphics.Bitmap

/** A window-region capture callback ([N7.a_2]) that passes the result on. */
class Q7(private val onResult: (Bitmap?) -> Unit) : N7.a_2 {
    override fun a(bitmap: Bitmap?) {
        onResult(bitmap)
    }
}
