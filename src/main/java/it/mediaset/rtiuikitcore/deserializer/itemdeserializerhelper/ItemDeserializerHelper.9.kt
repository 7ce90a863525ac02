package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import it.mediaset.rtiuikitcore.deserializer.getStringOr
import it.mediaset.rtiuikitcore.deserializer.safeDeserialize
import it.mediaset.rtiuikitcore.deserializer.safeDeserializeList
import it.mediaset.rtiuikitcore.model.graphql.item.CardAttributes
import it.mediaset.rtiuikitcore.model.graphql.item.OptionItem
import it.mediaset.rtiuikitcore.model.graphql.item.PickerItem
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

/**
 * Builds item models field by field from a Gson JsonObject, using the nested context for object
 * fields so registered type adapters for those types are used.
 */
class ItemDeserializerHelper {

    /**
     * Every field is read through getStringOr or the safeDeserialize helpers, so the result
     * depends on how those treat absent or malformed keys rather than on checks here.
     */
    fun deserializeAsOptionItem(json: JsonObject, context: JsonDeserializationContext): OptionItem {
        val id = json.getStringOr("id")

        val serviceId = json.getStringOr("serviceId")

        val cardEyelet = json.getStringOr("cardEyelet")

        val cardTitle = json.getStringOr("cardTitle")

        val cardText = json.getStringOr("cardText")

        // cardImages is read as IImage, so each element goes through whatever adapter the context
        // has for that type.
        val cardImages = json.safeDeserializeList<IImage>("cardImages", context)

        val cardLink = json.safeDeserialize<Link>("cardLink", context)

        val cardCtas = json.safeDeserializeList<VisualLink>("cardCtas", context)

        val cardAttributes = json.safeDeserialize<CardAttributes>("cardAttributes", context)

        val title = json.getStringOr("title")

        val url = json.getStringOr("url")

        val analyticsContext = json.safeDeserialize<ItemAnalyticsContext>("analyticsContext", context)

        return OptionItem(
            id = id,
            serviceId = serviceId,
            cardEyelet = cardEyelet,
            cardTitle = cardTitle,
            cardText = cardText,
            cardImages = cardImages,
            cardLink = cardLink,
            cardCtas = cardCtas,
            cardAttributes = cardAttributes,
            title = title,
            url = url,
            analyticsContext = analyticsContext,
        )
    }

    /**
     * A picker item reads only url and cardCtas; any other keys in the object are ignored.
     */
    fun deserializeAsPickerItem(json: JsonObject, context: JsonDeserializationContext): PickerItem {
        val url = json.getStringOr("url")

        val cardCtas = json.safeDeserializeList<VisualLink>("cardCtas", context)

        return PickerItem(
            url = url,
            cardCtas = cardCtas,
        )
    }
}
