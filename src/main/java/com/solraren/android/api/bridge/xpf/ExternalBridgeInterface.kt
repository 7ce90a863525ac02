/*
 * Implementations receive each event as a JSONObject through onEvent.
 */
package com.solraren.android.api.bridge.xpf

import org.json.JSONObject

/**
 * A bridge of a cross-platform layer (web view, hybrid framework) that receives the SDK's events
 * while it is registered.
 */
interface ExternalBridgeInterface {
    fun onEvent(event: JSONObject)
}
