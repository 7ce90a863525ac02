package com.solraren.android.sdk

import com.solraren.android.core.features.config.Configuration
import org.json.JSONObject

/** Reads a project configuration from its JSON. */
class v1 {
    fun a(json: JSONObject): Configuration = Configuration.fromJson(json.toString())
}
