/*
 * Function object that renders an error message for a VisualLink list member holding wrong data.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class VisualLinkListWrongDataMessage8(private val memberName: String, private val jsonObject: JsonObject) :
    () -> String {
    /**
     * The JSON text of jsonObject is rebuilt on each call and appended after the newline that
     * follows "on object:".
     */
    override fun invoke(): String {
        return "Deserialize error: " +
                "Expected VisualLink elements for list but found wrong data\n" +
                "for memberName: $memberName on object:\n" +
                jsonObject.toString()
    }
}
