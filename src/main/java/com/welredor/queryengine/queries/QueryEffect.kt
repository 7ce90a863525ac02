package com.welredor.queryengine.queries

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

    companion object
}
