/*
 * Converts the JSON response of NewsVideoPageQuery into its Kotlin data classes and back, using
 * Apollo's Adapter interface. Data reads the single getVideoPage field and hands it to
 * GetVideoPage. GetVideoPage maps each listed response name to a scalar adapter or to one of the
 * nested object adapters below. ParentLink, AnalyticsContext, DataSource, AreaContainersConnection
 * and Metadata read only __typename, rewind the reader, and let a fragment adapter parse the same
 * object again, while AdvContext reads its own fields directly. On the way out, each toJson writes
 * its names in its listed order, and the obj wrapper supplies the surrounding object braces.
 */
package it.mediaset.rtiuikitnews.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

import it.mediaset.rtiuikitcore.fragment.AnalyticsContextFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitcore.type.PageType
import it.mediaset.rtiuikitcore.type.adapter.PageType_ResponseAdapter
import it.mediaset.rtiuikitnews.NewsVideoPageQuery
import it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsMetadataFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragmentImpl_ResponseAdapter

/**
 * Groups one adapter per selection level of the query, and the parent adapters reach the nested
 * ones by their qualified names. Every object here is stateless apart from its constant
 * RESPONSE_NAMES list, so the same instance is reused for every response.
 */
object NewsVideoPageQuery_ResponseAdapter {
    object Data : Adapter<NewsVideoPageQuery.Data> {
        /**
         * The index of each name in this list is the number matched in fromJson, so reordering the
         * list means renumbering the when branches.
         */
        val RESPONSE_NAMES = listOf<String>("getVideoPage")

        /**
         * Reads the root object field by field. If getVideoPage is absent or is JSON null, the
         * result holds null rather than failing, because the nested adapter is wrapped in
         * nullable().
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsVideoPageQuery.Data {
            var getVideoPage: NewsVideoPageQuery.GetVideoPage? = null

            // selectName gives the position of the next known name in RESPONSE_NAMES, and any
            // other result ends the loop, leaving the reader for the obj wrapper to close the
            // object.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(false) opens and closes the nested JSON object without buffering it,
                    // which is enough because GetVideoPage never rewinds.
                    0 -> getVideoPage = NewsVideoPageQuery_ResponseAdapter.GetVideoPage.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return NewsVideoPageQuery.Data(
                    getVideoPage = getVideoPage
            )
        }

        /**
         * Writes only the field name and value. The enclosing object braces come from whichever
         * wrapper called this adapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsVideoPageQuery.Data) {
            writer.name("getVideoPage")
            NewsVideoPageQuery_ResponseAdapter.GetVideoPage.obj(false).nullable().toJson(writer, customScalarAdapters, value.getVideoPage)
        }
    }

    /**
     * Parses the page itself. Scalars are read inline, and each nested object goes to its own
     * adapter in this file.
     */
    object GetVideoPage : Adapter<NewsVideoPageQuery.GetVideoPage> {
        /**
         * Twelve names map to indices 0 to 11. For example, "type" returns 3 and is decoded
         * through PageType_ResponseAdapter, while "metadata" returns 11.
         */
        val RESPONSE_NAMES = listOf<String>("__typename", "id", "title", "type", "lastModified", "url", "parentLink", "advContext", "analyticsContext", "dataSource", "areaContainersConnection", "metadata")

        /**
         * Each local starts as null, so a field missing from the JSON stays null unless it is one
         * of the three checked before construction.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsVideoPageQuery.GetVideoPage {
            var typename: String? = null
            var id: String? = null
            var title: String? = null
            var type: PageType? = null
            var lastModified: Any? = null
            var url: Any? = null
            var parentLink: NewsVideoPageQuery.ParentLink? = null
            var advContext: NewsVideoPageQuery.AdvContext? = null
            var analyticsContext: NewsVideoPageQuery.AnalyticsContext? = null
            var dataSource: NewsVideoPageQuery.DataSource? = null
            var areaContainersConnection: NewsVideoPageQuery.AreaContainersConnection? = null
            var metadata: NewsVideoPageQuery.Metadata? = null

            // Fields may arrive in any order. Because each branch simply assigns its variable, a
            // repeated name overwrites the earlier value.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> type = PageType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // lastModified and url are read as untyped values through NullableAnyAdapter,
                    // so they reach the data class as whatever plain JSON value was found, with no
                    // custom scalar conversion applied here.
                    4 -> lastModified = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    5 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the whole nested object so that ParentLink can call
                    // reader.rewind() and parse it a second time through its fragment adapter. The
                    // same holds for every adapter below that rewinds.
                    6 -> parentLink = NewsVideoPageQuery_ResponseAdapter.ParentLink.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // AdvContext is the only nested object read without buffering, which matches
                    // the fact that its adapter never rewinds.
                    7 -> advContext = NewsVideoPageQuery_ResponseAdapter.AdvContext.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    8 -> analyticsContext = NewsVideoPageQuery_ResponseAdapter.AnalyticsContext.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // Unlike its siblings, dataSource has no nullable() wrapper, so a JSON null
                    // here is not accepted as an empty value, and an absent key is caught by
                    // missingField below.
                    9 -> dataSource = NewsVideoPageQuery_ResponseAdapter.DataSource.obj(true).fromJson(reader, customScalarAdapters)
                    10 -> areaContainersConnection = NewsVideoPageQuery_ResponseAdapter.AreaContainersConnection.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    11 -> metadata = NewsVideoPageQuery_ResponseAdapter.Metadata.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // __typename, id and dataSource are required. If any of them is still null after the
            // loop, missingField stops parsing with an error naming that field instead of building
            // a partial page.
            return NewsVideoPageQuery.GetVideoPage(
                    __typename = typename ?: missingField(reader, "__typename"),
                    id = id ?: missingField(reader, "id"),
                    title = title,
                    type = type,
                    lastModified = lastModified,
                    url = url,
                    parentLink = parentLink,
                    advContext = advContext,
                    analyticsContext = analyticsContext,
                    dataSource = dataSource ?: missingField(reader, "dataSource"),
                    areaContainersConnection = areaContainersConnection,
                    metadata = metadata
            )
        }

        /**
         * Emits all twelve names in list order, writing null for absent optional values. Each
         * nested value goes through the same obj and nullable wrappers used when reading, so
         * output read back in yields an equal object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsVideoPageQuery.GetVideoPage) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("type")
            PageType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
            writer.name("lastModified")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.lastModified)
            writer.name("url")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("parentLink")
            NewsVideoPageQuery_ResponseAdapter.ParentLink.obj(true).nullable().toJson(writer, customScalarAdapters, value.parentLink)
            writer.name("advContext")
            NewsVideoPageQuery_ResponseAdapter.AdvContext.obj(false).nullable().toJson(writer, customScalarAdapters, value.advContext)
            writer.name("analyticsContext")
            NewsVideoPageQuery_ResponseAdapter.AnalyticsContext.obj(true).nullable().toJson(writer, customScalarAdapters, value.analyticsContext)
            writer.name("dataSource")
            // Without nullable(), value.dataSource must be non-null, which the data class type
            // already requires.
            NewsVideoPageQuery_ResponseAdapter.DataSource.obj(true).toJson(writer, customScalarAdapters, value.dataSource)
            writer.name("areaContainersConnection")
            NewsVideoPageQuery_ResponseAdapter.AreaContainersConnection.obj(true).nullable().toJson(writer, customScalarAdapters, value.areaContainersConnection)
            writer.name("metadata")
            NewsVideoPageQuery_ResponseAdapter.Metadata.obj(true).nullable().toJson(writer, customScalarAdapters, value.metadata)
        }
    }

    /**
     * Reads __typename itself and delegates every other field of the metadata object to
     * NewsMetadataFragment.
     */
    object Metadata : Adapter<NewsVideoPageQuery.Metadata> {
        val RESPONSE_NAMES = listOf<String>("__typename")

        /**
         * Relies on the caller having buffered the object with obj(true). Otherwise the rewind
         * below has no buffered copy to return to.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsVideoPageQuery.Metadata {
            var typename: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Go back to the start of the object so the fragment adapter can read it too
            reader.rewind()
            // The fragment adapter sees the whole object, including __typename, because the reader
            // was rewound to its start.
            val newsMetadataFragment = NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.fromJson(reader, customScalarAdapters)
            return NewsVideoPageQuery.Metadata(
                    __typename = typename ?: missingField(reader, "__typename"),
                    newsMetadataFragment = newsMetadataFragment
            )
        }

        /**
         * Writes __typename first, then lets the fragment adapter add its own fields into the same
         * JSON object, so the fragment and the query share one set of braces.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsVideoPageQuery.Metadata) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.toJson(writer, customScalarAdapters, value.newsMetadataFragment)
        }
    }

    /**
     * Reads advertising fields directly, with no fragment and no rewind, so only __typename is
     * mandatory and the other four default to null when absent.
     */
    object AdvContext : Adapter<NewsVideoPageQuery.AdvContext> {
        val RESPONSE_NAMES = listOf<String>("__typename", "adUnit", "pageUrl", "advSiteSection", "fwCallSignSuffix")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsVideoPageQuery.AdvContext {
            var typename: String? = null
            var adUnit: String? = null
            var pageUrl: Any? = null
            var advSiteSection: String? = null
            var fwCallSignSuffix: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> adUnit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // pageUrl, like url on the page, is kept as an untyped value.
                    2 -> pageUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    3 -> advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> fwCallSignSuffix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // A missing __typename fails here, while missing ad fields just yield nulls.
            return NewsVideoPageQuery.AdvContext(
                    __typename = typename ?: missingField(reader, "__typename"),
                    adUnit = adUnit,
                    pageUrl = pageUrl,
                    advSiteSection = advSiteSection,
                    fwCallSignSuffix = fwCallSignSuffix
            )
        }

        /**
         * Writes all five names in list order, including nulls, so that the output keeps the shape
         * fromJson expects.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsVideoPageQuery.AdvContext) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("adUnit")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.adUnit)
            writer.name("pageUrl")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.pageUrl)
            writer.name("advSiteSection")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.advSiteSection)
            writer.name("fwCallSignSuffix")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fwCallSignSuffix)
        }
    }

    /**
     * Same two-pass pattern as Metadata: first __typename, then a rewind, then
     * AnalyticsContextFragment over the whole object.
     */
    object AnalyticsContext : Adapter<NewsVideoPageQuery.AnalyticsContext> {
        val RESPONSE_NAMES = listOf<String>("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsVideoPageQuery.AnalyticsContext {
            var typename: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Go back to the start of the object so the fragment adapter can read it too
            reader.rewind()
            // The fragment adapter comes from the core package, while the page-specific fragments
            // come from the news package.
            val analyticsContextFragment = AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.fromJson(reader, customScalarAdapters)
            return NewsVideoPageQuery.AnalyticsContext(
                    __typename = typename ?: missingField(reader, "__typename"),
                    analyticsContextFragment = analyticsContextFragment
            )
        }

        /**
         * The fragment fields follow __typename inside the same object that the obj wrapper
         * opened.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsVideoPageQuery.AnalyticsContext) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.toJson(writer, customScalarAdapters, value.analyticsContextFragment)
        }
    }

    /**
     * Same two-pass pattern, ending in NewsDataSourceFragment. The parent GetVideoPage treats this
     * object as required.
     */
    object DataSource : Adapter<NewsVideoPageQuery.DataSource> {
        val RESPONSE_NAMES = listOf<String>("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsVideoPageQuery.DataSource {
            var typename: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Go back to the start of the object so the fragment adapter can read it too
            reader.rewind()
            // Both the __typename read and the fragment read consume the same buffered object, so
            // the fragment gets every key the server sent for dataSource.
            val newsDataSourceFragment = NewsDataSourceFragmentImpl_ResponseAdapter.NewsDataSourceFragment.fromJson(reader, customScalarAdapters)
            return NewsVideoPageQuery.DataSource(
                    __typename = typename ?: missingField(reader, "__typename"),
                    newsDataSourceFragment = newsDataSourceFragment
            )
        }

        /**
         * Writing __typename before the fragment fields mirrors the order used when reading,
         * though the fragment may write its own keys.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsVideoPageQuery.DataSource) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            NewsDataSourceFragmentImpl_ResponseAdapter.NewsDataSourceFragment.toJson(writer, customScalarAdapters, value.newsDataSourceFragment)
        }
    }

    /**
     * Parses the parent link by reading __typename, rewinding, and handing the object to
     * NewsVisualLinkFragment.
     */
    object ParentLink : Adapter<NewsVideoPageQuery.ParentLink> {
        val RESPONSE_NAMES = listOf<String>("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsVideoPageQuery.ParentLink {
            var typename: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Go back to the start of the object so the fragment adapter can read it too
            reader.rewind()
            // The rewind above is what lets this call start from the first key again rather than
            // from the end of the object.
            val newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)
            return NewsVideoPageQuery.ParentLink(
                    __typename = typename ?: missingField(reader, "__typename"),
                    newsVisualLinkFragment = newsVisualLinkFragment
            )
        }

        /**
         * Writes __typename, then the visual link fragment's fields, into the single object that
         * the obj(true) wrapper opened.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsVideoPageQuery.ParentLink) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
        }
    }

    /**
     * Parses the area containers connection with the same two-pass pattern, ending in
     * NewsAreaConnectionFragment.
     */
    object AreaContainersConnection : Adapter<NewsVideoPageQuery.AreaContainersConnection> {
        val RESPONSE_NAMES = listOf<String>("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsVideoPageQuery.AreaContainersConnection {
            var typename: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Go back to the start of the object so the fragment adapter can read it too
            reader.rewind()
            // The fragment reads the buffered object from its start, after the typename loop has
            // already walked it once.
            val newsAreaConnectionFragment = NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.fromJson(reader, customScalarAdapters)
            return NewsVideoPageQuery.AreaContainersConnection(
                    __typename = typename ?: missingField(reader, "__typename"),
                    newsAreaConnectionFragment = newsAreaConnectionFragment
            )
        }

        /**
         * Writes __typename, then the connection fragment's fields, keeping the typename and
         * fragment order that fromJson reads.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsVideoPageQuery.AreaContainersConnection) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.toJson(writer, customScalarAdapters, value.newsAreaConnectionFragment)
        }
    }
}
