/*
 * Records an event's route as a fixed id plus the ordered steps it has passed through.
 */
package it.mediaset.rtiuikitcore.event

import java.util.UUID

data class EventHistory(
    val id: String = UUID.randomUUID().toString(),
    val path: List<String> = emptyList()
) {

    operator fun plus(other: String): EventHistory {
        // Returns a new copy with the step appended, keeping the same id and leaving this one
        // unchanged.
        return this.copy(path = this.path + other)
    }

    override fun toString(): String {
        return "EventRoutePath - ['$id'] | ${path.joinToString(separator = "-")}"
    }
}
