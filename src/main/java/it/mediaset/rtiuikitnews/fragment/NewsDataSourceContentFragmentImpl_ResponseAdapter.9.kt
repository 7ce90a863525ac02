package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Adapters that read and write the inline-fragment parts of NewsDataSourceContentFragment. None of
 * them opens or closes the JSON object, so the caller must already be inside it.
 */
object NewsDataSourceContentFragmentImpl_ResponseAdapter {
  object OnQuoteItem : Adapter<NewsDataSourceContentFragment.OnQuoteItem> {
    /**
     * The positions in this list are the numbers matched in fromJson, so reordering or inserting a
     * name means renumbering the when branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "serviceId", "title", "url", "cardTitle",
            "cardText", "cardLink", "cardAttributes", "cardEyelet", "quoteAuthor", "quoteDate",
            "quoteLocation")

    /**
     * Reads fields in whatever order they arrive. Every field here is nullable, so an absent key
     * and an explicit JSON null both give null and nothing is rejected.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            NewsDataSourceContentFragment.OnQuoteItem {
      var id: String? = null
      var serviceId: String? = null
      var title: String? = null
      var url: Any? = null
      var cardTitle: String? = null
      var cardText: String? = null
      var cardLink: NewsDataSourceContentFragment.CardLink2? = null
      var cardAttributes: NewsDataSourceContentFragment.CardAttributes? = null
      var cardEyelet: String? = null
      var quoteAuthor: NewsDataSourceContentFragment.QuoteAuthor? = null
      var quoteDate: String? = null
      var quoteLocation: String? = null
      while (true) {
        // The loop ends on any index outside 0..11, which includes the case where the object has
        // no more names.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> serviceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The url value is kept as an untyped value (Any) rather than a String, so callers must
          // not assume its runtime type.
          3 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> cardTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> cardText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The obj(true) adapter buffers the whole nested object before the inner adapter reads
          // it. The obj(false) adapters read straight from the stream. Keep each flag the same in
          // fromJson and toJson.
          6 -> cardLink = CardLink2.obj(true).nullable().fromJson(reader,
                  customScalarAdapters)
          7 -> cardAttributes = CardAttributes.obj(true).nullable().fromJson(reader,
                  customScalarAdapters)
          8 -> cardEyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> quoteAuthor = QuoteAuthor.obj(false).nullable().fromJson(reader,
                  customScalarAdapters)
          10 -> quoteDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> quoteLocation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewsDataSourceContentFragment.OnQuoteItem(
        id = id,
        serviceId = serviceId,
        title = title,
        url = url,
        cardTitle = cardTitle,
        cardText = cardText,
        cardLink = cardLink,
        cardAttributes = cardAttributes,
        cardEyelet = cardEyelet,
        quoteAuthor = quoteAuthor,
        quoteDate = quoteDate,
        quoteLocation = quoteLocation
      )
    }

    /**
     * Writes every field, including nulls, in RESPONSE_NAMES order. That way a round trip through
     * fromJson gives back an equal value.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsDataSourceContentFragment.OnQuoteItem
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
      CardLink2.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.cardLink)
      writer.name("cardAttributes")
      CardAttributes.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.cardAttributes)
      writer.name("cardEyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardEyelet)
      writer.name("quoteAuthor")
      QuoteAuthor.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.quoteAuthor)
      writer.name("quoteDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.quoteDate)
      writer.name("quoteLocation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.quoteLocation)
    }
  }

  object OnReadMoreParagraph : Adapter<NewsDataSourceContentFragment.OnReadMoreParagraph> {
    val RESPONSE_NAMES: List<String> = listOf("title", "items")

    /**
     * A null or absent "items" gives a null list. A present list goes through list() without
     * nullable on the elements, so each element must be a non-null object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            NewsDataSourceContentFragment.OnReadMoreParagraph {
      var title: String? = null
      var items: List<NewsDataSourceContentFragment.Item1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The order is list().nullable(), so the list as a whole may be null but its entries may
          // not.
          1 -> items = Item1.obj(false).list().nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      return NewsDataSourceContentFragment.OnReadMoreParagraph(
        title = title,
        items = items
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsDataSourceContentFragment.OnReadMoreParagraph
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("items")
      Item1.obj(false).list().nullable().toJson(writer, customScalarAdapters,
          value.items)
    }
  }

  object OnSocialMediaParagraph : Adapter<NewsDataSourceContentFragment.OnSocialMediaParagraph> {
    val RESPONSE_NAMES: List<String> = listOf("baseUrl", "height", "html", "type", "socialUrl")

    /**
     * Four of these fields are required. "html" is the only optional one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            NewsDataSourceContentFragment.OnSocialMediaParagraph {
      var baseUrl: String? = null
      var height: Int? = null
      var html: String? = null
      var type: String? = null
      var socialUrl: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter, IntAdapter and AnyAdapter do not accept JSON null, so an explicit null
          // in a required field fails here rather than at missingField.
          0 -> baseUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> html = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> socialUrl = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when a required key never appeared. The throw happens only after the
      // whole object has been read, so every missing required field is detected at this point. For
      // example, an object with only "html" fails on "baseUrl" first.
      return NewsDataSourceContentFragment.OnSocialMediaParagraph(
        baseUrl = baseUrl ?: missingField(reader, "baseUrl"),
        height = height ?: missingField(reader, "height"),
        html = html,
        type = type ?: missingField(reader, "type"),
        socialUrl = socialUrl ?: missingField(reader, "socialUrl")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsDataSourceContentFragment.OnSocialMediaParagraph
    ) {
      writer.name("baseUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.baseUrl)
      writer.name("height")
      // height is a non-null Int here, so 0 is written as 0 and never omitted.
      IntAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("html")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.html)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("socialUrl")
      AnyAdapter.toJson(writer, customScalarAdapters, value.socialUrl)
    }
  }

  object OnStationItem : Adapter<NewsDataSourceContentFragment.OnStationItem> {
    val RESPONSE_NAMES: List<String> = listOf("advContext", "callSign", "cardImages", "title",
            "cardLink")

    /**
     * Only "callSign" is required. Images, link, title and advContext may be absent or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            NewsDataSourceContentFragment.OnStationItem {
      var advContext: NewsDataSourceContentFragment.AdvContext1? = null
      var callSign: String? = null
      var cardImages: List<NewsDataSourceContentFragment.CardImage1>? = null
      var title: String? = null
      var cardLink: NewsDataSourceContentFragment.CardLink1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> advContext = AdvContext1.obj(false).nullable().fromJson(reader,
                  customScalarAdapters)
          1 -> callSign = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each card image is buffered (obj(true)) while the list itself is nullable. An empty
          // JSON array gives an empty list, not null.
          2 -> cardImages = CardImage1.obj(true).list().nullable().fromJson(reader,
                  customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> cardLink = CardLink1.obj(true).nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      return NewsDataSourceContentFragment.OnStationItem(
        advContext = advContext,
        callSign = callSign ?: missingField(reader, "callSign"),
        cardImages = cardImages,
        title = title,
        cardLink = cardLink
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsDataSourceContentFragment.OnStationItem
    ) {
      writer.name("advContext")
      AdvContext1.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.advContext)
      writer.name("callSign")
      StringAdapter.toJson(writer, customScalarAdapters, value.callSign)
      writer.name("cardImages")
      CardImage1.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.cardImages)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("cardLink")
      CardLink1.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.cardLink)
    }
  }

  object OnVideoItem : Adapter<NewsDataSourceContentFragment.OnVideoItem> {
    val RESPONSE_NAMES: List<String> = listOf("advContext", "guid", "cardImages", "title",
            "cardLink")

    /**
     * Same layout as OnStationItem, but keyed by the required "guid" and using the unnumbered
     * AdvContext, CardImage and CardLink adapters.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            NewsDataSourceContentFragment.OnVideoItem {
      var advContext: NewsDataSourceContentFragment.AdvContext? = null
      var guid: String? = null
      var cardImages: List<NewsDataSourceContentFragment.CardImage>? = null
      var title: String? = null
      var cardLink: NewsDataSourceContentFragment.CardLink? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> advContext = AdvContext.obj(false).nullable().fromJson(reader,
                  customScalarAdapters)
          1 -> guid = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> cardImages = CardImage.obj(true).list().nullable().fromJson(reader,
                  customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> cardLink = CardLink.obj(true).nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      return NewsDataSourceContentFragment.OnVideoItem(
        advContext = advContext,
        guid = guid ?: missingField(reader, "guid"),
        cardImages = cardImages,
        title = title,
        cardLink = cardLink
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsDataSourceContentFragment.OnVideoItem
    ) {
      writer.name("advContext")
      // advContext is streamed (obj(false)) both ways, unlike the buffered cardImages and cardLink
      // adapters in this object.
      AdvContext.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.advContext)
      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)
      writer.name("cardImages")
      CardImage.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.cardImages)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("cardLink")
      CardLink.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.cardLink)
    }
  }
}
