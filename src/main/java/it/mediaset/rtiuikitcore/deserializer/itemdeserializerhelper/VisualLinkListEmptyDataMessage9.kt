/*
 * Function object that renders an error message for a VisualLink list member found empty.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class VisualLinkListEmptyDataMessage9(private val memberName: String, private val jsonObject: JsonObject) :
    () -> String {
    /**
     * The text produced is identical to that of the other VisualLink empty-data messages given the
     * same member name and object.
     */
    override fun invoke(): String {
        return "Deserialize error: " +
                "Expected VisualLink elements for list but found empty data\n" +
                "for memberName: $memberName on object:\n" +
                jsonObject.toString()
    }
}
