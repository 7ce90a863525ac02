/*
 * Converts the JSON of a news metadata GraphQL fragment into the generated NewsMetadataFragment
 * model and back again, using Apollo Kotlin adapters. The top adapter reads seven known fields and
 * passes each nested object to a sibling adapter declared here, wrapped with obj, list and
 * nullable to match that field's shape. HeaderNav and Attributes read their fields directly in one
 * pass. Breadcrumb, CtaLink, ColorSchema, Image, Item and NavItem read only __typename, rewind the
 * reader and hand the same object to a fragment adapter defined elsewhere. That rewind depends on
 * their callers wrapping them with obj(true), which buffers the object before it is read. Each
 * toJson writes field names and values in RESPONSE_NAMES order without opening or closing an
 * object, so the obj wrapper or the caller must supply the braces.
 */
package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import it.mediaset.rtiuikitcore.fragment.ColorSchemaFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitcore.fragment.ImageFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitcore.fragment.LinkFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitcore.type.NavLayout
import it.mediaset.rtiuikitcore.type.NavVariant
import it.mediaset.rtiuikitcore.type.adapter.NavLayout_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.NavVariant_ResponseAdapter

/**
 * Groups one stateless adapter per generated model class; each nested object is a singleton, so
 * the same instance is shared by every read and write.
 */
public object NewsMetadataFragmentImpl_ResponseAdapter {
  /**
   * Entry adapter for the whole fragment; it never calls rewind itself, but it needs every nested
   * adapter to agree with the buffering flag it passes to obj.
   */
  public object NewsMetadataFragment : Adapter<it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment> {
    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson must use the same order; moving "colorSchema" away from index 2 without also moving
     * branch 2 would store colour data in the wrong variable.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "breadcrumbs",
      "colorSchema",
      "ctaLink",
      "headerNav",
      "images",
      "navItems"
    )

    /**
     * Fields may arrive in any order, so each one is collected into a nullable local first and the
     * model is built only after the object has been scanned. If a key appears twice, the later
     * value replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment {
      var __typename: String? = null
      var breadcrumbs: List<it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.Breadcrumb>? = null
      var colorSchema: it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.ColorSchema? = null
      var ctaLink: it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.CtaLink? = null
      var headerNav: it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.HeaderNav? = null
      var images: List<it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.Image>? = null
      var navItems: List<it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.NavItem>? = null
      // The loop runs until selectName returns a value that no branch handles, which ends the scan
      // of this object's fields.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Breadcrumb rewinds the reader, so obj(true) buffers each element before it is read;
          // the list itself may be null, but none of its elements may be.
          1 -> breadcrumbs = Breadcrumb.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          2 -> colorSchema = ColorSchema.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> ctaLink = CtaLink.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // HeaderNav reads straight through without rewinding, so it is wrapped unbuffered,
          // unlike the other nested objects here.
          4 -> headerNav = HeaderNav.obj(false).nullable().fromJson(reader, customScalarAdapters)
          5 -> images = Image.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          6 -> navItems = NavItem.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is the only field that must be present: if it is absent, missingField reports
      // the error instead of a null reaching the model, while the six other fields simply stay
      // null when missing.
      return it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        breadcrumbs = breadcrumbs,
        colorSchema = colorSchema,
        ctaLink = ctaLink,
        headerNav = headerNav,
        images = images,
        navItems = navItems
      )
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES, using the same wrapped adapters as
     * fromJson so that a written value reads back the same way; null nested values are written as
     * JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("breadcrumbs")
      Breadcrumb.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.breadcrumbs)
      writer.name("colorSchema")
      ColorSchema.obj(true).nullable().toJson(writer, customScalarAdapters, value.colorSchema)
      writer.name("ctaLink")
      CtaLink.obj(true).nullable().toJson(writer, customScalarAdapters, value.ctaLink)
      writer.name("headerNav")
      HeaderNav.obj(false).nullable().toJson(writer, customScalarAdapters, value.headerNav)
      writer.name("images")
      Image.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.images)
      writer.name("navItems")
      NavItem.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.navItems)
    }
  }

  /**
   * Reads the header navigation object field by field, in one pass, with no fragment to delegate
   * to.
   */
  public object HeaderNav : Adapter<it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.HeaderNav> {
    /**
     * Ten names, indexed 0 to 9 and matched one to one by the when branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "hideForChannelRights",
      "id",
      "items",
      "showForChannelRights",
      "showForKids",
      "title",
      "subtitle",
      "subsubtitle",
      "attributes"
    )

    /**
     * Only __typename is required; every other field is left null when the JSON omits it. For
     * example, an object with just __typename and title yields a HeaderNav whose other eight
     * fields are null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.HeaderNav {
      var __typename: String? = null
      var hideForChannelRights: List<String>? = null
      var id: String? = null
      var items: List<it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.Item>? = null
      var showForChannelRights: List<String>? = null
      var showForKids: Boolean? = null
      var title: String? = null
      var subtitle: String? = null
      var subsubtitle: String? = null
      var attributes: it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.Attributes? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Here the list may be null, but each entry goes through the non-null StringAdapter, so
          // its entries are typed as non-null strings; showForChannelRights is read the same way.
          1 -> hideForChannelRights = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          2 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Item rewinds the reader, so its elements must be buffered with obj(true).
          3 -> items = Item.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          4 -> showForChannelRights = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          5 -> showForKids = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> subsubtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Attributes has no fragment to rewind into, so it is read unbuffered.
          9 -> attributes = Attributes.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.HeaderNav(
        __typename = __typename ?: missingField(reader, "__typename"),
        hideForChannelRights = hideForChannelRights,
        id = id,
        items = items,
        showForChannelRights = showForChannelRights,
        showForKids = showForKids,
        title = title,
        subtitle = subtitle,
        subsubtitle = subsubtitle,
        attributes = attributes
      )
    }

    /**
     * Writes all ten fields in declaration order, and a null list or scalar is written as an
     * explicit JSON null rather than skipped.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.HeaderNav,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("hideForChannelRights")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.hideForChannelRights)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("items")
      Item.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.items)
      writer.name("showForChannelRights")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.showForChannelRights)
      writer.name("showForKids")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showForKids)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("subsubtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subsubtitle)
      writer.name("attributes")
      Attributes.obj(false).nullable().toJson(writer, customScalarAdapters, value.attributes)
    }
  }

  /**
   * Holds the two enum-typed settings of the header navigation and, unlike its siblings, reads no
   * __typename.
   */
  public object Attributes : Adapter<it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.Attributes> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "layout",
      "variant"
    )

    /**
     * Since no field is required, an empty object produces Attributes with both layout and variant
     * null; any enum text is converted by the NavLayout and NavVariant adapters.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.Attributes {
      var layout: NavLayout? = null
      var variant: NavVariant? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> layout = NavLayout_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> variant = NavVariant_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.Attributes(
        layout = layout,
        variant = variant
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.Attributes,
    ) {
      writer.name("layout")
      // The same nullable enum adapters are used as in fromJson, so a null layout or variant is
      // written as JSON null.
      NavLayout_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.layout)
      writer.name("variant")
      NavVariant_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.variant)
    }
  }

  /**
   * One entry of HeaderNav.items, split into its __typename and the data of the nav item interface
   * fragment.
   */
  public object Item : Adapter<it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.Item> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * The first pass only picks up __typename. After the rewind, the fragment adapter reads the
     * same fields again from the start, so the fragment sees __typename as well.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.Item {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read again from the start of the buffered object
      reader.rewind()
      // This call needs the reader back at the start of the object, so it must follow the rewind;
      // calling it without one would begin at the end of the already consumed object.
      val newsNavItemInterfaceFragment = NewsNavItemInterfaceFragmentImpl_ResponseAdapter.NewsNavItemInterfaceFragment.fromJson(reader,
          customScalarAdapters)
      return it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.Item(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsNavItemInterfaceFragment = newsNavItemInterfaceFragment
      )
    }

    /**
     * __typename and the fragment's own fields go into one JSON object, mirroring how fromJson
     * read both from that same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.Item,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsNavItemInterfaceFragmentImpl_ResponseAdapter.NewsNavItemInterfaceFragment.toJson(writer, customScalarAdapters, value.newsNavItemInterfaceFragment)
    }
  }

  /**
   * Same shape as Item, but used for the top-level navItems list; each element is buffered by
   * obj(true) in the parent adapter.
   */
  public object NavItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.NavItem> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Like Item, it reads __typename first and then rereads the whole buffered object into the nav
     * item interface fragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.NavItem {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read again from the start of the buffered object
      reader.rewind()
      val newsNavItemInterfaceFragment = NewsNavItemInterfaceFragmentImpl_ResponseAdapter.NewsNavItemInterfaceFragment.fromJson(reader,
          customScalarAdapters)
      return it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.NavItem(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsNavItemInterfaceFragment = newsNavItemInterfaceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.NavItem,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsNavItemInterfaceFragmentImpl_ResponseAdapter.NewsNavItemInterfaceFragment.toJson(writer, customScalarAdapters, value.newsNavItemInterfaceFragment)
    }
  }

  /**
   * Breadcrumb entries carry visual link data, read through the visual link fragment adapter.
   */
  public object Breadcrumb : Adapter<it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.Breadcrumb> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * The scan stops at the first unhandled selectName result, and the rewind then returns the
     * reader to the object's start for the visual link fragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.Breadcrumb {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read again from the start of the buffered object
      reader.rewind()
      // This is called only after the rewind, so the visual link fragment reads every field of the
      // breadcrumb object, not just what follows __typename.
      val newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader,
          customScalarAdapters)
      return it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.Breadcrumb(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = newsVisualLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.Breadcrumb,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * The call-to-action link reuses the shared link fragment from the core package.
   */
  public object CtaLink : Adapter<it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.CtaLink> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Depends on the parent adapter wrapping it with obj(true); an unbuffered reader could not go
     * back for the link fragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.CtaLink {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read again from the start of the buffered object
      reader.rewind()
      // Reads the link data from the restarted reader, so a missing field inside the link is
      // handled by the link fragment adapter, not here.
      val linkFragment = LinkFragmentImpl_ResponseAdapter.LinkFragment.fromJson(reader, customScalarAdapters)
      return it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.CtaLink(
        __typename = __typename ?: missingField(reader, "__typename"),
        linkFragment = linkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.CtaLink,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LinkFragmentImpl_ResponseAdapter.LinkFragment.toJson(writer, customScalarAdapters, value.linkFragment)
    }
  }

  /**
   * Colour settings come from the shared colour schema fragment of the core package.
   */
  public object ColorSchema : Adapter<it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.ColorSchema> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * This two-pass read of __typename followed by the fragment requires a buffered reader, which
     * the parent provides with obj(true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.ColorSchema {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read again from the start of the buffered object
      reader.rewind()
      // Reads the whole colour schema object again after the rewind.
      val colorSchemaFragment = ColorSchemaFragmentImpl_ResponseAdapter.ColorSchemaFragment.fromJson(reader, customScalarAdapters)
      return it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.ColorSchema(
        __typename = __typename ?: missingField(reader, "__typename"),
        colorSchemaFragment = colorSchemaFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.ColorSchema,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ColorSchemaFragmentImpl_ResponseAdapter.ColorSchemaFragment.toJson(writer, customScalarAdapters, value.colorSchemaFragment)
    }
  }

  /**
   * Each entry of the images list is parsed through the shared image fragment adapter.
   */
  public object Image : Adapter<it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.Image> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * The images list uses obj(true) for each element, so every image object can be rewound on its
     * own.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.Image {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read again from the start of the buffered object
      reader.rewind()
      // After the rewind, the image fragment reads the same object from its start.
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
      return it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.Image(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsMetadataFragment.Image,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The image fragment's fields are added to the same JSON object right after __typename.
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }
}
