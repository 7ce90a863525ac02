/*
 * Maps one collection JSON object to its model. Every function reads the nine shared keys (id,
 * title, description, itemsConnection, attributes, ctas, brandReference, link, images) and then
 * only the extra keys its model declares. Scalars are read with getStringOr or getBooleanOr;
 * nested objects and arrays go to the Gson context through safeDeserialize and
 * safeDeserializeList, with the element type given as a type argument. The helper keeps no state,
 * so one instance can serve any number of calls. No function here reads __typename, so the caller
 * must already know which builder fits the JSON.
 */
package it.mediaset.rtiuikitcore.deserializer.collectiondeserializerhelper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import it.mediaset.rtiuikitcore.deserializer.getBooleanOr
import it.mediaset.rtiuikitcore.deserializer.getStringOr
import it.mediaset.rtiuikitcore.deserializer.safeDeserialize
import it.mediaset.rtiuikitcore.deserializer.safeDeserializeList
import it.mediaset.rtiuikitcore.model.graphql.collection.ArticleCollection
import it.mediaset.rtiuikitcore.model.graphql.collection.CharacterCollection
import it.mediaset.rtiuikitcore.model.graphql.collection.CollectionAttributes
import it.mediaset.rtiuikitcore.model.graphql.collection.EPGCollection
import it.mediaset.rtiuikitcore.model.graphql.collection.FaqCollection
import it.mediaset.rtiuikitcore.model.graphql.collection.GalleryCollection
import it.mediaset.rtiuikitcore.model.graphql.collection.GenericCollection
import it.mediaset.rtiuikitcore.model.graphql.collection.HeroCollection
import it.mediaset.rtiuikitcore.model.graphql.collection.ItemsConnection
import it.mediaset.rtiuikitcore.model.graphql.collection.LivePreviewCollection
import it.mediaset.rtiuikitcore.model.graphql.collection.MixedCollection
import it.mediaset.rtiuikitcore.model.graphql.collection.MovieCollection
import it.mediaset.rtiuikitcore.model.graphql.collection.NavCollection
import it.mediaset.rtiuikitcore.model.graphql.collection.OnAirCollection
import it.mediaset.rtiuikitcore.model.graphql.collection.OptionCollection
import it.mediaset.rtiuikitcore.model.graphql.collection.PlaceholderCollection
import it.mediaset.rtiuikitcore.model.graphql.collection.PrimeTimeCollection
import it.mediaset.rtiuikitcore.model.graphql.collection.ScheduleCollection
import it.mediaset.rtiuikitcore.model.graphql.collection.SeasonCollection
import it.mediaset.rtiuikitcore.model.graphql.collection.SeriesCollection
import it.mediaset.rtiuikitcore.model.graphql.collection.UserListCollection
import it.mediaset.rtiuikitcore.model.graphql.collection.VideoCollection
import it.mediaset.rtiuikitcore.model.graphql.other.CollectionFilterDetail
import it.mediaset.rtiuikitcore.model.graphql.other.CollectionSortDetail
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.KeyValue
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.StationFilter
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

/**
 * Builds the concrete collection models for CollectionDeserializer, one function per GraphQL
 * collection type. Every collection reads the same common fields; the type specific ones follow.
 * Missing or malformed members become null (see safeDeserialize / safeDeserializeList).
 */
class CollectionDeserializerHelper {

    /**
     * Reads only the nine shared keys, so any other key in the JSON, such as filters or
     * resolverParams, is never looked at. Given the same JSON, the hero, FAQ, gallery, nav,
     * schedule, prime time and generic builders would set the same field values and differ only in
     * the model class they return.
     */
    fun deserializeAsCharacterCollection(json: JsonObject, context: JsonDeserializationContext): CharacterCollection =
        CharacterCollection(
            id = json.getStringOr("id"),
            title = json.getStringOr("title"),
            description = json.getStringOr("description"),
            itemsConnection = json.safeDeserialize<ItemsConnection>("itemsConnection", context),
            attributes = json.safeDeserialize<CollectionAttributes>("attributes", context),
            ctas = json.safeDeserializeList<VisualLink>("ctas", context),
            brandReference = json.getStringOr("brandReference"),
            link = json.safeDeserialize<Link>("link", context),
            images = json.safeDeserializeList<IImage>("images", context)
        )

    /**
     * Reads only the shared keys, the same as the character builder. itemsConnection is one nested
     * object read whole, while ctas and images are arrays whose elements each become a VisualLink
     * or an IImage. No key specific to articles is read.
     */
    fun deserializeAsArticleCollection(json: JsonObject, context: JsonDeserializationContext): ArticleCollection =
        ArticleCollection(
            id = json.getStringOr("id"),
            title = json.getStringOr("title"),
            description = json.getStringOr("description"),
            itemsConnection = json.safeDeserialize<ItemsConnection>("itemsConnection", context),
            attributes = json.safeDeserialize<CollectionAttributes>("attributes", context),
            ctas = json.safeDeserializeList<VisualLink>("ctas", context),
            brandReference = json.getStringOr("brandReference"),
            link = json.safeDeserialize<Link>("link", context),
            images = json.safeDeserializeList<IImage>("images", context)
        )

    /**
     * Reads the most keys of any builder here. Besides the shared ones it takes resolverType and
     * resolverParams, the two texts for an empty list, the title, description and CTA for a user
     * who is not logged in, and the resolved flag. notLoggedCtaLink goes through safeDeserialize,
     * not the list variant, so it must be a single object; an array there counts as malformed.
     * resolved comes from getBooleanOr with no fallback passed, so when the key is missing its
     * value is whatever that helper returns by default.
     */
    fun deserializeAsUserListCollection(json: JsonObject, context: JsonDeserializationContext): UserListCollection =
        UserListCollection(
            id = json.getStringOr("id"),
            title = json.getStringOr("title"),
            description = json.getStringOr("description"),
            itemsConnection = json.safeDeserialize<ItemsConnection>("itemsConnection", context),
            attributes = json.safeDeserialize<CollectionAttributes>("attributes", context),
            ctas = json.safeDeserializeList<VisualLink>("ctas", context),
            brandReference = json.getStringOr("brandReference"),
            link = json.safeDeserialize<Link>("link", context),
            images = json.safeDeserializeList<IImage>("images", context),
            resolverType = json.getStringOr("resolverType"),
            resolverParams = json.safeDeserializeList<KeyValue>("resolverParams", context),
            emptyDescription = json.getStringOr("emptyDescription"),
            emptyTitle = json.getStringOr("emptyTitle"),
            notLoggedCtaLink = json.safeDeserialize<VisualLink>("notLoggedCtaLink", context),
            notLoggedDescription = json.getStringOr("notLoggedDescription"),
            notLoggedTitle = json.getStringOr("notLoggedTitle"),
            resolved = json.getBooleanOr("resolved")
        )

    /**
     * Adds resolverParams as a KeyValue list and stationFilters as a StationFilter list. Unlike
     * the placeholder and user list builders it reads no resolverType, and it ignores filters and
     * sorts even when they are present.
     */
    fun deserializeAsEPGCollection(json: JsonObject, context: JsonDeserializationContext): EPGCollection =
        EPGCollection(
            id = json.getStringOr("id"),
            title = json.getStringOr("title"),
            description = json.getStringOr("description"),
            itemsConnection = json.safeDeserialize<ItemsConnection>("itemsConnection", context),
            attributes = json.safeDeserialize<CollectionAttributes>("attributes", context),
            ctas = json.safeDeserializeList<VisualLink>("ctas", context),
            brandReference = json.getStringOr("brandReference"),
            link = json.safeDeserialize<Link>("link", context),
            images = json.safeDeserializeList<IImage>("images", context),
            resolverParams = json.safeDeserializeList<KeyValue>("resolverParams", context),
            stationFilters = json.safeDeserializeList<StationFilter>("stationFilters", context)
        )

    /**
     * Adds filters and sorts as lists of CollectionFilterDetail and CollectionSortDetail, plus
     * hideForChannelRight as a plain list of strings. The mixed builder reads the same three extra
     * keys. The season, movie and series builders read only filters and sorts, so a change to how
     * filters are read has to be made in all five places.
     */
    fun deserializeAsVideoCollection(json: JsonObject, context: JsonDeserializationContext): VideoCollection =
        VideoCollection(
            id = json.getStringOr("id"),
            title = json.getStringOr("title"),
            description = json.getStringOr("description"),
            itemsConnection = json.safeDeserialize<ItemsConnection>("itemsConnection", context),
            attributes = json.safeDeserialize<CollectionAttributes>("attributes", context),
            ctas = json.safeDeserializeList<VisualLink>("ctas", context),
            brandReference = json.getStringOr("brandReference"),
            link = json.safeDeserialize<Link>("link", context),
            images = json.safeDeserializeList<IImage>("images", context),
            filters = json.safeDeserializeList<CollectionFilterDetail>("filters", context),
            sorts = json.safeDeserializeList<CollectionSortDetail>("sorts", context),
            hideForChannelRight = json.safeDeserializeList<String>("hideForChannelRight", context)
        )

    /**
     * Reads only the shared keys; nothing here limits how many items itemsConnection holds or
     * requires images. A hero JSON with no images key gets whatever safeDeserializeList returns
     * for a missing member.
     */
    fun deserializeAsHeroCollection(json: JsonObject, context: JsonDeserializationContext): HeroCollection =
        HeroCollection(
            id = json.getStringOr("id"),
            title = json.getStringOr("title"),
            description = json.getStringOr("description"),
            itemsConnection = json.safeDeserialize<ItemsConnection>("itemsConnection", context),
            attributes = json.safeDeserialize<CollectionAttributes>("attributes", context),
            ctas = json.safeDeserializeList<VisualLink>("ctas", context),
            brandReference = json.getStringOr("brandReference"),
            link = json.safeDeserialize<Link>("link", context),
            images = json.safeDeserializeList<IImage>("images", context)
        )

    /**
     * Adds filters and sorts but not hideForChannelRight, so that key is lost if a season JSON
     * carries it. The reads match the movie and series builders field for field.
     */
    fun deserializeAsSeasonCollection(json: JsonObject, context: JsonDeserializationContext): SeasonCollection =
        SeasonCollection(
            id = json.getStringOr("id"),
            title = json.getStringOr("title"),
            description = json.getStringOr("description"),
            itemsConnection = json.safeDeserialize<ItemsConnection>("itemsConnection", context),
            attributes = json.safeDeserialize<CollectionAttributes>("attributes", context),
            ctas = json.safeDeserializeList<VisualLink>("ctas", context),
            brandReference = json.getStringOr("brandReference"),
            link = json.safeDeserialize<Link>("link", context),
            images = json.safeDeserializeList<IImage>("images", context),
            filters = json.safeDeserializeList<CollectionFilterDetail>("filters", context),
            sorts = json.safeDeserializeList<CollectionSortDetail>("sorts", context)
        )

    /**
     * Reads the same extra keys as the video builder: filters, sorts and hideForChannelRight. The
     * key strings are repeated in every builder, and a misspelt key is simply never found, so the
     * field silently keeps the helper's missing value and no error is raised.
     */
    fun deserializeAsMixedCollection(json: JsonObject, context: JsonDeserializationContext): MixedCollection =
        MixedCollection(
            id = json.getStringOr("id"),
            title = json.getStringOr("title"),
            description = json.getStringOr("description"),
            itemsConnection = json.safeDeserialize<ItemsConnection>("itemsConnection", context),
            attributes = json.safeDeserialize<CollectionAttributes>("attributes", context),
            ctas = json.safeDeserializeList<VisualLink>("ctas", context),
            brandReference = json.getStringOr("brandReference"),
            link = json.safeDeserialize<Link>("link", context),
            images = json.safeDeserializeList<IImage>("images", context),
            filters = json.safeDeserializeList<CollectionFilterDetail>("filters", context),
            sorts = json.safeDeserializeList<CollectionSortDetail>("sorts", context),
            hideForChannelRight = json.safeDeserializeList<String>("hideForChannelRight", context)
        )

    /**
     * Same keys as the season builder: the shared fields plus filters and sorts. Each array's
     * element type, CollectionFilterDetail or CollectionSortDetail, is passed as a type argument
     * so the context knows what every element should become.
     */
    fun deserializeAsMovieCollection(json: JsonObject, context: JsonDeserializationContext): MovieCollection =
        MovieCollection(
            id = json.getStringOr("id"),
            title = json.getStringOr("title"),
            description = json.getStringOr("description"),
            itemsConnection = json.safeDeserialize<ItemsConnection>("itemsConnection", context),
            attributes = json.safeDeserialize<CollectionAttributes>("attributes", context),
            ctas = json.safeDeserializeList<VisualLink>("ctas", context),
            brandReference = json.getStringOr("brandReference"),
            link = json.safeDeserialize<Link>("link", context),
            images = json.safeDeserializeList<IImage>("images", context),
            filters = json.safeDeserializeList<CollectionFilterDetail>("filters", context),
            sorts = json.safeDeserializeList<CollectionSortDetail>("sorts", context)
        )

    /**
     * Adds only stationFilters, the same StationFilter list the EPG builder reads, but not
     * resolverParams. For example, a JSON holding both keys keeps stationFilters and drops
     * resolverParams.
     */
    fun deserializeAsOnAirCollection(json: JsonObject, context: JsonDeserializationContext): OnAirCollection =
        OnAirCollection(
            id = json.getStringOr("id"),
            title = json.getStringOr("title"),
            description = json.getStringOr("description"),
            itemsConnection = json.safeDeserialize<ItemsConnection>("itemsConnection", context),
            attributes = json.safeDeserialize<CollectionAttributes>("attributes", context),
            ctas = json.safeDeserializeList<VisualLink>("ctas", context),
            brandReference = json.getStringOr("brandReference"),
            link = json.safeDeserialize<Link>("link", context),
            images = json.safeDeserializeList<IImage>("images", context),
            stationFilters = json.safeDeserializeList<StationFilter>("stationFilters", context)
        )

    /**
     * resolverType is the only string made non-null by these builders. getStringOr gets "" as its
     * fallback, and orEmpty() turns any null it still returns into "", so a missing resolverType
     * ends up as an empty String while every other string field can stay null. resolverParams is
     * read as a KeyValue list, as in the user list builder.
     */
    fun deserializeAsPlaceholderCollection(json: JsonObject, context: JsonDeserializationContext): PlaceholderCollection =
        PlaceholderCollection(
            id = json.getStringOr("id"),
            title = json.getStringOr("title"),
            description = json.getStringOr("description"),
            itemsConnection = json.safeDeserialize<ItemsConnection>("itemsConnection", context),
            attributes = json.safeDeserialize<CollectionAttributes>("attributes", context),
            ctas = json.safeDeserializeList<VisualLink>("ctas", context),
            brandReference = json.getStringOr("brandReference"),
            link = json.safeDeserialize<Link>("link", context),
            images = json.safeDeserializeList<IImage>("images", context),
            resolverType = json.getStringOr("resolverType", "").orEmpty(),
            resolverParams = json.safeDeserializeList<KeyValue>("resolverParams", context)
        )

    /**
     * Reads only the shared keys. Each named argument is read by its own key, independently of the
     * others, so the order of the arguments has no effect on the model that is built.
     */
    fun deserializeAsFaqCollection(json: JsonObject, context: JsonDeserializationContext): FaqCollection =
        FaqCollection(
            id = json.getStringOr("id"),
            title = json.getStringOr("title"),
            description = json.getStringOr("description"),
            itemsConnection = json.safeDeserialize<ItemsConnection>("itemsConnection", context),
            attributes = json.safeDeserialize<CollectionAttributes>("attributes", context),
            ctas = json.safeDeserializeList<VisualLink>("ctas", context),
            brandReference = json.getStringOr("brandReference"),
            link = json.safeDeserialize<Link>("link", context),
            images = json.safeDeserializeList<IImage>("images", context)
        )

    /**
     * Reads the same keys as the season and movie builders (the shared ones plus filters and
     * sorts); only the returned class differs.
     */
    fun deserializeAsSeriesCollection(json: JsonObject, context: JsonDeserializationContext): SeriesCollection =
        SeriesCollection(
            id = json.getStringOr("id"),
            title = json.getStringOr("title"),
            description = json.getStringOr("description"),
            itemsConnection = json.safeDeserialize<ItemsConnection>("itemsConnection", context),
            attributes = json.safeDeserialize<CollectionAttributes>("attributes", context),
            ctas = json.safeDeserializeList<VisualLink>("ctas", context),
            brandReference = json.getStringOr("brandReference"),
            link = json.safeDeserialize<Link>("link", context),
            images = json.safeDeserializeList<IImage>("images", context),
            filters = json.safeDeserializeList<CollectionFilterDetail>("filters", context),
            sorts = json.safeDeserializeList<CollectionSortDetail>("sorts", context)
        )

    /**
     * Reads only the shared keys. brandReference, like id, title and description, is a plain
     * string read with getStringOr, and its format is never checked.
     */
    fun deserializeAsGalleryCollection(json: JsonObject, context: JsonDeserializationContext): GalleryCollection =
        GalleryCollection(
            id = json.getStringOr("id"),
            title = json.getStringOr("title"),
            description = json.getStringOr("description"),
            itemsConnection = json.safeDeserialize<ItemsConnection>("itemsConnection", context),
            attributes = json.safeDeserialize<CollectionAttributes>("attributes", context),
            ctas = json.safeDeserializeList<VisualLink>("ctas", context),
            brandReference = json.getStringOr("brandReference"),
            link = json.safeDeserialize<Link>("link", context),
            images = json.safeDeserializeList<IImage>("images", context)
        )

    /**
     * Reads only the shared keys. link is read as a single Link object and ctas as a list of
     * VisualLink, so a nav JSON with an array under link falls into the malformed case for that
     * member.
     */
    fun deserializeAsNavCollection(json: JsonObject, context: JsonDeserializationContext): NavCollection =
        NavCollection(
            id = json.getStringOr("id"),
            title = json.getStringOr("title"),
            description = json.getStringOr("description"),
            itemsConnection = json.safeDeserialize<ItemsConnection>("itemsConnection", context),
            attributes = json.safeDeserialize<CollectionAttributes>("attributes", context),
            ctas = json.safeDeserializeList<VisualLink>("ctas", context),
            brandReference = json.getStringOr("brandReference"),
            link = json.safeDeserialize<Link>("link", context),
            images = json.safeDeserializeList<IImage>("images", context)
        )

    /**
     * Reads only the shared keys; unlike the EPG and on air builders, it reads no station filters
     * or resolver parameters.
     */
    fun deserializeAsScheduleCollection(json: JsonObject, context: JsonDeserializationContext): ScheduleCollection =
        ScheduleCollection(
            id = json.getStringOr("id"),
            title = json.getStringOr("title"),
            description = json.getStringOr("description"),
            itemsConnection = json.safeDeserialize<ItemsConnection>("itemsConnection", context),
            attributes = json.safeDeserialize<CollectionAttributes>("attributes", context),
            ctas = json.safeDeserializeList<VisualLink>("ctas", context),
            brandReference = json.getStringOr("brandReference"),
            link = json.safeDeserialize<Link>("link", context),
            images = json.safeDeserializeList<IImage>("images", context)
        )

    /**
     * Reads the same keys as the schedule builder; only the returned model class differs.
     */
    fun deserializeAsPrimeTimeCollection(json: JsonObject, context: JsonDeserializationContext): PrimeTimeCollection =
        PrimeTimeCollection(
            id = json.getStringOr("id"),
            title = json.getStringOr("title"),
            description = json.getStringOr("description"),
            itemsConnection = json.safeDeserialize<ItemsConnection>("itemsConnection", context),
            attributes = json.safeDeserialize<CollectionAttributes>("attributes", context),
            ctas = json.safeDeserializeList<VisualLink>("ctas", context),
            brandReference = json.getStringOr("brandReference"),
            link = json.safeDeserialize<Link>("link", context),
            images = json.safeDeserializeList<IImage>("images", context)
        )

    /**
     * Adds episodeId, a plain string read with getStringOr with no fallback passed, so it can stay
     * null. It is the only extra key this type reads.
     */
    fun deserializeAsLivePreviewCollection(json: JsonObject, context: JsonDeserializationContext): LivePreviewCollection =
        LivePreviewCollection(
            id = json.getStringOr("id"),
            title = json.getStringOr("title"),
            description = json.getStringOr("description"),
            itemsConnection = json.safeDeserialize<ItemsConnection>("itemsConnection", context),
            attributes = json.safeDeserialize<CollectionAttributes>("attributes", context),
            ctas = json.safeDeserializeList<VisualLink>("ctas", context),
            brandReference = json.getStringOr("brandReference"),
            link = json.safeDeserialize<Link>("link", context),
            images = json.safeDeserializeList<IImage>("images", context),
            episodeId = json.getStringOr("episodeId")
        )

    /**
     * Adds myOptionTitle as a string read with getStringOr that can stay null; no filters, sorts
     * or resolver data are read for this type.
     */
    fun deserializeAsOptionCollection(json: JsonObject, context: JsonDeserializationContext): OptionCollection =
        OptionCollection(
            id = json.getStringOr("id"),
            title = json.getStringOr("title"),
            description = json.getStringOr("description"),
            itemsConnection = json.safeDeserialize<ItemsConnection>("itemsConnection", context),
            attributes = json.safeDeserialize<CollectionAttributes>("attributes", context),
            ctas = json.safeDeserializeList<VisualLink>("ctas", context),
            brandReference = json.getStringOr("brandReference"),
            link = json.safeDeserialize<Link>("link", context),
            images = json.safeDeserializeList<IImage>("images", context),
            myOptionTitle = json.getStringOr("myOptionTitle")
        )

    /**
     * Reads only the nine shared keys, the smallest set any builder here reads; every other key in
     * the object is ignored.
     */
    fun deserializeAsGenericCollection(json: JsonObject, context: JsonDeserializationContext): GenericCollection =
        GenericCollection(
            id = json.getStringOr("id"),
            title = json.getStringOr("title"),
            description = json.getStringOr("description"),
            itemsConnection = json.safeDeserialize<ItemsConnection>("itemsConnection", context),
            attributes = json.safeDeserialize<CollectionAttributes>("attributes", context),
            ctas = json.safeDeserializeList<VisualLink>("ctas", context),
            brandReference = json.getStringOr("brandReference"),
            link = json.safeDeserialize<Link>("link", context),
            images = json.safeDeserializeList<IImage>("images", context)
        )
}
