/*
 * Converts the news live update fragment between JSON and its Kotlin model, in both directions.
 * The outer adapter reads the listed keys into local variables, hands each element of the content
 * array to the Content adapter, and builds the model once the object ends. When a required key is
 * absent, it throws through missingField. Content reads only its type name, then rewinds the
 * buffered element so that the NewsDataSourceContentFragment adapter can read the element's own
 * fields. The obj(true) wrapper on the list element is what makes that rewind possible. toJson
 * writes the keys in a fixed order and places the fragment's fields inside each content element's
 * object.
 */
package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object NewsLiveUpdateFragmentImpl_ResponseAdapter {
  /**
   * @see [it.mediaset.rtiuikitnews.fragment.NewsLiveUpdateFragment.Content]
   */
  public object Content : Adapter<it.mediaset.rtiuikitnews.fragment.NewsLiveUpdateFragment.Content> {
    /**
     * Only the type name is matched here; the remaining keys of each element are left to the data
     * source content fragment adapter after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsLiveUpdateFragment.Content {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // The fragment's fields are read again from the start of the object
      reader.rewind()
      val newsDataSourceContentFragment: NewsDataSourceContentFragment = NewsDataSourceContentFragmentImpl_ResponseAdapter.NewsDataSourceContentFragment.fromJson(reader, customScalarAdapters)

      // A content element without __typename throws, and that exception fails the whole live
      // update read.
      return it.mediaset.rtiuikitnews.fragment.NewsLiveUpdateFragment.Content(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsDataSourceContentFragment = newsDataSourceContentFragment
      )
    }

    override fun toJson(
      json: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsLiveUpdateFragment.Content
    ) {
      json.name("__typename")
      StringAdapter.toJson(json, customScalarAdapters, value.__typename)
      // No key is written before this call, so the fragment's fields share the element's JSON
      // object with __typename, as fromJson expects when it reads them back.
      NewsDataSourceContentFragmentImpl_ResponseAdapter.NewsDataSourceContentFragment.toJson(json, customScalarAdapters, value.newsDataSourceContentFragment)
    }
  }

  /**
   * @see [it.mediaset.rtiuikitnews.fragment.NewsLiveUpdateFragment]
   */
  public object NewsLiveUpdateFragment : Adapter<it.mediaset.rtiuikitnews.fragment.NewsLiveUpdateFragment> {
    /**
     * Each name's position is the index that selectName returns, so "milestone" is 4; the when
     * branches below depend on this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "content", "datetime", "id",
        "milestone", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsLiveUpdateFragment {
      var __typename: String? = null
      var content: List<it.mediaset.rtiuikitnews.fragment.NewsLiveUpdateFragment.Content>? = null
      var datetime: Any? = null
      var id: String? = null
      var milestone: Boolean? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each array element for the rewind in Content, list reads the
          // elements in array order, and nullable lets a JSON null leave content null; an empty
          // array gives an empty list.
          1 -> content = Content.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // AnyAdapter reads datetime as an untyped JSON value rather than a fixed Kotlin type, so
          // the model holds whatever form the response gives.
          2 -> datetime = AnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> milestone = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // content and milestone may be absent or null; __typename, datetime, id and title must be
      // present, or missingField throws.
      return it.mediaset.rtiuikitnews.fragment.NewsLiveUpdateFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        content = content,
        datetime = datetime ?: missingField(reader, "datetime"),
        id = id ?: missingField(reader, "id"),
        milestone = milestone,
        title = title ?: missingField(reader, "title")
      )
    }

    override fun toJson(
      json: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsLiveUpdateFragment
    ) {
      json.name("__typename")
      StringAdapter.toJson(json, customScalarAdapters, value.__typename)

      json.name("content")
      Content.obj(true).list().nullable().toJson(json, customScalarAdapters, value.content)

      json.name("datetime")
      AnyAdapter.toJson(json, customScalarAdapters, value.datetime)

      json.name("id")
      StringAdapter.toJson(json, customScalarAdapters, value.id)

      json.name("milestone")
      NullableBooleanAdapter.toJson(json, customScalarAdapters, value.milestone)

      json.name("title")
      StringAdapter.toJson(json, customScalarAdapters, value.title)
    }
  }
}
