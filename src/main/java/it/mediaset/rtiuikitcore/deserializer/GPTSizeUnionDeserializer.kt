/*
 * Decodes one GPT ad size into either a fixed height/width pair or a named size string, chosen by
 * "__typename". Any other name returns null. Elements of the GPT "sizes" list reach this class
 * through the Gson context whenever it is registered for GPTSizeUnion.
 */
package it.mediaset.rtiuikitcore.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import it.mediaset.rtiuikitcore.model.graphql.engineparams.GPTFixedSize
import it.mediaset.rtiuikitcore.model.graphql.engineparams.GPTNamedSize
import it.mediaset.rtiuikitcore.model.graphql.engineparams.GPTSizeUnion
import java.lang.reflect.Type

internal class GPTSizeUnionDeserializer : JsonDeserializer<GPTSizeUnion> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): GPTSizeUnion? {
        // Input that is not a JSON object makes asJsonObject throw.
        val jsonObject = json.asJsonObject!!

        // For example, {"__typename":"GPTFixedSize","height":250,"width":300} gives a GPTFixedSize
        // with height 250 and width 300. {"__typename":"GPTNamedSize","value":"fluid"} gives a
        // GPTNamedSize holding "fluid".
        return when (jsonObject.getStringOr("__typename")) {
            "GPTFixedSize" -> GPTFixedSize(
                height = jsonObject.getIntOr("height"),
                width = jsonObject.getIntOr("width")
            )

            "GPTNamedSize" -> GPTNamedSize(
                value = jsonObject.getStringOr("value")
            )

            else -> null
        }
    }
}
