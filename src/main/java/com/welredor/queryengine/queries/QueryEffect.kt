package com.welredor.queryengine.queries

import time.UnixTimeProvider

interface QueryEffect {
    fun properties(): Map<String, Map<String, Any?>>
    fun traits(): Map<String, Any?>
    fun segments(): Map<String, Any?>
    /**
     * view() and currentView are separate members and may return different values.
     */
    fun view(): String?
    val currentView: String?
    fun segmentActivator(): (String, String, String) -> Unit

    /**
     * Boolean flags by group and key, e.g. the first-party segments under "1p".
     */
    fun flags(): Map<String, Map<String, Boolean>>

    /**
     * The active codes (segments) by group.
     */
    fun activeCodes(): Map<String, List<String>>

    /**
     * The lookalike models by name: per group, the weight of each code.
     */
    fun lookalikeModels(): Map<String, Map<String, Map<String, Double>>>

    fun currentTime(): Long

    fun sessionId(): String?

    companion object {
        /**
         * An empty mutable effect environment reading the time from [clock].
         */
        fun createDefault(clock: UnixTimeProvider): DefaultQueryEffect = DefaultQueryEffect(clock)
    }
}
