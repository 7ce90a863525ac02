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
}
