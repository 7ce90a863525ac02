/*
 * Represents a slow swipe: the Builder's fields are copied into the event at build(), and
 * dispatch() logs the swipe direction with the final segment of the target view path.
 */
package com.solraren.android.sdk

internal class SlowSwipeEvent(builder: Builder) : BaseEvent(builder) {

    val path: String = builder.path
    val direction: Int = builder.direction
    val minDistance: Int = builder.minDistance
    val maxDistance: Int = builder.maxDistance

    override fun dispatch() {
        // Codes 1 to 4 name a direction; the builder default 0 or any other value logs as Complex.
        val directionName = when (direction) {
            1 -> "Up"
            2 -> "Down"
            3 -> "Left"
            4 -> "Right"
            else -> "Complex"
        }
        // Only the segment after the last '>' of the view path is logged
        logger.i(
            "Swipe %s Slow - Target: {Last view info: %s}",
            directionName,
            path.substring(path.lastIndexOf(">") + 1),
        )
    }

    class Builder : BaseEventBuilder<SlowSwipeEvent>(9) {
        var path: String = ""
        var direction: Int = 0
        var minDistance: Int = 0
        var maxDistance: Int = 0

        override fun build() = SlowSwipeEvent(this)
    }
}
