/*
 * Turns one Gson JSON object into an IMAAdvData or a FreewheelAdvData, chosen by its "__typename"
 * string, and returns null for any other typename. Each member is read inside its own runCatching,
 * so a failure in one member is logged through filteredLog and leaves only that member null while
 * the rest still decode. Nested values (AdditionalAdvSlot, AdvDataContext, AdvEngine, Int and
 * String) are handed back to the Gson context, so the adapters registered there do the inner
 * parsing. List members are normalised: a single value becomes a one-element list, and an empty
 * result becomes null.
 */
package it.mediaset.rtiuikitcore.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import it.mediaset.rtiuikitcore.model.graphql.other.AdditionalAdvSlot
import it.mediaset.rtiuikitcore.model.graphql.other.AdvData
import it.mediaset.rtiuikitcore.model.graphql.other.AdvDataContext
import it.mediaset.rtiuikitcore.model.graphql.other.FreewheelAdvData
import it.mediaset.rtiuikitcore.model.graphql.other.IMAAdvData
import it.mediaset.rtiuikitcore.type.AdvEngine
import it.mediaset.rtiuikitcore.utils.filteredLog
import java.lang.reflect.Type

class AdvDataDeserializer : JsonDeserializer<AdvData> {

    /**
     * asJsonObject is called outside any runCatching, so input that is not a JSON object throws to
     * the caller instead of giving null. The typename match is exact and case-sensitive.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AdvData? = json.asJsonObject.let { obj ->
        when (obj.getStringOr("__typename")) {
            "IMAAdvData" ->
                IMAAdvData(
                    additionalSlots = runCatching {
                        // An absent member makes obj[...] return null, so let is skipped and the
                        // field is null with no log entry. An explicit JSON null still enters the
                        // block and is logged further down.
                        obj.runCatching { obj["additionalSlots"] }.getOrNull()?.let { mtData ->
                            if (mtData.isJsonArray) {
                                // Elements that deserialize to null are skipped without a log
                                // entry. An exception from any single element aborts the whole
                                // list, and the outer runCatching turns it into a logged null.
                                buildList<AdditionalAdvSlot> {
                                    mtData.asJsonArray.forEach { mtItem ->
                                        context.deserialize<Any?>(mtItem, AdditionalAdvSlot::class.java)?.let { mtAdditionalAdvSlot ->
                                            if (mtAdditionalAdvSlot is AdditionalAdvSlot) {
                                                add(mtAdditionalAdvSlot)
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A bare object instead of an array is accepted as a one-element
                                // list, e.g. {"additionalSlots": {...}} gives listOf(slot). A JSON
                                // null lands here too, which normally comes back as null from Gson
                                // and leaves an empty list.
                                listOfNotNull(context.deserialize<Any?>(mtData, AdditionalAdvSlot::class.java) as? AdditionalAdvSlot)
                            }.takeIf { it.isNotEmpty() }.also { mtValue ->
                                if (mtValue == null) {
                                    // takeIf has already turned an empty list into null; this test
                                    // only picks the log text. [] or JSON null is logged as "empty
                                    // data", while anything else that produced no slots, such as
                                    // an array whose every element came back null, is logged as
                                    // "wrong data".
                                    if ((mtData.isJsonArray && mtData.asJsonArray.isEmpty) || mtData.isJsonNull)
                                        obj.filteredLog("Deserializer") {
                                            "Deserialize error: Expected AdditionalAdvSlot elements for list but found empty data\nfor memberName: additionalSlots on object:\n$obj"
                                        }
                                    else
                                        obj.filteredLog("Deserializer") {
                                            "Deserialize error: Expected AdditionalAdvSlot elements for list but found wrong data\nfor memberName: additionalSlots on object:\n$obj"
                                        }
                                }
                            }
                        }
                    }.onFailure { mtError ->
                        obj.filteredLog("Deserializer", mtError) {
                            "Deserialize error: ${mtError.message}\nfor memberName: additionalSlots on object:\n$obj"
                        }
                    }.getOrNull(),
                    cmsid = obj.getStringOr("cmsid"),
                    context = runCatching {
                        // The type check below logs any result that is not an AdvDataContext, and
                        // takeIf replaces it with null. The following cast therefore only ever
                        // sees null or an AdvDataContext.
                        obj.runCatching { obj["context"] }.getOrNull()?.let { mtData ->
                            context.deserialize<Any?>(mtData, AdvDataContext::class.java)
                        }.also { mtData ->
                            if (mtData != null && mtData !is AdvDataContext)
                                obj.filteredLog("Deserializer") {
                                    "Deserialize error: Expected AdvDataContext but found $mtData\nfor memberName: context on object:\n$obj"
                                }
                        }.takeIf { it is AdvDataContext } as AdvDataContext?
                    }.onFailure { mtError ->
                        obj.filteredLog("Deserializer", mtError) {
                            "Deserialize error: ${mtError.message}\nfor memberName: context on object:\n$obj"
                        }
                    }.getOrNull(),
                    cuepoints = runCatching {
                        // cuepoints follows the additionalSlots pattern, e.g. [10, 20] gives
                        // listOf(10, 20) and a bare 15 gives listOf(15).
                        obj.runCatching { obj["cuepoints"] }.getOrNull()?.let { mtData ->
                            if (mtData.isJsonArray) {
                                // Int::class.javaObjectType asks Gson for the boxed Integer
                                // adapter. A non-numeric element normally makes that adapter
                                // throw, so the whole cuepoints list becomes null rather than
                                // losing one entry.
                                buildList<Int> {
                                    mtData.asJsonArray.forEach { mtItem ->
                                        context.deserialize<Any?>(mtItem, Int::class.javaObjectType)?.let { mtInt ->
                                            if (mtInt is Int) {
                                                add(mtInt)
                                            }
                                        }
                                    }
                                }
                            } else {
                                listOfNotNull(context.deserialize<Any?>(mtData, Int::class.javaObjectType) as? Int)
                            }.takeIf { it.isNotEmpty() }.also { mtValue ->
                                if (mtValue == null) {
                                    if ((mtData.isJsonArray && mtData.asJsonArray.isEmpty) || mtData.isJsonNull)
                                        obj.filteredLog("Deserializer") {
                                            "Deserialize error: Expected Integer elements for list but found empty data\nfor memberName: cuepoints on object:\n$obj"
                                        }
                                    else
                                        obj.filteredLog("Deserializer") {
                                            "Deserialize error: Expected Integer elements for list but found wrong data\nfor memberName: cuepoints on object:\n$obj"
                                        }
                                }
                            }
                        }
                    }.onFailure { mtError ->
                        obj.filteredLog("Deserializer", mtError) {
                            "Deserialize error: ${mtError.message}\nfor memberName: cuepoints on object:\n$obj"
                        }
                    }.getOrNull(),
                    custParams = runCatching {
                        // Unlike the other members, custParams has no inner runCatching and no log
                        // entry. Any failure silently yields null: a member that is not an array,
                        // an element without "key" or "value", or a null string hitting the String
                        // cast. It expects [{"key":"a","value":"1"}], which gives mapOf("a" to
                        // "1"). toMap keeps the last value for a duplicate key, and [] gives an
                        // empty map, not null.
                        obj["custParams"]?.let { mtData ->
                            mtData.asJsonArray.map { mtJsonElement ->
                                (context.deserialize<String?>(mtJsonElement.asJsonObject["key"], String::class.java) as String) to (context.deserialize<String?>(mtJsonElement.asJsonObject["value"], String::class.java) as String)
                            }.toMap()
                        }
                    }.getOrNull(),
                    descriptionUrl = obj.getStringOr("descriptionUrl"),
                    engine = runCatching {
                        // Conversion to the AdvEngine enum is left to the context. A result of
                        // another type is logged and dropped to null, the same way as for context.
                        obj.runCatching { obj["engine"] }.getOrNull()?.let { mtData ->
                            context.deserialize<Any?>(mtData, AdvEngine::class.java)
                        }.also { mtData ->
                            if (mtData != null && mtData !is AdvEngine)
                                obj.filteredLog("Deserializer") {
                                    "Deserialize error: Expected AdvEngine but found $mtData\nfor memberName: engine on object:\n$obj"
                                }
                        }.takeIf { it is AdvEngine } as AdvEngine?
                    }.onFailure { mtError ->
                        obj.filteredLog("Deserializer", mtError) {
                            "Deserialize error: ${mtError.message}\nfor memberName: engine on object:\n$obj"
                        }
                    }.getOrNull(),
                    iu = obj.getStringOr("iu"),
                    pp = obj.getStringOr("pp"),
                    vid = obj.getStringOr("vid"),
                    vidD = obj.getIntOr("vidD")
                )
            "FreewheelAdvData" ->
                FreewheelAdvData(
                    context = runCatching {
                        // The Freewheel variant reads only context and engine; every other member
                        // in the JSON is ignored. The trailing ?.let cast gives the same result as
                        // the plain nullable cast used in the IMA branch.
                        obj.runCatching { obj["context"] }.getOrNull()?.let { mtData ->
                            context.deserialize<Any?>(mtData, AdvDataContext::class.java)
                        }.also { mtData ->
                            if (mtData != null && mtData !is AdvDataContext)
                                obj.filteredLog("Deserializer") {
                                    "Deserialize error: Expected AdvDataContext but found $mtData\nfor memberName: context on object:\n$obj"
                                }
                        }.takeIf { it is AdvDataContext }?.let { it as AdvDataContext }
                    }.onFailure { mtError ->
                        obj.filteredLog("Deserializer", mtError) {
                            "Deserialize error: ${mtError.message}\nfor memberName: context on object:\n$obj"
                        }
                    }.getOrNull(),
                    engine = runCatching {
                        // The engine member uses the same read, check, log and drop sequence as
                        // the IMA branch. An absent member gives null without a log entry.
                        obj.runCatching { obj["engine"] }.getOrNull()?.let { mtData ->
                            context.deserialize<Any?>(mtData, AdvEngine::class.java)
                        }.also { mtData ->
                            if (mtData != null && mtData !is AdvEngine)
                                obj.filteredLog("Deserializer") {
                                    "Deserialize error: Expected AdvEngine but found $mtData\nfor memberName: engine on object:\n$obj"
                                }
                        }.takeIf { it is AdvEngine }?.let { it as AdvEngine }
                    }.onFailure { mtError ->
                        obj.filteredLog("Deserializer", mtError) {
                            "Deserialize error: ${mtError.message}\nfor memberName: engine on object:\n$obj"
                        }
                    }.getOrNull()
                )
            else -> null
        }
    }
}
