/*
 * Converts the JSON response of the author-page query to and from NewsAuthorPageQuery model
 * objects, with one adapter object per selection level. Data reads the root getAuthorPage object
 * and GetAuthorPage reads the page's own fields, handing each nested object to a smaller adapter
 * below. The adapters that wrap a shared fragment read __typename, rewind, then let the fragment's
 * adapter read the same object again. DataSource also decides from __typename whether the
 * AuthorItem-only selection is read, and each toJson writes fields back with the same nested
 * adapters used for reading.
 */
package it.mediaset.rtiuikitnews.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

import it.mediaset.rtiuikitcore.fragment.AnalyticsContextFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitcore.type.PageType
import it.mediaset.rtiuikitcore.type.adapter.PageType_ResponseAdapter
import it.mediaset.rtiuikitnews.NewsAuthorPageQuery
import it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsMetadataFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragmentImpl_ResponseAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes

/**
 * Holds no state of its own: every nested adapter is a singleton whose only property is its
 * RESPONSE_NAMES list, so the same instances serve any number of responses.
 */
object NewsAuthorPageQuery_ResponseAdapter {
    /**
     * Root adapter for the query result, whose only selected field is getAuthorPage.
     */
    object Data : Adapter<NewsAuthorPageQuery.Data> {
        val RESPONSE_NAMES = listOf(
            "getAuthorPage",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsAuthorPageQuery.Data {
            var _getAuthorPage: NewsAuthorPageQuery.GetAuthorPage? = null
            // Reads fields until selectName returns an index not handled below, which ends the
            // object; keys absent from RESPONSE_NAMES never reach a branch.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() reads the nested object without buffering, and nullable() turns a JSON
                    // null into getAuthorPage = null instead of failing.
                    0 -> _getAuthorPage = GetAuthorPage.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // getAuthorPage is optional, so a response whose data object lacks the key still
            // builds, with a null page.
            return NewsAuthorPageQuery.Data(
                getAuthorPage = _getAuthorPage
            )
        }

        /**
         * Always writes the key, so a null page comes out as "getAuthorPage": null rather than
         * being omitted.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsAuthorPageQuery.Data) {
            writer.name("getAuthorPage")
            GetAuthorPage.obj().nullable().toJson(writer, customScalarAdapters, value.getAuthorPage)
        }
    }

    object GetAuthorPage : Adapter<NewsAuthorPageQuery.GetAuthorPage> {
        /**
         * The position of each name is the number selectName returns and the when branches match
         * on; reordering this list without renumbering the branches would store values in the
         * wrong variables.
         */
        val RESPONSE_NAMES = listOf(
            "__typename",
            "id",
            "title",
            "type",
            "lastModified",
            "url",
            "parentLink",
            "date",
            "advContext",
            "analyticsContext",
            "areaContainersConnection",
            "metadata",
            "dataSource",
        )

        /**
         * Every field starts as null and is filled only when its key is met, so JSON key order
         * does not matter and a repeated key keeps the last value.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsAuthorPageQuery.GetAuthorPage {
            var _typename: String? = null
            var _id: String? = null
            var _title: String? = null
            var _type: PageType? = null
            var _lastModified: Any? = null
            var _url: Any? = null
            var _parentLink: NewsAuthorPageQuery.ParentLink? = null
            var _date: Any? = null
            var _advContext: NewsAuthorPageQuery.AdvContext? = null
            var _analyticsContext: NewsAuthorPageQuery.AnalyticsContext? = null
            var _areaContainersConnection: NewsAuthorPageQuery.AreaContainersConnection? = null
            var _metadata: NewsAuthorPageQuery.Metadata? = null
            var _dataSource: NewsAuthorPageQuery.DataSource? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // __typename and id use the non-null StringAdapter, unlike title, which
                    // accepts a JSON null.
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _type = PageType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // lastModified, url and date go through NullableAnyAdapter, which keeps
                    // whatever JSON value appears as an untyped Kotlin value instead of converting
                    // it to a specific type.
                    4 -> _lastModified = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the parentLink object, which ParentLink.fromJson relies on
                    // because it rewinds to read the object a second time.
                    6 -> _parentLink = ParentLink.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    7 -> _date = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    // AdvContext is read unbuffered with plain obj(), matching its adapter, which
                    // never rewinds.
                    8 -> _advContext = AdvContext.obj().nullable().fromJson(reader, customScalarAdapters)
                    9 -> _analyticsContext = AnalyticsContext.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    10 -> _areaContainersConnection = AreaContainersConnection.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    11 -> _metadata = Metadata.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // dataSource is the only nested object here without nullable(), so the model
                    // treats it as required.
                    12 -> _dataSource = DataSource.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // __typename, id and dataSource pass through missingField, which throws for an absent
            // key; for example, a page object carrying only __typename and title fails on "id",
            // while every other field may remain null.
            return NewsAuthorPageQuery.GetAuthorPage(
                _typename ?: missingField(reader, "__typename"),
                _id ?: missingField(reader, "id"),
                _title,
                _type,
                _lastModified,
                _url,
                _parentLink,
                _date,
                _advContext,
                _analyticsContext,
                _areaContainersConnection,
                _metadata,
                _dataSource ?: missingField(reader, "dataSource")
            )
        }

        /**
         * Writes all thirteen keys in RESPONSE_NAMES order, nulls included, using the same
         * adapter, buffering and nullability choices as fromJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsAuthorPageQuery.GetAuthorPage) {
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
            ParentLink.obj(true).nullable().toJson(writer, customScalarAdapters, value.parentLink)
            writer.name("date")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.date)
            writer.name("advContext")
            AdvContext.obj().nullable().toJson(writer, customScalarAdapters, value.advContext)
            writer.name("analyticsContext")
            AnalyticsContext.obj(true).nullable().toJson(writer, customScalarAdapters, value.analyticsContext)
            writer.name("areaContainersConnection")
            AreaContainersConnection.obj(true).nullable().toJson(writer, customScalarAdapters, value.areaContainersConnection)
            writer.name("metadata")
            Metadata.obj(true).nullable().toJson(writer, customScalarAdapters, value.metadata)
            writer.name("dataSource")
            DataSource.obj(true).toJson(writer, customScalarAdapters, value.dataSource)
        }
    }

    /**
     * Reads the parent link, whose content comes entirely from the shared visual-link fragment
     * apart from __typename.
     */
    object ParentLink : Adapter<NewsAuthorPageQuery.ParentLink> {
        val RESPONSE_NAMES = listOf(
            "__typename",
        )

        /**
         * This first pass reads only __typename and lets every other key go by.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsAuthorPageQuery.ParentLink {
            var _typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Moves back to the first field of this object, which works because the caller wrapped
            // the adapter in obj(true); the fragment adapter then sees the whole object, including
            // the keys this pass skipped.
            reader.rewind()
            val newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)
            // An absent __typename throws only here, after the fragment has already been parsed.
            return NewsAuthorPageQuery.ParentLink(
                _typename ?: missingField(reader, "__typename"),
                newsVisualLinkFragment
            )
        }

        /**
         * The fragment is written without a key of its own, so its fields land in the same JSON
         * object as __typename.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsAuthorPageQuery.ParentLink) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
        }
    }

    /**
     * A flat object with no fragment: only __typename is required, and pageUrl is kept untyped
     * like the page's URL fields.
     */
    object AdvContext : Adapter<NewsAuthorPageQuery.AdvContext> {
        val RESPONSE_NAMES = listOf(
            "__typename",
            "adUnit",
            "pageUrl",
            "advSiteSection",
            "fwCallSignSuffix",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsAuthorPageQuery.AdvContext {
            var _typename: String? = null
            var _adUnit: String? = null
            var _pageUrl: Any? = null
            var _advSiteSection: String? = null
            var _fwCallSignSuffix: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _adUnit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _pageUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _fwCallSignSuffix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Missing optional keys such as adUnit simply stay null in the result.
            return NewsAuthorPageQuery.AdvContext(
                _typename ?: missingField(reader, "__typename"),
                _adUnit,
                _pageUrl,
                _advSiteSection,
                _fwCallSignSuffix
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsAuthorPageQuery.AdvContext) {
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
     * Same two-pass pattern as ParentLink, delegating everything but __typename to the
     * analytics-context fragment adapter.
     */
    object AnalyticsContext : Adapter<NewsAuthorPageQuery.AnalyticsContext> {
        val RESPONSE_NAMES = listOf(
            "__typename",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsAuthorPageQuery.AnalyticsContext {
            var _typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Relies on the analyticsContext object having been read through obj(true) so this
            // rewind is possible.
            reader.rewind()
            val analyticsContextFragment = AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.fromJson(reader, customScalarAdapters)
            return NewsAuthorPageQuery.AnalyticsContext(
                _typename ?: missingField(reader, "__typename"),
                analyticsContextFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsAuthorPageQuery.AnalyticsContext) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.toJson(writer, customScalarAdapters, value.analyticsContextFragment)
        }
    }

    /**
     * Same two-pass pattern, handing the connection's contents to the news area-connection
     * fragment adapter.
     */
    object AreaContainersConnection : Adapter<NewsAuthorPageQuery.AreaContainersConnection> {
        val RESPONSE_NAMES = listOf(
            "__typename",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsAuthorPageQuery.AreaContainersConnection {
            var _typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Rewinds so the fragment adapter reads the buffered connection object from its first
            // key.
            reader.rewind()
            val newsAreaConnectionFragment = NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.fromJson(reader, customScalarAdapters)
            return NewsAuthorPageQuery.AreaContainersConnection(
                _typename ?: missingField(reader, "__typename"),
                newsAreaConnectionFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsAuthorPageQuery.AreaContainersConnection) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.toJson(writer, customScalarAdapters, value.newsAreaConnectionFragment)
        }
    }

    /**
     * Same two-pass pattern, delegating to the news metadata fragment adapter.
     */
    object Metadata : Adapter<NewsAuthorPageQuery.Metadata> {
        val RESPONSE_NAMES = listOf(
            "__typename",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsAuthorPageQuery.Metadata {
            var _typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Rewinds within the object buffered by obj(true) in GetAuthorPage.
            reader.rewind()
            val newsMetadataFragment = NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.fromJson(reader, customScalarAdapters)
            return NewsAuthorPageQuery.Metadata(
                _typename ?: missingField(reader, "__typename"),
                newsMetadataFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsAuthorPageQuery.Metadata) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.toJson(writer, customScalarAdapters, value.newsMetadataFragment)
        }
    }

    /**
     * Reads the data source's common fields, plus the AuthorItem-only selection when the concrete
     * type matches.
     */
    object DataSource : Adapter<NewsAuthorPageQuery.DataSource> {
        val RESPONSE_NAMES = listOf(
            "__typename",
            "title",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsAuthorPageQuery.DataSource {
            var _typename: String? = null
            var _title: String? = null
            // Stays null unless the type test below passes.
            var onAuthorItem: NewsAuthorPageQuery.OnAuthorItem? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Throws IllegalStateException when the object has no __typename, because the type
            // test cannot be evaluated without it.
            check(_typename != null) { "__typename was not found" }
            // Tests the typename against "AuthorItem", taking into account the request's false
            // variables and deferred fragment ids carried in customScalarAdapters; for example,
            // "__typename":"AuthorItem" leads to reading content, while any other typename leaves
            // onAuthorItem null.
            if (possibleTypes("AuthorItem").evaluate(customScalarAdapters.falseVariables, _typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // Rewinds so OnAuthorItem finds "content" even if that key appeared before
                // __typename in the JSON.
                reader.rewind()
                onAuthorItem = OnAuthorItem.fromJson(reader, customScalarAdapters)
            }
            return NewsAuthorPageQuery.DataSource(
                _typename ?: missingField(reader, "__typename"),
                _title,
                onAuthorItem
            )
        }

        /**
         * Writes the common fields first; the inline selection's keys follow in the same object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsAuthorPageQuery.DataSource) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
            // The AuthorItem fields are merged into this object only when present, so for other
            // types no "content" key is written at all.
            if (value.onAuthorItem != null) { OnAuthorItem.toJson(writer, customScalarAdapters, value.onAuthorItem) }
        }
    }

    /**
     * Holds the fields selected only for AuthorItem; it reads no __typename of its own, as
     * DataSource already has it.
     */
    object OnAuthorItem : Adapter<NewsAuthorPageQuery.OnAuthorItem> {
        val RESPONSE_NAMES = listOf(
            "content",
        )

        /**
         * If the key is absent, content stays null, and a JSON null gives the same result.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsAuthorPageQuery.OnAuthorItem {
            var _content: List<NewsAuthorPageQuery.Content>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Each list element is buffered on its own by obj(true), so Content can rewind
                    // within that element without touching its neighbours.
                    0 -> _content = Content.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return NewsAuthorPageQuery.OnAuthorItem(
                _content
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsAuthorPageQuery.OnAuthorItem) {
            writer.name("content")
            Content.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.content)
        }
    }

    /**
     * Reads one element of the content list through the data-source-content fragment, again in two
     * passes over the buffered element.
     */
    object Content : Adapter<NewsAuthorPageQuery.Content> {
        val RESPONSE_NAMES = listOf(
            "__typename",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsAuthorPageQuery.Content {
            var _typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Rewinds to the start of this list element so the fragment adapter reads all of its
            // keys.
            reader.rewind()
            val newsDataSourceContentFragment = NewsDataSourceContentFragmentImpl_ResponseAdapter.NewsDataSourceContentFragment.fromJson(reader, customScalarAdapters)
            return NewsAuthorPageQuery.Content(
                _typename ?: missingField(reader, "__typename"),
                newsDataSourceContentFragment
            )
        }

        /**
         * Writes __typename followed by the fragment's fields into the same element object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsAuthorPageQuery.Content) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            NewsDataSourceContentFragmentImpl_ResponseAdapter.NewsDataSourceContentFragment.toJson(writer, customScalarAdapters, value.newsDataSourceContentFragment)
        }
    }
}
