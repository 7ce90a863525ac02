/*
 * Gives a nullable value of any type its own distinct compile-time type.
 */
package com.welredor.queryengine.queries

@JvmInline
value class LiteralIdentifier(val value: Any?)
