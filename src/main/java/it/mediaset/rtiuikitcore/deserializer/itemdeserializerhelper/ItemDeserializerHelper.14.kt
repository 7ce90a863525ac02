package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import it.mediaset.rtiuikitcore.deserializer.getIntOr
import it.mediaset.rtiuikitcore.deserializer.getStringOr
import it.mediaset.rtiuikitcore.deserializer.safeDeserialize
import it.mediaset.rtiuikitcore.deserializer.safeDeserializeList
import it.mediaset.rtiuikitcore.model.graphql.item.CardAttributes
import it.mediaset.rtiuikitcore.model.graphql.item.TeamItem
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

class ItemDeserializerHelper {

    /**
     * Builds a TeamItem field by field from the JSON object. Nested objects and lists are handed
     * to the Gson context through the safeDeserialize helpers, so image, link and label types are
     * resolved by whatever adapters that context has registered. The ctas property is read from
     * the "cardCtas" key, not "ctas". score passes an explicit null fallback, so a missing score
     * stays null rather than becoming a number.
     */
    fun deserializeAsTeamItem(json: JsonObject, context: JsonDeserializationContext): TeamItem
            = TeamItem(
        id = json.getStringOr("id"),
        serviceId = json.getStringOr("serviceId"),
        title = json.getStringOr("title"),
        url = json.getStringOr("url"),
        eyelet = json.getStringOr("eyelet"),
        cardTitle = json.getStringOr("cardTitle"),
        cardEyelet = json.getStringOr("cardEyelet"),
        cardText = json.getStringOr("cardText"),
        cardImages = json.safeDeserializeList<IImage>("cardImages", context),
        images = json.safeDeserializeList<IImage>("images", context),
        cardLink = json.safeDeserialize<Link>("cardLink", context),
        ctas = json.safeDeserializeList<VisualLink>("cardCtas", context),
        cardAttributes = json.safeDeserialize<CardAttributes>("cardAttributes", context),
        analyticsContext = json.safeDeserialize<ItemAnalyticsContext>("analyticsContext", context),
        additionalLabel = json.safeDeserialize<Label>("additionalLabel", context),
        score = json.getIntOr("score", null),
        cardTime = json.getStringOr("cardTime")
    )
}
