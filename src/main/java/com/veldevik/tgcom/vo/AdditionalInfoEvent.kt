/*
 * Pairs a CommentsInfo payload with an identifier that defaults to "comments".
 */
package com.veldevik.tgcom.vo

import it.mediaset.rtiuikitnews.CommentsInfo

data class AdditionalInfoEvent(
    val identifier: String = "comments",
    val info: CommentsInfo
)
