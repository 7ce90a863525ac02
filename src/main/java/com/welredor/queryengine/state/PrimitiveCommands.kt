package com.welredor.queryengine.state

/**
 * Wraps the list with no extra object at runtime.
 */
@JvmInline
value class PrimitiveCommands constructor(val commands: List<PrimitiveOperation>)
