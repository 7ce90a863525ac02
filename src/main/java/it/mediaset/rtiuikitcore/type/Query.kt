/*
 * Defines the GraphQL root type `Query` and the arguments its fields accept, as named constants
 * typed as Apollo's `CompiledArgumentDefinition` and `ObjectType`. Every value comes from one
 * `InteropHelpers` call that is given only a name: the argument name for each definition and
 * `"Query"` for the type. Each constant name joins the field name and the argument name with an
 * underscore after a leading `__`, so `__getCollection_sort` describes the `sort` argument of
 * `getCollection`. All members are `val`s in one companion object, so the references are fixed
 * once the class is initialized and nothing here reassigns them.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class Query {
  /**
   * Companion properties are initialized together, in declaration order, when `Query` is first
   * initialized rather than one at a time on first read. If any `createArgumentDefinition` call
   * throws, initialization of the whole class fails, and every constant becomes unreachable, not
   * just the failing one.
   */
  companion object {
    /**
     * The string must match the argument's name in the schema, spelled exactly. The Kotlin name
     * only records which field it belongs to. For example, `"id"` here belongs to
     * `getArticlePage`, and `getAuthorPage` two declarations below has its own separate constant
     * for the same `"id"` name.
     */
    val __getArticlePage_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition(
        "id")

    /**
     * `getArticlePage` takes four arguments: `id`, `seriesMetadataTemplateName`,
     * `stationMetadataTemplateName` and `templateName`. The same four-name set repeats for
     * `getCharacterPage` and `getNewsPage`, while `getGalleryPage` adds a fifth, `type`. Each
     * field still keeps its own four or five constants.
     */
    val __getArticlePage_seriesMetadataTemplateName: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("seriesMetadataTemplateName")

    val __getArticlePage_stationMetadataTemplateName: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("stationMetadataTemplateName")

    val __getArticlePage_templateName: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("templateName")

    val __getAuthorPage_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    val __getCharacterPage_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    val __getCharacterPage_seriesMetadataTemplateName: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("seriesMetadataTemplateName")

    val __getCharacterPage_stationMetadataTemplateName: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("stationMetadataTemplateName")

    val __getCharacterPage_templateName: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("templateName")

    /**
     * `getCollection` takes seven arguments: `context`, `filter`, `id`, `pageType`,
     * `resolverParams`, `resolverType` and `sort`. `resolverParams` and `resolverType` appear
     * again under `getSection` and `getUserlistCollection`, and `resolverParams` alone under
     * `getNextSimilar`.
     */
    val __getCollection_context: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("context")

    val __getCollection_filter: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("filter")

    val __getCollection_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    val __getCollection_pageType: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("pageType")

    val __getCollection_resolverParams: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("resolverParams")

    val __getCollection_resolverType: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("resolverType")

    val __getCollection_sort: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("sort")

    val __getContestantPage_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    val __getDossierPage_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    /**
     * `getEpgPage` is one of the few page fields here keyed by something other than `id`. Its only
     * argument is `date`.
     */
    val __getEpgPage_date: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("date")

    val __getGalleryPage_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    val __getGalleryPage_seriesMetadataTemplateName: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("seriesMetadataTemplateName")

    val __getGalleryPage_stationMetadataTemplateName: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("stationMetadataTemplateName")

    val __getGalleryPage_templateName: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("templateName")

    val __getGalleryPage_type: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("type")

    val __getItem_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    val __getLabels_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    val __getListingPage_filter: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("filter")

    val __getListingPage_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    val __getListingPage_seriesMetadataTemplateName: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("seriesMetadataTemplateName")

    val __getListingPage_sort: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("sort")

    val __getListingPage_stationMetadataTemplateName: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("stationMetadataTemplateName")

    /**
     * `getLiveClips` takes `episodeId` and `ts`. Read the field part of a constant name as
     * everything between the leading `__` and the last underscore. For example,
     * `__getLiveClipsByCallSign_callSign` belongs to the field `getLiveClipsByCallSign`, not
     * `getLiveClips`.
     */
    val __getLiveClips_episodeId: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("episodeId")

    val __getLiveClips_ts: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("ts")

    val __getLiveClipsByCallSign_callSign: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("callSign")

    val __getLivePage_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    val __getLivePage_templateName: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("templateName")

    /**
     * `getLiveUpdates` pairs `id` with `since`. These are its two arguments and the only place
     * `since` appears in this object.
     */
    val __getLiveUpdates_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    val __getLiveUpdates_since: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("since")

    val __getMatchLineupsPage_id: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("id")

    val __getMatchesReportsPage_id: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("id")

    val __getMoviePage_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    val __getMoviePage_templateName: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("templateName")

    val __getNav_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    val __getNewsPage_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    val __getNewsPage_seriesMetadataTemplateName: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("seriesMetadataTemplateName")

    val __getNewsPage_stationMetadataTemplateName: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("stationMetadataTemplateName")

    val __getNewsPage_templateName: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("templateName")

    val __getNextEpisode_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    val __getNextEpisodes_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    /**
     * `getNextEpisodes` takes `items` alongside `id`, while the singular `getNextEpisode` just
     * above takes only `id`. The two fields differ by a single letter, so pick the constant
     * carefully.
     */
    val __getNextEpisodes_items: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("items")

    val __getNextSimilar_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    val __getNextSimilar_resolverParams: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("resolverParams")

    val __getOptions_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    val __getPage_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    /**
     * `getPlayRequestData` has the longest argument list in this object, nine entries, from
     * `abLabel` through `type`. None of them is `id`; its content is named by `contentId`.
     */
    val __getPlayRequestData_abLabel: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("abLabel")

    val __getPlayRequestData_advEngine: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("advEngine")

    val __getPlayRequestData_advRulesVersion: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("advRulesVersion")

    val __getPlayRequestData_contentId: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("contentId")

    val __getPlayRequestData_debug: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("debug")

    val __getPlayRequestData_pageUrl: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("pageUrl")

    val __getPlayRequestData_playerBehavior: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("playerBehavior")

    val __getPlayRequestData_purposesConsentsValues: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("purposesConsentsValues")

    val __getPlayRequestData_type: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("type")

    val __getPlaylistPage_id: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("id")

    val __getPodcastPage_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    val __getPollPage_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    val __getRecipePage_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    /**
     * `getSearchPage` takes five arguments: `channel`, `property`, `query`, `uxReference` and
     * `variant`. Of these, only `channel` and `query` have the same name as a constant under
     * another field.
     */
    val __getSearchPage_channel: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("channel")

    val __getSearchPage_property: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("property")

    val __getSearchPage_query: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("query")

    val __getSearchPage_uxReference: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("uxReference")

    val __getSearchPage_variant: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("variant")

    val __getSeasons_seriesGuid: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("seriesGuid")

    val __getSection_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    val __getSection_resolverParams: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("resolverParams")

    val __getSection_resolverType: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("resolverType")

    val __getSeriesPage_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    /**
     * `getSeriesPage` and `getStationPage` use the plain name `metadataTemplateName`, not the
     * `seriesMetadataTemplateName` or `stationMetadataTemplateName` used by the article,
     * character, gallery, listing and news pages. The string has to follow the field it belongs
     * to, not a shared convention.
     */
    val __getSeriesPage_metadataTemplateName: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("metadataTemplateName")

    val __getSeriesPage_templateName: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("templateName")

    val __getStaticPage_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    val __getStaticPage_templateName: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("templateName")

    /**
     * `getStation` accepts `broadcastChannelId` and `callSign`. `callSign` is also the only
     * argument of `getLiveClipsByCallSign`, and each field has its own constant for it.
     */
    val __getStation_broadcastChannelId: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("broadcastChannelId")

    val __getStation_callSign: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("callSign")

    val __getStationPage_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    val __getStationPage_metadataTemplateName: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("metadataTemplateName")

    val __getStationPage_templateName: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("templateName")

    val __getStations_stationGroup: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("stationGroup")

    val __getTagPage_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    val __getTeamTransferMarketPage_id: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("id")

    val __getTrailer_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    /**
     * `getUserData` takes three arguments: `deviceId`, `sessionId` and `uhdCapability`.
     */
    val __getUserData_deviceId: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("deviceId")

    val __getUserData_sessionId: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("sessionId")

    val __getUserData_uhdCapability: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("uhdCapability")

    /**
     * `getUserlistCollection` takes five arguments, among them `tvodGuids`. `getUserlistPage` also
     * takes `tvodGuids`, together with `id`.
     */
    val __getUserlistCollection_context: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("context")

    val __getUserlistCollection_id: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("id")

    val __getUserlistCollection_resolverParams: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("resolverParams")

    val __getUserlistCollection_resolverType: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("resolverType")

    val __getUserlistCollection_tvodGuids: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("tvodGuids")

    val __getUserlistPage_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    val __getUserlistPage_tvodGuids: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("tvodGuids")

    val __getVideoItem_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    val __getVideoPage_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    val __getVideoPage_templateName: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("templateName")

    val __getWebviewPage_id: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("id")

    /**
     * The field part here is `__type`, so the name follows the same pattern and reads `__` +
     * `__type` + `_` + `name`. It is the `name` argument of the GraphQL introspection field
     * `__type`, which looks up a schema type by name.
     */
    val ____type_name: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("name")

    /**
     * Unlike every constant above, this one is built with `createObjectType`, and it names the
     * type itself, `"Query"`, rather than an argument. Renaming any `val` in this object changes
     * the property name that callers must use.
     */
    val type: ObjectType = InteropHelpers.createObjectType("Query")
  }
}
