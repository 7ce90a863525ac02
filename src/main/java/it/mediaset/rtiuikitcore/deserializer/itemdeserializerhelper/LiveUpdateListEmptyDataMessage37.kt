/*
 * Function object that renders an error message for a LiveUpdate list member found empty.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class LiveUpdateListEmptyDataMessage37(private val memberName: String, private val jsonObject: JsonObject) :
    () -> String {
    /**
     * Nothing is built at construction; each call joins the fixed prefix, the member name and the
     * JSON text from Gson's toString.
     */
    override fun invoke(): String {
        return "Deserialize error: " +
                "Expected LiveUpdate elements for list but found empty data\n" +
                "for memberName: $memberName on object:\n" +
                jsonObject.toString()
    }
}
