/*
 * A Gson deserializer that builds an AreaContainer from a JSON object, reading id, attributes and
 * areas one at a time so that a bad attributes or areas member is logged and becomes null instead
 * of failing the whole object. Attributes and each area are handed back to the Gson context, so
 * whichever adapters are registered for those types do the actual parsing. Areas may be an array
 * or a single value; results that are null or of the wrong type are dropped, and an empty result
 * becomes null. Every problem is reported through filteredLog with the source object.
 */
package it.mediaset.rtiuikitcore.deserializer

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.area.Area
import it.mediaset.rtiuikitcore.model.graphql.area.AreaContainer
import it.mediaset.rtiuikitcore.model.graphql.area.AreaContainerAttributes
import it.mediaset.rtiuikitcore.utils.filteredLog
import java.lang.reflect.Type

class AreaContainerInterfaceDeserializer : JsonDeserializer<AreaContainerInterface> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AreaContainerInterface {

        // Not caught: if json is not a JSON object, Gson throws here and the whole deserialization
        // fails.
        val obj: JsonObject = json.asJsonObject
        val id: String? = obj.getStringOr("id")

        var attributes : AreaContainerAttributes?

        run {
            // obj.get returns null for an absent member, while an explicit JSON null comes back as
            // JsonNull.
            val interfaceMember: JsonElement? = runCatching{
                obj.get("attributes")
            }.getOrNull()

            attributes = runCatching {
                // Deserializing as Any? lets the result be checked for type afterwards instead of
                // failing on a cast.
                val deserialized = interfaceMember?.let { context.deserialize<Any?>(it, AreaContainerAttributes::class.java) }
                // A non-null result of another type is logged and replaced by null rather than
                // cast.
                if (
                    deserialized != null &&
                    true != (deserialized is AreaContainerAttributes)
                ) {
                    filteredLog(obj, "Deserializer") {
                        "Deserialize error: Expected AreaContainerAttributes but found $deserialized\nfor memberName: attributes on object:\n$obj"
                    }
                    null
                } else
                    deserialized as? AreaContainerAttributes
            }.onFailure {
                // Any exception from the registered adapter is logged, and getOrNull leaves
                // attributes null.
                filteredLog(obj, "Deserializer", it) { safeDeserializeMessage(it, "attributes", obj) }
            }.getOrNull()
        }

        var areas : List<Area>?

        run {
            val interfaceMember: JsonElement? = runCatching{
                obj.get("areas")
            }.getOrNull()

            areas = runCatching {

                var deserializedList: List<Area>? = interfaceMember?. let {
                    when (it) {
                        is JsonArray -> {
                            val tempList: MutableList<Area?> = mutableListOf()
                            for (element in it.asJsonArray) {
                                // Elements that deserialize to null are skipped; results that are
                                // not an Area are added as null and removed by filterNotNull
                                // below.
                                context.deserialize<Any?>(element, Area::class.java)?.let { el ->
                                    tempList.add(el as? Area)
                                }
                            }
                            tempList
                        }
                        else -> {
                            // A non-array member is read as one area; for "areas": null the
                            // context gives null, so the list is [null], then [] after filtering,
                            // then null below.
                            listOf(context.deserialize<Any?>(it, Area::class.java) as? Area)
                        }
                    }
                }?.filterNotNull()
                // An empty result is stored as null, so callers never receive an empty areas list.
                if (deserializedList?.isEmpty() == true) {
                    deserializedList = null
                }
                deserializedList.also {
                    // Only a member that is present yet produced no areas is logged; an absent
                    // member is silent.
                    if (deserializedList == null && interfaceMember != null) {
                        // && binds tighter than ||, so "empty data" means an empty array or a JSON
                        // null, and anything else, such as an array whose elements are all
                        // unusable, is "wrong data".
                        if (interfaceMember is JsonArray && interfaceMember.asJsonArray
                                .isEmpty() || interfaceMember is JsonNull
                        ) {
                            filteredLog(obj, "Deserializer") {
                                "Deserialize error: Expected Area elements for list but found empty data\nfor memberName: areas on object:\n$obj"
                            }
                        } else {
                            filteredLog(obj, "Deserializer") {
                                "Deserialize error: Expected Area elements for list but found wrong data\nfor memberName: areas on object:\n$obj"
                            }
                        }
                    }
                }
            }.onFailure {
                // An exception while reading areas is logged with the list-specific message and
                // leaves areas null.
                filteredLog(obj, "Deserializer", it) { safeDeserializeListMessage(it, "areas", obj) }
            }.getOrNull()
        }

        // The container is always built, even when id, attributes and areas are all null.
        return AreaContainer(
            id = id,
            attributes = attributes,
            areas = areas
        )
    }
}
