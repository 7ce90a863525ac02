/*
 * Parses optional body text both as a JSON object and as a JSON array, keeping whichever form
 * succeeds.
 */
package com.solraren.android.error.analysis.util

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class JSONBody(jsonBody: String?) {

    /**
     * For example, "[1]" gives a null jsonObject and a non-null jsonArray; null or malformed text
     * leaves both null.
     */
    val jsonObject: JSONObject? = if (jsonBody != null) {
        try {
            JSONObject(jsonBody)
        } catch (e: JSONException) {
            null
        }
    } else {
        null
    }

    val jsonArray: JSONArray? = if (jsonBody != null) {
        try {
            JSONArray(jsonBody)
        } catch (e: JSONException) {
            null
        }
    } else {
        null
    }
}
