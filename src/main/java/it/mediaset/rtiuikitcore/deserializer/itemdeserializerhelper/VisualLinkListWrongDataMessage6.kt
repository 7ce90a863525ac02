/*
 * Function object that renders an error message for a VisualLink list member holding wrong data.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class VisualLinkListWrongDataMessage6(private val memberName: String, private val jsonObject: JsonObject) :
    () -> String {
    /**
     * Only the words "wrong data" set this message apart from the VisualLink empty-data ones; the
     * member name and JSON follow in the same layout.
     */
    override fun invoke(): String {
        return "Deserialize error: " +
                "Expected VisualLink elements for list but found wrong data\n" +
                "for memberName: $memberName on object:\n" +
                jsonObject.toString()
    }
}
