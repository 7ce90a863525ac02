/*
 * Holds a type and value message parsed with Gson. fromJson returns null instead of throwing when
 * the input cannot be parsed.
 */
package it.mediaset.rtiuikitnews.view.util

import androidx.annotation.Keep

import com.google.gson.Gson

@Keep
internal class JSMessage {

    var type: String? = null
    var value: String? = null

    companion object {
        @Suppress("SpellCheckingInspection")
        fun fromJson(rawJson: String): JSMessage? {
            return runCatching {
                Gson().fromJson(rawJson, JSMessage::class.java)
            }.getOrNull()
        }
    }
}
