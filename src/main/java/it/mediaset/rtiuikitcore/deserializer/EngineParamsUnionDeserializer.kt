/*
 * Picks one of two ad-engine parameter models by "__typename". GPT data is built from iu, a list
 * of size unions and key/value targeting pairs. IMA data is built from iu, custParams pairs,
 * cmsid, integer cuepoints, descriptionUrl and vid. Any other type name yields null instead of an
 * error. The size list goes back through the Gson context, so each element is decoded by whatever
 * adapter is registered for GPTSizeUnion.
 */
package it.mediaset.rtiuikitcore.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import it.mediaset.rtiuikitcore.model.graphql.engineparams.EngineParamsUnion
import it.mediaset.rtiuikitcore.model.graphql.engineparams.GPTEngineParams
import it.mediaset.rtiuikitcore.model.graphql.engineparams.GPTSizeUnion
import it.mediaset.rtiuikitcore.model.graphql.engineparams.IMAEngineParams
import java.lang.reflect.Type

internal class EngineParamsUnionDeserializer : JsonDeserializer<EngineParamsUnion> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): EngineParamsUnion? {
        val jsonObject = json.asJsonObject!!

        // When the type name matches neither branch, the method returns null, so the field that
        // holds this union ends up null.
        return when (jsonObject.getStringOr("__typename")) {
            "GPTEngineParams" -> {
                val iu = jsonObject.getStringOr("iu")

                val sizes = jsonObject.safeDeserializeList<GPTSizeUnion>("sizes", context)

                // Targeting arrives as an array of {key, value} objects and is folded into a map.
                // For example, [{"key":"pos","value":"top"},{"key":"pos","value":"mid"}] gives
                // {pos=mid}, because toMap keeps the last value for a duplicate key. If the key is
                // absent, the result is null through the safe calls.
                val targeting = runCatching {
                    jsonObject["targeting"]?.asJsonArray?.map {
                        context.deserialize<String>(it.asJsonObject["key"], String::class.java) as String to context.deserialize<String>(it.asJsonObject["value"], String::class.java) as String
                    }?.toMap()
                }.getOrElse {
                    // Any failure inside the block makes the whole map null instead of aborting
                    // the object. Examples are an explicit JSON null, an element that is not an
                    // object, or a missing key or value that breaks the "as String" cast.
                    null
                }

                GPTEngineParams(
                    iu = iu,
                    sizes = sizes,
                    targeting = targeting
                )
            }

            "IMAEngineParams" -> {
                val iu = jsonObject.getStringOr("iu")

                // The pairs are built the same way as the GPT targeting, so a single malformed
                // entry discards every pair, not just that entry.
                val custParams = runCatching {
                    jsonObject["custParams"]?.asJsonArray?.map {
                        context.deserialize<String>(it.asJsonObject["key"], String::class.java) as String to context.deserialize<String>(it.asJsonObject["value"], String::class.java) as String
                    }?.toMap()
                }.getOrElse {
                    null
                }

                val cmsid = jsonObject.getStringOr("cmsid")

                // Cuepoints are read as a list of Int elements through the context.
                val cuepoints = jsonObject.safeDeserializeList<Int>("cuepoints", context)

                val descriptionUrl = jsonObject.getStringOr("descriptionUrl")

                val vid = jsonObject.getStringOr("vid")

                IMAEngineParams(
                    iu = iu,
                    custParams = custParams,
                    cmsid = cmsid,
                    cuepoints = cuepoints,
                    descriptionUrl = descriptionUrl,
                    vid = vid
                )
            }

            else -> null
        }
    }
}
