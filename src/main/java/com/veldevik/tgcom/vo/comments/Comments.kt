/*
 * Wraps an optional list of Contents. Every field defaults to null, so missing data leaves the
 * list null.
 */
package com.veldevik.tgcom.vo.comments

import androidx.annotation.Keep

@Keep
data class Comments(
    val contents: List<Contents>? = null
) {
    override fun toString(): String {
        return "Comments(contents=$contents)"
    }
}
