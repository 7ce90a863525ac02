/*
 * Function object that renders an error message for a String list member found empty.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class StringListEmptyDataMessage39(private val memberName: String, private val jsonObject: JsonObject) :
    () -> String {
    /**
     * Each call rebuilds the message and serializes jsonObject again, so the text reflects the
     * object's content at call time, not at construction.
     */
    override fun invoke(): String {
        return "Deserialize error: " +
                "Expected String elements for list but found empty data\n" +
                "for memberName: $memberName on object:\n" +
                jsonObject.toString()
    }
}
