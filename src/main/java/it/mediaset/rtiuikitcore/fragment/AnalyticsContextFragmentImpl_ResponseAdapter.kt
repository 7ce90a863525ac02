/*
 * Converts the JSON of an analytics context fragment to and from the AnalyticsContextFragment data
 * class using Apollo's Adapter interface. fromJson matches each key of the current JSON object
 * against RESPONSE_NAMES with reader.selectName and keeps each value in a local variable. When the
 * loop ends, it builds the object from those locals. toJson writes the same thirty keys back in
 * the same order. Neither method begins or ends the JSON object, so the caller must already have
 * the reader inside an object, or an object open on the writer. Only __typename is required; every
 * other field may be null.
 */
package it.mediaset.rtiuikitcore.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object AnalyticsContextFragmentImpl_ResponseAdapter {
  /**
   * The singleton holds no state apart from the constant key list, so one instance can serve any
   * number of reads and writes.
   */
  object AnalyticsContextFragment : Adapter<it.mediaset.rtiuikitcore.fragment.AnalyticsContextFragment> {
    /**
     * A key's position in this list must match the when branches in fromJson. For example,
     * "pageUrl" sits at index 22, so selectName returns 22 for it and branch 22 stores it. If an
     * entry is inserted or moved without renumbering the branches, values silently land in the
     * wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "advSiteSection",
      "authorName",
      "brand",
      "pageCategory",
      "pageSubcategory",
      "contentCategory",
      "contentGenres",
      "contentGroup",
      "contentId",
      "contentPublicationDate",
      "contentSubcategory",
      "contentType",
      "contentTypology",
      "factory",
      "id",
      "pageId",
      "pageSection",
      "pageSubsection",
      "pageSubsubsection",
      "pageTitle",
      "pageType",
      "pageUrl",
      "publishDate",
      "section",
      "subType",
      "subsection",
      "title",
      "type",
      "url"
    )

    /**
     * Reads key by key until selectName returns an index with no branch, then builds the result.
     * Keys may arrive in any order. A key that appears twice keeps its last value, and a key that
     * never appears leaves its field null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitcore.fragment.AnalyticsContextFragment {
      // Every local starts as null so that a missing key can be told apart from a present one.
      // After the loop, only __typename is checked for absence.
      var __typename: String? = null
      var advSiteSection: String? = null
      var authorName: String? = null
      var brand: String? = null
      var pageCategory: String? = null
      var pageSubcategory: String? = null
      var contentCategory: String? = null
      var contentGenres: String? = null
      var contentGroup: String? = null
      var contentId: String? = null
      // This field is typed Any? and read with NullableAnyAdapter, so whatever JSON value arrives
      // (string, number, object or list) is kept rather than being required to be a string.
      var contentPublicationDate: Any? = null
      var contentSubcategory: String? = null
      var contentType: String? = null
      var contentTypology: String? = null
      var factory: String? = null
      var id: String? = null
      var pageId: String? = null
      var pageSection: String? = null
      var pageSubsection: String? = null
      var pageSubsubsection: String? = null
      var pageTitle: String? = null
      var pageType: String? = null
      var pageUrl: Any? = null
      var publishDate: Any? = null
      var section: String? = null
      var subType: String? = null
      var subsection: String? = null
      var title: String? = null
      var type: String? = null
      var url: String? = null
      // The loop's only exit is the else branch. Each numbered branch consumes exactly one value,
      // which leaves the reader ready for the next key.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename uses StringAdapter rather than the nullable variant, so a JSON null here is
          // not accepted as a value.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> authorName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> pageCategory = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> pageSubcategory = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> contentCategory = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> contentGenres = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> contentGroup = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> contentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> contentPublicationDate = NullableAnyAdapter.fromJson(reader,
              customScalarAdapters)
          11 -> contentSubcategory = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> contentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> contentTypology = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> factory = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> pageId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> pageSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          18 -> pageSubsection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          19 -> pageSubsubsection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          20 -> pageTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          21 -> pageType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // pageUrl and publishDate, like contentPublicationDate, go through NullableAnyAdapter,
          // so the values stored for them need not be strings.
          22 -> pageUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          23 -> publishDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          24 -> section = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          25 -> subType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          26 -> subsection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          27 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          28 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          29 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so a response that never supplied __typename fails at this point. All
      // other fields are passed through unchanged, including nulls.
      return it.mediaset.rtiuikitcore.fragment.AnalyticsContextFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        advSiteSection = advSiteSection,
        authorName = authorName,
        brand = brand,
        pageCategory = pageCategory,
        pageSubcategory = pageSubcategory,
        contentCategory = contentCategory,
        contentGenres = contentGenres,
        contentGroup = contentGroup,
        contentId = contentId,
        contentPublicationDate = contentPublicationDate,
        contentSubcategory = contentSubcategory,
        contentType = contentType,
        contentTypology = contentTypology,
        factory = factory,
        id = id,
        pageId = pageId,
        pageSection = pageSection,
        pageSubsection = pageSubsection,
        pageSubsubsection = pageSubsubsection,
        pageTitle = pageTitle,
        pageType = pageType,
        pageUrl = pageUrl,
        publishDate = publishDate,
        section = section,
        subType = subType,
        subsection = subsection,
        title = title,
        type = type,
        url = url
      )
    }

    /**
     * Writes the thirty name/value pairs in RESPONSE_NAMES order into an object the caller has
     * already begun. Null fields are still written, as explicit JSON nulls, so the output carries
     * every key that fromJson looks for.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitcore.fragment.AnalyticsContextFragment,
    ) {
      // Each writer.name call is followed by exactly one value write. This pairing keeps the
      // writer's object state consistent.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("advSiteSection")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.advSiteSection)

      writer.name("authorName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.authorName)

      writer.name("brand")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)

      writer.name("pageCategory")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageCategory)

      writer.name("pageSubcategory")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageSubcategory)

      writer.name("contentCategory")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentCategory)

      writer.name("contentGenres")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentGenres)

      writer.name("contentGroup")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentGroup)

      writer.name("contentId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentId)

      writer.name("contentPublicationDate")
      // NullableAnyAdapter writes the stored value whatever its JSON shape, matching how it was
      // read in fromJson.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.contentPublicationDate)

      writer.name("contentSubcategory")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentSubcategory)

      writer.name("contentType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentType)

      writer.name("contentTypology")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentTypology)

      writer.name("factory")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.factory)

      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("pageId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageId)

      writer.name("pageSection")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageSection)

      writer.name("pageSubsection")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageSubsection)

      writer.name("pageSubsubsection")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageSubsubsection)

      writer.name("pageTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageTitle)

      writer.name("pageType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageType)

      writer.name("pageUrl")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.pageUrl)

      writer.name("publishDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.publishDate)

      writer.name("section")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.section)

      writer.name("subType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subType)

      writer.name("subsection")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subsection)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("url")
      // This is the last pair. Closing the object is left to the caller, as is opening it.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
