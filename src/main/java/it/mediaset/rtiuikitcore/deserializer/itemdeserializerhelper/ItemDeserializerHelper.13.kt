package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import it.mediaset.rtiuikitcore.deserializer.getStringOr
import it.mediaset.rtiuikitcore.deserializer.safeDeserialize
import it.mediaset.rtiuikitcore.deserializer.safeDeserializeList
import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.item.CardAttributes
import it.mediaset.rtiuikitcore.model.graphql.item.TagItem
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.PreviewContext
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

/*
 * Deserializes a JSON object into a TagItem by reading each field safely and logging failures.
 */
class ItemDeserializerHelper {

    fun deserializeAsTagItem(json: JsonObject, context: JsonDeserializationContext) : TagItem {
        val id = json.getStringOr("id")
        val serviceId = json.getStringOr("serviceId")
        val cardTime = json.getStringOr("cardTime")

        val cardEyelet = json.getStringOr("cardEyelet")
        val cardTitle = json.getStringOr("cardTitle")
        val cardText = json.getStringOr("cardText")

        // cardImages and images come from separate keys and stay as separate lists. Neither one is
        // used as a fallback for the other.
        val cardImages: List<IImage>? = json.safeDeserializeList<IImage>("cardImages", context)

        val images: List<IImage>? = json.safeDeserializeList<IImage>("images", context)

        val cardLink = json.safeDeserialize<Link>("cardLink", context)

        val cardCtas = json.safeDeserializeList<VisualLink>("cardCtas", context)

        val title = json.getStringOr("title")
        val url = json.getStringOr("url")

        val previewContext = json.safeDeserialize<PreviewContext>("previewContext", context)

        // Nested tags go back through the context as TagItem, so each related tag is built by
        // whatever TagItem deserializer the context has registered.
        val relatedTags: List<TagItem>? = json.safeDeserializeList<TagItem>("relatedTags", context)

        val cardAttributes = json.safeDeserialize<CardAttributes>("cardAttributes", context)

        val analyticsContext = json.safeDeserialize<ItemAnalyticsContext>("analyticsContext", context)

        val additionalLabel = json.safeDeserialize<Label>("additionalLabel", context)

        // Paragraphs are requested as the IItemParagraph interface, so the context must be able to
        // map each element to a concrete type.
        val content: List<IItemParagraph>? = json.safeDeserializeList<IItemParagraph>("content", context)

        // The argument order differs from the order the fields are read, with cardEyelet and
        // previewContext passed late. Match each value to the TagItem parameter position, not to
        // the read sequence above, or fields will be silently swapped.
        return TagItem(id, serviceId, cardTime, cardTitle, cardText, cardLink, cardImages, images, cardCtas, title, url, cardAttributes, analyticsContext,
                        additionalLabel, previewContext, cardEyelet, relatedTags, content)
    }
}
