/*
 * Function object that renders an error message for a String list member holding wrong data.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class StringListWrongDataMessage40(private val memberName: String, private val jsonObject: JsonObject) :
    () -> String {
    /**
     * The message spans three lines plus the JSON: the error kind, the member name, then the
     * serialized object.
     */
    override fun invoke(): String {
        return "Deserialize error: " +
                "Expected String elements for list but found wrong data\n" +
                "for memberName: $memberName on object:\n" +
                jsonObject.toString()
    }
}
