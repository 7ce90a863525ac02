package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import it.mediaset.rtiuikitcore.fragment.ImageFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitcore.fragment.LinkFragmentImpl_ResponseAdapter

// JSON adapters for the nested types of NewsDataSourceContentFragment.
public object NewsDataSourceContentFragmentImpl_ResponseAdapter {
  public object Image3 : Adapter<NewsDataSourceContentFragment.Image3> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsDataSourceContentFragment.Image3 {
      var __typename: String? = null
      // Reads only __typename, skipping any other keys; selectName returns -1 for the others and
      // for the end of the object, so the loop stops at the first non-__typename key or at the
      // end.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Rewinding lets the image fragment adapter read the same object again from its start, so it
      // sees every field, including those passed over while finding __typename.
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader,
          customScalarAdapters)
      // __typename is required; if the object held none, missingField raises instead of building
      // an Image3 with a null type.
      return NewsDataSourceContentFragment.Image3(__typename =
          __typename ?: missingField(reader, "__typename"), imageFragment = imageFragment)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsDataSourceContentFragment.Image3,
    ) {
      // The fragment writes its fields into the same JSON object right after __typename, so the
      // result is one flat object, not a nested one.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }
  }

  public object Ingredient : Adapter<NewsDataSourceContentFragment.Ingredient> {
    public val RESPONSE_NAMES: List<String> = listOf("name", "quantity", "unit")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsDataSourceContentFragment.Ingredient {
      var name: String? = null
      var quantity: String? = null
      var unit: String? = null
      // Fields may come in any order; the loop keeps reading until selectName reports a name
      // outside RESPONSE_NAMES or the object's end, and the else branch then returns.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // All three fields are nullable, so an object with none of them still yields an
          // Ingredient with every value null.
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> quantity = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> unit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> return NewsDataSourceContentFragment.Ingredient(name = name, quantity = quantity,
              unit = unit)
        }
      }
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsDataSourceContentFragment.Ingredient,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("quantity")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.quantity)
      writer.name("unit")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.unit)
    }
  }

  public object IngredientsList : Adapter<NewsDataSourceContentFragment.IngredientsList> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "ingredients")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsDataSourceContentFragment.IngredientsList {
      var title: String? = null
      var ingredients: List<NewsDataSourceContentFragment.Ingredient>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(false) builds each entry without buffering, since Ingredient has no fragments that
          // must reread the entry; nullable() lets a null list pass, while entries in it must be
          // non-null.
          1 ->
              ingredients =
                  Ingredient.obj(false).list().nullable().fromJson(reader,
                  customScalarAdapters)
          else -> return NewsDataSourceContentFragment.IngredientsList(title = title,
              ingredients = ingredients)
        }
      }
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsDataSourceContentFragment.IngredientsList,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("ingredients")
      // Must use the same obj(false).list().nullable() chain as fromJson so a written value reads
      // back with the same shape.
      Ingredient.obj(false).list().nullable().toJson(writer, customScalarAdapters,
          value.ingredients)
    }
  }

  public object Item : Adapter<NewsDataSourceContentFragment.Item> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsDataSourceContentFragment.Item {
      var __typename: String? = null
      // Same __typename probe as Image3: read the type name first, then rewind so the whole object
      // can be handed to the fragment adapter.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      reader.rewind()
      // The fragment adapter starts from the rewound reader, so it can read __typename again along
      // with the rest of its fields.
      val newsVisualLinkFragment =
          NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader,
          customScalarAdapters)
      return NewsDataSourceContentFragment.Item(__typename =
          __typename ?: missingField(reader, "__typename"),
          newsVisualLinkFragment = newsVisualLinkFragment)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsDataSourceContentFragment.Item,
    ) {
      // __typename is written before the fragment's fields; the fragment adds its own keys to this
      // same object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer,
          customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  public object Item1 : Adapter<NewsDataSourceContentFragment.Item1> {
    /**
     * The order here fixes the index that selectName returns; the when branches in fromJson rely
     * on it, so adding or moving a name means renumbering those branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "id",
        "serviceId",
        "title",
        "eyelet",
        "date",
        "url",
        "cardTitle",
        "cardText",
        "cardAdditionalTitles",
        "cardSubtitles",
        "cardLink",
        "cardImages",
        "cardAttributes"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsDataSourceContentFragment.Item1 {
      var __typename: String? = null
      var id: String? = null
      var serviceId: String? = null
      var title: String? = null
      var eyelet: String? = null
      var date: Any? = null
      var url: Any? = null
      var cardTitle: String? = null
      var cardText: String? = null
      var cardAdditionalTitles: List<NewsDataSourceContentFragment.CardAdditionalTitle>? = null
      var cardSubtitles: List<NewsDataSourceContentFragment.CardSubtitle>? = null
      var cardLink: NewsDataSourceContentFragment.CardLink4? = null
      var cardImages: List<NewsDataSourceContentFragment.CardImage3>? = null
      var cardAttributes: NewsDataSourceContentFragment.CardAttributes2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the other fields, __typename uses the non-null StringAdapter, so a JSON null
          // here fails instead of being stored.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> serviceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> eyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // date and url are read with NullableAnyAdapter, so their values come back as generic
          // JSON values such as strings, numbers, maps or lists, not as typed scalars.
          5 -> date = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          6 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          7 -> cardTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> cardText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each nested object so its adapter can rewind over it, as needed by
          // types whose fields come from fragments.
          9 -> cardAdditionalTitles =
              CardAdditionalTitle.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          10 -> cardSubtitles =
              CardSubtitle.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          11 -> cardLink = CardLink4.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          12 -> cardImages = CardImage3.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          13 -> cardAttributes = CardAttributes2.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> {
            // This is the one branch that ends the loop; a missing __typename fails here, while
            // every other field may stay null.
            return NewsDataSourceContentFragment.Item1(__typename =
                __typename ?: missingField(reader, "__typename"), id = id, serviceId = serviceId,
                title = title, eyelet = eyelet, date = date, url = url, cardTitle = cardTitle,
                cardText = cardText, cardAdditionalTitles = cardAdditionalTitles, cardSubtitles =
                cardSubtitles, cardLink = cardLink, cardImages = cardImages, cardAttributes =
                cardAttributes)
          }
        }
      }
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsDataSourceContentFragment.Item1,
    ) {
      // Keys are written in the same order as RESPONSE_NAMES; nulls are written explicitly rather
      // than left out.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("serviceId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.serviceId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("eyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eyelet)
      writer.name("date")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("url")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("cardTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardTitle)
      writer.name("cardText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardText)
      writer.name("cardAdditionalTitles")
      // Uses the same obj(true) wrapping as fromJson so a written value reads back unchanged.
      CardAdditionalTitle.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.cardAdditionalTitles)
      writer.name("cardSubtitles")
      CardSubtitle.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.cardSubtitles)
      writer.name("cardLink")
      CardLink4.obj(true).nullable().toJson(writer, customScalarAdapters, value.cardLink)
      writer.name("cardImages")
      CardImage3.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.cardImages)
      writer.name("cardAttributes")
      CardAttributes2.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.cardAttributes)
    }
  }

  public object Link : Adapter<NewsDataSourceContentFragment.Link> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewsDataSourceContentFragment.Link {
      var __typename: String? = null
      // Same probe-and-rewind pattern as Image3 and Item, here feeding LinkFragment.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      reader.rewind()
      val linkFragment = LinkFragmentImpl_ResponseAdapter.LinkFragment.fromJson(reader,
          customScalarAdapters)
      // A missing __typename raises through missingField even if LinkFragment parsed without
      // error.
      return NewsDataSourceContentFragment.Link(__typename =
          __typename ?: missingField(reader, "__typename"), linkFragment = linkFragment)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewsDataSourceContentFragment.Link,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LinkFragmentImpl_ResponseAdapter.LinkFragment.toJson(writer, customScalarAdapters,
          value.linkFragment)
    }
  }
}
