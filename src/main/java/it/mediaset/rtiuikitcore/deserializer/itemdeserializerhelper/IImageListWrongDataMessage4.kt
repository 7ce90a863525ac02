/*
 * Function object that renders an error message for an IImage list member holding wrong data.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class IImageListWrongDataMessage4(private val memberName: String, private val jsonObject: JsonObject) :
    () -> String {
    /**
     * The text is rebuilt on every call, so the JSON object is only serialized once invoke runs;
     * for memberName "items" the third line reads "for memberName: items on object:".
     */
    override fun invoke(): String {
        return "Deserialize error: " +
                "Expected IImage elements for list but found wrong data\n" +
                "for memberName: $memberName on object:\n" +
                jsonObject.toString()
    }
}
