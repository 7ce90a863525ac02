package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object NewsDataSourceContentFragmentImpl_ResponseAdapter {

  /**
   * Reads and writes Image with "id" and "url" required and "metaData" optional.
   */
  object Image1 : Adapter<Image> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "url",
      "metaData"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Image {
      var id: String? = null
      var url: String? = null
      var metaData: Image.MetaData? = null
      // selectName returns the index of the next name in RESPONSE_NAMES. Any other result ends the
      // loop, so the order of RESPONSE_NAMES must match the when branches.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) reads a nested object that may carry "__typename", and nullable() lets a
          // JSON null or an absent key leave metaData null.
          2 -> metaData = MetaData1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required fields are checked only after the loop, because the keys may come in any order. A
      // missing key fails with IllegalStateException, while a key present with a null value fails
      // inside StringAdapter.
      check(id != null) {
        "`id` was not found in json"
      }
      check(url != null) {
        "`url` was not found in json"
      }
      return Image(
        id = id,
        url = url,
        metaData = metaData
      )
    }

    /**
     * Keys are written in the same order as RESPONSE_NAMES, and nullable fields are written as
     * JSON null rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Image) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("metaData")
      // The nullable wrapper writes a JSON null when metaData is null, so the "metaData" key is
      // always present in the output.
      MetaData1.obj(true).nullable().toJson(writer, customScalarAdapters, value.metaData)
    }
  }

  /**
   * Both dimensions are required, and an absent or null key fails the read. No range check is
   * done, so zero or negative values pass through unchanged.
   */
  object MetaData1 : Adapter<Image.MetaData> {
    val RESPONSE_NAMES: List<String> = listOf(
      "width",
      "height"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Image.MetaData {
      var width: Int? = null
      var height: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> width = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(width != null) {
        "`width` was not found in json"
      }
      check(height != null) {
        "`height` was not found in json"
      }
      return Image.MetaData(
        width = width,
        height = height
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Image.MetaData
    ) {
      writer.name("width")
      IntAdapter.toJson(writer, customScalarAdapters, value.width)
      writer.name("height")
      IntAdapter.toJson(writer, customScalarAdapters, value.height)
    }
  }

  object OnCapParagraph : Adapter<NewsDataSourceContentFragment.OnCapParagraph> {
    val RESPONSE_NAMES: List<String> = listOf(
      "content",
      "cap"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsDataSourceContentFragment.OnCapParagraph {
      var content: String? = null
      var cap: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> content = StringAdapter.fromJson(reader, customScalarAdapters)
          // "cap" is optional, so an absent key or a JSON null both leave it null. Only "content"
          // is enforced below.
          1 -> cap = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(content != null) {
        "`content` was not found in json"
      }
      return NewsDataSourceContentFragment.OnCapParagraph(
        content = content,
        cap = cap
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsDataSourceContentFragment.OnCapParagraph
    ) {
      writer.name("content")
      StringAdapter.toJson(writer, customScalarAdapters, value.content)
      writer.name("cap")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cap)
    }
  }

  object OnWebViewParagraph : Adapter<NewsDataSourceContentFragment.OnWebViewParagraph> {
    val RESPONSE_NAMES: List<String> = listOf(
      "height",
      "html",
      "baseUrl"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsDataSourceContentFragment.OnWebViewParagraph {
      var height: Int? = null
      var html: String? = null
      var baseUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> html = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike "html", "baseUrl" goes through StringAdapter, so a JSON null here fails during
          // the read rather than at the missingField check.
          2 -> baseUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField reports the absent key through the reader, unlike the check() calls in Image1
      // and MetaData1 that throw IllegalStateException. "html" is not checked and may stay null.
      if (height == null) missingField(reader, "height")
      if (baseUrl == null) missingField(reader, "baseUrl")
      return NewsDataSourceContentFragment.OnWebViewParagraph(
        height = height,
        html = html,
        baseUrl = baseUrl
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsDataSourceContentFragment.OnWebViewParagraph
    ) {
      writer.name("height")
      IntAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("html")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.html)
      writer.name("baseUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.baseUrl)
    }
  }

  object Option : Adapter<NewsDataSourceContentFragment.Option> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "label",
      "media"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsDataSourceContentFragment.Option {
      var id: String? = null
      var label: String? = null
      var media: NewsDataSourceContentFragment.Media1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          // "media" stays null both when the key is absent and when it is JSON null. Media1 is
          // used here only through obj(true).nullable().
          2 -> media = Media1.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) missingField(reader, "id")
      if (label == null) missingField(reader, "label")
      return NewsDataSourceContentFragment.Option(
        id = id,
        label = label,
        media = media
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsDataSourceContentFragment.Option
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("media")
      Media1.obj(true).nullable().toJson(writer, customScalarAdapters, value.media)
    }
  }

  object QuoteAuthor : Adapter<NewsDataSourceContentFragment.QuoteAuthor> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "name",
      "image",
      "link"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsDataSourceContentFragment.QuoteAuthor {
      var __typename: String? = null
      var name: String? = null
      var image: NewsDataSourceContentFragment.Image2? = null
      var link: NewsDataSourceContentFragment.Link1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> image = Image2.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          3 -> link = Link1.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // "__typename" and "name" are required, while "image" and "link" may stay null.
      if (__typename == null) missingField(reader, "__typename")
      if (name == null) missingField(reader, "name")
      return NewsDataSourceContentFragment.QuoteAuthor(
        __typename = __typename,
        name = name,
        image = image,
        link = link
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsDataSourceContentFragment.QuoteAuthor
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("image")
      Image2.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("link")
      Link1.obj(true).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * Only "__typename" is read directly. All other fields come from the NewsVisualLinkFragment read
   * over the same object.
   */
  object SpecialTag : Adapter<NewsDataSourceContentFragment.SpecialTag> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsDataSourceContentFragment.SpecialTag {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds to the start of this object so the fragment adapter reads the same fields again
      // from the beginning, after "__typename" was already consumed above. Without the rewind the
      // fragment would see only the fields left after the loop stopped.
      reader.rewind()
      val newsVisualLinkFragment =
          NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader,
          customScalarAdapters)
      // The typename check runs after the fragment read, so a fragment parse failure is reported
      // before a missing "__typename".
      if (__typename == null) missingField(reader, "__typename")
      return NewsDataSourceContentFragment.SpecialTag(
        __typename = __typename,
        newsVisualLinkFragment = newsVisualLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsDataSourceContentFragment.SpecialTag
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same object right after "__typename", with no name
      // of its own. The result is one flat object, which is the shape fromJson expects when it
      // rewinds.
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer,
          customScalarAdapters, value.newsVisualLinkFragment)
    }
  }
}
