/*
 * Converts JSON for NewsAreaConnectionFragment to and from its Kotlin model, with one Adapter
 * object for each nested selection. Data flows down from area containers to areas, then sections,
 * which split by __typename into placeholder or regular sections, and finally collections. Each
 * fromJson loops selectName over its RESPONSE_NAMES, decodes each matched key with a child
 * adapter, checks __typename and builds the model. Adapters that read the same object a second
 * time call reader.rewind(), so their parents reach them through obj(true), which buffers the
 * object; the others use obj(false). Each toJson writes keys in the same order and lets inline and
 * spread adapters add their keys to the current JSON object.
 */
package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import it.mediaset.rtiuikitcore.fragment.ImageFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitcore.type.AreaContainerLayout
import it.mediaset.rtiuikitcore.type.adapter.AreaContainerLayout_ResponseAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes

/**
 * NewsAreaConnectionFragment handles the whole fragment. Every other object here handles one
 * nested selection and is reached from a parent adapter in this same group.
 */
public object NewsAreaConnectionFragmentImpl_ResponseAdapter {

  public object NewsAreaConnectionFragment :
      Adapter<it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment> {
    /**
     * selectName returns a position in this list, and the when branches in fromJson depend on
     * those positions. Adding or reordering names needs matching branch numbers, or values land in
     * the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "areaContainers",
    )

    /**
     * Keys may arrive in any order. areaContainers stays null when it is absent or JSON null,
     * while a missing __typename stops parsing through missingField.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment {
      var __typename: String? = null
      var areaContainers: List<it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.AreaContainer>? = null
      while (true) {
        // selectName matches the next key against RESPONSE_NAMES. Any result that is not a listed
        // index ends the loop, which is how reaching the end of the object stops reading.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // AreaContainer is wrapped with obj(true) because its fromJson rewinds. Only the list as
          // a whole may be null; elements get no nullable wrapper, so each one must be an object.
          1 -> areaContainers =
              AreaContainer.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // missingField throws, so after this check __typename is treated as a non-null String when
      // it is passed to the constructor.
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment(
        __typename = __typename,
        areaContainers = areaContainers
      )
    }

    /**
     * Writes names and values only and opens no object itself, so the caller must already have
     * begun the enclosing JSON object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)

      writer.name("areaContainers")
      // The same obj(true) wrapper as in fromJson opens and closes each element object around
      // AreaContainer.toJson.
      AreaContainer.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.areaContainers)
    }
  }

  /**
   * Reads the common fields of a container in one pass. When the runtime type matches
   * AreaContainer, it reads the same object again for the inline part.
   */
  public object AreaContainer :
      Adapter<it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.AreaContainer> {
    /**
     * areas is not listed here: OnAreaContainer reads it on the second pass after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "attributes",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.AreaContainer {
      var __typename: String? = null
      var id: String? = null
      var attributes: it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Attributes? = null
      // Stays null unless __typename passes the possibleTypes check below.
      var onAreaContainer: it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.OnAreaContainer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Attributes never rewinds, so it is read unbuffered with obj(false).
          2 -> attributes = Attributes.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // This throws IllegalStateException directly, while sibling adapters call missingField. Both
      // stop parsing, and the type check below needs a non-null __typename.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // evaluate is true when __typename is among the listed possible types, here only
      // AreaContainer. For example, __typename "AreaContainer" fills onAreaContainer, and any
      // other name leaves it null.
      if (possibleTypes("AreaContainer").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The first pass read the object to its end, so the reader goes back to the object's
        // start. This works because the parent reads AreaContainer through obj(true), which
        // buffers the object.
        reader.rewind()
        onAreaContainer = OnAreaContainer.fromJson(reader, customScalarAdapters)
      }

      return it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.AreaContainer(
        __typename = __typename,
        id = id,
        attributes = attributes,
        onAreaContainer = onAreaContainer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.AreaContainer
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)

      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.id)

      writer.name("attributes")
      Attributes.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.attributes)
      // The inline part's keys go into the same JSON object as id and attributes, which restores
      // the flat response shape. Nothing is written for it when onAreaContainer is null.
      if (value.onAreaContainer != null) {
        OnAreaContainer.toJson(writer, customScalarAdapters, value.onAreaContainer)
      }
    }
  }

  /**
   * Reads container attributes. layout goes through the AreaContainerLayout adapter and may be
   * null or absent, while __typename is required.
   */
  public object Attributes :
      Adapter<it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Attributes> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "layout",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Attributes {
      var __typename: String? = null
      var layout: AreaContainerLayout? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> layout = AreaContainerLayout_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Attributes(
        __typename = __typename,
        layout = layout
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Attributes
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)

      writer.name("layout")
      AreaContainerLayout_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.layout)
    }
  }

  /**
   * Holds only the areas field, with no __typename and nothing required. An object without areas
   * gives areas = null instead of an error.
   */
  public object OnAreaContainer :
      Adapter<it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.OnAreaContainer> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "areas",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.OnAreaContainer {
      var areas: List<it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Area>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Area never rewinds, so obj(false) is enough. Only the whole list may be null, not its
          // elements.
          0 -> areas = Area.obj(false).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }


      return it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.OnAreaContainer(
        areas = areas
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.OnAreaContainer
    ) {
      writer.name("areas")
      Area.obj(false).list().nullable().toJson(writer, customScalarAdapters,
          value.areas)
    }
  }

  /**
   * Reads one area: a required __typename plus an optional list of sections.
   */
  public object Area : Adapter<it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Area> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "sections",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Area {
      var __typename: String? = null
      var sections: List<it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Section>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Section rewinds for its inline parts, so its elements are read through obj(true).
          1 -> sections = Section.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Area(
        __typename = __typename,
        sections = sections
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Area
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)

      writer.name("sections")
      Section.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.sections)
    }
  }

  /**
   * Decodes the fields shared by all sections, then picks an inline part by __typename:
   * PlaceholderSection fills onPlaceholderSection and Section fills onSection.
   */
  public object Section :
      Adapter<it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Section> {
    /**
     * collections is not listed here: OnSection reads it on a rewound pass.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "title",
      "attributes",
      "ctas",
      "images",
      "link",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Section {
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var attributes: it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Attributes1? = null
      var ctas: List<it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Cta>? = null
      var images: List<it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Image>? = null
      var link: it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Link? = null
      var onPlaceholderSection: it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.OnPlaceholderSection? = null
      var onSection: it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.OnSection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Attributes1, Cta, Image and Link each rewind to read a fragment spread, so all four
          // are reached through obj(true).
          3 -> attributes = Attributes1.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          4 -> ctas = Cta.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          5 -> images = Image.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          6 -> link = Link.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The two checks test different names, so at most one part is filled for a given __typename.
      // For example, "Section" sets onSection and leaves onPlaceholderSection null, while a name
      // in neither list leaves both null.
      if (possibleTypes("PlaceholderSection").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onPlaceholderSection = OnPlaceholderSection.fromJson(reader, customScalarAdapters)
      }
      // Each match rewinds on its own, because the previous pass ended at the end of the object.
      if (possibleTypes("Section").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onSection = OnSection.fromJson(reader, customScalarAdapters)
      }

      return it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Section(
        __typename = __typename,
        id = id,
        title = title,
        attributes = attributes,
        ctas = ctas,
        images = images,
        link = link,
        onPlaceholderSection = onPlaceholderSection,
        onSection = onSection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Section
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)

      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.title)

      writer.name("attributes")
      Attributes1.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.attributes)

      writer.name("ctas")
      Cta.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.ctas)

      writer.name("images")
      Image.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.images)

      writer.name("link")
      Link.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.link)
      // Only a part that was set when reading is written, and its keys join this section's object
      // after link.
      if (value.onPlaceholderSection != null) {
        OnPlaceholderSection.toJson(writer, customScalarAdapters, value.onPlaceholderSection)
      }
      if (value.onSection != null) {
        OnSection.toJson(writer, customScalarAdapters, value.onSection)
      }
    }
  }

  /**
   * Like OnAreaContainer, it carries no __typename. An object without collections gives null.
   */
  public object OnSection :
      Adapter<it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.OnSection> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "collections",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.OnSection {
      var collections: List<it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Collection>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Collection never rewinds, so obj(false) is used here. Its own children Attributes2,
          // Link1 and ItemsConnection are still buffered by Collection itself.
          0 -> collections = Collection.obj(false).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }


      return it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.OnSection(
        collections = collections
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.OnSection
    ) {
      writer.name("collections")
      Collection.obj(false).list().nullable().toJson(writer, customScalarAdapters,
          value.collections)
    }
  }

  /**
   * Reads __typename, then rewinds and passes the whole object to the
   * NewsPlaceHolderSectionFragment adapter. Both results are stored side by side.
   */
  public object OnPlaceholderSection :
      Adapter<it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.OnPlaceholderSection> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.OnPlaceholderSection {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The loop above read the object to its end, so without this rewind the spread adapter would
      // see no keys. It depends on Section having been read through obj(true).
      reader.rewind()
      val newsPlaceHolderSectionFragment =
          NewsPlaceHolderSectionFragmentImpl_ResponseAdapter.NewsPlaceHolderSectionFragment.fromJson(reader,
          customScalarAdapters)

      // This check comes after the spread has been read, so the spread adapter runs before a
      // missing __typename is reported.
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.OnPlaceholderSection(
        __typename = __typename,
        newsPlaceHolderSectionFragment = newsPlaceHolderSectionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.OnPlaceholderSection
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)

      // The spread adapter writes its keys straight into the current object with no name of its
      // own, so the fragment's fields sit beside __typename.
      NewsPlaceHolderSectionFragmentImpl_ResponseAdapter.NewsPlaceHolderSectionFragment.toJson(writer,
          customScalarAdapters, value.newsPlaceHolderSectionFragment)
    }
  }

  /**
   * Same two-pass shape as OnPlaceholderSection: it reads __typename, rewinds, then decodes the
   * NewsBaseSectionAttributesFragment spread from the same object.
   */
  public object Attributes1 :
      Adapter<it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Attributes1> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Attributes1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind relies on Section reading attributes through obj(true).
      reader.rewind()
      val newsBaseSectionAttributesFragment =
          NewsBaseSectionAttributesFragmentImpl_ResponseAdapter.NewsBaseSectionAttributesFragment.fromJson(reader,
          customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Attributes1(
        __typename = __typename,
        newsBaseSectionAttributesFragment = newsBaseSectionAttributesFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Attributes1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)

      NewsBaseSectionAttributesFragmentImpl_ResponseAdapter.NewsBaseSectionAttributesFragment.toJson(writer,
          customScalarAdapters, value.newsBaseSectionAttributesFragment)
    }
  }

  /**
   * Each call-to-action keeps its __typename and a NewsVisualLinkFragment decoded from the same
   * object after a rewind. This relies on Section's obj(true).
   */
  public object Cta : Adapter<it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Cta> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Cta {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val newsVisualLinkFragment =
          NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader,
          customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Cta(
        __typename = __typename,
        newsVisualLinkFragment = newsVisualLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Cta
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)

      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer,
          customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * Same two-pass shape, using the ImageFragment adapter imported from the rtiuikitcore fragment
   * package for the spread.
   */
  public object Image :
      Adapter<it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Image> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Image {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val imageFragment =
          ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Image(
        __typename = __typename,
        imageFragment = imageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Image
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)

      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }
  }

  /**
   * Reads a section link: __typename, then a NewsLinkFragment spread over the same rewound object.
   */
  public object Link : Adapter<it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Link> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Link {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val newsLinkFragment =
          NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.fromJson(reader,
          customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Link(
        __typename = __typename,
        newsLinkFragment = newsLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Link
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)

      NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.toJson(writer, customScalarAdapters,
          value.newsLinkFragment)
    }
  }

  /**
   * Decodes the scalar fields of a collection plus three nested objects. It has no inline parts
   * and never rewinds, which is why OnSection reads it unbuffered.
   */
  public object Collection :
      Adapter<it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Collection> {
    /**
     * Eight names map to branches 0 to 7 in fromJson; list positions and branch numbers must stay
     * in step.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "title",
      "description",
      "attributes",
      "brandReference",
      "link",
      "itemsConnection",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Collection {
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var description: String? = null
      var attributes: it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Attributes2? = null
      var brandReference: String? = null
      var link: it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Link1? = null
      var itemsConnection: it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.ItemsConnection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> attributes = Attributes2.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          5 -> brandReference = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> link = Link1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Attributes2, Link1 and ItemsConnection each rewind for a fragment spread, so each is
          // buffered with obj(true) here.
          7 -> itemsConnection = ItemsConnection.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // A collection without __typename fails here even though every other field is optional.
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Collection(
        __typename = __typename,
        id = id,
        title = title,
        description = description,
        attributes = attributes,
        brandReference = brandReference,
        link = link,
        itemsConnection = itemsConnection
      )
    }

    /**
     * All eight keys are written every time. The nullable wrappers write JSON null for optional
     * values that are null, so the output keeps every key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Collection
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)

      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.title)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.description)

      writer.name("attributes")
      Attributes2.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.attributes)

      writer.name("brandReference")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.brandReference)

      writer.name("link")
      Link1.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.link)

      writer.name("itemsConnection")
      ItemsConnection.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.itemsConnection)
    }
  }

  /**
   * Same two-pass shape as Attributes1, decoding the NewsBaseCollectionAttributesFragment spread
   * after the rewind.
   */
  public object Attributes2 :
      Adapter<it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Attributes2> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Attributes2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind works because Collection reads attributes through obj(true).
      reader.rewind()
      val newsBaseCollectionAttributesFragment =
          NewsBaseCollectionAttributesFragmentImpl_ResponseAdapter.NewsBaseCollectionAttributesFragment.fromJson(reader,
          customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Attributes2(
        __typename = __typename,
        newsBaseCollectionAttributesFragment = newsBaseCollectionAttributesFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Attributes2
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)

      NewsBaseCollectionAttributesFragmentImpl_ResponseAdapter.NewsBaseCollectionAttributesFragment.toJson(writer,
          customScalarAdapters, value.newsBaseCollectionAttributesFragment)
    }
  }

  /**
   * Same shape and the same NewsLinkFragment spread as Link. Link1 is the type used under
   * Collection, while Link is used under Section.
   */
  public object Link1 :
      Adapter<it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Link1> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Link1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val newsLinkFragment =
          NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.fromJson(reader,
          customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Link1(
        __typename = __typename,
        newsLinkFragment = newsLinkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.Link1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)

      NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.toJson(writer, customScalarAdapters,
          value.newsLinkFragment)
    }
  }

  /**
   * Reads __typename, then rewinds so the NewsItemsConnectionFragment adapter can decode the whole
   * object, including keys the first loop skipped.
   */
  public object ItemsConnection :
      Adapter<it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.ItemsConnection> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.ItemsConnection {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val newsItemsConnectionFragment =
          NewsItemsConnectionFragmentImpl_ResponseAdapter.NewsItemsConnectionFragment.fromJson(reader,
          customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.ItemsConnection(
        __typename = __typename,
        newsItemsConnectionFragment = newsItemsConnectionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragment.ItemsConnection
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)

      // The spread's keys are added to the object this adapter's caller opened, right after
      // __typename.
      NewsItemsConnectionFragmentImpl_ResponseAdapter.NewsItemsConnectionFragment.toJson(writer,
          customScalarAdapters, value.newsItemsConnectionFragment)
    }
  }
}
