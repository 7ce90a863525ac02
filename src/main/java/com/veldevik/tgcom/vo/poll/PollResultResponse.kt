/*
 * Models a poll result reply. Every field is nullable, so callers must handle a missing status,
 * options list or vote count.
 */
package com.veldevik.tgcom.vo.poll

import androidx.annotation.Keep

import it.mediaset.rtiuikitcore.model.graphql.other.PollResult

@Keep
data class PollResultResponse(
    val statusCode: String?,
    val status: String?,
    val options: List<PollResult>?,
    val sortedOptions: List<PollResult>?,
    val numVotes : Int?
)
