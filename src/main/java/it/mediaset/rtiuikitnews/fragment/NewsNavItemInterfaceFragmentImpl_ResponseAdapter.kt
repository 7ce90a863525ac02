/*
 * Converts one nested GraphQL navigation-item result between JSON and its Kotlin model classes,
 * with one adapter object per model class. Reading starts at the NewsNavItemInterfaceFragment
 * adapter and goes down through SubItem to Item, then through SubItem1 to Item1. Item1 has no
 * subItems, so the tree always stops at that depth. Adapters that carry a shared fragment or a
 * NavItem-only part read their object once, call reader.rewind(), and read it again with a second
 * adapter, so inside this file they are only used through obj(true). Writing follows the same
 * path, and each adapter emits names and values into an object its caller has already opened.
 */
package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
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
import it.mediaset.rtiuikitcore.fragment.ImageFragmentImpl_ResponseAdapter

/**
 * Each nested object keeps only immutable name lists, so a single instance serves every read and
 * write with no state carried between calls.
 */
object NewsNavItemInterfaceFragmentImpl_ResponseAdapter {

  /**
   * @see [it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.Link]
   */
  object Link : Adapter<it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.Link> {
    /**
     * Only __typename is read here. selectName skips every other key of the link object, and the
     * NewsLinkFragment adapter reads those keys after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads the link object twice: once for its type name, then again in full for the
     * NewsLinkFragment part that is stored beside it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.Link {
      var __typename: String? = null

      // selectName returns the index of a matching key and skips keys not in RESPONSE_NAMES. Once
      // the object has no names left it returns a value outside the list, which ends the loop. If
      // a key repeats, the later value wins.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The loop has already consumed the whole object, so rewind goes back to its first name.
      // This only works because OnNavItem wraps Link with obj(true), which supplies a buffered
      // reader. With obj(false) the second read would fail.
      reader.rewind()
      val newsLinkFragment = NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.fromJson(reader, customScalarAdapters)

      // __typename is required. If the key never appeared, missingField throws instead of building
      // a Link with no type name.
      return it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.Link(
          __typename = __typename ?: missingField(reader, "__typename"),

          newsLinkFragment = newsLinkFragment
      )
    }

    /**
     * Writes into an object the caller has already opened. Link never opens or closes one itself.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.Link
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before this call. The fragment adapter writes its own keys straight
      // into the same open object, next to __typename.
      NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.toJson(writer, customScalarAdapters, value.newsLinkFragment)
    }
  }

  /**
   * @see [it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.OnNavItem]
   */
  object OnNavItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.OnNavItem> {
    /**
     * Reads only the link key, inside the object that Item1 is already reading. Item1 calls it
     * after a rewind, so the item's other keys all go past selectName and are skipped.
     */
    val RESPONSE_NAMES: List<String> = listOf("link")

    /**
     * Opens and closes no object of its own. It reads the object its caller is in the middle of,
     * from the first name to the end.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.OnNavItem {
      var link: it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.Link? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // link stays null whether the key is absent or holds JSON null. obj(true) buffers the
          // nested object because Link.fromJson rewinds it.
          0 -> link = Link.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The result holds only link. Every other field of the item comes from the caller's own
      // loop.
      return it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.OnNavItem(
          link = link
      )
    }

    /**
     * Writes link into the caller's open object, so in output it sits beside the item's own keys
     * and not under a separate key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.OnNavItem
    ) {
      writer.name("link")
      // A null link is written as an explicit JSON null by the nullable() wrapper, not left out.
      Link.obj(true).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * @see [it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.Link1]
   */
  object Link1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.Link1> {
    /**
     * Same steps as Link, for the link inside Item's NavItem part. OnNavItem1 is its only caller
     * in this file.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.Link1 {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The rewind depends on OnNavItem1 passing a buffered reader through Link1.obj(true).
      reader.rewind()
      val newsLinkFragment = NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.fromJson(reader, customScalarAdapters)

      // A missing __typename throws through missingField. newsLinkFragment is whatever the
      // fragment adapter produced on the second pass.
      return it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.Link1(
          __typename = __typename ?: missingField(reader, "__typename"),

          newsLinkFragment = newsLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.Link1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.toJson(writer, customScalarAdapters, value.newsLinkFragment)
    }
  }

  /**
   * @see [it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.OnNavItem1]
   */
  object OnNavItem1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.OnNavItem1> {
    /**
     * Holds the NavItem-only part of Item. Item.fromJson calls it after rewinding, so it sees the
     * whole item object but keeps only link.
     */
    val RESPONSE_NAMES: List<String> = listOf("link")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.OnNavItem1 {
      var link: it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.Link1? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Link1 rewinds its own object, so it has to be reached through obj(true). A null or
          // missing link leaves the field null.
          0 -> link = Link1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.OnNavItem1(
          link = link
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.OnNavItem1
    ) {
      writer.name("link")
      // link is written into Item's open object, in the same place the reader finds it.
      Link1.obj(true).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * @see [it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconImg]
   */
  object IconImg : Adapter<it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconImg> {
    /**
     * Icon object for the top-level fragment. It keeps __typename plus the ImageFragment fields
     * read from the same JSON object.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconImg {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The image object has been read to its end, so it is rewound for the ImageFragment adapter.
      // The top-level adapter wraps IconImg with obj(true) to make this possible.
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      // __typename must be present. The image fields come from the shared ImageFragment adapter,
      // not from this loop.
      return it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconImg(
          __typename = __typename ?: missingField(reader, "__typename"),

          imageFragment = imageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconImg
    ) {
      // __typename comes first, and then the ImageFragment adapter adds its keys to the same open
      // object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * @see [it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconImg1]
   */
  object IconImg1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconImg1> {
    /**
     * Icon object for Item's iconImg. It has the same two-pass read as IconImg.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconImg1 {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // This relies on Item wrapping IconImg1 with obj(true). Without the buffer the rewind could
      // not return to the first key.
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconImg1(
          __typename = __typename ?: missingField(reader, "__typename"),

          imageFragment = imageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconImg1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * @see [it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconOnImg]
   */
  object IconOnImg : Adapter<it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconOnImg> {
    /**
     * Icon object for the top-level iconOnImg field. It is read in the same two passes as IconImg.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconOnImg {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // This relies on the top-level adapter's IconOnImg.obj(true). The second pass sees every
      // key, including __typename again.
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconOnImg(
          __typename = __typename ?: missingField(reader, "__typename"),

          imageFragment = imageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconOnImg
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * @see [it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconOnImg1]
   */
  object IconOnImg1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconOnImg1> {
    /**
     * Icon object for Item's iconOnImg field, read with the same rewind-then-fragment steps.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconOnImg1 {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Buffered through IconOnImg1.obj(true) in Item, which is what makes this rewind possible.
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconOnImg1(
          __typename = __typename ?: missingField(reader, "__typename"),

          imageFragment = imageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconOnImg1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * @see [it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.Item]
   */
  object Item : Adapter<it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.Item> {
    /**
     * The keys match the top-level fragment. Item is the element type of SubItem.items, one level
     * down, and its subItems hold SubItem1, which leads on to Item1.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "iconImg", "iconOnImg", "selected", "subItems")

    /**
     * Reads the item's own keys in one pass. Then, only for NavItem, it rewinds and reads link
     * through OnNavItem1.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.Item {
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var iconImg: it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconImg1? = null
      var iconOnImg: it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconOnImg1? = null
      var selected: Boolean? = null
      var subItems: List<it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.SubItem1>? = null

      // Keys can arrive in any order. A key that never appears leaves its variable null.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Both icon objects are optional. obj(true) is needed because IconImg1 and IconOnImg1
          // rewind the object they are given.
          3 -> iconImg = IconImg1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> iconOnImg = IconOnImg1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> selected = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(false) is enough here because SubItem1 reads its object once and never rewinds.
          // The list may be null or absent, but its elements are not nullable.
          6 -> subItems =
              SubItem1.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      val __typename_ = __typename
      // A missing __typename is reported here through checkNotNull, which throws
      // IllegalStateException with this message before any type check runs. id uses missingField
      // instead.
      checkNotNull(__typename_) { "__typename was not found" }
      // The NavItem part is kept only when __typename is in possibleTypes("NavItem"). "NavItem"
      // gives a non-null onNavItem, and any other name leaves it null with no second read. The
      // other arguments feed the library's variable and defer checks, but this expression holds
      // only a type condition.
      val onNavItem = if (possibleTypes("NavItem").evaluate(customScalarAdapters.falseVariables,
          __typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The loop has read to the end of the object, so it is rewound for OnNavItem1 to find
        // link. This relies on SubItem wrapping Item with obj(true).
        reader.rewind()
        OnNavItem1.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // id is required and missingField throws when it is absent. title, selected, the icons and
      // subItems stay null when their keys are missing.
      return it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.Item(
          __typename = __typename_,
          id = id ?: missingField(reader, "id"),
          title = title,
          iconImg = iconImg,
          iconOnImg = iconOnImg,
          selected = selected,
          subItems = subItems,
          onNavItem = onNavItem
      )
    }

    /**
     * Keys are written in RESPONSE_NAMES order. Optional values that are null go out as explicit
     * JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.Item
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("iconImg")
      IconImg1.obj(true).nullable().toJson(writer, customScalarAdapters, value.iconImg)

      writer.name("iconOnImg")
      IconOnImg1.obj(true).nullable().toJson(writer, customScalarAdapters, value.iconOnImg)

      writer.name("selected")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.selected)

      writer.name("subItems")
      // Each SubItem1 is written through obj(false), which opens and closes an object around that
      // element's keys.
      SubItem1.obj(false).list().nullable().toJson(writer, customScalarAdapters,
          value.subItems)
      // The NavItem part is written only when present. Its link lands in this same object, so an
      // item of another type is written with no link key.
      if (value.onNavItem != null) {
        OnNavItem1.toJson(writer, customScalarAdapters, value.onNavItem)
      }
    }
  }

  /**
   * @see [it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.Link2]
   */
  object Link2 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.Link2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.Link2 {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.rewind()
      val newsLinkFragment = NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.Link2(
          __typename = __typename ?: missingField(reader, "__typename"),

          newsLinkFragment = newsLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.Link2
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.toJson(writer, customScalarAdapters, value.newsLinkFragment)
    }
  }

  /**
   * @see [it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.OnNavItem2]
   */
  object OnNavItem2 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.OnNavItem2> {
    val RESPONSE_NAMES: List<String> = listOf("link")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.OnNavItem2 {
      var link: it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.Link2? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> link = Link2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.OnNavItem2(
          link = link
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.OnNavItem2
    ) {
      writer.name("link")
      Link2.obj(true).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * @see [it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.Item1]
   */
  object Item1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.Item1> {
    /**
     * Same as Item but without subItems, which ends the nesting: an Item1 cannot hold further
     * lists.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "iconImg", "iconOnImg", "selected")

    /**
     * Reads the item's own keys, then rewinds for the NavItem part only when the type matches.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.Item1 {
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var iconImg: it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconImg2? = null
      var iconOnImg: it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconOnImg2? = null
      var selected: Boolean? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers both icon objects, because IconImg2 and IconOnImg2 rewind the object
          // they are given.
          3 -> iconImg = IconImg2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> iconOnImg = IconOnImg2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> selected = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      val __typename_ = __typename
      // A missing __typename throws IllegalStateException here, before the NavItem check reads it.
      checkNotNull(__typename_) { "__typename was not found" }
      // Same type test as in Item, but a match is read through OnNavItem and Link. For example,
      // __typename "NavItem" produces onNavItem, and any other value gives null.
      val onNavItem = if (possibleTypes("NavItem").evaluate(customScalarAdapters.falseVariables,
          __typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // This rewind relies on SubItem1 passing Item1 through obj(true).
        reader.rewind()
        OnNavItem.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // id must be present or missingField throws. The other fields may stay null.
      return it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.Item1(
          __typename = __typename_,
          id = id ?: missingField(reader, "id"),
          title = title,
          iconImg = iconImg,
          iconOnImg = iconOnImg,
          selected = selected,
          onNavItem = onNavItem
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.Item1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("iconImg")
      IconImg2.obj(true).nullable().toJson(writer, customScalarAdapters, value.iconImg)

      writer.name("iconOnImg")
      IconOnImg2.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.iconOnImg)

      writer.name("selected")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.selected)
      // Only a NavItem writes link, and it goes into this object after selected.
      if (value.onNavItem != null) {
        OnNavItem.toJson(writer, customScalarAdapters, value.onNavItem)
      }
    }
  }

  /**
   * @see [it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconImg2]
   */
  object IconImg2 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconImg2> {
    /**
     * Icon object for Item1's iconImg, read first for __typename and then again by ImageFragment
     * after a rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconImg2 {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The rewind is possible because Item1 wraps IconImg2 with obj(true).
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconImg2(
          __typename = __typename ?: missingField(reader, "__typename"),

          imageFragment = imageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconImg2
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * @see [it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconOnImg2]
   */
  object IconOnImg2 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconOnImg2> {
    /**
     * Icon object for Item1's iconOnImg, read the same way as IconImg2.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconOnImg2 {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Buffered through IconOnImg2.obj(true) in Item1. Without that, this second read would fail.
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconOnImg2(
          __typename = __typename ?: missingField(reader, "__typename"),

          imageFragment = imageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconOnImg2
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * @see [it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.SubItem1]
   */
  object SubItem1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.SubItem1> {
    /**
     * Groups Item1 entries under an optional id and title. Unlike the item adapters, id is
     * nullable here and only __typename is required.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "items")

    /**
     * Reads its keys in one pass and never rewinds, which is why Item can wrap it with obj(false).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.SubItem1 {
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var items: List<it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.Item1>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // id is read with NullableStringAdapter here, while the item adapters use StringAdapter
          // for their required id.
          1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Item1 has to be reached through obj(true) because its fromJson rewinds for the NavItem
          // part. A null items list stays null.
          3 -> items = Item1.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // Only __typename is enforced. A sub-item with no id, title or items still decodes.
      return it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.SubItem1(
          __typename = __typename ?: missingField(reader, "__typename"),
          id = id,
          title = title,
          items = items
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.SubItem1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("items")
      // Each Item1 element is written through the buffered wrapper, inside its own object.
      Item1.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.items)
    }
  }

  /**
   * @see [it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment]
   */
  object NewsNavItemInterfaceFragment : Adapter<it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment> {
    /**
     * Root of the tree. SubItem elements come next, then Item, SubItem1 and Item1.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "iconImg", "iconOnImg", "selected", "subItems")

    /**
     * Also rewinds for the NavItem part, but nothing in this file wraps it. The caller must pass a
     * reader that is already inside the object and can rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment {
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var iconImg: it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconImg? = null
      var iconOnImg: it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.IconOnImg? = null
      var selected: Boolean? = null
      var subItems: List<it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.SubItem>? = null

      // Unknown keys are skipped by selectName, and the loop ends when the object runs out of
      // names.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> iconImg = IconImg.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> iconOnImg = IconOnImg.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> selected = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // SubItem never rewinds, so obj(false) is enough. Each element is read as an object, and
          // the list itself may be null.
          6 -> subItems =
              SubItem.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      val __typename_ = __typename
      // Without a __typename the NavItem check below cannot run, so a missing one throws
      // IllegalStateException here.
      checkNotNull(__typename_) { "__typename was not found" }
      // For __typename "NavItem" the object is read again for link. For any other value onNavItem
      // stays null.
      val onNavItem = if (possibleTypes("NavItem").evaluate(customScalarAdapters.falseVariables,
          __typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Goes back to the first key of the root object, so OnNavItem2 can find link wherever it
        // appeared.
        reader.rewind()
        OnNavItem2.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // id is required through missingField. Every other field keeps whatever the loop found,
      // which may be null.
      return it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment(
          __typename = __typename_,
          id = id ?: missingField(reader, "id"),
          title = title,
          iconImg = iconImg,
          iconOnImg = iconOnImg,
          selected = selected,
          subItems = subItems,
          onNavItem = onNavItem
      )
    }

    /**
     * Writes the root's keys into an object the caller has opened, in the same order they are
     * read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("iconImg")
      IconImg.obj(true).nullable().toJson(writer, customScalarAdapters, value.iconImg)

      writer.name("iconOnImg")
      IconOnImg.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.iconOnImg)

      writer.name("selected")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.selected)

      writer.name("subItems")
      // Each SubItem is written inside its own object through obj(false).
      SubItem.obj(false).list().nullable().toJson(writer, customScalarAdapters,
          value.subItems)
      // link is added only for a NavItem, as a sibling of the keys above.
      if (value.onNavItem != null) {
        OnNavItem2.toJson(writer, customScalarAdapters, value.onNavItem)
      }
    }
  }

  /**
   * @see [it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.SubItem]
   */
  object SubItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.SubItem> {
    /**
     * Groups Item entries under an optional id and title. Only __typename is required.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "items")

    /**
     * Single pass, with no rewind, so the top-level adapter reaches it through obj(false).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.SubItem {
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var items: List<it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.Item>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Item rewinds for its NavItem part, so every element is buffered through obj(true). A
          // null list stays null.
          3 -> items = Item.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing __typename throws through missingField, while id, title and items may all be
      // null.
      return it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.SubItem(
          __typename = __typename ?: missingField(reader, "__typename"),
          id = id,
          title = title,
          items = items
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsNavItemInterfaceFragment.SubItem
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("items")
      // Each Item element is written through obj(true), inside its own object, including its link
      // when it is a NavItem.
      Item.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.items)
    }
  }
}
