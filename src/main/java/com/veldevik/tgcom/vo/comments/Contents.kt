/*
 * Groups an optional Message list under an id. The message count is stored as text, not computed.
 */
package com.veldevik.tgcom.vo.comments

import androidx.annotation.Keep

@Keep
data class Contents(
    val idContent: String? = null,
    val numMessages: String? = null,
    val messages: List<Message>? = null
) {
    /**
     * Prints numMessages as stored; it is not checked against the size of messages.
     */
    override fun toString(): String {
        return "Contents(idContent=$idContent, numMessages=$numMessages, messages=$messages)"
    }
}
