package it.mediaset.rtiuikitcore.deserializer

import com.google.gson.JsonObject

/**
 * Builds the log message for a StationItem list member that holds no data.
 */
class PageDeserializerDeserializeLambda0SafeDeserializeList1(
    val memberName: String,
    val jsonObject: JsonObject,
) : () -> String {

    /**
     * The message is built lazily and carries no value, since an empty list member has nothing to
     * print beyond its name and object.
     */
    override fun invoke(): String =
        "Deserialize error: Expected StationItem elements for list but found empty data\nfor memberName: " +
            memberName + " on object:\n" + jsonObject
}
