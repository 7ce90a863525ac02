/*
 * Converts the JSON response of NewsBrowsePageQuery into its Kotlin model classes and back. Data
 * reads the top-level getPage object and hands it to GetPage, which sends each key, by its
 * position in RESPONSE_NAMES, to a scalar adapter or to one of the nested object adapters.
 * ParentLink, AnalyticsContext, AreaContainersConnection and Metadata each read only __typename,
 * then rewind and let a fragment adapter read the same object again, which is why GetPage wraps
 * exactly those four with obj(true). Each toJson writes its fields in a fixed order, writing null
 * values explicitly.
 */
package it.mediaset.rtiuikitnews.adapter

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
import it.mediaset.rtiuikitnews.NewsBrowsePageQuery
import it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsMetadataFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragmentImpl_ResponseAdapter

object NewsBrowsePageQuery_ResponseAdapter {

  object Data : com.apollographql.apollo.api.Adapter<NewsBrowsePageQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsBrowsePageQuery.Data {
      // Stays null when the response has no getPage key or the key holds JSON null; Data accepts a
      // null page.
      var _getPage: NewsBrowsePageQuery.GetPage? = null

      // selectName returns the position of the next key found in RESPONSE_NAMES and skips keys
      // that are not listed; any other result falls to else and ends the loop, so each branch must
      // consume its value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the page object without buffering, since GetPage itself never calls
          // rewind.
          0 -> _getPage = NewsBrowsePageQuery_ResponseAdapter.GetPage.obj(
              false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewsBrowsePageQuery.Data(
        getPage = _getPage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsBrowsePageQuery.Data
    ) {
      writer.name("getPage")
      NewsBrowsePageQuery_ResponseAdapter.GetPage.obj(
          false).nullable().toJson(writer, customScalarAdapters, value.getPage)
    }
  }

  object GetPage : com.apollographql.apollo.api.Adapter<NewsBrowsePageQuery.GetPage> {
    /**
     * The when branches in fromJson match these positions, for example index 3 is type and index
     * 11 is metadata; inserting or reordering a name here shifts every branch after it.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "type", "lastModified", "url", "parentLink", "date", "advContext", "analyticsContext", "areaContainersConnection", "metadata")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsBrowsePageQuery.GetPage {
      // Every local starts null; only __typename and id are required, and the rest reach GetPage
      // as null when their key is absent.
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var type: PageType? = null
      var lastModified: Any? = null
      var url: Any? = null
      var parentLink: NewsBrowsePageQuery.ParentLink? = null
      var date: Any? = null
      var advContext: NewsBrowsePageQuery.AdvContext? = null
      var analyticsContext: NewsBrowsePageQuery.AnalyticsContext? = null
      var areaContainersConnection: NewsBrowsePageQuery.AreaContainersConnection? = null
      var metadata: NewsBrowsePageQuery.Metadata? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> type =
              PageType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // lastModified, url and date go through NullableAnyAdapter, so the model holds whatever
          // value the JSON carried (string, number, map or list) rather than a parsed type.
          4 -> lastModified = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // true makes obj buffer the parentLink object, because ParentLink.fromJson calls rewind
          // to read it a second time for its fragment.
          6 -> parentLink =
              NewsBrowsePageQuery_ResponseAdapter.ParentLink.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          7 -> date = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // AdvContext reads its fields in one pass and never rewinds, so it runs unbuffered.
          8 -> advContext =
              NewsBrowsePageQuery_ResponseAdapter.AdvContext.obj(
              false).nullable().fromJson(reader, customScalarAdapters)
          9 -> analyticsContext =
              NewsBrowsePageQuery_ResponseAdapter.AnalyticsContext.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          10 -> areaContainersConnection =
              NewsBrowsePageQuery_ResponseAdapter.AreaContainersConnection.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          11 -> metadata =
              NewsBrowsePageQuery_ResponseAdapter.Metadata.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when __typename or id never appeared, so a response lacking either
      // fails the whole parse instead of yielding a partial page.
      return NewsBrowsePageQuery.GetPage(
        __typename = __typename ?: missingField(reader, "__typename"),
        id = id ?: missingField(reader, "id"),
        title = title,
        type = type,
        lastModified = lastModified,
        url = url,
        parentLink = parentLink,
        date = date,
        advContext = advContext,
        analyticsContext = analyticsContext,
        areaContainersConnection = areaContainersConnection,
        metadata = metadata
      )
    }

    /**
     * Writes keys in the same order as RESPONSE_NAMES and writes all twelve even when their value
     * is null, so the output object always has the full key set.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsBrowsePageQuery.GetPage
    ) {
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
      // The obj flags here mirror those used in fromJson for the same field.
      NewsBrowsePageQuery_ResponseAdapter.ParentLink.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.parentLink)

      writer.name("date")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.date)

      writer.name("advContext")
      NewsBrowsePageQuery_ResponseAdapter.AdvContext.obj(
          false).nullable().toJson(writer, customScalarAdapters, value.advContext)

      writer.name("analyticsContext")
      NewsBrowsePageQuery_ResponseAdapter.AnalyticsContext.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.analyticsContext)

      writer.name("areaContainersConnection")
      NewsBrowsePageQuery_ResponseAdapter.AreaContainersConnection.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.areaContainersConnection)

      writer.name("metadata")
      NewsBrowsePageQuery_ResponseAdapter.Metadata.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.metadata)
    }
  }

  object ParentLink : com.apollographql.apollo.api.Adapter<NewsBrowsePageQuery.ParentLink> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsBrowsePageQuery.ParentLink {
      // The first pass keeps only __typename; the other keys of parentLink are skipped here and
      // left to the fragment adapter after the rewind.
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment fields
      reader.rewind()
      // Reads from the start of the same object, so the fragment adapter sees __typename and every
      // other key; this depends on GetPage having wrapped ParentLink with obj(true).
      val newsVisualLinkFragment =
          NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(
      reader, customScalarAdapters)

      return NewsBrowsePageQuery.ParentLink(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = newsVisualLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsBrowsePageQuery.ParentLink
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before the fragment: the fragment adapter writes its keys into the
      // object already opened for parentLink, giving one flat object with __typename followed by
      // the fragment fields.
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer,
          customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  object AdvContext : com.apollographql.apollo.api.Adapter<NewsBrowsePageQuery.AdvContext> {
    /**
     * Unlike the four fragment-backed adapters, AdvContext lists all its fields here and reads
     * them in a single pass.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "adUnit", "pageUrl", "advSiteSection", "fwCallSignSuffix")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsBrowsePageQuery.AdvContext {
      var __typename: String? = null
      var adUnit: String? = null
      var pageUrl: Any? = null
      var advSiteSection: String? = null
      var fwCallSignSuffix: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> adUnit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // pageUrl is kept untyped, like the page-level url.
          2 -> pageUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> fwCallSignSuffix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewsBrowsePageQuery.AdvContext(
        __typename = __typename ?: missingField(reader, "__typename"),
        adUnit = adUnit,
        pageUrl = pageUrl,
        advSiteSection = advSiteSection,
        fwCallSignSuffix = fwCallSignSuffix
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsBrowsePageQuery.AdvContext
    ) {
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

  object AnalyticsContext : com.apollographql.apollo.api.Adapter<NewsBrowsePageQuery.AnalyticsContext> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsBrowsePageQuery.AnalyticsContext {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Same two-pass pattern as ParentLink: only __typename is taken here, and the rewind
          // below lets the fragment adapter read the whole analyticsContext object.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment fields
      reader.rewind()
      val analyticsContextFragment =
          AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.fromJson(reader,
          customScalarAdapters)

      return NewsBrowsePageQuery.AnalyticsContext(
        __typename = __typename ?: missingField(reader, "__typename"),
        analyticsContextFragment = analyticsContextFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsBrowsePageQuery.AnalyticsContext
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's keys land in the same object right after __typename.
      AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.toJson(writer,
          customScalarAdapters, value.analyticsContextFragment)
    }
  }

  object AreaContainersConnection :
      com.apollographql.apollo.api.Adapter<NewsBrowsePageQuery.AreaContainersConnection> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsBrowsePageQuery.AreaContainersConnection {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is kept in this pass; the connection's other keys are read by the
          // fragment adapter after the rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment fields
      reader.rewind()
      val newsAreaConnectionFragment =
          NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.fromJson(reader,
          customScalarAdapters)

      return NewsBrowsePageQuery.AreaContainersConnection(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsAreaConnectionFragment = newsAreaConnectionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsBrowsePageQuery.AreaContainersConnection
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment keys are written into the same object as __typename, matching how fromJson read
      // them.
      NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.toJson(writer,
          customScalarAdapters, value.newsAreaConnectionFragment)
    }
  }

  object Metadata : com.apollographql.apollo.api.Adapter<NewsBrowsePageQuery.Metadata> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsBrowsePageQuery.Metadata {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is kept in this pass; the rest of metadata is read by the fragment
          // adapter after the rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment fields
      reader.rewind()
      val newsMetadataFragment =
          NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.fromJson(reader,
          customScalarAdapters)

      return NewsBrowsePageQuery.Metadata(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsMetadataFragment = newsMetadataFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsBrowsePageQuery.Metadata
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment keys follow __typename inside the same metadata object.
      NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.toJson(writer,
          customScalarAdapters, value.newsMetadataFragment)
    }
  }
}
