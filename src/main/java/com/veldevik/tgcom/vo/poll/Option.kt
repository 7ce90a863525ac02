/*
 * Models one poll option with an id, an integer value and a title.
 */
package com.veldevik.tgcom.vo.poll

import androidx.annotation.Keep

@Keep
data class Option(
    val id: String,
    val value: Int,
    val title: String
)
