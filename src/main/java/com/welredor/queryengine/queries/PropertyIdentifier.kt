package com.welredor.queryengine.queries

/**
 * A property path of an event, as a list of keys.
 */
@JvmInline
value class PropertyIdentifier(val paths: List<String>)
