package it.mediaset.rtiuikitcore.deserializer

import com.google.gson.JsonObject

/**
 * Builds the log message for a member that was expected to deserialize to a Link.
 */
class PageDeserializerDeserializeLambda0SafeDeserialize8(
    val value: Any?,
    val memberName: String,
    val jsonObject: JsonObject,
) : () -> String {

    /**
     * The message is built only when invoke runs, so a caller can pass this object and skip the
     * string work when nothing logs.
     */
    override fun invoke(): String =
        "Deserialize error: Expected Link but found $value\nfor memberName: $memberName on object:\n$jsonObject"
}
