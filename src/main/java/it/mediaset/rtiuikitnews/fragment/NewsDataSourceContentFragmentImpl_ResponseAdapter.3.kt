package it.mediaset.rtiuikitnews.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import it.mediaset.rtiuikitcore.fragment.ImageFragmentImpl_ResponseAdapter

// Response adapters for the card image and card link fragment variants,
// which read and write their __typename and nested fragment.
@StabilityInferred(parameters = 0)
object NewsDataSourceContentFragmentImpl_ResponseAdapter {

  /**
   * This adapter and CardImage1 to CardImage3 are identical apart from their target type. A change
   * to one should be copied to the others.
   */
  @StabilityInferred(parameters = 0)
  object CardImage : Adapter<NewsDataSourceContentFragment.CardImage> {
    /**
     * Reads one card image object in two passes: first "__typename", then the whole object again
     * as an image fragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsDataSourceContentFragment.CardImage {
      var __typename: String? = null
      while (true) {
        // Only "__typename" is matched here. The loop ends at the first name that is not in
        // RESPONSE_NAMES or at the end of the object, so other fields are left for the fragment
        // adapter after the rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind back to the object's start so the nested fragment adapter can read the same fields
      // again. Without it, that adapter would start partway through the object, after
      // "__typename", and miss fields it needs.
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return NewsDataSourceContentFragment.CardImage(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsDataSourceContentFragment.CardImage) {
      // The "__typename" entry is written first, and then the fragment's fields go into the same
      // JSON object. No nested object is opened, which mirrors how fromJson reads both from one
      // object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields flat beside "__typename". This keeps the output in the
      // shape that fromJson accepts.
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }

    /**
     * Field order here sets the index that selectName returns. Index 0 is "__typename", which is
     * what the when branch in fromJson expects.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  @StabilityInferred(parameters = 0)
  object CardImage1 : Adapter<NewsDataSourceContentFragment.CardImage1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsDataSourceContentFragment.CardImage1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return NewsDataSourceContentFragment.CardImage1(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsDataSourceContentFragment.CardImage1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  @StabilityInferred(parameters = 0)
  object CardImage2 : Adapter<NewsDataSourceContentFragment.CardImage2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsDataSourceContentFragment.CardImage2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return NewsDataSourceContentFragment.CardImage2(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsDataSourceContentFragment.CardImage2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  @StabilityInferred(parameters = 0)
  object CardImage3 : Adapter<NewsDataSourceContentFragment.CardImage3> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsDataSourceContentFragment.CardImage3 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return NewsDataSourceContentFragment.CardImage3(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsDataSourceContentFragment.CardImage3) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * This adapter and CardLink1 to CardLink3 share the CardImage pattern. The only difference is
   * that the nested part is parsed as a news link fragment instead of an image fragment.
   */
  @StabilityInferred(parameters = 0)
  object CardLink : Adapter<NewsDataSourceContentFragment.CardLink> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsDataSourceContentFragment.CardLink {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This rewind has the same purpose as in CardImage: NewsLinkFragment must see the object
      // from its start.
      reader.rewind()
      // Any error here, such as a required link field being absent, comes from the news link
      // adapter, not from this loop.
      val newsLinkFragment = NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.fromJson(reader, customScalarAdapters)

      return NewsDataSourceContentFragment.CardLink(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsLinkFragment = newsLinkFragment
      )
    }

    /**
     * Writes "__typename" and then the link fragment's fields into the same object, with no
     * nesting. This matches the single-object read in fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsDataSourceContentFragment.CardLink) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.toJson(writer, customScalarAdapters, value.newsLinkFragment)
    }

    /**
     * Keep this list in step with the when branch in fromJson, since index 0 must stay
     * "__typename".
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  @StabilityInferred(parameters = 0)
  object CardLink1 : Adapter<NewsDataSourceContentFragment.CardLink1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsDataSourceContentFragment.CardLink1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val newsLinkFragment = NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.fromJson(reader, customScalarAdapters)

      return NewsDataSourceContentFragment.CardLink1(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsLinkFragment = newsLinkFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsDataSourceContentFragment.CardLink1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.toJson(writer, customScalarAdapters, value.newsLinkFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  @StabilityInferred(parameters = 0)
  object CardLink2 : Adapter<NewsDataSourceContentFragment.CardLink2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsDataSourceContentFragment.CardLink2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val newsLinkFragment = NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.fromJson(reader, customScalarAdapters)

      return NewsDataSourceContentFragment.CardLink2(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsLinkFragment = newsLinkFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsDataSourceContentFragment.CardLink2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.toJson(writer, customScalarAdapters, value.newsLinkFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  @StabilityInferred(parameters = 0)
  object CardLink3 : Adapter<NewsDataSourceContentFragment.CardLink3> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsDataSourceContentFragment.CardLink3 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val newsLinkFragment = NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.fromJson(reader, customScalarAdapters)

      return NewsDataSourceContentFragment.CardLink3(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsLinkFragment = newsLinkFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsDataSourceContentFragment.CardLink3) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.toJson(writer, customScalarAdapters, value.newsLinkFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
