package it.mediaset.rtiuikitnews.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.BooleanExpressions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import it.mediaset.rtiuikitnews.NewsMenuQuery

// JSON adapters for the news menu query's resolver parameter and sub-item types,
// which read and write them.
class NewsMenuQuery_ResponseAdapter {
  /**
   * Adapter for SubItem. Only __typename is read here; the fields of each matching fragment are
   * read by that fragment's own adapter from the same object.
   */
  object SubItem: Adapter<NewsMenuQuery.SubItem> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.SubItem {
      var __typename: String? = null
      var __onPlaceholderNav: NewsMenuQuery.OnPlaceholderNav? = null
      var __onNav: NewsMenuQuery.OnNav2? = null

      // Only __typename is selected. The loop stops at the first name outside RESPONSE_NAMES, so
      // the fragment adapters below continue from that point.
      while (true) {
        // The index returned by selectName is the position in RESPONSE_NAMES. The when branches
        // must follow that list's order.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename is needed to choose fragments, so its absence throws IllegalStateException here
      // rather than going through missingField.
      @Suppress("NAME_SHADOWING")
      val __typename = __typename ?: throw IllegalStateException("__typename was not found")

      // Each check takes the same __typename and the same two customScalarAdapters members. The
      // two checks are independent, so one object can fill both fragments or neither.
      if (BooleanExpressions.b(BooleanExpressions.c("PlaceholderNav"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
        // reader.h() runs before each fragment read, including the second one, so each fragment
        // adapter starts from the same reader state.
        reader.h()
        __onPlaceholderNav = OnPlaceholderNav.fromJson(reader, customScalarAdapters)
      }

      if (BooleanExpressions.b(BooleanExpressions.c("Nav"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
        reader.h()
        __onNav = OnNav2.fromJson(reader, customScalarAdapters)
      }

      // A fragment whose check failed stays null.
      return NewsMenuQuery.SubItem(__typename, __onPlaceholderNav, __onNav)
    }

    /**
     * The fragment fields are written into the current object with no name of their own, next to
     * __typename. Reading them back depends on this flat layout.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.SubItem) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

      // A null fragment writes nothing, so fromJson decides again from __typename.
      value.onPlaceholderNav?.let { OnPlaceholderNav.toJson(writer, customScalarAdapters, it) }
      value.onNav?.let { OnNav2.toJson(writer, customScalarAdapters, it) }
    }

    /**
     * Must stay in step with the index branches in fromJson.
     */
    val RESPONSE_NAMES = listOf("__typename")
  }

  /**
   * Adapter for a resolver parameter with three required string fields. ResolverParam3, 4 and 5
   * repeat this shape exactly.
   */
  object ResolverParam2: Adapter<NewsMenuQuery.ResolverParam2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.ResolverParam2 {
      var __typename: String? = null
      var key: String? = null
      var value: String? = null

      // Names may arrive in any order, and a repeated name overwrites the earlier value. Reading
      // stops at the first name outside RESPONSE_NAMES.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> key = Adapters.a.fromJson(reader, customScalarAdapters)
          2 -> value = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // This shadowing copy is a val, so the null check below lets the value be passed as non-null
      // to the constructor.
      @Suppress("NAME_SHADOWING")
      val __typename = __typename

      if (__typename == null) {
        // Each required field that is absent goes to missingField. The constructor call below
        // passes all three fields as non-null.
        missingField(reader, "__typename")
      }

      @Suppress("NAME_SHADOWING")
      val key = key

      if (key == null) {
        missingField(reader, "key")
      }

      @Suppress("NAME_SHADOWING")
      val value = value

      if (value == null) {
        missingField(reader, "value")
      }

      return NewsMenuQuery.ResolverParam2(__typename, key, value)
    }

    /**
     * Fields are written in RESPONSE_NAMES order. Output from this method is read back by the loop
     * in fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.ResolverParam2) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("key")
      Adapters.a.toJson(writer, customScalarAdapters, value.key)

      writer.name("value")
      Adapters.a.toJson(writer, customScalarAdapters, value.value)
    }

    /**
     * Order fixes the indices 0, 1 and 2 that are used in fromJson.
     */
    val RESPONSE_NAMES = listOf("__typename", "key", "value")
  }

  object ResolverParam3: Adapter<NewsMenuQuery.ResolverParam3> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.ResolverParam3 {
      var __typename: String? = null
      var key: String? = null
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> key = Adapters.a.fromJson(reader, customScalarAdapters)
          2 -> value = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      @Suppress("NAME_SHADOWING")
      val __typename = __typename

      if (__typename == null) {
        missingField(reader, "__typename")
      }

      @Suppress("NAME_SHADOWING")
      val key = key

      if (key == null) {
        missingField(reader, "key")
      }

      @Suppress("NAME_SHADOWING")
      val value = value

      if (value == null) {
        missingField(reader, "value")
      }

      return NewsMenuQuery.ResolverParam3(__typename, key, value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.ResolverParam3) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("key")
      Adapters.a.toJson(writer, customScalarAdapters, value.key)

      writer.name("value")
      Adapters.a.toJson(writer, customScalarAdapters, value.value)
    }

    val RESPONSE_NAMES = listOf("__typename", "key", "value")
  }

  object ResolverParam4: Adapter<NewsMenuQuery.ResolverParam4> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.ResolverParam4 {
      var __typename: String? = null
      var key: String? = null
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> key = Adapters.a.fromJson(reader, customScalarAdapters)
          2 -> value = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      @Suppress("NAME_SHADOWING")
      val __typename = __typename

      if (__typename == null) {
        missingField(reader, "__typename")
      }

      @Suppress("NAME_SHADOWING")
      val key = key

      if (key == null) {
        missingField(reader, "key")
      }

      @Suppress("NAME_SHADOWING")
      val value = value

      if (value == null) {
        missingField(reader, "value")
      }

      return NewsMenuQuery.ResolverParam4(__typename, key, value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.ResolverParam4) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("key")
      Adapters.a.toJson(writer, customScalarAdapters, value.key)

      writer.name("value")
      Adapters.a.toJson(writer, customScalarAdapters, value.value)
    }

    val RESPONSE_NAMES = listOf("__typename", "key", "value")
  }

  object ResolverParam5: Adapter<NewsMenuQuery.ResolverParam5> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.ResolverParam5 {
      var __typename: String? = null
      var key: String? = null
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> key = Adapters.a.fromJson(reader, customScalarAdapters)
          2 -> value = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      @Suppress("NAME_SHADOWING")
      val __typename = __typename

      if (__typename == null) {
        missingField(reader, "__typename")
      }

      @Suppress("NAME_SHADOWING")
      val key = key

      if (key == null) {
        missingField(reader, "key")
      }

      @Suppress("NAME_SHADOWING")
      val value = value

      if (value == null) {
        missingField(reader, "value")
      }

      return NewsMenuQuery.ResolverParam5(__typename, key, value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.ResolverParam5) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("key")
      Adapters.a.toJson(writer, customScalarAdapters, value.key)

      writer.name("value")
      Adapters.a.toJson(writer, customScalarAdapters, value.value)
    }

    val RESPONSE_NAMES = listOf("__typename", "key", "value")
  }

  /**
   * Like SubItem, but with the single Nav fragment read into OnNav1.
   */
  object SubItem1: Adapter<NewsMenuQuery.SubItem1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.SubItem1 {
      var __typename: String? = null
      var __onNav: NewsMenuQuery.OnNav1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename throws here, because the Nav check cannot run without it.
      @Suppress("NAME_SHADOWING")
      val __typename = __typename ?: throw IllegalStateException("__typename was not found")

      // When the check fails, onNav stays null and the reader is left where the loop stopped.
      if (BooleanExpressions.b(BooleanExpressions.c("Nav"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
        reader.h()
        __onNav = OnNav1.fromJson(reader, customScalarAdapters)
      }

      return NewsMenuQuery.SubItem1(__typename, __onNav)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.SubItem1) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

      // The Nav fields go into the same object as __typename, with no wrapping name.
      value.onNav?.let { OnNav1.toJson(writer, customScalarAdapters, it) }
    }

    val RESPONSE_NAMES = listOf("__typename")
  }

  /**
   * Same as SubItem1, except that the Nav fragment is read with OnNav3.
   */
  object SubItem2: Adapter<NewsMenuQuery.SubItem2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.SubItem2 {
      var __typename: String? = null
      var __onNav: NewsMenuQuery.OnNav3? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      @Suppress("NAME_SHADOWING")
      val __typename = __typename ?: throw IllegalStateException("__typename was not found")

      // This check uses the same arguments as SubItem1. Only the fragment adapter that follows is
      // different.
      if (BooleanExpressions.b(BooleanExpressions.c("Nav"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
        reader.h()
        __onNav = OnNav3.fromJson(reader, customScalarAdapters)
      }

      return NewsMenuQuery.SubItem2(__typename, __onNav)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.SubItem2) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

      value.onNav?.let { OnNav3.toJson(writer, customScalarAdapters, it) }
    }

    val RESPONSE_NAMES = listOf("__typename")
  }

}
