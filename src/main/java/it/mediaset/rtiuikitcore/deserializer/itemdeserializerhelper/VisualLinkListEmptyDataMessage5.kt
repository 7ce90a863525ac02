/*
 * Function object that renders an error message for a VisualLink list member found empty.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class VisualLinkListEmptyDataMessage5(private val memberName: String, private val jsonObject: JsonObject) :
    () -> String {
    /**
     * The text is assembled lazily on each call, so serializing a large jsonObject happens only
     * when invoke actually runs.
     */
    override fun invoke(): String {
        return "Deserialize error: " +
                "Expected VisualLink elements for list but found empty data\n" +
                "for memberName: $memberName on object:\n" +
                jsonObject.toString()
    }
}
