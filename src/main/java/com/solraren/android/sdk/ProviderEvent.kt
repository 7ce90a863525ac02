package com.solraren.android.sdk

import org.json.JSONObject

/** An event a publisher hands to the replay (network call, script error, web view event ...). */
internal data class ProviderEvent(
    val type: String,
    val payload: JSONObject,
    val timestamp: Long = System.currentTimeMillis(),
)
