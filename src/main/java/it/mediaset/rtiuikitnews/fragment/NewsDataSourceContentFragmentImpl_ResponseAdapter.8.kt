package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import it.mediaset.rtiuikitcore.type.PollStatus
import it.mediaset.rtiuikitcore.type.adapter.PollStatus_ResponseAdapter

public class NewsDataSourceContentFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the index-paragraph shape of the fragment. It reads and writes only title and
   * items.
   */
  public object OnIndexParagraph : Adapter<NewsDataSourceContentFragment.OnIndexParagraph> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "items")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsDataSourceContentFragment.OnIndexParagraph {
      var title: String? = null
      var items: List<NewsDataSourceContentFragment.Item>? = null

      while (true) {
        // The indices returned by selectName are positions in RESPONSE_NAMES, so each branch
        // number must match its name's position in that list. Reordering or inserting a name
        // without renumbering these branches would store values in the wrong fields.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The items list itself may be null. When present, each element is decoded with a
          // buffered object adapter (obj(true)), so an element's fields need not arrive in a fixed
          // order.
          1 -> items =
              Item.obj(true)
                  .list()
                  .nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewsDataSourceContentFragment.OnIndexParagraph(
        title = title,
        items = items
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsDataSourceContentFragment.OnIndexParagraph,
    ) {
      // Names are written in the same order as RESPONSE_NAMES. Null optional fields are still
      // written as explicit JSON nulls rather than being omitted.
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("items")
      Item.obj(true)
          .list()
          .nullable()
      .toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Adapter for the ingredients-lists paragraph shape. It has a single optional list field.
   */
  public object OnIngredientsListsParagraph :
      Adapter<NewsDataSourceContentFragment.OnIngredientsListsParagraph> {
    public val RESPONSE_NAMES: List<String> = listOf("ingredientsLists")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsDataSourceContentFragment.OnIngredientsListsParagraph {
      var ingredientsLists: List<NewsDataSourceContentFragment.IngredientsList>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // These list elements use an unbuffered adapter (obj(false)), unlike most nested objects
          // here. Their fields are read straight from the stream in whatever order they arrive.
          0 -> ingredientsLists =
              IngredientsList.obj(false)
                  .list()
                  .nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewsDataSourceContentFragment.OnIngredientsListsParagraph(
        ingredientsLists = ingredientsLists
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsDataSourceContentFragment.OnIngredientsListsParagraph,
    ) {
      writer.name("ingredientsLists")
      IngredientsList.obj(false)
          .list()
          .nullable()
      .toJson(writer, customScalarAdapters, value.ingredientsLists)
    }
  }

  /**
   * Adapter for the podcast-item shape of the fragment. It holds card data, media and optional
   * metadata.
   */
  public object OnPodcastItem : Adapter<NewsDataSourceContentFragment.OnPodcastItem> {
    /**
     * There are 17 names, so the valid branch indices in fromJson run from 0 to 16. Adding a field
     * means extending this list, the locals, the when branches and toJson together.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "serviceId", "title", "url", "cardTitle",
        "cardText", "cardLink", "cardImages", "cardAttributes", "cardEyelet", "author", "cardDate",
        "description", "duration", "media", "subtitle", "specialTag")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsDataSourceContentFragment.OnPodcastItem {
      var id: String? = null
      var serviceId: String? = null
      var title: String? = null
      // url and cardDate are kept as untyped values, because NullableAnyAdapter returns whatever
      // JSON value is present.
      var url: Any? = null
      var cardTitle: String? = null
      var cardText: String? = null
      var cardLink: NewsDataSourceContentFragment.CardLink3? = null
      var cardImages: List<NewsDataSourceContentFragment.CardImage2>? = null
      var cardAttributes: NewsDataSourceContentFragment.CardAttributes1? = null
      var cardEyelet: String? = null
      var author: NewsDataSourceContentFragment.Author1? = null
      var cardDate: Any? = null
      var description: String? = null
      var duration: Int? = null
      var media: NewsDataSourceContentFragment.Media? = null
      var subtitle: String? = null
      var specialTag: NewsDataSourceContentFragment.SpecialTag? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> serviceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> cardTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> cardText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> cardLink =
              CardLink3.obj(true)
                  .nullable().fromJson(reader, customScalarAdapters)
          7 -> cardImages =
              CardImage2.obj(true)
                  .list()
                  .nullable()
              .fromJson(reader, customScalarAdapters)
          8 -> cardAttributes =
              CardAttributes1.obj(true)
                  .nullable().fromJson(reader, customScalarAdapters)
          9 -> cardEyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // author is unbuffered (obj(false)) but still nullable, so a JSON null yields a null
          // author.
          10 -> author =
              Author1.obj(false)
                  .nullable().fromJson(reader, customScalarAdapters)
          11 -> cardDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          12 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // media is the only field here read without nullable(), so a JSON null in this position
          // is not accepted by this adapter.
          14 -> media =
              Media.obj(false).fromJson(reader, customScalarAdapters)
          15 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> specialTag =
              SpecialTag.obj(true)
                  .nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field except media may come back null. If media never appeared, missingField is
      // reached instead of building a partial item.
      return NewsDataSourceContentFragment.OnPodcastItem(
        id = id,
        serviceId = serviceId,
        title = title,
        url = url,
        cardTitle = cardTitle,
        cardText = cardText,
        cardLink = cardLink,
        cardImages = cardImages,
        cardAttributes = cardAttributes,
        cardEyelet = cardEyelet,
        author = author,
        cardDate = cardDate,
        description = description,
        duration = duration,
        media = media ?: missingField(reader, "media"),
        subtitle = subtitle,
        specialTag = specialTag
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsDataSourceContentFragment.OnPodcastItem,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("serviceId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.serviceId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("url")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("cardTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardTitle)
      writer.name("cardText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardText)
      writer.name("cardLink")
      CardLink3.obj(true)
          .nullable().toJson(writer, customScalarAdapters, value.cardLink)
      writer.name("cardImages")
      CardImage2.obj(true)
          .list()
          .nullable()
      .toJson(writer, customScalarAdapters, value.cardImages)
      writer.name("cardAttributes")
      CardAttributes1.obj(true)
          .nullable().toJson(writer, customScalarAdapters, value.cardAttributes)
      writer.name("cardEyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardEyelet)
      writer.name("author")
      Author1.obj(false)
          .nullable().toJson(writer, customScalarAdapters, value.author)
      writer.name("cardDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.cardDate)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("media")
      // value.media is non-null in the model, so it is written without a nullable wrapper.
      Media.obj(false).toJson(writer, customScalarAdapters, value.media)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("specialTag")
      SpecialTag.obj(true)
          .nullable().toJson(writer, customScalarAdapters, value.specialTag)
    }
  }

  /**
   * Adapter for the poll-item shape of the fragment. It holds card data, options and the required
   * poll limits and status.
   */
  public object OnPollItem : Adapter<NewsDataSourceContentFragment.OnPollItem> {
    /**
     * The order of these names differs from OnPodcastItem. Indices are local to each adapter, and
     * the when below follows this list only.
     */
    public val RESPONSE_NAMES: List<String> = listOf("cardEyelet", "cardText", "cardTitle",
        "eyelet", "url", "cardCtas", "title", "id", "cardAttributes", "cardLink", "options",
        "maximumResponses", "status")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsDataSourceContentFragment.OnPollItem {
      var cardEyelet: String? = null
      var cardText: String? = null
      var cardTitle: String? = null
      var eyelet: String? = null
      var url: Any? = null
      var cardCtas: List<NewsDataSourceContentFragment.CardCta>? = null
      var title: String? = null
      var id: String? = null
      var cardAttributes: NewsDataSourceContentFragment.CardAttributes3? = null
      var cardLink: NewsDataSourceContentFragment.CardLink5? = null
      var options: List<NewsDataSourceContentFragment.Option>? = null
      // maximumResponses is declared nullable here only to track whether it was seen. The model
      // requires a value, which is checked after the loop.
      var maximumResponses: Int? = null
      var status: PollStatus? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cardEyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> cardText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> cardTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> eyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> cardCtas =
              CardCta.obj(true)
                  .list()
                  .nullable()
              .fromJson(reader, customScalarAdapters)
          6 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> cardAttributes =
              CardAttributes3.obj(true)
                  .nullable().fromJson(reader, customScalarAdapters)
          9 -> cardLink =
              CardLink5.obj(true)
                  .nullable().fromJson(reader, customScalarAdapters)
          // Poll options use an unbuffered element adapter, while the CTAs, attributes and link
          // use buffered ones.
          10 -> options =
              Option.obj(false)
                  .list()
                  .nullable()
              .fromJson(reader, customScalarAdapters)
          // IntAdapter has no nullable wrapper, so a JSON null for maximumResponses is not
          // accepted here, unlike duration in OnPodcastItem.
          11 -> maximumResponses = IntAdapter.fromJson(reader, customScalarAdapters)
          // status is decoded through the shared PollStatus_ResponseAdapter from the core type
          // package, so how poll status values are mapped is decided there.
          12 -> status = PollStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // maximumResponses and status are the required fields for a poll. If either never appeared,
      // missingField is called for the first missing one in argument order, maximumResponses
      // before status.
      return NewsDataSourceContentFragment.OnPollItem(
        cardEyelet = cardEyelet,
        cardText = cardText,
        cardTitle = cardTitle,
        eyelet = eyelet,
        url = url,
        cardCtas = cardCtas,
        title = title,
        id = id,
        cardAttributes = cardAttributes,
        cardLink = cardLink,
        options = options,
        maximumResponses = maximumResponses ?: missingField(reader, "maximumResponses"),
        status = status ?: missingField(reader, "status")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsDataSourceContentFragment.OnPollItem,
    ) {
      writer.name("cardEyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardEyelet)
      writer.name("cardText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardText)
      writer.name("cardTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardTitle)
      writer.name("eyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eyelet)
      writer.name("url")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("cardCtas")
      CardCta.obj(true)
          .list()
          .nullable()
      .toJson(writer, customScalarAdapters, value.cardCtas)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("cardAttributes")
      CardAttributes3.obj(true)
          .nullable().toJson(writer, customScalarAdapters, value.cardAttributes)
      writer.name("cardLink")
      CardLink5.obj(true)
          .nullable().toJson(writer, customScalarAdapters, value.cardLink)
      writer.name("options")
      Option.obj(false)
          .list()
          .nullable()
      .toJson(writer, customScalarAdapters, value.options)
      writer.name("maximumResponses")
      // Both required poll fields are written with non-nullable adapters, matching the checks made
      // in fromJson.
      IntAdapter.toJson(writer, customScalarAdapters, value.maximumResponses)
      writer.name("status")
      PollStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
}
