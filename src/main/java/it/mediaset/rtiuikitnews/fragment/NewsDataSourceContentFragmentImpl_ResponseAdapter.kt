/*
 * Converts the JSON of one GraphQL response object into the Kotlin model types nested in
 * NewsDataSourceContentFragment, and writes those models back to JSON, with one Adapter object per
 * model type. Reading starts in the NewsDataSourceContentFragment adapter. It reads __typename
 * first, then rewinds and passes the same object to the inline-fragment adapter whose type name
 * matches, such as OnPollItem or OnGalleryItem. Those adapters call the smaller adapters here for
 * nested objects and lists, and call the adapters of shared fragments from other packages for
 * fields merged into the same object. Each fromJson loops selectName over its own RESPONSE_NAMES,
 * so list order and when-branch numbers must agree. Wherever this file nests an adapter that
 * rewinds, it wraps it in obj(true) so the object is buffered and can be read more than once.
 */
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
import com.apollographql.apollo.api.NullableAnyAdapter
import androidx.compose.runtime.internal.StabilityInferred
import it.mediaset.rtiuikitcore.fragment.ImageFragmentImpl_ResponseAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes
import it.mediaset.rtiuikitcore.fragment.CardPlayerFragmentImpl_ResponseAdapter
import com.apollographql.apollo.api.list
import it.mediaset.rtiuikitcore.fragment.LinkFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitcore.type.GalleryType
import it.mediaset.rtiuikitcore.type.ImagePlacement
import it.mediaset.rtiuikitcore.type.ItemVariant
import it.mediaset.rtiuikitcore.type.adapter.GalleryType_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.ImagePlacement_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.ItemVariant_ResponseAdapter
import com.apollographql.apollo.api.IntAdapter
import it.mediaset.rtiuikitcore.type.PollStatus
import it.mediaset.rtiuikitcore.type.adapter.PollStatus_ResponseAdapter

// Response adapters for the advertising context, author and background gradient types of
// it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object NewsDataSourceContentFragmentImpl_ResponseAdapter {
  /**
   * Reads the advContext object of a video item, which is field 0 of OnVideoItem. __typename is
   * required, and advSiteSection may be null or absent. Like every adapter here it reads and
   * writes only the fields. The braces of the object are opened and closed by the obj() wrapper at
   * the call site, which is why neither method begins or ends an object itself.
   */
  public object AdvContext : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.AdvContext> {
    /**
     * A name's position in this list is the number the when below matches on, so "__typename" is 0
     * and "advSiteSection" is 1. Inserting a name anywhere but the end would shift every later
     * branch, and values would land in the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "advSiteSection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.AdvContext {
      var __typename: String? = null
      var advSiteSection: String? = null
      // selectName gives the position of the next key in RESPONSE_NAMES. Any other result, such as
      // the one at the end of the object, falls to else and stops the loop. Each match assigns
      // again, so if a key came twice the last value read is the one kept.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is enforced. A response without it stops here through missingField, while
      // an absent advSiteSection simply stays null, so {"__typename":"A"} yields an AdvContext
      // with advSiteSection null.
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.AdvContext(
        __typename = __typename ?: throw missingField(reader, "__typename"),
        advSiteSection = advSiteSection
      )
    }

    /**
     * Writes both keys every time, including advSiteSection as JSON null when the value is null.
     * The output therefore always has exactly these two names, in the same order as
     * RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.AdvContext
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("advSiteSection")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.advSiteSection)
    }
  }

  /**
   * Same as AdvContext with one extra optional field, fwCallSignSuffix. This adapter reads the
   * advContext of a station item, which is field 0 of OnStationItem, while AdvContext reads the
   * one of a video item. Changing one does not change the other.
   */
  public object AdvContext1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.AdvContext1> {
    /**
     * fwCallSignSuffix is index 2 and, like advSiteSection, it is read with NullableStringAdapter,
     * so both may be null or absent.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "advSiteSection",
        "fwCallSignSuffix")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.AdvContext1 {
      var __typename: String? = null
      var advSiteSection: String? = null
      var fwCallSignSuffix: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> fwCallSignSuffix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is checked. For {"__typename":"X"} the result has advSiteSection and
      // fwCallSignSuffix both null, and no error is raised.
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.AdvContext1(
        __typename = __typename ?: throw missingField(reader, "__typename"),
        advSiteSection = advSiteSection,
        fwCallSignSuffix = fwCallSignSuffix
      )
    }

    /**
     * Writes all three keys in list order. A null suffix is written as JSON null rather than left
     * out, so a round trip keeps the key even when it was absent on input.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.AdvContext1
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
   * Reads the author of a gallery item, which is field 5 of OnGalleryItem. __typename and name are
   * required. image and link are nested objects read through Image1 and Link. Both of those rewind
   * to read a shared fragment, so they are wrapped in obj(true) here.
   */
  public object Author : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Author> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "image", "link")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Author {
      var __typename: String? = null
      var name: String? = null
      var image: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Image1? = null
      var link: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Link? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the image object before Image1 sees it, because Image1 rewinds to
          // read the same object a second time as an ImageFragment. nullable() in front lets a
          // JSON null image become null without calling Image1 at all.
          2 -> image = Image1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // The link goes through Link, which rereads the object as the core LinkFragment. It is
          // buffered and nullable in the same way as the image.
          3 -> link = Link.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is read with the non-null StringAdapter and is also checked here, so a missing name
      // ends in missingField just as a missing __typename does. The checks run in argument order,
      // so with both absent the error names __typename.
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Author(
        __typename = __typename ?: throw missingField(reader, "__typename"),
        name = name ?: throw missingField(reader, "name"),
        image = image,
        link = link
      )
    }

    /**
     * toJson writes the four keys in list order. The nested objects pass through the same
     * obj(true).nullable() chains as in fromJson, so a null image or link is written as JSON null
     * and a present one as a nested object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Author
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("image")
      Image1.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("link")
      Link.obj(true).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * Same shape as Author, but used for the author of a podcast item, which is field 10 of
   * OnPodcastItem. It uses Image3 for the image and Link2 for the link. Link2 reads
   * NewsLinkFragment rather than the core LinkFragment that Author's Link uses, so the two authors
   * can differ in their link fields.
   */
  public object Author1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Author1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "image", "link")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Author1 {
      var __typename: String? = null
      var name: String? = null
      var image: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Image3? = null
      var link: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Link2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Image3 and Link2 both rewind, so each is buffered with obj(true) even though Author1
          // itself is reached through obj(false).
          2 -> image = Image3.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> link = Link2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in Author, __typename and name are required, and image and link stay null when absent
      // or null.
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Author1(
        __typename = __typename ?: throw missingField(reader, "__typename"),
        name = name ?: throw missingField(reader, "name"),
        image = image,
        link = link
      )
    }

    /**
     * Writes __typename, name, image and link in that order. Each nested object is written through
     * the same adapter chain used to read it.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Author1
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
   * Reads the gradient nested in CardAttributes, which belongs to quote items. startColor and
   * endColor are scalars of any JSON shape read through AnyAdapter, and both are required. angle
   * is an optional integer.
   */
  public object BgGradient : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.BgGradient> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "startColor", "endColor",
        "angle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.BgGradient {
      var __typename: String? = null
      var startColor: Any? = null
      var endColor: Any? = null
      var angle: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // AnyAdapter rather than NullableAnyAdapter, and a missing key below ends in
          // missingField, so a gradient always carries both colours.
          1 -> startColor = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> endColor = AnyAdapter.fromJson(reader, customScalarAdapters)
          // NullableIntAdapter, so an absent or null angle still gives a gradient, with angle
          // null.
          3 -> angle = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Worked case: {"__typename":"G","startColor":"#000","endColor":"#fff"} gives angle null.
      // Dropping endColor instead ends in missingField(reader, "endColor"). Arguments are
      // evaluated in the order written, so with both colours absent the error names startColor.
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.BgGradient(
        __typename = __typename ?: throw missingField(reader, "__typename"),
        startColor = startColor ?: throw missingField(reader, "startColor"),
        endColor = endColor ?: throw missingField(reader, "endColor"),
        angle = angle
      )
    }

    /**
     * Writes the four keys in list order. startColor and endColor go through AnyAdapter in both
     * directions, so whatever fromJson stored is written back with no typed conversion. A null
     * angle is written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.BgGradient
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
   * Identical field set to BgGradient. It is the gradient read by CardAttributes1, which belongs
   * to podcast items, so the two model types stay separate even though their JSON is the same.
   */
  public object BgGradient1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.BgGradient1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "startColor", "endColor",
        "angle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.BgGradient1 {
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
      // Same rules as BgGradient: __typename, startColor and endColor are required, and only angle
      // may be null.
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.BgGradient1(
        __typename = __typename ?: throw missingField(reader, "__typename"),
        startColor = startColor ?: throw missingField(reader, "startColor"),
        endColor = endColor ?: throw missingField(reader, "endColor"),
        angle = angle
      )
    }

    /**
     * Writes __typename, startColor, endColor and angle in list order, as BgGradient does.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.BgGradient1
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
   * Third copy of the gradient reader, used by CardAttributes2 in read-more items (Item1). It
   * checks required fields with separate if statements before the constructor, not with ?: inside
   * it. The fields required are the same as in BgGradient.
   */
  object BgGradient2 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.BgGradient2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "startColor", "endColor", "angle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.BgGradient2 {
      var __typename: String? = null
      var startColor: Any? = null
      var endColor: Any? = null
      var angle: Int? = null
      // The loop is labelled reader@, so break@reader leaves the while and not only the when. The
      // label and the reader parameter only share a name.
      reader@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> startColor = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> endColor = AnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> angle = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@reader
        }
      }
      // missingField does not return, so after these three checks __typename, startColor and
      // endColor are known to be non-null. That is why the constructor below can take them without
      // ?:.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      if (startColor == null) {
        missingField(reader, "startColor")
      }
      if (endColor == null) {
        missingField(reader, "endColor")
      }
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.BgGradient2(
        __typename = __typename,
        startColor = startColor,
        endColor = endColor,
        angle = angle
      )
    }

    /**
     * Writes the same four keys, in the same order, as BgGradient and BgGradient1.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.BgGradient2) {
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
   * Reads the card attributes of a quote item, which is field 7 of OnQuoteItem. It first takes its
   * own three keys in one pass. It then rewinds and reads the same object again as a
   * NewsBaseCardAttributesFragment, so the result carries both its direct fields and the shared
   * fragment.
   */
  object CardAttributes : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardAttributes> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "bgColor", "bgGradient")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardAttributes {
      var __typename: String? = null
      var bgColor: Any? = null
      var bgGradient: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.BgGradient? = null
      reader@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // bgColor is optional and of any JSON shape. bgGradient goes through BgGradient, which
          // never rewinds, so obj(false) is enough and no buffering is added for it.
          1 -> bgColor = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> bgGradient = BgGradient.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@reader
        }
      }
      // Rewinding returns the reader to the first key of this object. Without it the fragment
      // adapter would start after the last key and find nothing. It relies on OnQuoteItem wrapping
      // this adapter in obj(true), which buffers the object so it can be replayed.
      reader.rewind()
      val newsBaseCardAttributesFragment = NewsBaseCardAttributesFragmentImpl_ResponseAdapter.NewsBaseCardAttributesFragment.fromJson(reader, customScalarAdapters)
      // This check runs after the fragment read. If the fragment adapter itself fails on this
      // object, its error is seen before a missing __typename is reported.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardAttributes(
        __typename = __typename,
        bgColor = bgColor,
          bgGradient = bgGradient,
        newsBaseCardAttributesFragment = newsBaseCardAttributesFragment
      )
    }

    /**
     * Writes the three direct keys, then lets the fragment adapter write its fields into the same
     * object with no key of its own. This mirrors how they were read from one flat object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardAttributes) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("bgColor")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.bgColor)
      writer.name("bgGradient")
      BgGradient.obj(false).nullable().toJson(writer, customScalarAdapters, value.bgGradient)
      NewsBaseCardAttributesFragmentImpl_ResponseAdapter.NewsBaseCardAttributesFragment.toJson(writer, customScalarAdapters, value.newsBaseCardAttributesFragment)
    }
  }

  /**
   * Same as CardAttributes, but used for podcast items (field 8 of OnPodcastItem), and it reads
   * its gradient through BgGradient1.
   */
  object CardAttributes1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardAttributes1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "bgColor", "bgGradient")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardAttributes1 {
      var __typename: String? = null
      var bgColor: Any? = null
      var bgGradient: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.BgGradient1? = null
      reader@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> bgColor = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> bgGradient = BgGradient1.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@reader
        }
      }
      // Rewinds this buffered object so the shared fragment adapter sees every key from the start.
      // OnPodcastItem wraps this adapter in obj(true), which makes the replay possible.
      reader.rewind()
      val newsBaseCardAttributesFragment = NewsBaseCardAttributesFragmentImpl_ResponseAdapter.NewsBaseCardAttributesFragment.fromJson(reader, customScalarAdapters)
      // Checked only after the fragment read, so the missingField for __typename comes after any
      // failure inside the fragment adapter.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardAttributes1(
        __typename = __typename,
        bgColor = bgColor,
          bgGradient = bgGradient,
        newsBaseCardAttributesFragment = newsBaseCardAttributesFragment
      )
    }

    /**
     * Writes the direct keys, then the NewsBaseCardAttributesFragment fields flat into the same
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardAttributes1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("bgColor")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.bgColor)
      writer.name("bgGradient")
      BgGradient1.obj(false).nullable().toJson(writer, customScalarAdapters, value.bgGradient)
      NewsBaseCardAttributesFragmentImpl_ResponseAdapter.NewsBaseCardAttributesFragment.toJson(writer, customScalarAdapters, value.newsBaseCardAttributesFragment)
    }
  }

  /**
   * Same as CardAttributes, but used for read-more items (field 13 of Item1), and it reads its
   * gradient through BgGradient2.
   */
  object CardAttributes2 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardAttributes2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "bgColor", "bgGradient")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardAttributes2 {
      var __typename: String? = null
      var bgColor: Any? = null
      var bgGradient: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.BgGradient2? = null
      reader@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> bgColor = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> bgGradient = BgGradient2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@reader
        }
      }
      // Rewinds so the shared fragment reads the same object again. Item1 wraps this adapter in
      // obj(true), so the object is buffered.
      reader.rewind()
      val newsBaseCardAttributesFragment = NewsBaseCardAttributesFragmentImpl_ResponseAdapter.NewsBaseCardAttributesFragment.fromJson(reader, customScalarAdapters)
      // missingField does not return, so __typename is non-null by the time the constructor
      // receives it.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardAttributes2(
        __typename = __typename,
        bgColor = bgColor,
          bgGradient = bgGradient,
        newsBaseCardAttributesFragment = newsBaseCardAttributesFragment
      )
    }

    /**
     * Direct keys first, then the shared fragment's fields flat into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardAttributes2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("bgColor")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.bgColor)
      writer.name("bgGradient")
      BgGradient2.obj(false).nullable().toJson(writer, customScalarAdapters, value.bgGradient)
      NewsBaseCardAttributesFragmentImpl_ResponseAdapter.NewsBaseCardAttributesFragment.toJson(writer, customScalarAdapters, value.newsBaseCardAttributesFragment)
    }
  }

  /**
   * Card attributes of a poll item (field 8 of OnPollItem). It reads no colour keys of its own,
   * only __typename, and takes everything else from NewsBaseCardAttributesFragment.
   */
  object CardAttributes3 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardAttributes3> {
    /**
     * With a single name, only branch 0 can match, and any other result of selectName ends the
     * loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardAttributes3 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The typename pass has consumed the object, so the reader goes back to its first key before
      // the fragment adapter reads it. OnPollItem buffers it with obj(true).
      reader.rewind()
      val newsBaseCardAttributesFragment = NewsBaseCardAttributesFragmentImpl_ResponseAdapter.NewsBaseCardAttributesFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardAttributes3(
        __typename = __typename,
        newsBaseCardAttributesFragment = newsBaseCardAttributesFragment
      )
    }

    /**
     * Writes __typename and then the fragment's fields into the same object, matching the flat
     * JSON read above.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardAttributes3) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsBaseCardAttributesFragmentImpl_ResponseAdapter.NewsBaseCardAttributesFragment.toJson(writer, customScalarAdapters, value.newsBaseCardAttributesFragment)
    }
  }

  /**
   * Element adapter for the cardAdditionalTitles list of read-more items (field 9 of Item1). After
   * taking __typename, it rewinds and reads the whole object as a NewsVisualLinkFragment.
   */
  object CardAdditionalTitle : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardAdditionalTitle> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardAdditionalTitle {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needed because the typename loop has already read to the end of the object. Item1 wraps
      // this adapter in obj(true), so each list element is buffered and can be replayed.
      reader.rewind()
      val newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)
      // The __typename check follows the fragment read, so a fragment failure surfaces first.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardAdditionalTitle(
        __typename = __typename,
        newsVisualLinkFragment = newsVisualLinkFragment
      )
    }

    /**
     * __typename, then the visual-link fragment's fields, all in the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardAdditionalTitle) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * Element adapter for the cardCtas list of a poll item (field 5 of OnPollItem). It pairs
   * __typename with a NewsVisualLinkFragment read from the same object after a rewind.
   */
  object CardCta : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardCta> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardCta {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds to the start of this element so the fragment adapter reads all of its keys.
      // OnPollItem supplies the buffering with obj(true).
      reader.rewind()
      val newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardCta(
        __typename = __typename,
        newsVisualLinkFragment = newsVisualLinkFragment
      )
    }

    /**
     * Writes __typename followed by the fragment's fields, with no nesting.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardCta) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * Element adapter for the cardImages list of a video item (field 2 of OnVideoItem). It keeps
   * __typename and reads the rest of the object as the core ImageFragment.
   */
  @StabilityInferred(parameters = 0)
  object CardImage : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardImage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The typename loop consumed the element, so the reader returns to its first key for
      // ImageFragment. OnVideoItem buffers each element with obj(true).
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      // __typename is resolved only here, after ImageFragment has been read, so a missing
      // __typename is reported after the fragment read rather than before it.
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardImage(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    /**
     * __typename first, then the ImageFragment fields written flat into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardImage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }

    /**
     * Declared after the methods, but it is initialised when the object is first used, before
     * fromJson can run, so its placement has no effect on reading.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Same as CardImage, but used for the cardImages list of a station item (field 2 of
   * OnStationItem).
   */
  @StabilityInferred(parameters = 0)
  object CardImage1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardImage1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardImage1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so ImageFragment reads the element from its first key. OnStationItem buffers the
      // element with obj(true).
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardImage1(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    /**
     * Writes __typename and then the image fragment's fields into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardImage1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Same as CardImage, but used for the cardImages list of a podcast item (field 7 of
   * OnPodcastItem).
   */
  @StabilityInferred(parameters = 0)
  object CardImage2 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardImage2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardImage2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The element is buffered by obj(true) in OnPodcastItem, which lets this rewind replay it
      // for ImageFragment.
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardImage2(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardImage2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Same as CardImage, but used for the cardImages list of read-more items (field 12 of Item1).
   */
  @StabilityInferred(parameters = 0)
  object CardImage3 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardImage3> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardImage3 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds the buffered element so ImageFragment sees every key. Item1 supplies obj(true).
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardImage3(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardImage3) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Card link of a video item (field 4 of OnVideoItem). It keeps __typename and reads the rest of
   * the object as a NewsLinkFragment after a rewind.
   */
  @StabilityInferred(parameters = 0)
  object CardLink : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardLink> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardLink {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind NewsLinkFragment would start past the last key. OnVideoItem buffers
      // the object with obj(true) so the replay works.
      reader.rewind()
      val newsLinkFragment = NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.fromJson(reader, customScalarAdapters)

      // __typename is checked only after the fragment read, so a fragment failure is reported
      // first.
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardLink(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsLinkFragment = newsLinkFragment
      )
    }

    /**
     * Writes __typename, then the link fragment's fields into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardLink) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.toJson(writer, customScalarAdapters, value.newsLinkFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Same as CardLink, but used for the card link of a station item (field 4 of OnStationItem).
   */
  @StabilityInferred(parameters = 0)
  object CardLink1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardLink1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardLink1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so NewsLinkFragment reads the whole buffered object. OnStationItem wraps this
      // adapter in obj(true).
      reader.rewind()
      val newsLinkFragment = NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardLink1(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsLinkFragment = newsLinkFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardLink1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.toJson(writer, customScalarAdapters, value.newsLinkFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Same as CardLink, but used for the card link of a quote item (field 6 of OnQuoteItem).
   */
  @StabilityInferred(parameters = 0)
  object CardLink2 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardLink2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardLink2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds the object that OnQuoteItem buffered with obj(true), so the fragment adapter reads
      // it from the start.
      reader.rewind()
      val newsLinkFragment = NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardLink2(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsLinkFragment = newsLinkFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardLink2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.toJson(writer, customScalarAdapters, value.newsLinkFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Same as CardLink, but used for the card link of a podcast item (field 6 of OnPodcastItem).
   */
  @StabilityInferred(parameters = 0)
  object CardLink3 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardLink3> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardLink3 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds the object that OnPodcastItem buffered with obj(true), so NewsLinkFragment sees
      // every key.
      reader.rewind()
      val newsLinkFragment = NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardLink3(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsLinkFragment = newsLinkFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardLink3) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.toJson(writer, customScalarAdapters, value.newsLinkFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Same as CardLink, but used for the card link of read-more items (field 11 of Item1).
   */
  object CardLink4 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardLink4> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardLink4 {
      var __typename: String? = null
      // The loop continues only while the next match is index 0. With one name this is the same
      // stopping rule as the when/else loops above: any other result ends it.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // Rewinds the object that Item1 buffered with obj(true) so the fragment adapter reads it
      // from the first key.
      reader.rewind()
      val newsLinkFragment = NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardLink4(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsLinkFragment = newsLinkFragment
      )
    }

    /**
     * Writes __typename, then the link fragment's fields, all into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardLink4) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.toJson(writer, customScalarAdapters, value.newsLinkFragment)
    }
  }

  /**
   * Same as CardLink, but used for the card link of a poll item (field 9 of OnPollItem).
   */
  object CardLink5 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardLink5> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardLink5 {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // Rewinds the object that OnPollItem buffered with obj(true), so NewsLinkFragment reads it
      // in full.
      reader.rewind()
      val newsLinkFragment = NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardLink5(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsLinkFragment = newsLinkFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardLink5) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.toJson(writer, customScalarAdapters, value.newsLinkFragment)
    }
  }

  /**
   * Card player of a gallery item (field 7 of OnGalleryItem). It keeps __typename and reads the
   * rest of the object as the core CardPlayerFragment.
   */
  object CardPlayer : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardPlayer> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardPlayer {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // The typename pass has consumed the object, so the reader goes back to its first key.
      // OnGalleryItem wraps this adapter in obj(true), which buffers the object for this replay.
      reader.rewind()
      val cardPlayerFragment = CardPlayerFragmentImpl_ResponseAdapter.CardPlayerFragment.fromJson(reader, customScalarAdapters)

      // __typename is checked after the fragment read, so any fragment failure surfaces first.
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardPlayer(
        __typename = __typename ?: missingField(reader, "__typename"),
        cardPlayerFragment = cardPlayerFragment
      )
    }

    /**
     * Writes __typename, then the player fragment's fields flat into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardPlayer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      CardPlayerFragmentImpl_ResponseAdapter.CardPlayerFragment.toJson(writer, customScalarAdapters, value.cardPlayerFragment)
    }
  }

  /**
   * Element adapter for the cardSubtitles list of read-more items (field 10 of Item1). It pairs
   * __typename with a NewsVisualLinkFragment read from the same object.
   */
  object CardSubtitle : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardSubtitle> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardSubtitle {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // Rewinds the buffered element. Item1 wraps this adapter in obj(true) so the element can be
      // replayed.
      reader.rewind()
      val newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardSubtitle(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = newsVisualLinkFragment
      )
    }

    /**
     * Writes __typename and the visual-link fragment's fields into one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardSubtitle) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * Element adapter for the gallery list of a gallery item (field 4 of OnGalleryItem). Each
   * element keeps __typename and is reread as an ImageFragment.
   */
  object Gallery : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Gallery> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Gallery {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // Rewinds each element so ImageFragment reads it from the start. OnGalleryItem wraps the
      // adapter in obj(true) before list(), so every element is buffered on its own.
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Gallery(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    /**
     * Writes __typename, then the ImageFragment fields into the same element object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Gallery) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Image of an HTML paragraph (field 3 of OnHtmlParagraph). It reads __typename, then fills
   * onImage or onImagePlaceholder depending on that name, and always reads the shared
   * ImageFragment as well. This takes up to three rewinds of the same buffered object.
   */
  object Image : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Image {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // checkNotNull throws IllegalStateException with this message rather than calling
      // missingField. It comes before the type checks because they compare against __typename.
      checkNotNull(__typename) { "__typename was not found" }
      // Each matching inline fragment re-reads the object from its start
      var onImage: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnImage? = null
      // evaluate is true when __typename is among the names given to possibleTypes, which here is
      // just "Image". With __typename "ImagePlaceholder" this check is false and the next one is
      // true. The result then has onImage null, onImagePlaceholder set, and imageFragment set, as
      // it is in every case.
      if (possibleTypes("Image").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onImage = OnImage.fromJson(reader, customScalarAdapters)
      }

      var onImagePlaceholder: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnImagePlaceholder? = null
      if (possibleTypes("ImagePlaceholder").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onImagePlaceholder = OnImagePlaceholder.fromJson(reader, customScalarAdapters)
      }

      // This rewind is needed even when neither inline fragment matched, because the typename loop
      // has already consumed the object. ImageFragment is read for every __typename.
      // OnHtmlParagraph wraps this adapter in obj(true), so all these replays read from a buffer.
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Image(
        __typename = __typename,
        onImage = onImage,
        onImagePlaceholder = onImagePlaceholder,
        imageFragment = imageFragment
      )
    }

    /**
     * Writes __typename, then the fields of whichever inline fragment is present, then the
     * ImageFragment fields, all flat in one object. For a placeholder that means __typename,
     * caption, agency and the fragment fields, with no extra keys for the fragments themselves.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Image) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onImage != null) {
        OnImage.toJson(writer, customScalarAdapters, value.onImage)
      }

      if (value.onImagePlaceholder != null) {
        OnImagePlaceholder.toJson(writer, customScalarAdapters, value.onImagePlaceholder)
      }

      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Image of a gallery item's author, read through Author. It keeps __typename and rereads the
   * object as the core ImageFragment.
   */
  object Image1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Image1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Image1 {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // Rewinds so ImageFragment reads from the first key. Author wraps this adapter in obj(true),
      // which provides the buffer.
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Image1(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    /**
     * Writes __typename, then the ImageFragment fields into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Image1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Image of a quote's author, read through QuoteAuthor. Same logic as Image1.
   */
  object Image2 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Image2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Image2 {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // Rewinds the object that QuoteAuthor buffered with obj(true).
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Image2(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Image2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Image of a podcast item's author, read through Author1. Same logic as Image1.
   */
  public object Image3 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Image3> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Image3 {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Rewinds the object that Author1 buffered with obj(true), so the fragment read sees every
      // key.
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader,
          customScalarAdapters)
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Image3(__typename =
          __typename ?: missingField(reader, "__typename"), imageFragment = imageFragment)
    }

    /**
     * Writes __typename, then the image fragment's fields into the same object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Image3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }
  }

  /**
   * One ingredient inside an IngredientsList. It has no __typename, and all three fields are
   * optional strings, so even an empty object yields an Ingredient.
   */
  public object Ingredient : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Ingredient> {
    public val RESPONSE_NAMES: List<String> = listOf("name", "quantity", "unit")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Ingredient {
      var name: String? = null
      var quantity: String? = null
      var unit: String? = null
      while (true) {
        // The result is built and returned from the else branch on the first result outside 0 to
        // 2. For an object with no known keys, name, quantity and unit are all null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> quantity = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> unit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Ingredient(name = name, quantity = quantity,
              unit = unit)
        }
      }
    }

    /**
     * Writes name, quantity and unit in list order, with JSON null for absent values.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Ingredient,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("quantity")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.quantity)
      writer.name("unit")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.unit)
    }
  }

  /**
   * One titled list of ingredients inside OnIngredientsListsParagraph. Neither the title nor the
   * list is required.
   */
  public object IngredientsList : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.IngredientsList> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "ingredients")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.IngredientsList {
      var title: String? = null
      var ingredients: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Ingredient>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Ingredient never rewinds, hence obj(false). list() reads a JSON array of such objects,
          // and nullable() lets the whole array be null. No nullable() is applied to each element.
          1 ->
              ingredients =
                  Ingredient.obj(false).list().nullable().fromJson(reader,
                  customScalarAdapters)
          else -> return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.IngredientsList(title = title,
              ingredients = ingredients)
        }
      }
    }

    /**
     * Writes the title, then the ingredients array through the same obj(false).list().nullable()
     * chain used to read it.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.IngredientsList,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("ingredients")
      Ingredient.obj(false).list().nullable().toJson(writer, customScalarAdapters,
          value.ingredients)
    }
  }

  /**
   * Element adapter for the items list of an index paragraph (field 1 of OnIndexParagraph). It
   * keeps __typename and rereads the object as a NewsVisualLinkFragment.
   */
  public object Item : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Item> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Item {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Rewinds each element so the fragment adapter reads it from the start. OnIndexParagraph
      // wraps this adapter in obj(true) before list(), which buffers every element.
      reader.rewind()
      val newsVisualLinkFragment =
          NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader,
          customScalarAdapters)
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Item(__typename =
          __typename ?: missingField(reader, "__typename"),
          newsVisualLinkFragment = newsVisualLinkFragment)
    }

    /**
     * Writes __typename, then the visual-link fragment's fields into the same object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Item,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer,
          customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * One entry of a read-more paragraph's items list. It has a flat set of scalar fields plus
   * nested card titles, subtitles, link, images and attributes, each with its own adapter.
   */
  public object Item1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Item1> {
    /**
     * There are 14 names here, mapped to branches 0 to 13. For example, "cardLink" sits at 11 and
     * goes to CardLink4, and "cardAttributes" sits at 13 and goes to CardAttributes2. Reordering
     * this list without the when would send values to the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "id",
        "serviceId",
        "title",
        "eyelet",
        "date",
        "url",
        "cardTitle",
        "cardText",
        "cardAdditionalTitles",
        "cardSubtitles",
        "cardLink",
        "cardImages",
        "cardAttributes"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Item1 {
      var __typename: String? = null
      var id: String? = null
      var serviceId: String? = null
      var title: String? = null
      var eyelet: String? = null
      // date and url are kept as untyped values through NullableAnyAdapter, so they hold whatever
      // form the JSON had, or null.
      var date: Any? = null
      var url: Any? = null
      var cardTitle: String? = null
      var cardText: String? = null
      var cardAdditionalTitles: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardAdditionalTitle>? = null
      var cardSubtitles: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardSubtitle>? = null
      var cardLink: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardLink4? = null
      var cardImages: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardImage3>? = null
      var cardAttributes: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardAttributes2? = null
      while (true) {
        // The value is built and returned inside the else branch, so the object is finished the
        // first time selectName gives a result outside 0 to 13.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> serviceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> eyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> date = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          6 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          7 -> cardTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> cardText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each nested card adapter used here rewinds to read a shared fragment, so every one is
          // wrapped in obj(true). For the three lists, only the list itself may be null, not its
          // elements.
          9 -> cardAdditionalTitles =
              CardAdditionalTitle.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          10 -> cardSubtitles =
              CardSubtitle.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          11 -> cardLink = CardLink4.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          12 -> cardImages = CardImage3.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          13 -> cardAttributes = CardAttributes2.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> {
            // Only __typename is required. An item holding just {"__typename":"T"} yields thirteen
            // null fields, and missingField runs only when __typename is absent.
            return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Item1(__typename =
                __typename ?: missingField(reader, "__typename"), id = id, serviceId = serviceId,
                title = title, eyelet = eyelet, date = date, url = url, cardTitle = cardTitle,
                cardText = cardText, cardAdditionalTitles = cardAdditionalTitles, cardSubtitles =
                cardSubtitles, cardLink = cardLink, cardImages = cardImages, cardAttributes =
                cardAttributes)
          }
        }
      }
    }

    /**
     * Writes all 14 keys in list order, with JSON null for absent values. Nested objects and lists
     * go through the same obj(true) chains as in fromJson.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Item1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("serviceId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.serviceId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("eyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eyelet)
      writer.name("date")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("url")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("cardTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardTitle)
      writer.name("cardText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardText)
      writer.name("cardAdditionalTitles")
      CardAdditionalTitle.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.cardAdditionalTitles)
      writer.name("cardSubtitles")
      CardSubtitle.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.cardSubtitles)
      writer.name("cardLink")
      CardLink4.obj(true).nullable().toJson(writer, customScalarAdapters, value.cardLink)
      writer.name("cardImages")
      CardImage3.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.cardImages)
      writer.name("cardAttributes")
      CardAttributes2.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.cardAttributes)
    }
  }

  /**
   * Link of a gallery item's author, read through Author. It keeps __typename and rereads the
   * object as the core LinkFragment, not as the NewsLinkFragment that Link1 and Link2 use.
   */
  public object Link : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Link> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Link {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Rewinds so LinkFragment reads the object from the first key. Author supplies obj(true), so
      // the object is buffered.
      reader.rewind()
      val linkFragment = LinkFragmentImpl_ResponseAdapter.LinkFragment.fromJson(reader,
          customScalarAdapters)
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Link(__typename =
          __typename ?: missingField(reader, "__typename"), linkFragment = linkFragment)
    }

    /**
     * Writes __typename, then the LinkFragment fields into the same object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Link,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LinkFragmentImpl_ResponseAdapter.LinkFragment.toJson(writer, customScalarAdapters,
          value.linkFragment)
    }
  }

  /**
   * Link of a quote's author, read through QuoteAuthor. It pairs __typename with a
   * NewsLinkFragment.
   */
  @StabilityInferred(parameters = 0)
  object Link1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Link1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Link1 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewind so the fragment adapter reads the same object again
      reader.rewind()
      // Reads the object a second time, after the rewind above. This works because QuoteAuthor
      // wraps this adapter in obj(true).
      val newsLinkFragment = NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.fromJson(reader, customScalarAdapters)

      // The __typename check follows the fragment read, so a fragment failure surfaces first.
      // Since missingField does not return, __typename is non-null below.
      if (__typename == null) missingField(reader, "__typename")

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Link1(
              __typename = __typename,
              newsLinkFragment = newsLinkFragment
              )
    }

    /**
     * Writes __typename, then the NewsLinkFragment fields flat into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Link1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.toJson(writer, customScalarAdapters, value.newsLinkFragment)
    }
  }

  /**
   * Link of a podcast item's author, read through Author1. Same logic as Link1.
   */
  @StabilityInferred(parameters = 0)
  object Link2 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Link2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Link2 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds the object that Author1 buffered with obj(true), so NewsLinkFragment sees every
      // key.
      reader.rewind()
      val newsLinkFragment = NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.fromJson(reader, customScalarAdapters)

      // Checked only after the fragment read, and missingField does not return, so __typename is
      // non-null in the constructor.
      if (__typename == null) missingField(reader, "__typename")

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Link2(
              __typename = __typename,
              newsLinkFragment = newsLinkFragment
              )
    }

    /**
     * Writes __typename and the link fragment's fields into one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Link2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.toJson(writer, customScalarAdapters, value.newsLinkFragment)
    }
  }

  /**
   * Media of a podcast item (field 14 of OnPodcastItem). It reads just two keys and no fragment,
   * so it never rewinds, and OnPodcastItem wraps it in obj(false).
   */
  @StabilityInferred(parameters = 0)
  object Media : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Media> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "publicUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Media {
      var __typename: String? = null
      var publicUrl: Any? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // publicUrl is read with AnyAdapter, so its JSON shape is kept as is. It is also
          // required, through the check below.
          1 -> publicUrl = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both checks come before the constructor. missingField does not return, so both values are
      // non-null when passed in. With both keys absent, the error names __typename.
      if (__typename == null) missingField(reader, "__typename")
      if (publicUrl == null) missingField(reader, "publicUrl")

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Media(
              __typename = __typename,
              publicUrl = publicUrl
              )
    }

    /**
     * Writes __typename and publicUrl, in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Media) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("publicUrl")
      AnyAdapter.toJson(writer, customScalarAdapters, value.publicUrl)
    }
  }

  /**
   * Media of a poll option, read through Option. It keeps __typename and rereads the object as a
   * NewsMainMediaFragment. This differs from Media, which holds only publicUrl.
   */
  @StabilityInferred(parameters = 0)
  object Media1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Media1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Media1 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds the object that Option buffered with obj(true), so the fragment adapter reads it
      // from its first key.
      reader.rewind()
      val newsMainMediaFragment = NewsMainMediaFragmentImpl_ResponseAdapter.NewsMainMediaFragment.fromJson(reader, customScalarAdapters)

      // Checked after the fragment read. A missing __typename ends in missingField even when the
      // fragment read succeeded.
      if (__typename == null) missingField(reader, "__typename")

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Media1(
              __typename = __typename,
              newsMainMediaFragment = newsMainMediaFragment
              )
    }

    /**
     * Writes __typename, then the media fragment's fields into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Media1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      NewsMainMediaFragmentImpl_ResponseAdapter.NewsMainMediaFragment.toJson(writer, customScalarAdapters, value.newsMainMediaFragment)
    }
  }

  /**
   * Entry adapter for the whole fragment. It reads __typename, then fills the one inline-fragment
   * slot whose type name matches by rereading the same object. Any type name it does not list
   * leaves every slot null.
   */
  @StabilityInferred(parameters = 0)
  object NewsDataSourceContentFragment : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment {
      var __typename: String? = null
      // There are fourteen inline-fragment slots, one per type name checked below. All start null,
      // and only those whose check passes are filled.
      var onDocumentParagraph: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnDocumentParagraph? = null
      var onIndexParagraph: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnIndexParagraph? = null
      var onHtmlParagraph: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnHtmlParagraph? = null
      var onWebViewParagraph: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnWebViewParagraph? = null
      var onGalleryItem: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnGalleryItem? = null
      var onVideoItem: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnVideoItem? = null
      var onStationItem: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnStationItem? = null
      var onImage: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnImage1? = null
      var onSocialMediaParagraph: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnSocialMediaParagraph? = null
      var onIngredientsListsParagraph: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnIngredientsListsParagraph? = null
      var onQuoteItem: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnQuoteItem? = null
      var onPodcastItem: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnPodcastItem? = null
      var onReadMoreParagraph: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnReadMoreParagraph? = null
      var onPollItem: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnPollItem? = null

      // Only __typename is taken in this pass. All other keys are left for the inline-fragment
      // adapters, which reread the object after a rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename raises IllegalStateException directly, not missingField. Without a
      // type name, none of the checks below could choose a fragment.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Each matching inline fragment re-reads the object from its start
      if (possibleTypes("DocumentParagraph").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Each rewind puts the reader back at this object's first key, so the chosen adapter sees
        // all of its fields. The type names checked here are all different, so at most one branch
        // runs for a given __typename. For "PollItem" only the last branch runs, and the other
        // thirteen slots stay null.
        reader.rewind()
        onDocumentParagraph = OnDocumentParagraph.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("IndexParagraph").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onIndexParagraph = OnIndexParagraph.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("HtmlParagraph").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onHtmlParagraph = OnHtmlParagraph.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("WebViewParagraph").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onWebViewParagraph = OnWebViewParagraph.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("GalleryItem").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onGalleryItem = OnGalleryItem.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("VideoItem").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onVideoItem = OnVideoItem.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("StationItem").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onStationItem = OnStationItem.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("Image").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        // The type name "Image" is read here by OnImage1, which includes imageUrl and
        // imagePreview. OnImage, which lacks them, is used only inside the Image adapter.
        onImage = OnImage1.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("SocialMediaParagraph").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onSocialMediaParagraph = OnSocialMediaParagraph.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("IngredientsListsParagraph").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onIngredientsListsParagraph = OnIngredientsListsParagraph.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("QuoteItem").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onQuoteItem = OnQuoteItem.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("PodcastItem").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onPodcastItem = OnPodcastItem.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("ReadMoreParagraph").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onReadMoreParagraph = OnReadMoreParagraph.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("PollItem").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onPollItem = OnPollItem.fromJson(reader, customScalarAdapters)
      }

      // The result keeps __typename with all fourteen slots, of which at most the matching one is
      // non-null. For an unlisted name such as "Other" all fourteen are null.
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment(
              __typename = __typename,
              onDocumentParagraph = onDocumentParagraph,
              onIndexParagraph = onIndexParagraph,
              onHtmlParagraph = onHtmlParagraph,
              onWebViewParagraph = onWebViewParagraph,
              onGalleryItem = onGalleryItem,
              onVideoItem = onVideoItem,
              onStationItem = onStationItem,
              onImage = onImage,
              onSocialMediaParagraph = onSocialMediaParagraph,
              onIngredientsListsParagraph = onIngredientsListsParagraph,
              onQuoteItem = onQuoteItem,
              onPodcastItem = onPodcastItem,
              onReadMoreParagraph = onReadMoreParagraph,
              onPollItem = onPollItem
              )
    }

    /**
     * Writes __typename, then the fields of each non-null inline fragment directly into the same
     * object, with no key for the fragment itself. A value read from JSON has at most one slot
     * set, so its fields follow __typename alone.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onDocumentParagraph != null) {
        OnDocumentParagraph.toJson(writer, customScalarAdapters, value.onDocumentParagraph)
      }
      if (value.onIndexParagraph != null) {
        OnIndexParagraph.toJson(writer, customScalarAdapters, value.onIndexParagraph)
      }
      if (value.onHtmlParagraph != null) {
        OnHtmlParagraph.toJson(writer, customScalarAdapters, value.onHtmlParagraph)
      }
      if (value.onWebViewParagraph != null) {
        OnWebViewParagraph.toJson(writer, customScalarAdapters, value.onWebViewParagraph)
      }
      if (value.onGalleryItem != null) {
        OnGalleryItem.toJson(writer, customScalarAdapters, value.onGalleryItem)
      }
      if (value.onVideoItem != null) {
        OnVideoItem.toJson(writer, customScalarAdapters, value.onVideoItem)
      }
      if (value.onStationItem != null) {
        OnStationItem.toJson(writer, customScalarAdapters, value.onStationItem)
      }
      if (value.onImage != null) {
        OnImage1.toJson(writer, customScalarAdapters, value.onImage)
      }
      if (value.onSocialMediaParagraph != null) {
        OnSocialMediaParagraph.toJson(writer, customScalarAdapters, value.onSocialMediaParagraph)
      }
      if (value.onIngredientsListsParagraph != null) {
        OnIngredientsListsParagraph.toJson(writer, customScalarAdapters, value.onIngredientsListsParagraph)
      }
      if (value.onQuoteItem != null) {
        OnQuoteItem.toJson(writer, customScalarAdapters, value.onQuoteItem)
      }
      if (value.onPodcastItem != null) {
        OnPodcastItem.toJson(writer, customScalarAdapters, value.onPodcastItem)
      }
      if (value.onReadMoreParagraph != null) {
        OnReadMoreParagraph.toJson(writer, customScalarAdapters, value.onReadMoreParagraph)
      }
      if (value.onPollItem != null) {
        OnPollItem.toJson(writer, customScalarAdapters, value.onPollItem)
      }
    }
  }

  /**
   * Fields of a DocumentParagraph. label is optional. documentUrl is read through AnyAdapter and
   * is required, so a paragraph without it ends in missingField.
   */
  object OnDocumentParagraph : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnDocumentParagraph> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnDocumentParagraph {
      var label: String? = null
      var documentUrl: Any? = null
      // selectName maps "label" to 0 and "documentUrl" to 1, using the list declared after toJson.
      // That list is initialised before any call, so its placement does not matter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> documentUrl = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Worked case: {"label":null,"documentUrl":"u"} gives label null and documentUrl "u".
      // Removing documentUrl gives missingField(reader, "documentUrl") instead.
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnDocumentParagraph(
        label = label,
        documentUrl = documentUrl ?: missingField(reader, "documentUrl")
      )
    }

    /**
     * Writes label, then documentUrl. A null label is written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnDocumentParagraph
    ) {
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("documentUrl")
      AnyAdapter.toJson(writer, customScalarAdapters, value.documentUrl)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "label",
      "documentUrl"
    )
  }

  /**
   * Fields of a GalleryItem, 13 keys in all. Only gallery and galleryType are required. Nested
   * author, card player and gallery images each use their own adapter from this file.
   */
  object OnGalleryItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnGalleryItem> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnGalleryItem {
      var id: String? = null
      var serviceId: String? = null
      var title: String? = null
      var url: Any? = null
      var gallery: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Gallery>? = null
      var author: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Author? = null
      var cardBadgeLabel: String? = null
      var cardPlayer: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardPlayer? = null
      var eyelet: String? = null
      var description: String? = null
      var galleryType: GalleryType? = null
      var galleryImagesCount: Int? = null
      var variant: ItemVariant? = null
      // Branch numbers follow the order of RESPONSE_NAMES at the end of this object. For example,
      // "galleryType" is 10 and "variant" is 12.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> serviceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // gallery is the one list in this file read without nullable(), and the constructor
          // below requires it, so every gallery item must carry its image list. obj(true) buffers
          // each element for the rewind inside Gallery.
          4 -> gallery =
              Gallery.obj(true).list().fromJson(reader, customScalarAdapters)
          // Author never rewinds, so it is wrapped without buffering. Its nested image and link
          // are wrapped in obj(true) inside Author itself.
          5 -> author =
              Author.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> cardBadgeLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> cardPlayer =
              CardPlayer.obj(true).nullable().fromJson(reader, customScalarAdapters)
          8 -> eyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // galleryType goes through the non-null GalleryType_ResponseAdapter, while variant below
          // is wrapped in nullable(). Only galleryType is required.
          10 -> galleryType = GalleryType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          11 -> galleryImagesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          12 -> variant =
              ItemVariant_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The two missingField checks run in argument order. With both gallery and galleryType
      // absent, the error names gallery.
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnGalleryItem(
        id = id,
        serviceId = serviceId,
        title = title,
        url = url,
        gallery = gallery ?: missingField(reader, "gallery"),
        author = author,
        cardBadgeLabel = cardBadgeLabel,
        cardPlayer = cardPlayer,
        eyelet = eyelet,
        description = description,
        galleryType = galleryType ?: missingField(reader, "galleryType"),
        galleryImagesCount = galleryImagesCount,
        variant = variant
      )
    }

    /**
     * Writes all 13 keys in list order. gallery is written without nullable(), matching how it was
     * read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnGalleryItem
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("serviceId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.serviceId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("url")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("gallery")
      Gallery.obj(true).list().toJson(writer, customScalarAdapters, value.gallery)
      writer.name("author")
      Author.obj().nullable().toJson(writer, customScalarAdapters, value.author)
      writer.name("cardBadgeLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardBadgeLabel)
      writer.name("cardPlayer")
      CardPlayer.obj(true).nullable().toJson(writer, customScalarAdapters, value.cardPlayer)
      writer.name("eyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eyelet)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("galleryType")
      GalleryType_ResponseAdapter.toJson(writer, customScalarAdapters, value.galleryType)
      writer.name("galleryImagesCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.galleryImagesCount)
      writer.name("variant")
      ItemVariant_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.variant)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "serviceId",
      "title",
      "url",
      "gallery",
      "author",
      "cardBadgeLabel",
      "cardPlayer",
      "eyelet",
      "description",
      "galleryType",
      "galleryImagesCount",
      "variant"
    )
  }

  /**
   * Fields of an HtmlParagraph. Every field is optional. The image goes through the Image adapter,
   * which itself dispatches on the image's own __typename.
   */
  object OnHtmlParagraph : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnHtmlParagraph> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnHtmlParagraph {
      var title: String? = null
      var titleInline: String? = null
      var html: String? = null
      var image: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Image? = null
      var imagePlacement: ImagePlacement? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> titleInline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> html = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Image rewinds up to three times, so the image object is buffered with obj(true) before
          // it is read.
          3 -> image =
              Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // imagePlacement is an enum read through ImagePlacement_ResponseAdapter, wrapped in
          // nullable(). A JSON null stays null.
          4 -> imagePlacement =
              ImagePlacement_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Nothing is checked here, so an empty object gives a paragraph with all five fields null.
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnHtmlParagraph(
        title = title,
        titleInline = titleInline,
        html = html,
        image = image,
        imagePlacement = imagePlacement
      )
    }

    /**
     * Writes the five keys in list order. The image goes through the same buffered, nullable Image
     * chain.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnHtmlParagraph
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("titleInline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleInline)
      writer.name("html")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.html)
      writer.name("image")
      Image.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("imagePlacement")
      ImagePlacement_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.imagePlacement)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "titleInline",
      "html",
      "image",
      "imagePlacement"
    )
  }

  /**
   * Inline fragment read by the Image adapter when the image's __typename is "Image". It carries
   * optional caption and agency.
   */
  object OnImage : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnImage> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnImage {
      var caption: String? = null
      var agency: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> agency = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is required, so an image with neither key gives an OnImage with both fields null.
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnImage(
        caption = caption,
        agency = agency
      )
    }

    /**
     * Writes caption and agency into the image object, after __typename has been written by Image.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnImage
    ) {
      writer.name("caption")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
      writer.name("agency")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.agency)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "caption",
      "agency"
    )
  }

  /**
   * Inline fragment read by NewsDataSourceContentFragment for the type name "Image". imageUrl is
   * required and read through AnyAdapter, and the other three fields are optional strings.
   */
  object OnImage1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnImage1> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnImage1 {
      var imageUrl: Any? = null
      var imagePreview: String? = null
      var caption: String? = null
      var agency: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> imageUrl = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> imagePreview = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> agency = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only imageUrl is checked, so a missing imageUrl ends in missingField while caption, agency
      // and imagePreview may all be null.
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnImage1(
        imageUrl = imageUrl ?: missingField(reader, "imageUrl"),
        imagePreview = imagePreview,
        caption = caption,
        agency = agency
      )
    }

    /**
     * Writes imageUrl, imagePreview, caption and agency in list order, after __typename has been
     * written by the root adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnImage1
    ) {
      writer.name("imageUrl")
      AnyAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("imagePreview")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imagePreview)
      writer.name("caption")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
      writer.name("agency")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.agency)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "imageUrl",
      "imagePreview",
      "caption",
      "agency"
    )
  }

  /**
   * Inline fragment read by the Image adapter when the image's __typename is "ImagePlaceholder".
   * It has the same caption and agency fields as OnImage, as a separate model type.
   */
  object OnImagePlaceholder : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnImagePlaceholder> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnImagePlaceholder {
      var caption: String? = null
      var agency: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> agency = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No checks, so both fields may be null.
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnImagePlaceholder(
        caption = caption,
        agency = agency
      )
    }

    /**
     * Writes caption and agency into the image object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnImagePlaceholder
    ) {
      writer.name("caption")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
      writer.name("agency")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.agency)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "caption",
      "agency"
    )
  }

  /**
   * Fields of an IndexParagraph: an optional title and an optional list of Item entries.
   */
  public object OnIndexParagraph : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnIndexParagraph> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "items")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnIndexParagraph {
      var title: String? = null
      var items: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Item>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Item rewinds to read its shared fragment, so each element is buffered with obj(true).
          // list().nullable() lets the whole array be null but not its elements.
          1 -> items =
              Item.obj(true)
                  .list()
                  .nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is required, so {} gives title null and items null.
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnIndexParagraph(
        title = title,
        items = items
      )
    }

    /**
     * Writes title, then items through the same buffered list chain.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnIndexParagraph,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("items")
      Item.obj(true)
          .list()
          .nullable()
      .toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Fields of an IngredientsListsParagraph. A single optional array of IngredientsList objects,
   * each holding its own optional array of Ingredient objects.
   */
  public object OnIngredientsListsParagraph :

      Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnIngredientsListsParagraph> {
    public val RESPONSE_NAMES: List<String> = listOf("ingredientsLists")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnIngredientsListsParagraph {
      var ingredientsLists: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.IngredientsList>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Neither IngredientsList nor Ingredient rewinds, so obj(false) is used at both levels.
          // Worked case: {"ingredientsLists":[{"title":"T","ingredients":[{"name":"N"}]}]} gives
          // one list with one ingredient whose quantity and unit are null.
          0 -> ingredientsLists =
              IngredientsList.obj(false)
                  .list()
                  .nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Nothing is required. An absent or null array gives ingredientsLists null.
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnIngredientsListsParagraph(
        ingredientsLists = ingredientsLists
      )
    }

    /**
     * Writes the one key through the same two-level obj(false) list chain.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnIngredientsListsParagraph,
    ) {
      writer.name("ingredientsLists")
      IngredientsList.obj(false)
          .list()
          .nullable()
      .toJson(writer, customScalarAdapters, value.ingredientsLists)
    }
  }

  /**
   * Fields of a PodcastItem, 17 keys. Only media is required. Card link, images, attributes,
   * author and special tag each have their own adapter, and the ones that rewind are buffered with
   * obj(true).
   */
  public object OnPodcastItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnPodcastItem> {
    /**
     * Branch numbers follow this order. For example, "media" is 14 and "specialTag" is 16, so
     * inserting a name before them would shift both.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "serviceId", "title", "url", "cardTitle",
        "cardText", "cardLink", "cardImages", "cardAttributes", "cardEyelet", "author", "cardDate",
        "description", "duration", "media", "subtitle", "specialTag")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnPodcastItem {
      var id: String? = null
      var serviceId: String? = null
      var title: String? = null
      var url: Any? = null
      var cardTitle: String? = null
      var cardText: String? = null
      var cardLink: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardLink3? = null
      var cardImages: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardImage2>? = null
      var cardAttributes: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardAttributes1? = null
      var cardEyelet: String? = null
      var author: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Author1? = null
      var cardDate: Any? = null
      var description: String? = null
      var duration: Int? = null
      var media: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Media? = null
      var subtitle: String? = null
      var specialTag: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.SpecialTag? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> serviceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> cardTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> cardText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // CardLink3 rewinds to read NewsLinkFragment, so it is buffered. The link may be null.
          6 -> cardLink =
              CardLink3.obj(true)
                  .nullable().fromJson(reader, customScalarAdapters)
          7 -> cardImages =
              CardImage2.obj(true)
                  .list()
                  .nullable()
              .fromJson(reader, customScalarAdapters)
          // CardAttributes1 rereads its object as NewsBaseCardAttributesFragment, so it needs
          // obj(true).
          8 -> cardAttributes =
              CardAttributes1.obj(true)
                  .nullable().fromJson(reader, customScalarAdapters)
          9 -> cardEyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Author1 does not rewind itself, so obj(false) is enough. Its image and link are
          // buffered inside Author1.
          10 -> author =
              Author1.obj(false)
                  .nullable().fromJson(reader, customScalarAdapters)
          11 -> cardDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          12 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // media is not wrapped in nullable(), and the constructor below requires it. It is the
          // only required field of a podcast item.
          14 -> media =
              Media.obj(false).fromJson(reader, customScalarAdapters)
          15 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // SpecialTag rewinds to read NewsVisualLinkFragment, so it is buffered with obj(true).
          16 -> specialTag =
              SpecialTag.obj(true)
                  .nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Worked case: an object holding only a media object gives a podcast item whose other
      // sixteen fields are null. Without media, missingField(reader, "media") is raised.
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnPodcastItem(
        id = id,
        serviceId = serviceId,
        title = title,
        url = url,
        cardTitle = cardTitle,
        cardText = cardText,
        cardLink = cardLink,
        cardImages = cardImages,
        cardAttributes = cardAttributes,
        cardEyelet = cardEyelet,
        author = author,
        cardDate = cardDate,
        description = description,
        duration = duration,
        media = media ?: missingField(reader, "media"),
        subtitle = subtitle,
        specialTag = specialTag
      )
    }

    /**
     * Writes the 17 keys in list order. Each nested object and list uses the same adapter chain as
     * fromJson, and media is written without nullable().
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnPodcastItem,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("serviceId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.serviceId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("url")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("cardTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardTitle)
      writer.name("cardText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardText)
      writer.name("cardLink")
      CardLink3.obj(true)
          .nullable().toJson(writer, customScalarAdapters, value.cardLink)
      writer.name("cardImages")
      CardImage2.obj(true)
          .list()
          .nullable()
      .toJson(writer, customScalarAdapters, value.cardImages)
      writer.name("cardAttributes")
      CardAttributes1.obj(true)
          .nullable().toJson(writer, customScalarAdapters, value.cardAttributes)
      writer.name("cardEyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardEyelet)
      writer.name("author")
      Author1.obj(false)
          .nullable().toJson(writer, customScalarAdapters, value.author)
      writer.name("cardDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.cardDate)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("media")
      Media.obj(false).toJson(writer, customScalarAdapters, value.media)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("specialTag")
      SpecialTag.obj(true)
          .nullable().toJson(writer, customScalarAdapters, value.specialTag)
    }
  }

  /**
   * Fields of a PollItem, 13 keys. maximumResponses and status are required. CTAs, attributes,
   * link and options use their own adapters from this file.
   */
  public object OnPollItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnPollItem> {
    public val RESPONSE_NAMES: List<String> = listOf("cardEyelet", "cardText", "cardTitle",
        "eyelet", "url", "cardCtas", "title", "id", "cardAttributes", "cardLink", "options",
        "maximumResponses", "status")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnPollItem {
      var cardEyelet: String? = null
      var cardText: String? = null
      var cardTitle: String? = null
      var eyelet: String? = null
      var url: Any? = null
      var cardCtas: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardCta>? = null
      var title: String? = null
      var id: String? = null
      var cardAttributes: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardAttributes3? = null
      var cardLink: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardLink5? = null
      var options: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Option>? = null
      var maximumResponses: Int? = null
      var status: PollStatus? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cardEyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> cardText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> cardTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> eyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // CardCta rewinds for its visual-link fragment, so each element is buffered. The whole
          // list may be null.
          5 -> cardCtas =
              CardCta.obj(true)
                  .list()
                  .nullable()
              .fromJson(reader, customScalarAdapters)
          6 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> cardAttributes =
              CardAttributes3.obj(true)
                  .nullable().fromJson(reader, customScalarAdapters)
          9 -> cardLink =
              CardLink5.obj(true)
                  .nullable().fromJson(reader, customScalarAdapters)
          // Option never rewinds, so obj(false) is used. Its media field is buffered inside
          // Option.
          10 -> options =
              Option.obj(false)
                  .list()
                  .nullable()
              .fromJson(reader, customScalarAdapters)
          // Read with IntAdapter, the non-null reader, and checked by missingField below. Together
          // with status, this makes maximumResponses required. Every other poll field may be
          // absent.
          11 -> maximumResponses = IntAdapter.fromJson(reader, customScalarAdapters)
          // status goes through PollStatus_ResponseAdapter with no nullable() wrapper.
          12 -> status = PollStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The two missingField checks run in argument order. With both absent, the error names
      // maximumResponses.
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnPollItem(
        cardEyelet = cardEyelet,
        cardText = cardText,
        cardTitle = cardTitle,
        eyelet = eyelet,
        url = url,
        cardCtas = cardCtas,
        title = title,
        id = id,
        cardAttributes = cardAttributes,
        cardLink = cardLink,
        options = options,
        maximumResponses = maximumResponses ?: missingField(reader, "maximumResponses"),
        status = status ?: missingField(reader, "status")
      )
    }

    /**
     * Writes the 13 keys in list order, with maximumResponses through IntAdapter and status
     * through the enum adapter.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnPollItem,
    ) {
      writer.name("cardEyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardEyelet)
      writer.name("cardText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardText)
      writer.name("cardTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardTitle)
      writer.name("eyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eyelet)
      writer.name("url")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("cardCtas")
      CardCta.obj(true)
          .list()
          .nullable()
      .toJson(writer, customScalarAdapters, value.cardCtas)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("cardAttributes")
      CardAttributes3.obj(true)
          .nullable().toJson(writer, customScalarAdapters, value.cardAttributes)
      writer.name("cardLink")
      CardLink5.obj(true)
          .nullable().toJson(writer, customScalarAdapters, value.cardLink)
      writer.name("options")
      Option.obj(false)
          .list()
          .nullable()
      .toJson(writer, customScalarAdapters, value.options)
      writer.name("maximumResponses")
      IntAdapter.toJson(writer, customScalarAdapters, value.maximumResponses)
      writer.name("status")
      PollStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }

  /**
   * Fields of a QuoteItem, 12 keys, none of them required. The quote author is read through
   * QuoteAuthor, and the card link and attributes through CardLink2 and CardAttributes.
   */
  object OnQuoteItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnQuoteItem> {
    val RESPONSE_NAMES: List<String> = listOf("id", "serviceId", "title", "url", "cardTitle",
            "cardText", "cardLink", "cardAttributes", "cardEyelet", "quoteAuthor", "quoteDate",
            "quoteLocation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnQuoteItem {
      var id: String? = null
      var serviceId: String? = null
      var title: String? = null
      var url: Any? = null
      var cardTitle: String? = null
      var cardText: String? = null
      var cardLink: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardLink2? = null
      var cardAttributes: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardAttributes? = null
      var cardEyelet: String? = null
      var quoteAuthor: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.QuoteAuthor? = null
      var quoteDate: String? = null
      var quoteLocation: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> serviceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> cardTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> cardText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // CardLink2 and CardAttributes both rewind, so both are buffered with obj(true) and may
          // be null.
          6 -> cardLink = CardLink2.obj(true).nullable().fromJson(reader,
                  customScalarAdapters)
          7 -> cardAttributes = CardAttributes.obj(true).nullable().fromJson(reader,
                  customScalarAdapters)
          8 -> cardEyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // QuoteAuthor does not rewind itself, so obj(false) is enough. Its image and link are
          // buffered inside QuoteAuthor.
          9 -> quoteAuthor = QuoteAuthor.obj(false).nullable().fromJson(reader,
                  customScalarAdapters)
          10 -> quoteDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> quoteLocation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Nothing is checked, so an empty object gives a quote item whose twelve fields are all
      // null.
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnQuoteItem(
        id = id,
        serviceId = serviceId,
        title = title,
        url = url,
        cardTitle = cardTitle,
        cardText = cardText,
        cardLink = cardLink,
        cardAttributes = cardAttributes,
        cardEyelet = cardEyelet,
        quoteAuthor = quoteAuthor,
        quoteDate = quoteDate,
        quoteLocation = quoteLocation
      )
    }

    /**
     * Writes all 12 keys in list order, with nested objects through the same chains as in
     * fromJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnQuoteItem
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("serviceId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.serviceId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("url")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("cardTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardTitle)
      writer.name("cardText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardText)
      writer.name("cardLink")
      CardLink2.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.cardLink)
      writer.name("cardAttributes")
      CardAttributes.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.cardAttributes)
      writer.name("cardEyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardEyelet)
      writer.name("quoteAuthor")
      QuoteAuthor.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.quoteAuthor)
      writer.name("quoteDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.quoteDate)
      writer.name("quoteLocation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.quoteLocation)
    }
  }

  /**
   * Fields of a ReadMoreParagraph: an optional title and an optional list of Item1 entries.
   */
  object OnReadMoreParagraph : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnReadMoreParagraph> {
    val RESPONSE_NAMES: List<String> = listOf("title", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnReadMoreParagraph {
      var title: String? = null
      var items: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Item1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Item1 does not rewind itself, so obj(false) is used. The card adapters nested inside
          // Item1 are buffered there. Only the list may be null, not its elements.
          1 -> items = Item1.obj(false).list().nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      // Nothing is required, so {} gives title null and items null.
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnReadMoreParagraph(
        title = title,
        items = items
      )
    }

    /**
     * Writes title, then items through the same obj(false) list chain.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnReadMoreParagraph
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("items")
      Item1.obj(false).list().nullable().toJson(writer, customScalarAdapters,
          value.items)
    }
  }

  /**
   * Fields of a SocialMediaParagraph. baseUrl, height, type and socialUrl are required, and only
   * html may be absent.
   */
  object OnSocialMediaParagraph : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnSocialMediaParagraph> {
    val RESPONSE_NAMES: List<String> = listOf("baseUrl", "height", "html", "type", "socialUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnSocialMediaParagraph {
      var baseUrl: String? = null
      var height: Int? = null
      var html: String? = null
      var type: String? = null
      var socialUrl: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // baseUrl and type are read with the non-null StringAdapter, height with IntAdapter, and
          // socialUrl with AnyAdapter. Each is also checked by missingField below.
          0 -> baseUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> html = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> socialUrl = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Checks run in argument order. An object holding only html fails on baseUrl first.
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnSocialMediaParagraph(
        baseUrl = baseUrl ?: missingField(reader, "baseUrl"),
        height = height ?: missingField(reader, "height"),
        html = html,
        type = type ?: missingField(reader, "type"),
        socialUrl = socialUrl ?: missingField(reader, "socialUrl")
      )
    }

    /**
     * Writes the five keys in list order, with html as JSON null when absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnSocialMediaParagraph
    ) {
      writer.name("baseUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.baseUrl)
      writer.name("height")
      IntAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("html")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.html)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("socialUrl")
      AnyAdapter.toJson(writer, customScalarAdapters, value.socialUrl)
    }
  }

  /**
   * Fields of a StationItem. callSign is the only required field. The advContext, card images and
   * card link use AdvContext1, CardImage1 and CardLink1.
   */
  object OnStationItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnStationItem> {
    val RESPONSE_NAMES: List<String> = listOf("advContext", "callSign", "cardImages", "title",
            "cardLink")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnStationItem {
      var advContext: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.AdvContext1? = null
      var callSign: String? = null
      var cardImages: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardImage1>? = null
      var title: String? = null
      var cardLink: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardLink1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // AdvContext1 reads plain fields and never rewinds, so it uses obj(false).
          0 -> advContext = AdvContext1.obj(false).nullable().fromJson(reader,
                  customScalarAdapters)
          1 -> callSign = StringAdapter.fromJson(reader, customScalarAdapters)
          // CardImage1 rewinds to read ImageFragment, so each list element is buffered with
          // obj(true).
          2 -> cardImages = CardImage1.obj(true).list().nullable().fromJson(reader,
                  customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> cardLink = CardLink1.obj(true).nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      // Worked case: {"callSign":"C"} gives a station item with the other four fields null.
      // Without callSign, missingField(reader, "callSign") is raised.
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnStationItem(
        advContext = advContext,
        callSign = callSign ?: missingField(reader, "callSign"),
        cardImages = cardImages,
        title = title,
        cardLink = cardLink
      )
    }

    /**
     * Writes the five keys in list order, using the same adapter chains as fromJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnStationItem
    ) {
      writer.name("advContext")
      AdvContext1.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.advContext)
      writer.name("callSign")
      StringAdapter.toJson(writer, customScalarAdapters, value.callSign)
      writer.name("cardImages")
      CardImage1.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.cardImages)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("cardLink")
      CardLink1.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.cardLink)
    }
  }

  /**
   * Fields of a VideoItem. It has the same layout as OnStationItem, with guid in place of callSign
   * and the AdvContext, CardImage and CardLink adapters. guid is the only required field.
   */
  object OnVideoItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnVideoItem> {
    val RESPONSE_NAMES: List<String> = listOf("advContext", "guid", "cardImages", "title",
            "cardLink")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnVideoItem {
      var advContext: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.AdvContext? = null
      var guid: String? = null
      var cardImages: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardImage>? = null
      var title: String? = null
      var cardLink: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.CardLink? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // AdvContext does not rewind, so obj(false) is used. cardImages and cardLink below
          // rewind and are buffered.
          0 -> advContext = AdvContext.obj(false).nullable().fromJson(reader,
                  customScalarAdapters)
          1 -> guid = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> cardImages = CardImage.obj(true).list().nullable().fromJson(reader,
                  customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> cardLink = CardLink.obj(true).nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      // Only guid is checked. A video item holding only {"guid":"g"} has the other four fields
      // null.
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnVideoItem(
        advContext = advContext,
        guid = guid ?: missingField(reader, "guid"),
        cardImages = cardImages,
        title = title,
        cardLink = cardLink
      )
    }

    /**
     * Writes the five keys in list order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnVideoItem
    ) {
      writer.name("advContext")
      AdvContext.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.advContext)
      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)
      writer.name("cardImages")
      CardImage.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.cardImages)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("cardLink")
      CardLink.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.cardLink)
    }
  }

  /**
   * Fields of a WebViewParagraph: a required height and baseUrl, and an optional html.
   */
  object OnWebViewParagraph : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnWebViewParagraph> {
    val RESPONSE_NAMES: List<String> = listOf(
      "height",
      "html",
      "baseUrl"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnWebViewParagraph {
      var height: Int? = null
      var html: String? = null
      var baseUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // height uses IntAdapter and baseUrl uses StringAdapter, the non-null readers.
          0 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> html = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> baseUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField reports the absent key through the reader. "html" is not checked and may stay
      // null.
      if (height == null) missingField(reader, "height")
      if (baseUrl == null) missingField(reader, "baseUrl")
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnWebViewParagraph(
        height = height,
        html = html,
        baseUrl = baseUrl
      )
    }

    /**
     * Writes height, html and baseUrl in list order, with html as JSON null when absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnWebViewParagraph
    ) {
      writer.name("height")
      IntAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("html")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.html)
      writer.name("baseUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.baseUrl)
    }
  }

  /**
   * One option of a poll, an element of the options list. id and label are required. media is an
   * optional NewsMainMediaFragment-backed object.
   */
  object Option : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Option> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "label",
      "media"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Option {
      var id: String? = null
      var label: String? = null
      var media: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Media1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          // Media1 rewinds to read its shared fragment, so the media object is buffered with
          // obj(true).
          2 -> media = Media1.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField does not return, so id and label are non-null when passed to the constructor.
      // With both absent, the error names id.
      if (id == null) missingField(reader, "id")
      if (label == null) missingField(reader, "label")
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Option(
        id = id,
        label = label,
        media = media
      )
    }

    /**
     * Writes id, label and media in list order, with media through the same buffered, nullable
     * chain.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Option
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("media")
      Media1.obj(true).nullable().toJson(writer, customScalarAdapters, value.media)
    }
  }

  /**
   * Author of a quote item (field 9 of OnQuoteItem). __typename and name are required. Its image
   * and link go through Image2 and Link1, which rewind and so are wrapped in obj(true).
   */
  object QuoteAuthor : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.QuoteAuthor> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "name",
      "image",
      "link"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.QuoteAuthor {
      var __typename: String? = null
      var name: String? = null
      var image: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Image2? = null
      var link: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Link1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Image2 and Link1 each reread their object as a shared fragment, so both are buffered,
          // and both may be null.
          2 -> image = Image2.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          3 -> link = Link1.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both checks come before the constructor. With __typename present and name absent,
      // missingField names name.
      if (__typename == null) missingField(reader, "__typename")
      if (name == null) missingField(reader, "name")
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.QuoteAuthor(
        __typename = __typename,
        name = name,
        image = image,
        link = link
      )
    }

    /**
     * Writes __typename, name, image and link in list order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.QuoteAuthor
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
   * Special tag of a podcast item (field 16 of OnPodcastItem). It keeps __typename and rereads the
   * object as a NewsVisualLinkFragment.
   */
  object SpecialTag : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.SpecialTag> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.SpecialTag {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds the object that OnPodcastItem buffered with obj(true), so the fragment adapter
      // reads it from its first key.
      reader.rewind()
      val newsVisualLinkFragment =
          NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader,
          customScalarAdapters)
      // Checked after the fragment read, so a fragment failure surfaces first. missingField does
      // not return, so __typename is non-null below.
      if (__typename == null) missingField(reader, "__typename")
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.SpecialTag(
        __typename = __typename,
        newsVisualLinkFragment = newsVisualLinkFragment
      )
    }

    /**
     * Writes __typename, then the visual-link fragment's fields flat into the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.SpecialTag
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer,
          customScalarAdapters, value.newsVisualLinkFragment)
    }
  }
}
