package com.welredor.queryengine

/**
 * Represents an event on the queryengine.
 */
interface Event<P> : PropertyObject<P> {
    /**
     * Event name, exposed alongside its resolvable properties.
     */
    val name: String
}
