/*
 * Converts the JSON response of NewsMatchReportPageQuery to and from its Kotlin model classes,
 * with one Adapter object per nested object of the response. Parsing starts at Data, which hands
 * the getMatchesReportsPage object to GetMatchesReportsPage. That adapter in turn passes each
 * nested object to the matching adapter below, wrapped by obj() and mostly by nullable(). Each
 * fromJson matches keys against its own RESPONSE_NAMES by index, collects values into locals, then
 * builds the model, throwing through missingField when a required value never arrived. Adapters
 * whose object carries a fragment read only __typename, rewind the reader and let the fragment's
 * adapter read the same object again, which works because their callers wrap them with obj(true).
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

import it.mediaset.rtiuikitcore.fragment.AnalyticsContextFragment
import it.mediaset.rtiuikitcore.fragment.AnalyticsContextFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitcore.type.PageType
import it.mediaset.rtiuikitcore.type.adapter.PageType_ResponseAdapter
import it.mediaset.rtiuikitnews.NewsMatchReportPageQuery
import it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment
import it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment
import it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment
import it.mediaset.rtiuikitnews.fragment.NewsMetadataFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragment
import it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragmentImpl_ResponseAdapter

/**
 * Groups the adapters as nested objects that hold no mutable state, so each singleton can be
 * reused across parses.
 */
object NewsMatchReportPageQuery_ResponseAdapter {

    /**
     * Adapter for the root of the response, whose single field is the page object.
     */
    object Data : Adapter<NewsMatchReportPageQuery.Data> {
        /**
         * The page is optional here: if the key never appears or holds JSON null, the local stays
         * null and Data is built with a null page rather than failing.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMatchReportPageQuery.Data {
            var getMatchesReportsPage: NewsMatchReportPageQuery.GetMatchesReportsPage? = null

            while (true) {
                // selectName gives the position of the current key in RESPONSE_NAMES, so branch 0
                // means "getMatchesReportsPage"; any other result ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(false) reads the page object without buffering, which is enough because
                    // GetMatchesReportsPage never rewinds; nullable() turns a JSON null into a
                    // Kotlin null.
                    0 -> getMatchesReportsPage = GetMatchesReportsPage.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return NewsMatchReportPageQuery.Data(
                getMatchesReportsPage = getMatchesReportsPage
            )
        }

        /**
         * Writes only the field name and value; the surrounding object is opened and closed by
         * whatever wraps this adapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMatchReportPageQuery.Data) {
            writer.name("getMatchesReportsPage")
            GetMatchesReportsPage.obj(false).nullable().toJson(writer, customScalarAdapters, value.getMatchesReportsPage)
        }

        /**
         * Position in this list is the index selectName returns, so it must stay in step with the
         * when branches above.
         */
        val RESPONSE_NAMES: List<String> = listOf("getMatchesReportsPage")
    }

    /**
     * Adapter for the page object itself: scalar fields are read inline and each nested object
     * goes to the adapter of the same name below.
     */
    object GetMatchesReportsPage : Adapter<NewsMatchReportPageQuery.GetMatchesReportsPage> {
        /**
         * Every local starts as null so a key missing from the JSON can be detected afterwards;
         * required fields are then checked with missingField, optional ones pass through as null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMatchReportPageQuery.GetMatchesReportsPage {
            var __typename: String? = null
            var id: String? = null
            var title: String? = null
            var pageType: PageType? = null
            var lastModified: Any? = null
            var url: Any? = null
            var parentLink: NewsMatchReportPageQuery.ParentLink? = null
            var advContext: NewsMatchReportPageQuery.AdvContext? = null
            var analyticsContext: NewsMatchReportPageQuery.AnalyticsContext? = null
            var dataSource: NewsMatchReportPageQuery.DataSource? = null
            var areaContainersConnection: NewsMatchReportPageQuery.AreaContainersConnection? = null
            var metadata: NewsMatchReportPageQuery.Metadata? = null

            while (true) {
                // Branch numbers follow RESPONSE_NAMES: the key "dataSource" sits at position 9 in
                // that list, so it lands in branch 9; reordering the list without renumbering
                // would store values in the wrong variables.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // __typename and id use StringAdapter rather than the nullable variant, so a
                    // JSON null is not accepted for them.
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The response key is "type", but the value is kept in pageType and passed to
                    // the model's type parameter.
                    3 -> pageType = PageType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // lastModified and url are read with NullableAnyAdapter as raw untyped values,
                    // so the model gets whatever JSON shape arrived without a typed scalar
                    // conversion.
                    4 -> lastModified = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    5 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    // Objects that carry a fragment are read with obj(true) so their adapter can
                    // rewind the reader; advContext has no fragment and uses obj(false).
                    6 -> parentLink = ParentLink.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    7 -> advContext = AdvContext.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    8 -> analyticsContext = AnalyticsContext.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // dataSource is the only nested object here read without nullable(), matching
                    // the missingField check when the model is built.
                    9 -> dataSource = DataSource.obj(true).fromJson(reader, customScalarAdapters)
                    10 -> areaContainersConnection = AreaContainersConnection.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    11 -> metadata = Metadata.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // missingField throws, so a response lacking __typename, id or dataSource fails the
            // whole parse instead of yielding a partial page.
            return NewsMatchReportPageQuery.GetMatchesReportsPage(
                __typename = __typename ?: missingField(reader, "__typename"),
                id = id ?: missingField(reader, "id"),
                title = title,
                type = pageType,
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
         * Writes every field, nulls included, in RESPONSE_NAMES order and with the same nested
         * adapters and buffering flags as fromJson, so the output can be read back by it.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMatchReportPageQuery.GetMatchesReportsPage) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

            // Written under the response name "type", the same key fromJson reads into pageType.
            writer.name("type")
            PageType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)

            writer.name("lastModified")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.lastModified)

            writer.name("url")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)

            writer.name("parentLink")
            ParentLink.obj(true).nullable().toJson(writer, customScalarAdapters, value.parentLink)

            writer.name("advContext")
            AdvContext.obj(false).nullable().toJson(writer, customScalarAdapters, value.advContext)

            writer.name("analyticsContext")
            AnalyticsContext.obj(true).nullable().toJson(writer, customScalarAdapters, value.analyticsContext)

            // No nullable() wrapper, because the model holds dataSource as a required value.
            writer.name("dataSource")
            DataSource.obj(true).toJson(writer, customScalarAdapters, value.dataSource)

            writer.name("areaContainersConnection")
            AreaContainersConnection.obj(true).nullable().toJson(writer, customScalarAdapters, value.areaContainersConnection)

            writer.name("metadata")
            Metadata.obj(true).nullable().toJson(writer, customScalarAdapters, value.metadata)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "type", "lastModified", "url", "parentLink", "advContext", "analyticsContext", "dataSource", "areaContainersConnection", "metadata")
    }

    /**
     * Adapter for the parent link, whose content lives in NewsVisualLinkFragment; this object
     * itself reads only __typename.
     */
    object ParentLink : Adapter<NewsMatchReportPageQuery.ParentLink> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMatchReportPageQuery.ParentLink {
            var __typename: String? = null
            var newsVisualLinkFragment: NewsVisualLinkFragment? = null

            // The loop reads only __typename; every other key of the object is left for the
            // fragment adapter after the rewind.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment reads the same object again from the start
            reader.rewind()
            // The rewind relies on the caller's obj(true) wrapper, which buffers the object first
            // so the fragment can read it a second time from its start.
            newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

            return NewsMatchReportPageQuery.ParentLink(
                __typename = __typename ?: missingField(reader, "__typename"),
                newsVisualLinkFragment = newsVisualLinkFragment
            )
        }

        /**
         * The fragment adapter writes its fields straight after __typename with no name of its
         * own, so they land inside the same JSON object rather than nested under a key.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMatchReportPageQuery.ParentLink) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Adapter for the advertising context, a flat object with no fragment, so it reads everything
     * in one pass and needs no rewind.
     */
    object AdvContext : Adapter<NewsMatchReportPageQuery.AdvContext> {
        /**
         * Only __typename is required; the four other fields stay null when missing or JSON null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMatchReportPageQuery.AdvContext {
            var __typename: String? = null
            var adUnit: String? = null
            var pageUrl: Any? = null
            var advSiteSection: String? = null
            var fwCallSignSuffix: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> adUnit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // pageUrl, like url on the page, is kept as a raw untyped value.
                    2 -> pageUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    3 -> advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> fwCallSignSuffix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return NewsMatchReportPageQuery.AdvContext(
                __typename = __typename ?: missingField(reader, "__typename"),
                adUnit = adUnit,
                pageUrl = pageUrl,
                advSiteSection = advSiteSection,
                fwCallSignSuffix = fwCallSignSuffix
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMatchReportPageQuery.AdvContext) {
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

        /**
         * Position here sets the branch numbers in fromJson; toJson names each key itself and does
         * not use this list.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "adUnit", "pageUrl", "advSiteSection", "fwCallSignSuffix")
    }

    /**
     * Adapter for the analytics context, using the same read-typename, rewind and read-fragment
     * pattern as ParentLink, with AnalyticsContextFragment from the core module.
     */
    object AnalyticsContext : Adapter<NewsMatchReportPageQuery.AnalyticsContext> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMatchReportPageQuery.AnalyticsContext {
            var __typename: String? = null
            var analyticsContextFragment: AnalyticsContextFragment? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment reads the same object again from the start
            reader.rewind()
            // Needs the buffered reader that AnalyticsContext.obj(true) in the page adapter
            // provides.
            analyticsContextFragment = AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.fromJson(reader, customScalarAdapters)

            return NewsMatchReportPageQuery.AnalyticsContext(
                __typename = __typename ?: missingField(reader, "__typename"),
                analyticsContextFragment = analyticsContextFragment
            )
        }

        /**
         * The fragment's fields are merged into the same object after __typename.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMatchReportPageQuery.AnalyticsContext) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.toJson(writer, customScalarAdapters, value.analyticsContextFragment)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Adapter for the required data source object, whose content comes from NewsDataSourceFragment
     * read after a rewind.
     */
    object DataSource : Adapter<NewsMatchReportPageQuery.DataSource> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMatchReportPageQuery.DataSource {
            var __typename: String? = null
            var newsDataSourceFragment: NewsDataSourceFragment? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment reads the same object again from the start
            reader.rewind()
            // Same buffering requirement as the other fragment adapters, met by
            // DataSource.obj(true) in the page adapter.
            newsDataSourceFragment = NewsDataSourceFragmentImpl_ResponseAdapter.NewsDataSourceFragment.fromJson(reader, customScalarAdapters)

            return NewsMatchReportPageQuery.DataSource(
                __typename = __typename ?: missingField(reader, "__typename"),
                newsDataSourceFragment = newsDataSourceFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMatchReportPageQuery.DataSource) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            NewsDataSourceFragmentImpl_ResponseAdapter.NewsDataSourceFragment.toJson(writer, customScalarAdapters, value.newsDataSourceFragment)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Adapter for the area containers connection, filled from NewsAreaConnectionFragment by the
     * same two-pass read.
     */
    object AreaContainersConnection : Adapter<NewsMatchReportPageQuery.AreaContainersConnection> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMatchReportPageQuery.AreaContainersConnection {
            var __typename: String? = null
            var newsAreaConnectionFragment: NewsAreaConnectionFragment? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment reads the same object again from the start
            reader.rewind()
            // Relies on the obj(true) wrapper used by the page adapter, which buffers the object
            // so the rewind can return to its start.
            newsAreaConnectionFragment = NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.fromJson(reader, customScalarAdapters)

            return NewsMatchReportPageQuery.AreaContainersConnection(
                __typename = __typename ?: missingField(reader, "__typename"),
                newsAreaConnectionFragment = newsAreaConnectionFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMatchReportPageQuery.AreaContainersConnection) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.toJson(writer, customScalarAdapters, value.newsAreaConnectionFragment)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Adapter for the page metadata, read in two passes like the other fragment adapters:
     * __typename first, then NewsMetadataFragment over the rewound object.
     */
    object Metadata : Adapter<NewsMatchReportPageQuery.Metadata> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMatchReportPageQuery.Metadata {
            var __typename: String? = null
            var newsMetadataFragment: NewsMetadataFragment? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment reads the same object again from the start
            reader.rewind()
            newsMetadataFragment = NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.fromJson(reader, customScalarAdapters)

            return NewsMatchReportPageQuery.Metadata(
                __typename = __typename ?: missingField(reader, "__typename"),
                newsMetadataFragment = newsMetadataFragment
            )
        }

        /**
         * Writes __typename and then lets the fragment adapter add its fields to the same object,
         * mirroring the two-pass read.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMatchReportPageQuery.Metadata) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.toJson(writer, customScalarAdapters, value.newsMetadataFragment)
        }

        /**
         * Holds only __typename, because every other key of the metadata object is read by the
         * fragment adapter after the rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }
}
