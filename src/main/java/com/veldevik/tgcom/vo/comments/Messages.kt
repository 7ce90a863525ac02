/*
 * Wraps an optional flat list of Message entries, which stays null when omitted.
 */
package com.veldevik.tgcom.vo.comments

import androidx.annotation.Keep

@Keep
data class Messages(
    val messages: List<Message>? = null
) {
    override fun toString(): String {
        return "Messages(messages=$messages)"
    }
}
