/*
 * Maps an effect to its session id; a non-QueryEffect argument makes the cast throw.
 */
package com.welredor.queryengine.queries

internal class SessionQueryFunction : (Any?) -> Any? {
    override fun invoke(effect: Any?) = (effect as QueryEffect).sessionId()

    companion object {
        val instance = SessionQueryFunction()
    }
}
