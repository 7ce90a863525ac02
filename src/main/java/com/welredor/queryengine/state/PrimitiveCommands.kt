package com.welredor.queryengine.state

/**
 * Wraps the list with no extra object at runtime; the elements are untyped.
 */
@JvmInline
value class PrimitiveCommands constructor(val commands: ArrayList<*>)
