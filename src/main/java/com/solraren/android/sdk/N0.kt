/*
 * add only queues. a polls until the queue is empty and passes each event to EventSender.post in
 * arrival order, so events added during a flush go out in that flush too.
 */
package com.solraren.android.sdk

import org.json.JSONObject
import java.util.concurrent.ConcurrentLinkedQueue

/** Events held back and sent together when the flush ([a]) runs. */
class N0(private val sender: EventSender) {
    private val queue = ConcurrentLinkedQueue<JSONObject>()

    fun add(event: JSONObject) {
        queue.add(event)
    }

    companion object {
        @JvmStatic
        fun a(owner: N0) {
            while (true) {
                val event = owner.queue.poll() ?: break
                owner.sender.post(event)
            }
        }
    }
}
