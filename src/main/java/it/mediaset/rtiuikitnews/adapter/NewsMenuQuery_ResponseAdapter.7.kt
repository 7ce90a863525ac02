package it.mediaset.rtiuikitnews.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import it.mediaset.rtiuikitnews.NewsMenuQuery

class NewsMenuQuery_ResponseAdapter {
  object OnPlaceholderNav : Adapter<NewsMenuQuery.OnPlaceholderNav> {
    /**
     * The order here fixes both the branch indexes in fromJson and the order in which toJson
     * writes the keys.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "resolverType", "resolverParams", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.OnPlaceholderNav {
      var title: String? = null
      var resolverType: String? = null
      var resolverParams: List<NewsMenuQuery.ResolverParam>? = null
      var items: List<NewsMenuQuery.Item2>? = null
      // The loop only ends through the else branch; every known key is consumed by its adapter
      // before the next selectName.
      while (true) {
        // selectName returns the index of the next key within RESPONSE_NAMES, so the numbers in
        // each branch must follow the list order. Reordering the list without renumbering the
        // branches would store values in the wrong variables.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> resolverType = StringAdapter.fromJson(reader, customScalarAdapters)
          // Adapters.a and Adapters.b are single-letter members whose behaviour is not shown here;
          // the same wrapping must be used in toJson so that reading and writing stay symmetric.
          2 -> resolverParams =
              Adapters.b(Adapters.a(ResolverParam.obj(false))).fromJson(reader,
              customScalarAdapters)
          // Item2 is built with obj(true) while every ResolverParam adapter uses obj(false); keep
          // each flag identical between fromJson and toJson for the same field.
          3 -> items = Adapters.b(Adapters.a(Item2.obj(true))).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // resolverType is the only field of this type that is required: if it never appeared,
      // missingField is raised instead of building the object. title, resolverParams and items
      // stay null when absent.
      return NewsMenuQuery.OnPlaceholderNav(
        title = title,
        resolverType = resolverType ?: missingField(reader, "resolverType"),
        resolverParams = resolverParams,
        items = items
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsMenuQuery.OnPlaceholderNav,
    ) {
      // Every field is written, including null ones, so toJson always emits all four keys even
      // when fromJson read fewer.
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("resolverType")
      StringAdapter.toJson(writer, customScalarAdapters, value.resolverType)
      writer.name("resolverParams")
      Adapters.b(Adapters.a(ResolverParam.obj(false))).toJson(writer, customScalarAdapters,
          value.resolverParams)
      writer.name("items")
      Adapters.b(Adapters.a(Item2.obj(true))).toJson(writer, customScalarAdapters,
          value.items)
    }
  }

  object OnPlaceholderNavItem : Adapter<NewsMenuQuery.OnPlaceholderNavItem> {
    val RESPONSE_NAMES: List<String> = listOf("resolverType", "resolverParams")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.OnPlaceholderNavItem {
      var resolverType: String? = null
      var resolverParams: List<NewsMenuQuery.ResolverParam1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is used rather than NullableStringAdapter, so resolverType is treated as
          // non-null wherever the key does appear.
          0 -> resolverType = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> resolverParams =
              Adapters.b(Adapters.a(ResolverParam1.obj(false))).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A reply without resolverType fails here; a reply without resolverParams yields null, not
      // an empty list.
      return NewsMenuQuery.OnPlaceholderNavItem(
        resolverType = resolverType ?: missingField(reader, "resolverType"),
        resolverParams = resolverParams
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsMenuQuery.OnPlaceholderNavItem,
    ) {
      writer.name("resolverType")
      StringAdapter.toJson(writer, customScalarAdapters, value.resolverType)
      writer.name("resolverParams")
      Adapters.b(Adapters.a(ResolverParam1.obj(false))).toJson(writer,
          customScalarAdapters, value.resolverParams)
    }
  }

  /**
   * The OnPlaceholderNavItem1 to OnPlaceholderNavItem4 adapters share one shape and differ only in
   * their ResolverParam element type. A change to one usually needs the same change in the others.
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
              Adapters.b(Adapters.a(ResolverParam2.obj(false))).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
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
      Adapters.b(Adapters.a(ResolverParam2.obj(false))).toJson(writer,
          customScalarAdapters, value.resolverParams)
    }
  }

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
              Adapters.b(Adapters.a(ResolverParam3.obj(false))).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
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
      Adapters.b(Adapters.a(ResolverParam3.obj(false))).toJson(writer,
          customScalarAdapters, value.resolverParams)
    }
  }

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
              Adapters.b(Adapters.a(ResolverParam4.obj(false))).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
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
      Adapters.b(Adapters.a(ResolverParam4.obj(false))).toJson(writer,
          customScalarAdapters, value.resolverParams)
    }
  }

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
              Adapters.b(Adapters.a(ResolverParam5.obj(false))).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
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
      Adapters.b(Adapters.a(ResolverParam5.obj(false))).toJson(writer,
          customScalarAdapters, value.resolverParams)
    }
  }

  object ResolverParam : Adapter<NewsMenuQuery.ResolverParam> {
    /**
     * __typename is read like any other required string, so a param object without it fails in the
     * same way as one missing key or value.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "key", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsMenuQuery.ResolverParam {
      var __typename: String? = null
      var key: String? = null
      var value: String? = null
      // If a name appears twice, the later value overwrites the earlier one, because each branch
      // simply reassigns its variable.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are mandatory. The first absent one, checked in the order __typename,
      // key, value, is the one reported by missingField.
      return NewsMenuQuery.ResolverParam(
        __typename = __typename ?: missingField(reader, "__typename"),
        key = key ?: missingField(reader, "key"),
        value = value ?: missingField(reader, "value")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsMenuQuery.ResolverParam,
    ) {
      // Keys are written in the same order as RESPONSE_NAMES, so output read back by fromJson
      // fills the same fields.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * ResolverParam1 repeats ResolverParam field for field but builds the separate
   * NewsMenuQuery.ResolverParam1 type used by OnPlaceholderNavItem. The two adapters cannot be
   * swapped even though their JSON is the same.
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

}
