/*
 * Turns one JSON object from the GraphQL payload into a paragraph model for an article body,
 * choosing the concrete type by its "__typename" string. Each branch reads fields whose JSON keys
 * come from the Kotlin property names through property references, so renaming a model property
 * also changes the key read here. Nested lists and objects go back through the Gson context via
 * safeDeserialize and safeDeserializeList. Six item types are handed whole to
 * articleSourceItemDeserializerHelper, and any typename not listed yields null instead of an
 * error.
 */
package it.mediaset.rtiuikitcore.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.item.ArticleItem
import it.mediaset.rtiuikitcore.model.graphql.item.DocumentParagraph
import it.mediaset.rtiuikitcore.model.graphql.item.HtmlParagraph
import it.mediaset.rtiuikitcore.model.graphql.item.IndexParagraph
import it.mediaset.rtiuikitcore.model.graphql.item.IngredientsList
import it.mediaset.rtiuikitcore.model.graphql.item.IngredientsListsParagraph
import it.mediaset.rtiuikitcore.model.graphql.item.ReadMoreParagraph
import it.mediaset.rtiuikitcore.model.graphql.item.SocialMediaParagraph
import it.mediaset.rtiuikitcore.model.graphql.item.WebViewParagraph
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Image
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import java.lang.reflect.Type

/**
 * Registered with Gson for the nullable IItemParagraph type, so a null result lets a caller drop
 * paragraphs of kinds this class does not handle. It uses the field helpers (getStringOr,
 * getIntOr, getBooleanOr, safeDeserialize) that this file calls without defining them.
 */
class ItemParagraphDeserializer : SharedDeserializer(), JsonDeserializer<IItemParagraph?> {
    /**
     * typeOfT is never read, because the concrete class comes only from "__typename". The context
     * is passed into every nested list or object read, so it must be the same Gson context that
     * has deserializers for ArticleItem, VisualLink, IngredientsList and IImage.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): IItemParagraph? {
        // asJsonObject throws when the element is a JSON array or primitive, so only object
        // elements reach the when. Image is the only branch that forces a value, turning a null
        // url into an empty string through orEmpty. It also passes true as the fallback for lazy
        // and reads the "format" key by a literal string instead of a property reference.
        // WebViewParagraph and SocialMediaParagraph both pass -1 as the height fallback. For
        // example, {"__typename":"WebViewParagraph","html":"x"} is built with html "x", a null
        // baseUrl and height -1. A typename such as "Foo" falls to else and returns null.
        json.asJsonObject.let { jsonObject ->
            return when (jsonObject.getStringOr("__typename")) {
                "ReadMoreParagraph" -> ReadMoreParagraph(
                    title = jsonObject.getStringOr(ReadMoreParagraph::title.name),
                    items = jsonObject.safeDeserializeList<ArticleItem>(
                        memberName = ReadMoreParagraph::items.name,
                        context = context
                    ),
                    ctas = jsonObject.safeDeserializeList<VisualLink>(
                        memberName = ReadMoreParagraph::ctas.name,
                        context = context
                    )
                )

                "IngredientsListsParagraph" -> IngredientsListsParagraph(
                    ingredientsLists = jsonObject.safeDeserializeList<IngredientsList>(
                        memberName = IngredientsListsParagraph::ingredientsLists.name,
                        context = context
                    )
                )

                "HtmlParagraph" ->
                    HtmlParagraph(
                        title = jsonObject.getStringOr(HtmlParagraph::title.name),
                        html = jsonObject.getStringOr(HtmlParagraph::html.name),
                        titleInline = jsonObject.getStringOr(HtmlParagraph::titleInline.name),
                        image = jsonObject.safeDeserialize<IImage>(
                            memberName = HtmlParagraph::image.name,
                            context = context
                        ),
                        imagePlacement = jsonObject.getStringOr(HtmlParagraph::imagePlacement.name)
                    )

                "Image" -> Image(
                    url = jsonObject.getStringOr(Image::url.name).orEmpty(),
                    agency = jsonObject.getStringOr(IImage::agency.name),
                    imagePreview = jsonObject.getStringOr(IImage::imagePreview.name),
                    caption = jsonObject.getStringOr(IImage::caption.name),
                    format = jsonObject.getStringOr("format"),
                    lazy = jsonObject.getBooleanOr(IImage::lazy.name, true)
                )

                "IndexParagraph" -> IndexParagraph(
                    title = jsonObject.getStringOr(IndexParagraph::title.name),
                    items = jsonObject.safeDeserializeList<VisualLink>(
                        memberName = IndexParagraph::items.name,
                        context = context
                    )
                )

                "WebViewParagraph" -> WebViewParagraph(
                    baseUrl = jsonObject.getStringOr(WebViewParagraph::baseUrl.name),
                    html = jsonObject.getStringOr(WebViewParagraph::html.name),
                    height = jsonObject.getIntOr(WebViewParagraph::height.name, -1)
                )

                "GalleryItem" -> articleSourceItemDeserializerHelper.deserializeAsGalleryItem(
                    jsonObject,
                    context
                )

                "StationItem" -> articleSourceItemDeserializerHelper.deserializeAsStationItem(
                    jsonObject,
                    context
                )

                "VideoItem" -> articleSourceItemDeserializerHelper.deserializeAsVideoItem(
                    jsonObject,
                    context
                )

                "PodcastItem" -> articleSourceItemDeserializerHelper.deserializeAsPodcastItem(
                    jsonObject,
                    context
                )

                "QuoteItem" -> articleSourceItemDeserializerHelper.deserializeAsQuoteItem(
                    jsonObject,
                    context
                )

                "PollItem" -> articleSourceItemDeserializerHelper.deserializeAsPollItem(
                    jsonObject,
                    context
                )

                "SocialMediaParagraph" -> SocialMediaParagraph(
                    baseUrl = jsonObject.getStringOr(SocialMediaParagraph::baseUrl.name),
                    html = jsonObject.getStringOr(SocialMediaParagraph::html.name),
                    height = jsonObject.getIntOr(SocialMediaParagraph::height.name, -1)
                )

                "DocumentParagraph" -> DocumentParagraph(
                    label = jsonObject.getStringOr(DocumentParagraph::label.name),
                    url = jsonObject.getStringOr(DocumentParagraph::url.name)
                )

                else -> null
            }
        }
    }
}
