/*
 * Turns one JSON object into an ICollection by reading its "__typename" string and passing the
 * object and the Gson context to the matching builder on collectionDeserializerHelper. Each
 * recognised name has exactly one builder. Every other value goes to the generic builder, so a new
 * collection kind is parsed as generic until a branch for it is added to the when below. Gson
 * calls deserialize once for each ICollection value it meets, once this class is registered as the
 * adapter for that type.
 */
package it.mediaset.rtiuikitcore.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import java.lang.reflect.Type

internal class CollectionDeserializer : SharedDeserializer(),
    JsonDeserializer<ICollection> {
    /**
     * The result comes entirely from the chosen helper builder, so this method only dispatches.
     * The same context is passed along so that nested fields can also go through whatever adapters
     * the Gson instance has registered.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ICollection {
        // Gson's asJsonObject throws IllegalStateException when the element is an array, a
        // primitive or JsonNull, so such input fails here before any dispatch happens.
        val jsonObject = json.asJsonObject!!

        // Matching uses exact, case-sensitive string equality, so "videoCollection" or "Video
        // Collection" falls to deserializeAsGenericCollection rather than the video builder.
        return when (jsonObject.getStringOr("__typename")) {
            "CharacterCollection" -> collectionDeserializerHelper.deserializeAsCharacterCollection(jsonObject, context)
            "ArticleCollection" -> collectionDeserializerHelper.deserializeAsArticleCollection(jsonObject, context)
            "UserlistCollection" -> collectionDeserializerHelper.deserializeAsUserListCollection(jsonObject, context)
            "EpgCollection" -> collectionDeserializerHelper.deserializeAsEPGCollection(jsonObject, context)
            "VideoCollection" -> collectionDeserializerHelper.deserializeAsVideoCollection(jsonObject, context)
            "HeroCollection" -> collectionDeserializerHelper.deserializeAsHeroCollection(jsonObject, context)
            "SeasonCollection" -> collectionDeserializerHelper.deserializeAsSeasonCollection(jsonObject, context)
            "MixedCollection" -> collectionDeserializerHelper.deserializeAsMixedCollection(jsonObject, context)
            "MovieCollection" -> collectionDeserializerHelper.deserializeAsMovieCollection(jsonObject, context)
            "OnAirCollection" -> collectionDeserializerHelper.deserializeAsOnAirCollection(jsonObject, context)
            "PlaceholderCollection" -> collectionDeserializerHelper.deserializeAsPlaceholderCollection(jsonObject, context)
            "FaqCollection" -> collectionDeserializerHelper.deserializeAsFaqCollection(jsonObject, context)
            "SeriesCollection" -> collectionDeserializerHelper.deserializeAsSeriesCollection(jsonObject, context)
            "GalleryCollection" -> collectionDeserializerHelper.deserializeAsGalleryCollection(jsonObject, context)
            "NavCollection" -> collectionDeserializerHelper.deserializeAsNavCollection(jsonObject, context)
            "ScheduleCollection" -> collectionDeserializerHelper.deserializeAsScheduleCollection(jsonObject, context)
            "PrimeTimeCollection" -> collectionDeserializerHelper.deserializeAsPrimeTimeCollection(jsonObject, context)
            "LivePreviewCollection" -> collectionDeserializerHelper.deserializeAsLivePreviewCollection(jsonObject, context)
            "OptionCollection" -> collectionDeserializerHelper.deserializeAsOptionCollection(jsonObject, context)
            else -> collectionDeserializerHelper.deserializeAsGenericCollection(jsonObject, context)
        }
    }
}
