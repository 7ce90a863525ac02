/*
 * Sends every element of the flow into the producer's channel, then closes that channel.
 */
package it.mediaset.rtiuikitcore.utils

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

@PublishedApi
internal suspend inline fun <T> ProducerScope<T>.forwardAndClose(flow: Flow<T>) {
    flow.collect { send(it) }
    close()
}
