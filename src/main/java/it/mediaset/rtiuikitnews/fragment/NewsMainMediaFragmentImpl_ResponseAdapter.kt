/*
 * Converts the JSON of one main-media fragment into typed objects and back, with one adapter
 * object per nested type. The NewsMainMediaFragment adapter reads only __typename first. It then
 * checks Image, ImagePlaceholder, VideoItem, StationItem and GalleryItem in turn, and for each
 * type condition that matches it rewinds the reader and passes the whole object to the matching On
 * adapter; the other results stay null. Those adapters call the smaller adapters here or the
 * shared image, link and card-player fragment adapters, and several of these rewind again to
 * re-read the same object. Writing walks the same tree, emitting keys in a fixed order and merging
 * fragment fields into the enclosing object.
 */
package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import it.mediaset.rtiuikitcore.fragment.CardPlayerFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitcore.fragment.ImageFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitcore.fragment.LinkFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitcore.type.GalleryType
import it.mediaset.rtiuikitcore.type.adapter.GalleryType_ResponseAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.missingField

/**
 * Groups stateless singleton adapters. In each adapter, the order of RESPONSE_NAMES must match the
 * indices used by its when branches.
 */
object NewsMainMediaFragmentImpl_ResponseAdapter {
  /**
   * Reads an author object with a required __typename and name and an optional image and link.
   * Image and link are wrapped with obj(true) because their adapters rewind the reader to re-read
   * the object for a shared fragment.
   */
  object Author : Adapter<it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.Author> {
    /**
     * The position in this list is the index selectName returns, so 0 maps to __typename and 3 to
     * link. Reordering the list without changing the when branches would store values in the wrong
     * fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "image", "link")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.Author {
      var __typename: String? = null
      var name: String? = null
      var image: it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.Image2? = null
      var link: it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.Link? = null
      // Fields may arrive in any order. If a key appears twice, its last value wins. Any result of
      // selectName other than a listed index ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> image = Image2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> link = Link.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A required field that is still null here goes through missingField, which throws and names
      // the field. Image and link may remain null.
      return it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.Author(
        __typename = __typename ?: missingField(reader, "__typename"),
        name = name ?: missingField(reader, "name"),
        image = image,
        link = link
      )    }

    /**
     * Writes all four keys in list order. When image or link is absent, the nullable wrapper
     * writes a JSON null instead of dropping the key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.Author
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("image")
      Image2.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)

      writer.name("link")
      Link.obj(true).nullable().toJson(writer, customScalarAdapters, value.link)

    }
  }

  /**
   * Wraps a shared image fragment. It picks out __typename, then rewinds so the image fragment
   * adapter parses the same object from its start and builds the imageFragment value.
   */
  object Image2 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.Image2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.Image2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
       // Without this rewind the fragment adapter would start after the fields already consumed
       // and miss them. Rewinding relies on the caller wrapping this adapter with obj(true), as
       // Author does.
       reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
      // A missing __typename is reported only after the image fragment has been parsed, because
      // the check happens while the result is built.
      return it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.Image2(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )    }

    /**
     * Writes __typename, then lets the image fragment adapter add its own fields to the same open
     * object. The fragment is flattened into this object and is not nested under a key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.Image2
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Uses the same two-pass pattern as Image2 but hands the rewound object to the shared link
   * fragment adapter, producing linkFragment.
   */
  object Link : Adapter<it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.Link> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.Link {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
       // Resets to the start of the link object so the link fragment adapter also sees __typename
       // and every other field.
       reader.rewind()
      val linkFragment = LinkFragmentImpl_ResponseAdapter.LinkFragment.fromJson(reader, customScalarAdapters)
      return it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.Link(
        __typename = __typename ?: missingField(reader, "__typename"),
        linkFragment = linkFragment
      )    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.Link
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The link fragment's fields follow __typename directly inside the link object.
      LinkFragmentImpl_ResponseAdapter.LinkFragment.toJson(writer, customScalarAdapters, value.linkFragment)
    }
  }

  /**
   * Image fragment wrapper for the elements of a station item's cardImages list. It parses in two
   * passes exactly like Image2 but yields its own type.
   */
  object CardImage1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.CardImage1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.CardImage1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
       reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
      return it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.CardImage1(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.CardImage1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Appends the image fragment's fields after __typename in the same element object.
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Reads a station item's card player. It takes __typename, then re-reads the whole object with
   * the shared card-player fragment adapter.
   */
  object CardPlayer1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.CardPlayer1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.CardPlayer1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
       // The rewind lets the card-player fragment adapter read the object from its start. That
       // adapter relies on this object being buffered, which OnStationItem arranges with
       // obj(true).
       reader.rewind()
      val cardPlayerFragment = CardPlayerFragmentImpl_ResponseAdapter.CardPlayerFragment.fromJson(reader, customScalarAdapters)
      return it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.CardPlayer1(
        __typename = __typename ?: missingField(reader, "__typename"),
        cardPlayerFragment = cardPlayerFragment
      )    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.CardPlayer1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      CardPlayerFragmentImpl_ResponseAdapter.CardPlayerFragment.toJson(writer, customScalarAdapters, value.cardPlayerFragment)
    }
  }

  /**
   * Image fragment wrapper for the elements of a station item's images list, read in two passes
   * like the other wrappers.
   */
  object Image1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.Image1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.Image1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
       reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
      return it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.Image1(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.Image1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Advertising context for station items. It holds plain scalars only, so it reads in one pass
   * and never rewinds, which is why OnStationItem can use it unbuffered with obj(false).
   */
  object AdvContext1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.AdvContext1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "advSiteSection", "fwCallSignSuffix")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.AdvContext1 {
      var __typename: String? = null
      var advSiteSection: String? = null
      var fwCallSignSuffix: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // advSiteSection and fwCallSignSuffix may be absent or JSON null, and either way end as
          // null. Only __typename is required here.
          1 -> advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> fwCallSignSuffix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.AdvContext1(
        __typename = __typename ?: missingField(reader, "__typename"),
        advSiteSection = advSiteSection,
        fwCallSignSuffix = fwCallSignSuffix
      )    }

    /**
     * Writes all three keys every time, including null values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.AdvContext1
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
   * Image fragment wrapper for the elements of a video item's cardImages list. Its structure
   * matches CardImage1, but it produces a distinct type.
   */
  object CardImage : Adapter<it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.CardImage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.CardImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
       reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
      return it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.CardImage(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.CardImage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Card-player wrapper for video items, the counterpart of CardPlayer1. It reads __typename and
   * then rewinds for the shared card-player fragment.
   */
  object CardPlayer : Adapter<it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.CardPlayer> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.CardPlayer {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
       reader.rewind()
      val cardPlayerFragment = CardPlayerFragmentImpl_ResponseAdapter.CardPlayerFragment.fromJson(reader, customScalarAdapters)
      return it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.CardPlayer(
        __typename = __typename ?: missingField(reader, "__typename"),
        cardPlayerFragment = cardPlayerFragment
      )    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.CardPlayer
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      CardPlayerFragmentImpl_ResponseAdapter.CardPlayerFragment.toJson(writer, customScalarAdapters, value.cardPlayerFragment)
    }
  }

  /**
   * Image fragment wrapper for the elements of a video item's images list.
   */
  object Image : Adapter<it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.Image {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
       reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
      return it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.Image(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.Image
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Advertising context for video items. Unlike AdvContext1 it has no fwCallSignSuffix, and
   * because it holds only scalars it is read in a single pass.
   */
  object AdvContext : Adapter<it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.AdvContext> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "advSiteSection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.AdvContext {
      var __typename: String? = null
      var advSiteSection: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.AdvContext(
        __typename = __typename ?: missingField(reader, "__typename"),
        advSiteSection = advSiteSection
      )    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.AdvContext
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("advSiteSection")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.advSiteSection)

    }
  }

  /**
   * One element of a gallery item's gallery list, parsed as __typename plus the shared image
   * fragment.
   */
  object Gallery : Adapter<it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.Gallery> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.Gallery {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
       reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
      return it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.Gallery(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.Gallery
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Inline fragment for typename Image. The whole media object is read again as an image fragment
   * after __typename has been picked out.
   */
  object OnImage : Adapter<it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.OnImage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.OnImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
       // This is the second rewind of the same media object: the parent rewound once before
       // calling this adapter, and this one rewinds again after its own __typename pass.
       reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
      return it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.OnImage(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.OnImage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Inline fragment for ImagePlaceholder. It reads the same image fragment shape as OnImage, so an
   * image and a placeholder differ only in which field of the parent gets filled.
   */
  object OnImagePlaceholder : Adapter<it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.OnImagePlaceholder> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.OnImagePlaceholder {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
       reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
      return it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.OnImagePlaceholder(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.OnImagePlaceholder
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Inline fragment for VideoItem. It has no __typename of its own and never rewinds; it reads the
   * fields that follow the parent's rewind in a single pass.
   */
  object OnVideoItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.OnVideoItem> {
    /**
     * Maps 0 to advContext, 1 to guid, 2 to cardImages, 3 to images and 4 to cardPlayer, matching
     * the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("advContext", "guid", "cardImages", "images",
        "cardPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.OnVideoItem {
      var advContext: it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.AdvContext? = null
      var guid: String? = null
      var cardImages: List<it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.CardImage>? = null
      var images: List<it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.Image>? = null
      var cardPlayer: it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.CardPlayer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // advContext is read unbuffered because AdvContext reads only scalars. The image and
          // player adapters below are buffered because they rewind.
          0 -> advContext = AdvContext.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          1 -> guid = StringAdapter.fromJson(reader, customScalarAdapters)
          // The list itself may be absent or null. Each element goes through a non-null buffered
          // object adapter, so an element's rewind stays inside that element.
          2 -> cardImages = CardImage.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> images = Image.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          4 -> cardPlayer = CardPlayer.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only guid is required. A missing guid throws through missingField, but only after every
      // field has been read.
      return it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.OnVideoItem(
        advContext = advContext,
        guid = guid ?: missingField(reader, "guid"),
        cardImages = cardImages,
        images = images,
        cardPlayer = cardPlayer
      )    }

    /**
     * Writes every key in the order it was read, including null values for missing lists or
     * objects.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.OnVideoItem
    ) {
      writer.name("advContext")
      AdvContext.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.advContext)

      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)

      writer.name("cardImages")
      CardImage.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardImages)

      writer.name("images")
      Image.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.images)

      writer.name("cardPlayer")
      CardPlayer.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.cardPlayer)

    }
  }

  /**
   * Station counterpart of OnVideoItem. It uses the same five slots, but the key field is callSign
   * and the values are built from the AdvContext1, CardImage1, Image1 and CardPlayer1 adapters.
   */
  object OnStationItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.OnStationItem> {
    val RESPONSE_NAMES: List<String> = listOf("advContext", "callSign", "cardImages", "images",
        "cardPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.OnStationItem {
      var advContext: it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.AdvContext1? = null
      var callSign: String? = null
      var cardImages: List<it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.CardImage1>? = null
      var images: List<it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.Image1>? = null
      var cardPlayer: it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.CardPlayer1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unbuffered for the same reason as in OnVideoItem: AdvContext1 never rewinds.
          0 -> advContext = AdvContext1.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          1 -> callSign = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> cardImages = CardImage1.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> images = Image1.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          4 -> cardPlayer = CardPlayer1.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // callSign is the only required field. The advertising context, both image lists and the
      // card player may all be null.
      return it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.OnStationItem(
        advContext = advContext,
        callSign = callSign ?: missingField(reader, "callSign"),
        cardImages = cardImages,
        images = images,
        cardPlayer = cardPlayer
      )    }

    /**
     * Mirrors the read order, writing null for any absent optional value.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.OnStationItem
    ) {
      writer.name("advContext")
      AdvContext1.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.advContext)

      writer.name("callSign")
      StringAdapter.toJson(writer, customScalarAdapters, value.callSign)

      writer.name("cardImages")
      CardImage1.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardImages)

      writer.name("images")
      Image1.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.images)

      writer.name("cardPlayer")
      CardPlayer1.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.cardPlayer)

    }
  }

  /**
   * Entry adapter for the fragment. It dispatches on __typename to the inline fragment adapters
   * and combines their results into one object.
   */
  object NewsMainMediaFragment : Adapter<it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment {
      var __typename: String? = null
      // The first pass keeps only __typename; all other fields are left for the later passes.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike the nested adapters, this throws IllegalStateException directly. It does so before
      // any inline fragment is read, because dispatch needs the typename.
      val typename = __typename ?: throw IllegalStateException("__typename was not found")
      // Both values come from the adapter context and go, together with the typename, into every
      // evaluate call below.
      val variables = customScalarAdapters.falseVariables
      val deferredFragments = customScalarAdapters.deferredFragmentIdentifiers
      var onImage: it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.OnImage? = null
      var onImagePlaceholder: it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.OnImagePlaceholder? = null
      var onVideoItem: it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.OnVideoItem? = null
      var onStationItem: it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.OnStationItem? = null
      // Each inline fragment is read from the rewound reader only when its type condition matches
      if (possibleTypes("Image").evaluate(variables, typename, deferredFragments, null)) {
        // Each match rewinds before reading, so one call may read the same object several times.
        // The pass order is Image, ImagePlaceholder, VideoItem, StationItem, GalleryItem.
        reader.rewind()
        onImage = OnImage.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("ImagePlaceholder").evaluate(variables, typename, deferredFragments, null)) {
        reader.rewind()
        onImagePlaceholder = OnImagePlaceholder.fromJson(reader, customScalarAdapters)
      }
      // For example, with typename VideoItem only this check and no other succeeds, so onVideoItem
      // is filled while the other four stay null.
      if (possibleTypes("VideoItem").evaluate(variables, typename, deferredFragments, null)) {
        reader.rewind()
        onVideoItem = OnVideoItem.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("StationItem").evaluate(variables, typename, deferredFragments, null)) {
        reader.rewind()
        onStationItem = OnStationItem.fromJson(reader, customScalarAdapters)
      }

    // The gallery branch assigns through a separate variable with an explicit else. The result is
    // the same as for the blocks above: null unless the typename matches GalleryItem.
    var _onGalleryItem_response: it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.OnGalleryItem?
    if (possibleTypes("GalleryItem").evaluate(variables, typename, deferredFragments, null)) {
      reader.rewind()
      _onGalleryItem_response = OnGalleryItem.fromJson(
          reader, customScalarAdapters)
    } else _onGalleryItem_response = null

    val onGalleryItem = _onGalleryItem_response
      // __typename comes from the first pass and never from an inline fragment's result.
      return it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment(
        __typename = typename,
        onImage = onImage,
        onImagePlaceholder = onImagePlaceholder,
        onVideoItem = onVideoItem,
        onStationItem = onStationItem,
        onGalleryItem = onGalleryItem
      )    }

    /**
     * Writes __typename, then the fields of each non-null inline fragment into the same object, in
     * the order Image, ImagePlaceholder, VideoItem, StationItem, GalleryItem.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // A null fragment is skipped entirely, so only the fields of matched types appear in the
      // output.
      if (value.onImage != null) {
        OnImage.toJson(writer, customScalarAdapters, value.onImage)
      }

      if (value.onImagePlaceholder != null) {
        OnImagePlaceholder.toJson(writer, customScalarAdapters, value.onImagePlaceholder)
      }

      if (value.onVideoItem != null) {
        OnVideoItem.toJson(writer, customScalarAdapters, value.onVideoItem)
      }

      if (value.onStationItem != null) {
        OnStationItem.toJson(writer, customScalarAdapters, value.onStationItem)
      }

    if (value.onGalleryItem != null) {
      OnGalleryItem.toJson(writer, customScalarAdapters,
          value.onGalleryItem)
    }

    }
  }

  /**
   * Inline fragment for GalleryItem, read in a single pass after the parent's rewind. It does not
   * read __typename.
   */
  object OnGalleryItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.OnGalleryItem> {
    /**
     * The eight names map to indices 0 to 7 in the when branches, from galleryId at 0 to
     * galleryImagesCount at 7.
     */
    val RESPONSE_NAMES: List<String> = listOf("galleryId", "serviceId", "title", "gallery", "author",
        "eyelet", "galleryType", "galleryImagesCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.OnGalleryItem {
      var galleryId: String? = null
      var serviceId: String? = null
      var title: String? = null
      var gallery: List<it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.Gallery>? = null
      var author: it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.Author? = null
      var eyelet: String? = null
      var galleryType: GalleryType? = null
      var galleryImagesCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Nullable string adapters leave galleryId, serviceId, title and eyelet null when a
          // value is absent or JSON null.
          0 -> galleryId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> serviceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // gallery has no nullable() wrapper and is required; if it is absent, missingField
          // throws below. Each element is buffered separately for Gallery's rewind.
          3 -> gallery = Gallery.obj(true).list().fromJson(reader,
              customScalarAdapters)
          // author is unbuffered at its own level, while its image and link children are buffered
          // by Author itself.
          4 -> author = Author.obj(false).nullable().fromJson(reader, customScalarAdapters)
          5 -> eyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // galleryType is decoded by the shared enum adapter and is one of the two required
          // fields.
          6 -> galleryType = GalleryType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // galleryImagesCount is an optional Int and stays null when absent.
          7 -> galleryImagesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // gallery and galleryType must be present, otherwise missingField throws. The remaining six
      // fields may be null.
      return it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.OnGalleryItem(
        galleryId = galleryId,
        serviceId = serviceId,
        title = title,
        gallery = gallery ?: missingField(reader, "gallery"),
        author = author,
        eyelet = eyelet,
        galleryType = galleryType ?: missingField(reader, "galleryType"),
        galleryImagesCount = galleryImagesCount
      )    }

    /**
     * Writes all eight keys in list order. gallery and galleryType are written without a nullable
     * wrapper because the built object always holds them.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsMainMediaFragment.OnGalleryItem
    ) {
      writer.name("galleryId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.galleryId)

      writer.name("serviceId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.serviceId)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("gallery")
      Gallery.obj(true).list().toJson(writer, customScalarAdapters, value.gallery)

      writer.name("author")
      Author.obj(false).nullable().toJson(writer, customScalarAdapters, value.author)

      writer.name("eyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eyelet)

      writer.name("galleryType")
      GalleryType_ResponseAdapter.toJson(writer, customScalarAdapters, value.galleryType)

      writer.name("galleryImagesCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.galleryImagesCount)

    }
  }
}
