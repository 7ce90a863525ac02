/*
 * Reads and writes the JSON of the NewsMenuQuery response, with one Adapter object per model type,
 * each turning one JSON object into its NewsMenuQuery class and back. Reading starts at Data and
 * goes through GetNav and its items. From there it descends by __typename: a Nav item yields OnNav
 * with Item1 entries, whose SubItem entries branch into PlaceholderNav or Nav, down to Item3 and
 * Item5, which have no sub-items. Adapters that branch on __typename read that name, rewind the
 * reader and let a fragment adapter read the same object, so callers must wrap them in obj(true).
 * Writing mirrors reading, and fragment adapters add their fields to the object already open.
 */
package it.mediaset.rtiuikitnews.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import it.mediaset.rtiuikitcore.type.NavItemFlag
import it.mediaset.rtiuikitcore.type.NavItemLayout
import it.mediaset.rtiuikitcore.type.NavLayout
import it.mediaset.rtiuikitcore.type.adapter.NavItemFlag_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.NavItemLayout_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.NavLayout_ResponseAdapter
import it.mediaset.rtiuikitnews.NewsMenuQuery
import it.mediaset.rtiuikitcore.fragment.ImageFragmentImpl_ResponseAdapter
import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.type.ReferenceType
import it.mediaset.rtiuikitcore.type.adapter.LinkTarget_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.LinkType_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.ReferenceType_ResponseAdapter

/**
 * The nested adapters are stateless singletons: their only members are RESPONSE_NAMES lists and
 * the two methods. The one piece of mutable state in a call is the reader or writer passed down
 * from parent to child, so one adapter instance can serve any number of reads.
 */
object NewsMenuQuery_ResponseAdapter {
  object Data : Adapter<NewsMenuQuery.Data> {
    /**
     * The position of each name here is the number that the when branches match on. Adding a field
     * means adding it to this list and adding a branch with the same index, or the field is
     * skipped on read.
     */
    val RESPONSE_NAMES: List<String> = listOf("getNav")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.Data {
      var _getNav: NewsMenuQuery.GetNav? = null
      loop@ while (true) {
        // selectName returns the index in RESPONSE_NAMES of the next field's name and passes over
        // fields not in the list. It returns -1 once the object has no more fields, and that is
        // the else branch that leaves the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // GetNav never rewinds, so obj(false) reads it straight from the stream without
          // buffering. The nullable wrapper turns a JSON null into a null getNav instead of
          // calling GetNav.fromJson.
          0 -> _getNav = GetNav.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // When "getNav" is absent, _getNav stays null and no missingField is raised. Data is
      // therefore built even from an empty object such as {}.
      return NewsMenuQuery.Data(
        getNav = _getNav
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsMenuQuery.Data
    ) {
      // The key is always written, and nullable() emits a JSON null for a null getNav. A round
      // trip of Data(getNav = null) therefore gives {"getNav":null} rather than {}.
      writer.name("getNav")
      GetNav.obj(false).nullable().toJson(writer, customScalarAdapters, value.getNav)
    }
  }

  object GetNav : Adapter<NewsMenuQuery.GetNav> {
    /**
     * Only __typename is required among these four fields, and only it is passed through
     * missingField after the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "logoImg", "logoOnImg", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.GetNav {
      var __typename: String? = null
      var logoImg: NewsMenuQuery.LogoImg? = null
      var logoOnImg: NewsMenuQuery.LogoOnImg? = null
      var items: List<NewsMenuQuery.Item>? = null
      // If a field repeats in the input, each later occurrence overwrites the earlier value, so
      // the last one wins.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // LogoImg rewinds to feed its image fragment. obj(true) buffers the logo object so that
          // rewind() has a stored start to return to.
          1 -> logoImg =
              LogoImg.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> logoOnImg =
              LogoOnImg.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> items =
              Item.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField ends the read with an exception, since it returns Nothing. For example,
      // {"logoImg":null,"items":[]} fails here on "__typename" even though every other field was
      // read.
      return NewsMenuQuery.GetNav(
        __typename = __typename ?: missingField(reader, "__typename"),
        logoImg = logoImg,
        logoOnImg = logoOnImg,
        items = items
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsMenuQuery.GetNav
    ) {
      // All four keys are written in RESPONSE_NAMES order, with nulls written as JSON null. What
      // toJson emits can therefore be read back by fromJson to an equal GetNav.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("logoImg")
      LogoImg.obj(true).nullable().toJson(writer, customScalarAdapters, value.logoImg)
      writer.name("logoOnImg")
      LogoOnImg.obj(true).nullable().toJson(writer, customScalarAdapters, value.logoOnImg)
      writer.name("items")
      Item.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.items)
    }
  }

    /**
     * Holds __typename plus an image fragment that is read from the same JSON object. The adapter
     * is reached only through GetNav with obj(true), which makes the rewind below possible.
     */
    object LogoImg : Adapter<NewsMenuQuery.LogoImg> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.LogoImg {
            var __typename: kotlin.String? = null
            // Only __typename is matched here. Every other field of the logo object is passed over
            // by selectName and left for ImageFragment to pick up after the rewind.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment reads the same object again from its start.
            reader.rewind()
            // ImageFragment starts reading at the first field again, so it also sees __typename
            // and any fields the loop above passed over.
            val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
            // The __typename check comes after the fragment read, so if the fragment adapter
            // fails, its error is the one raised instead of the missing-field error.
            return NewsMenuQuery.LogoImg(__typename = __typename ?: missingField(reader, "__typename"), imageFragment = imageFragment)
        }

        /**
         * Here toJson writes __typename and then lets ImageFragment write its fields with no key
         * of their own. Both sets of fields land in the single object that the obj wrapper opened.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.LogoImg) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
        }

        /**
         * The list is an object property, so it is set when the object is initialised, before
         * fromJson can run. Declaring it below the methods does not change that.
         */
        val RESPONSE_NAMES: List<kotlin.String> = listOf("__typename")
    }

  /**
   * Item uses this as the attributes of a top-level menu item. It carries only the NavLayout
   * value.
   */
  object Attributes : Adapter<NewsMenuQuery.Attributes> {
    val RESPONSE_NAMES: List<String> = listOf("layout")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.Attributes {
      var _layout: NavLayout? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null gives a null layout. A present value goes to NavLayout_ResponseAdapter to
          // become the enum.
          0 -> _layout = NavLayout_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing "layout" key leaves layout null, the same result as an explicit JSON null.
      return NewsMenuQuery.Attributes(
        layout = _layout
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsMenuQuery.Attributes
    ) {
      // The layout key is always written, as null when the value is null, so the written shape
      // does not depend on the value.
      writer.name("layout")
      NavLayout_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.layout)
    }
  }

    /**
     * Reads logoOnImg exactly as LogoImg reads logoImg: __typename first, then a rewind and an
     * ImageFragment read of the same object. GetNav wraps it in obj(true) for that reason.
     */
    object LogoOnImg : Adapter<NewsMenuQuery.LogoOnImg> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.LogoOnImg {
            var __typename: kotlin.String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment reads the same object again from its start.
            reader.rewind()
            val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
            // The __typename is required. When it is absent, missingField throws after the
            // fragment has already been read.
            return NewsMenuQuery.LogoOnImg(__typename = __typename ?: missingField(reader, "__typename"), imageFragment = imageFragment)
        }

        /**
         * Writes __typename and then the fragment's fields into the same open object, the mirror
         * of fromJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.LogoOnImg) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
        }

        val RESPONSE_NAMES: List<kotlin.String> = listOf("__typename")
    }

  /**
   * Attributes of an Item1. flags is a list whose elements may each be null, and layout is a
   * NavItemLayout.
   */
  object Attributes1 : Adapter<NewsMenuQuery.Attributes1> {
    val RESPONSE_NAMES: List<String> = listOf("flags", "layout")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.Attributes1 {
      var _flags: List<NavItemFlag?>? = null
      var _layout: NavItemLayout? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrappers are read from the inside out: the inner nullable() allows null elements,
          // list() reads the array, and the outer nullable() allows the whole field to be null.
          // For example, a two-element array whose second element is null gives a list of size 2
          // with a null second entry.
          0 -> _flags = NavItemFlag_ResponseAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _layout = NavItemLayout_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both fields are optional. Absent keys leave them null, and no missingField check applies.
      return NewsMenuQuery.Attributes1(
        flags = _flags,
        layout = _layout
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsMenuQuery.Attributes1
    ) {
      // The same wrapper chain as fromJson is used, so a null list writes null and null elements
      // inside a list are written as JSON nulls.
      writer.name("flags")
      NavItemFlag_ResponseAdapter.nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.flags)
      writer.name("layout")
      NavItemLayout_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.layout)
    }
  }

    /**
     * Reads one entry of GetNav.items. It collects the plain fields first, then reads OnNav from
     * the same object when __typename is "Nav".
     */
    object Item : Adapter<NewsMenuQuery.Item> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.Item {
            var __typename: String? = null
            var id: String? = null
            var title: String? = null
            var attributes: NewsMenuQuery.Attributes? = null
            var onNav: NewsMenuQuery.OnNav? = null

            // The loop reads __typename, id, title and attributes. An "items" field in the same
            // object is passed over here and only read after the rewind, by OnNav.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // id and title use NullableStringAdapter, so a JSON null is accepted. These
                    // two fields are never checked after the loop.
                    1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Attributes.obj() uses the default unbuffered object wrapper, since
                    // Attributes does not rewind.
                    3 -> attributes = Attributes.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing __typename raises IllegalStateException with this message through check(),
            // not missingField. The check also lets the compiler treat __typename as non-null
            // below.
            check(__typename != null) {
                "__typename was not found"
            }
            // The condition holds only when __typename is in the possible-types set {"Nav"}. For
            // example, "Nav" reads the fragment and any other name leaves onNav null.
            if (possibleTypes("Nav").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // rewind() goes back to the start of this item object, which the obj(true) from
                // GetNav buffered. OnNav can then find "items" wherever it sits in the object.
                reader.rewind()
                onNav = OnNav.fromJson(reader, customScalarAdapters)
            }

            // For {"__typename":"Nav","id":"a","items":[]} the result has id "a", a null title and
            // attributes, and onNav with an empty items list.
            return NewsMenuQuery.Item(
                __typename = __typename,
                id = id,
                title = title,
                attributes = attributes,
                onNav = onNav
            )
        }

        /**
         * The four plain keys are written first, in the same order as RESPONSE_NAMES.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.Item) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("attributes")
            Attributes.obj().nullable().toJson(writer, customScalarAdapters, value.attributes)
            // OnNav.toJson writes "items" straight into this item's object, so a written Nav item
            // has its items key at the same level as id and title.
            if (value.onNav != null) {
                OnNav.toJson(writer, customScalarAdapters, value.onNav)
            }
        }

        /**
         * "items" is left out on purpose, because it belongs to the OnNav fragment and is read
         * after the rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "attributes")
    }

  /**
   * Attributes of an Item2, which is an entry under OnPlaceholderNav.items. It is read exactly as
   * Attributes1 is.
   */
  object Attributes2 : Adapter<NewsMenuQuery.Attributes2> {
    val RESPONSE_NAMES: List<String> = listOf("flags", "layout")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.Attributes2 {
      var _flags: List<NavItemFlag?>? = null
      var _layout: NavItemLayout? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain of nullable and list wrappers makes both the list and each of its elements
          // optional.
          0 -> _flags = NavItemFlag_ResponseAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _layout = NavItemLayout_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Neither field is required, so an empty attributes object {} is read as both fields null.
      return NewsMenuQuery.Attributes2(
        flags = _flags,
        layout = _layout
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsMenuQuery.Attributes2
    ) {
      // Writing uses the same chain, so fromJson reads back what this writes.
      writer.name("flags")
      NavItemFlag_ResponseAdapter.nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.flags)
      writer.name("layout")
      NavItemLayout_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.layout)
    }
  }

  /**
   * Reads a three-level tree. Children holds Children1 entries, Children1 holds Children2, and
   * Children2 holds Children3, and each level has required __typename and attributes.
   */
  object Children : Adapter<NewsMenuQuery.Children> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "attributes", "children")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.Children {
      var __typename: String? = null
      var attributes: NewsMenuQuery.Attributes3? = null
      var children: List<NewsMenuQuery.Children1>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Attributes3 is called directly without nullable(), and the attributes field is then
          // checked with missingField. Its absence ends the read.
          1 -> attributes = Attributes3.fromJson(reader, customScalarAdapters)
          // Each Children1 element is buffered by obj(true). A null or missing children field
          // gives a null list.
          2 -> children =
              Children1.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // __typename is checked before attributes, so when both are missing the error names
      // "__typename".
      return NewsMenuQuery.Children(
        __typename = __typename ?: missingField(reader, "__typename"),
        attributes = attributes ?: missingField(reader, "attributes"),
        children = children
      )
    }

    /**
     * attributes is written without a null wrapper, since the model requires it. children is
     * written as null or as an array.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsMenuQuery.Children
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("attributes")
      Attributes3.toJson(writer, customScalarAdapters, value.attributes)
      writer.name("children")
      Children1.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.children)
    }
  }

  /**
   * Shared by Item3 and Children, so a change to its fields affects both places.
   */
  object Attributes3 : Adapter<NewsMenuQuery.Attributes3> {
    val RESPONSE_NAMES: List<String> = listOf("flags", "layout")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.Attributes3 {
      var _flags: List<NavItemFlag?>? = null
      var _layout: NavItemLayout? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _flags = NavItemFlag_ResponseAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _layout = NavItemLayout_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return NewsMenuQuery.Attributes3(
        flags = _flags,
        layout = _layout
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsMenuQuery.Attributes3
    ) {
      writer.name("flags")
      NavItemFlag_ResponseAdapter.nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.flags)
      writer.name("layout")
      NavItemLayout_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.layout)
    }
  }

  /**
   * The middle level of the Children tree. Its fields and required-field rules are the same as
   * Children, but with Attributes4 and Children2.
   */
  object Children1 : Adapter<NewsMenuQuery.Children1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "attributes", "children")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.Children1 {
      var __typename: String? = null
      var attributes: NewsMenuQuery.Attributes4? = null
      var children: List<NewsMenuQuery.Children2>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> attributes = Attributes4.fromJson(reader, customScalarAdapters)
          // Children2 elements are buffered, as Children1 elements are one level up.
          2 -> children =
              Children2.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Both __typename and attributes are required. If both are absent, missingField names
      // "__typename", because that argument is evaluated first.
      return NewsMenuQuery.Children1(
        __typename = __typename ?: missingField(reader, "__typename"),
        attributes = attributes ?: missingField(reader, "attributes"),
        children = children
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsMenuQuery.Children1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("attributes")
      Attributes4.toJson(writer, customScalarAdapters, value.attributes)
      writer.name("children")
      Children2.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.children)
    }
  }

  /**
   * Shared by Item4 and Children1, with the same flags and layout handling as the other attributes
   * adapters.
   */
  object Attributes4 : Adapter<NewsMenuQuery.Attributes4> {
    val RESPONSE_NAMES: List<String> = listOf("flags", "layout")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.Attributes4 {
      var _flags: List<NavItemFlag?>? = null
      var _layout: NavItemLayout? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _flags = NavItemFlag_ResponseAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _layout = NavItemLayout_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return NewsMenuQuery.Attributes4(
        flags = _flags,
        layout = _layout
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsMenuQuery.Attributes4
    ) {
      writer.name("flags")
      NavItemFlag_ResponseAdapter.nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.flags)
      writer.name("layout")
      NavItemLayout_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.layout)
    }
  }

  /**
   * Third level of the Children tree. Its children list is read with Children3, whose methods
   * throw, so only a null, absent or empty children field gets through. For example, "children":[]
   * yields an empty list, and "children":[{}] throws.
   */
  object Children2 : Adapter<NewsMenuQuery.Children2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "attributes", "children")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.Children2 {
      var __typename: String? = null
      var attributes: NewsMenuQuery.Attributes5? = null
      var children: List<NewsMenuQuery.Children3>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> attributes = Attributes5.fromJson(reader, customScalarAdapters)
          // The list wrapper calls Children3.fromJson once per element, so no element is converted
          // when the array is empty.
          2 -> children =
              Children3.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return NewsMenuQuery.Children2(
        __typename = __typename ?: missingField(reader, "__typename"),
        attributes = attributes ?: missingField(reader, "attributes"),
        children = children
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsMenuQuery.Children2
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("attributes")
      Attributes5.toJson(writer, customScalarAdapters, value.attributes)
      writer.name("children")
      Children3.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.children)
    }
  }

  /**
   * Shared by Item5 and Children2. Both fields are optional, and the list elements may be null.
   */
  object Attributes5 : Adapter<NewsMenuQuery.Attributes5> {
    val RESPONSE_NAMES: List<String> = listOf("flags", "layout")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.Attributes5 {
      var _flags: List<NavItemFlag?>? = null
      var _layout: NavItemLayout? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _flags = NavItemFlag_ResponseAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _layout = NavItemLayout_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return NewsMenuQuery.Attributes5(
        flags = _flags,
        layout = _layout
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsMenuQuery.Attributes5
    ) {
      writer.name("flags")
      NavItemFlag_ResponseAdapter.nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.flags)
      writer.name("layout")
      NavItemLayout_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.layout)
    }
  }

  /**
   * Both methods throw IllegalStateException. Any Children3 value read or written through this
   * adapter ends the operation.
   */
  object Children3 : Adapter<NewsMenuQuery.Children3> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "attributes", "children")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.Children3 {
      throw IllegalStateException("Type does not declare children fields and should not be deserialized.")
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsMenuQuery.Children3
    ) {
      throw IllegalStateException("Type does not declare children fields and should not be serialized.")
    }
  }

  /**
   * Reads the icon of an OnNavItem. It takes __typename, rewinds and reads ImageFragment from the
   * same object, which is why OnNavItem wraps it in obj(true).
   */
  public object IconImg : Adapter<NewsMenuQuery.IconImg> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.IconImg {
      var __typename: String? = null
      // RESPONSE_NAMES has one entry, so selectName returns either 0 or -1 here. The loop stops
      // when the fields run out, and a repeated __typename keeps the last value.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // rewind() lets ImageFragment read the icon object from its first field, __typename
      // included.
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader,
          customScalarAdapters)

      // The __typename check follows the fragment read. An object with fragment fields but no
      // __typename still fails here.
      return NewsMenuQuery.IconImg(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsMenuQuery.IconImg,
    ) {
      // The fragment writes its fields without a key, into the same object that holds __typename.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }
  }

  /**
   * Icon adapter for OnNavItem1. It uses the same buffered read of __typename followed by
   * ImageFragment as IconImg.
   */
  public object IconImg1 : Adapter<NewsMenuQuery.IconImg1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.IconImg1 {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Rewinding relies on the obj(true) in OnNavItem1; an unbuffered reader would have no stored
      // start to return to.
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader,
          customScalarAdapters)

      // A missing __typename throws through missingField. No default is filled in.
      return NewsMenuQuery.IconImg1(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsMenuQuery.IconImg1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }
  }

  /**
   * Icon adapter for OnNavItem2, with the same two-pass read of one object as IconImg.
   */
  public object IconImg2 : Adapter<NewsMenuQuery.IconImg2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.IconImg2 {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader,
          customScalarAdapters)

      // ImageFragment's result is stored as is, beside the __typename read in the first pass.
      return NewsMenuQuery.IconImg2(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsMenuQuery.IconImg2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }
  }

  /**
   * Icon adapter for OnNavItem3, read the same way as the other IconImg adapters.
   */
  public object IconImg3 : Adapter<NewsMenuQuery.IconImg3> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.IconImg3 {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader,
          customScalarAdapters)

      return NewsMenuQuery.IconImg3(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    /**
     * Written output is __typename followed by the fragment's own fields, all in one object.
     */
    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsMenuQuery.IconImg3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }
  }

  /**
   * Icon adapter for OnNavItem4, reached from Item1 entries of a top-level Nav item.
   */
  public object IconImg4 : Adapter<NewsMenuQuery.IconImg4> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.IconImg4 {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader,
          customScalarAdapters)

      // As in the other icon adapters, __typename is required and checked only after the fragment
      // read.
      return NewsMenuQuery.IconImg4(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsMenuQuery.IconImg4,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }
  }

  /**
   * Reads iconOnImg of an OnNavItem. It follows the same __typename, rewind and ImageFragment
   * sequence as IconImg.
   */
  public object IconOnImg : Adapter<NewsMenuQuery.IconOnImg> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.IconOnImg {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The second pass over the buffered object gives ImageFragment every field, including those
      // the first loop passed over.
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader,
          customScalarAdapters)

      return NewsMenuQuery.IconOnImg(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsMenuQuery.IconOnImg,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }
  }

  /**
   * iconOnImg adapter for OnNavItem1.
   */
  public object IconOnImg1 : Adapter<NewsMenuQuery.IconOnImg1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.IconOnImg1 {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader,
          customScalarAdapters)

      // missingField throws when __typename never appeared in the object.
      return NewsMenuQuery.IconOnImg1(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsMenuQuery.IconOnImg1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }
  }

  /**
   * iconOnImg adapter for OnNavItem2, read as a buffered object in two passes.
   */
  public object IconOnImg2 : Adapter<NewsMenuQuery.IconOnImg2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.IconOnImg2 {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader,
          customScalarAdapters)

      return NewsMenuQuery.IconOnImg2(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsMenuQuery.IconOnImg2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }
  }

  /**
   * iconOnImg adapter for OnNavItem3.
   */
  public object IconOnImg3 : Adapter<NewsMenuQuery.IconOnImg3> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.IconOnImg3 {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader,
          customScalarAdapters)

      return NewsMenuQuery.IconOnImg3(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    /**
     * Writing puts __typename first and then the fragment fields, matching the order in which
     * fromJson reads them.
     */
    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsMenuQuery.IconOnImg3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }
  }

  /**
   * iconOnImg adapter for OnNavItem4, the deepest use reached through OnNav and Item1.
   */
  public object IconOnImg4 : Adapter<NewsMenuQuery.IconOnImg4> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.IconOnImg4 {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader,
          customScalarAdapters)

      return NewsMenuQuery.IconOnImg4(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsMenuQuery.IconOnImg4,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }
  }

    /**
     * Reads an entry of OnNav.items. Beyond its plain fields it may read a PlaceholderNavItem
     * fragment, a NavItem fragment, or neither, chosen by __typename after the first pass.
     */
    object Item1 : Adapter<NewsMenuQuery.Item1> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.Item1 {
            var __typename: String? = null
            var id: String? = null
            var hideForLogged: Boolean? = null
            var hideForNotLogged: Boolean? = null
            var attributes: NewsMenuQuery.Attributes1? = null
            var subItems: List<NewsMenuQuery.SubItem>? = null
            var onPlaceholderNavItem: NewsMenuQuery.OnPlaceholderNavItem4? = null
            var onNavItem: NewsMenuQuery.OnNavItem4? = null

            // This first pass collects six fields. Fragment fields such as title, iconImg, link or
            // resolverType are passed over and only read after a rewind.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // id uses StringAdapter, unlike the nullable id on Item. It is required and
                    // checked with missingField below.
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // hideForLogged and hideForNotLogged are read as plain booleans and are both
                    // required.
                    2 -> hideForLogged = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> hideForNotLogged = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> attributes = Attributes1.obj().nullable().fromJson(reader, customScalarAdapters)
                    // SubItem rewinds for its own fragments, so each sub-item is buffered with
                    // obj(true).
                    5 -> subItems = SubItem.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing __typename raises IllegalStateException here, before any fragment or
            // required-field check.
            check(__typename != null) {
                "__typename was not found"
            }
            // Each possible-types set holds one name, so a single __typename matches at most one
            // of the two conditions. "PlaceholderNavItem" sets only onPlaceholderNavItem,
            // "NavItem" sets only onNavItem, and any other name sets neither.
            if (possibleTypes("PlaceholderNavItem").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // rewind() returns to the start of the buffered item, so the fragment adapter sees
                // the whole object whatever field order the response used.
                reader.rewind()
                onPlaceholderNavItem = OnPlaceholderNavItem4.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("NavItem").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onNavItem = OnNavItem4.fromJson(reader, customScalarAdapters)
            }

            // These checks run after the fragment reads, so a fragment's own missingField error is
            // raised first. missingField returns Nothing, which lets id be treated as non-null
            // when it is passed to Item1.
            if (id == null) {
                missingField(reader, "id")
            }

            if (hideForLogged == null) {
                missingField(reader, "hideForLogged")
            }

            if (hideForNotLogged == null) {
                missingField(reader, "hideForNotLogged")
            }

            // For
            // {"__typename":"NavItem","id":"x","hideForLogged":false,"hideForNotLogged":true,"title":"T"},
            // this gives onNavItem with title "T" and a null onPlaceholderNavItem.
            return NewsMenuQuery.Item1(
                __typename = __typename,
                id = id,
                hideForLogged = hideForLogged,
                hideForNotLogged = hideForNotLogged,
                attributes = attributes,
                subItems = subItems,
                onPlaceholderNavItem = onPlaceholderNavItem,
                onNavItem = onNavItem
            )
        }

        /**
         * The plain fields are written in RESPONSE_NAMES order, and subItems is written even when
         * null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.Item1) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("hideForLogged")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hideForLogged)
            writer.name("hideForNotLogged")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hideForNotLogged)
            writer.name("attributes")
            Attributes1.obj().nullable().toJson(writer, customScalarAdapters, value.attributes)
            writer.name("subItems")
            SubItem.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.subItems)
            // The fragment's fields, resolverType and resolverParams, are added to this same
            // object without a key. That reproduces the flat shape that fromJson reads.
            if (value.onPlaceholderNavItem != null) {
                OnPlaceholderNavItem4.toJson(writer, customScalarAdapters, value.onPlaceholderNavItem)
            }
            if (value.onNavItem != null) {
                OnNavItem4.toJson(writer, customScalarAdapters, value.onNavItem)
            }
        }

        /**
         * Fragment fields are absent from this list because the fragment adapters read them after
         * the rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "hideForLogged", "hideForNotLogged", "attributes", "subItems")
    }

    /**
     * Reads an entry of OnPlaceholderNav.items. It has the same fields and checks as Item1, with
     * Attributes2, SubItem1 and the OnPlaceholderNavItem1 and OnNavItem1 fragments.
     */
    object Item2 : Adapter<NewsMenuQuery.Item2> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.Item2 {
            var __typename: String? = null
            var id: String? = null
            var hideForLogged: Boolean? = null
            var hideForNotLogged: Boolean? = null
            var attributes: NewsMenuQuery.Attributes2? = null
            var subItems: List<NewsMenuQuery.SubItem1>? = null
            var onPlaceholderNavItem: NewsMenuQuery.OnPlaceholderNavItem1? = null
            var onNavItem: NewsMenuQuery.OnNavItem1? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> hideForLogged = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> hideForNotLogged = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> attributes = Attributes2.obj().nullable().fromJson(reader, customScalarAdapters)
                    // SubItem1 rewinds to read OnNav1, so each element is buffered.
                    5 -> subItems = SubItem1.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // check() throws IllegalStateException("__typename was not found") when the name never
            // appeared.
            check(__typename != null) {
                "__typename was not found"
            }
            // PlaceholderNavItem and NavItem are tested independently, and each match causes its
            // own rewind and fragment read.
            if (possibleTypes("PlaceholderNavItem").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onPlaceholderNavItem = OnPlaceholderNavItem1.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("NavItem").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onNavItem = OnNavItem1.fromJson(reader, customScalarAdapters)
            }

            // The required fields are checked after both fragment reads, in the order id,
            // hideForLogged, hideForNotLogged. The first one missing is the one reported.
            if (id == null) {
                missingField(reader, "id")
            }

            if (hideForLogged == null) {
                missingField(reader, "hideForLogged")
            }

            if (hideForNotLogged == null) {
                missingField(reader, "hideForNotLogged")
            }

            // Named arguments keep each value tied to its property, whatever the constructor's
            // parameter order.
            return NewsMenuQuery.Item2(
                __typename = __typename,
                id = id,
                hideForLogged = hideForLogged,
                hideForNotLogged = hideForNotLogged,
                attributes = attributes,
                subItems = subItems,
                onPlaceholderNavItem = onPlaceholderNavItem,
                onNavItem = onNavItem
            )
        }

        /**
         * The plain fields are written first, then whichever fragments are non-null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.Item2) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("hideForLogged")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hideForLogged)
            writer.name("hideForNotLogged")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hideForNotLogged)
            writer.name("attributes")
            Attributes2.obj().nullable().toJson(writer, customScalarAdapters, value.attributes)
            writer.name("subItems")
            SubItem1.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.subItems)
            if (value.onPlaceholderNavItem != null) {
                OnPlaceholderNavItem1.toJson(writer, customScalarAdapters, value.onPlaceholderNavItem)
            }
            if (value.onNavItem != null) {
                OnNavItem1.toJson(writer, customScalarAdapters, value.onNavItem)
            }
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "hideForLogged", "hideForNotLogged", "attributes", "subItems")
    }

    /**
     * Reads an entry of OnNav1.items. It has no subItems, which ends the nesting at this level,
     * and otherwise matches Item1 with Attributes3 and the unnumbered fragment adapters.
     */
    object Item3 : Adapter<NewsMenuQuery.Item3> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.Item3 {
            var __typename: String? = null
            var id: String? = null
            var hideForLogged: Boolean? = null
            var hideForNotLogged: Boolean? = null
            var attributes: NewsMenuQuery.Attributes3? = null
            var onPlaceholderNavItem: NewsMenuQuery.OnPlaceholderNavItem? = null
            var onNavItem: NewsMenuQuery.OnNavItem? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> hideForLogged = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> hideForNotLogged = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // Attributes3 here is the same adapter Children uses. It is wrapped in
                    // nullable() because attributes is optional on items.
                    4 -> attributes = Attributes3.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            check(__typename != null) {
                "__typename was not found"
            }
            // A __typename of "PlaceholderNavItem" leads to OnPlaceholderNavItem reading
            // resolverType and resolverParams from this object.
            if (possibleTypes("PlaceholderNavItem").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onPlaceholderNavItem = OnPlaceholderNavItem.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("NavItem").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onNavItem = OnNavItem.fromJson(reader, customScalarAdapters)
            }

            // A NavItem whose id is missing has already had its OnNavItem fragment read when this
            // check throws.
            if (id == null) {
                missingField(reader, "id")
            }

            if (hideForLogged == null) {
                missingField(reader, "hideForLogged")
            }

            if (hideForNotLogged == null) {
                missingField(reader, "hideForNotLogged")
            }

            return NewsMenuQuery.Item3(
                __typename = __typename,
                id = id,
                hideForLogged = hideForLogged,
                hideForNotLogged = hideForNotLogged,
                attributes = attributes,
                onPlaceholderNavItem = onPlaceholderNavItem,
                onNavItem = onNavItem
            )
        }

        /**
         * No subItems key is written, matching RESPONSE_NAMES, which has five entries.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.Item3) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("hideForLogged")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hideForLogged)
            writer.name("hideForNotLogged")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hideForNotLogged)
            writer.name("attributes")
            Attributes3.obj().nullable().toJson(writer, customScalarAdapters, value.attributes)
            // A null fragment writes nothing, so an item of another type is written with only its
            // plain fields.
            if (value.onPlaceholderNavItem != null) {
                OnPlaceholderNavItem.toJson(writer, customScalarAdapters, value.onPlaceholderNavItem)
            }
            if (value.onNavItem != null) {
                OnNavItem.toJson(writer, customScalarAdapters, value.onNavItem)
            }
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "hideForLogged", "hideForNotLogged", "attributes")
    }

  /**
   * Reads an entry of OnNav2.items with the same rules as Item1, using an if/else chain on the
   * selectName index in place of when.
   */
  object Item4 : Adapter<NewsMenuQuery.Item4> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id",
        "hideForLogged", "hideForNotLogged", "attributes", "subItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.Item4 {
      var _typename: String? = null
      var id: String? = null
      var hideForLogged: Boolean? = null
      var hideForNotLogged: Boolean? = null
      var attributes: NewsMenuQuery.Attributes4? = null
      var subItems: List<NewsMenuQuery.SubItem2>? = null
      while (true) {
        // The index is stored once per field so that each branch compares the same value. -1 at
        // the end of the object falls to the final else.
        val selectResponse__typename0 = reader.selectName(RESPONSE_NAMES)
        if (selectResponse__typename0 == 0) {
          _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 1) {
          id = StringAdapter.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 2) {
          hideForLogged = BooleanAdapter.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 3) {
          hideForNotLogged = BooleanAdapter.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 4) {
          // obj(false) is the unbuffered wrapper, equal to the default obj() used by Item1 to
          // Item3.
          attributes = Attributes4.obj(false).nullable().fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 5) {
          subItems = SubItem2.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        } else {
          break
        }
      }
      // Copying into a val lets the compiler treat __typename as non-null after the throw below,
      // for the evaluate calls and the constructor.
      val __typename = _typename
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // read the inline fragments whose type condition matches __typename
      var onPlaceholderNavItem: NewsMenuQuery.OnPlaceholderNavItem3? = null
      // Only "PlaceholderNavItem" matches this set. The rewind that follows relies on OnNav2
      // reading each Item4 with obj(true).
      if (possibleTypes("PlaceholderNavItem").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onPlaceholderNavItem = OnPlaceholderNavItem3.fromJson(reader, customScalarAdapters)
      }

      var onNavItem: NewsMenuQuery.OnNavItem3? = null
      if (possibleTypes("NavItem").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNavItem = OnNavItem3.fromJson(reader, customScalarAdapters)
      }

      // missingField throws for a missing id, and the non-null smart cast then covers the
      // constructor call.
      if (id == null) {
        missingField(reader, "id")
      }

      if (hideForLogged == null) {
        missingField(reader, "hideForLogged")
      }

      if (hideForNotLogged == null) {
        missingField(reader, "hideForNotLogged")
      }

      // Arguments are positional, so they must follow Item4's parameter order. Swapping the two
      // Boolean values would still compile and silently exchange hideForLogged and
      // hideForNotLogged.
      return NewsMenuQuery.Item4(__typename, id, hideForLogged, hideForNotLogged, attributes, subItems, onPlaceholderNavItem, onNavItem)
    }

    /**
     * Keys are written in RESPONSE_NAMES order, followed by any non-null fragment without a key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: NewsMenuQuery.Item4) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("hideForLogged")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hideForLogged)

      writer.name("hideForNotLogged")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hideForNotLogged)

      writer.name("attributes")
      Attributes4.obj(false).nullable().toJson(writer,
          customScalarAdapters, value.attributes)

      writer.name("subItems")
      SubItem2.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.subItems)

      // Each fragment's fields are written into this item's object. onNavItem, for example, adds
      // title, iconImg, iconOnImg and link beside id.
      if (value.onPlaceholderNavItem != null) {
        OnPlaceholderNavItem3.toJson(writer, customScalarAdapters, value.onPlaceholderNavItem)
      }
      if (value.onNavItem != null) {
        OnNavItem3.toJson(writer, customScalarAdapters, value.onNavItem)
      }
    }
  }

  /**
   * Reads an entry of OnNav3.items. Like Item3 it has no subItems, so the nesting ends here.
   */
  object Item5 : Adapter<NewsMenuQuery.Item5> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id",
        "hideForLogged", "hideForNotLogged", "attributes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.Item5 {
      var _typename: String? = null
      var id: String? = null
      var hideForLogged: Boolean? = null
      var hideForNotLogged: Boolean? = null
      var attributes: NewsMenuQuery.Attributes5? = null
      while (true) {
        // Each field's index is compared in turn, 0 to 4, and any other value, -1 included, ends
        // the loop.
        val selectResponse__typename0 = reader.selectName(RESPONSE_NAMES)
        if (selectResponse__typename0 == 0) {
          _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 1) {
          id = StringAdapter.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 2) {
          hideForLogged = BooleanAdapter.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 3) {
          hideForNotLogged = BooleanAdapter.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 4) {
          // The attributes field may be JSON null or absent, and in both cases attributes stays
          // null.
          attributes = Attributes5.obj(false).nullable().fromJson(reader, customScalarAdapters)
        } else {
          break
        }
      }
      // A missing __typename fails here with IllegalStateException, before either fragment check.
      val __typename = _typename
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // read the inline fragments whose type condition matches __typename
      var onPlaceholderNavItem: NewsMenuQuery.OnPlaceholderNavItem2? = null
      // A __typename of "PlaceholderNavItem" gives the OnPlaceholderNavItem2 fragment, which
      // requires resolverType and may throw for it.
      if (possibleTypes("PlaceholderNavItem").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onPlaceholderNavItem = OnPlaceholderNavItem2.fromJson(reader, customScalarAdapters)
      }

      var onNavItem: NewsMenuQuery.OnNavItem2? = null
      if (possibleTypes("NavItem").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNavItem = OnNavItem2.fromJson(reader, customScalarAdapters)
      }

      // Required-field checks come last. A missing hideForLogged is reported only if id was
      // present.
      if (id == null) {
        missingField(reader, "id")
      }

      if (hideForLogged == null) {
        missingField(reader, "hideForLogged")
      }

      if (hideForNotLogged == null) {
        missingField(reader, "hideForNotLogged")
      }

      // Positional arguments again: seven values in Item5's parameter order, without subItems.
      return NewsMenuQuery.Item5(__typename, id, hideForLogged, hideForNotLogged, attributes, onPlaceholderNavItem, onNavItem)
    }

    /**
     * Writes five plain keys, then the fragments. Nothing is written for subItems.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: NewsMenuQuery.Item5) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("hideForLogged")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hideForLogged)

      writer.name("hideForNotLogged")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hideForNotLogged)

      writer.name("attributes")
      Attributes5.obj(false).nullable().toJson(writer,
          customScalarAdapters, value.attributes)

      if (value.onPlaceholderNavItem != null) {
        OnPlaceholderNavItem2.toJson(writer, customScalarAdapters, value.onPlaceholderNavItem)
      }
      if (value.onNavItem != null) {
        OnNavItem2.toJson(writer, customScalarAdapters, value.onNavItem)
      }
    }
  }

  /**
   * Reads the link of an OnNavItem. __typename, value and type are required, while target,
   * referenceId, referenceType and behavior may be null or absent.
   */
  object Link : Adapter<NewsMenuQuery.Link> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "value", "type",
        "target", "referenceId", "referenceType", "behavior")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.Link {
      var __typename: String? = null
      var value: String? = null
      var type: LinkType? = null
      var target: LinkTarget? = null
      var referenceId: String? = null
      var referenceType: ReferenceType? = null
      var behavior: String? = null
      while (true) {
        // Indices 0 to 6 follow RESPONSE_NAMES, and any other result ends the loop.
        val selectResponse__typename0 = reader.selectName(RESPONSE_NAMES)
        if (selectResponse__typename0 == 0) {
          __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 1) {
          value = StringAdapter.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 2) {
          // type goes through LinkType_ResponseAdapter without a nullable wrapper, and its
          // presence is checked after the loop.
          type = LinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 3) {
          // target and referenceType are wrapped in nullable(), so a JSON null leaves them null
          // and never reaches the enum adapters.
          target = LinkTarget_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 4) {
          // referenceId and behavior use NullableStringAdapter, unlike value which uses StringAdapter; these two
          // fields are not checked after the loop.
          referenceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 5) {
          referenceType = ReferenceType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 6) {
          behavior = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        } else {
          break
        }
      }
      // The checks run in the order __typename, value, type. For {"value":"v"}, the error names
      // "__typename".
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      if (value == null) {
        missingField(reader, "value")
      }

      if (type == null) {
        missingField(reader, "type")
      }

      // Positional arguments must match Link's parameter order. The three String? values,
      // referenceId among them, could be swapped without a compile error.
      return NewsMenuQuery.Link(__typename, value, type, target, referenceId, referenceType, behavior)
    }

    /**
     * All seven keys are always written, and the nullable ones as JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: NewsMenuQuery.Link) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)

      writer.name("type")
      LinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("target")
      LinkTarget_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.target)

      writer.name("referenceId")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.referenceId)

      writer.name("referenceType")
      ReferenceType_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.referenceType)

      writer.name("behavior")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.behavior)
    }
  }

  /**
   * Link adapter for OnNavItem1, with the same required fields (__typename, value, type) and the
   * same optional ones as Link.
   */
  object Link1 : Adapter<NewsMenuQuery.Link1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "value", "type",
        "target", "referenceId", "referenceType", "behavior")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.Link1 {
      var __typename: String? = null
      var value: String? = null
      var type: LinkType? = null
      var target: LinkTarget? = null
      var referenceId: String? = null
      var referenceType: ReferenceType? = null
      var behavior: String? = null
      while (true) {
        val selectResponse__typename0 = reader.selectName(RESPONSE_NAMES)
        if (selectResponse__typename0 == 0) {
          __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 1) {
          value = StringAdapter.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 2) {
          // type has no null wrapper here either. It is required, and missingField reports its
          // absence.
          type = LinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 3) {
          target = LinkTarget_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 4) {
          referenceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 5) {
          referenceType = ReferenceType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 6) {
          behavior = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        } else {
          break
        }
      }
      // __typename, value and type are checked in turn after the loop, and the first missing one
      // throws.
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      if (value == null) {
        missingField(reader, "value")
      }

      if (type == null) {
        missingField(reader, "type")
      }

      // The arguments are positional in Link1's parameter order.
      return NewsMenuQuery.Link1(__typename, value, type, target, referenceId, referenceType, behavior)
    }

    /**
     * Writes the fields in the order fromJson lists them, so a written Link1 reads back unchanged.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: NewsMenuQuery.Link1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)

      writer.name("type")
      LinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("target")
      LinkTarget_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.target)

      writer.name("referenceId")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.referenceId)

      writer.name("referenceType")
      ReferenceType_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.referenceType)

      writer.name("behavior")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.behavior)
    }
  }

    /**
     * Link adapter for OnNavItem2. It uses elvis with missingField inside the constructor call,
     * which has the same effect as the separate if checks in Link.
     */
    object Link2 : Adapter<NewsMenuQuery.Link2> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.Link2 {
            var __typename: kotlin.String? = null
            var value: kotlin.String? = null
            var type: LinkType? = null
            var target: LinkTarget? = null
            var referenceId: kotlin.String? = null
            var referenceType: ReferenceType? = null
            var behavior: kotlin.String? = null
            while (true) {
                // Fields are matched by index and unknown ones passed over. The loop ends at the
                // end of the object.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> type = LinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    3 -> target = LinkTarget_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    4 -> referenceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> referenceType = ReferenceType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    6 -> behavior = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Arguments are evaluated top to bottom, so a missing __typename is reported before a
            // missing value or type.
            return NewsMenuQuery.Link2(
                __typename = __typename ?: missingField(reader, "__typename"),
                value = value ?: missingField(reader, "value"),
                type = type ?: missingField(reader, "type"),
                target = target,
                referenceId = referenceId,
                referenceType = referenceType,
                behavior = behavior
            )
        }

        /**
         * Seven keys are written in RESPONSE_NAMES order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.Link2) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("type")
            LinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("target")
            LinkTarget_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.target)
            writer.name("referenceId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.referenceId)
            writer.name("referenceType")
            ReferenceType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.referenceType)
            writer.name("behavior")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.behavior)
        }

        val RESPONSE_NAMES: List<kotlin.String> = listOf("__typename", "value", "type", "target", "referenceId", "referenceType", "behavior")
    }

    /**
     * Link adapter for OnNavItem3, with the same rules as Link2.
     */
    object Link3 : Adapter<NewsMenuQuery.Link3> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.Link3 {
            var __typename: kotlin.String? = null
            var value: kotlin.String? = null
            var type: LinkType? = null
            var target: LinkTarget? = null
            var referenceId: kotlin.String? = null
            var referenceType: ReferenceType? = null
            var behavior: kotlin.String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> type = LinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    3 -> target = LinkTarget_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    4 -> referenceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> referenceType = ReferenceType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    6 -> behavior = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // value and type both throw through missingField when absent. target and the last
            // three fields are passed through as read, possibly null.
            return NewsMenuQuery.Link3(
                __typename = __typename ?: missingField(reader, "__typename"),
                value = value ?: missingField(reader, "value"),
                type = type ?: missingField(reader, "type"),
                target = target,
                referenceId = referenceId,
                referenceType = referenceType,
                behavior = behavior
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.Link3) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("type")
            LinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("target")
            LinkTarget_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.target)
            writer.name("referenceId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.referenceId)
            writer.name("referenceType")
            ReferenceType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.referenceType)
            writer.name("behavior")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.behavior)
        }

        val RESPONSE_NAMES: List<kotlin.String> = listOf("__typename", "value", "type", "target", "referenceId", "referenceType", "behavior")
    }

    /**
     * Link adapter for OnNavItem4, reached under Item1 entries of a top-level Nav item.
     */
    object Link4 : Adapter<NewsMenuQuery.Link4> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.Link4 {
            var __typename: kotlin.String? = null
            var value: kotlin.String? = null
            var type: LinkType? = null
            var target: LinkTarget? = null
            var referenceId: kotlin.String? = null
            var referenceType: ReferenceType? = null
            var behavior: kotlin.String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> type = LinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    3 -> target = LinkTarget_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    4 -> referenceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> referenceType = ReferenceType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    6 -> behavior = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The same required trio applies: __typename, value and type.
            return NewsMenuQuery.Link4(
                __typename = __typename ?: missingField(reader, "__typename"),
                value = value ?: missingField(reader, "value"),
                type = type ?: missingField(reader, "type"),
                target = target,
                referenceId = referenceId,
                referenceType = referenceType,
                behavior = behavior
            )
        }

        /**
         * Nullable fields are written as JSON null, so every key is present in the output.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.Link4) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("type")
            LinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("target")
            LinkTarget_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.target)
            writer.name("referenceId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.referenceId)
            writer.name("referenceType")
            ReferenceType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.referenceType)
            writer.name("behavior")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.behavior)
        }

        val RESPONSE_NAMES: List<kotlin.String> = listOf("__typename", "value", "type", "target", "referenceId", "referenceType", "behavior")
    }

    /**
     * The Nav fragment of a top-level Item. Item calls it after a rewind, so it reads "items" from
     * the item's own object and has no __typename of its own.
     */
    object OnNav : Adapter<NewsMenuQuery.OnNav> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.OnNav {
            var items: List<NewsMenuQuery.Item1>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Each Item1 is buffered because Item1 rewinds for its fragments. A null or
                    // missing items field gives a null list.
                    0 -> items = Item1.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // With no "items" key, OnNav has a null items value and the read does not fail.
            return NewsMenuQuery.OnNav(items = items)
        }

        /**
         * Only "items" is written, into the object that Item.toJson already opened.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.OnNav) {
            writer.name("items")
            Item1.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.items)
        }

        val RESPONSE_NAMES: List<kotlin.String> = listOf("items")
    }

    /**
     * The Nav fragment of a SubItem1. It reads optional id and title and a list of Item3 entries
     * from the rewound sub-item object.
     */
    object OnNav1 : Adapter<NewsMenuQuery.OnNav1> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.OnNav1 {
            var id: kotlin.String? = null
            var title: kotlin.String? = null
            var items: List<NewsMenuQuery.Item3>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Item3 elements are buffered for their own rewinds. An empty array gives an
                    // empty list.
                    2 -> items = Item3.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All three fields are optional, so a fragment with none of these keys still yields an
            // OnNav1 with nulls.
            return NewsMenuQuery.OnNav1(
                id = id,
                title = title,
                items = items
            )
        }

        /**
         * Writes id, title and items into the enclosing SubItem1 object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.OnNav1) {
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("items")
            Item3.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.items)
        }

        val RESPONSE_NAMES: List<kotlin.String> = listOf("id", "title", "items")
    }

  /**
   * The Nav fragment of a SubItem, reading optional id and title and a list of Item4 entries.
   */
  public object OnNav2 : Adapter<NewsMenuQuery.OnNav2> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "items")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.OnNav2 {
      var id: String? = null
      var title: String? = null
      var items: List<NewsMenuQuery.Item4>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each Item4 element is buffered by obj(true), which its rewind for fragments needs.
          2 -> items = Item4.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NewsMenuQuery.OnNav2(
        id = id,
        title = title,
        items = items
      )
    }

    /**
     * The backticks around value do not change the name. The parameter is used as value below.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsMenuQuery.OnNav2
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("items")
      Item4.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * The Nav fragment of a SubItem2. Its items are Item5 entries, the last level of the menu.
   */
  public object OnNav3 : Adapter<NewsMenuQuery.OnNav3> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "items")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.OnNav3 {
      var id: String? = null
      var title: String? = null
      var items: List<NewsMenuQuery.Item5>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Item5 entries rewind for their fragments, so each is buffered.
          2 -> items = Item5.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NewsMenuQuery.OnNav3(
        id = id,
        title = title,
        items = items
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsMenuQuery.OnNav3
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("items")
      Item5.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * The NavItem fragment of an Item3, read from the rewound item object. Its icons are buffered
   * because their adapters rewind, and the link is not, because Link reads in one pass.
   */
  public object OnNavItem : Adapter<NewsMenuQuery.OnNavItem> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "iconImg", "iconOnImg", "link")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.OnNavItem {
      var title: String? = null
      var iconImg: NewsMenuQuery.IconImg? = null
      var iconOnImg: NewsMenuQuery.IconOnImg? = null
      var link: NewsMenuQuery.Link? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null icon gives null without calling IconImg. A present one is buffered before
          // IconImg reads it twice.
          1 -> iconImg = IconImg.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> iconOnImg = IconOnImg.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // obj(false) reads the link straight from the stream. A null link stays null.
          3 -> link = Link.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // None of the four fields is required, so a NavItem with no title, icons or link still
      // yields an OnNavItem.
      return NewsMenuQuery.OnNavItem(
        title = title,
        iconImg = iconImg,
        iconOnImg = iconOnImg,
        link = link
      )
    }

    /**
     * Writes its four keys into the item object opened by the caller's obj wrapper.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsMenuQuery.OnNavItem
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("iconImg")
      IconImg.obj(true).nullable().toJson(writer, customScalarAdapters, value.iconImg)

      writer.name("iconOnImg")
      IconOnImg.obj(true).nullable().toJson(writer, customScalarAdapters, value.iconOnImg)

      writer.name("link")
      Link.obj(false).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * The NavItem fragment of an Item2, with IconImg1, IconOnImg1 and Link1.
   */
  public object OnNavItem1 : Adapter<NewsMenuQuery.OnNavItem1> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "iconImg", "iconOnImg", "link")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.OnNavItem1 {
      var title: String? = null
      var iconImg: NewsMenuQuery.IconImg1? = null
      var iconOnImg: NewsMenuQuery.IconOnImg1? = null
      var link: NewsMenuQuery.Link1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // This buffering is what allows IconImg1's rewind.
          1 -> iconImg = IconImg1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> iconOnImg = IconOnImg1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> link = Link1.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every field may be null. No missingField check applies at this level.
      return NewsMenuQuery.OnNavItem1(
        title = title,
        iconImg = iconImg,
        iconOnImg = iconOnImg,
        link = link
      )
    }

    /**
     * The written keys match RESPONSE_NAMES, with nulls kept.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsMenuQuery.OnNavItem1
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("iconImg")
      IconImg1.obj(true).nullable().toJson(writer, customScalarAdapters, value.iconImg)

      writer.name("iconOnImg")
      IconOnImg1.obj(true).nullable().toJson(writer, customScalarAdapters, value.iconOnImg)

      writer.name("link")
      Link1.obj(false).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * The NavItem fragment of an Item5, with IconImg2, IconOnImg2 and Link2.
   */
  public object OnNavItem2 : Adapter<NewsMenuQuery.OnNavItem2> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "iconImg", "iconOnImg", "link")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.OnNavItem2 {
      var title: String? = null
      var iconImg: NewsMenuQuery.IconImg2? = null
      var iconOnImg: NewsMenuQuery.IconOnImg2? = null
      var link: NewsMenuQuery.Link2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> iconImg = IconImg2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> iconOnImg = IconOnImg2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Link2 is read unbuffered, and its required fields are checked inside Link2.
          3 -> link = Link2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The title comes from NullableStringAdapter, so a JSON null title is kept as null.
      return NewsMenuQuery.OnNavItem2(
        title = title,
        iconImg = iconImg,
        iconOnImg = iconOnImg,
        link = link
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsMenuQuery.OnNavItem2
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("iconImg")
      IconImg2.obj(true).nullable().toJson(writer, customScalarAdapters, value.iconImg)

      writer.name("iconOnImg")
      IconOnImg2.obj(true).nullable().toJson(writer, customScalarAdapters, value.iconOnImg)

      writer.name("link")
      Link2.obj(false).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * The NavItem fragment of an Item4, with IconImg3, IconOnImg3 and Link3.
   */
  public object OnNavItem3 : Adapter<NewsMenuQuery.OnNavItem3> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "iconImg", "iconOnImg", "link")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.OnNavItem3 {
      var title: String? = null
      var iconImg: NewsMenuQuery.IconImg3? = null
      var iconOnImg: NewsMenuQuery.IconOnImg3? = null
      var link: NewsMenuQuery.Link3? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> iconImg = IconImg3.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> iconOnImg = IconOnImg3.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // An absent link leaves link null, and Link3 is never called.
          3 -> link = Link3.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NewsMenuQuery.OnNavItem3(
        title = title,
        iconImg = iconImg,
        iconOnImg = iconOnImg,
        link = link
      )
    }

    /**
     * Icons are written through the same obj(true) wrapper, which opens and closes the object
     * around each icon's fields.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsMenuQuery.OnNavItem3
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("iconImg")
      IconImg3.obj(true).nullable().toJson(writer, customScalarAdapters, value.iconImg)

      writer.name("iconOnImg")
      IconOnImg3.obj(true).nullable().toJson(writer, customScalarAdapters, value.iconOnImg)

      writer.name("link")
      Link3.obj(false).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * The NavItem fragment of an Item1, with IconImg4, IconOnImg4 and Link4.
   */
  public object OnNavItem4 : Adapter<NewsMenuQuery.OnNavItem4> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "iconImg", "iconOnImg", "link")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.OnNavItem4 {
      var title: String? = null
      var iconImg: NewsMenuQuery.IconImg4? = null
      var iconOnImg: NewsMenuQuery.IconOnImg4? = null
      var link: NewsMenuQuery.Link4? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> iconImg = IconImg4.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> iconOnImg = IconOnImg4.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // A present link must carry __typename, value and type, or Link4 throws.
          3 -> link = Link4.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NewsMenuQuery.OnNavItem4(
        title = title,
        iconImg = iconImg,
        iconOnImg = iconOnImg,
        link = link
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsMenuQuery.OnNavItem4
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("iconImg")
      IconImg4.obj(true).nullable().toJson(writer, customScalarAdapters, value.iconImg)

      writer.name("iconOnImg")
      IconOnImg4.obj(true).nullable().toJson(writer, customScalarAdapters, value.iconOnImg)

      writer.name("link")
      Link4.obj(false).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * The PlaceholderNav fragment of a SubItem. It requires resolverType and carries optional
   * resolver parameters and a list of Item2 entries.
   */
  object OnPlaceholderNav : Adapter<NewsMenuQuery.OnPlaceholderNav> {
    val RESPONSE_NAMES: List<String> = listOf("title", "resolverType", "resolverParams", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.OnPlaceholderNav {
      var title: String? = null
      var resolverType: String? = null
      var resolverParams: List<NewsMenuQuery.ResolverParam>? = null
      var items: List<NewsMenuQuery.Item2>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // resolverType is required and goes through StringAdapter. Its presence is checked after
          // the loop.
          1 -> resolverType = StringAdapter.fromJson(reader, customScalarAdapters)
          // StringAdapter and Adapters.b are single-letter members whose behaviour is not shown here;
          // the same wrapping must be used in toJson so that reading and writing stay symmetric.
          2 -> resolverParams =
              ResolverParam.obj(false).list().nullable().fromJson(reader,
              customScalarAdapters)
          // Item2 entries rewind for their fragments, so each element is buffered.
          3 -> items = Item2.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only resolverType is checked. A fragment with title, params and items but no resolverType
      // throws here.
      return NewsMenuQuery.OnPlaceholderNav(
        title = title,
        resolverType = resolverType ?: missingField(reader, "resolverType"),
        resolverParams = resolverParams,
        items = items
      )
    }

    /**
     * The fields are written in RESPONSE_NAMES order into the SubItem object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsMenuQuery.OnPlaceholderNav,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("resolverType")
      StringAdapter.toJson(writer, customScalarAdapters, value.resolverType)
      writer.name("resolverParams")
      ResolverParam.obj(false).list().nullable().toJson(writer, customScalarAdapters,
          value.resolverParams)
      writer.name("items")
      Item2.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.items)
    }
  }

  /**
   * The PlaceholderNavItem fragment of an Item3. It requires resolverType and reads resolverParams
   * as ResolverParam1 entries.
   */
  object OnPlaceholderNavItem : Adapter<NewsMenuQuery.OnPlaceholderNavItem> {
    val RESPONSE_NAMES: List<String> = listOf("resolverType", "resolverParams")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.OnPlaceholderNavItem {
      var resolverType: String? = null
      var resolverParams: List<NewsMenuQuery.ResolverParam1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> resolverType = StringAdapter.fromJson(reader, customScalarAdapters)
          // ResolverParam1 reads in one pass, so no buffering is needed. A null params field gives
          // a null list.
          1 -> resolverParams =
              ResolverParam1.obj(false).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // For {"resolverParams":[]} with no resolverType, missingField throws even though the params
      // were read.
      return NewsMenuQuery.OnPlaceholderNavItem(
        resolverType = resolverType ?: missingField(reader, "resolverType"),
        resolverParams = resolverParams
      )
    }

    /**
     * Writes resolverType and resolverParams into the item object that the caller opened.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsMenuQuery.OnPlaceholderNavItem,
    ) {
      writer.name("resolverType")
      StringAdapter.toJson(writer, customScalarAdapters, value.resolverType)
      writer.name("resolverParams")
      ResolverParam1.obj(false).list().nullable().toJson(writer,
          customScalarAdapters, value.resolverParams)
    }
  }

  /**
   * The PlaceholderNavItem fragment of an Item2, reading its parameters with ResolverParam2.
   */
  object OnPlaceholderNavItem1 : Adapter<NewsMenuQuery.OnPlaceholderNavItem1> {
    val RESPONSE_NAMES: List<String> = listOf("resolverType", "resolverParams")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.OnPlaceholderNavItem1 {
      var resolverType: String? = null
      var resolverParams: List<NewsMenuQuery.ResolverParam2>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> resolverType = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> resolverParams =
              ResolverParam2.obj(false).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // resolverType is required, and resolverParams may be null or empty.
      return NewsMenuQuery.OnPlaceholderNavItem1(
        resolverType = resolverType ?: missingField(reader, "resolverType"),
        resolverParams = resolverParams
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsMenuQuery.OnPlaceholderNavItem1,
    ) {
      writer.name("resolverType")
      StringAdapter.toJson(writer, customScalarAdapters, value.resolverType)
      writer.name("resolverParams")
      ResolverParam2.obj(false).list().nullable().toJson(writer,
          customScalarAdapters, value.resolverParams)
    }
  }

  /**
   * The PlaceholderNavItem fragment of an Item5, reading its parameters with ResolverParam3.
   */
  object OnPlaceholderNavItem2 : Adapter<NewsMenuQuery.OnPlaceholderNavItem2> {
    val RESPONSE_NAMES: List<String> = listOf("resolverType", "resolverParams")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.OnPlaceholderNavItem2 {
      var resolverType: String? = null
      var resolverParams: List<NewsMenuQuery.ResolverParam3>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> resolverType = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> resolverParams =
              ResolverParam3.obj(false).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing resolverType throws through missingField. Absent parameters leave a null list.
      return NewsMenuQuery.OnPlaceholderNavItem2(
        resolverType = resolverType ?: missingField(reader, "resolverType"),
        resolverParams = resolverParams
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsMenuQuery.OnPlaceholderNavItem2,
    ) {
      writer.name("resolverType")
      StringAdapter.toJson(writer, customScalarAdapters, value.resolverType)
      writer.name("resolverParams")
      ResolverParam3.obj(false).list().nullable().toJson(writer,
          customScalarAdapters, value.resolverParams)
    }
  }

  /**
   * The PlaceholderNavItem fragment of an Item4, reading its parameters with ResolverParam4.
   */
  object OnPlaceholderNavItem3 : Adapter<NewsMenuQuery.OnPlaceholderNavItem3> {
    val RESPONSE_NAMES: List<String> = listOf("resolverType", "resolverParams")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.OnPlaceholderNavItem3 {
      var resolverType: String? = null
      var resolverParams: List<NewsMenuQuery.ResolverParam4>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> resolverType = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> resolverParams =
              ResolverParam4.obj(false).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only resolverType is required here.
      return NewsMenuQuery.OnPlaceholderNavItem3(
        resolverType = resolverType ?: missingField(reader, "resolverType"),
        resolverParams = resolverParams
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsMenuQuery.OnPlaceholderNavItem3,
    ) {
      writer.name("resolverType")
      StringAdapter.toJson(writer, customScalarAdapters, value.resolverType)
      writer.name("resolverParams")
      ResolverParam4.obj(false).list().nullable().toJson(writer,
          customScalarAdapters, value.resolverParams)
    }
  }

  /**
   * The PlaceholderNavItem fragment of an Item1, reading its parameters with ResolverParam5.
   */
  object OnPlaceholderNavItem4 : Adapter<NewsMenuQuery.OnPlaceholderNavItem4> {
    val RESPONSE_NAMES: List<String> = listOf("resolverType", "resolverParams")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.OnPlaceholderNavItem4 {
      var resolverType: String? = null
      var resolverParams: List<NewsMenuQuery.ResolverParam5>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> resolverType = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> resolverParams =
              ResolverParam5.obj(false).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // As in the other placeholder fragments, resolverType is required and the parameter list is
      // optional.
      return NewsMenuQuery.OnPlaceholderNavItem4(
        resolverType = resolverType ?: missingField(reader, "resolverType"),
        resolverParams = resolverParams
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsMenuQuery.OnPlaceholderNavItem4,
    ) {
      writer.name("resolverType")
      StringAdapter.toJson(writer, customScalarAdapters, value.resolverType)
      writer.name("resolverParams")
      ResolverParam5.obj(false).list().nullable().toJson(writer,
          customScalarAdapters, value.resolverParams)
    }
  }

  /**
   * Reads one key and value pair of OnPlaceholderNav.resolverParams. All three fields are required
   * strings.
   */
  object ResolverParam : Adapter<NewsMenuQuery.ResolverParam> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "key", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.ResolverParam {
      var __typename: String? = null
      var key: String? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The arguments are evaluated in order, so {"key":"k","value":"v"} fails on "__typename",
      // and {"__typename":"P","value":"v"} fails on "key".
      return NewsMenuQuery.ResolverParam(
        __typename = __typename ?: missingField(reader, "__typename"),
        key = key ?: missingField(reader, "key"),
        value = value ?: missingField(reader, "value")
      )
    }

    /**
     * All three keys are written as non-null strings.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsMenuQuery.ResolverParam,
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
   * The parameter pair for OnPlaceholderNavItem, with the same three required fields as
   * ResolverParam.
   */
  object ResolverParam1 : Adapter<NewsMenuQuery.ResolverParam1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "key", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.ResolverParam1 {
      var __typename: String? = null
      var key: String? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The first missing field in the order __typename, key, value is the one missingField
      // reports.
      return NewsMenuQuery.ResolverParam1(
        __typename = __typename ?: missingField(reader, "__typename"),
        key = key ?: missingField(reader, "key"),
        value = value ?: missingField(reader, "value")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsMenuQuery.ResolverParam1,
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
   * Reads an entry of Item1.subItems. After reading __typename, it reads a PlaceholderNav fragment
   * or a Nav fragment from the same buffered object.
   */
  object SubItem: Adapter<NewsMenuQuery.SubItem> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.SubItem {
      var __typename: String? = null
      var __onPlaceholderNav: NewsMenuQuery.OnPlaceholderNav? = null
      var __onNav: NewsMenuQuery.OnNav2? = null

      // Only __typename is taken in this pass. Fields such as resolverType or items are left for
      // the fragment adapters.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename throws IllegalStateException, which differs from the missingField
      // error used elsewhere.
      @Suppress("NAME_SHADOWING")
      if (__typename == null) throw IllegalStateException("__typename was not found")

      // Only "PlaceholderNav" matches this set, and the result reads resolverType, resolverParams,
      // title and items through OnPlaceholderNav.
      if (possibleTypes("PlaceholderNav").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // reader.rewind() runs before each fragment read, including the second one, so each fragment
        // adapter starts from the same reader state.
        reader.rewind()
        __onPlaceholderNav = OnPlaceholderNav.fromJson(reader, customScalarAdapters)
      }

      // Only "Nav" matches this set, and OnNav2 then reads id, title and items. Since each set has
      // one name, at most one of the two fragments is read.
      if (possibleTypes("Nav").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        __onNav = OnNav2.fromJson(reader, customScalarAdapters)
      }

      // The arguments are positional in the order typename, placeholder fragment, nav fragment.
      return NewsMenuQuery.SubItem(__typename, __onPlaceholderNav, __onNav)
    }

    /**
     * Writes __typename and then the fields of whichever fragment is present, all into the same
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.SubItem) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      value.onPlaceholderNav?.let { OnPlaceholderNav.toJson(writer, customScalarAdapters, it) }
      value.onNav?.let { OnNav2.toJson(writer, customScalarAdapters, it) }
    }

    /**
     * RESPONSE_NAMES is the only field this first pass reads. Adding names here would make them
     * plain SubItem fields read before the fragments.
     */
    val RESPONSE_NAMES = listOf("__typename")
  }

  /**
   * The parameter pair for OnPlaceholderNavItem1. All three fields are required and are checked
   * with separate if statements after the loop.
   */
  object ResolverParam2: Adapter<NewsMenuQuery.ResolverParam2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.ResolverParam2 {
      var __typename: String? = null
      var key: String? = null
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }


      // missingField returns Nothing, so after these checks the compiler treats the three values
      // as non-null for the constructor.
      if (__typename == null) {
        missingField(reader, "__typename")
      }


      if (key == null) {
        missingField(reader, "key")
      }


      if (value == null) {
        missingField(reader, "value")
      }

      // Positional arguments: __typename, key, value.
      return NewsMenuQuery.ResolverParam2(__typename, key, value)
    }

    /**
     * Writes the three keys in the order fromJson expects.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.ResolverParam2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)

      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    val RESPONSE_NAMES = listOf("__typename", "key", "value")
  }

  /**
   * The parameter pair for OnPlaceholderNavItem2, with the same required fields and checks as
   * ResolverParam2.
   */
  object ResolverParam3: Adapter<NewsMenuQuery.ResolverParam3> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.ResolverParam3 {
      var __typename: String? = null
      var key: String? = null
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }


      // The checks run in the order __typename, key, value, and the first missing field throws.
      if (__typename == null) {
        missingField(reader, "__typename")
      }


      if (key == null) {
        missingField(reader, "key")
      }


      if (value == null) {
        missingField(reader, "value")
      }

      // Arguments are passed by position. Since key and value are both Strings, their order must
      // match the constructor or the two would be swapped.
      return NewsMenuQuery.ResolverParam3(__typename, key, value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.ResolverParam3) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)

      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    val RESPONSE_NAMES = listOf("__typename", "key", "value")
  }

  /**
   * The parameter pair for OnPlaceholderNavItem3.
   */
  object ResolverParam4: Adapter<NewsMenuQuery.ResolverParam4> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.ResolverParam4 {
      var __typename: String? = null
      var key: String? = null
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }


      // Each missing required field throws through missingField before the model is built.
      if (__typename == null) {
        missingField(reader, "__typename")
      }


      if (key == null) {
        missingField(reader, "key")
      }


      if (value == null) {
        missingField(reader, "value")
      }

      return NewsMenuQuery.ResolverParam4(__typename, key, value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.ResolverParam4) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)

      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    val RESPONSE_NAMES = listOf("__typename", "key", "value")
  }

  /**
   * The parameter pair for OnPlaceholderNavItem4, reached through Item1's placeholder fragment.
   */
  object ResolverParam5: Adapter<NewsMenuQuery.ResolverParam5> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.ResolverParam5 {
      var __typename: String? = null
      var key: String? = null
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }


      // An object holding only __typename fails on "key" at the second check.
      if (__typename == null) {
        missingField(reader, "__typename")
      }


      if (key == null) {
        missingField(reader, "key")
      }


      if (value == null) {
        missingField(reader, "value")
      }

      return NewsMenuQuery.ResolverParam5(__typename, key, value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.ResolverParam5) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)

      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    val RESPONSE_NAMES = listOf("__typename", "key", "value")
  }

  /**
   * Reads an entry of Item2.subItems. Unlike SubItem, it has only a Nav fragment, read through
   * OnNav1.
   */
  object SubItem1: Adapter<NewsMenuQuery.SubItem1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.SubItem1 {
      var __typename: String? = null
      var __onNav: NewsMenuQuery.OnNav1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename throws IllegalStateException before any fragment read.
      @Suppress("NAME_SHADOWING")
      if (__typename == null) throw IllegalStateException("__typename was not found")

      // Any __typename other than "Nav", including "PlaceholderNav", leaves onNav null.
      if (possibleTypes("Nav").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        __onNav = OnNav1.fromJson(reader, customScalarAdapters)
      }

      // The result holds the typename and the Nav fragment, or null when the type did not match.
      return NewsMenuQuery.SubItem1(__typename, __onNav)
    }

    /**
     * When onNav is null, only __typename is written.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.SubItem1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      value.onNav?.let { OnNav1.toJson(writer, customScalarAdapters, it) }
    }

    val RESPONSE_NAMES = listOf("__typename")
  }

  /**
   * Reads an entry of Item4.subItems. Its only fragment is Nav, read through OnNav3, whose Item5
   * entries end the nesting.
   */
  object SubItem2: Adapter<NewsMenuQuery.SubItem2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.SubItem2 {
      var __typename: String? = null
      var __onNav: NewsMenuQuery.OnNav3? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      @Suppress("NAME_SHADOWING")
      if (__typename == null) throw IllegalStateException("__typename was not found")

      // The rewind depends on OnNav2's Item4 reading each SubItem2 with obj(true).
      if (possibleTypes("Nav").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        __onNav = OnNav3.fromJson(reader, customScalarAdapters)
      }

      // For {"__typename":"Nav","items":[]}, this gives SubItem2 with onNav holding an empty items
      // list and null id and title.
      return NewsMenuQuery.SubItem2(__typename, __onNav)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.SubItem2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // A non-null onNav has its id, title and items written beside __typename in the same object.
      value.onNav?.let { OnNav3.toJson(writer, customScalarAdapters, it) }
    }

    val RESPONSE_NAMES = listOf("__typename")
  }
}
