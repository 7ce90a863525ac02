package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import it.mediaset.rtiuikitcore.deserializer.getStringOr
import it.mediaset.rtiuikitcore.deserializer.safeDeserialize
import it.mediaset.rtiuikitcore.deserializer.safeDeserializeList
import it.mediaset.rtiuikitcore.model.graphql.item.CardAttributes
import it.mediaset.rtiuikitcore.model.graphql.item.DisclaimerItem
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

/**
 * Stateless, so one instance can be shared by several deserializers.
 */
class ItemDeserializerHelper {

    /**
     * Every field is read independently, so a missing or malformed field does not stop the others
     * from being built. The result is always a DisclaimerItem, even when every field comes back
     * empty.
     */
    fun deserializeAsDisclaimerItem(json: JsonObject, context: JsonDeserializationContext): DisclaimerItem {
        // --- ESTRAZIONE CAMPI PRINCIPALI ---
        // Liste e oggetti annidati: null se assenti, vuoti o non validi; gli errori vengono loggati
        val id = json.getStringOr("id")
        // Each key string must match the JSON property name exactly. A mismatch just leaves the
        // field unset, with no error.
        val serviceId = json.getStringOr("serviceId")
        val cardEyelet = json.getStringOr("cardEyelet")
        val cardTitle = json.getStringOr("cardTitle")
        val cardText = json.getStringOr("cardText")
        // The element type is the interface IImage, so the concrete image class depends on how the
        // context resolves it.
        val cardImages = json.safeDeserializeList<IImage>("cardImages", context)
        // Separate from cardImages: both keys are read, and neither one falls back to the other.
        val images = json.safeDeserializeList<IImage>("images", context)
        val cardLink = json.safeDeserialize<Link>("cardLink", context)
        // Elements are VisualLink, while cardLink above is a single plain Link.
        val cardCtas = json.safeDeserializeList<VisualLink>("cardCtas", context)
        val cardTime = json.getStringOr("cardTime")
        val title = json.getStringOr("title")
        val url = json.getStringOr("url")
        val cardAttributes = json.safeDeserialize<CardAttributes>("cardAttributes", context)
        val analyticsContext = json.safeDeserialize<ItemAnalyticsContext>("analyticsContext", context)
        val additionalLabel = json.safeDeserialize<Label>("additionalLabel", context)

        // --- COSTRUZIONE OGGETTO ---
        return DisclaimerItem(
            id = id,
            serviceId = serviceId,
            cardEyelet = cardEyelet,
            cardTitle = cardTitle,
            cardText = cardText,
            cardImages = cardImages,
            images = images,
            cardLink = cardLink,
            cardCtas = cardCtas,
            cardTime = cardTime,
            title = title,
            url = url,
            cardAttributes = cardAttributes,
            analyticsContext = analyticsContext,
            additionalLabel = additionalLabel
        )
    }
}
