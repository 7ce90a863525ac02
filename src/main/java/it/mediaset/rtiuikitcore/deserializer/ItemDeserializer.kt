/*
 * Gson adapter that picks the concrete IItem for a JSON object from its __typename string. It
 * hands the object, with the Gson context, to one of two helper objects,
 * articleSourceItemDeserializerHelper or itemDeserializerHelper, each covering its own set of item
 * types. This class reads only the type name; every other field of the item is read by the chosen
 * helper method. Unlike ImageDeserializer, the declared return type is non-null, so unrecognised
 * names fall back to a generic item.
 */
package it.mediaset.rtiuikitcore.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import it.mediaset.rtiuikitcore.model.graphql.IItem
import java.lang.reflect.Type

class ItemDeserializer: JsonDeserializer<IItem>, SharedDeserializer() {

    /**
     * The context is passed on so the helper methods can decode nested values with the adapters
     * registered on the same Gson instance.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): IItem {
        // asJsonObject throws for non-object elements, so the type dispatch below only ever sees
        // an object.
        val jsonObject = json.asJsonObject

        // Matching is exact and case-sensitive. A new item type needs its own branch here;
        // otherwise it is built by deserializeAsGenericItem with whatever fields that method
        // reads.
        return when(jsonObject.getStringOr("__typename")) {
            "ArticleItem" -> articleSourceItemDeserializerHelper.deserializeAsArticleItem(jsonObject, context)

            "SeasonItem" -> itemDeserializerHelper.deserializeAsSeasonItem(jsonObject, context)

            "MatchItem" -> itemDeserializerHelper.deserializeAsMatchItem(jsonObject, context)

            "TeamItem" -> itemDeserializerHelper.deserializeAsTeamItem(jsonObject, context)

            "StationItem" -> articleSourceItemDeserializerHelper.deserializeAsStationItem(jsonObject, context)

            "BreakingItem" -> itemDeserializerHelper.deserializeAsBreakingItem(jsonObject, context)

            "CharacterItem" -> itemDeserializerHelper.deserializeAsCharacterItem(jsonObject, context)

            "VideoItem" -> articleSourceItemDeserializerHelper.deserializeAsVideoItem(jsonObject, context)

            "OptionItem" -> itemDeserializerHelper.deserializeAsOptionItem(jsonObject, context)

            "GalleryItem" -> articleSourceItemDeserializerHelper.deserializeAsGalleryItem(jsonObject, context)

            "DisclaimerItem" -> itemDeserializerHelper.deserializeAsDisclaimerItem(jsonObject, context)

            "HtmlItem" -> itemDeserializerHelper.deserializeAsHtmlItem(jsonObject, context)

            "TagItem" -> itemDeserializerHelper.deserializeAsTagItem(jsonObject, context)

            "AuthorItem" -> itemDeserializerHelper.deserializeAsAuthorItem(jsonObject, context)

            "QuoteItem" -> articleSourceItemDeserializerHelper.deserializeAsQuoteItem(jsonObject, context)

            "AdvItem" -> itemDeserializerHelper.deserializeAsAdvItem(jsonObject, context)

            "PickerItem" -> itemDeserializerHelper.deserializeAsPickerItem(jsonObject, context)

            "DossierItem" -> articleSourceItemDeserializerHelper.deserializeAsDossierItem(jsonObject, context)

            "PollItem" -> articleSourceItemDeserializerHelper.deserializeAsPollItem(jsonObject, context)

            "ContestantItem" -> articleSourceItemDeserializerHelper.deserializeAsContestantItem(jsonObject, context)

            "PlaceholderItem" -> itemDeserializerHelper.deserializeAsPlaceHolderItem(jsonObject, context)

            "SeriesItem" -> itemDeserializerHelper.deserializeAsSeriesItem(jsonObject, context)

            "PodcastItem" -> articleSourceItemDeserializerHelper.deserializeAsPodcastItem(jsonObject, context)

            "RecipeItem" -> articleSourceItemDeserializerHelper.deserializeAsRecipeItem(jsonObject, context)

            "StaticItem" -> articleSourceItemDeserializerHelper.deserializeAsStaticItem(jsonObject, context)

            else -> itemDeserializerHelper.deserializeAsGenericItem(jsonObject, context)
        }
    }

}
