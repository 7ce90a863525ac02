/*
 * Turns a JSON object into an IImage by reading its __typename field and building either an Image
 * or an ImagePlaceholder from its fields. Any other type name, including an absent one, yields
 * null. All field reads go through the getStringOr, getBooleanOr and getIntOr helpers.
 */
package it.mediaset.rtiuikitcore.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Image
import it.mediaset.rtiuikitcore.model.graphql.other.ImagePlaceholder
import java.lang.reflect.Type

class ImageDeserializer: JsonDeserializer<IImage> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): IImage? {
        // Gson's asJsonObject throws when the element is not a JSON object, so an array or
        // primitive fails here instead of producing null.
        val jsonObject = json.asJsonObject

        return when(jsonObject.getStringOr("__typename")) {
            "Image" -> Image(
                url = jsonObject.getStringOr("url"),
                agency = jsonObject.getStringOr("agency"),
                imagePreview = jsonObject.getStringOr("imagePreview"),
                caption = jsonObject.getStringOr("caption"),
                format = jsonObject.getStringOr("format"),
                lazy = jsonObject.getBooleanOr("lazy", true)
            ).apply {
                // w and h are not constructor arguments of Image, so they are assigned after
                // construction inside apply.
                w = jsonObject.getIntOr("w")
                h = jsonObject.getIntOr("h")
            }

            "ImagePlaceholder" -> ImagePlaceholder(
                engine = jsonObject.getStringOr("engine"),
                `type` = jsonObject.getStringOr("type"),
                sourceType = jsonObject.getStringOr("sourceType"),
                id = jsonObject.getStringOr("id"),
                r = jsonObject.getStringOr("r"),
                agency = jsonObject.getStringOr("agency"),
                imagePreview = jsonObject.getStringOr("imagePreview"),
                caption = jsonObject.getStringOr("caption"),
                lazy = jsonObject.getBooleanOr("lazy", true)
            )

            else -> null
        }
    }

}
