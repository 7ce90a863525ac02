/*
 * Turns web view script results into a value for a callback: a passes the JSON text through, and b
 * unwraps a JSON string. Both map null and the text "null" to null.
 */
package com.solraren.android.sdk

import org.json.JSONArray

/**
 * Reads script results of a tracked web view (through sdk.callbacks.WebViewValueCallback): kind 0
 * ([b]) a text result, other kinds ([a]) the raw JSON result.
 */
class s8 {
    companion object {
        /** The raw result, as the web view returns it (JSON text; "null" for none). */
        @JvmStatic
        fun a(owner: s8, callback: Function1<Any?, Any?>, value: String?) {
            // Results other than null are passed on as raw JSON text, unparsed.
            callback.invoke(if (value == null || value == "null") null else value)
        }

        /** A string result: the web view returns it JSON-quoted, so it is unquoted here. */
        @JvmStatic
        fun b(owner: s8, callback: Function1<Any?, Any?>, value: String?) {
            val text = if (value == null || value == "null") null else try {
                // Wrapping the value in brackets lets JSONArray parse any JSON value. Example: the
                // quoted text "hi" gives hi, and 42 gives 42.
                JSONArray("[$value]").optString(0)
            } catch (e: Exception) {
                // Text that is not valid JSON is passed on unchanged.
                value
            }
            callback.invoke(text)
        }
    }
}
