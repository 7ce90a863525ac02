package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object NewsDataSourceContentFragmentImpl_ResponseAdapter {
  /**
   * This adapter parses and writes the gradient with two required colors and an optional angle.
   * Its name list must stay in the same order as the when branches, because selectName returns
   * positions in that list.
   */
  object BgGradient2 : Adapter<NewsDataSourceContentFragment.BgGradient2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "startColor", "endColor", "angle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsDataSourceContentFragment.BgGradient2 {
      var __typename: String? = null
      var startColor: Any? = null
      var endColor: Any? = null
      var angle: Int? = null
      // The loop ends once selectName returns an index outside 0..3. That covers an unknown key
      // and also the end of the object. Adding a name to RESPONSE_NAMES without adding a matching
      // branch would also stop the loop early.
      reader@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> startColor = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> endColor = AnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> angle = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@reader
        }
      }
      // The fields are checked after the whole loop, so the order of keys in the JSON does not
      // matter. A key that appears twice keeps its last value.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      // startColor and endColor are read with the non-null AnyAdapter and are required here.
      // angle, by contrast, stays null when it is absent or is JSON null.
      if (startColor == null) {
        missingField(reader, "startColor")
      }
      if (endColor == null) {
        missingField(reader, "endColor")
      }
      return NewsDataSourceContentFragment.BgGradient2(
        __typename = __typename,
        startColor = startColor,
        endColor = endColor,
        angle = angle
      )
    }

    /**
     * Every key is written, including angle when it is null, so the output always has four
     * entries. The key order follows RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsDataSourceContentFragment.BgGradient2) {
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
   * This adapter reads the card's own fields and then, from the same object, the shared base-card
   * fragment. CardAttributes1 and CardAttributes2 repeat this shape, differing only in the
   * gradient adapter they use.
   */
  object CardAttributes : Adapter<NewsDataSourceContentFragment.CardAttributes> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "bgColor", "bgGradient")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsDataSourceContentFragment.CardAttributes {
      var __typename: String? = null
      var bgColor: Any? = null
      var bgGradient: NewsDataSourceContentFragment.BgGradient? = null
      reader@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableAnyAdapter accepts any JSON value for bgColor, including null. A missing key
          // is therefore not an error here; only __typename is required.
          1 -> bgColor = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // obj(false) reads bgGradient as an object without buffering. nullable() turns a JSON
          // null into a Kotlin null instead of failing. When the key is missing, the field also
          // stays null.
          2 -> bgGradient = BgGradient.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@reader
        }
      }
      // Rewinding to the start of the object lets the fragment adapter read the same fields again.
      // Without this step the reader would sit past every key this loop consumed, and the fragment
      // would miss them.
      reader.rewind()
      // This parse runs before the __typename check, so a malformed fragment fails first. The
      // fragment adapter sees every field of the object, including __typename, bgColor and
      // bgGradient.
      val newsBaseCardAttributesFragment = NewsBaseCardAttributesFragmentImpl_ResponseAdapter.NewsBaseCardAttributesFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return NewsDataSourceContentFragment.CardAttributes(
        __typename = __typename,
        bgColor = bgColor,
          bgGradient = bgGradient,
        newsBaseCardAttributesFragment = newsBaseCardAttributesFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsDataSourceContentFragment.CardAttributes) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("bgColor")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.bgColor)
      writer.name("bgGradient")
      BgGradient.obj(false).nullable().toJson(writer, customScalarAdapters, value.bgGradient)
      // No name() precedes this call because the fragment writes its own keys into the same open
      // object. Its fields merge alongside __typename, bgColor and bgGradient; they are not nested
      // under a key.
      NewsBaseCardAttributesFragmentImpl_ResponseAdapter.NewsBaseCardAttributesFragment.toJson(writer, customScalarAdapters, value.newsBaseCardAttributesFragment)
    }
  }

  object CardAttributes1 : Adapter<NewsDataSourceContentFragment.CardAttributes1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "bgColor", "bgGradient")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsDataSourceContentFragment.CardAttributes1 {
      var __typename: String? = null
      var bgColor: Any? = null
      var bgGradient: NewsDataSourceContentFragment.BgGradient1? = null
      reader@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> bgColor = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> bgGradient = BgGradient1.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@reader
        }
      }
      reader.rewind()
      val newsBaseCardAttributesFragment = NewsBaseCardAttributesFragmentImpl_ResponseAdapter.NewsBaseCardAttributesFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return NewsDataSourceContentFragment.CardAttributes1(
        __typename = __typename,
        bgColor = bgColor,
          bgGradient = bgGradient,
        newsBaseCardAttributesFragment = newsBaseCardAttributesFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsDataSourceContentFragment.CardAttributes1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("bgColor")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.bgColor)
      writer.name("bgGradient")
      BgGradient1.obj(false).nullable().toJson(writer, customScalarAdapters, value.bgGradient)
      NewsBaseCardAttributesFragmentImpl_ResponseAdapter.NewsBaseCardAttributesFragment.toJson(writer, customScalarAdapters, value.newsBaseCardAttributesFragment)
    }
  }

  object CardAttributes2 : Adapter<NewsDataSourceContentFragment.CardAttributes2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "bgColor", "bgGradient")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsDataSourceContentFragment.CardAttributes2 {
      var __typename: String? = null
      var bgColor: Any? = null
      var bgGradient: NewsDataSourceContentFragment.BgGradient2? = null
      reader@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> bgColor = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> bgGradient = BgGradient2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@reader
        }
      }
      reader.rewind()
      val newsBaseCardAttributesFragment = NewsBaseCardAttributesFragmentImpl_ResponseAdapter.NewsBaseCardAttributesFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return NewsDataSourceContentFragment.CardAttributes2(
        __typename = __typename,
        bgColor = bgColor,
          bgGradient = bgGradient,
        newsBaseCardAttributesFragment = newsBaseCardAttributesFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsDataSourceContentFragment.CardAttributes2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("bgColor")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.bgColor)
      writer.name("bgGradient")
      BgGradient2.obj(false).nullable().toJson(writer, customScalarAdapters, value.bgGradient)
      NewsBaseCardAttributesFragmentImpl_ResponseAdapter.NewsBaseCardAttributesFragment.toJson(writer, customScalarAdapters, value.newsBaseCardAttributesFragment)
    }
  }

  object CardAttributes3 : Adapter<NewsDataSourceContentFragment.CardAttributes3> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsDataSourceContentFragment.CardAttributes3 {
      var __typename: String? = null
      // With a single name in the list, any other key ends the loop right away. That is harmless
      // here, because the rewind below re-reads the whole object for the fragment.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A rewind is needed here too. The fragment adapter must start at the top of the object, not
      // where the __typename loop stopped.
      reader.rewind()
      val newsBaseCardAttributesFragment = NewsBaseCardAttributesFragmentImpl_ResponseAdapter.NewsBaseCardAttributesFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return NewsDataSourceContentFragment.CardAttributes3(
        __typename = __typename,
        newsBaseCardAttributesFragment = newsBaseCardAttributesFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsDataSourceContentFragment.CardAttributes3) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsBaseCardAttributesFragmentImpl_ResponseAdapter.NewsBaseCardAttributesFragment.toJson(writer, customScalarAdapters, value.newsBaseCardAttributesFragment)
    }
  }

  /**
   * CardAdditionalTitle and CardCta share one layout: __typename plus the visual-link fragment
   * read from the same object.
   */
  object CardAdditionalTitle : Adapter<NewsDataSourceContentFragment.CardAdditionalTitle> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsDataSourceContentFragment.CardAdditionalTitle {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The visual-link fragment reads the full object after this rewind. The only field this
      // adapter keeps for itself is __typename.
      reader.rewind()
      val newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return NewsDataSourceContentFragment.CardAdditionalTitle(
        __typename = __typename,
        newsVisualLinkFragment = newsVisualLinkFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsDataSourceContentFragment.CardAdditionalTitle) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  object CardCta : Adapter<NewsDataSourceContentFragment.CardCta> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsDataSourceContentFragment.CardCta {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return NewsDataSourceContentFragment.CardCta(
        __typename = __typename,
        newsVisualLinkFragment = newsVisualLinkFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsDataSourceContentFragment.CardCta) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }
}
