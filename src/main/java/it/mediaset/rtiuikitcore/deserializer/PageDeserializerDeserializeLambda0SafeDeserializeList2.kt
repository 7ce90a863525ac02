package it.mediaset.rtiuikitcore.deserializer

import com.google.gson.JsonObject

/**
 * Builds the log message for a StationItem list member that holds data of the wrong kind.
 */
class PageDeserializerDeserializeLambda0SafeDeserializeList2(
    val memberName: String,
    val jsonObject: JsonObject,
) : () -> String {

    /**
     * The message is built lazily; unlike the empty-data message, this one reports data present
     * but not of the StationItem kind.
     */
    override fun invoke(): String =
        "Deserialize error: Expected StationItem elements for list but found wrong data\nfor memberName: " +
            memberName + " on object:\n" + jsonObject
}
