/*
 * Converts the JSON response of the teams query to and from the NewsTeamsQuery model classes. Data
 * reads the required getTeams array and hands each element to GetTeam, which reads __typename and
 * then reads the same object again through OnTeamItem. OnTeamItem passes its cardImages and
 * cardLink values to CardImage and CardLink, which likewise read their object twice, the second
 * time through the shared image and link fragment adapters. Reading an object twice needs a
 * rewindable reader, which is why every nested object is wrapped with obj(true). Writing mirrors
 * reading and merges fragment fields into the same JSON object as __typename.
 */
package it.mediaset.rtiuikitnews.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

import it.mediaset.rtiuikitcore.fragment.ImageFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.NewsTeamsQuery
import it.mediaset.rtiuikitnews.fragment.NewsLinkFragmentImpl_ResponseAdapter

public object NewsTeamsQuery_ResponseAdapter {
  /**
   * Pairs the object's __typename with image fragment fields parsed from the same JSON object; the
   * fragment adapter, not this one, decides which image fields are read.
   */
  public object CardImage : Adapter<NewsTeamsQuery.CardImage> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsTeamsQuery.CardImage {
      // Only __typename is picked out here; selectName skips any other key and returns -1 at the
      // end of the object, which ends the loop.
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename =
              StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // This needs a rewindable reader: callers wrap this adapter in obj(true), which buffers the
      // object so the rewind above can replay it.
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader,
          customScalarAdapters)
      // A response without __typename fails here through missingField instead of yielding a null
      // type name.
      return NewsTeamsQuery.CardImage(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsTeamsQuery.CardImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same object as __typename, so the output is one
      // flat object, as in the response, not a nested one.
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }
  }

  /**
   * Uses the same two-pass read as CardImage, with the link fragment adapter supplying the
   * remaining fields.
   */
  public object CardLink : Adapter<NewsTeamsQuery.CardLink> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsTeamsQuery.CardLink {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename =
              StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      val newsLinkFragment =
          NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.fromJson(reader,
          customScalarAdapters)
      return NewsTeamsQuery.CardLink(
        __typename = __typename ?: missingField(reader, "__typename"),
        newsLinkFragment = newsLinkFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsTeamsQuery.CardLink,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.toJson(writer, customScalarAdapters,
          value.newsLinkFragment)
    }
  }

  public object Data : Adapter<NewsTeamsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("getTeams")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsTeamsQuery.Data {
      var getTeams: List<NewsTeamsQuery.GetTeam>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each list element so that GetTeam's rewind can read it twice; the
          // elements themselves must be non-null.
          0 -> getTeams =
              GetTeam.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // getTeams is required: if the key never appears, missingField throws, while an empty array
      // is accepted and gives an empty list.
      return NewsTeamsQuery.Data(
        getTeams = getTeams ?: missingField(reader, "getTeams")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsTeamsQuery.Data,
    ) {
      writer.name("getTeams")
      // Writes the list with the same adapter chain used for reading, so a read followed by a
      // write keeps the same structure.
      GetTeam.obj(true).list().toJson(writer, customScalarAdapters, value.getTeams)
    }
  }

  public object GetTeam : Adapter<NewsTeamsQuery.GetTeam> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsTeamsQuery.GetTeam {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename =
              StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the inline fragment fields
      reader.rewind()
      // onTeamItem is built for every element whatever its __typename; because all its fields are
      // nullable, an object carrying none of them gives an OnTeamItem whose properties are all
      // null.
      val onTeamItem = OnTeamItem.fromJson(reader, customScalarAdapters)
      return NewsTeamsQuery.GetTeam(
        __typename = __typename ?: missingField(reader, "__typename"),
        onTeamItem = onTeamItem
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsTeamsQuery.GetTeam,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OnTeamItem.toJson(writer, customScalarAdapters, value.onTeamItem)
    }
  }

  public object OnTeamItem : Adapter<NewsTeamsQuery.OnTeamItem> {
    /**
     * Index order matters: selectName returns positions in this list, and the when branches below
     * map 0 to id through 10 to score.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "serviceId", "title", "url", "eyelet",
        "cardTitle", "cardEyelet", "cardText", "cardImages", "cardLink", "score")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsTeamsQuery.OnTeamItem {
      // Every local starts null and stays null if its key is absent, so a partial object such as
      // {"id":"a","score":3} yields id "a", score 3 and nine nulls.
      var id: String? = null
      var serviceId: String? = null
      var title: String? = null
      var url: Any? = null
      var eyelet: String? = null
      var cardTitle: String? = null
      var cardEyelet: String? = null
      var cardText: String? = null
      var cardImages: List<NewsTeamsQuery.CardImage>? = null
      var cardLink: NewsTeamsQuery.CardLink? = null
      var score: Int? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> serviceId =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // url is read as a generic value of whatever JSON type it holds, not converted to a
          // string.
          3 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> eyelet =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> cardTitle =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> cardEyelet =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> cardText =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null gives null, while an array gives a list whose elements must be non-null
          // objects, each buffered for CardImage's rewind.
          8 -> cardImages =
              CardImage.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // The single link object is buffered the same way; a JSON null leaves cardLink null.
          9 -> cardLink =
              CardLink.obj(true).nullable().fromJson(reader, customScalarAdapters)
          10 -> score =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the outer adapters there is no missingField check here, so no OnTeamItem field is
      // mandatory.
      return NewsTeamsQuery.OnTeamItem(
        id = id,
        serviceId = serviceId,
        title = title,
        url = url,
        eyelet = eyelet,
        cardTitle = cardTitle,
        cardEyelet = cardEyelet,
        cardText = cardText,
        cardImages = cardImages,
        cardLink = cardLink,
        score = score
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsTeamsQuery.OnTeamItem,
    ) {
      // Every key is written on each call, nulls included, in RESPONSE_NAMES order, so the output
      // does not tell an absent field from a null one.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("serviceId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.serviceId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("url")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("eyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eyelet)
      writer.name("cardTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardTitle)
      writer.name("cardEyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardEyelet)
      writer.name("cardText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardText)
      writer.name("cardImages")
      CardImage.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardImages)
      writer.name("cardLink")
      CardLink.obj(true).nullable().toJson(writer, customScalarAdapters, value.cardLink)
      writer.name("score")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.score)
    }
  }
}
