/*
 * Builds the read-later API call for one item once a JWT is known. Mode 0 adds the item and any
 * other mode deletes it. Both calls pass "Bearer " followed by the token as the second argument.
 */
package com.veldevik.tgcom.repo

import io.reactivex.Completable

class ReadLaterCall(
    private val repository: ReadLaterRepository,
    private val userId: String,
    private val itemId: String,
    private val mode: Int
) : (String) -> Completable {
    override fun invoke(jwt: String): Completable = when (mode) {
        0 -> {
            repository.readLaterApi.add(
                userId,
                "Bearer $jwt",
                ReadLaterRepository.ReadLaterItemAddModel(itemId)
            )
        }
        else -> {
            repository.readLaterApi.delete(
                userId,
                "Bearer $jwt",
                itemId
            )
        }
    }
}
