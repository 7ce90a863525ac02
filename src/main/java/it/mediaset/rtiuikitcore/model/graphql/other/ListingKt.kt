/*
 * Extension checks place a Listing against the current clock; missing times get defaults chosen
 * per check.
 */
@file:JvmName("ListingKt")

package it.mediaset.rtiuikitcore.model.graphql.other

fun Listing.isFuture(): Boolean {
    val now = System.currentTimeMillis()
    // A missing start becomes 0, so isFuture is false.
    val startTime: Long = this.startTime?.time ?: 0L

    return startTime >= now
}

fun Listing.isOnAir(): Boolean {
    val now = System.currentTimeMillis()
    // A missing start (Long.MAX_VALUE) or a missing end (0) makes isOnAir false.
    val startTime: Long = this.startTime?.time ?: Long.MAX_VALUE
    val endTime: Long = this.endTime?.time ?: 0L

    return startTime <= now  && endTime >= now
}

fun Listing.isOver(): Boolean {
    val now = System.currentTimeMillis()
    // A missing end never counts as over.
    val endTime: Long = this.endTime?.time ?: Long.MAX_VALUE

    return endTime <= now
}
