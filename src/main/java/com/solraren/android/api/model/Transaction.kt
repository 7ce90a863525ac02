/*
 * Turns a purchase into a JSONObject.
 */
package com.solraren.android.api.model

import org.json.JSONObject

/**
 * A purchase the app reports: its id, value and currency, and any further properties.
 */
class Transaction @JvmOverloads constructor(
    val id: String,
    val value: Double,
    val currency: String? = null,
    val properties: Map<String, Any?> = emptyMap(),
) {
    fun toJson(): JSONObject = JSONObject().apply {
        put("id", id)
        put("value", value)
        // A null currency and empty properties are left out, so Transaction("t1", 9.5) gives
        // {"id":"t1","value":9.5}.
        currency?.let { put("currency", it) }
        if (properties.isNotEmpty()) put("properties", JSONObject(properties))
    }
}
