/*
 * Builds PageAttributes from a JSON object, reading only its "flags" list and letting the Gson
 * context decode each PageFlag.
 */
package it.mediaset.rtiuikitcore.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import it.mediaset.rtiuikitcore.model.graphql.attributes.PageAttributes
import it.mediaset.rtiuikitcore.type.PageFlag

import java.lang.reflect.Type

class PageAttributesDeserializer : JsonDeserializer<PageAttributes> {
    /**
     * The return type is non-null, so every object input yields a PageAttributes.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PageAttributes {
        // A non-object element makes asJsonObject throw before construction.
        val jsonObject = json.asJsonObject!!
        return PageAttributes(
            flags = jsonObject.safeDeserializeList<PageFlag>("flags", context)
        )
    }
}
