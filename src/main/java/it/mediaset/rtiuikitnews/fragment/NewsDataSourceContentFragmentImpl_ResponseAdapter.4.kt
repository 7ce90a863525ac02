package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

import it.mediaset.rtiuikitcore.fragment.CardPlayerFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitcore.fragment.ImageFragmentImpl_ResponseAdapter

object NewsDataSourceContentFragmentImpl_ResponseAdapter {

  /**
   * Reads an object that carries __typename plus the NewsLinkFragment spread; the fragment is
   * parsed from the same JSON object, not a nested one.
   */
  object CardLink4 : Adapter<NewsDataSourceContentFragment.CardLink4> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsDataSourceContentFragment.CardLink4 {
      var __typename: String? = null
      // selectName returns 0 only for "__typename"; any other field, or the end of the object,
      // ends the loop without skipping it, so the rewind below still sees every field.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // The loop above stops at the first field that is not __typename, so the reader is rewound
      // to the object's start before the spread fragment reads all its own fields, including
      // __typename again.
      reader.rewind()
      val newsLinkFragment = NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.fromJson(reader, customScalarAdapters)

      return NewsDataSourceContentFragment.CardLink4(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsLinkFragment = newsLinkFragment
      )
    }

    /**
     * Writes __typename first and then lets the fragment adapter append its fields into the same
     * open object; the fragment may write __typename a second time.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsDataSourceContentFragment.CardLink4) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.toJson(writer, customScalarAdapters, value.newsLinkFragment)
    }
  }

  /**
   * Same shape as CardLink4; both wrap NewsLinkFragment and differ only in the target class.
   */
  object CardLink5 : Adapter<NewsDataSourceContentFragment.CardLink5> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsDataSourceContentFragment.CardLink5 {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      reader.rewind()
      val newsLinkFragment = NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.fromJson(reader, customScalarAdapters)

      return NewsDataSourceContentFragment.CardLink5(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsLinkFragment = newsLinkFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsDataSourceContentFragment.CardLink5) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.toJson(writer, customScalarAdapters, value.newsLinkFragment)
    }
  }

  /**
   * Wraps CardPlayerFragment from the core module, using the same read-__typename-then-rewind
   * order.
   */
  object CardPlayer : Adapter<NewsDataSourceContentFragment.CardPlayer> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsDataSourceContentFragment.CardPlayer {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      reader.rewind()
      val cardPlayerFragment = CardPlayerFragmentImpl_ResponseAdapter.CardPlayerFragment.fromJson(reader, customScalarAdapters)

      return NewsDataSourceContentFragment.CardPlayer(
        __typename = __typename ?: missingField(reader, "__typename"),
        cardPlayerFragment = cardPlayerFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsDataSourceContentFragment.CardPlayer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      CardPlayerFragmentImpl_ResponseAdapter.CardPlayerFragment.toJson(writer, customScalarAdapters, value.cardPlayerFragment)
    }
  }

  /**
   * The spread here is NewsVisualLinkFragment, not NewsLinkFragment, so the payload must satisfy
   * that fragment's fields.
   */
  object CardSubtitle : Adapter<NewsDataSourceContentFragment.CardSubtitle> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsDataSourceContentFragment.CardSubtitle {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      reader.rewind()
      val newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return NewsDataSourceContentFragment.CardSubtitle(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = newsVisualLinkFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsDataSourceContentFragment.CardSubtitle) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * Gallery, Image1 and Image2 each map the whole object onto ImageFragment alone, with no type
   * condition.
   */
  object Gallery : Adapter<NewsDataSourceContentFragment.Gallery> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsDataSourceContentFragment.Gallery {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return NewsDataSourceContentFragment.Gallery(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsDataSourceContentFragment.Gallery) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Combines two type-conditioned inline fragments with an unconditional ImageFragment spread; the
   * object is read up to three extra times, once per rewind.
   */
  object Image : Adapter<NewsDataSourceContentFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsDataSourceContentFragment.Image {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // Unlike the other adapters, a missing __typename fails here with IllegalStateException
      // rather than missingField, because the inline-fragment checks below need the type name
      // before the object is built.
      checkNotNull(__typename) { "__typename was not found" }
      // Each matching inline fragment re-reads the object from its start
      var onImage: NewsDataSourceContentFragment.OnImage? = null
      // An inline fragment is read only when __typename is "Image" and it is not excluded by a
      // false @include/@skip variable or a deferred fragment; otherwise onImage stays null.
      if (possibleTypes("Image").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onImage = OnImage.fromJson(reader, customScalarAdapters)
      }

      var onImagePlaceholder: NewsDataSourceContentFragment.OnImagePlaceholder? = null
      // Both checks run independently, so at most one normally matches a given __typename, but
      // nothing here stops both from being set if possibleTypes overlap.
      if (possibleTypes("ImagePlaceholder").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onImagePlaceholder = OnImagePlaceholder.fromJson(reader, customScalarAdapters)
      }

      // This rewind is needed even when no inline fragment matched, because the __typename loop
      // has already consumed part of the object and ImageFragment must read every field from the
      // start.
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return NewsDataSourceContentFragment.Image(
        __typename = __typename,
        onImage = onImage,
        onImagePlaceholder = onImagePlaceholder,
        imageFragment = imageFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsDataSourceContentFragment.Image) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Null inline fragments write nothing, so a value whose type matched neither branch
      // serialises only __typename and the ImageFragment fields.
      if (value.onImage != null) {
        OnImage.toJson(writer, customScalarAdapters, value.onImage)
      }

      if (value.onImagePlaceholder != null) {
        OnImagePlaceholder.toJson(writer, customScalarAdapters, value.onImagePlaceholder)
      }

      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  object Image1 : Adapter<NewsDataSourceContentFragment.Image1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsDataSourceContentFragment.Image1 {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return NewsDataSourceContentFragment.Image1(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsDataSourceContentFragment.Image1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  object Image2 : Adapter<NewsDataSourceContentFragment.Image2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsDataSourceContentFragment.Image2 {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return NewsDataSourceContentFragment.Image2(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsDataSourceContentFragment.Image2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }
}
