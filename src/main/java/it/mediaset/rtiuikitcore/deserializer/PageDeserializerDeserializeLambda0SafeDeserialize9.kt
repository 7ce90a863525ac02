package it.mediaset.rtiuikitcore.deserializer

import com.google.gson.JsonObject

/**
 * Builds the log message for a member that was expected to deserialize to a VisualLink.
 */
class PageDeserializerDeserializeLambda0SafeDeserialize9(
    val value: Any?,
    val memberName: String,
    val jsonObject: JsonObject,
) : () -> String {

    /**
     * The message is built only when invoke runs; value is printed through its own toString,
     * including a literal "null".
     */
    override fun invoke(): String =
        "Deserialize error: Expected VisualLink but found $value\nfor memberName: $memberName on object:\n$jsonObject"
}
