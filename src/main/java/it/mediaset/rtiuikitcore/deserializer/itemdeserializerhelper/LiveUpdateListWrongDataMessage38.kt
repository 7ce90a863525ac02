/*
 * Function object that renders an error message for a LiveUpdate list member holding wrong data.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class LiveUpdateListWrongDataMessage38(private val memberName: String, private val jsonObject: JsonObject) :
    () -> String {
    /**
     * The trailing newline after "on object:" places the whole JSON text of jsonObject on its own
     * last line of the message.
     */
    override fun invoke(): String {
        return "Deserialize error: " +
                "Expected LiveUpdate elements for list but found wrong data\n" +
                "for memberName: $memberName on object:\n" +
                jsonObject.toString()
    }
}
