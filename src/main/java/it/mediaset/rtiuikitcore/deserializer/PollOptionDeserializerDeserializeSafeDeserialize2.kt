package it.mediaset.rtiuikitcore.deserializer

import com.google.gson.JsonObject

/**
 * Builds the log message for a member that was expected to deserialize to an IPlayableItem.
 */
class PollOptionDeserializerDeserializeSafeDeserialize2(
    val value: Any?,
    val memberName: String,
    val jsonObject: JsonObject,
) : () -> String {

    /**
     * The message is built lazily; it reports the found value next to the member name and the
     * whole object being read.
     */
    override fun invoke(): String =
        "Deserialize error: Expected IPlayableItem but found $value\nfor memberName: $memberName on object:\n$jsonObject"
}
