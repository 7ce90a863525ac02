package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import it.mediaset.rtiuikitcore.type.GalleryType
import it.mediaset.rtiuikitcore.type.ImagePlacement
import it.mediaset.rtiuikitcore.type.ItemVariant
import it.mediaset.rtiuikitcore.type.adapter.GalleryType_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.ImagePlacement_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.ItemVariant_ResponseAdapter

class NewsDataSourceContentFragmentImpl_ResponseAdapter {
  object OnDocumentParagraph : Adapter<NewsDataSourceContentFragment.OnDocumentParagraph> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): NewsDataSourceContentFragment.OnDocumentParagraph {
      // Every field starts as null so a key absent from the JSON can be told apart afterwards;
      // selectName skips keys it does not know and returns -1 at the end of the object, which is
      // what breaks the loop.
      var label: String? = null
      var documentUrl: Any? = null
      while (true) {
        // selectName returns the index of the current key within RESPONSE_NAMES, so each branch
        // number must match that key's position in the list; reordering the list without
        // renumbering would store values in the wrong fields.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> documentUrl = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewsDataSourceContentFragment.OnDocumentParagraph(
        label = label,
        documentUrl = documentUrl ?: missingField(reader, "documentUrl")
      )
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES; the caller is expected to have opened
     * the enclosing object, since no beginObject or endObject is issued here.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsDataSourceContentFragment.OnDocumentParagraph
    ) {
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("documentUrl")
      AnyAdapter.toJson(writer, customScalarAdapters, value.documentUrl)
    }

    /**
     * Order matters: the index of each name is the branch number used in fromJson, so add new
     * names at the end or renumber every branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "label",
      "documentUrl"
    )
  }

  object OnGalleryItem : Adapter<NewsDataSourceContentFragment.OnGalleryItem> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): NewsDataSourceContentFragment.OnGalleryItem {
      var id: String? = null
      var serviceId: String? = null
      var title: String? = null
      var url: Any? = null
      var gallery: List<NewsDataSourceContentFragment.Gallery>? = null
      var author: NewsDataSourceContentFragment.Author? = null
      var cardBadgeLabel: String? = null
      var cardPlayer: NewsDataSourceContentFragment.CardPlayer? = null
      var eyelet: String? = null
      var description: String? = null
      var galleryType: GalleryType? = null
      var galleryImagesCount: Int? = null
      var variant: ItemVariant? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> serviceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> gallery =
              Gallery.obj(true).list().fromJson(reader, customScalarAdapters)
          5 -> author =
              Author.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> cardBadgeLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> cardPlayer =
              CardPlayer.obj(true).nullable().fromJson(reader, customScalarAdapters)
          8 -> eyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // galleryType uses the enum adapter without nullable(), so a JSON null here cannot be
          // stored; an absent key leaves it null and missingField throws below.
          10 -> galleryType = GalleryType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          11 -> galleryImagesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          12 -> variant =
              ItemVariant_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only gallery and galleryType are enforced; every other field may be absent and is passed
      // through as null.
      return NewsDataSourceContentFragment.OnGalleryItem(
        id = id,
        serviceId = serviceId,
        title = title,
        url = url,
        gallery = gallery ?: missingField(reader, "gallery"),
        author = author,
        cardBadgeLabel = cardBadgeLabel,
        cardPlayer = cardPlayer,
        eyelet = eyelet,
        description = description,
        galleryType = galleryType ?: missingField(reader, "galleryType"),
        galleryImagesCount = galleryImagesCount,
        variant = variant
      )
    }

    /**
     * Writes all thirteen fields, including nulls, so the output carries every key that fromJson
     * accepts.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsDataSourceContentFragment.OnGalleryItem
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("serviceId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.serviceId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("url")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("gallery")
      // Must use the same obj(true).list() chain as fromJson so that a value read in survives a
      // round trip unchanged.
      Gallery.obj(true).list().toJson(writer, customScalarAdapters, value.gallery)
      writer.name("author")
      Author.obj().nullable().toJson(writer, customScalarAdapters, value.author)
      writer.name("cardBadgeLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardBadgeLabel)
      writer.name("cardPlayer")
      CardPlayer.obj(true).nullable().toJson(writer, customScalarAdapters, value.cardPlayer)
      writer.name("eyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eyelet)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("galleryType")
      GalleryType_ResponseAdapter.toJson(writer, customScalarAdapters, value.galleryType)
      writer.name("galleryImagesCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.galleryImagesCount)
      writer.name("variant")
      ItemVariant_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.variant)
    }

    /**
     * Thirteen names map to branches 0 to 12 in fromJson; keep both in step when adding a field.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "serviceId",
      "title",
      "url",
      "gallery",
      "author",
      "cardBadgeLabel",
      "cardPlayer",
      "eyelet",
      "description",
      "galleryType",
      "galleryImagesCount",
      "variant"
    )
  }

  /**
   * Every field in this paragraph is optional, so fromJson never calls missingField and an empty
   * object yields an instance with all nulls.
   */
  object OnHtmlParagraph : Adapter<NewsDataSourceContentFragment.OnHtmlParagraph> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): NewsDataSourceContentFragment.OnHtmlParagraph {
      var title: String? = null
      var titleInline: String? = null
      var html: String? = null
      var image: NewsDataSourceContentFragment.Image? = null
      var imagePlacement: ImagePlacement? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> titleInline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> html = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Image is buffered like the gallery elements, which lets its adapter look at fields in
          // any order.
          3 -> image =
              Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> imagePlacement =
              ImagePlacement_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewsDataSourceContentFragment.OnHtmlParagraph(
        title = title,
        titleInline = titleInline,
        html = html,
        image = image,
        imagePlacement = imagePlacement
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsDataSourceContentFragment.OnHtmlParagraph
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("titleInline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleInline)
      writer.name("html")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.html)
      writer.name("image")
      Image.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("imagePlacement")
      ImagePlacement_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.imagePlacement)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "titleInline",
      "html",
      "image",
      "imagePlacement"
    )
  }

  /**
   * OnImage, OnImagePlaceholder and OnImage1 share the caption and agency fields; OnImage1 adds
   * imageUrl and imagePreview.
   */
  object OnImage : Adapter<NewsDataSourceContentFragment.OnImage> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): NewsDataSourceContentFragment.OnImage {
      var caption: String? = null
      var agency: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> agency = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewsDataSourceContentFragment.OnImage(
        caption = caption,
        agency = agency
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsDataSourceContentFragment.OnImage
    ) {
      writer.name("caption")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
      writer.name("agency")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.agency)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "caption",
      "agency"
    )
  }

  /**
   * Unlike OnImage, this variant requires imageUrl.
   */
  object OnImage1 : Adapter<NewsDataSourceContentFragment.OnImage1> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): NewsDataSourceContentFragment.OnImage1 {
      var imageUrl: Any? = null
      var imagePreview: String? = null
      var caption: String? = null
      var agency: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // AnyAdapter accepts any JSON value here, but the result still has to be non-null or
          // missingField throws below.
          0 -> imageUrl = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> imagePreview = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> agency = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewsDataSourceContentFragment.OnImage1(
        imageUrl = imageUrl ?: missingField(reader, "imageUrl"),
        imagePreview = imagePreview,
        caption = caption,
        agency = agency
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsDataSourceContentFragment.OnImage1
    ) {
      writer.name("imageUrl")
      AnyAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("imagePreview")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imagePreview)
      writer.name("caption")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
      writer.name("agency")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.agency)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "imageUrl",
      "imagePreview",
      "caption",
      "agency"
    )
  }

  /**
   * Same shape as OnImage: both fields optional, so an empty object parses to two nulls.
   */
  object OnImagePlaceholder : Adapter<NewsDataSourceContentFragment.OnImagePlaceholder> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): NewsDataSourceContentFragment.OnImagePlaceholder {
      var caption: String? = null
      var agency: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> agency = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewsDataSourceContentFragment.OnImagePlaceholder(
        caption = caption,
        agency = agency
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NewsDataSourceContentFragment.OnImagePlaceholder
    ) {
      writer.name("caption")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
      writer.name("agency")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.agency)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "caption",
      "agency"
    )
  }
}
