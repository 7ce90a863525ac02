package it.mediaset.rtiuikitnews.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.Assertions
import com.apollographql.apollo.api.BooleanExpressions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.type.ReferenceType
import it.mediaset.rtiuikitcore.type.adapter.LinkTarget_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.LinkType_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.ReferenceType_ResponseAdapter
import it.mediaset.rtiuikitnews.NewsMenuQuery

// Response adapters of the news menu query, which read and write their fields.
class NewsMenuQuery_ResponseAdapter {
  /**
   * Adapter for one news menu item that may carry sub-items; RESPONSE_NAMES order must match the
   * index branches in fromJson, so inserting a name shifts every later branch.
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
        // The returned value is the position of the next field name in RESPONSE_NAMES; any other
        // value ends the loop, so the loop reads fields in any order the response gives.
        val selectResponse__typename0 = reader.H1(RESPONSE_NAMES)
        if (selectResponse__typename0 == 0) {
          _typename = Adapters.a.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 1) {
          id = Adapters.a.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 2) {
          hideForLogged = Adapters.c.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 3) {
          hideForNotLogged = Adapters.c.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 4) {
          // Attributes are nullable here and read as an object adapter built with false, while
          // subItems below use true; the flag differs per field and must be kept as is when
          // copying these lines.
          attributes = Adapters.b(Adapters.c(Attributes4, false)).fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 5) {
          // subItems is a nullable list of SubItem2 objects; a missing or null list stays null and
          // is not checked below.
          subItems = Adapters.b(Adapters.a(Adapters.c(SubItem2, true))).fromJson(reader, customScalarAdapters)
        } else {
          break
        }
      }
      // __typename is required before fragments can be chosen, so its absence throws at once
      // instead of going through Assertions like the other fields.
      val __typename = _typename
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // read the inline fragments whose type condition matches __typename
      var onPlaceholderNavItem: NewsMenuQuery.OnPlaceholderNavItem3? = null
      // The fragment is read only when __typename satisfies the "PlaceholderNavItem" condition;
      // otherwise onPlaceholderNavItem stays null.
      if (BooleanExpressions.b(BooleanExpressions.c("PlaceholderNavItem"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
        // The reader is rewound before each fragment so the fragment adapter can read the same
        // object's fields again from its start; removing this would leave the fragment reading
        // past the fields already consumed.
        reader.h()
        onPlaceholderNavItem = OnPlaceholderNavItem3.fromJson(reader, customScalarAdapters)
      }

      var onNavItem: NewsMenuQuery.OnNavItem3? = null
      // Both fragment checks run independently, so an item can fill both, either or neither of
      // onPlaceholderNavItem and onNavItem.
      if (BooleanExpressions.b(BooleanExpressions.c("NavItem"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
        reader.h()
        onNavItem = OnNavItem3.fromJson(reader, customScalarAdapters)
      }

      // The required fields are checked only after the fragments are read; a missing id,
      // hideForLogged or hideForNotLogged is reported through Assertions with the field name.
      if (id == null) {
        Assertions.a(reader, "id")
      }

      if (hideForLogged == null) {
        Assertions.a(reader, "hideForLogged")
      }

      if (hideForNotLogged == null) {
        Assertions.a(reader, "hideForNotLogged")
      }

      // Constructor arguments follow the data class order, which appends the two fragments after
      // the plain fields, not RESPONSE_NAMES order.
      return NewsMenuQuery.Item4(__typename, id, hideForLogged, hideForNotLogged, attributes, subItems, onPlaceholderNavItem, onNavItem)
    }

    /**
     * Writes the fields in RESPONSE_NAMES order, using the same adapters as fromJson so a written
     * item can be read back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: NewsMenuQuery.Item4) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      Adapters.a.toJson(writer, customScalarAdapters, value.id)

      writer.name("hideForLogged")
      Adapters.c.toJson(writer, customScalarAdapters, value.hideForLogged)

      writer.name("hideForNotLogged")
      Adapters.c.toJson(writer, customScalarAdapters, value.hideForNotLogged)

      writer.name("attributes")
      Adapters.b(Adapters.c(Attributes4, false)).toJson(writer,
          customScalarAdapters, value.attributes)

      writer.name("subItems")
      Adapters.b(Adapters.a(Adapters.c(SubItem2, true))).toJson(writer,
          customScalarAdapters, value.subItems)

      // Fragment fields are written into the same object without a name of their own, and only
      // when present.
      if (value.onPlaceholderNavItem != null) {
        OnPlaceholderNavItem3.toJson(writer, customScalarAdapters, value.onPlaceholderNavItem)
      }
      if (value.onNavItem != null) {
        OnNavItem3.toJson(writer, customScalarAdapters, value.onNavItem)
      }
    }
  }

  /**
   * Same as Item4 but without subItems, so index 5 is absent and any other field name ends the
   * loop.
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
        val selectResponse__typename0 = reader.H1(RESPONSE_NAMES)
        if (selectResponse__typename0 == 0) {
          _typename = Adapters.a.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 1) {
          id = Adapters.a.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 2) {
          hideForLogged = Adapters.c.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 3) {
          hideForNotLogged = Adapters.c.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 4) {
          attributes = Adapters.b(Adapters.c(Attributes5, false)).fromJson(reader, customScalarAdapters)
        } else {
          break
        }
      }
      val __typename = _typename
      // Missing __typename throws here because fragment matching below depends on it.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // read the inline fragments whose type condition matches __typename
      var onPlaceholderNavItem: NewsMenuQuery.OnPlaceholderNavItem2? = null
      if (BooleanExpressions.b(BooleanExpressions.c("PlaceholderNavItem"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
        // Rewind so the fragment adapter sees the whole object again.
        reader.h()
        onPlaceholderNavItem = OnPlaceholderNavItem2.fromJson(reader, customScalarAdapters)
      }

      var onNavItem: NewsMenuQuery.OnNavItem2? = null
      if (BooleanExpressions.b(BooleanExpressions.c("NavItem"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
        reader.h()
        onNavItem = OnNavItem2.fromJson(reader, customScalarAdapters)
      }

      if (id == null) {
        Assertions.a(reader, "id")
      }

      if (hideForLogged == null) {
        Assertions.a(reader, "hideForLogged")
      }

      if (hideForNotLogged == null) {
        Assertions.a(reader, "hideForNotLogged")
      }

      // Item5 has no subItems argument; fragments follow attributes.
      return NewsMenuQuery.Item5(__typename, id, hideForLogged, hideForNotLogged, attributes, onPlaceholderNavItem, onNavItem)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: NewsMenuQuery.Item5) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      Adapters.a.toJson(writer, customScalarAdapters, value.id)

      writer.name("hideForLogged")
      Adapters.c.toJson(writer, customScalarAdapters, value.hideForLogged)

      writer.name("hideForNotLogged")
      Adapters.c.toJson(writer, customScalarAdapters, value.hideForNotLogged)

      writer.name("attributes")
      Adapters.b(Adapters.c(Attributes5, false)).toJson(writer,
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
   * Adapter for a menu link; __typename, value and type are required, while target, referenceId,
   * referenceType and behavior may be null.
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
        val selectResponse__typename0 = reader.H1(RESPONSE_NAMES)
        if (selectResponse__typename0 == 0) {
          __typename = Adapters.a.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 1) {
          value = Adapters.a.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 2) {
          // type is read with the plain enum adapter, so a null here is not accepted; target and
          // referenceType below are wrapped in Adapters.b and may be null.
          type = LinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 3) {
          target = Adapters.b(LinkTarget_ResponseAdapter).fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 4) {
          // referenceId and behavior use Adapters.e, unlike value which uses Adapters.a; these two
          // fields are not checked after the loop.
          referenceId = Adapters.e.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 5) {
          referenceType = Adapters.b(ReferenceType_ResponseAdapter).fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 6) {
          behavior = Adapters.e.fromJson(reader, customScalarAdapters)
        } else {
          break
        }
      }
      // Unlike the item adapters, Link has no fragments, so a missing __typename goes through
      // Assertions with the other required fields.
      if (__typename == null) {
        Assertions.a(reader, "__typename")
      }

      if (value == null) {
        Assertions.a(reader, "value")
      }

      if (type == null) {
        Assertions.a(reader, "type")
      }

      // Arguments follow RESPONSE_NAMES order.
      return NewsMenuQuery.Link(__typename, value, type, target, referenceId, referenceType, behavior)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: NewsMenuQuery.Link) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("value")
      Adapters.a.toJson(writer, customScalarAdapters, value.value)

      // type is written without the nullable wrapper, matching how it is read.
      writer.name("type")
      LinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("target")
      Adapters.b(LinkTarget_ResponseAdapter).toJson(writer,
          customScalarAdapters, value.target)

      writer.name("referenceId")
      Adapters.e.toJson(writer, customScalarAdapters,
          value.referenceId)

      writer.name("referenceType")
      Adapters.b(ReferenceType_ResponseAdapter).toJson(writer,
          customScalarAdapters, value.referenceType)

      writer.name("behavior")
      Adapters.e.toJson(writer, customScalarAdapters,
          value.behavior)
    }
  }

  /**
   * Same field set, adapters and checks as Link; edits to one should be mirrored in the other so
   * both read the same response shape.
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
        val selectResponse__typename0 = reader.H1(RESPONSE_NAMES)
        if (selectResponse__typename0 == 0) {
          __typename = Adapters.a.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 1) {
          value = Adapters.a.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 2) {
          type = LinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 3) {
          target = Adapters.b(LinkTarget_ResponseAdapter).fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 4) {
          referenceId = Adapters.e.fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 5) {
          referenceType = Adapters.b(ReferenceType_ResponseAdapter).fromJson(reader, customScalarAdapters)
        } else if (selectResponse__typename0 == 6) {
          behavior = Adapters.e.fromJson(reader, customScalarAdapters)
        } else {
          break
        }
      }
      // Missing __typename, value or type is reported through Assertions, each by its field name.
      if (__typename == null) {
        Assertions.a(reader, "__typename")
      }

      if (value == null) {
        Assertions.a(reader, "value")
      }

      if (type == null) {
        Assertions.a(reader, "type")
      }

      // Arguments follow RESPONSE_NAMES order.
      return NewsMenuQuery.Link1(__typename, value, type, target, referenceId, referenceType, behavior)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: NewsMenuQuery.Link1) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("value")
      Adapters.a.toJson(writer, customScalarAdapters, value.value)

      writer.name("type")
      LinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("target")
      Adapters.b(LinkTarget_ResponseAdapter).toJson(writer,
          customScalarAdapters, value.target)

      writer.name("referenceId")
      Adapters.e.toJson(writer, customScalarAdapters,
          value.referenceId)

      writer.name("referenceType")
      Adapters.b(ReferenceType_ResponseAdapter).toJson(writer,
          customScalarAdapters, value.referenceType)

      writer.name("behavior")
      Adapters.e.toJson(writer, customScalarAdapters,
          value.behavior)
    }
  }
}
