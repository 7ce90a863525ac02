/*
 * Converts one page of news items between Apollo's streaming JSON reader and writer and the Kotlin
 * model, using one adapter object for each nested model class. Reading starts at
 * NewsItemsConnectionFragment.fromJson, which passes pageInfo to PageInfo and each element of
 * items to Item. Item reads the keys that every item shares. It then compares __typename with each
 * item kind and lets the matching On* adapter read the keys specific to that kind. Those adapters
 * in turn reach the card, author, image, link, player and tag adapters. Any adapter that rewinds
 * to re-read its object for a shared fragment must be wrapped with obj(true), so the object is
 * buffered first. Every toJson mirrors its fromJson key for key and writes fragment fields
 * directly into the enclosing object.
 */
package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import it.mediaset.rtiuikitcore.fragment.CardPlayerFragment
import it.mediaset.rtiuikitcore.fragment.CardPlayerFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitcore.fragment.ImageFragment
import it.mediaset.rtiuikitcore.fragment.ImageFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitcore.fragment.LinkFragment
import it.mediaset.rtiuikitcore.fragment.LinkFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitcore.type.AdvEngine
import it.mediaset.rtiuikitcore.type.ArticleType
import it.mediaset.rtiuikitcore.type.GalleryType
import it.mediaset.rtiuikitcore.type.ItemVariant
import it.mediaset.rtiuikitcore.type.adapter.AdvEngine_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.ArticleType_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.GalleryType_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.ItemVariant_ResponseAdapter

/**
 * Applies to every nested adapter object at once. It silences the name-shadowing,
 * unused-anonymous-parameter and unnecessary-not-null-assertion warnings that the repeated parsing
 * pattern would otherwise raise. It has no effect on behaviour.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "UNNECESSARY_NOT_NULL_ASSERTION")
public object NewsItemsConnectionFragmentImpl_ResponseAdapter {
  /**
   * Top-level adapter for one page of items; nothing in this object refers to it, so outside
   * callers use it as the way in. Its fromJson neither opens nor closes a JSON object, so the
   * caller must already have entered the page object, as obj() does for every nested adapter here.
   * __typename and pageInfo are required, and items may be absent or null.
   */
  public object NewsItemsConnectionFragment : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment> {
    /**
     * Each name's position here is the index that selectName returns and the number of the
     * matching when branch in fromJson. Inserting or reordering a name without renumbering the
     * branches would put values into the wrong variables. The same rule holds for every
     * RESPONSE_NAMES list in this object.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "pageInfo", "items")

    /**
     * Values go into nullable locals and are checked only after the loop, so the keys may arrive
     * in any order. If the server repeats a key, the later value silently overwrites the earlier
     * one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment {
      var ___typename: String? = null
      var _pageInfo: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.PageInfo? = null
      var _items: List<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Item>? = null
      // selectName skips keys that are not in RESPONSE_NAMES and returns -1 once the object has no
      // more entries. The -1 falls into the else branch and ends the loop, so extra fields from
      // the server are tolerated rather than rejected.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-null string adapter, so __typename must be an actual string.
          // An absent key is not caught here; it is caught after the loop by missingField.
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // PageInfo never rewinds the reader, so obj(false) lets its object stream straight
          // through without being copied into a buffer first.
          1 -> _pageInfo = PageInfo.obj(false).fromJson(reader, customScalarAdapters)
          // Item rewinds to re-read its own object for the fields of each item kind, so every
          // element must be buffered with obj(true). list() reads the JSON array and nullable()
          // turns a JSON null into a null list. An empty array gives an empty list, not null.
          2 -> _items = Item.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // missingField throws an error that names the key, so a page without __typename or pageInfo
      // fails as a whole. A missing items key only leaves items null.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment(
        __typename = ___typename ?: missingField(reader, "__typename"),
        pageInfo = _pageInfo ?: missingField(reader, "pageInfo"),
        items = _items
      )
    }

    /**
     * Writes the three keys in the same order as RESPONSE_NAMES. Like fromJson, it expects the
     * enclosing object to be opened beforehand and closed afterwards by the caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("pageInfo")
      // Uses the same obj(false) PageInfo adapter as the read path, so whatever is written here
      // reads back through fromJson unchanged.
      PageInfo.obj(false).toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("items")
      // A null items value is written as an explicit JSON null rather than by leaving the key out.
      // fromJson maps both forms back to null.
      Item.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Advertising context of a station item, read through OnStationItem.advContext with obj(false)
   * because it never rewinds. It is the only context variant that also carries fwCallSignSuffix;
   * AdvContext1 to AdvContext4 keep only advSiteSection.
   */
  public object AdvContext : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.AdvContext> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "advSiteSection", "fwCallSignSuffix")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.AdvContext {
      var ___typename: String? = null
      var _advSiteSection: String? = null
      var _fwCallSignSuffix: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null. Both advSiteSection and fwCallSignSuffix
          // end up null whether they are sent as null or left out, and neither case raises an
          // error.
          1 -> _advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _fwCallSignSuffix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Only __typename is enforced. A context object that holds nothing but __typename still
      // builds, with both strings null.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.AdvContext(
        __typename = ___typename ?: missingField(reader, "__typename"),
        advSiteSection = _advSiteSection,
        fwCallSignSuffix = _fwCallSignSuffix
      )
    }

    /**
     * All three keys are always written, nulls included, so the shape of the output does not
     * depend on which values are present.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.AdvContext,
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
   * Advertising context of a video item, reached from OnVideoItem.advContext. It reads only
   * __typename and advSiteSection; if the server sends fwCallSignSuffix here, selectName skips it.
   */
  public object AdvContext1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.AdvContext1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "advSiteSection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.AdvContext1 {
      var ___typename: String? = null
      var _advSiteSection: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The site section is optional. An absent key and a JSON null both leave it null.
          1 -> _advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Example: {"__typename":"X","advSiteSection":null} gives advSiteSection = null. The same
      // object without "__typename" throws through missingField instead.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.AdvContext1(
        __typename = ___typename ?: missingField(reader, "__typename"),
        advSiteSection = _advSiteSection
      )
    }

    /**
     * advSiteSection is written even when it is null, as an explicit JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.AdvContext1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("advSiteSection")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.advSiteSection)
    }
  }

  /**
   * Advertising context inside a gallery card's player, read by CardPlayer3.advContext. It has the
   * same two keys as AdvContext1 but is a separate model type for this position.
   */
  public object AdvContext2 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.AdvContext2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "advSiteSection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.AdvContext2 {
      var ___typename: String? = null
      var _advSiteSection: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Only a missing __typename can make construction fail; advSiteSection is passed through as
      // received.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.AdvContext2(
        __typename = ___typename ?: missingField(reader, "__typename"),
        advSiteSection = _advSiteSection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.AdvContext2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("advSiteSection")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.advSiteSection)
    }
  }

  /**
   * Advertising context inside an article card's player, read by CardPlayer4.advContext. Its keys
   * and rules match AdvContext2.
   */
  public object AdvContext3 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.AdvContext3> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "advSiteSection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.AdvContext3 {
      var ___typename: String? = null
      var _advSiteSection: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing __typename throws here; a missing advSiteSection does not.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.AdvContext3(
        __typename = ___typename ?: missingField(reader, "__typename"),
        advSiteSection = _advSiteSection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.AdvContext3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("advSiteSection")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.advSiteSection)
    }
  }

  /**
   * Advertising context inside a recipe card's player, read by CardPlayer5.advContext. Its keys
   * and rules match AdvContext2.
   */
  public object AdvContext4 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.AdvContext4> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "advSiteSection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.AdvContext4 {
      var ___typename: String? = null
      var _advSiteSection: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Construction enforces __typename and nothing else.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.AdvContext4(
        __typename = ___typename ?: missingField(reader, "__typename"),
        advSiteSection = _advSiteSection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.AdvContext4,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("advSiteSection")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.advSiteSection)
    }
  }

  /**
   * Author of a station item, read by OnStationItem.author. Its caller uses obj(false) because
   * this adapter never rewinds. Its image and link are nested objects whose adapters do rewind, so
   * those two are wrapped with obj(true).
   */
  public object Author : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Author> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "image", "link")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Author {
      var ___typename: String? = null
      var _name: String? = null
      var _image: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Image? = null
      var _link: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Link? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // name uses the non-null string adapter, so an author must carry a name string. An
          // absent name key makes construction throw after the loop.
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Image re-reads its object to parse ImageFragment, so it has to be buffered with
          // obj(true). A null or absent image gives null.
          2 -> _image = Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Link likewise re-reads its object to parse NewsLinkFragment and is buffered for that
          // reason. A null link is allowed.
          3 -> _link = Link.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Construction fails if __typename or name never arrived. image and link may both be null.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Author(
        __typename = ___typename ?: missingField(reader, "__typename"),
        name = _name ?: missingField(reader, "name"),
        image = _image,
        link = _link
      )
    }

    /**
     * Writes image and link through the same wrappers used for reading, so an absent one becomes a
     * JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Author,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("image")
      Image.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("link")
      Link.obj(true).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * Author of a video item, read by OnVideoItem.author. It has the same four keys as Author, but
   * its image and link go through Image1 and Link1.
   */
  public object Author1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Author1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "image", "link")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Author1 {
      var ___typename: String? = null
      var _name: String? = null
      var _image: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Image1? = null
      var _link: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Link1? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // An author without a name key makes missingField throw, and that fails the whole video
          // item.
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Image1 rewinds inside its own object, so it is buffered with obj(true); null is
          // allowed.
          2 -> _image = Image1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _link = Link1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Requires __typename and name; image and link stay optional.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Author1(
        __typename = ___typename ?: missingField(reader, "__typename"),
        name = _name ?: missingField(reader, "name"),
        image = _image,
        link = _link
      )
    }

    /**
     * The output follows the read order: __typename, name, image, link.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Author1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("image")
      Image1.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("link")
      Link1.obj(true).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * Author of a gallery item, read by OnGalleryItem.author. Its link goes through Link2, which
   * parses the core LinkFragment. The other authors' links parse NewsLinkFragment instead.
   */
  public object Author2 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Author2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "image", "link")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Author2 {
      var ___typename: String? = null
      var _name: String? = null
      var _image: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Image2? = null
      var _link: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Link2? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Image2 and Link2 both rewind, so both nested objects are buffered with obj(true).
          2 -> _image = Image2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _link = Link2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Throws if __typename or name never arrived.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Author2(
        __typename = ___typename ?: missingField(reader, "__typename"),
        name = _name ?: missingField(reader, "name"),
        image = _image,
        link = _link
      )
    }

    /**
     * Writes the nested image and link as objects, or as JSON null when they are absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Author2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("image")
      Image2.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("link")
      Link2.obj(true).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * Author of an article item, read by OnArticleItem.author. Its image and link go through Image3
   * and Link3.
   */
  public object Author3 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Author3> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "image", "link")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Author3 {
      var ___typename: String? = null
      var _name: String? = null
      var _image: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Image3? = null
      var _link: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Link3? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // name is required, and the non-null string adapter also refuses a JSON null.
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _image = Image3.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _link = Link3.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Only __typename and name are enforced at construction.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Author3(
        __typename = ___typename ?: missingField(reader, "__typename"),
        name = _name ?: missingField(reader, "name"),
        image = _image,
        link = _link
      )
    }

    /**
     * Mirrors fromJson key for key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Author3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("image")
      Image3.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("link")
      Link3.obj(true).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * Author of a podcast item, read by OnPodcastItem.author. It uses Image5 and Link5; Image4 and
   * Link4 belong to QuoteAuthor.
   */
  public object Author4 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Author4> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "image", "link")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Author4 {
      var ___typename: String? = null
      var _name: String? = null
      var _image: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Image5? = null
      var _link: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Link5? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Image5 rewinds for ImageFragment, hence obj(true).
          2 -> _image = Image5.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _link = Link5.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Throws if __typename or name is missing.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Author4(
        __typename = ___typename ?: missingField(reader, "__typename"),
        name = _name ?: missingField(reader, "name"),
        image = _image,
        link = _link
      )
    }

    /**
     * Writes the same four keys in the same order as reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Author4,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("image")
      Image5.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("link")
      Link5.obj(true).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * Background gradient nested in CardAttributes.bgGradient, read with obj(false) because it never
   * rewinds. Both colours are required and the angle is optional.
   */
  public object BgGradient : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.BgGradient> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "startColor", "endColor", "angle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.BgGradient {
      var ___typename: String? = null
      var _startColor: Any? = null
      var _endColor: Any? = null
      var _angle: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The colours are read as untyped values with the non-null AnyAdapter, so whatever JSON
          // value the server sends is kept as received. CardAttributes.bgColor uses
          // NullableAnyAdapter instead.
          1 -> _startColor = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _endColor = AnyAdapter.fromJson(reader, customScalarAdapters)
          // angle is optional and never checked: null or absent gives null, and 0 is kept as 0.
          3 -> _angle = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Example: {"__typename":"X","startColor":"a","endColor":"b"} builds with angle = null. Drop
      // "endColor" and missingField throws.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.BgGradient(
        __typename = ___typename ?: missingField(reader, "__typename"),
        startColor = _startColor ?: missingField(reader, "startColor"),
        endColor = _endColor ?: missingField(reader, "endColor"),
        angle = _angle
      )
    }

    /**
     * Writes the colour values back untyped through AnyAdapter, as they were read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.BgGradient,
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
   * One additional title of a generic item, from OnGenericItem.cardAdditionalTitles. The loop
   * reads only __typename. The title's content comes from NewsVisualLinkFragment, which is parsed
   * from the same object after a rewind.
   */
  public object CardAdditionalTitle : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle {
      var ___typename: String? = null
      loop@ while (true) {
        // Every key other than __typename is skipped here; the fragment adapter reads those keys
        // after the rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The loop has consumed the whole object, so the reader goes back to its first key. Without
      // this the fragment adapter would start at the end and find nothing. Rewinding works only on
      // a buffered object, which is why every caller wraps this adapter with obj(true).
      reader.rewind()
      // The fragment's fields sit in the same JSON object as __typename, not under a key of their
      // own.
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      // The model holds both __typename and the parsed fragment. A missing __typename still
      // throws, even though the fragment has already been parsed.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    /**
     * Writes __typename and then lets the fragment adapter add its own keys directly into this
     * object. That gives the flat layout that fromJson re-reads.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * One additional title of a station item, from OnStationItem.cardAdditionalTitles. It is read
   * the same way as CardAdditionalTitle: __typename first, then NewsVisualLinkFragment after a
   * rewind.
   */
  public object CardAdditionalTitle1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle1 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Back to the start of the buffered object before the fragment re-reads it.
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      // __typename is the only key enforced at this level.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle1(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    /**
     * The fragment's keys are written flat, with no wrapping key, just after __typename.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * One additional title of a video item, from OnVideoItem.cardAdditionalTitles. Same two-pass
   * reading as the other title variants.
   */
  public object CardAdditionalTitle2 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle2 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Needed because the __typename loop has already reached the end of the object.
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle2(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    /**
     * Writes the fragment's keys into the same object as __typename.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * One additional title of a gallery item, from OnGalleryItem.cardAdditionalTitles.
   */
  public object CardAdditionalTitle3 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle3> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle3 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds so NewsVisualLinkFragment sees the object from its first key.
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle3(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * One additional title of an article item, from OnArticleItem.cardAdditionalTitles.
   */
  public object CardAdditionalTitle4 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle4> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle4 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This rewind relies on OnArticleItem buffering each title with obj(true).
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle4(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle4,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * One additional title of a podcast item, from OnPodcastItem.cardAdditionalTitles.
   */
  public object CardAdditionalTitle5 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle5> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle5 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Returns to the first key so the fragment can read the whole object.
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle5(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle5,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * One additional title of a recipe item, from OnRecipeItem.cardAdditionalTitles.
   */
  public object CardAdditionalTitle6 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle6> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle6 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This rewind relies on OnRecipeItem buffering each title with obj(true).
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle6(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle6,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * Visual attributes of a card, from Item.cardAttributes. It reads bgColor and bgGradient itself,
   * then rewinds to parse NewsBaseCardAttributesFragment from the same object. That rewind is why
   * Item wraps it with obj(true).
   */
  public object CardAttributes : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAttributes> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "bgColor", "bgGradient")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAttributes {
      var ___typename: String? = null
      var _bgColor: Any? = null
      var _bgGradient: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.BgGradient? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // bgColor is optional and untyped: an absent key or JSON null gives null, and any other
          // JSON value is kept as received.
          1 -> _bgColor = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // BgGradient does not rewind, so the nested gradient is streamed with obj(false). A null
          // gradient is allowed.
          2 -> _bgGradient = BgGradient.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Returns to the first key so the fragment adapter reads the object independently of what
      // the loop above consumed.
      reader.rewind()
      val _newsBaseCardAttributesFragment = NewsBaseCardAttributesFragmentImpl_ResponseAdapter.NewsBaseCardAttributesFragment.fromJson(reader, customScalarAdapters)

      // Fails only on a missing __typename. The colour, the gradient and everything else at this
      // level may be null.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAttributes(
        __typename = ___typename ?: missingField(reader, "__typename"),
        bgColor = _bgColor,
        bgGradient = _bgGradient,
        newsBaseCardAttributesFragment = _newsBaseCardAttributesFragment
      )
    }

    /**
     * Writes the keys this adapter owns, then the fragment's keys, all into one object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAttributes,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("bgColor")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.bgColor)
      writer.name("bgGradient")
      BgGradient.obj(false).nullable().toJson(writer, customScalarAdapters, value.bgGradient)
      // The fragment's keys follow bgGradient inside the same object.
      NewsBaseCardAttributesFragmentImpl_ResponseAdapter.NewsBaseCardAttributesFragment.toJson(writer, customScalarAdapters, value.newsBaseCardAttributesFragment)
    }
  }

  /**
   * One call-to-action of a card, from Item.cardCtas. Its content is NewsVisualLinkFragment, which
   * is read after a rewind.
   */
  public object CardCta : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardCta> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardCta {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The loop stops at the end of the object, so the reader must go back before the fragment
      // parse. Item buffers each element with obj(true) so this works.
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardCta(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    /**
     * Writes __typename, then the fragment's keys flat.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardCta,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * One call-to-action of a match item, from OnMatchItem.cardCtas. The same JSON array is also
   * read at the Item level through CardCta, because both lists name the key cardCtas.
   */
  public object CardCta1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardCta1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardCta1 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This rewind relies on OnMatchItem buffering each element with obj(true).
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardCta1(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardCta1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * One image of a card, from Item.cardImages. Its content is ImageFragment, parsed by the adapter
   * imported from the core fragment package.
   */
  public object CardImage : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardImage> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardImage {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds so ImageFragment reads the object from its first key.
      reader.rewind()
      val _imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardImage(
        __typename = ___typename ?: missingField(reader, "__typename"),
        imageFragment = _imageFragment
      )
    }

    /**
     * ImageFragment's keys are written into this object after __typename.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * One image of a generic item's related item, from CardRelatedItem.cardImages. CardRelatedItem
   * does not rewind, but this adapter does, so only these image elements are buffered.
   */
  public object CardImage1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardImage1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardImage1 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Returns to the object's start before the ImageFragment parse.
      reader.rewind()
      val _imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardImage1(
        __typename = ___typename ?: missingField(reader, "__typename"),
        imageFragment = _imageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardImage1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * One image of an article item's related item, from CardRelatedItem1.cardImages.
   */
  public object CardImage2 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardImage2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardImage2 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This rewind relies on the obj(true) wrapper in CardRelatedItem1.
      reader.rewind()
      val _imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardImage2(
        __typename = ___typename ?: missingField(reader, "__typename"),
        imageFragment = _imageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardImage2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * One image of a match team, from Team.cardImages.
   */
  public object CardImage3 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardImage3> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardImage3 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This rewind relies on the obj(true) wrapper that Team applies to each image.
      reader.rewind()
      val _imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardImage3(
        __typename = ___typename ?: missingField(reader, "__typename"),
        imageFragment = _imageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardImage3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * The link of a card, from Item.cardLink. It is parsed as NewsLinkFragment, whereas CardLink1 to
   * CardLink3 parse the core LinkFragment.
   */
  public object CardLink : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLink> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLink {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds so NewsLinkFragment can re-read the object from the start.
      reader.rewind()
      val _newsLinkFragment = NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLink(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsLinkFragment = _newsLinkFragment
      )
    }

    /**
     * The fragment's keys follow __typename in the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLink,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.toJson(writer, customScalarAdapters, value.newsLinkFragment)
    }
  }

  /**
   * The link of a generic item's related item, from CardRelatedItem.cardLink. It is parsed as the
   * core LinkFragment.
   */
  public object CardLink1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLink1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLink1 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This rewind relies on CardRelatedItem wrapping the link with obj(true).
      reader.rewind()
      val _linkFragment = LinkFragmentImpl_ResponseAdapter.LinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLink1(
        __typename = ___typename ?: missingField(reader, "__typename"),
        linkFragment = _linkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLink1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LinkFragmentImpl_ResponseAdapter.LinkFragment.toJson(writer, customScalarAdapters, value.linkFragment)
    }
  }

  /**
   * The link of an article item's related item, from CardRelatedItem1.cardLink. It is parsed as
   * LinkFragment.
   */
  public object CardLink2 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLink2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLink2 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Returns to the first key for the LinkFragment parse.
      reader.rewind()
      val _linkFragment = LinkFragmentImpl_ResponseAdapter.LinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLink2(
        __typename = ___typename ?: missingField(reader, "__typename"),
        linkFragment = _linkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLink2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LinkFragmentImpl_ResponseAdapter.LinkFragment.toJson(writer, customScalarAdapters, value.linkFragment)
    }
  }

  /**
   * The link of a match team, from Team.cardLink. It is parsed as LinkFragment.
   */
  public object CardLink3 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLink3> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLink3 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This rewind relies on Team buffering the link with obj(true).
      reader.rewind()
      val _linkFragment = LinkFragmentImpl_ResponseAdapter.LinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLink3(
        __typename = ___typename ?: missingField(reader, "__typename"),
        linkFragment = _linkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLink3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LinkFragmentImpl_ResponseAdapter.LinkFragment.toJson(writer, customScalarAdapters, value.linkFragment)
    }
  }

  /**
   * One live update of a generic item, from OnGenericItem.cardLiveUpdates. Its content is
   * NewsLiveUpdateFragment, read after a rewind.
   */
  public object CardLiveUpdate : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLiveUpdate> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLiveUpdate {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The loop ended at the object's end, so the reader goes back before the fragment parse.
      reader.rewind()
      val _newsLiveUpdateFragment = NewsLiveUpdateFragmentImpl_ResponseAdapter.NewsLiveUpdateFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLiveUpdate(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsLiveUpdateFragment = _newsLiveUpdateFragment
      )
    }

    /**
     * Writes the fragment's keys flat after __typename.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLiveUpdate,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsLiveUpdateFragmentImpl_ResponseAdapter.NewsLiveUpdateFragment.toJson(writer, customScalarAdapters, value.newsLiveUpdateFragment)
    }
  }

  /**
   * One live update of a video item, from OnVideoItem.cardLiveUpdates.
   */
  public object CardLiveUpdate1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLiveUpdate1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLiveUpdate1 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This rewind relies on the obj(true) wrapper in OnVideoItem.
      reader.rewind()
      val _newsLiveUpdateFragment = NewsLiveUpdateFragmentImpl_ResponseAdapter.NewsLiveUpdateFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLiveUpdate1(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsLiveUpdateFragment = _newsLiveUpdateFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLiveUpdate1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsLiveUpdateFragmentImpl_ResponseAdapter.NewsLiveUpdateFragment.toJson(writer, customScalarAdapters, value.newsLiveUpdateFragment)
    }
  }

  /**
   * One live update of a gallery item, from OnGalleryItem.cardLiveUpdates.
   */
  public object CardLiveUpdate2 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLiveUpdate2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLiveUpdate2 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Returns to the first key so the fragment sees the whole object.
      reader.rewind()
      val _newsLiveUpdateFragment = NewsLiveUpdateFragmentImpl_ResponseAdapter.NewsLiveUpdateFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLiveUpdate2(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsLiveUpdateFragment = _newsLiveUpdateFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLiveUpdate2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsLiveUpdateFragmentImpl_ResponseAdapter.NewsLiveUpdateFragment.toJson(writer, customScalarAdapters, value.newsLiveUpdateFragment)
    }
  }

  /**
   * One live update of an article item, from OnArticleItem.cardLiveUpdates.
   */
  public object CardLiveUpdate3 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLiveUpdate3> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLiveUpdate3 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This rewind relies on OnArticleItem buffering each live update.
      reader.rewind()
      val _newsLiveUpdateFragment = NewsLiveUpdateFragmentImpl_ResponseAdapter.NewsLiveUpdateFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLiveUpdate3(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsLiveUpdateFragment = _newsLiveUpdateFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLiveUpdate3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsLiveUpdateFragmentImpl_ResponseAdapter.NewsLiveUpdateFragment.toJson(writer, customScalarAdapters, value.newsLiveUpdateFragment)
    }
  }

  /**
   * Player of a generic item, from OnGenericItem.cardPlayer. It reads previewTimeout itself and
   * takes the rest from CardPlayerFragment, which is parsed after a rewind.
   */
  public object CardPlayer : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardPlayer> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "previewTimeout")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardPlayer {
      var ___typename: String? = null
      var _previewTimeout: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // previewTimeout is optional: null or absent gives null, and 0 is kept as 0.
          1 -> _previewTimeout = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Goes back to the first key because the loop has consumed the object; OnGenericItem buffers
      // the player with obj(true) so this is possible.
      reader.rewind()
      val _cardPlayerFragment = CardPlayerFragmentImpl_ResponseAdapter.CardPlayerFragment.fromJson(reader, customScalarAdapters)

      // Only __typename is enforced; previewTimeout may be null next to a parsed fragment.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardPlayer(
        __typename = ___typename ?: missingField(reader, "__typename"),
        previewTimeout = _previewTimeout,
        cardPlayerFragment = _cardPlayerFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardPlayer,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("previewTimeout")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.previewTimeout)
      // CardPlayerFragment's keys follow previewTimeout within the same object.
      CardPlayerFragmentImpl_ResponseAdapter.CardPlayerFragment.toJson(writer, customScalarAdapters, value.cardPlayerFragment)
    }
  }

  /**
   * Player of a station item, from OnStationItem.cardPlayer. Everything except __typename comes
   * from CardPlayerFragment.
   */
  public object CardPlayer1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardPlayer1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardPlayer1 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This rewind relies on the obj(true) wrapper in OnStationItem.
      reader.rewind()
      val _cardPlayerFragment = CardPlayerFragmentImpl_ResponseAdapter.CardPlayerFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardPlayer1(
        __typename = ___typename ?: missingField(reader, "__typename"),
        cardPlayerFragment = _cardPlayerFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardPlayer1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CardPlayerFragmentImpl_ResponseAdapter.CardPlayerFragment.toJson(writer, customScalarAdapters, value.cardPlayerFragment)
    }
  }

  /**
   * Player of a video item, from OnVideoItem.cardPlayer. It is read the same way as CardPlayer1.
   */
  public object CardPlayer2 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardPlayer2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardPlayer2 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Returns to the object's start for the CardPlayerFragment parse.
      reader.rewind()
      val _cardPlayerFragment = CardPlayerFragmentImpl_ResponseAdapter.CardPlayerFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardPlayer2(
        __typename = ___typename ?: missingField(reader, "__typename"),
        cardPlayerFragment = _cardPlayerFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardPlayer2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CardPlayerFragmentImpl_ResponseAdapter.CardPlayerFragment.toJson(writer, customScalarAdapters, value.cardPlayerFragment)
    }
  }

  /**
   * Player of a gallery item, from OnGalleryItem.cardPlayer. It reads guid, callSign and an
   * advertising context itself, then also parses CardPlayerFragment from the same object. That
   * second pass is why OnGalleryItem wraps it with obj(true).
   */
  public object CardPlayer3 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardPlayer3> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "guid", "callSign", "advContext")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardPlayer3 {
      var ___typename: String? = null
      var _guid: String? = null
      var _callSign: String? = null
      var _advContext: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.AdvContext2? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // guid is optional here. OnVideoItem.guid, by contrast, is required.
          1 -> _guid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _callSign = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // AdvContext2 never rewinds, so the nested context is streamed with obj(false).
          3 -> _advContext = AdvContext2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Back to the first key so CardPlayerFragment reads the whole object, independent of the
      // keys consumed above.
      reader.rewind()
      val _cardPlayerFragment = CardPlayerFragmentImpl_ResponseAdapter.CardPlayerFragment.fromJson(reader, customScalarAdapters)

      // Only __typename is enforced; guid, callSign and advContext may all be null.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardPlayer3(
        __typename = ___typename ?: missingField(reader, "__typename"),
        guid = _guid,
        callSign = _callSign,
        advContext = _advContext,
        cardPlayerFragment = _cardPlayerFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardPlayer3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("guid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.guid)
      writer.name("callSign")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.callSign)
      writer.name("advContext")
      AdvContext2.obj(false).nullable().toJson(writer, customScalarAdapters, value.advContext)
      // The fragment's keys come after advContext in the same object.
      CardPlayerFragmentImpl_ResponseAdapter.CardPlayerFragment.toJson(writer, customScalarAdapters, value.cardPlayerFragment)
    }
  }

  /**
   * Player of an article item, from OnArticleItem.cardPlayer. Unlike CardPlayer3, it reads guid,
   * callSign and advContext only and parses no fragment. With no rewind, OnArticleItem can stream
   * it with obj(false).
   */
  public object CardPlayer4 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardPlayer4> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "guid", "callSign", "advContext")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardPlayer4 {
      var ___typename: String? = null
      var _guid: String? = null
      var _callSign: String? = null
      var _advContext: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.AdvContext3? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _guid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _callSign = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // AdvContext3 does not rewind either, so it is also unbuffered.
          3 -> _advContext = AdvContext3.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Builds without any fragment field; only __typename can make this fail.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardPlayer4(
        __typename = ___typename ?: missingField(reader, "__typename"),
        guid = _guid,
        callSign = _callSign,
        advContext = _advContext
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardPlayer4,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("guid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.guid)
      writer.name("callSign")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.callSign)
      writer.name("advContext")
      AdvContext3.obj(false).nullable().toJson(writer, customScalarAdapters, value.advContext)
    }
  }

  /**
   * Player of a recipe item, from OnRecipeItem.cardPlayer. It has the same keys and the same
   * no-rewind reading as CardPlayer4, with its advertising context in AdvContext4.
   */
  public object CardPlayer5 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardPlayer5> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "guid", "callSign", "advContext")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardPlayer5 {
      var ___typename: String? = null
      var _guid: String? = null
      var _callSign: String? = null
      var _advContext: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.AdvContext4? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _guid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _callSign = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A null or absent advContext gives null.
          3 -> _advContext = AdvContext4.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Only __typename is enforced.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardPlayer5(
        __typename = ___typename ?: missingField(reader, "__typename"),
        guid = _guid,
        callSign = _callSign,
        advContext = _advContext
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardPlayer5,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("guid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.guid)
      writer.name("callSign")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.callSign)
      writer.name("advContext")
      AdvContext4.obj(false).nullable().toJson(writer, customScalarAdapters, value.advContext)
    }
  }

  /**
   * Related item shown on a generic item's card, from OnGenericItem.cardRelatedItems. It reads all
   * its keys directly and never rewinds, so its caller uses obj(false). Its own images and link do
   * rewind and are buffered with obj(true), so buffering is chosen separately at each level.
   */
  public object CardRelatedItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardRelatedItem> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "cardTitle", "cardImages", "cardLink")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardRelatedItem {
      var ___typename: String? = null
      var _cardTitle: String? = null
      var _cardImages: List<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardImage1>? = null
      var _cardLink: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLink1? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // cardTitle is optional; null or absent gives null.
          1 -> _cardTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Every image element is buffered, because CardImage1 rewinds to parse ImageFragment.
          2 -> _cardImages = CardImage1.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // CardLink1 rewinds to parse LinkFragment, hence obj(true).
          3 -> _cardLink = CardLink1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Only __typename is required; title, images and link may all be null.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardRelatedItem(
        __typename = ___typename ?: missingField(reader, "__typename"),
        cardTitle = _cardTitle,
        cardImages = _cardImages,
        cardLink = _cardLink
      )
    }

    /**
     * Writes the nested list and link through the same wrappers used for reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardRelatedItem,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("cardTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardTitle)
      writer.name("cardImages")
      CardImage1.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardImages)
      writer.name("cardLink")
      CardLink1.obj(true).nullable().toJson(writer, customScalarAdapters, value.cardLink)
    }
  }

  /**
   * Related item of an article item's card, from OnArticleItem.cardRelatedItems. It has the same
   * keys as CardRelatedItem but uses CardImage2 and CardLink2.
   */
  public object CardRelatedItem1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardRelatedItem1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "cardTitle", "cardImages", "cardLink")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardRelatedItem1 {
      var ___typename: String? = null
      var _cardTitle: String? = null
      var _cardImages: List<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardImage2>? = null
      var _cardLink: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLink2? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _cardTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each image element is buffered for CardImage2's rewind.
          2 -> _cardImages = CardImage2.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          3 -> _cardLink = CardLink2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Construction enforces __typename and nothing else.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardRelatedItem1(
        __typename = ___typename ?: missingField(reader, "__typename"),
        cardTitle = _cardTitle,
        cardImages = _cardImages,
        cardLink = _cardLink
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardRelatedItem1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("cardTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardTitle)
      writer.name("cardImages")
      CardImage2.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardImages)
      writer.name("cardLink")
      CardLink2.obj(true).nullable().toJson(writer, customScalarAdapters, value.cardLink)
    }
  }

  /**
   * One subtitle of a generic item, from OnGenericItem.cardSubtitles. Its content comes from
   * NewsVisualLinkFragment.
   */
  public object CardSubtitle : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardSubtitle> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardSubtitle {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds so the fragment reads the object from its first key; OnGenericItem buffers each
      // subtitle to allow this.
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardSubtitle(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardSubtitle,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * One subtitle of a video item, from OnVideoItem.cardSubtitles.
   */
  public object CardSubtitle1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardSubtitle1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardSubtitle1 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The __typename loop has reached the object's end, so the reader returns to the start.
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardSubtitle1(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardSubtitle1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * One subtitle of a gallery item, from OnGalleryItem.cardSubtitles.
   */
  public object CardSubtitle2 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardSubtitle2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardSubtitle2 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This rewind relies on the obj(true) wrapper in OnGalleryItem.
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardSubtitle2(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardSubtitle2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * One subtitle of an article item, from OnArticleItem.cardSubtitles.
   */
  public object CardSubtitle3 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardSubtitle3> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardSubtitle3 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Returns to the first key for the fragment parse.
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardSubtitle3(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardSubtitle3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * One block of a gallery item's content, from OnGalleryItem.content. It is parsed as
   * NewsDataSourceContentFragment after a rewind.
   */
  public object Content : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Content> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Content {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This rewind relies on OnGalleryItem buffering each content element.
      reader.rewind()
      val _newsDataSourceContentFragment = NewsDataSourceContentFragmentImpl_ResponseAdapter.NewsDataSourceContentFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Content(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsDataSourceContentFragment = _newsDataSourceContentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Content,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's keys are written into this object after __typename.
      NewsDataSourceContentFragmentImpl_ResponseAdapter.NewsDataSourceContentFragment.toJson(writer, customScalarAdapters, value.newsDataSourceContentFragment)
    }
  }

  /**
   * One key/value pair of an ad item's engine parameters, from OnAdvItem.engineParams. Both
   * strings are required, so one pair with a missing key or value fails the whole list.
   */
  public object EngineParam : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.EngineParam> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "key", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.EngineParam {
      var ___typename: String? = null
      var _key: String? = null
      var _value: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The non-null adapter refuses a JSON null key rather than turning it into null.
          1 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Example: {"__typename":"X","key":"k","value":"v"} builds. Remove "value" and missingField
      // throws.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.EngineParam(
        __typename = ___typename ?: missingField(reader, "__typename"),
        key = _key ?: missingField(reader, "key"),
        value = _value ?: missingField(reader, "value")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.EngineParam,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * The same pair shape, used inside NoConsentFallback.engineParams. It is a separate type with
   * the same rules.
   */
  public object EngineParam1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.EngineParam1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "key", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.EngineParam1 {
      var ___typename: String? = null
      var _key: String? = null
      var _value: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          // As with key, a JSON null value is refused by the non-null adapter.
          2 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // All three keys are required here.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.EngineParam1(
        __typename = ___typename ?: missingField(reader, "__typename"),
        key = _key ?: missingField(reader, "key"),
        value = _value ?: missingField(reader, "value")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.EngineParam1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Image of a station item's author, from Author.image. It is parsed as ImageFragment after a
   * rewind, and Author buffers it with obj(true).
   */
  public object Image : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Image> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Image {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Returns to the first key so ImageFragment sees the whole object.
      reader.rewind()
      val _imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Image(
        __typename = ___typename ?: missingField(reader, "__typename"),
        imageFragment = _imageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Image,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Image of a video item's author, from Author1.image.
   */
  public object Image1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Image1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Image1 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This rewind relies on Author1 wrapping the image with obj(true).
      reader.rewind()
      val _imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Image1(
        __typename = ___typename ?: missingField(reader, "__typename"),
        imageFragment = _imageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Image1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Image of a gallery item's author, from Author2.image.
   */
  public object Image2 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Image2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Image2 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Back to the object's start for the ImageFragment parse.
      reader.rewind()
      val _imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Image2(
        __typename = ___typename ?: missingField(reader, "__typename"),
        imageFragment = _imageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Image2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Image of an article item's author, from Author3.image.
   */
  public object Image3 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Image3> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Image3 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This rewind relies on the obj(true) wrapper in Author3.
      reader.rewind()
      val _imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Image3(
        __typename = ___typename ?: missingField(reader, "__typename"),
        imageFragment = _imageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Image3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Image of a quoted author, from QuoteAuthor.image.
   */
  public object Image4 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Image4> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Image4 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Returns to the first key before parsing ImageFragment.
      reader.rewind()
      val _imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Image4(
        __typename = ___typename ?: missingField(reader, "__typename"),
        imageFragment = _imageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Image4,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Image of a podcast item's author, from Author4.image.
   */
  public object Image5 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Image5> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Image5 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This rewind relies on Author4 buffering the image.
      reader.rewind()
      val _imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Image5(
        __typename = ___typename ?: missingField(reader, "__typename"),
        imageFragment = _imageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Image5,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * One news item of any kind. It first reads the keys shared by every item type. Then, depending
   * on __typename, it rewinds once more and lets one On* adapter read that type's own keys from
   * the same object. Both passes need a buffered object, which is why NewsItemsConnectionFragment
   * reads each element with obj(true).
   */
  public object Item : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Item> {
    /**
     * Lists only keys common to all item types. Type-specific keys such as cardEyelet or guid are
     * skipped here and picked up after a rewind by the matching On* adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "serviceId", "title", "url", "cardTitle", "cardText", "cardCtas", "cardImages", "cardLink", "cardAttributes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Item {
      var ___typename: String? = null
      var _id: String? = null
      var _serviceId: String? = null
      var _title: String? = null
      var _url: Any? = null
      var _cardTitle: String? = null
      var _cardText: String? = null
      var _cardCtas: List<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardCta>? = null
      var _cardImages: List<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardImage>? = null
      var _cardLink: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLink? = null
      var _cardAttributes: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAttributes? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _serviceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // url is kept untyped; absent or null gives null.
          4 -> _url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> _cardTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _cardText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // CardCta, CardImage, CardLink and CardAttributes each rewind inside their own objects,
          // so all four are buffered with obj(true).
          7 -> _cardCtas = CardCta.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          8 -> _cardImages = CardImage.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          9 -> _cardLink = CardLink.obj(true).nullable().fromJson(reader, customScalarAdapters)
          10 -> _cardAttributes = CardAttributes.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Each check below names exactly one type, so for a given __typename at most one on* value
      // is built and the rest stay null. Example: "__typename":"VideoItem" fills only
      // _onVideoItem.
      var _onGenericItem: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnGenericItem? = null
      // Compares the __typename read above against "GenericItem". If __typename never arrived,
      // missingField throws at construction regardless of these checks.
      if (possibleTypes("GenericItem").evaluate(customScalarAdapters.falseVariables, ___typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The shared-key loop ended at the end of the object, so the reader goes back to its first
        // key before each inline fragment.
        reader.rewind()
        // OnGenericItem has no __typename key of its own, and it skips every key outside its list,
        // including the shared ones already read here.
        _onGenericItem = OnGenericItem.fromJson(reader, customScalarAdapters)
      }
      var _onPlaceholderItem: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnPlaceholderItem? = null
      // Placeholder items must carry resolverType. Without it OnPlaceholderItem throws, and that
      // fails the item and the page.
      if (possibleTypes("PlaceholderItem").evaluate(customScalarAdapters.falseVariables, ___typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onPlaceholderItem = OnPlaceholderItem.fromJson(reader, customScalarAdapters)
      }
      var _onStationItem: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnStationItem? = null
      // Station items must carry callSign. The type check means an item of another type without
      // callSign still parses.
      if (possibleTypes("StationItem").evaluate(customScalarAdapters.falseVariables, ___typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onStationItem = OnStationItem.fromJson(reader, customScalarAdapters)
      }
      var _onVideoItem: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnVideoItem? = null
      // Video items must carry guid. Example: a "VideoItem" object without guid throws inside
      // OnVideoItem, while the same object with "__typename":"GenericItem" parses.
      if (possibleTypes("VideoItem").evaluate(customScalarAdapters.falseVariables, ___typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onVideoItem = OnVideoItem.fromJson(reader, customScalarAdapters)
      }
      var _onGalleryItem: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnGalleryItem? = null
      // Gallery items must carry a galleryType value.
      if (possibleTypes("GalleryItem").evaluate(customScalarAdapters.falseVariables, ___typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onGalleryItem = OnGalleryItem.fromJson(reader, customScalarAdapters)
      }
      var _onArticleItem: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnArticleItem? = null
      // OnArticleItem also lists serviceId, so for article items the same JSON value ends up in
      // both Item.serviceId and onArticleItem.serviceId.
      if (possibleTypes("ArticleItem").evaluate(customScalarAdapters.falseVariables, ___typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onArticleItem = OnArticleItem.fromJson(reader, customScalarAdapters)
      }
      var _onMatchItem: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnMatchItem? = null
      // OnMatchItem re-reads cardCtas through CardCta1. A match item's call-to-action array is
      // therefore parsed twice, into Item.cardCtas and onMatchItem.cardCtas.
      if (possibleTypes("MatchItem").evaluate(customScalarAdapters.falseVariables, ___typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onMatchItem = OnMatchItem.fromJson(reader, customScalarAdapters)
      }
      var _onQuoteItem: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnQuoteItem? = null
      // Quote items have no required field, so OnQuoteItem always builds once the type matches.
      if (possibleTypes("QuoteItem").evaluate(customScalarAdapters.falseVariables, ___typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onQuoteItem = OnQuoteItem.fromJson(reader, customScalarAdapters)
      }
      var _onHtmlItem: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnHtmlItem? = null
      // HTML items must carry baseUrl; html itself may be null.
      if (possibleTypes("HtmlItem").evaluate(customScalarAdapters.falseVariables, ___typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onHtmlItem = OnHtmlItem.fromJson(reader, customScalarAdapters)
      }
      var _onPodcastItem: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnPodcastItem? = null
      // Podcast items have only optional fields.
      if (possibleTypes("PodcastItem").evaluate(customScalarAdapters.falseVariables, ___typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onPodcastItem = OnPodcastItem.fromJson(reader, customScalarAdapters)
      }
      var _onRecipeItem: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnRecipeItem? = null
      // Recipe items have only optional fields.
      if (possibleTypes("RecipeItem").evaluate(customScalarAdapters.falseVariables, ___typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onRecipeItem = OnRecipeItem.fromJson(reader, customScalarAdapters)
      }
      var _onAdvItem: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnAdvItem? = null
      // Ad items must carry engine. A missing engine throws in OnAdvItem and fails the whole page.
      if (possibleTypes("AdvItem").evaluate(customScalarAdapters.falseVariables, ___typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onAdvItem = OnAdvItem.fromJson(reader, customScalarAdapters)
      }
      var _onBreakingItem: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnBreakingItem? = null
      // Breaking items read only cardTime.
      if (possibleTypes("BreakingItem").evaluate(customScalarAdapters.falseVariables, ___typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onBreakingItem = OnBreakingItem.fromJson(reader, customScalarAdapters)
      }
      var _onDossierItem: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnDossierItem? = null
      // Dossier items read only cardDate.
      if (possibleTypes("DossierItem").evaluate(customScalarAdapters.falseVariables, ___typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onDossierItem = OnDossierItem.fromJson(reader, customScalarAdapters)
      }
      var _onPollItem: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnPollItem? = null
      // This is the last check; once it has run, every on* variable is settled.
      if (possibleTypes("PollItem").evaluate(customScalarAdapters.falseVariables, ___typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onPollItem = OnPollItem.fromJson(reader, customScalarAdapters)
      }

      // Only __typename is enforced at this level. Every shared field and every on* value may be
      // null, including when __typename matches none of the checked types.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Item(
        __typename = ___typename ?: missingField(reader, "__typename"),
        id = _id,
        serviceId = _serviceId,
        title = _title,
        url = _url,
        cardTitle = _cardTitle,
        cardText = _cardText,
        cardCtas = _cardCtas,
        cardImages = _cardImages,
        cardLink = _cardLink,
        cardAttributes = _cardAttributes,
        onGenericItem = _onGenericItem,
        onPlaceholderItem = _onPlaceholderItem,
        onStationItem = _onStationItem,
        onVideoItem = _onVideoItem,
        onGalleryItem = _onGalleryItem,
        onArticleItem = _onArticleItem,
        onMatchItem = _onMatchItem,
        onQuoteItem = _onQuoteItem,
        onHtmlItem = _onHtmlItem,
        onPodcastItem = _onPodcastItem,
        onRecipeItem = _onRecipeItem,
        onAdvItem = _onAdvItem,
        onBreakingItem = _onBreakingItem,
        onDossierItem = _onDossierItem,
        onPollItem = _onPollItem
      )
    }

    /**
     * Writes the shared keys first, then the one populated inline fragment, all within the same
     * object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Item,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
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
      writer.name("cardCtas")
      CardCta.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardCtas)
      writer.name("cardImages")
      CardImage.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardImages)
      writer.name("cardLink")
      CardLink.obj(true).nullable().toJson(writer, customScalarAdapters, value.cardLink)
      writer.name("cardAttributes")
      CardAttributes.obj(true).nullable().toJson(writer, customScalarAdapters, value.cardAttributes)
      // A non-null fragment writes its keys straight into this object with no wrapping key,
      // matching the flat layout that the rewinding read path expects.
      if (value.onGenericItem != null) {
        OnGenericItem.toJson(writer, customScalarAdapters, value.onGenericItem)
      }
      if (value.onPlaceholderItem != null) {
        OnPlaceholderItem.toJson(writer, customScalarAdapters, value.onPlaceholderItem)
      }
      if (value.onStationItem != null) {
        OnStationItem.toJson(writer, customScalarAdapters, value.onStationItem)
      }
      if (value.onVideoItem != null) {
        OnVideoItem.toJson(writer, customScalarAdapters, value.onVideoItem)
      }
      if (value.onGalleryItem != null) {
        OnGalleryItem.toJson(writer, customScalarAdapters, value.onGalleryItem)
      }
      if (value.onArticleItem != null) {
        OnArticleItem.toJson(writer, customScalarAdapters, value.onArticleItem)
      }
      if (value.onMatchItem != null) {
        OnMatchItem.toJson(writer, customScalarAdapters, value.onMatchItem)
      }
      if (value.onQuoteItem != null) {
        OnQuoteItem.toJson(writer, customScalarAdapters, value.onQuoteItem)
      }
      if (value.onHtmlItem != null) {
        OnHtmlItem.toJson(writer, customScalarAdapters, value.onHtmlItem)
      }
      if (value.onPodcastItem != null) {
        OnPodcastItem.toJson(writer, customScalarAdapters, value.onPodcastItem)
      }
      if (value.onRecipeItem != null) {
        OnRecipeItem.toJson(writer, customScalarAdapters, value.onRecipeItem)
      }
      if (value.onAdvItem != null) {
        OnAdvItem.toJson(writer, customScalarAdapters, value.onAdvItem)
      }
      if (value.onBreakingItem != null) {
        OnBreakingItem.toJson(writer, customScalarAdapters, value.onBreakingItem)
      }
      if (value.onDossierItem != null) {
        OnDossierItem.toJson(writer, customScalarAdapters, value.onDossierItem)
      }
      if (value.onPollItem != null) {
        OnPollItem.toJson(writer, customScalarAdapters, value.onPollItem)
      }
    }
  }

  /**
   * Link of a station item's author, from Author.link. It is parsed as NewsLinkFragment after a
   * rewind.
   */
  public object Link : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Link> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Link {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Returns to the first key so NewsLinkFragment reads the whole object.
      reader.rewind()
      val _newsLinkFragment = NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Link(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsLinkFragment = _newsLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Link,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.toJson(writer, customScalarAdapters, value.newsLinkFragment)
    }
  }

  /**
   * Link of a video item's author, from Author1.link. It is parsed as NewsLinkFragment.
   */
  public object Link1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Link1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Link1 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This rewind relies on Author1 wrapping the link with obj(true).
      reader.rewind()
      val _newsLinkFragment = NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Link1(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsLinkFragment = _newsLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Link1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.toJson(writer, customScalarAdapters, value.newsLinkFragment)
    }
  }

  /**
   * Link of a gallery item's author, from Author2.link. It is the only author link parsed as the
   * core LinkFragment.
   */
  public object Link2 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Link2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Link2 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Back to the object's start for the LinkFragment parse.
      reader.rewind()
      val _linkFragment = LinkFragmentImpl_ResponseAdapter.LinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Link2(
        __typename = ___typename ?: missingField(reader, "__typename"),
        linkFragment = _linkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Link2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LinkFragmentImpl_ResponseAdapter.LinkFragment.toJson(writer, customScalarAdapters, value.linkFragment)
    }
  }

  /**
   * Link of an article item's author, from Author3.link. It is parsed as NewsLinkFragment.
   */
  public object Link3 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Link3> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Link3 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This rewind relies on the obj(true) wrapper in Author3.
      reader.rewind()
      val _newsLinkFragment = NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Link3(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsLinkFragment = _newsLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Link3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.toJson(writer, customScalarAdapters, value.newsLinkFragment)
    }
  }

  /**
   * Link of a quoted author, from QuoteAuthor.link. It is parsed as NewsLinkFragment.
   */
  public object Link4 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Link4> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Link4 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Returns to the first key before the fragment parse.
      reader.rewind()
      val _newsLinkFragment = NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Link4(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsLinkFragment = _newsLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Link4,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.toJson(writer, customScalarAdapters, value.newsLinkFragment)
    }
  }

  /**
   * Link of a podcast item's author, from Author4.link. It is parsed as NewsLinkFragment.
   */
  public object Link5 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Link5> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Link5 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This rewind relies on Author4 buffering the link.
      reader.rewind()
      val _newsLinkFragment = NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Link5(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsLinkFragment = _newsLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Link5,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.toJson(writer, customScalarAdapters, value.newsLinkFragment)
    }
  }

  /**
   * Main media of a gallery item, from OnGalleryItem.mainMedia. It is parsed as
   * NewsMainMediaFragment after a rewind.
   */
  public object MainMedia : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.MainMedia> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.MainMedia {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This rewind works because OnGalleryItem wraps mainMedia with obj(true).
      reader.rewind()
      val _newsMainMediaFragment = NewsMainMediaFragmentImpl_ResponseAdapter.NewsMainMediaFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.MainMedia(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsMainMediaFragment = _newsMainMediaFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.MainMedia,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's keys follow __typename in the same object.
      NewsMainMediaFragmentImpl_ResponseAdapter.NewsMainMediaFragment.toJson(writer, customScalarAdapters, value.newsMainMediaFragment)
    }
  }

  /**
   * Fallback ad configuration of an ad item, from OnAdvItem.noConsentFallback. It is read with
   * obj(false) because it never rewinds.
   */
  public object NoConsentFallback : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.NoConsentFallback> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "engine", "engineParams")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.NoConsentFallback {
      var ___typename: String? = null
      var _engine: AdvEngine? = null
      var _engineParams: List<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.EngineParam1>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The engine goes through the AdvEngine enum adapter without a nullable wrapper, so it
          // must be present and non-null.
          1 -> _engine = AdvEngine_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // The parameters are optional; each element goes through EngineParam1 unbuffered, since
          // that adapter never rewinds.
          2 -> _engineParams = EngineParam1.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Throws on a missing __typename or engine; a null parameter list is accepted.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.NoConsentFallback(
        __typename = ___typename ?: missingField(reader, "__typename"),
        engine = _engine ?: missingField(reader, "engine"),
        engineParams = _engineParams
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.NoConsentFallback,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("engine")
      AdvEngine_ResponseAdapter.toJson(writer, customScalarAdapters, value.engine)
      writer.name("engineParams")
      EngineParam1.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.engineParams)
    }
  }

  /**
   * Fields specific to ad items. Item calls this after a rewind when __typename is "AdvItem". Like
   * every On* adapter, it has no __typename key and never opens or closes an object; it reads keys
   * of the Item object it is handed.
   */
  public object OnAdvItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnAdvItem> {
    public val RESPONSE_NAMES: List<String> = listOf("cardEyelet", "engine", "engineParams", "noConsentFallback")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnAdvItem {
      var _cardEyelet: String? = null
      var _engine: AdvEngine? = null
      var _engineParams: List<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.EngineParam>? = null
      var _noConsentFallback: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.NoConsentFallback? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _cardEyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // engine is required and not wrapped in nullable(), so a JSON null is not accepted.
          1 -> _engine = AdvEngine_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _engineParams = EngineParam.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          // NoConsentFallback never rewinds, so the nested object is streamed with obj(false).
          3 -> _noConsentFallback = NoConsentFallback.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // engine is the only required field, and its absence fails the whole item.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnAdvItem(
        cardEyelet = _cardEyelet,
        engine = _engine ?: missingField(reader, "engine"),
        engineParams = _engineParams,
        noConsentFallback = _noConsentFallback
      )
    }

    /**
     * Writes these keys into the enclosing Item object, after the shared keys that Item.toJson has
     * already written.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnAdvItem,
    ) {
      writer.name("cardEyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardEyelet)
      writer.name("engine")
      AdvEngine_ResponseAdapter.toJson(writer, customScalarAdapters, value.engine)
      writer.name("engineParams")
      EngineParam.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.engineParams)
      writer.name("noConsentFallback")
      NoConsentFallback.obj(false).nullable().toJson(writer, customScalarAdapters, value.noConsentFallback)
    }
  }

  /**
   * Fields specific to article items, read after a rewind when __typename is "ArticleItem". No key
   * here is required.
   */
  public object OnArticleItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnArticleItem> {
    public val RESPONSE_NAMES: List<String> = listOf("articleType", "serviceId", "cardEyelet", "cardBadgeLabel", "cardAdditionalTitles", "cardSubtitles", "cardRelatedItems", "cardLiveUpdates", "cardPlayer", "cardDate", "author", "specialTag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnArticleItem {
      var _articleType: ArticleType? = null
      var _serviceId: String? = null
      var _cardEyelet: String? = null
      var _cardBadgeLabel: String? = null
      var _cardAdditionalTitles: List<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle4>? = null
      var _cardSubtitles: List<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardSubtitle3>? = null
      var _cardRelatedItems: List<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardRelatedItem1>? = null
      var _cardLiveUpdates: List<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLiveUpdate3>? = null
      var _cardPlayer: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardPlayer4? = null
      var _cardDate: Any? = null
      var _author: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Author3? = null
      var _specialTag: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.SpecialTag3? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // articleType is an enum read through a nullable wrapper, so it may be null, unlike
          // galleryType in OnGalleryItem.
          0 -> _articleType = ArticleType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // serviceId is also read at the Item level, from the same key of the same object.
          1 -> _serviceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _cardEyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _cardBadgeLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _cardAdditionalTitles = CardAdditionalTitle4.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _cardSubtitles = CardSubtitle3.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // CardRelatedItem1 does not rewind, so it is unbuffered. The titles, subtitles and live
          // updates around it are all buffered.
          6 -> _cardRelatedItems = CardRelatedItem1.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          7 -> _cardLiveUpdates = CardLiveUpdate3.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // CardPlayer4 parses no fragment and never rewinds, hence obj(false), unlike the gallery
          // player CardPlayer3.
          8 -> _cardPlayer = CardPlayer4.obj(false).nullable().fromJson(reader, customScalarAdapters)
          // cardDate is kept untyped; null or absent gives null.
          9 -> _cardDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          10 -> _author = Author3.obj(false).nullable().fromJson(reader, customScalarAdapters)
          // SpecialTag3 rewinds to parse NewsVisualLinkFragment, hence obj(true).
          11 -> _specialTag = SpecialTag3.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Example: an article item whose object holds only shared keys still gets an OnArticleItem,
      // with every field null.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnArticleItem(
        articleType = _articleType,
        serviceId = _serviceId,
        cardEyelet = _cardEyelet,
        cardBadgeLabel = _cardBadgeLabel,
        cardAdditionalTitles = _cardAdditionalTitles,
        cardSubtitles = _cardSubtitles,
        cardRelatedItems = _cardRelatedItems,
        cardLiveUpdates = _cardLiveUpdates,
        cardPlayer = _cardPlayer,
        cardDate = _cardDate,
        author = _author,
        specialTag = _specialTag
      )
    }

    /**
     * Writes all twelve keys in list order, with nulls written explicitly.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnArticleItem,
    ) {
      writer.name("articleType")
      ArticleType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.articleType)
      writer.name("serviceId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.serviceId)
      writer.name("cardEyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardEyelet)
      writer.name("cardBadgeLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardBadgeLabel)
      writer.name("cardAdditionalTitles")
      CardAdditionalTitle4.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardAdditionalTitles)
      writer.name("cardSubtitles")
      CardSubtitle3.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardSubtitles)
      writer.name("cardRelatedItems")
      CardRelatedItem1.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.cardRelatedItems)
      writer.name("cardLiveUpdates")
      CardLiveUpdate3.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardLiveUpdates)
      writer.name("cardPlayer")
      CardPlayer4.obj(false).nullable().toJson(writer, customScalarAdapters, value.cardPlayer)
      writer.name("cardDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.cardDate)
      writer.name("author")
      Author3.obj(false).nullable().toJson(writer, customScalarAdapters, value.author)
      writer.name("specialTag")
      SpecialTag3.obj(true).nullable().toJson(writer, customScalarAdapters, value.specialTag)
    }
  }

  /**
   * Fields specific to breaking items; only cardTime, read as a plain string.
   */
  public object OnBreakingItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnBreakingItem> {
    public val RESPONSE_NAMES: List<String> = listOf("cardTime")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnBreakingItem {
      var _cardTime: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _cardTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Never throws. An object without cardTime yields cardTime = null.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnBreakingItem(
        cardTime = _cardTime
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnBreakingItem,
    ) {
      writer.name("cardTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardTime)
    }
  }

  /**
   * Fields specific to dossier items; only cardDate, kept untyped.
   */
  public object OnDossierItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnDossierItem> {
    public val RESPONSE_NAMES: List<String> = listOf("cardDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnDossierItem {
      var _cardDate: Any? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _cardDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Never throws; an absent cardDate gives null.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnDossierItem(
        cardDate = _cardDate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnDossierItem,
    ) {
      writer.name("cardDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.cardDate)
    }
  }

  /**
   * Fields specific to gallery items, read after a rewind when __typename is "GalleryItem".
   * galleryType is the only required key.
   */
  public object OnGalleryItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnGalleryItem> {
    public val RESPONSE_NAMES: List<String> = listOf("cardEyelet", "cardBadgeLabel", "cardAdditionalTitles", "cardSubtitles", "cardLiveUpdates", "cardPlayer", "cardDate", "galleryType", "author", "content", "eyelet", "mainMedia", "description", "galleryImagesCount", "specialTag", "variant")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnGalleryItem {
      var _cardEyelet: String? = null
      var _cardBadgeLabel: String? = null
      var _cardAdditionalTitles: List<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle3>? = null
      var _cardSubtitles: List<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardSubtitle2>? = null
      var _cardLiveUpdates: List<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLiveUpdate2>? = null
      var _cardPlayer: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardPlayer3? = null
      var _cardDate: Any? = null
      var _galleryType: GalleryType? = null
      var _author: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Author2? = null
      var _content: List<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Content>? = null
      var _eyelet: String? = null
      var _mainMedia: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.MainMedia? = null
      var _description: String? = null
      var _galleryImagesCount: Int? = null
      var _specialTag: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.SpecialTag2? = null
      var _variant: ItemVariant? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _cardEyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _cardBadgeLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _cardAdditionalTitles = CardAdditionalTitle3.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          3 -> _cardSubtitles = CardSubtitle2.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          4 -> _cardLiveUpdates = CardLiveUpdate2.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // CardPlayer3 rewinds to parse CardPlayerFragment, so here, unlike for the article and
          // recipe players, the player is buffered.
          5 -> _cardPlayer = CardPlayer3.obj(true).nullable().fromJson(reader, customScalarAdapters)
          6 -> _cardDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // galleryType is read through the enum adapter with no nullable wrapper, so it must be
          // present and non-null.
          7 -> _galleryType = GalleryType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Author2 never rewinds, hence obj(false).
          8 -> _author = Author2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          // Each content element is buffered, because Content rewinds for
          // NewsDataSourceContentFragment.
          9 -> _content = Content.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          10 -> _eyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // MainMedia rewinds for its fragment, hence obj(true).
          11 -> _mainMedia = MainMedia.obj(true).nullable().fromJson(reader, customScalarAdapters)
          12 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // galleryImagesCount is optional; a value of 0 is kept as 0.
          13 -> _galleryImagesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          14 -> _specialTag = SpecialTag2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // variant is an enum behind a nullable wrapper, so it may be null.
          15 -> _variant = ItemVariant_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Throws only when galleryType is missing; all other gallery fields may be null.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnGalleryItem(
        cardEyelet = _cardEyelet,
        cardBadgeLabel = _cardBadgeLabel,
        cardAdditionalTitles = _cardAdditionalTitles,
        cardSubtitles = _cardSubtitles,
        cardLiveUpdates = _cardLiveUpdates,
        cardPlayer = _cardPlayer,
        cardDate = _cardDate,
        galleryType = _galleryType ?: missingField(reader, "galleryType"),
        author = _author,
        content = _content,
        eyelet = _eyelet,
        mainMedia = _mainMedia,
        description = _description,
        galleryImagesCount = _galleryImagesCount,
        specialTag = _specialTag,
        variant = _variant
      )
    }

    /**
     * Writes the sixteen keys in list order, into the enclosing Item object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnGalleryItem,
    ) {
      writer.name("cardEyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardEyelet)
      writer.name("cardBadgeLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardBadgeLabel)
      writer.name("cardAdditionalTitles")
      CardAdditionalTitle3.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardAdditionalTitles)
      writer.name("cardSubtitles")
      CardSubtitle2.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardSubtitles)
      writer.name("cardLiveUpdates")
      CardLiveUpdate2.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardLiveUpdates)
      writer.name("cardPlayer")
      CardPlayer3.obj(true).nullable().toJson(writer, customScalarAdapters, value.cardPlayer)
      writer.name("cardDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.cardDate)
      writer.name("galleryType")
      GalleryType_ResponseAdapter.toJson(writer, customScalarAdapters, value.galleryType)
      writer.name("author")
      Author2.obj(false).nullable().toJson(writer, customScalarAdapters, value.author)
      writer.name("content")
      Content.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.content)
      writer.name("eyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eyelet)
      writer.name("mainMedia")
      MainMedia.obj(true).nullable().toJson(writer, customScalarAdapters, value.mainMedia)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("galleryImagesCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.galleryImagesCount)
      writer.name("specialTag")
      SpecialTag2.obj(true).nullable().toJson(writer, customScalarAdapters, value.specialTag)
      writer.name("variant")
      ItemVariant_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.variant)
    }
  }

  /**
   * Fields specific to generic items, read after a rewind when __typename is "GenericItem". No key
   * here is required.
   */
  public object OnGenericItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnGenericItem> {
    public val RESPONSE_NAMES: List<String> = listOf("cardDate", "cardEyelet", "cardBadgeLabel", "cardAdditionalTitles", "cardSubtitles", "cardRelatedItems", "cardLiveUpdates", "cardPlayer", "property")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnGenericItem {
      var _cardDate: Any? = null
      var _cardEyelet: String? = null
      var _cardBadgeLabel: String? = null
      var _cardAdditionalTitles: List<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle>? = null
      var _cardSubtitles: List<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardSubtitle>? = null
      var _cardRelatedItems: List<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardRelatedItem>? = null
      var _cardLiveUpdates: List<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLiveUpdate>? = null
      var _cardPlayer: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardPlayer? = null
      var _property: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // cardDate is kept untyped; null or absent gives null.
          0 -> _cardDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _cardEyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _cardBadgeLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _cardAdditionalTitles = CardAdditionalTitle.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          4 -> _cardSubtitles = CardSubtitle.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // CardRelatedItem never rewinds, so its elements are unbuffered even though its nested
          // images and link are buffered.
          5 -> _cardRelatedItems = CardRelatedItem.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          6 -> _cardLiveUpdates = CardLiveUpdate.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // CardPlayer rewinds for CardPlayerFragment, hence obj(true).
          7 -> _cardPlayer = CardPlayer.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // property is an optional string.
          8 -> _property = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Never throws; every generic-item field may be null.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnGenericItem(
        cardDate = _cardDate,
        cardEyelet = _cardEyelet,
        cardBadgeLabel = _cardBadgeLabel,
        cardAdditionalTitles = _cardAdditionalTitles,
        cardSubtitles = _cardSubtitles,
        cardRelatedItems = _cardRelatedItems,
        cardLiveUpdates = _cardLiveUpdates,
        cardPlayer = _cardPlayer,
        property = _property
      )
    }

    /**
     * Writes the nine keys into the enclosing Item object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnGenericItem,
    ) {
      writer.name("cardDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.cardDate)
      writer.name("cardEyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardEyelet)
      writer.name("cardBadgeLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardBadgeLabel)
      writer.name("cardAdditionalTitles")
      CardAdditionalTitle.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardAdditionalTitles)
      writer.name("cardSubtitles")
      CardSubtitle.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardSubtitles)
      writer.name("cardRelatedItems")
      CardRelatedItem.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.cardRelatedItems)
      writer.name("cardLiveUpdates")
      CardLiveUpdate.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardLiveUpdates)
      writer.name("cardPlayer")
      CardPlayer.obj(true).nullable().toJson(writer, customScalarAdapters, value.cardPlayer)
      writer.name("property")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.property)
    }
  }

  /**
   * Fields specific to HTML items: baseUrl is required, while cardEyelet and html are optional.
   */
  public object OnHtmlItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnHtmlItem> {
    public val RESPONSE_NAMES: List<String> = listOf("cardEyelet", "baseUrl", "html")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnHtmlItem {
      var _cardEyelet: String? = null
      var _baseUrl: String? = null
      var _html: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _cardEyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // baseUrl uses the non-null adapter, so a JSON null is refused.
          1 -> _baseUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _html = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Example: {"__typename":"HtmlItem","baseUrl":"b"} gives html = null. Without "baseUrl",
      // missingField throws.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnHtmlItem(
        cardEyelet = _cardEyelet,
        baseUrl = _baseUrl ?: missingField(reader, "baseUrl"),
        html = _html
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnHtmlItem,
    ) {
      writer.name("cardEyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardEyelet)
      writer.name("baseUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.baseUrl)
      writer.name("html")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.html)
    }
  }

  /**
   * Fields specific to match items: the call-to-action list and the teams.
   */
  public object OnMatchItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnMatchItem> {
    public val RESPONSE_NAMES: List<String> = listOf("cardCtas", "teams")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnMatchItem {
      var _cardCtas: List<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardCta1>? = null
      var _teams: List<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Team>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads the same cardCtas key that Item already read, this time into CardCta1 elements.
          0 -> _cardCtas = CardCta1.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // Team never rewinds, so team elements are streamed unbuffered.
          1 -> _teams = Team.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Never throws; both lists may be null.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnMatchItem(
        cardCtas = _cardCtas,
        teams = _teams
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnMatchItem,
    ) {
      writer.name("cardCtas")
      CardCta1.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardCtas)
      writer.name("teams")
      Team.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.teams)
    }
  }

  /**
   * Fields specific to placeholder items. resolverType is required and resolverParams is optional.
   */
  public object OnPlaceholderItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnPlaceholderItem> {
    public val RESPONSE_NAMES: List<String> = listOf("resolverType", "resolverParams")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnPlaceholderItem {
      var _resolverType: String? = null
      var _resolverParams: List<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.ResolverParam>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The non-null adapter refuses a JSON null resolverType.
          0 -> _resolverType = StringAdapter.fromJson(reader, customScalarAdapters)
          // ResolverParam never rewinds, so its elements are unbuffered.
          1 -> _resolverParams = ResolverParam.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Throws only when resolverType is missing.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnPlaceholderItem(
        resolverType = _resolverType ?: missingField(reader, "resolverType"),
        resolverParams = _resolverParams
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnPlaceholderItem,
    ) {
      writer.name("resolverType")
      StringAdapter.toJson(writer, customScalarAdapters, value.resolverType)
      writer.name("resolverParams")
      ResolverParam.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.resolverParams)
    }
  }

  /**
   * Fields specific to podcast items; no key here is required.
   */
  public object OnPodcastItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnPodcastItem> {
    public val RESPONSE_NAMES: List<String> = listOf("author", "cardAdditionalTitles", "cardEyelet", "cardDate", "description", "duration", "subtitle", "specialTag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnPodcastItem {
      var _author: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Author4? = null
      var _cardAdditionalTitles: List<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle5>? = null
      var _cardEyelet: String? = null
      var _cardDate: Any? = null
      var _description: String? = null
      var _duration: Int? = null
      var _subtitle: String? = null
      var _specialTag: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.SpecialTag4? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Author4 never rewinds, hence obj(false).
          0 -> _author = Author4.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> _cardAdditionalTitles = CardAdditionalTitle5.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _cardEyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _cardDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // duration is an optional integer; 0 is kept as 0.
          5 -> _duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _specialTag = SpecialTag4.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Never throws; every podcast field may be null.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnPodcastItem(
        author = _author,
        cardAdditionalTitles = _cardAdditionalTitles,
        cardEyelet = _cardEyelet,
        cardDate = _cardDate,
        description = _description,
        duration = _duration,
        subtitle = _subtitle,
        specialTag = _specialTag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnPodcastItem,
    ) {
      writer.name("author")
      Author4.obj(false).nullable().toJson(writer, customScalarAdapters, value.author)
      writer.name("cardAdditionalTitles")
      CardAdditionalTitle5.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardAdditionalTitles)
      writer.name("cardEyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardEyelet)
      writer.name("cardDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.cardDate)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("specialTag")
      SpecialTag4.obj(true).nullable().toJson(writer, customScalarAdapters, value.specialTag)
    }
  }

  /**
   * Fields specific to poll items. cardDate and date are both kept untyped through
   * NullableAnyAdapter.
   */
  public object OnPollItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnPollItem> {
    public val RESPONSE_NAMES: List<String> = listOf("cardEyelet", "cardDate", "date")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnPollItem {
      var _cardEyelet: String? = null
      var _cardDate: Any? = null
      var _date: Any? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _cardEyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _cardDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _date = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Never throws; all three fields may be null.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnPollItem(
        cardEyelet = _cardEyelet,
        cardDate = _cardDate,
        date = _date
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnPollItem,
    ) {
      writer.name("cardEyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardEyelet)
      writer.name("cardDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.cardDate)
      writer.name("date")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.date)
    }
  }

  /**
   * Fields specific to quote items; no key here is required.
   */
  public object OnQuoteItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnQuoteItem> {
    public val RESPONSE_NAMES: List<String> = listOf("cardEyelet", "quoteAuthor", "quoteDate", "quoteLocation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnQuoteItem {
      var _cardEyelet: String? = null
      var _quoteAuthor: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.QuoteAuthor? = null
      var _quoteDate: String? = null
      var _quoteLocation: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _cardEyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // QuoteAuthor never rewinds, so obj(false), although its image and link are buffered.
          1 -> _quoteAuthor = QuoteAuthor.obj(false).nullable().fromJson(reader, customScalarAdapters)
          // quoteDate is a plain string, unlike the untyped cardDate of other item kinds.
          2 -> _quoteDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _quoteLocation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Never throws; a quote item may have every field null.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnQuoteItem(
        cardEyelet = _cardEyelet,
        quoteAuthor = _quoteAuthor,
        quoteDate = _quoteDate,
        quoteLocation = _quoteLocation
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnQuoteItem,
    ) {
      writer.name("cardEyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardEyelet)
      writer.name("quoteAuthor")
      QuoteAuthor.obj(false).nullable().toJson(writer, customScalarAdapters, value.quoteAuthor)
      writer.name("quoteDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.quoteDate)
      writer.name("quoteLocation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.quoteLocation)
    }
  }

  /**
   * Fields specific to recipe items; no key here is required.
   */
  public object OnRecipeItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnRecipeItem> {
    public val RESPONSE_NAMES: List<String> = listOf("cardEyelet", "cardBadgeLabel", "cardAdditionalTitles", "cardPlayer", "cardDate", "specialTag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnRecipeItem {
      var _cardEyelet: String? = null
      var _cardBadgeLabel: String? = null
      var _cardAdditionalTitles: List<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle6>? = null
      var _cardPlayer: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardPlayer5? = null
      var _cardDate: Any? = null
      var _specialTag: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.SpecialTag5? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _cardEyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _cardBadgeLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _cardAdditionalTitles = CardAdditionalTitle6.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // CardPlayer5 never rewinds, hence obj(false).
          3 -> _cardPlayer = CardPlayer5.obj(false).nullable().fromJson(reader, customScalarAdapters)
          4 -> _cardDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // SpecialTag5 rewinds for its fragment, hence obj(true).
          5 -> _specialTag = SpecialTag5.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Never throws; all recipe fields may be null.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnRecipeItem(
        cardEyelet = _cardEyelet,
        cardBadgeLabel = _cardBadgeLabel,
        cardAdditionalTitles = _cardAdditionalTitles,
        cardPlayer = _cardPlayer,
        cardDate = _cardDate,
        specialTag = _specialTag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnRecipeItem,
    ) {
      writer.name("cardEyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardEyelet)
      writer.name("cardBadgeLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardBadgeLabel)
      writer.name("cardAdditionalTitles")
      CardAdditionalTitle6.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardAdditionalTitles)
      writer.name("cardPlayer")
      CardPlayer5.obj(false).nullable().toJson(writer, customScalarAdapters, value.cardPlayer)
      writer.name("cardDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.cardDate)
      writer.name("specialTag")
      SpecialTag5.obj(true).nullable().toJson(writer, customScalarAdapters, value.specialTag)
    }
  }

  /**
   * Fields specific to station items; callSign is the only required key.
   */
  public object OnStationItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnStationItem> {
    public val RESPONSE_NAMES: List<String> = listOf("advContext", "cardEyelet", "cardPlayer", "cardAdditionalTitles", "callSign", "author", "specialTag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnStationItem {
      var _advContext: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.AdvContext? = null
      var _cardEyelet: String? = null
      var _cardPlayer: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardPlayer1? = null
      var _cardAdditionalTitles: List<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle1>? = null
      var _callSign: String? = null
      var _author: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Author? = null
      var _specialTag: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.SpecialTag? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // AdvContext never rewinds, so it is streamed with obj(false).
          0 -> _advContext = AdvContext.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> _cardEyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // CardPlayer1 rewinds for CardPlayerFragment, hence obj(true).
          2 -> _cardPlayer = CardPlayer1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _cardAdditionalTitles = CardAdditionalTitle1.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // callSign uses the non-null adapter, so a JSON null is refused.
          4 -> _callSign = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _author = Author.obj(false).nullable().fromJson(reader, customScalarAdapters)
          6 -> _specialTag = SpecialTag.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Throws when callSign is missing; every other station field may be null.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnStationItem(
        advContext = _advContext,
        cardEyelet = _cardEyelet,
        cardPlayer = _cardPlayer,
        cardAdditionalTitles = _cardAdditionalTitles,
        callSign = _callSign ?: missingField(reader, "callSign"),
        author = _author,
        specialTag = _specialTag
      )
    }

    /**
     * Writes the seven keys into the enclosing Item object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnStationItem,
    ) {
      writer.name("advContext")
      AdvContext.obj(false).nullable().toJson(writer, customScalarAdapters, value.advContext)
      writer.name("cardEyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardEyelet)
      writer.name("cardPlayer")
      CardPlayer1.obj(true).nullable().toJson(writer, customScalarAdapters, value.cardPlayer)
      writer.name("cardAdditionalTitles")
      CardAdditionalTitle1.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardAdditionalTitles)
      writer.name("callSign")
      StringAdapter.toJson(writer, customScalarAdapters, value.callSign)
      writer.name("author")
      Author.obj(false).nullable().toJson(writer, customScalarAdapters, value.author)
      writer.name("specialTag")
      SpecialTag.obj(true).nullable().toJson(writer, customScalarAdapters, value.specialTag)
    }
  }

  /**
   * Fields specific to video items; guid is the only required key.
   */
  public object OnVideoItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnVideoItem> {
    public val RESPONSE_NAMES: List<String> = listOf("advContext", "cardEyelet", "cardBadgeLabel", "cardAdditionalTitles", "cardSubtitles", "cardLiveUpdates", "cardPlayer", "cardDate", "duration", "guid", "description", "author", "specialTag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnVideoItem {
      var _advContext: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.AdvContext1? = null
      var _cardEyelet: String? = null
      var _cardBadgeLabel: String? = null
      var _cardAdditionalTitles: List<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardAdditionalTitle2>? = null
      var _cardSubtitles: List<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardSubtitle1>? = null
      var _cardLiveUpdates: List<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLiveUpdate1>? = null
      var _cardPlayer: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardPlayer2? = null
      var _cardDate: Any? = null
      var _duration: Int? = null
      var _guid: String? = null
      var _description: String? = null
      var _author: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Author1? = null
      var _specialTag: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.SpecialTag1? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // AdvContext1 never rewinds, hence obj(false).
          0 -> _advContext = AdvContext1.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> _cardEyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _cardBadgeLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _cardAdditionalTitles = CardAdditionalTitle2.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          4 -> _cardSubtitles = CardSubtitle1.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _cardLiveUpdates = CardLiveUpdate1.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // CardPlayer2 rewinds for CardPlayerFragment, so it is buffered.
          6 -> _cardPlayer = CardPlayer2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> _cardDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // duration is optional; 0 is kept as 0.
          8 -> _duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // guid uses the non-null adapter, so a JSON null is refused, unlike CardPlayer3.guid.
          9 -> _guid = StringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _author = Author1.obj(false).nullable().fromJson(reader, customScalarAdapters)
          12 -> _specialTag = SpecialTag1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Throws only when guid is missing.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnVideoItem(
        advContext = _advContext,
        cardEyelet = _cardEyelet,
        cardBadgeLabel = _cardBadgeLabel,
        cardAdditionalTitles = _cardAdditionalTitles,
        cardSubtitles = _cardSubtitles,
        cardLiveUpdates = _cardLiveUpdates,
        cardPlayer = _cardPlayer,
        cardDate = _cardDate,
        duration = _duration,
        guid = _guid ?: missingField(reader, "guid"),
        description = _description,
        author = _author,
        specialTag = _specialTag
      )
    }

    /**
     * Writes the thirteen keys in list order into the enclosing Item object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.OnVideoItem,
    ) {
      writer.name("advContext")
      AdvContext1.obj(false).nullable().toJson(writer, customScalarAdapters, value.advContext)
      writer.name("cardEyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardEyelet)
      writer.name("cardBadgeLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardBadgeLabel)
      writer.name("cardAdditionalTitles")
      CardAdditionalTitle2.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardAdditionalTitles)
      writer.name("cardSubtitles")
      CardSubtitle1.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardSubtitles)
      writer.name("cardLiveUpdates")
      CardLiveUpdate1.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardLiveUpdates)
      writer.name("cardPlayer")
      CardPlayer2.obj(true).nullable().toJson(writer, customScalarAdapters, value.cardPlayer)
      writer.name("cardDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.cardDate)
      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("author")
      Author1.obj(false).nullable().toJson(writer, customScalarAdapters, value.author)
      writer.name("specialTag")
      SpecialTag1.obj(true).nullable().toJson(writer, customScalarAdapters, value.specialTag)
    }
  }

  /**
   * Pagination data of the page, read by NewsItemsConnectionFragment with obj(false). hasNextPage
   * is the only required key besides __typename.
   */
  public object PageInfo : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.PageInfo> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "pageCount", "hasNextPage", "endCursor", "context", "page")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.PageInfo {
      var ___typename: String? = null
      var _pageCount: Int? = null
      var _hasNextPage: Boolean? = null
      var _endCursor: String? = null
      var _context: String? = null
      var _page: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // pageCount is optional; null or absent gives null.
          1 -> _pageCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // BooleanAdapter is non-null, so hasNextPage must be a real boolean.
          2 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // endCursor is optional; null or absent gives null.
          3 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _context = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _page = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The elvis operator reacts only to null, so a received false is kept: {"hasNextPage":false}
      // gives hasNextPage = false, and only a missing key throws.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.PageInfo(
        __typename = ___typename ?: missingField(reader, "__typename"),
        pageCount = _pageCount,
        hasNextPage = _hasNextPage ?: missingField(reader, "hasNextPage"),
        endCursor = _endCursor,
        context = _context,
        page = _page
      )
    }

    /**
     * Writes all six keys, nulls included, in list order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.PageInfo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("pageCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.pageCount)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
      writer.name("context")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.context)
      writer.name("page")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.page)
    }
  }

  /**
   * Author of a quote, read by OnQuoteItem.quoteAuthor. It has the same keys as Author, with its
   * image and link in Image4 and Link4.
   */
  public object QuoteAuthor : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.QuoteAuthor> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "image", "link")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.QuoteAuthor {
      var ___typename: String? = null
      var _name: String? = null
      var _image: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Image4? = null
      var _link: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Link4? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // name is required; an absent name throws after the loop.
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Image4 rewinds for ImageFragment, hence obj(true).
          2 -> _image = Image4.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _link = Link4.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Throws if __typename or name is missing.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.QuoteAuthor(
        __typename = ___typename ?: missingField(reader, "__typename"),
        name = _name ?: missingField(reader, "name"),
        image = _image,
        link = _link
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.QuoteAuthor,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("image")
      Image4.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("link")
      Link4.obj(true).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * One key/value parameter of a placeholder item, from OnPlaceholderItem.resolverParams. All
   * three keys are required.
   */
  public object ResolverParam : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.ResolverParam> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "key", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.ResolverParam {
      var ___typename: String? = null
      var _key: String? = null
      var _value: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null key is refused by the non-null adapter.
          1 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Example: {"__typename":"X","key":"k"} throws through missingField for "value".
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.ResolverParam(
        __typename = ___typename ?: missingField(reader, "__typename"),
        key = _key ?: missingField(reader, "key"),
        value = _value ?: missingField(reader, "value")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.ResolverParam,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Special tag of a station item, from OnStationItem.specialTag. Its content is
   * NewsVisualLinkFragment, read after a rewind.
   */
  public object SpecialTag : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.SpecialTag> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.SpecialTag {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The loop has consumed the object, so the reader returns to its start; OnStationItem
      // buffers the tag with obj(true) so this works.
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.SpecialTag(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.SpecialTag,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's keys go straight into this object after __typename.
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * Special tag of a video item, from OnVideoItem.specialTag.
   */
  public object SpecialTag1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.SpecialTag1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.SpecialTag1 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This rewind relies on the obj(true) wrapper in OnVideoItem.
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.SpecialTag1(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.SpecialTag1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * Special tag of a gallery item, from OnGalleryItem.specialTag.
   */
  public object SpecialTag2 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.SpecialTag2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.SpecialTag2 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Returns to the first key for the fragment parse.
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.SpecialTag2(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.SpecialTag2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * Special tag of an article item, from OnArticleItem.specialTag.
   */
  public object SpecialTag3 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.SpecialTag3> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.SpecialTag3 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This rewind relies on OnArticleItem buffering the tag.
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.SpecialTag3(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.SpecialTag3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * Special tag of a podcast item, from OnPodcastItem.specialTag.
   */
  public object SpecialTag4 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.SpecialTag4> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.SpecialTag4 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Back to the start of the buffered object before the fragment re-reads it.
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.SpecialTag4(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.SpecialTag4,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * Special tag of a recipe item, from OnRecipeItem.specialTag.
   */
  public object SpecialTag5 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.SpecialTag5> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.SpecialTag5 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This rewind relies on the obj(true) wrapper in OnRecipeItem.
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.SpecialTag5(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.SpecialTag5,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * One team of a match item, from OnMatchItem.teams. It reads every key directly and never
   * rewinds, so its elements are unbuffered, while its images and link are buffered.
   */
  public object Team : Adapter<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Team> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "score", "id", "title", "url", "cardEyelet", "cardImages", "cardLink")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Team {
      var ___typename: String? = null
      var _score: Int? = null
      var _id: String? = null
      var _title: String? = null
      var _url: Any? = null
      var _cardEyelet: String? = null
      var _cardImages: List<it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardImage3>? = null
      var _cardLink: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.CardLink3? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // score is an optional integer; 0 is kept as 0.
          1 -> _score = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // url is kept untyped, as in Item.
          4 -> _url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> _cardEyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // CardImage3 rewinds for ImageFragment, so each image element is buffered.
          6 -> _cardImages = CardImage3.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // CardLink3 rewinds for LinkFragment, hence obj(true).
          7 -> _cardLink = CardLink3.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Only __typename is enforced; a team with nothing else builds with every field null.
      return it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Team(
        __typename = ___typename ?: missingField(reader, "__typename"),
        score = _score,
        id = _id,
        title = _title,
        url = _url,
        cardEyelet = _cardEyelet,
        cardImages = _cardImages,
        cardLink = _cardLink
      )
    }

    /**
     * Writes the eight keys in list order, nulls included.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsItemsConnectionFragment.Team,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("score")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.score)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("url")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("cardEyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardEyelet)
      writer.name("cardImages")
      CardImage3.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardImages)
      writer.name("cardLink")
      CardLink3.obj(true).nullable().toJson(writer, customScalarAdapters, value.cardLink)
    }
  }
}

