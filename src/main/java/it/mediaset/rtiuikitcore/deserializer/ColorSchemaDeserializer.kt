/*
 * Builds a ColorSchema from a flat JSON object by copying ten named colour keys one to one through
 * getStringOr. The values are not converted or validated, so whatever string format the server
 * sends reaches the model unchanged.
 */
package it.mediaset.rtiuikitcore.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import java.lang.reflect.Type

internal class ColorSchemaDeserializer : JsonDeserializer<ColorSchema> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ColorSchema? {
        // Input that is not a JSON object makes asJsonObject throw, and this is the only way the
        // method ends without a result.
        val jsonObject = json.asJsonObject!!

        val colorsTypename = jsonObject.getStringOr("__typename")

        // The declared return type is nullable, but every path that does not throw returns a
        // ColorSchema. Keys other than these ten are ignored.
        return ColorSchema(
            alertColor = jsonObject.getStringOr("alertColor"),
            bgColor = jsonObject.getStringOr("bgColor"),
            cardBgColor = jsonObject.getStringOr("cardBgColor"),
            ctaTextColor = jsonObject.getStringOr("ctaTextColor"),
            mainColor = jsonObject.getStringOr("mainColor"),
            navBgColor = jsonObject.getStringOr("navBgColor"),
            navSecondaryBgColor = jsonObject.getStringOr("navSecondaryBgColor"),
            tabBgColor = jsonObject.getStringOr("tabBgColor"),
            tabFocusColor = jsonObject.getStringOr("tabFocusColor"),
            textColor = jsonObject.getStringOr("textColor")
        )
    }
}
