package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

// Response adapters for the advertising context, author and background gradient types of
// NewsDataSourceContentFragment.
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object NewsDataSourceContentFragmentImpl_ResponseAdapter {
  /**
   * Reads and writes AdvContext objects; only __typename is required, advSiteSection may be null
   * or absent.
   */
  public object AdvContext : Adapter<NewsDataSourceContentFragment.AdvContext> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "advSiteSection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsDataSourceContentFragment.AdvContext {
      var __typename: String? = null
      var advSiteSection: String? = null
      while (true) {
        // selectName returns the index of the next key in RESPONSE_NAMES, so the branch numbers
        // must follow that list's order; a key not in the list is skipped by the reader, and -1 at
        // the end of the object ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename was read with the non-null StringAdapter, yet it is still checked here because
      // an absent key leaves the local at null; an absent advSiteSection stays null without error.
      return NewsDataSourceContentFragment.AdvContext(
        __typename = __typename ?: throw missingField(reader, "__typename"),
        advSiteSection = advSiteSection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsDataSourceContentFragment.AdvContext
    ) {
      // Every field is written, including nulls, so a value read by fromJson and written back
      // keeps the same keys as the response.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("advSiteSection")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.advSiteSection)
    }
  }

  /**
   * Like AdvContext but with an extra nullable fwCallSignSuffix; the two adapters are separate
   * because they build different generated types.
   */
  public object AdvContext1 : Adapter<NewsDataSourceContentFragment.AdvContext1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "advSiteSection",
        "fwCallSignSuffix")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsDataSourceContentFragment.AdvContext1 {
      var __typename: String? = null
      var advSiteSection: String? = null
      var fwCallSignSuffix: String? = null
      while (true) {
        // Index 2 maps to fwCallSignSuffix, the third entry in RESPONSE_NAMES.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> fwCallSignSuffix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewsDataSourceContentFragment.AdvContext1(
        __typename = __typename ?: throw missingField(reader, "__typename"),
        advSiteSection = advSiteSection,
        fwCallSignSuffix = fwCallSignSuffix
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsDataSourceContentFragment.AdvContext1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("advSiteSection")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.advSiteSection)
      writer.name("fwCallSignSuffix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fwCallSignSuffix)
    }
  }

  /**
   * Author requires __typename and name; image and link are optional nested objects parsed by
   * Image1 and Link.
   */
  public object Author : Adapter<NewsDataSourceContentFragment.Author> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "image", "link")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsDataSourceContentFragment.Author {
      var __typename: String? = null
      var name: String? = null
      var image: NewsDataSourceContentFragment.Image1? = null
      var link: NewsDataSourceContentFragment.Link? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) passes true for the buffered flag, and nullable() lets a JSON null leave
          // image unset instead of failing.
          2 -> image = Image1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> link = Link.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both __typename and name are required, so a response without name fails here with
      // missingField rather than producing an Author with a blank name.
      return NewsDataSourceContentFragment.Author(
        __typename = __typename ?: throw missingField(reader, "__typename"),
        name = name ?: throw missingField(reader, "name"),
        image = image,
        link = link
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsDataSourceContentFragment.Author
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("image")
      // The nested adapter is built the same way as in fromJson, so null is written back as JSON
      // null.
      Image1.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("link")
      Link.obj(true).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * Same shape as Author but bound to Image3 and Link2, so the nested adapters differ even though
   * the keys match.
   */
  public object Author1 : Adapter<NewsDataSourceContentFragment.Author1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "image", "link")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsDataSourceContentFragment.Author1 {
      var __typename: String? = null
      var name: String? = null
      var image: NewsDataSourceContentFragment.Image3? = null
      var link: NewsDataSourceContentFragment.Link2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> image = Image3.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> link = Link2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewsDataSourceContentFragment.Author1(
        __typename = __typename ?: throw missingField(reader, "__typename"),
        name = name ?: throw missingField(reader, "name"),
        image = image,
        link = link
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsDataSourceContentFragment.Author1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("image")
      Image3.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("link")
      Link2.obj(true).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * startColor and endColor go through AnyAdapter, so their value is kept as whatever JSON type
   * the reader yields; angle is a nullable Int.
   */
  public object BgGradient : Adapter<NewsDataSourceContentFragment.BgGradient> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "startColor", "endColor",
        "angle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsDataSourceContentFragment.BgGradient {
      var __typename: String? = null
      var startColor: Any? = null
      var endColor: Any? = null
      var angle: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // AnyAdapter returns null for a JSON null, which the check below then rejects as a
          // missing field, so an explicit null color fails the same way as an absent one.
          1 -> startColor = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> endColor = AnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> angle = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A gradient with no start or end color throws; a missing angle is allowed and stays null.
      return NewsDataSourceContentFragment.BgGradient(
        __typename = __typename ?: throw missingField(reader, "__typename"),
        startColor = startColor ?: throw missingField(reader, "startColor"),
        endColor = endColor ?: throw missingField(reader, "endColor"),
        angle = angle
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsDataSourceContentFragment.BgGradient
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("startColor")
      AnyAdapter.toJson(writer, customScalarAdapters, value.startColor)
      writer.name("endColor")
      AnyAdapter.toJson(writer, customScalarAdapters, value.endColor)
      writer.name("angle")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.angle)
    }
  }

  /**
   * Same keys and rules as BgGradient, building the separate BgGradient1 type.
   */
  public object BgGradient1 : Adapter<NewsDataSourceContentFragment.BgGradient1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "startColor", "endColor",
        "angle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsDataSourceContentFragment.BgGradient1 {
      var __typename: String? = null
      var startColor: Any? = null
      var endColor: Any? = null
      var angle: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> startColor = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> endColor = AnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> angle = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewsDataSourceContentFragment.BgGradient1(
        __typename = __typename ?: throw missingField(reader, "__typename"),
        startColor = startColor ?: throw missingField(reader, "startColor"),
        endColor = endColor ?: throw missingField(reader, "endColor"),
        angle = angle
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsDataSourceContentFragment.BgGradient1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("startColor")
      AnyAdapter.toJson(writer, customScalarAdapters, value.startColor)
      writer.name("endColor")
      AnyAdapter.toJson(writer, customScalarAdapters, value.endColor)
      writer.name("angle")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.angle)
    }
  }

}
