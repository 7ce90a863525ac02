/*
 * Builds a LiveUpdate from a JSON object. It reads title, id and milestone directly, and passes
 * the datetime and the content paragraph list, with the Gson context, to safeDeserialize and
 * safeDeserializeList.
 */
package it.mediaset.rtiuikitcore.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import java.lang.reflect.Type
import java.util.Date

class LiveUpdateDeserializer: JsonDeserializer<LiveUpdate> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): LiveUpdate {
        val jsonObject = json.asJsonObject

        return LiveUpdate(
            datetime = jsonObject.safeDeserialize<Date>("datetime", context),
            title = jsonObject.getStringOr("title"),
            id = jsonObject.getStringOr("id"),
            milestone = jsonObject.getBooleanOr("milestone"),
            content = jsonObject.safeDeserializeList<IItemParagraph>("content", context)
        )
    }
}
