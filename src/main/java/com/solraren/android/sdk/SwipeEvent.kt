/*
 * On dispatch, logs a swipe with its direction name and the target view taken from the builder's
 * path.
 */
package com.solraren.android.sdk

internal class SwipeEvent(builder: Builder) : BaseEvent(builder) {

    private val path: String = builder.path
    private val direction: Int = builder.direction
    private val speed: Int = builder.speed
    private val duration: Int = builder.duration

    override fun dispatch() {
        // Codes 1 to 4 name a direction; any other value, including the builder's default 0, logs
        // as Complex.
        val swipeType = when (direction) {
            1 -> "Up"
            2 -> "Down"
            3 -> "Left"
            4 -> "Right"
            else -> "Complex"
        }
        // Keeps the text after the first '>'; with no '>', indexOf is -1, so the whole path stays.
        var viewName = path.substring(path.indexOf(">") + 1)
        logger.i("Swipe %s Fast - Target: {Last view info: %s}", swipeType, viewName)
    }

    class Builder : BaseEventBuilder<SwipeEvent>(10) {
        var direction = 0
        var speed = 0
        var duration = 0
        var path = ""

        override fun build() = SwipeEvent(this)
    }
}
