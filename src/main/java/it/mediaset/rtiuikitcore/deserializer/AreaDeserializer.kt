/*
 * A Gson deserializer that builds an Area from a JSON object whose only member read is "sections".
 * Each section is handed back to the Gson context as SectionInterface, so registered adapters pick
 * the concrete type. An array is read element by element and a single value as one section, and
 * null or wrong-typed results are dropped. An empty result becomes null and is logged as empty or
 * wrong data, and an exception is logged and also gives null, so a bad sections member never fails
 * the Area.
 */
package it.mediaset.rtiuikitcore.deserializer

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.model.graphql.area.Area
import it.mediaset.rtiuikitcore.utils.filteredLog
import java.lang.reflect.Type

class AreaDeserializer : JsonDeserializer<Area> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Area {

        // If json is not an object, Gson throws here and nothing below catches it.
        val obj: JsonObject = json.asJsonObject

        var sections : List<SectionInterface>?

        run {
            val interfaceMember: JsonElement? = runCatching{
                // An absent member gives null here, while an explicit JSON null gives JsonNull.
                obj.get("sections")
            }.getOrNull()

            sections = runCatching {

                var deserializedList: List<SectionInterface>? = interfaceMember?. let {
                    when (it) {
                        is JsonArray -> {
                            val tempList: MutableList<SectionInterface?> = mutableListOf()
                            for (element in it.asJsonArray) {
                                // Null results are skipped, and results that are not a
                                // SectionInterface are added as null, then removed by
                                // filterNotNull.
                                context.deserialize<Any?>(element, SectionInterface::class.java)?.let { el ->
                                    tempList.add(el as? SectionInterface)
                                }
                            }
                            tempList
                        }
                        else -> {
                            // For example "sections": null yields listOf(null), which filters to
                            // [] and becomes null just below.
                            listOf(context.deserialize<Any?>(it, SectionInterface::class.java) as? SectionInterface)
                        }
                    }
                }?.filterNotNull()
                // Turning an empty list into null means callers see null, never an empty list, for
                // "no sections".
                if (deserializedList?.isEmpty() == true) {
                    deserializedList = null
                }
                deserializedList.also {
                    if (deserializedList == null && interfaceMember != null) {
                        // Because && binds before ||, an empty array or a JSON null counts as
                        // empty data, and any other input that produced nothing counts as wrong
                        // data.
                        if (interfaceMember is JsonArray && interfaceMember.asJsonArray
                                .isEmpty() || interfaceMember is JsonNull
                        ) {
                            filteredLog(obj, "Deserializer") {
                                "Deserialize error: Expected SectionInterface elements for list but found empty data\nfor memberName: sections on object:\n$obj"
                            }
                        } else {
                            filteredLog(obj, "Deserializer") {
                                "Deserialize error: Expected SectionInterface elements for list but found wrong data\nfor memberName: sections on object:\n$obj"
                            }
                        }
                    }
                }
            }.onFailure {
                // A thrown exception is logged and getOrNull leaves sections null.
                filteredLog(obj, "Deserializer", it) { safeDeserializeListMessage(it, "sections", obj) }
            }.getOrNull()
        }

        // The Area is built even when sections is null.
        return Area(
            initSections = sections
        )
    }
}
