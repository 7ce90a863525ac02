/*
 * Reads and writes the JSON object behind NewsDataSourceFragment and every nested object it
 * selects, with one Adapter object per Kotlin type. Each fromJson collects keys into nullable
 * locals until selectName reports no more listed keys, then builds the value, throwing through
 * missingField for any required key that never arrived. Objects that carry a shared fragment read
 * only __typename, rewind, and pass the whole object to that fragment's adapter; this is why their
 * callers wrap them in obj(true), which gives a buffered reader that can rewind. The root adapter
 * also rewinds once for the matching concrete item type and parses its On… block from the same
 * object. Each toJson writes its keys in RESPONSE_NAMES order and leaves the object braces to the
 * obj wrapper.
 */
package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import it.mediaset.rtiuikitcore.fragment.CardPlayerFragment
import it.mediaset.rtiuikitcore.fragment.CardPlayerFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitcore.fragment.ImageFragment
import it.mediaset.rtiuikitcore.fragment.ImageFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitcore.fragment.LinkFragment
import it.mediaset.rtiuikitcore.fragment.LinkFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitcore.type.ArticleType
import it.mediaset.rtiuikitcore.type.GalleryType
import it.mediaset.rtiuikitcore.type.ItemVariant
import it.mediaset.rtiuikitcore.type.PollStatus
import it.mediaset.rtiuikitcore.type.adapter.ArticleType_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.GalleryType_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.ItemVariant_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.PollStatus_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "UNNECESSARY_NOT_NULL_ASSERTION")
public object NewsDataSourceFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the item object as a whole. It is invoked with the reader already inside that
   * object and rewinds it, so callers must supply a reader that can rewind, such as the buffered
   * one obj(true) creates. Its result joins the shared card fields with at most one type-specific
   * block.
   */
  public object NewsDataSourceFragment : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment> {
    /**
     * These are the shared keys read in the first pass. Each name's position is the number its
     * when branch matches, so inserting, removing or reordering a name means renumbering the
     * branches. Type-specific keys such as content, guid or gallery are absent here and are left
     * to the On… adapters.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "analyticsContext", "id", "serviceId", "title", "cardAttributes", "cardCtas", "cardEyelet", "cardImages", "cardTitle", "cardText", "cardLink", "url")

    /**
     * Works in two phases over one object. For {"__typename":"VideoItem","title":"T","guid":"g1"},
     * the first pass keeps __typename and title and passes over guid. Then only the VideoItem
     * check succeeds, the reader is rewound, and OnVideoItem reads guid "g1" from that same
     * object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment {
      // Every local starts null, so a key that never appears leaves its field null; only
      // __typename is later forced to be present.
      var ___typename: String? = null
      var _analyticsContext: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.AnalyticsContext? = null
      var _id: String? = null
      var _serviceId: String? = null
      var _title: String? = null
      var _cardAttributes: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAttributes? = null
      var _cardCtas: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardCta>? = null
      var _cardEyelet: String? = null
      var _cardImages: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardImage>? = null
      var _cardTitle: String? = null
      var _cardText: String? = null
      var _cardLink: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardLink? = null
      var _url: Any? = null
      // selectName yields the index of the next listed key, or -1 once the object has no listed
      // key left, which reaches the else branch. Keys not in RESPONSE_NAMES are passed over. The
      // labelled break leaves the while loop. A repeated key is simply read again, and the later
      // value wins.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename goes through the non-null StringAdapter, but its absence is caught only
          // when the result is built.
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // analyticsContext is the only nested object here read with obj(false). AnalyticsContext
          // never rewinds, so its object can be streamed without buffering.
          1 -> _analyticsContext = AnalyticsContext.obj(false).nullable().fromJson(reader, customScalarAdapters)
          2 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _serviceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The card objects use obj(true) because their adapters read __typename, rewind, and
          // re-read the object through a fragment adapter. Rewinding needs the buffered reader
          // that obj(true) provides.
          5 -> _cardAttributes = CardAttributes.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // A JSON null for cardCtas gives null and [] gives an empty list. The elements have no
          // nullable wrapper, so every entry must be an object; the same holds for cardImages.
          6 -> _cardCtas = CardCta.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          7 -> _cardEyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _cardImages = CardImage.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          9 -> _cardTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _cardText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _cardLink = CardLink.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // url keeps whatever JSON value arrives (string, number, map or list), since
          // NullableAnyAdapter does not convert it to a fixed type.
          12 -> _url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // From here on, each of the ten concrete item types gets one check against the __typename
      // just read. One object carries one __typename and each check names a different type, so at
      // most one branch runs and the other fields stay null.
      var _onArticleItem: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnArticleItem? = null
      if (possibleTypes("ArticleItem").evaluate(customScalarAdapters.falseVariables, ___typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The first pass left the reader after the object's last key; rewinding puts it back at
        // the first key so OnArticleItem can pick out its own keys. Without this call the On…
        // adapter would see an object with nothing left to read.
        reader.rewind()
        // OnArticleItem requires none of its keys, so an ArticleItem never fails at this step
        // because a key is missing.
        _onArticleItem = OnArticleItem.fromJson(reader, customScalarAdapters)
      }
      var _onRecipeItem: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnRecipeItem? = null
      // RecipeItem objects go through OnRecipeItem, which also requires none of its keys.
      if (possibleTypes("RecipeItem").evaluate(customScalarAdapters.falseVariables, ___typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onRecipeItem = OnRecipeItem.fromJson(reader, customScalarAdapters)
      }
      var _onGalleryItem: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnGalleryItem? = null
      // A GalleryItem must carry gallery and galleryType; OnGalleryItem throws through
      // missingField if either never arrives.
      if (possibleTypes("GalleryItem").evaluate(customScalarAdapters.falseVariables, ___typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onGalleryItem = OnGalleryItem.fromJson(reader, customScalarAdapters)
      }
      var _onVideoItem: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnVideoItem? = null
      // A VideoItem must carry guid, which OnVideoItem enforces, so a video object with valid
      // shared fields can still fail here.
      if (possibleTypes("VideoItem").evaluate(customScalarAdapters.falseVariables, ___typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onVideoItem = OnVideoItem.fromJson(reader, customScalarAdapters)
      }
      var _onDossierItem: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnDossierItem? = null
      // OnDossierItem requires none of its ten keys.
      if (possibleTypes("DossierItem").evaluate(customScalarAdapters.falseVariables, ___typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onDossierItem = OnDossierItem.fromJson(reader, customScalarAdapters)
      }
      var _onStaticItem: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnStaticItem? = null
      // OnStaticItem reads only content, eyelet and mainMedia, and all three are optional.
      if (possibleTypes("StaticItem").evaluate(customScalarAdapters.falseVariables, ___typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onStaticItem = OnStaticItem.fromJson(reader, customScalarAdapters)
      }
      var _onStationItem: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnStationItem? = null
      // A StationItem must carry callSign; OnStationItem throws through missingField without it.
      if (possibleTypes("StationItem").evaluate(customScalarAdapters.falseVariables, ___typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onStationItem = OnStationItem.fromJson(reader, customScalarAdapters)
      }
      var _onPodcastItem: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnPodcastItem? = null
      // A PodcastItem must carry a media object that has a publicUrl; OnPodcastItem and Media
      // enforce both.
      if (possibleTypes("PodcastItem").evaluate(customScalarAdapters.falseVariables, ___typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onPodcastItem = OnPodcastItem.fromJson(reader, customScalarAdapters)
      }
      var _onPollItem: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnPollItem? = null
      // A PollItem must carry maximumResponses and status, which OnPollItem enforces.
      if (possibleTypes("PollItem").evaluate(customScalarAdapters.falseVariables, ___typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onPollItem = OnPollItem.fromJson(reader, customScalarAdapters)
      }
      var _onContestantItem: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnContestantItem? = null
      // OnContestantItem reads only content and mainMedia, both optional.
      if (possibleTypes("ContestantItem").evaluate(customScalarAdapters.falseVariables, ___typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onContestantItem = OnContestantItem.fromJson(reader, customScalarAdapters)
      }

      // Among the shared fields only __typename is mandatory, and missingField throws when it
      // never arrived. This check comes after the type-specific reads, so an object without
      // __typename fails only once those reads have run.
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment(
        __typename = ___typename ?: missingField(reader, "__typename"),
        analyticsContext = _analyticsContext,
        id = _id,
        serviceId = _serviceId,
        title = _title,
        cardAttributes = _cardAttributes,
        cardCtas = _cardCtas,
        cardEyelet = _cardEyelet,
        cardImages = _cardImages,
        cardTitle = _cardTitle,
        cardText = _cardText,
        cardLink = _cardLink,
        url = _url,
        onArticleItem = _onArticleItem,
        onRecipeItem = _onRecipeItem,
        onGalleryItem = _onGalleryItem,
        onVideoItem = _onVideoItem,
        onDossierItem = _onDossierItem,
        onStaticItem = _onStaticItem,
        onStationItem = _onStationItem,
        onPodcastItem = _onPodcastItem,
        onPollItem = _onPollItem,
        onContestantItem = _onContestantItem
      )
    }

    /**
     * Writes the shared keys in RESPONSE_NAMES order, each one even when its value is null, then
     * lets the non-null On… value add its keys to the same object. The output is therefore the
     * flat object that fromJson reads, not a nested structure per type.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("analyticsContext")
      AnalyticsContext.obj(false).nullable().toJson(writer, customScalarAdapters, value.analyticsContext)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("serviceId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.serviceId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("cardAttributes")
      CardAttributes.obj(true).nullable().toJson(writer, customScalarAdapters, value.cardAttributes)
      writer.name("cardCtas")
      CardCta.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardCtas)
      writer.name("cardEyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardEyelet)
      writer.name("cardImages")
      CardImage.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardImages)
      writer.name("cardTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardTitle)
      writer.name("cardText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardText)
      writer.name("cardLink")
      CardLink.obj(true).nullable().toJson(writer, customScalarAdapters, value.cardLink)
      writer.name("url")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
      // Each On… adapter writes its keys without opening an object, so they join the shared keys
      // already written. fromJson sets at most one of these ten values, and a value of any other
      // type produces only the shared keys.
      if (value.onArticleItem != null) {
        OnArticleItem.toJson(writer, customScalarAdapters, value.onArticleItem)
      }
      if (value.onRecipeItem != null) {
        OnRecipeItem.toJson(writer, customScalarAdapters, value.onRecipeItem)
      }
      if (value.onGalleryItem != null) {
        OnGalleryItem.toJson(writer, customScalarAdapters, value.onGalleryItem)
      }
      if (value.onVideoItem != null) {
        OnVideoItem.toJson(writer, customScalarAdapters, value.onVideoItem)
      }
      if (value.onDossierItem != null) {
        OnDossierItem.toJson(writer, customScalarAdapters, value.onDossierItem)
      }
      if (value.onStaticItem != null) {
        OnStaticItem.toJson(writer, customScalarAdapters, value.onStaticItem)
      }
      if (value.onStationItem != null) {
        OnStationItem.toJson(writer, customScalarAdapters, value.onStationItem)
      }
      if (value.onPodcastItem != null) {
        OnPodcastItem.toJson(writer, customScalarAdapters, value.onPodcastItem)
      }
      if (value.onPollItem != null) {
        OnPollItem.toJson(writer, customScalarAdapters, value.onPollItem)
      }
      if (value.onContestantItem != null) {
        OnContestantItem.toJson(writer, customScalarAdapters, value.onContestantItem)
      }
    }
  }

  /**
   * Adapter for the advContext object of OnVideoItem. It reads its keys directly and never
   * rewinds, which lets OnVideoItem wrap it in obj(false); only __typename is required.
   */
  public object AdvContext : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.AdvContext> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "advSiteSection")

    /**
     * Given {"__typename":"T"}, advSiteSection is null because the local starts null and nothing
     * overwrites it. An explicit JSON null gives the same result through NullableStringAdapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.AdvContext {
      var ___typename: String? = null
      var _advSiteSection: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.AdvContext(
        __typename = ___typename ?: missingField(reader, "__typename"),
        advSiteSection = _advSiteSection
      )
    }

    /**
     * Both keys are always written, with advSiteSection as JSON null when unset, so every written
     * object has the same two keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.AdvContext,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("advSiteSection")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.advSiteSection)
    }
  }

  /**
   * Adapter for the advContext object of OnStationItem. It has AdvContext's keys plus
   * fwCallSignSuffix and likewise reads directly, so obj(false) is enough.
   */
  public object AdvContext1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.AdvContext1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "advSiteSection", "fwCallSignSuffix")

    /**
     * Only __typename can make this read fail; advSiteSection and fwCallSignSuffix stay null when
     * they are absent or JSON null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.AdvContext1 {
      var ___typename: String? = null
      var _advSiteSection: String? = null
      var _fwCallSignSuffix: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _fwCallSignSuffix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.AdvContext1(
        __typename = ___typename ?: missingField(reader, "__typename"),
        advSiteSection = _advSiteSection,
        fwCallSignSuffix = _fwCallSignSuffix
      )
    }

    /**
     * Writes all three keys in list order, null values included.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.AdvContext1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("advSiteSection")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.advSiteSection)
      writer.name("fwCallSignSuffix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fwCallSignSuffix)
    }
  }

  /**
   * Adapter for the root's analyticsContext object. It holds two optional strings, contentId and
   * trackId, next to the required __typename, and it never rewinds, which matches the obj(false)
   * wrapper the root uses.
   */
  public object AnalyticsContext : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.AnalyticsContext> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "contentId", "trackId")

    /**
     * For {"__typename":"T","trackId":"t1"} the result has trackId "t1" and contentId null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.AnalyticsContext {
      var ___typename: String? = null
      var _contentId: String? = null
      var _trackId: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _contentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _trackId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.AnalyticsContext(
        __typename = ___typename ?: missingField(reader, "__typename"),
        contentId = _contentId,
        trackId = _trackId
      )
    }

    /**
     * Writes __typename, contentId and trackId in that order, with null values as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.AnalyticsContext,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("contentId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentId)
      writer.name("trackId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.trackId)
    }
  }

  /**
   * Adapter for the author object of OnArticleItem. It reads its own keys, so OnArticleItem wraps
   * it in obj(false), but its nested image and link go through Image and Link with obj(true)
   * because those adapters rewind.
   */
  public object Author : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author> {
    /**
     * Every Author variant uses these same four keys; the variants differ only in which Image and
     * Link adapters read the nested objects.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "image", "link")

    /**
     * Requires __typename and name. image and link are optional nested objects, and an absent key
     * or a JSON null leaves them null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author {
      var ___typename: String? = null
      var _name: String? = null
      var _image: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image? = null
      var _link: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _image = Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _link = Link.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Both missingField checks throw when their key never arrived; {"__typename":"T","name":"N"}
      // succeeds with image and link null.
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author(
        __typename = ___typename ?: missingField(reader, "__typename"),
        name = _name ?: missingField(reader, "name"),
        image = _image,
        link = _link
      )
    }

    /**
     * All four keys are written every time, and a null image or link becomes JSON null rather than
     * a missing key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("image")
      Image.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("link")
      Link.obj(true).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * Adapter for the author object of OnRecipeItem. It is shaped like Author but delegates image to
   * Image1 and link to Link1.
   */
  public object Author1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "image", "link")

    /**
     * name is required alongside __typename. The nested objects use obj(true) because Image1 and
     * Link1 rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author1 {
      var ___typename: String? = null
      var _name: String? = null
      var _image: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image1? = null
      var _link: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link1? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _image = Image1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _link = Link1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author1(
        __typename = ___typename ?: missingField(reader, "__typename"),
        name = _name ?: missingField(reader, "name"),
        image = _image,
        link = _link
      )
    }

    /**
     * Writes __typename, name, image and link in that order, with the last two as JSON null when
     * absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("image")
      Image1.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("link")
      Link1.obj(true).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * Adapter for the author object of OnGalleryItem, using Image2 and Link2 for its nested objects.
   */
  public object Author2 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "image", "link")

    /**
     * A missing name throws through missingField even when __typename, image and link parsed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author2 {
      var ___typename: String? = null
      var _name: String? = null
      var _image: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image2? = null
      var _link: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link2? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _image = Image2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _link = Link2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author2(
        __typename = ___typename ?: missingField(reader, "__typename"),
        name = _name ?: missingField(reader, "name"),
        image = _image,
        link = _link
      )
    }

    /**
     * The output keys follow RESPONSE_NAMES, so fromJson can read them back unchanged.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("image")
      Image2.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("link")
      Link2.obj(true).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * Adapter for the author object of OnVideoItem, reading image through Image3 and link through
   * Link3.
   */
  public object Author3 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author3> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "image", "link")

    /**
     * Only __typename and name are checked. A JSON null for image or link is absorbed by the
     * nullable wrapper before Image3 or Link3 is called.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author3 {
      var ___typename: String? = null
      var _name: String? = null
      var _image: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image3? = null
      var _link: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link3? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _image = Image3.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _link = Link3.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author3(
        __typename = ___typename ?: missingField(reader, "__typename"),
        name = _name ?: missingField(reader, "name"),
        image = _image,
        link = _link
      )
    }

    /**
     * Writes the four author keys, with nested objects going back through Image3 and Link3.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("image")
      Image3.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("link")
      Link3.obj(true).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * Adapter for the author object of OnDossierItem, with Image4 and Link4 as its nested adapters.
   */
  public object Author4 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author4> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "image", "link")

    /**
     * For {"__typename":"T","name":"N","image":null} the result has image and link both null and
     * name "N".
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author4 {
      var ___typename: String? = null
      var _name: String? = null
      var _image: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image4? = null
      var _link: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link4? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _image = Image4.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _link = Link4.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author4(
        __typename = ___typename ?: missingField(reader, "__typename"),
        name = _name ?: missingField(reader, "name"),
        image = _image,
        link = _link
      )
    }

    /**
     * Writes the four keys in list order, with nulls written explicitly.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author4,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("image")
      Image4.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("link")
      Link4.obj(true).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * Adapter for the author object of OnStationItem, delegating to Image5 and Link5.
   */
  public object Author5 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author5> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "image", "link")

    /**
     * Fails only when __typename or name is missing. Keys outside the four listed are passed over
     * by selectName.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author5 {
      var ___typename: String? = null
      var _name: String? = null
      var _image: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image5? = null
      var _link: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link5? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _image = Image5.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _link = Link5.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author5(
        __typename = ___typename ?: missingField(reader, "__typename"),
        name = _name ?: missingField(reader, "name"),
        image = _image,
        link = _link
      )
    }

    /**
     * Writes __typename, name and the two nested objects, each as JSON null when unset.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author5,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("image")
      Image5.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("link")
      Link5.obj(true).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * Adapter for the author object of OnPodcastItem, using Image6 and Link6. Link6 wraps
   * NewsLinkFragment instead of the LinkFragment the other Author variants use.
   */
  public object Author6 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author6> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "image", "link")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author6 {
      var ___typename: String? = null
      var _name: String? = null
      var _image: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image6? = null
      var _link: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link6? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _image = Image6.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // link here goes through Link6, so the nested object is parsed as a NewsLinkFragment.
          3 -> _link = Link6.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author6(
        __typename = ___typename ?: missingField(reader, "__typename"),
        name = _name ?: missingField(reader, "name"),
        image = _image,
        link = _link
      )
    }

    /**
     * Writes the four keys, with link written through Link6 and therefore through
     * NewsLinkFragment's adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author6,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("image")
      Image6.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("link")
      Link6.obj(true).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * Element adapter for OnArticleItem's cardAdditionalTitles list, pairing __typename with a
   * NewsVisualLinkFragment. fromJson rewinds, so OnArticleItem wraps it in obj(true) to get a
   * buffered reader.
   */
  public object CardAdditionalTitle : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle> {
    /**
     * Only __typename is read by name; all other keys belong to the fragment adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Makes two passes over one object. The loop takes __typename and passes over every other key,
     * then the rewound reader is handed whole to the fragment adapter, which reads what it needs.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The loop left the reader past the last key; without rewinding, the fragment adapter would
      // start at the end and read nothing.
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      // The fragment is parsed before this check, so an object without __typename fails only after
      // the fragment read has run.
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    /**
     * Writes __typename, then passes the same writer to the fragment adapter so its keys land in
     * this object. The obj wrapper supplies the braces.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * Element adapter for OnRecipeItem's cardAdditionalTitles, built exactly like
   * CardAdditionalTitle around NewsVisualLinkFragment.
   */
  public object CardAdditionalTitle1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename first, then rewinds and parses the full object as NewsVisualLinkFragment;
     * the only check made here is for a missing __typename.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle1 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Needed because the loop has already consumed every key of the object.
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle1(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    /**
     * Emits __typename followed by the fragment's keys into the open object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * Element adapter for OnGalleryItem's cardAdditionalTitles list. It also wraps
   * NewsVisualLinkFragment and is read with obj(true).
   */
  public object CardAdditionalTitle2 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * For an element such as {"__typename":"T", ...}, __typename comes from the loop and every
     * other key comes from the fragment adapter after the rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle2 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Returns the reader to the first key, which works only on the buffered reader that
      // obj(true) provides.
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle2(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    /**
     * Mirrors fromJson by writing __typename and then the fragment's own output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * Element adapter for OnVideoItem's cardAdditionalTitles. There each element is also wrapped in
   * nullable, so a null entry is handled before this adapter is reached.
   */
  public object CardAdditionalTitle3 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle3> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Uses the same two-pass read: __typename by name, then the whole object as
     * NewsVisualLinkFragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle3 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Without rewinding, the fragment adapter would see no remaining keys.
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle3(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    /**
     * Only non-null elements reach this method; the nullable wrapper writes JSON null for the
     * others.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * Element adapter for OnDossierItem's cardAdditionalTitles list, holding __typename and a
   * NewsVisualLinkFragment.
   */
  public object CardAdditionalTitle4 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle4> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The fragment adapter reads from the start of the same object after the rewind, so __typename
     * is visible to both passes.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle4 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This rewind is possible only because OnDossierItem reads the list with obj(true).
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle4(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    /**
     * Writes __typename, then hands the writer to the fragment adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle4,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * Element adapter for OnStationItem's cardAdditionalTitles. That list also accepts null elements
   * through an extra nullable wrapper.
   */
  public object CardAdditionalTitle5 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle5> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename, rewinds, and delegates the object to the NewsVisualLinkFragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle5 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The first loop exhausted the object, so the fragment read must start over from the first
      // key.
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle5(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    /**
     * The output matches what fromJson consumed: __typename, then the fragment's keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle5,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * Element adapter for OnPodcastItem's cardAdditionalTitles list and the last of the seven
   * NewsVisualLinkFragment title holders.
   */
  public object CardAdditionalTitle6 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle6> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * A missing __typename throws through missingField in the return step, after the fragment has
     * already been read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle6 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Requires the buffered reader that OnPodcastItem's obj(true) wrapper supplies.
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle6(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    /**
     * Writes __typename, then the fragment's keys, and leaves the braces to the obj wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle6,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * Adapter for the root's cardAttributes object. It keeps __typename and reads everything else
   * through NewsBaseCardAttributesFragment, the only holder here that uses that fragment.
   */
  public object CardAttributes : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAttributes> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads in two passes: __typename by name, then a rewound full read by the fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAttributes {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Returns the buffered reader to the object's first key so the fragment adapter sees all of
      // it.
      reader.rewind()
      val _newsBaseCardAttributesFragment = NewsBaseCardAttributesFragmentImpl_ResponseAdapter.NewsBaseCardAttributesFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAttributes(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsBaseCardAttributesFragment = _newsBaseCardAttributesFragment
      )
    }

    /**
     * Writes __typename, then the fragment adapter writes its keys into the same open object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAttributes,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsBaseCardAttributesFragmentImpl_ResponseAdapter.NewsBaseCardAttributesFragment.toJson(writer, customScalarAdapters, value.newsBaseCardAttributesFragment)
    }
  }

  /**
   * Element adapter for the root's cardCtas list, another NewsVisualLinkFragment holder read with
   * obj(true).
   */
  public object CardCta : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardCta> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The loop keeps only __typename; the rewind then lets the fragment adapter read every key of
     * the element.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardCta {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Without this call, the fragment adapter would start after the element's last key.
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardCta(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    /**
     * Writes one element's __typename and fragment keys; the list adapter around it handles the
     * array.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardCta,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * Element adapter for the root's cardImages list, pairing __typename with the core
   * ImageFragment.
   */
  public object CardImage : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardImage> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename first, then rewinds the object and has ImageFragment's adapter parse it in
     * full.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardImage {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Needs the buffered reader from obj(true), because the first loop already consumed the
      // element.
      reader.rewind()
      val _imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardImage(
        __typename = ___typename ?: missingField(reader, "__typename"),
        imageFragment = _imageFragment
      )
    }

    /**
     * Writes __typename, then lets the ImageFragment adapter append its keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Adapter for the root's cardLink object, holding __typename and a core LinkFragment.
   */
  public object CardLink : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardLink> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * For a cardLink object, the loop records __typename and the fragment adapter reads the
     * remaining link keys after the rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardLink {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds the buffered reader that the root's obj(true) wrapper created.
      reader.rewind()
      val _linkFragment = LinkFragmentImpl_ResponseAdapter.LinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardLink(
        __typename = ___typename ?: missingField(reader, "__typename"),
        linkFragment = _linkFragment
      )
    }

    /**
     * Writes __typename, then the LinkFragment adapter's keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardLink,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LinkFragmentImpl_ResponseAdapter.LinkFragment.toJson(writer, customScalarAdapters, value.linkFragment)
    }
  }

  /**
   * Element adapter for OnArticleItem's cardLiveUpdates list, holding __typename and a
   * NewsLiveUpdateFragment.
   */
  public object CardLiveUpdate : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardLiveUpdate> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename, rewinds, and passes the object to the NewsLiveUpdateFragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardLiveUpdate {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Required because the loop above has reached the end of the element.
      reader.rewind()
      val _newsLiveUpdateFragment = NewsLiveUpdateFragmentImpl_ResponseAdapter.NewsLiveUpdateFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardLiveUpdate(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsLiveUpdateFragment = _newsLiveUpdateFragment
      )
    }

    /**
     * Writes __typename, then the live update fragment's keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardLiveUpdate,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsLiveUpdateFragmentImpl_ResponseAdapter.NewsLiveUpdateFragment.toJson(writer, customScalarAdapters, value.newsLiveUpdateFragment)
    }
  }

  /**
   * Element adapter for OnVideoItem's cardLiveUpdates. In that list a nullable element wrapper
   * also allows null entries.
   */
  public object CardLiveUpdate1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardLiveUpdate1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Only non-null entries reach this method, and each is read in two passes like CardLiveUpdate.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardLiveUpdate1 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Restarts the element so the fragment adapter reads it from its first key.
      reader.rewind()
      val _newsLiveUpdateFragment = NewsLiveUpdateFragmentImpl_ResponseAdapter.NewsLiveUpdateFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardLiveUpdate1(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsLiveUpdateFragment = _newsLiveUpdateFragment
      )
    }

    /**
     * Writes __typename and the fragment's keys for one non-null entry.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardLiveUpdate1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsLiveUpdateFragmentImpl_ResponseAdapter.NewsLiveUpdateFragment.toJson(writer, customScalarAdapters, value.newsLiveUpdateFragment)
    }
  }

  /**
   * Adapter for OnArticleItem's cardPlayer object, pairing __typename with the core
   * CardPlayerFragment.
   */
  public object CardPlayer : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardPlayer> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The fragment result comes from a second, rewound read of the same object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardPlayer {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Works only on the buffered reader from OnArticleItem's obj(true) wrapper.
      reader.rewind()
      val _cardPlayerFragment = CardPlayerFragmentImpl_ResponseAdapter.CardPlayerFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardPlayer(
        __typename = ___typename ?: missingField(reader, "__typename"),
        cardPlayerFragment = _cardPlayerFragment
      )
    }

    /**
     * Writes __typename, then CardPlayerFragment's keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardPlayer,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CardPlayerFragmentImpl_ResponseAdapter.CardPlayerFragment.toJson(writer, customScalarAdapters, value.cardPlayerFragment)
    }
  }

  /**
   * Adapter for OnRecipeItem's cardPlayer object, shaped like CardPlayer.
   */
  public object CardPlayer1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardPlayer1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * A missing __typename throws only after CardPlayerFragment has been parsed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardPlayer1 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The loop consumed the object, so it must be rewound before the fragment read.
      reader.rewind()
      val _cardPlayerFragment = CardPlayerFragmentImpl_ResponseAdapter.CardPlayerFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardPlayer1(
        __typename = ___typename ?: missingField(reader, "__typename"),
        cardPlayerFragment = _cardPlayerFragment
      )
    }

    /**
     * Writes __typename, then hands the writer to the CardPlayerFragment adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardPlayer1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CardPlayerFragmentImpl_ResponseAdapter.CardPlayerFragment.toJson(writer, customScalarAdapters, value.cardPlayerFragment)
    }
  }

  /**
   * Adapter for OnGalleryItem's cardPlayer object, again wrapping CardPlayerFragment.
   */
  public object CardPlayer2 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardPlayer2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename in the first pass and takes every player key from the fragment adapter in
     * the second.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardPlayer2 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // OnGalleryItem reads cardPlayer with obj(true), which makes this rewind possible.
      reader.rewind()
      val _cardPlayerFragment = CardPlayerFragmentImpl_ResponseAdapter.CardPlayerFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardPlayer2(
        __typename = ___typename ?: missingField(reader, "__typename"),
        cardPlayerFragment = _cardPlayerFragment
      )
    }

    /**
     * Writes __typename, then the fragment adapter's keys into the open object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardPlayer2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CardPlayerFragmentImpl_ResponseAdapter.CardPlayerFragment.toJson(writer, customScalarAdapters, value.cardPlayerFragment)
    }
  }

  /**
   * Adapter for OnVideoItem's cardPlayer object, holding __typename and a CardPlayerFragment.
   */
  public object CardPlayer3 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardPlayer3> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * For a cardPlayer object, __typename is taken by name and the rest is left to
     * CardPlayerFragment's adapter after the rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardPlayer3 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Without the rewind, the fragment adapter would begin after the object's last key.
      reader.rewind()
      val _cardPlayerFragment = CardPlayerFragmentImpl_ResponseAdapter.CardPlayerFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardPlayer3(
        __typename = ___typename ?: missingField(reader, "__typename"),
        cardPlayerFragment = _cardPlayerFragment
      )
    }

    /**
     * Emits __typename and delegates the remaining keys to the fragment adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardPlayer3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CardPlayerFragmentImpl_ResponseAdapter.CardPlayerFragment.toJson(writer, customScalarAdapters, value.cardPlayerFragment)
    }
  }

  /**
   * Adapter for OnDossierItem's cardPlayer object, built like the other CardPlayer variants.
   */
  public object CardPlayer4 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardPlayer4> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * A JSON null for cardPlayer never reaches this method, because OnDossierItem's nullable
     * wrapper returns null first.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardPlayer4 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Returns the buffered reader to the first key for the fragment read.
      reader.rewind()
      val _cardPlayerFragment = CardPlayerFragmentImpl_ResponseAdapter.CardPlayerFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardPlayer4(
        __typename = ___typename ?: missingField(reader, "__typename"),
        cardPlayerFragment = _cardPlayerFragment
      )
    }

    /**
     * Writes __typename, then CardPlayerFragment's output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardPlayer4,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CardPlayerFragmentImpl_ResponseAdapter.CardPlayerFragment.toJson(writer, customScalarAdapters, value.cardPlayerFragment)
    }
  }

  /**
   * Adapter for OnStationItem's cardPlayer object and the last CardPlayer variant.
   */
  public object CardPlayer5 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardPlayer5> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Two reads of one object: __typename first, then the full CardPlayerFragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardPlayer5 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Needed because selectName has already walked past every key.
      reader.rewind()
      val _cardPlayerFragment = CardPlayerFragmentImpl_ResponseAdapter.CardPlayerFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardPlayer5(
        __typename = ___typename ?: missingField(reader, "__typename"),
        cardPlayerFragment = _cardPlayerFragment
      )
    }

    /**
     * Writes the same two parts fromJson read: __typename and the fragment keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardPlayer5,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CardPlayerFragmentImpl_ResponseAdapter.CardPlayerFragment.toJson(writer, customScalarAdapters, value.cardPlayerFragment)
    }
  }

  /**
   * Adapter for the entries of OnArticleItem's category list. Each entry must carry __typename, id
   * and label, and OnArticleItem reads entries with obj(false) because this adapter never rewinds.
   */
  public object Category : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Category> {
    /**
     * Three required keys; the when branches below use the same positions.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "label")

    /**
     * For {"__typename":"T","id":"1","label":"L"} all three fields are filled; leaving out any of
     * the three keys makes missingField throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Category {
      var ___typename: String? = null
      var _id: String? = null
      var _label: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Category(
        __typename = ___typename ?: missingField(reader, "__typename"),
        id = _id ?: missingField(reader, "id"),
        label = _label ?: missingField(reader, "label")
      )
    }

    /**
     * Writes the three keys in list order, all of them non-null by type.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Category,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * Entry adapter for OnRecipeItem's category list, identical in shape and rules to Category.
   */
  public object Category1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Category1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "label")

    /**
     * id and label go through StringAdapter, and the return step enforces them with missingField.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Category1 {
      var ___typename: String? = null
      var _id: String? = null
      var _label: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Category1(
        __typename = ___typename ?: missingField(reader, "__typename"),
        id = _id ?: missingField(reader, "id"),
        label = _label ?: missingField(reader, "label")
      )
    }

    /**
     * Writes __typename, id and label in that order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Category1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * Element adapter for OnArticleItem's content list, holding __typename and a
   * NewsDataSourceContentFragment.
   */
  public object Content : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename by name, then rewinds and lets the content fragment adapter parse the whole
     * element.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Without this call the content fragment adapter would find the element already consumed.
      reader.rewind()
      val _newsDataSourceContentFragment = NewsDataSourceContentFragmentImpl_ResponseAdapter.NewsDataSourceContentFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsDataSourceContentFragment = _newsDataSourceContentFragment
      )
    }

    /**
     * Writes __typename, then the content fragment's keys into the element.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsDataSourceContentFragmentImpl_ResponseAdapter.NewsDataSourceContentFragment.toJson(writer, customScalarAdapters, value.newsDataSourceContentFragment)
    }
  }

  /**
   * Element adapter for OnRecipeItem's content list, the same content fragment holder as Content.
   */
  public object Content1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Uses the two-pass read, and only __typename is checked in the return step.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content1 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Works because OnRecipeItem wraps each element in obj(true).
      reader.rewind()
      val _newsDataSourceContentFragment = NewsDataSourceContentFragmentImpl_ResponseAdapter.NewsDataSourceContentFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content1(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsDataSourceContentFragment = _newsDataSourceContentFragment
      )
    }

    /**
     * Writes __typename and delegates the rest to the content fragment adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsDataSourceContentFragmentImpl_ResponseAdapter.NewsDataSourceContentFragment.toJson(writer, customScalarAdapters, value.newsDataSourceContentFragment)
    }
  }

  /**
   * Element adapter for OnGalleryItem's content list, wrapping NewsDataSourceContentFragment.
   */
  public object Content2 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * For each element, __typename is read first and the full content fragment second, from the
     * start of the same object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content2 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Returns the buffered reader to the element's first key.
      reader.rewind()
      val _newsDataSourceContentFragment = NewsDataSourceContentFragmentImpl_ResponseAdapter.NewsDataSourceContentFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content2(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsDataSourceContentFragment = _newsDataSourceContentFragment
      )
    }

    /**
     * Emits __typename followed by the content fragment's output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsDataSourceContentFragmentImpl_ResponseAdapter.NewsDataSourceContentFragment.toJson(writer, customScalarAdapters, value.newsDataSourceContentFragment)
    }
  }

  /**
   * Element adapter for OnVideoItem's content list. There entries may be null because of an extra
   * nullable element wrapper.
   */
  public object Content3 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content3> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Only non-null entries reach this method, and each is read in two passes.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content3 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Needed because the first loop has passed every key of the element.
      reader.rewind()
      val _newsDataSourceContentFragment = NewsDataSourceContentFragmentImpl_ResponseAdapter.NewsDataSourceContentFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content3(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsDataSourceContentFragment = _newsDataSourceContentFragment
      )
    }

    /**
     * Writes one non-null entry; null entries are written as JSON null by the wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsDataSourceContentFragmentImpl_ResponseAdapter.NewsDataSourceContentFragment.toJson(writer, customScalarAdapters, value.newsDataSourceContentFragment)
    }
  }

  /**
   * Element adapter for OnDossierItem's content list, holding a NewsDataSourceContentFragment.
   */
  public object Content4 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content4> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * A content element without __typename throws after its fragment has been parsed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content4 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Possible only on the buffered reader from OnDossierItem's obj(true).
      reader.rewind()
      val _newsDataSourceContentFragment = NewsDataSourceContentFragmentImpl_ResponseAdapter.NewsDataSourceContentFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content4(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsDataSourceContentFragment = _newsDataSourceContentFragment
      )
    }

    /**
     * Writes __typename, then the content fragment's keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content4,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsDataSourceContentFragmentImpl_ResponseAdapter.NewsDataSourceContentFragment.toJson(writer, customScalarAdapters, value.newsDataSourceContentFragment)
    }
  }

  /**
   * Element adapter for OnStaticItem's content list.
   */
  public object Content5 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content5> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename, rewinds, and delegates the element to the content fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content5 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The loop left the reader at the end of the element, so it must be rewound first.
      reader.rewind()
      val _newsDataSourceContentFragment = NewsDataSourceContentFragmentImpl_ResponseAdapter.NewsDataSourceContentFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content5(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsDataSourceContentFragment = _newsDataSourceContentFragment
      )
    }

    /**
     * Writes __typename and then the fragment adapter's keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content5,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsDataSourceContentFragmentImpl_ResponseAdapter.NewsDataSourceContentFragment.toJson(writer, customScalarAdapters, value.newsDataSourceContentFragment)
    }
  }

  /**
   * Element adapter for OnStationItem's content list, wrapping NewsDataSourceContentFragment.
   */
  public object Content6 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content6> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The two passes read the same element; keys used by the fragment are passed over by the first
     * loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content6 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds the buffered element reader created by obj(true).
      reader.rewind()
      val _newsDataSourceContentFragment = NewsDataSourceContentFragmentImpl_ResponseAdapter.NewsDataSourceContentFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content6(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsDataSourceContentFragment = _newsDataSourceContentFragment
      )
    }

    /**
     * Writes the element's __typename, then its content fragment keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content6,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsDataSourceContentFragmentImpl_ResponseAdapter.NewsDataSourceContentFragment.toJson(writer, customScalarAdapters, value.newsDataSourceContentFragment)
    }
  }

  /**
   * Element adapter for OnPollItem's content list.
   */
  public object Content7 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content7> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * __typename comes from the loop and everything else from the content fragment adapter after
     * the rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content7 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Without rewinding, the fragment adapter would see an exhausted element.
      reader.rewind()
      val _newsDataSourceContentFragment = NewsDataSourceContentFragmentImpl_ResponseAdapter.NewsDataSourceContentFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content7(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsDataSourceContentFragment = _newsDataSourceContentFragment
      )
    }

    /**
     * Writes __typename and hands the writer to the content fragment adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content7,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsDataSourceContentFragmentImpl_ResponseAdapter.NewsDataSourceContentFragment.toJson(writer, customScalarAdapters, value.newsDataSourceContentFragment)
    }
  }

  /**
   * Element adapter for OnContestantItem's content list and the last of the nine content holders.
   */
  public object Content8 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content8> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads in two passes over one element; only a missing __typename can fail here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content8 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Needed because the loop has consumed the element.
      reader.rewind()
      val _newsDataSourceContentFragment = NewsDataSourceContentFragmentImpl_ResponseAdapter.NewsDataSourceContentFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content8(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsDataSourceContentFragment = _newsDataSourceContentFragment
      )
    }

    /**
     * Writes __typename, then the content fragment's keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content8,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsDataSourceContentFragmentImpl_ResponseAdapter.NewsDataSourceContentFragment.toJson(writer, customScalarAdapters, value.newsDataSourceContentFragment)
    }
  }

  /**
   * Adapter for an object whose only key is unformatted, a required string. It has no __typename
   * key and never rewinds.
   */
  public object Date : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Date> {
    public val RESPONSE_NAMES: List<String> = listOf("unformatted")

    /**
     * When unformatted is absent, the return step throws through missingField; any other key in
     * the object is passed over.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Date {
      var _unformatted: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _unformatted = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Date(
        unformatted = _unformatted ?: missingField(reader, "unformatted")
      )
    }

    /**
     * Writes the single key unformatted.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Date,
    ) {
      writer.name("unformatted")
      StringAdapter.toJson(writer, customScalarAdapters, value.unformatted)
    }
  }

  /**
   * Element adapter for gallery lists, used by OnGalleryItem and ItemGallery, pairing __typename
   * with the core ImageFragment.
   */
  public object Gallery : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Gallery> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename, then rewinds and parses the element as an ImageFragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Gallery {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both users read this adapter with obj(true), which supplies the rewindable reader.
      reader.rewind()
      val _imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Gallery(
        __typename = ___typename ?: missingField(reader, "__typename"),
        imageFragment = _imageFragment
      )
    }

    /**
     * Writes __typename, then the ImageFragment keys for one gallery entry.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Gallery,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Adapter for Author's image object, holding __typename and an ImageFragment.
   */
  public object Image : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Two passes: __typename by name, then the whole image object through ImageFragment's adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Author reads image with obj(true), so the reader here can be rewound.
      reader.rewind()
      val _imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image(
        __typename = ___typename ?: missingField(reader, "__typename"),
        imageFragment = _imageFragment
      )
    }

    /**
     * Writes __typename, then the image fragment keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Adapter for Author1's image object, shaped like Image.
   */
  public object Image1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Only __typename is read by name; the image fields come from the fragment adapter after the
     * rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image1 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Required because the loop has consumed the object.
      reader.rewind()
      val _imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image1(
        __typename = ___typename ?: missingField(reader, "__typename"),
        imageFragment = _imageFragment
      )
    }

    /**
     * Writes __typename and delegates the image keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Adapter for Author2's image object.
   */
  public object Image2 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * For an image object, __typename is kept from the loop and the rest is read by
     * ImageFragment's adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image2 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds the buffered reader that Author2's obj(true) created.
      reader.rewind()
      val _imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image2(
        __typename = ___typename ?: missingField(reader, "__typename"),
        imageFragment = _imageFragment
      )
    }

    /**
     * Writes __typename, then the ImageFragment keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Adapter for Author3's image object.
   */
  public object Image3 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image3> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * A missing __typename throws after the image fragment has been read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image3 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Without this call the image fragment adapter would start after the last key.
      reader.rewind()
      val _imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image3(
        __typename = ___typename ?: missingField(reader, "__typename"),
        imageFragment = _imageFragment
      )
    }

    /**
     * Writes __typename, then the fragment keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Adapter for Author4's image object.
   */
  public object Image4 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image4> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename, rewinds, and passes the object to the ImageFragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image4 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Works on the buffered reader from Author4's obj(true) wrapper.
      reader.rewind()
      val _imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image4(
        __typename = ___typename ?: missingField(reader, "__typename"),
        imageFragment = _imageFragment
      )
    }

    /**
     * Emits __typename followed by the image fragment.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image4,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Adapter for Author5's image object.
   */
  public object Image5 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image5> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The image fields are read in the second, rewound pass, not by name here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image5 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Needed because the first loop walked the whole object.
      reader.rewind()
      val _imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image5(
        __typename = ___typename ?: missingField(reader, "__typename"),
        imageFragment = _imageFragment
      )
    }

    /**
     * Writes __typename, then the ImageFragment output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image5,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Adapter for Author6's image object and the last Image variant.
   */
  public object Image6 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image6> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Two passes over one object; only __typename is checked in the return step.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image6 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds the buffered reader from Author6's obj(true).
      reader.rewind()
      val _imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image6(
        __typename = ___typename ?: missingField(reader, "__typename"),
        imageFragment = _imageFragment
      )
    }

    /**
     * Writes __typename and then the image fragment keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Image6,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Adapter for an object that holds only gallery, a required list read element by element with
   * Gallery.
   */
  public object ItemGallery : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.ItemGallery> {
    public val RESPONSE_NAMES: List<String> = listOf("gallery")

    /**
     * gallery has no nullable wrapper on the list or its elements, so it must be an array of
     * objects; missingField covers the key never arriving.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.ItemGallery {
      var _gallery: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Gallery>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _gallery = Gallery.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.ItemGallery(
        gallery = _gallery ?: missingField(reader, "gallery")
      )
    }

    /**
     * Writes the list with the same obj(true) element adapter used to read it.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.ItemGallery,
    ) {
      writer.name("gallery")
      Gallery.obj(true).list().toJson(writer, customScalarAdapters, value.gallery)
    }
  }

  /**
   * Adapter for Author's link object, holding __typename and a core LinkFragment.
   */
  public object Link : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename by name, then rewinds and parses the whole link object as a LinkFragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Author reads link with obj(true), so the rewind here is possible.
      reader.rewind()
      val _linkFragment = LinkFragmentImpl_ResponseAdapter.LinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link(
        __typename = ___typename ?: missingField(reader, "__typename"),
        linkFragment = _linkFragment
      )
    }

    /**
     * Writes __typename, then the LinkFragment keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LinkFragmentImpl_ResponseAdapter.LinkFragment.toJson(writer, customScalarAdapters, value.linkFragment)
    }
  }

  /**
   * Adapter for Author1's link object.
   */
  public object Link1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The link fields come from the fragment adapter's rewound read; the loop keeps only
     * __typename.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link1 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Needed because the loop has consumed the object.
      reader.rewind()
      val _linkFragment = LinkFragmentImpl_ResponseAdapter.LinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link1(
        __typename = ___typename ?: missingField(reader, "__typename"),
        linkFragment = _linkFragment
      )
    }

    /**
     * Writes __typename and delegates the link keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LinkFragmentImpl_ResponseAdapter.LinkFragment.toJson(writer, customScalarAdapters, value.linkFragment)
    }
  }

  /**
   * Adapter for Author2's link object.
   */
  public object Link2 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * A missing __typename throws after LinkFragment has already been parsed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link2 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds the buffered reader supplied by obj(true).
      reader.rewind()
      val _linkFragment = LinkFragmentImpl_ResponseAdapter.LinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link2(
        __typename = ___typename ?: missingField(reader, "__typename"),
        linkFragment = _linkFragment
      )
    }

    /**
     * Writes __typename, then the fragment adapter's keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LinkFragmentImpl_ResponseAdapter.LinkFragment.toJson(writer, customScalarAdapters, value.linkFragment)
    }
  }

  /**
   * Adapter for Author3's link object.
   */
  public object Link3 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link3> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads in two passes over one object: __typename, then LinkFragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link3 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Without this call the fragment adapter would read nothing.
      reader.rewind()
      val _linkFragment = LinkFragmentImpl_ResponseAdapter.LinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link3(
        __typename = ___typename ?: missingField(reader, "__typename"),
        linkFragment = _linkFragment
      )
    }

    /**
     * Emits __typename followed by the LinkFragment output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LinkFragmentImpl_ResponseAdapter.LinkFragment.toJson(writer, customScalarAdapters, value.linkFragment)
    }
  }

  /**
   * Adapter for Author4's link object.
   */
  public object Link4 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link4> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * For a link object, only __typename is taken by name; every other key is the fragment's.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link4 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Possible only on the buffered reader from Author4's obj(true).
      reader.rewind()
      val _linkFragment = LinkFragmentImpl_ResponseAdapter.LinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link4(
        __typename = ___typename ?: missingField(reader, "__typename"),
        linkFragment = _linkFragment
      )
    }

    /**
     * Writes __typename, then the link fragment keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link4,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LinkFragmentImpl_ResponseAdapter.LinkFragment.toJson(writer, customScalarAdapters, value.linkFragment)
    }
  }

  /**
   * Adapter for Author5's link object and the last variant built on LinkFragment.
   */
  public object Link5 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link5> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename, rewinds, and passes the object to the LinkFragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link5 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Needed because the first loop ended at the object's last key.
      reader.rewind()
      val _linkFragment = LinkFragmentImpl_ResponseAdapter.LinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link5(
        __typename = ___typename ?: missingField(reader, "__typename"),
        linkFragment = _linkFragment
      )
    }

    /**
     * Writes __typename, then LinkFragment's keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link5,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LinkFragmentImpl_ResponseAdapter.LinkFragment.toJson(writer, customScalarAdapters, value.linkFragment)
    }
  }

  /**
   * Adapter for Author6's link object. Unlike Link through Link5, it reads the object as a
   * NewsLinkFragment.
   */
  public object Link6 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link6> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads in two passes: __typename first, then the rewound object through NewsLinkFragment's
     * adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link6 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds the buffered reader from Author6's obj(true).
      reader.rewind()
      // A change to this delegate affects only OnPodcastItem authors, since Author6 is the only
      // user of Link6 here.
      val _newsLinkFragment = NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link6(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsLinkFragment = _newsLinkFragment
      )
    }

    /**
     * Writes __typename, then the NewsLinkFragment keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Link6,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.toJson(writer, customScalarAdapters, value.newsLinkFragment)
    }
  }

  /**
   * Element adapter for OnArticleItem's liveUpdates list, holding __typename and a
   * NewsLiveUpdateFragment.
   */
  public object LiveUpdate : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.LiveUpdate> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename, then rewinds and lets the live update fragment adapter read the element.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.LiveUpdate {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Needed because the loop has consumed the element.
      reader.rewind()
      val _newsLiveUpdateFragment = NewsLiveUpdateFragmentImpl_ResponseAdapter.NewsLiveUpdateFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.LiveUpdate(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsLiveUpdateFragment = _newsLiveUpdateFragment
      )
    }

    /**
     * Writes __typename, then the live update fragment keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.LiveUpdate,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsLiveUpdateFragmentImpl_ResponseAdapter.NewsLiveUpdateFragment.toJson(writer, customScalarAdapters, value.newsLiveUpdateFragment)
    }
  }

  /**
   * Adapter for OnArticleItem's mainMedia object, holding __typename and a NewsMainMediaFragment.
   */
  public object MainMedia : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename by name, then rewinds and parses the full object as a
     * NewsMainMediaFragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // OnArticleItem reads mainMedia with obj(true), which makes this rewind possible.
      reader.rewind()
      val _newsMainMediaFragment = NewsMainMediaFragmentImpl_ResponseAdapter.NewsMainMediaFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsMainMediaFragment = _newsMainMediaFragment
      )
    }

    /**
     * Writes __typename, then the main media fragment's keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsMainMediaFragmentImpl_ResponseAdapter.NewsMainMediaFragment.toJson(writer, customScalarAdapters, value.newsMainMediaFragment)
    }
  }

  /**
   * Adapter for OnRecipeItem's mainMedia object.
   */
  public object MainMedia1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Two passes over one object; only __typename is checked here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia1 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Without this call the main media fragment adapter would start past the last key.
      reader.rewind()
      val _newsMainMediaFragment = NewsMainMediaFragmentImpl_ResponseAdapter.NewsMainMediaFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia1(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsMainMediaFragment = _newsMainMediaFragment
      )
    }

    /**
     * Writes __typename and delegates the rest.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsMainMediaFragmentImpl_ResponseAdapter.NewsMainMediaFragment.toJson(writer, customScalarAdapters, value.newsMainMediaFragment)
    }
  }

  /**
   * Adapter for OnGalleryItem's mainMedia object.
   */
  public object MainMedia2 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The media fields come from the second, rewound read by NewsMainMediaFragment's adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia2 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds the buffered reader that obj(true) created.
      reader.rewind()
      val _newsMainMediaFragment = NewsMainMediaFragmentImpl_ResponseAdapter.NewsMainMediaFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia2(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsMainMediaFragment = _newsMainMediaFragment
      )
    }

    /**
     * Emits __typename followed by the fragment output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsMainMediaFragmentImpl_ResponseAdapter.NewsMainMediaFragment.toJson(writer, customScalarAdapters, value.newsMainMediaFragment)
    }
  }

  /**
   * Adapter for OnVideoItem's mainMedia object.
   */
  public object MainMedia3 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia3> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * A missing __typename throws after the media fragment has been parsed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia3 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Needed because the loop consumed the object.
      reader.rewind()
      val _newsMainMediaFragment = NewsMainMediaFragmentImpl_ResponseAdapter.NewsMainMediaFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia3(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsMainMediaFragment = _newsMainMediaFragment
      )
    }

    /**
     * Writes __typename, then the main media keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsMainMediaFragmentImpl_ResponseAdapter.NewsMainMediaFragment.toJson(writer, customScalarAdapters, value.newsMainMediaFragment)
    }
  }

  /**
   * Adapter for OnDossierItem's mainMedia object.
   */
  public object MainMedia4 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia4> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename, rewinds, and delegates to the NewsMainMediaFragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia4 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Possible only on the buffered reader from OnDossierItem's obj(true).
      reader.rewind()
      val _newsMainMediaFragment = NewsMainMediaFragmentImpl_ResponseAdapter.NewsMainMediaFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia4(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsMainMediaFragment = _newsMainMediaFragment
      )
    }

    /**
     * Writes __typename and the fragment's keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia4,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsMainMediaFragmentImpl_ResponseAdapter.NewsMainMediaFragment.toJson(writer, customScalarAdapters, value.newsMainMediaFragment)
    }
  }

  /**
   * Adapter for OnStaticItem's mainMedia object.
   */
  public object MainMedia5 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia5> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * For the mainMedia object, __typename comes from the loop and every other key from the
     * fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia5 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Returns the reader to the object's first key.
      reader.rewind()
      val _newsMainMediaFragment = NewsMainMediaFragmentImpl_ResponseAdapter.NewsMainMediaFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia5(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsMainMediaFragment = _newsMainMediaFragment
      )
    }

    /**
     * Writes __typename, then the main media fragment.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia5,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsMainMediaFragmentImpl_ResponseAdapter.NewsMainMediaFragment.toJson(writer, customScalarAdapters, value.newsMainMediaFragment)
    }
  }

  /**
   * Adapter for OnPollItem's mainMedia object.
   */
  public object MainMedia6 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia6> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads in two passes over one object; the fragment sees every key, __typename included.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia6 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Required because the first loop ended at the object's last key.
      reader.rewind()
      val _newsMainMediaFragment = NewsMainMediaFragmentImpl_ResponseAdapter.NewsMainMediaFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia6(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsMainMediaFragment = _newsMainMediaFragment
      )
    }

    /**
     * Writes __typename and hands the writer to the fragment adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia6,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsMainMediaFragmentImpl_ResponseAdapter.NewsMainMediaFragment.toJson(writer, customScalarAdapters, value.newsMainMediaFragment)
    }
  }

  /**
   * Adapter for OnContestantItem's mainMedia object and the last MainMedia variant.
   */
  public object MainMedia7 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia7> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename, rewinds, and parses the object as a NewsMainMediaFragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia7 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds the buffered reader from OnContestantItem's obj(true).
      reader.rewind()
      val _newsMainMediaFragment = NewsMainMediaFragmentImpl_ResponseAdapter.NewsMainMediaFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia7(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsMainMediaFragment = _newsMainMediaFragment
      )
    }

    /**
     * Writes __typename, then the fragment's keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia7,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsMainMediaFragmentImpl_ResponseAdapter.NewsMainMediaFragment.toJson(writer, customScalarAdapters, value.newsMainMediaFragment)
    }
  }

  /**
   * Adapter for OnPodcastItem's media object: __typename plus publicUrl, both required. It reads
   * directly and never rewinds, so OnPodcastItem wraps it with obj(false).
   */
  public object Media : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Media> {
    /**
     * Two keys, matched by position in the when below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "publicUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Media {
      var ___typename: String? = null
      var _publicUrl: Any? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // publicUrl is read with AnyAdapter, which keeps its JSON value untyped; the return step
          // requires the key.
          1 -> _publicUrl = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Both checks throw through missingField, so {"__typename":"T"} alone fails on publicUrl.
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Media(
        __typename = ___typename ?: missingField(reader, "__typename"),
        publicUrl = _publicUrl ?: missingField(reader, "publicUrl")
      )
    }

    /**
     * Writes __typename and publicUrl; AnyAdapter writes maps, lists and scalars back as JSON.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Media,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("publicUrl")
      AnyAdapter.toJson(writer, customScalarAdapters, value.publicUrl)
    }
  }

  /**
   * Adapter for the media object of a poll Option, holding __typename and a NewsMainMediaFragment.
   */
  public object Media1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Media1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename by name, then rewinds and parses the whole object through the main media
     * fragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Media1 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Option reads media with obj(true), which makes the rewind possible.
      reader.rewind()
      val _newsMainMediaFragment = NewsMainMediaFragmentImpl_ResponseAdapter.NewsMainMediaFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Media1(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsMainMediaFragment = _newsMainMediaFragment
      )
    }

    /**
     * Writes __typename, then the main media fragment's keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Media1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsMainMediaFragmentImpl_ResponseAdapter.NewsMainMediaFragment.toJson(writer, customScalarAdapters, value.newsMainMediaFragment)
    }
  }

  /**
   * Element adapter for OnArticleItem's milestones list. Like LiveUpdate, it wraps a
   * NewsLiveUpdateFragment.
   */
  public object Milestone : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Milestone> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads in two passes: __typename, then the rewound element through the live update fragment
     * adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Milestone {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Needed because the loop has consumed the element.
      reader.rewind()
      val _newsLiveUpdateFragment = NewsLiveUpdateFragmentImpl_ResponseAdapter.NewsLiveUpdateFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Milestone(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsLiveUpdateFragment = _newsLiveUpdateFragment
      )
    }

    /**
     * Writes __typename, then the live update fragment keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Milestone,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsLiveUpdateFragmentImpl_ResponseAdapter.NewsLiveUpdateFragment.toJson(writer, customScalarAdapters, value.newsLiveUpdateFragment)
    }
  }

  /**
   * Reads the ArticleItem-only keys of the root object. The root calls it on the same rewound
   * reader, so it sees every key, including __typename and title, and passes over those outside
   * its list; it never opens an object itself.
   */
  public object OnArticleItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnArticleItem> {
    /**
     * Nineteen keys, each numbered by position for the when below. None is required, so any
     * subset, even an empty one, yields a value.
     */
    public val RESPONSE_NAMES: List<String> = listOf("articleType", "author", "cardAdditionalTitles", "cardBadgeLabel", "cardLiveUpdates", "cardPlayer", "category", "content", "date", "eyelet", "liveUpdates", "liveUpdatesRefreshInterval", "milestones", "mainMedia", "specialTag", "subtitle", "tags", "variant", "brandReference")

    /**
     * Each key maps to one local, and fields without a key stay null. For "tags":["a","b"] and
     * "liveUpdatesRefreshInterval":30, the result has those two set and the other seventeen null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnArticleItem {
      var _articleType: ArticleType? = null
      var _author: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author? = null
      var _cardAdditionalTitles: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle>? = null
      var _cardBadgeLabel: String? = null
      var _cardLiveUpdates: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardLiveUpdate>? = null
      var _cardPlayer: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardPlayer? = null
      var _category: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Category>? = null
      var _content: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content>? = null
      var _date: Any? = null
      var _eyelet: String? = null
      var _liveUpdates: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.LiveUpdate>? = null
      var _liveUpdatesRefreshInterval: Int? = null
      var _milestones: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Milestone>? = null
      var _mainMedia: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia? = null
      var _specialTag: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag? = null
      var _subtitle: String? = null
      var _tags: List<String>? = null
      var _variant: ItemVariant? = null
      var _brandReference: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum keys go through the core ArticleType and ItemVariant adapters wrapped in
          // nullable, so a JSON null gives null.
          0 -> _articleType = ArticleType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // author and category use obj(false) because Author and Category read their keys
          // directly. The other nested objects use obj(true) because their adapters rewind.
          1 -> _author = Author.obj(false).nullable().fromJson(reader, customScalarAdapters)
          2 -> _cardAdditionalTitles = CardAdditionalTitle.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          3 -> _cardBadgeLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _cardLiveUpdates = CardLiveUpdate.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _cardPlayer = CardPlayer.obj(true).nullable().fromJson(reader, customScalarAdapters)
          6 -> _category = Category.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          7 -> _content = Content.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // date keeps its raw JSON value, untyped.
          8 -> _date = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          9 -> _eyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _liveUpdates = LiveUpdate.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // liveUpdatesRefreshInterval must be a JSON number when present.
          11 -> _liveUpdatesRefreshInterval = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          12 -> _milestones = Milestone.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          13 -> _mainMedia = MainMedia.obj(true).nullable().fromJson(reader, customScalarAdapters)
          14 -> _specialTag = SpecialTag.obj(true).nullable().fromJson(reader, customScalarAdapters)
          15 -> _subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // tags elements go through StringAdapter, so each must be a string; only the list itself
          // may be null.
          16 -> _tags = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          17 -> _variant = ItemVariant_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          18 -> _brandReference = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnArticleItem(
        articleType = _articleType,
        author = _author,
        cardAdditionalTitles = _cardAdditionalTitles,
        cardBadgeLabel = _cardBadgeLabel,
        cardLiveUpdates = _cardLiveUpdates,
        cardPlayer = _cardPlayer,
        category = _category,
        content = _content,
        date = _date,
        eyelet = _eyelet,
        liveUpdates = _liveUpdates,
        liveUpdatesRefreshInterval = _liveUpdatesRefreshInterval,
        milestones = _milestones,
        mainMedia = _mainMedia,
        specialTag = _specialTag,
        subtitle = _subtitle,
        tags = _tags,
        variant = _variant,
        brandReference = _brandReference
      )
    }

    /**
     * Writes all nineteen keys, null ones included, without opening an object, so they join the
     * root's object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnArticleItem,
    ) {
      writer.name("articleType")
      ArticleType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.articleType)
      writer.name("author")
      Author.obj(false).nullable().toJson(writer, customScalarAdapters, value.author)
      writer.name("cardAdditionalTitles")
      CardAdditionalTitle.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardAdditionalTitles)
      writer.name("cardBadgeLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardBadgeLabel)
      writer.name("cardLiveUpdates")
      CardLiveUpdate.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardLiveUpdates)
      writer.name("cardPlayer")
      CardPlayer.obj(true).nullable().toJson(writer, customScalarAdapters, value.cardPlayer)
      writer.name("category")
      Category.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.category)
      writer.name("content")
      Content.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.content)
      writer.name("date")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("eyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eyelet)
      writer.name("liveUpdates")
      LiveUpdate.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.liveUpdates)
      writer.name("liveUpdatesRefreshInterval")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.liveUpdatesRefreshInterval)
      writer.name("milestones")
      Milestone.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.milestones)
      writer.name("mainMedia")
      MainMedia.obj(true).nullable().toJson(writer, customScalarAdapters, value.mainMedia)
      writer.name("specialTag")
      SpecialTag.obj(true).nullable().toJson(writer, customScalarAdapters, value.specialTag)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("tags")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.tags)
      writer.name("variant")
      ItemVariant_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.variant)
      writer.name("brandReference")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.brandReference)
    }
  }

  /**
   * Reads the ContestantItem keys content and mainMedia through Content8 and MainMedia7; both keys
   * are optional.
   */
  public object OnContestantItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnContestantItem> {
    public val RESPONSE_NAMES: List<String> = listOf("content", "mainMedia")

    /**
     * An object with neither key still yields a value with both fields null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnContestantItem {
      var _content: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content8>? = null
      var _mainMedia: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia7? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _content = Content8.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _mainMedia = MainMedia7.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnContestantItem(
        content = _content,
        mainMedia = _mainMedia
      )
    }

    /**
     * Adds content and mainMedia to the root's object, writing null values as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnContestantItem,
    ) {
      writer.name("content")
      Content8.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.content)
      writer.name("mainMedia")
      MainMedia7.obj(true).nullable().toJson(writer, customScalarAdapters, value.mainMedia)
    }
  }

  /**
   * Reads the DossierItem keys through the 4-suffixed variants (Author4, CardAdditionalTitle4,
   * CardPlayer4, Content4, MainMedia4, SpecialTag4). All ten keys are optional.
   */
  public object OnDossierItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnDossierItem> {
    public val RESPONSE_NAMES: List<String> = listOf("author", "cardAdditionalTitles", "cardPlayer", "content", "date", "eyelet", "mainMedia", "specialTag", "subtitle", "tags")

    /**
     * date keeps its raw JSON value and tags must hold strings; a missing key leaves its field
     * null rather than failing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnDossierItem {
      var _author: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author4? = null
      var _cardAdditionalTitles: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle4>? = null
      var _cardPlayer: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardPlayer4? = null
      var _content: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content4>? = null
      var _date: Any? = null
      var _eyelet: String? = null
      var _mainMedia: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia4? = null
      var _specialTag: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag4? = null
      var _subtitle: String? = null
      var _tags: List<String>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // author is the only nested object here read with obj(false), since Author4 never
          // rewinds.
          0 -> _author = Author4.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> _cardAdditionalTitles = CardAdditionalTitle4.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _cardPlayer = CardPlayer4.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _content = Content4.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          4 -> _date = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> _eyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _mainMedia = MainMedia4.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> _specialTag = SpecialTag4.obj(true).nullable().fromJson(reader, customScalarAdapters)
          8 -> _subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _tags = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnDossierItem(
        author = _author,
        cardAdditionalTitles = _cardAdditionalTitles,
        cardPlayer = _cardPlayer,
        content = _content,
        date = _date,
        eyelet = _eyelet,
        mainMedia = _mainMedia,
        specialTag = _specialTag,
        subtitle = _subtitle,
        tags = _tags
      )
    }

    /**
     * Writes the ten keys in RESPONSE_NAMES order into the root's object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnDossierItem,
    ) {
      writer.name("author")
      Author4.obj(false).nullable().toJson(writer, customScalarAdapters, value.author)
      writer.name("cardAdditionalTitles")
      CardAdditionalTitle4.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardAdditionalTitles)
      writer.name("cardPlayer")
      CardPlayer4.obj(true).nullable().toJson(writer, customScalarAdapters, value.cardPlayer)
      writer.name("content")
      Content4.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.content)
      writer.name("date")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("eyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eyelet)
      writer.name("mainMedia")
      MainMedia4.obj(true).nullable().toJson(writer, customScalarAdapters, value.mainMedia)
      writer.name("specialTag")
      SpecialTag4.obj(true).nullable().toJson(writer, customScalarAdapters, value.specialTag)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("tags")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.tags)
    }
  }

  /**
   * Reads the GalleryItem keys through the 2-suffixed variants plus Gallery. Two keys are
   * required: gallery and galleryType.
   */
  public object OnGalleryItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnGalleryItem> {
    public val RESPONSE_NAMES: List<String> = listOf("author", "cardBadgeLabel", "cardPlayer", "cardAdditionalTitles", "content", "date", "eyelet", "mainMedia", "gallery", "subtitle", "description", "galleryType", "galleryImagesCount", "tags", "specialTag", "variant")

    /**
     * Given "gallery":[] and a galleryType, every other key may be missing. gallery is then an
     * empty list, which still passes missingField because it is not null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnGalleryItem {
      var _author: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author2? = null
      var _cardBadgeLabel: String? = null
      var _cardPlayer: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardPlayer2? = null
      var _cardAdditionalTitles: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle2>? = null
      var _content: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content2>? = null
      var _date: Any? = null
      var _eyelet: String? = null
      var _mainMedia: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia2? = null
      var _gallery: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Gallery>? = null
      var _subtitle: String? = null
      var _description: String? = null
      var _galleryType: GalleryType? = null
      var _galleryImagesCount: Int? = null
      var _tags: List<String>? = null
      var _specialTag: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag2? = null
      var _variant: ItemVariant? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _author = Author2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> _cardBadgeLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _cardPlayer = CardPlayer2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _cardAdditionalTitles = CardAdditionalTitle2.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          4 -> _content = Content2.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _date = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          6 -> _eyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _mainMedia = MainMedia2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // gallery has no nullable wrapper, so it must be an array of objects, each read by
          // Gallery with obj(true) because Gallery rewinds.
          8 -> _gallery = Gallery.obj(true).list().fromJson(reader, customScalarAdapters)
          9 -> _subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // galleryType uses the non-null GalleryType adapter, and its absence throws in the
          // return step.
          11 -> _galleryType = GalleryType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          12 -> _galleryImagesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          13 -> _tags = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          14 -> _specialTag = SpecialTag2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          15 -> _variant = ItemVariant_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnGalleryItem(
        author = _author,
        cardBadgeLabel = _cardBadgeLabel,
        cardPlayer = _cardPlayer,
        cardAdditionalTitles = _cardAdditionalTitles,
        content = _content,
        date = _date,
        eyelet = _eyelet,
        mainMedia = _mainMedia,
        gallery = _gallery ?: missingField(reader, "gallery"),
        subtitle = _subtitle,
        description = _description,
        galleryType = _galleryType ?: missingField(reader, "galleryType"),
        galleryImagesCount = _galleryImagesCount,
        tags = _tags,
        specialTag = _specialTag,
        variant = _variant
      )
    }

    /**
     * Writes sixteen keys; gallery and galleryType go through the non-null adapters because their
     * values can never be null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnGalleryItem,
    ) {
      writer.name("author")
      Author2.obj(false).nullable().toJson(writer, customScalarAdapters, value.author)
      writer.name("cardBadgeLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardBadgeLabel)
      writer.name("cardPlayer")
      CardPlayer2.obj(true).nullable().toJson(writer, customScalarAdapters, value.cardPlayer)
      writer.name("cardAdditionalTitles")
      CardAdditionalTitle2.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardAdditionalTitles)
      writer.name("content")
      Content2.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.content)
      writer.name("date")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("eyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eyelet)
      writer.name("mainMedia")
      MainMedia2.obj(true).nullable().toJson(writer, customScalarAdapters, value.mainMedia)
      writer.name("gallery")
      Gallery.obj(true).list().toJson(writer, customScalarAdapters, value.gallery)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("galleryType")
      GalleryType_ResponseAdapter.toJson(writer, customScalarAdapters, value.galleryType)
      writer.name("galleryImagesCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.galleryImagesCount)
      writer.name("tags")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.tags)
      writer.name("specialTag")
      SpecialTag2.obj(true).nullable().toJson(writer, customScalarAdapters, value.specialTag)
      writer.name("variant")
      ItemVariant_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.variant)
    }
  }

  /**
   * Reads the PodcastItem keys through Author6, CardAdditionalTitle6, Media and SpecialTag6; media
   * is the only required key.
   */
  public object OnPodcastItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnPodcastItem> {
    public val RESPONSE_NAMES: List<String> = listOf("author", "cardAdditionalTitles", "date", "description", "duration", "media", "subtitle", "specialTag", "tags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnPodcastItem {
      var _author: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author6? = null
      var _cardAdditionalTitles: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle6>? = null
      var _date: Any? = null
      var _description: String? = null
      var _duration: Int? = null
      var _media: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Media? = null
      var _subtitle: String? = null
      var _specialTag: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag6? = null
      var _tags: List<String>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _author = Author6.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> _cardAdditionalTitles = CardAdditionalTitle6.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _date = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // media is neither nullable nor buffered: it must be an object, and Media reads it
          // directly without rewinding.
          5 -> _media = Media.obj(false).fromJson(reader, customScalarAdapters)
          6 -> _subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _specialTag = SpecialTag6.obj(true).nullable().fromJson(reader, customScalarAdapters)
          8 -> _tags = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A podcast object without media throws here even when every other key parsed.
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnPodcastItem(
        author = _author,
        cardAdditionalTitles = _cardAdditionalTitles,
        date = _date,
        description = _description,
        duration = _duration,
        media = _media ?: missingField(reader, "media"),
        subtitle = _subtitle,
        specialTag = _specialTag,
        tags = _tags
      )
    }

    /**
     * Writes nine keys, with duration as a JSON number or null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnPodcastItem,
    ) {
      writer.name("author")
      Author6.obj(false).nullable().toJson(writer, customScalarAdapters, value.author)
      writer.name("cardAdditionalTitles")
      CardAdditionalTitle6.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardAdditionalTitles)
      writer.name("date")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
      // media is written without a nullable wrapper, matching its non-null field.
      writer.name("media")
      Media.obj(false).toJson(writer, customScalarAdapters, value.media)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("specialTag")
      SpecialTag6.obj(true).nullable().toJson(writer, customScalarAdapters, value.specialTag)
      writer.name("tags")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.tags)
    }
  }

  /**
   * Reads the PollItem keys. maximumResponses and status are required and every other key is
   * optional.
   */
  public object OnPollItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnPollItem> {
    public val RESPONSE_NAMES: List<String> = listOf("eyelet", "subtitle", "date", "options", "content", "mainMedia", "maximumResponses", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnPollItem {
      var _eyelet: String? = null
      var _subtitle: String? = null
      var _date: Any? = null
      var _options: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Option>? = null
      var _content: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content7>? = null
      var _mainMedia: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia6? = null
      var _maximumResponses: Int? = null
      var _status: PollStatus? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _eyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _date = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // options is read with obj(false) because Option never rewinds, while content and
          // mainMedia need obj(true).
          3 -> _options = Option.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          4 -> _content = Content7.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _mainMedia = MainMedia6.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // maximumResponses uses the non-null IntAdapter, so when present it must be a number.
          6 -> _maximumResponses = IntAdapter.fromJson(reader, customScalarAdapters)
          // status goes through the core PollStatus adapter without a nullable wrapper.
          7 -> _status = PollStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // There are two missingField checks, so a poll without maximumResponses or status fails;
      // {"maximumResponses":2} alone throws for status.
      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnPollItem(
        eyelet = _eyelet,
        subtitle = _subtitle,
        date = _date,
        options = _options,
        content = _content,
        mainMedia = _mainMedia,
        maximumResponses = _maximumResponses ?: missingField(reader, "maximumResponses"),
        status = _status ?: missingField(reader, "status")
      )
    }

    /**
     * Writes eight keys; maximumResponses and status always carry values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnPollItem,
    ) {
      writer.name("eyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eyelet)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("date")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("options")
      Option.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.options)
      writer.name("content")
      Content7.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.content)
      writer.name("mainMedia")
      MainMedia6.obj(true).nullable().toJson(writer, customScalarAdapters, value.mainMedia)
      writer.name("maximumResponses")
      IntAdapter.toJson(writer, customScalarAdapters, value.maximumResponses)
      writer.name("status")
      PollStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }

  /**
   * Reads the RecipeItem keys through the 1-suffixed variants; all fifteen keys are optional.
   */
  public object OnRecipeItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnRecipeItem> {
    public val RESPONSE_NAMES: List<String> = listOf("author", "cardBadgeLabel", "cardPlayer", "cardAdditionalTitles", "category", "content", "date", "eyelet", "mainMedia", "subtitle", "cookingTime", "difficulty", "preparationTime", "tags", "specialTag")

    /**
     * cookingTime, difficulty and preparationTime are read as optional strings, and an absent key
     * or a JSON null leaves each null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnRecipeItem {
      var _author: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author1? = null
      var _cardBadgeLabel: String? = null
      var _cardPlayer: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardPlayer1? = null
      var _cardAdditionalTitles: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle1>? = null
      var _category: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Category1>? = null
      var _content: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content1>? = null
      var _date: Any? = null
      var _eyelet: String? = null
      var _mainMedia: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia1? = null
      var _subtitle: String? = null
      var _cookingTime: String? = null
      var _difficulty: String? = null
      var _preparationTime: String? = null
      var _tags: List<String>? = null
      var _specialTag: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag1? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _author = Author1.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> _cardBadgeLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _cardPlayer = CardPlayer1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _cardAdditionalTitles = CardAdditionalTitle1.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // category uses Category1 with obj(false), since Category1 reads its keys directly.
          4 -> _category = Category1.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _content = Content1.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          6 -> _date = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          7 -> _eyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _mainMedia = MainMedia1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          9 -> _subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _cookingTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _difficulty = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _preparationTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> _tags = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          14 -> _specialTag = SpecialTag1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnRecipeItem(
        author = _author,
        cardBadgeLabel = _cardBadgeLabel,
        cardPlayer = _cardPlayer,
        cardAdditionalTitles = _cardAdditionalTitles,
        category = _category,
        content = _content,
        date = _date,
        eyelet = _eyelet,
        mainMedia = _mainMedia,
        subtitle = _subtitle,
        cookingTime = _cookingTime,
        difficulty = _difficulty,
        preparationTime = _preparationTime,
        tags = _tags,
        specialTag = _specialTag
      )
    }

    /**
     * Writes the fifteen keys in list order into the root's object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnRecipeItem,
    ) {
      writer.name("author")
      Author1.obj(false).nullable().toJson(writer, customScalarAdapters, value.author)
      writer.name("cardBadgeLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardBadgeLabel)
      writer.name("cardPlayer")
      CardPlayer1.obj(true).nullable().toJson(writer, customScalarAdapters, value.cardPlayer)
      writer.name("cardAdditionalTitles")
      CardAdditionalTitle1.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.cardAdditionalTitles)
      writer.name("category")
      Category1.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.category)
      writer.name("content")
      Content1.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.content)
      writer.name("date")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("eyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eyelet)
      writer.name("mainMedia")
      MainMedia1.obj(true).nullable().toJson(writer, customScalarAdapters, value.mainMedia)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("cookingTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cookingTime)
      writer.name("difficulty")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.difficulty)
      writer.name("preparationTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.preparationTime)
      writer.name("tags")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.tags)
      writer.name("specialTag")
      SpecialTag1.obj(true).nullable().toJson(writer, customScalarAdapters, value.specialTag)
    }
  }

  /**
   * Reads the StaticItem keys content, eyelet and mainMedia through Content5 and MainMedia5; none
   * is required.
   */
  public object OnStaticItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnStaticItem> {
    public val RESPONSE_NAMES: List<String> = listOf("content", "eyelet", "mainMedia")

    /**
     * An object with none of the three keys yields a value with every field null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnStaticItem {
      var _content: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content5>? = null
      var _eyelet: String? = null
      var _mainMedia: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia5? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _content = Content5.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _eyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _mainMedia = MainMedia5.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnStaticItem(
        content = _content,
        eyelet = _eyelet,
        mainMedia = _mainMedia
      )
    }

    /**
     * Adds the three keys to the root's object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnStaticItem,
    ) {
      writer.name("content")
      Content5.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.content)
      writer.name("eyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eyelet)
      writer.name("mainMedia")
      MainMedia5.obj(true).nullable().toJson(writer, customScalarAdapters, value.mainMedia)
    }
  }

  /**
   * Reads the StationItem keys through AdvContext1 and the 5-suffixed variants; callSign is the
   * only required key.
   */
  public object OnStationItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnStationItem> {
    public val RESPONSE_NAMES: List<String> = listOf("advContext", "author", "callSign", "cardPlayer", "cardAdditionalTitles", "content", "date", "eyelet", "specialTag", "subtitle", "tags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnStationItem {
      var _advContext: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.AdvContext1? = null
      var _author: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author5? = null
      var _callSign: String? = null
      var _cardPlayer: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardPlayer5? = null
      var _cardAdditionalTitles: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle5?>? = null
      var _content: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content6>? = null
      var _date: Any? = null
      var _eyelet: String? = null
      var _specialTag: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag5? = null
      var _subtitle: String? = null
      var _tags: List<String?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _advContext = AdvContext1.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> _author = Author5.obj(false).nullable().fromJson(reader, customScalarAdapters)
          // callSign uses the non-null StringAdapter, and the return step enforces it.
          2 -> _callSign = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _cardPlayer = CardPlayer5.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Unlike most lists here, cardAdditionalTitles has nullable elements, so [null, {...}]
          // keeps a null entry at index 0.
          4 -> _cardAdditionalTitles = CardAdditionalTitle5.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _content = Content6.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          6 -> _date = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          7 -> _eyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _specialTag = SpecialTag5.obj(true).nullable().fromJson(reader, customScalarAdapters)
          9 -> _subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // tags allows null elements too, so ["a", null] reads as listOf("a", null).
          10 -> _tags = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnStationItem(
        advContext = _advContext,
        author = _author,
        callSign = _callSign ?: missingField(reader, "callSign"),
        cardPlayer = _cardPlayer,
        cardAdditionalTitles = _cardAdditionalTitles,
        content = _content,
        date = _date,
        eyelet = _eyelet,
        specialTag = _specialTag,
        subtitle = _subtitle,
        tags = _tags
      )
    }

    /**
     * Writes eleven keys; the lists with nullable elements go back through the same nullable
     * element adapters.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnStationItem,
    ) {
      writer.name("advContext")
      AdvContext1.obj(false).nullable().toJson(writer, customScalarAdapters, value.advContext)
      writer.name("author")
      Author5.obj(false).nullable().toJson(writer, customScalarAdapters, value.author)
      writer.name("callSign")
      StringAdapter.toJson(writer, customScalarAdapters, value.callSign)
      writer.name("cardPlayer")
      CardPlayer5.obj(true).nullable().toJson(writer, customScalarAdapters, value.cardPlayer)
      writer.name("cardAdditionalTitles")
      CardAdditionalTitle5.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.cardAdditionalTitles)
      writer.name("content")
      Content6.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.content)
      writer.name("date")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("eyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eyelet)
      writer.name("specialTag")
      SpecialTag5.obj(true).nullable().toJson(writer, customScalarAdapters, value.specialTag)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("tags")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.tags)
    }
  }

  /**
   * Reads the VideoItem keys through AdvContext and the 3-suffixed variants; guid is required and
   * everything else is optional.
   */
  public object OnVideoItem : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnVideoItem> {
    public val RESPONSE_NAMES: List<String> = listOf("advContext", "author", "cardAdditionalTitles", "cardBadgeLabel", "cardLiveUpdates", "cardPlayer", "content", "date", "eyelet", "mainMedia", "specialTag", "subtitle", "tags", "guid", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnVideoItem {
      var _advContext: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.AdvContext? = null
      var _author: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Author3? = null
      var _cardAdditionalTitles: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardAdditionalTitle3?>? = null
      var _cardBadgeLabel: String? = null
      var _cardLiveUpdates: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardLiveUpdate1?>? = null
      var _cardPlayer: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.CardPlayer3? = null
      var _content: List<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Content3?>? = null
      var _date: Any? = null
      var _eyelet: String? = null
      var _mainMedia: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.MainMedia3? = null
      var _specialTag: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag3? = null
      var _subtitle: String? = null
      var _tags: List<String?>? = null
      var _guid: String? = null
      var _description: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _advContext = AdvContext.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> _author = Author3.obj(false).nullable().fromJson(reader, customScalarAdapters)
          // cardAdditionalTitles, cardLiveUpdates and content each accept null list entries, so a
          // list like [null] is kept as a one-element list holding null.
          2 -> _cardAdditionalTitles = CardAdditionalTitle3.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> _cardBadgeLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _cardLiveUpdates = CardLiveUpdate1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _cardPlayer = CardPlayer3.obj(true).nullable().fromJson(reader, customScalarAdapters)
          6 -> _content = Content3.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          7 -> _date = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          8 -> _eyelet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _mainMedia = MainMedia3.obj(true).nullable().fromJson(reader, customScalarAdapters)
          10 -> _specialTag = SpecialTag3.obj(true).nullable().fromJson(reader, customScalarAdapters)
          11 -> _subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // tags accepts null entries as well, unlike the tags of OnArticleItem.
          12 -> _tags = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // guid uses the non-null StringAdapter, and the return step throws if it never arrived.
          13 -> _guid = StringAdapter.fromJson(reader, customScalarAdapters)
          14 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnVideoItem(
        advContext = _advContext,
        author = _author,
        cardAdditionalTitles = _cardAdditionalTitles,
        cardBadgeLabel = _cardBadgeLabel,
        cardLiveUpdates = _cardLiveUpdates,
        cardPlayer = _cardPlayer,
        content = _content,
        date = _date,
        eyelet = _eyelet,
        mainMedia = _mainMedia,
        specialTag = _specialTag,
        subtitle = _subtitle,
        tags = _tags,
        guid = _guid ?: missingField(reader, "guid"),
        description = _description
      )
    }

    /**
     * Writes fifteen keys, with guid always as a string.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.OnVideoItem,
    ) {
      writer.name("advContext")
      AdvContext.obj(false).nullable().toJson(writer, customScalarAdapters, value.advContext)
      writer.name("author")
      Author3.obj(false).nullable().toJson(writer, customScalarAdapters, value.author)
      writer.name("cardAdditionalTitles")
      CardAdditionalTitle3.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.cardAdditionalTitles)
      writer.name("cardBadgeLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardBadgeLabel)
      writer.name("cardLiveUpdates")
      CardLiveUpdate1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.cardLiveUpdates)
      writer.name("cardPlayer")
      CardPlayer3.obj(true).nullable().toJson(writer, customScalarAdapters, value.cardPlayer)
      writer.name("content")
      Content3.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.content)
      writer.name("date")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("eyelet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eyelet)
      writer.name("mainMedia")
      MainMedia3.obj(true).nullable().toJson(writer, customScalarAdapters, value.mainMedia)
      writer.name("specialTag")
      SpecialTag3.obj(true).nullable().toJson(writer, customScalarAdapters, value.specialTag)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("tags")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.tags)
      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Adapter for the entries of OnPollItem's options list: a required id and label plus an optional
   * media object. OnPollItem reads entries with obj(false) because this adapter never rewinds; the
   * nested media uses obj(true) because Media1 does.
   */
  public object Option : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Option> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "label", "media")

    /**
     * For {"id":"o1","label":"Yes"} the result has media null; leaving out id or label throws in
     * the return step.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Option {
      var _id: String? = null
      var _label: String? = null
      var _media: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Media1? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null for media is absorbed by the nullable wrapper before Media1 runs.
          2 -> _media = Media1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Option(
        id = _id ?: missingField(reader, "id"),
        label = _label ?: missingField(reader, "label"),
        media = _media
      )
    }

    /**
     * Writes id, label and media in order, with media as JSON null when absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.Option,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("media")
      Media1.obj(true).nullable().toJson(writer, customScalarAdapters, value.media)
    }
  }

  /**
   * Adapter for OnArticleItem's specialTag object, holding __typename and a
   * NewsVisualLinkFragment.
   */
  public object SpecialTag : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename by name, then rewinds and parses the whole tag object through the visual
     * link fragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // OnArticleItem reads specialTag with obj(true), which makes this rewind possible.
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    /**
     * Writes __typename, then the visual link fragment's keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * Adapter for OnRecipeItem's specialTag object.
   */
  public object SpecialTag1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Two passes over one object; only __typename is checked here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag1 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Without this call the fragment adapter would start past the last key.
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag1(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    /**
     * Writes __typename and delegates the rest.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * Adapter for OnGalleryItem's specialTag object.
   */
  public object SpecialTag2 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The tag's fields come from the rewound read by NewsVisualLinkFragment's adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag2 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds the buffered reader that obj(true) created.
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag2(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    /**
     * Emits __typename followed by the fragment output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * Adapter for OnVideoItem's specialTag object.
   */
  public object SpecialTag3 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag3> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * A missing __typename throws after the fragment has been parsed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag3 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Needed because the loop consumed the object.
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag3(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    /**
     * Writes __typename, then the visual link keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * Adapter for OnDossierItem's specialTag object.
   */
  public object SpecialTag4 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag4> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename, rewinds, and delegates to the NewsVisualLinkFragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag4 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Possible only on the buffered reader from OnDossierItem's obj(true).
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag4(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    /**
     * Writes __typename and the fragment's keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag4,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * Adapter for OnStationItem's specialTag object.
   */
  public object SpecialTag5 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag5> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * For a specialTag object, __typename comes from the loop and the remaining keys from the
     * fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag5 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Returns the reader to the object's first key.
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag5(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    /**
     * Writes __typename, then the visual link fragment.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag5,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }

  /**
   * Adapter for OnPodcastItem's specialTag object and the last SpecialTag variant.
   */
  public object SpecialTag6 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag6> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads in two passes over one object; the fragment sees every key again from the start.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag6 {
      var ___typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Required because the first loop ended at the object's last key.
      reader.rewind()
      val _newsVisualLinkFragment = NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag6(
        __typename = ___typename ?: missingField(reader, "__typename"),
        newsVisualLinkFragment = _newsVisualLinkFragment
      )
    }

    /**
     * Writes __typename, then hands the writer to the visual link fragment adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragment.SpecialTag6,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters, value.newsVisualLinkFragment)
    }
  }
}

