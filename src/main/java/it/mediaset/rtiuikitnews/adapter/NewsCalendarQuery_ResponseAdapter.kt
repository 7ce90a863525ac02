/*
 * Converts the JSON response of NewsCalendarQuery to and from its Kotlin model, with one Adapter
 * object for each level of the selection. Data reads the top-level getPage object and hands it to
 * GetPage. GetPage reads its scalar fields directly and passes each nested object to ParentLink,
 * AnalyticsContext, AreaContainersConnection or Metadata. Those four read __typename, rewind the
 * buffered object and let a fragment adapter parse the same fields again, so each nested object is
 * read twice. When writing, the same adapters emit the field names in RESPONSE_NAMES order, and
 * each nested adapter writes its fragment's fields into the same JSON object.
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
import it.mediaset.rtiuikitnews.NewsCalendarQuery
import it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsMetadataFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragmentImpl_ResponseAdapter

object NewsCalendarQuery_ResponseAdapter {

    /**
     * @see [NewsCalendarQuery]
     */
    object Data: Adapter<NewsCalendarQuery.Data> {
        /**
         * The loop runs until selectName returns -1 at the end of the object, which the else
         * branch handles. Keys that are not listed never stop the loop, so getPage stays null when
         * the key is absent or holds JSON null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsCalendarQuery.Data {
            var _getPage: NewsCalendarQuery.GetPage? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(false) streams getPage without buffering, because GetPage itself never
                    // rewinds. Its nested children do rewind, so GetPage wraps them with
                    // obj(true).
                    0 -> _getPage = GetPage.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NewsCalendarQuery.Data(
            getPage = _getPage
            )
        }

        /**
         * No beginObject here: only the getPage key and its value are written, null included, into
         * an object the caller has already opened.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsCalendarQuery.Data) {
            writer.name("getPage")
            GetPage.obj(false).nullable().toJson(writer, customScalarAdapters, value.getPage)
        }

        val RESPONSE_NAMES = listOf("getPage")
    }

    /**
     * @see [NewsCalendarQuery.GetPage]
     */
    object GetPage: Adapter<NewsCalendarQuery.GetPage> {
        /**
         * Fields may arrive in any order in the JSON. Each local stays null until its key is seen.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsCalendarQuery.GetPage {
            var __typename: String? = null
            var id: String? = null
            var title: String? = null
            var url: Any? = null
            var parentLink: NewsCalendarQuery.ParentLink? = null
            var analyticsContext: NewsCalendarQuery.AnalyticsContext? = null
            var areaContainersConnection: NewsCalendarQuery.AreaContainersConnection? = null
            var metadata: NewsCalendarQuery.Metadata? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // NullableAnyAdapter keeps whatever JSON value url holds as an untyped value
                    // rather than forcing a string.
                    3 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the whole nested object so that ParentLink can rewind and
                    // read it again for its fragment. A reader that is not buffered could not go
                    // back.
                    4 -> parentLink = ParentLink.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    5 -> analyticsContext = AnalyticsContext.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    6 -> areaContainersConnection = AreaContainersConnection.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    7 -> metadata = Metadata.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // __typename and id are non-null in the model. missingField throws if either key never
            // appeared, so a response lacking them fails here instead of producing a partial
            // GetPage.
            if (__typename == null) missingField(reader, "__typename")
            if (id == null) missingField(reader, "id")

            return NewsCalendarQuery.GetPage(
            __typename = __typename,
            id = id,
            title = title,
            url = url,
            parentLink = parentLink,
            analyticsContext = analyticsContext,
            areaContainersConnection = areaContainersConnection,
            metadata = metadata
            )
        }

        /**
         * Every key is written, including null ones. Nested objects go through the same
         * obj(true).nullable() wrappers that fromJson uses, so the shape that is written matches
         * the shape that is read.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsCalendarQuery.GetPage) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("url")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("parentLink")
            ParentLink.obj(true).nullable().toJson(writer, customScalarAdapters, value.parentLink)
            writer.name("analyticsContext")
            AnalyticsContext.obj(true).nullable().toJson(writer, customScalarAdapters, value.analyticsContext)
            writer.name("areaContainersConnection")
            AreaContainersConnection.obj(true).nullable().toJson(writer, customScalarAdapters, value.areaContainersConnection)
            writer.name("metadata")
            Metadata.obj(true).nullable().toJson(writer, customScalarAdapters, value.metadata)
        }

        /**
         * The position of each name is the index that the when branches in fromJson match, from 0
         * for __typename to 7 for metadata. Reordering or inserting a name without changing the
         * branches would send values to the wrong fields.
         */
        val RESPONSE_NAMES = listOf("__typename", "id", "title", "url", "parentLink", "analyticsContext", "areaContainersConnection", "metadata")
    }

    /**
     * @see [NewsCalendarQuery.ParentLink]
     */
    object ParentLink: Adapter<NewsCalendarQuery.ParentLink> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsCalendarQuery.ParentLink {
            var __typename: String? = null
            // First pass: only __typename is picked out, and every other key is skipped here,
            // including the fields the fragment needs.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Moves back to the start of this buffered object so the fragment adapter sees every
            // field from the beginning. This depends on the obj(true) wrapper that GetPage
            // applies.
            reader.rewind()
            // Second pass: the fragment adapter parses the same object again and builds its model
            // from the fields it selects.
            val newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)
            // The check runs after both passes, so a missing __typename throws only once the
            // fragment has also been read.
            if (__typename == null) missingField(reader, "__typename")
            return NewsCalendarQuery.ParentLink(
            __typename = __typename,
            newsVisualLinkFragment = newsVisualLinkFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsCalendarQuery.ParentLink) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written into the same JSON object directly after
            // __typename, not as a nested object. This reproduces the flat shape that fromJson
            // reads in two passes.
            NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
        }

        /**
         * With a single name, every other key in the object is left for the fragment adapter to
         * read after the rewind.
         */
        val RESPONSE_NAMES = listOf("__typename")
    }

    /**
     * @see [NewsCalendarQuery.AnalyticsContext]
     */
    object AnalyticsContext: Adapter<NewsCalendarQuery.AnalyticsContext> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsCalendarQuery.AnalyticsContext {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Same rewind-and-reparse step as ParentLink, which relies on the buffering that
            // GetPage set up with obj(true).
            reader.rewind()
            val analyticsContextFragment = AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.fromJson(reader, customScalarAdapters)
            if (__typename == null) missingField(reader, "__typename")
            return NewsCalendarQuery.AnalyticsContext(
            __typename = __typename,
            analyticsContextFragment = analyticsContextFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsCalendarQuery.AnalyticsContext) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The analytics fragment writes its fields into the object that already holds
            // __typename.
            AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.toJson(writer, customScalarAdapters, value.analyticsContextFragment)
        }

        val RESPONSE_NAMES = listOf("__typename")
    }

    /**
     * @see [NewsCalendarQuery.AreaContainersConnection]
     */
    object AreaContainersConnection: Adapter<NewsCalendarQuery.AreaContainersConnection> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsCalendarQuery.AreaContainersConnection {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Same two-pass read as ParentLink. Here the connection fragment does the second pass
            // over the buffered object.
            reader.rewind()
            val newsAreaConnectionFragment = NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.fromJson(reader, customScalarAdapters)
            if (__typename == null) missingField(reader, "__typename")
            return NewsCalendarQuery.AreaContainersConnection(
            __typename = __typename,
            newsAreaConnectionFragment = newsAreaConnectionFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsCalendarQuery.AreaContainersConnection) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The connection fragment's fields follow __typename in the same JSON object.
            NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.toJson(writer, customScalarAdapters, value.newsAreaConnectionFragment)
        }

        val RESPONSE_NAMES = listOf("__typename")
    }

    /**
     * @see [NewsCalendarQuery.Metadata]
     */
    object Metadata: Adapter<NewsCalendarQuery.Metadata> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsCalendarQuery.Metadata {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Same two-pass read as ParentLink. Here the metadata fragment re-reads the object
            // from its start.
            reader.rewind()
            val newsMetadataFragment = NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.fromJson(reader, customScalarAdapters)
            if (__typename == null) missingField(reader, "__typename")
            return NewsCalendarQuery.Metadata(
            __typename = __typename,
            newsMetadataFragment = newsMetadataFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsCalendarQuery.Metadata) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The metadata fragment's fields are merged after __typename, just as in the other
            // three fragment-backed adapters.
            NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.toJson(writer, customScalarAdapters, value.newsMetadataFragment)
        }

        val RESPONSE_NAMES = listOf("__typename")
    }
}
