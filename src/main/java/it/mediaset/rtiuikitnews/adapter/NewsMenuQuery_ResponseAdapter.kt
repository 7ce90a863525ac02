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

/**
 * Adapters that read and write the NewsMenuQuery response tree. Each object walks the JSON fields
 * of one node and maps them onto the matching NewsMenuQuery class. The menu nests down to
 * Children2; its children slot is typed Children3, which cannot be parsed.
 */
object NewsMenuQuery_ResponseAdapter {
  object Data : Adapter<NewsMenuQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getNav")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.Data {
      var _getNav: NewsMenuQuery.GetNav? = null
      // selectName returns the index of the next field in RESPONSE_NAMES, or -1 for any other
      // field and at the end of the object. The loop stops on the first value that matches no
      // branch, so the order of RESPONSE_NAMES must stay in step with the branch numbers.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) tells the adapter not to open and close the JSON object itself in buffered
          // mode; nullable() lets an explicit JSON null leave getNav as null.
          0 -> _getNav = GetNav.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A response without "getNav" yields Data with getNav null, the same as an explicit null. No
      // missingField check is made here.
      return NewsMenuQuery.Data(
        getNav = _getNav
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsMenuQuery.Data
    ) {
      // toJson always writes every field, in a fixed order, including nulls, so the output has the
      // same shape whatever the input held.
      writer.name("getNav")
      GetNav.obj(false).nullable().toJson(writer, customScalarAdapters, value.getNav)
    }
  }

  object GetNav : Adapter<NewsMenuQuery.GetNav> {
    /**
     * The indexes 0..3 returned by selectName follow this list's order, and the when branches
     * below depend on it.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "logoImg", "logoOnImg", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.GetNav {
      var __typename: String? = null
      var logoImg: NewsMenuQuery.LogoImg? = null
      var logoOnImg: NewsMenuQuery.LogoOnImg? = null
      var items: List<NewsMenuQuery.Item>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) lets the nested adapter buffer its object, so the fields inside may arrive
          // in any order.
          1 -> logoImg =
              LogoImg.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> logoOnImg =
              LogoOnImg.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // The list itself may be null, but list() is not wrapped in nullable() for its elements,
          // so a null element inside "items" is not accepted.
          3 -> items =
              Item.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // __typename is the only required field; without it missingField reports the reader's
      // current path and stops parsing. The other fields may be absent and become null.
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

  object LogoImg : Adapter<NewsMenuQuery.LogoImg> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "attributes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.LogoImg {
      var __typename: String? = null
      var attributes: NewsMenuQuery.Attributes? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Attributes is called without nullable(), so a JSON null here is passed straight to an
          // object adapter that expects an object. An absent "attributes" key leaves the value
          // null.
          1 -> attributes = Attributes.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return NewsMenuQuery.LogoImg(
        __typename = __typename ?: missingField(reader, "__typename"),
        attributes = attributes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsMenuQuery.LogoImg
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("attributes")
      // value.attributes may be null, yet it goes to an adapter that does not accept null.
      Attributes.toJson(writer, customScalarAdapters, value.attributes)
    }
  }

  object Attributes : Adapter<NewsMenuQuery.Attributes> {
    val RESPONSE_NAMES: List<String> = listOf("layout")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.Attributes {
      var _layout: NavLayout? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An unknown enum value is left to NavLayout_ResponseAdapter to map. nullable() only
          // covers an explicit null.
          0 -> _layout = NavLayout_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return NewsMenuQuery.Attributes(
        layout = _layout
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsMenuQuery.Attributes
    ) {
      writer.name("layout")
      NavLayout_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.layout)
    }
  }

  object LogoOnImg : Adapter<NewsMenuQuery.LogoOnImg> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "attributes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.LogoOnImg {
      var __typename: String? = null
      // LogoOnImg uses Attributes1, which holds flags and a NavItemLayout, while LogoImg's
      // Attributes holds a NavLayout. The two shapes are not interchangeable.
      var attributes: NewsMenuQuery.Attributes1? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> attributes = Attributes1.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return NewsMenuQuery.LogoOnImg(
        __typename = __typename ?: missingField(reader, "__typename"),
        attributes = attributes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsMenuQuery.LogoOnImg
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("attributes")
      Attributes1.toJson(writer, customScalarAdapters, value.attributes)
    }
  }

  object Attributes1 : Adapter<NewsMenuQuery.Attributes1> {
    val RESPONSE_NAMES: List<String> = listOf("flags", "layout")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.Attributes1 {
      var _flags: List<NavItemFlag?>? = null
      var _layout: NavItemLayout? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The flags list and each flag in it may be null. For example, [null, X] decodes to a
          // two-element list whose first entry is null.
          0 -> _flags = NavItemFlag_ResponseAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _layout = NavItemLayout_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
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
      writer.name("flags")
      NavItemFlag_ResponseAdapter.nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.flags)
      writer.name("layout")
      NavItemLayout_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.layout)
    }
  }

  /**
   * Top-level menu entry. Its children go through Children, then Children1 and Children2, one
   * adapter per depth, because each depth is its own generated class.
   */
  object Item : Adapter<NewsMenuQuery.Item> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "attributes", "children")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.Item {
      var __typename: String? = null
      var attributes: NewsMenuQuery.Attributes2? = null
      var children: List<NewsMenuQuery.Children>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> attributes = Attributes2.fromJson(reader, customScalarAdapters)
          // Each level's children list may be null, but elements must be non-null objects.
          2 -> children =
              Children.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return NewsMenuQuery.Item(
        __typename = __typename ?: missingField(reader, "__typename"),
        attributes = attributes,
        children = children
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsMenuQuery.Item
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("attributes")
      Attributes2.toJson(writer, customScalarAdapters, value.attributes)
      writer.name("children")
      Children.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.children)
    }
  }

  /**
   * Attributes2 to Attributes5 mirror Attributes1 field for field. Each is kept separate because
   * it maps to a distinct generated class at its own depth.
   */
  object Attributes2 : Adapter<NewsMenuQuery.Attributes2> {
    val RESPONSE_NAMES: List<String> = listOf("flags", "layout")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.Attributes2 {
      var _flags: List<NavItemFlag?>? = null
      var _layout: NavItemLayout? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _flags = NavItemFlag_ResponseAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _layout = NavItemLayout_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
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
      writer.name("flags")
      NavItemFlag_ResponseAdapter.nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.flags)
      writer.name("layout")
      NavItemLayout_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.layout)
    }
  }

  /**
   * Second menu depth. The same shape as Item, but it maps onto NewsMenuQuery.Children and nests
   * Children1.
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
          1 -> attributes = Attributes3.fromJson(reader, customScalarAdapters)
          2 -> children =
              Children1.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return NewsMenuQuery.Children(
        __typename = __typename ?: missingField(reader, "__typename"),
        attributes = attributes,
        children = children
      )
    }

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
   * Third menu depth; it nests Children2.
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
          2 -> children =
              Children2.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return NewsMenuQuery.Children1(
        __typename = __typename ?: missingField(reader, "__typename"),
        attributes = attributes,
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
   * Deepest menu level that can be parsed. Its children must be absent, null or empty, because
   * Children3 throws on any element.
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
          // Any non-empty array under this key makes Children3.fromJson throw, which aborts
          // parsing of the whole response.
          2 -> children =
              Children3.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return NewsMenuQuery.Children2(
        __typename = __typename ?: missingField(reader, "__typename"),
        attributes = attributes,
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
   * Placeholder for a depth the query does not select. Both directions throw if an element of this
   * type is ever reached.
   */
  object Children3 : Adapter<NewsMenuQuery.Children3> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "attributes", "children")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.Children3 {
      // Reading never reaches here when the incoming data has no fourth level of children, but any
      // JSON that does carry such a level throws. Children2 reads its "children" list through this
      // adapter, so that list must be absent or null for parsing to succeed.
      throw IllegalStateException("Type does not declare children fields and should not be deserialized.")
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsMenuQuery.Children3
    ) {
      // Serializing a Children2 whose children list holds any element throws here. An empty list
      // writes fine, because the list adapter never calls this method when there are no elements.
      throw IllegalStateException("Type does not declare children fields and should not be serialized.")
    }
  }
}
