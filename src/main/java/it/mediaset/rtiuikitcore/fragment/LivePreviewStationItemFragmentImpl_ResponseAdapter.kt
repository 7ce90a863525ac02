/*
 * Converts between GraphQL response JSON and the LivePreviewStationItemFragment data classes
 * through Apollo adapters. The top-level adapter reads the station item and passes its cardImages
 * array to CardImage and its cardPlayer object to CardPlayer, which in turn passes advContext to
 * AdvContext; toJson walks the same tree in the same order. Each fromJson reads keys until
 * selectName stops matching, then builds the class, so only __typename is required and every other
 * field is null when absent. Each adapter expects the reader to be inside its object already,
 * because the obj wrappers open and close it.
 */
package it.mediaset.rtiuikitcore.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object LivePreviewStationItemFragmentImpl_ResponseAdapter {
  /**
   * Reads the ad context of a player; both ad fields are optional strings, so an object holding
   * only __typename gives null for each.
   */
  object AdvContext : Adapter<it.mediaset.rtiuikitcore.fragment.LivePreviewStationItemFragment.AdvContext> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitcore.fragment.LivePreviewStationItemFragment.AdvContext {
      var __typename: String? = null
      var advSiteSection: String? = null
      var fwCallSignSuffix: String? = null
      while (true) {
        // selectName gives the position of the current key in RESPONSE_NAMES, so the branch
        // numbers must follow that list's order; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> fwCallSignSuffix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If no __typename was read, missingField raises an error instead of building the object;
      // the nullable fields need no such check.
      return it.mediaset.rtiuikitcore.fragment.LivePreviewStationItemFragment.AdvContext(
          __typename = __typename ?: missingField(reader, "__typename"),
          advSiteSection = advSiteSection,
          fwCallSignSuffix = fwCallSignSuffix
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitcore.fragment.LivePreviewStationItemFragment.AdvContext
    ) {
      // Fields are written in a fixed order, and a null value is written as JSON null rather than
      // being left out.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("advSiteSection")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.advSiteSection)

      writer.name("fwCallSignSuffix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fwCallSignSuffix)
    }

    /**
     * The when branches in fromJson refer to positions in this list, so reordering it without
     * changing them would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "advSiteSection",
        "fwCallSignSuffix")
  }

  object CardImage : Adapter<it.mediaset.rtiuikitcore.fragment.LivePreviewStationItemFragment.CardImage> {
    /**
     * The object is read twice, which works only because obj(true) at the call site buffers the
     * reader so it can be rewound.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitcore.fragment.LivePreviewStationItemFragment.CardImage {
      var __typename: String? = null
      while (true) {
        // Only __typename is matched here; the first other key stops the scan, and the image
        // fields are read afterwards by the fragment adapter.
        if (reader.selectName(RESPONSE_NAMES) == 0) {
          __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        } else {
          break
        }
      }

      // The fragment fields are read again from the start of the object
      reader.rewind()
      // The image fields are not stored on CardImage directly but in the nested imageFragment
      // value built by this adapter.
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader,
          customScalarAdapters)

      return it.mediaset.rtiuikitcore.fragment.LivePreviewStationItemFragment.CardImage(
          __typename = __typename ?: missingField(reader, "__typename"),
          imageFragment = imageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitcore.fragment.LivePreviewStationItemFragment.CardImage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same JSON object as __typename, with no nested key of
      // their own.
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Reads the player part of a card: call sign, preview timeout and an optional nested ad context.
   */
  object CardPlayer : Adapter<it.mediaset.rtiuikitcore.fragment.LivePreviewStationItemFragment.CardPlayer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitcore.fragment.LivePreviewStationItemFragment.CardPlayer {
      var __typename: String? = null
      var callSign: String? = null
      var previewTimeout: Int? = null
      var advContext: it.mediaset.rtiuikitcore.fragment.LivePreviewStationItemFragment.AdvContext? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> callSign = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> previewTimeout = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj(false) opens and closes the nested object around AdvContext without buffering, and
          // nullable() turns a JSON null into a null advContext.
          3 -> advContext = AdvContext.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return it.mediaset.rtiuikitcore.fragment.LivePreviewStationItemFragment.CardPlayer(
          __typename = __typename ?: missingField(reader, "__typename"),
          callSign = callSign,
          previewTimeout = previewTimeout,
          advContext = advContext
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitcore.fragment.LivePreviewStationItemFragment.CardPlayer
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("callSign")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.callSign)

      writer.name("previewTimeout")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.previewTimeout)

      writer.name("advContext")
      AdvContext.obj(false).nullable().toJson(writer,
          customScalarAdapters, value.advContext)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename", "callSign", "previewTimeout",
        "advContext")
  }

  object LivePreviewStationItemFragment : Adapter<it.mediaset.rtiuikitcore.fragment.LivePreviewStationItemFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitcore.fragment.LivePreviewStationItemFragment {
      var __typename: String? = null
      var cardEyelet: String? = null
      var cardImages: List<it.mediaset.rtiuikitcore.fragment.LivePreviewStationItemFragment.CardImage>? = null
      var cardPlayer: it.mediaset.rtiuikitcore.fragment.LivePreviewStationItemFragment.CardPlayer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> cardEyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each image object so CardImage can rewind it, list() reads the array
          // element by element, and nullable() accepts null for the whole list; the single
          // elements are not wrapped in nullable().
          2 -> cardImages =
                CardImage.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          3 -> cardPlayer = CardPlayer.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Keys absent from the JSON leave their variables null, so an object with only __typename
      // yields an item with no eyelet, images or player.
      return it.mediaset.rtiuikitcore.fragment.LivePreviewStationItemFragment(
          __typename = __typename ?: missingField(reader, "__typename"),
          cardEyelet = cardEyelet,
          cardImages = cardImages,
          cardPlayer = cardPlayer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitcore.fragment.LivePreviewStationItemFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("cardEyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardEyelet)

      writer.name("cardImages")
      // Writing goes through the same wrappers as reading, producing one JSON object per image
      // inside the array.
      CardImage.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardImages)

      writer.name("cardPlayer")
      CardPlayer.obj(false).nullable().toJson(writer,
          customScalarAdapters, value.cardPlayer)
    }

    /**
     * The position of each name here is the branch number used for it in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "cardEyelet", "cardImages",
        "cardPlayer")
  }
}
