/*
 * Function object that renders an error message for a VisualLink list member found empty.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class VisualLinkListEmptyDataMessage7(private val memberName: String, private val jsonObject: JsonObject) :
    () -> String {
    /**
     * For memberName "links" the message ends with "for memberName: links on object:", a newline,
     * then the JSON text.
     */
    override fun invoke(): String {
        return "Deserialize error: " +
                "Expected VisualLink elements for list but found empty data\n" +
                "for memberName: $memberName on object:\n" +
                jsonObject.toString()
    }
}
