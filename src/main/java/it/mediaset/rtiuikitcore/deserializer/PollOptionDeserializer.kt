/*
 * Turns a JSON object into a PollOption by reading id and label as strings and decoding the same
 * "media" member twice, once as IImage and once as IPlayableItem. Each decode runs inside
 * runCatching, so a thrown error or a value of the wrong type is logged through filteredLog and
 * only leaves that field null instead of failing the whole option.
 */
package it.mediaset.rtiuikitcore.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.PollOption
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import it.mediaset.rtiuikitcore.utils.filteredLog

import java.lang.reflect.Type

class PollOptionDeserializer : JsonDeserializer<PollOption> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PollOption {
        // A non-object element makes asJsonObject throw here, before any runCatching, so this
        // failure reaches the caller.
        val jsonObject: JsonObject = json.asJsonObject!!
        val id = jsonObject.getStringOr("id")
        val label = jsonObject.getStringOr("label")

        // The "media" member is read both as an image and as a playable item.
        val imageResult = runCatching {
            val element = runCatching { jsonObject.get("media") }.getOrNull()
            val value: Any? = element?.let { context.deserialize<Any?>(it, IImage::class.java) }
            // Null counts as the expected type, so a missing "media" member gives a null image
            // with no log. A non-null value of another type is logged and then dropped.
            val isExpectedType = value == null || value is IImage
            if (!isExpectedType && value != null) {
                jsonObject.filteredLog("Deserializer") {
                    PollOptionDeserializerDeserializeSafeDeserialize1(value, "media", jsonObject).invoke()
                }
            }
            if (isExpectedType) value as IImage? else null
        }
        val imageError = imageResult.exceptionOrNull()
        if (imageError != null) {
            jsonObject.filteredLog("Deserializer", imageError) {
                "Deserialize error: $imageError\nfor memberName: media on object:\n$jsonObject"
            }
        }
        val image = imageResult.getOrNull()

        // Repeats the image steps against IPlayableItem, so one "media" object can fill both
        // fields, one of them or neither, depending on what the context returns for each type.
        val itemResult = runCatching {
            val element = runCatching { jsonObject.get("media") }.getOrNull()
            val value: Any? = element?.let { context.deserialize<Any?>(it, IPlayableItem::class.java) }
            val isExpectedType = value == null || value is IPlayableItem
            if (!isExpectedType && value != null) {
                jsonObject.filteredLog("Deserializer") {
                    PollOptionDeserializerDeserializeSafeDeserialize2(value, "media", jsonObject).invoke()
                }
            }
            if (isExpectedType) value as IPlayableItem? else null
        }
        val itemError = itemResult.exceptionOrNull()
        if (itemError != null) {
            jsonObject.filteredLog("Deserializer", itemError) {
                "Deserialize error: $itemError\nfor memberName: media on object:\n$jsonObject"
            }
        }
        val item = itemResult.getOrNull()

        return PollOption(id, label, image, item)
    }
}
