package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

/**
 * Holds one CompiledArgumentDefinition per argument of each root Query field, plus the ObjectType
 * for Query itself. Each property name follows the pattern "__<field>_<argument>". The string
 * passed in must match the argument name in the GraphQL schema exactly. If it differs, the
 * argument is sent or matched under the wrong name.
 */
class Query {
  companion object {
    /**
     * Many fields declare an argument called "id". Each field still gets its own property, so
     * renaming or removing an argument on one field never affects the others.
     */
    val __getArticlePage_id: CompiledArgumentDefinition = a_2.c(
        "id")

    /**
     * The article, character, gallery, listing and news page fields all repeat these three
     * template-name arguments. When the schema changes, keep each field's set in step with that
     * field only.
     */
    val __getArticlePage_seriesMetadataTemplateName: CompiledArgumentDefinition =
        a_2.c("seriesMetadataTemplateName")

    val __getArticlePage_stationMetadataTemplateName: CompiledArgumentDefinition =
        a_2.c("stationMetadataTemplateName")

    val __getArticlePage_templateName: CompiledArgumentDefinition =
        a_2.c("templateName")

    val __getAuthorPage_id: CompiledArgumentDefinition = a_2.c("id")

    val __getCharacterPage_id: CompiledArgumentDefinition = a_2.c("id")

    val __getCharacterPage_seriesMetadataTemplateName: CompiledArgumentDefinition =
        a_2.c("seriesMetadataTemplateName")

    val __getCharacterPage_stationMetadataTemplateName: CompiledArgumentDefinition =
        a_2.c("stationMetadataTemplateName")

    val __getCharacterPage_templateName: CompiledArgumentDefinition =
        a_2.c("templateName")

    /**
     * getCollection has seven arguments. Only these seven names can be matched for this field, so
     * an argument added in the schema needs its own property here.
     */
    val __getCollection_context: CompiledArgumentDefinition =
        a_2.c("context")

    val __getCollection_filter: CompiledArgumentDefinition =
        a_2.c("filter")

    val __getCollection_id: CompiledArgumentDefinition = a_2.c("id")

    val __getCollection_pageType: CompiledArgumentDefinition =
        a_2.c("pageType")

    val __getCollection_resolverParams: CompiledArgumentDefinition =
        a_2.c("resolverParams")

    val __getCollection_resolverType: CompiledArgumentDefinition =
        a_2.c("resolverType")

    val __getCollection_sort: CompiledArgumentDefinition =
        a_2.c("sort")

    val __getContestantPage_id: CompiledArgumentDefinition = a_2.c("id")

    val __getDossierPage_id: CompiledArgumentDefinition = a_2.c("id")

    /**
     * getEpgPage's only argument is "date". No "id" property exists for this field.
     */
    val __getEpgPage_date: CompiledArgumentDefinition = a_2.c("date")

    val __getGalleryPage_id: CompiledArgumentDefinition = a_2.c("id")

    val __getGalleryPage_seriesMetadataTemplateName: CompiledArgumentDefinition =
        a_2.c("seriesMetadataTemplateName")

    val __getGalleryPage_stationMetadataTemplateName: CompiledArgumentDefinition =
        a_2.c("stationMetadataTemplateName")

    val __getGalleryPage_templateName: CompiledArgumentDefinition =
        a_2.c("templateName")

    val __getGalleryPage_type: CompiledArgumentDefinition =
        a_2.c("type")

    val __getItem_id: CompiledArgumentDefinition = a_2.c("id")

    val __getLabels_id: CompiledArgumentDefinition = a_2.c("id")

    val __getListingPage_filter: CompiledArgumentDefinition =
        a_2.c("filter")

    val __getListingPage_id: CompiledArgumentDefinition = a_2.c("id")

    val __getListingPage_seriesMetadataTemplateName: CompiledArgumentDefinition =
        a_2.c("seriesMetadataTemplateName")

    val __getListingPage_sort: CompiledArgumentDefinition =
        a_2.c("sort")

    val __getListingPage_stationMetadataTemplateName: CompiledArgumentDefinition =
        a_2.c("stationMetadataTemplateName")

    val __getLiveClips_episodeId: CompiledArgumentDefinition =
        a_2.c("episodeId")

    /**
     * The argument name is "ts" as written. Keep the short name because it must equal the schema
     * name.
     */
    val __getLiveClips_ts: CompiledArgumentDefinition = a_2.c("ts")

    val __getLiveClipsByCallSign_callSign: CompiledArgumentDefinition =
        a_2.c("callSign")

    val __getLivePage_id: CompiledArgumentDefinition = a_2.c("id")

    val __getLivePage_templateName: CompiledArgumentDefinition =
        a_2.c("templateName")

    val __getLiveUpdates_id: CompiledArgumentDefinition = a_2.c("id")

    val __getLiveUpdates_since: CompiledArgumentDefinition =
        a_2.c("since")

    val __getMatchLineupsPage_id: CompiledArgumentDefinition =
        a_2.c("id")

    val __getMatchesReportsPage_id: CompiledArgumentDefinition =
        a_2.c("id")

    val __getMoviePage_id: CompiledArgumentDefinition = a_2.c("id")

    val __getMoviePage_templateName: CompiledArgumentDefinition =
        a_2.c("templateName")

    val __getNav_id: CompiledArgumentDefinition = a_2.c("id")

    val __getNewsPage_id: CompiledArgumentDefinition = a_2.c("id")

    val __getNewsPage_seriesMetadataTemplateName: CompiledArgumentDefinition =
        a_2.c("seriesMetadataTemplateName")

    val __getNewsPage_stationMetadataTemplateName: CompiledArgumentDefinition =
        a_2.c("stationMetadataTemplateName")

    val __getNewsPage_templateName: CompiledArgumentDefinition =
        a_2.c("templateName")

    val __getNextEpisode_id: CompiledArgumentDefinition = a_2.c("id")

    val __getNextEpisodes_id: CompiledArgumentDefinition = a_2.c("id")

    val __getNextEpisodes_items: CompiledArgumentDefinition =
        a_2.c("items")

    val __getNextSimilar_id: CompiledArgumentDefinition = a_2.c("id")

    val __getNextSimilar_resolverParams: CompiledArgumentDefinition =
        a_2.c("resolverParams")

    val __getOptions_id: CompiledArgumentDefinition = a_2.c("id")

    val __getPage_id: CompiledArgumentDefinition = a_2.c("id")

    /**
     * getPlayRequestData has nine argument definitions, the most of any field here. The string in
     * each must stay identical to the schema name, including letter case, as in
     * "purposesConsentsValues".
     */
    val __getPlayRequestData_abLabel: CompiledArgumentDefinition =
        a_2.c("abLabel")

    val __getPlayRequestData_advEngine: CompiledArgumentDefinition =
        a_2.c("advEngine")

    val __getPlayRequestData_advRulesVersion: CompiledArgumentDefinition =
        a_2.c("advRulesVersion")

    val __getPlayRequestData_contentId: CompiledArgumentDefinition =
        a_2.c("contentId")

    val __getPlayRequestData_debug: CompiledArgumentDefinition =
        a_2.c("debug")

    val __getPlayRequestData_pageUrl: CompiledArgumentDefinition =
        a_2.c("pageUrl")

    val __getPlayRequestData_playerBehavior: CompiledArgumentDefinition =
        a_2.c("playerBehavior")

    val __getPlayRequestData_purposesConsentsValues: CompiledArgumentDefinition =
        a_2.c("purposesConsentsValues")

    val __getPlayRequestData_type: CompiledArgumentDefinition =
        a_2.c("type")

    val __getPlaylistPage_id: CompiledArgumentDefinition =
        a_2.c("id")

    val __getPodcastPage_id: CompiledArgumentDefinition = a_2.c("id")

    val __getPollPage_id: CompiledArgumentDefinition = a_2.c("id")

    val __getRecipePage_id: CompiledArgumentDefinition = a_2.c("id")

    val __getSearchPage_channel: CompiledArgumentDefinition =
        a_2.c("channel")

    val __getSearchPage_property: CompiledArgumentDefinition =
        a_2.c("property")

    val __getSearchPage_query: CompiledArgumentDefinition =
        a_2.c("query")

    val __getSearchPage_uxReference: CompiledArgumentDefinition =
        a_2.c("uxReference")

    val __getSearchPage_variant: CompiledArgumentDefinition =
        a_2.c("variant")

    val __getSeasons_seriesGuid: CompiledArgumentDefinition =
        a_2.c("seriesGuid")

    val __getSection_id: CompiledArgumentDefinition = a_2.c("id")

    val __getSection_resolverParams: CompiledArgumentDefinition =
        a_2.c("resolverParams")

    val __getSection_resolverType: CompiledArgumentDefinition =
        a_2.c("resolverType")

    val __getSeriesPage_id: CompiledArgumentDefinition = a_2.c("id")

    /**
     * The series and station page fields use "metadataTemplateName" without a prefix. Other page
     * fields use the "series..." and "station..." prefixed forms. Do not unify these names, since
     * each must match its own field's argument.
     */
    val __getSeriesPage_metadataTemplateName: CompiledArgumentDefinition =
        a_2.c("metadataTemplateName")

    val __getSeriesPage_templateName: CompiledArgumentDefinition =
        a_2.c("templateName")

    val __getStaticPage_id: CompiledArgumentDefinition = a_2.c("id")

    val __getStaticPage_templateName: CompiledArgumentDefinition =
        a_2.c("templateName")

    /**
     * getStation takes two separate arguments, "broadcastChannelId" and "callSign". Each gets its
     * own definition.
     */
    val __getStation_broadcastChannelId: CompiledArgumentDefinition =
        a_2.c("broadcastChannelId")

    val __getStation_callSign: CompiledArgumentDefinition =
        a_2.c("callSign")

    val __getStationPage_id: CompiledArgumentDefinition = a_2.c("id")

    val __getStationPage_metadataTemplateName: CompiledArgumentDefinition =
        a_2.c("metadataTemplateName")

    val __getStationPage_templateName: CompiledArgumentDefinition =
        a_2.c("templateName")

    val __getStations_stationGroup: CompiledArgumentDefinition =
        a_2.c("stationGroup")

    val __getTagPage_id: CompiledArgumentDefinition = a_2.c("id")

    val __getTeamTransferMarketPage_id: CompiledArgumentDefinition =
        a_2.c("id")

    val __getTrailer_id: CompiledArgumentDefinition = a_2.c("id")

    val __getUserData_deviceId: CompiledArgumentDefinition =
        a_2.c("deviceId")

    val __getUserData_sessionId: CompiledArgumentDefinition =
        a_2.c("sessionId")

    val __getUserData_uhdCapability: CompiledArgumentDefinition =
        a_2.c("uhdCapability")

    val __getUserlistCollection_context: CompiledArgumentDefinition =
        a_2.c("context")

    val __getUserlistCollection_id: CompiledArgumentDefinition =
        a_2.c("id")

    val __getUserlistCollection_resolverParams: CompiledArgumentDefinition =
        a_2.c("resolverParams")

    val __getUserlistCollection_resolverType: CompiledArgumentDefinition =
        a_2.c("resolverType")

    /**
     * Both the userlist collection field and the userlist page field take "tvodGuids". They are
     * kept as two distinct properties, one per field.
     */
    val __getUserlistCollection_tvodGuids: CompiledArgumentDefinition =
        a_2.c("tvodGuids")

    val __getUserlistPage_id: CompiledArgumentDefinition = a_2.c("id")

    val __getUserlistPage_tvodGuids: CompiledArgumentDefinition =
        a_2.c("tvodGuids")

    val __getVideoItem_id: CompiledArgumentDefinition = a_2.c("id")

    val __getVideoPage_id: CompiledArgumentDefinition = a_2.c("id")

    val __getVideoPage_templateName: CompiledArgumentDefinition =
        a_2.c("templateName")

    val __getWebviewPage_id: CompiledArgumentDefinition = a_2.c("id")

    /**
     * The four underscores come from the pattern "__<field>_<argument>" applied to the "__type"
     * field. This is the "name" argument of that field, not of any page field.
     */
    val ____type_name: CompiledArgumentDefinition = a_2.c("name")

    /**
     * The name "Query" must equal the schema's root query type name. Lookups keyed by this type
     * depend on that match.
     */
    val type: ObjectType = a_2.f("Query")
  }
}
