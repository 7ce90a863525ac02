package it.mediaset.rtiuikitnews.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.BooleanExpressions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

@StabilityInferred(parameters = 0)
class NewsDataSourceContentFragmentImpl_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  object Link1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Link1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The link fragment always produces a value here. The only nullable input is __typename, which
     * is rejected after the fragment read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Link1 {
      var __typename: String? = null

      // The loop reads only the names in RESPONSE_NAMES. Any index outside that list ends the
      // loop, so a lone "__typename" gives one assignment and then a break.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewind so the fragment adapter reads the same object again
      reader.h()
      // The fragment result is not optional: its adapter runs on every Link1 object, whatever
      // __typename holds.
      val newsLinkFragment = NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.fromJson(reader, customScalarAdapters)

      // This check runs only after the NewsLinkFragment read, so an error inside that fragment is
      // raised before a missing __typename is reported.
      if (__typename == null) missingField(reader, "__typename")

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Link1(
              __typename = __typename,
              newsLinkFragment = newsLinkFragment
              )
    }

    /**
     * The output holds __typename followed by the link fragment's fields, with no nesting.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Link1) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

      // No writer.name call comes before this. The fragment writes its fields into the same object
      // as __typename, which keeps the flattened shape that fromJson expects.
      NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.toJson(writer, customScalarAdapters, value.newsLinkFragment)
    }
  }

  @StabilityInferred(parameters = 0)
  object Link2 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Link2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Link2 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // As in Link1, the NewsLinkFragment read must come after the __typename loop and before the
      // missing-field check.
      reader.h()
      val newsLinkFragment = NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.fromJson(reader, customScalarAdapters)

      // A null __typename is reported only after the fragment read has succeeded.
      if (__typename == null) missingField(reader, "__typename")

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Link2(
              __typename = __typename,
              newsLinkFragment = newsLinkFragment
              )
    }

    /**
     * Same flattened layout as Link1.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Link2) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

      NewsLinkFragmentImpl_ResponseAdapter.NewsLinkFragment.toJson(writer, customScalarAdapters, value.newsLinkFragment)
    }
  }

  @StabilityInferred(parameters = 0)
  object Media : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Media> {
    /**
     * The when branches in fromJson depend on the order of this list.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "publicUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Media {
      var __typename: String? = null
      var publicUrl: Any? = null

      // Index 0 is __typename and index 1 is publicUrl, matching their positions in
      // RESPONSE_NAMES. Reordering the list without reordering these branches would swap the
      // assignments.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          // publicUrl goes through a different Adapters member than __typename. Its value is kept
          // as Any and passed on unchanged.
          1 -> publicUrl = Adapters.d.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required. publicUrl is typed Any?, so this null check is the only thing
      // that rejects an absent value before the constructor.
      if (__typename == null) missingField(reader, "__typename")
      if (publicUrl == null) missingField(reader, "publicUrl")

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Media(
              __typename = __typename,
              publicUrl = publicUrl
              )
    }

    /**
     * Both fields are always written, since Media holds them as required values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Media) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("publicUrl")
      // Write publicUrl through the same Adapters member used to read it, so that a round trip
      // keeps the value's form.
      Adapters.d.toJson(writer, customScalarAdapters, value.publicUrl)
    }
  }

  @StabilityInferred(parameters = 0)
  object Media1 : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Media1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Same order as the link adapters: first the __typename loop, then the main-media fragment
     * read, then the missing-field check.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Media1 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // NewsMainMediaFragment reads the same object that the __typename loop just scanned. Moving
      // this after the check below would change which error surfaces first.
      reader.h()
      val newsMainMediaFragment = NewsMainMediaFragmentImpl_ResponseAdapter.NewsMainMediaFragment.fromJson(reader, customScalarAdapters)

      if (__typename == null) missingField(reader, "__typename")

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Media1(
              __typename = __typename,
              newsMainMediaFragment = newsMainMediaFragment
              )
    }

    /**
     * Same flattened layout as the link adapters, with the main-media fragment in place of the
     * link fragment.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.Media1) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

      // The main-media fragment writes its own fields without a wrapping name, inline with
      // __typename.
      NewsMainMediaFragmentImpl_ResponseAdapter.NewsMainMediaFragment.toJson(writer, customScalarAdapters, value.newsMainMediaFragment)
    }
  }

  @StabilityInferred(parameters = 0)
  object NewsDataSourceContentFragment : Adapter<it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The result always carries __typename. Each inline-fragment field is non-null only when its
     * type check passed while reading.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment {
      var __typename: String? = null
      // Every inline-fragment field starts null and stays null unless its type check below passes.
      // The checks are independent ifs, not a when, so more than one field can be set for a single
      // object.
      var onDocumentParagraph: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnDocumentParagraph? = null
      var onIndexParagraph: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnIndexParagraph? = null
      var onHtmlParagraph: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnHtmlParagraph? = null
      var onWebViewParagraph: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnWebViewParagraph? = null
      var onGalleryItem: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnGalleryItem? = null
      var onVideoItem: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnVideoItem? = null
      var onStationItem: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnStationItem? = null
      var onImage: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnImage1? = null
      var onSocialMediaParagraph: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnSocialMediaParagraph? = null
      var onIngredientsListsParagraph: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnIngredientsListsParagraph? = null
      var onQuoteItem: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnQuoteItem? = null
      var onPodcastItem: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnPodcastItem? = null
      var onReadMoreParagraph: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnReadMoreParagraph? = null
      var onPollItem: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment.OnPollItem? = null

      // Only __typename is collected here. All other data comes from the inline-fragment adapters
      // that run after this loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename throws here instead of going through missingField, and it must fail
      // before any inline-fragment check, since every check below takes __typename as input.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Each matching inline fragment re-reads the object from its start
      if (BooleanExpressions.b(BooleanExpressions.c("DocumentParagraph"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
        reader.h()
        onDocumentParagraph = OnDocumentParagraph.fromJson(reader, customScalarAdapters)
      }

      if (BooleanExpressions.b(BooleanExpressions.c("IndexParagraph"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
        reader.h()
        onIndexParagraph = OnIndexParagraph.fromJson(reader, customScalarAdapters)
      }

      if (BooleanExpressions.b(BooleanExpressions.c("HtmlParagraph"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
        reader.h()
        onHtmlParagraph = OnHtmlParagraph.fromJson(reader, customScalarAdapters)
      }

      if (BooleanExpressions.b(BooleanExpressions.c("WebViewParagraph"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
        reader.h()
        onWebViewParagraph = OnWebViewParagraph.fromJson(reader, customScalarAdapters)
      }

      if (BooleanExpressions.b(BooleanExpressions.c("GalleryItem"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
        reader.h()
        onGalleryItem = OnGalleryItem.fromJson(reader, customScalarAdapters)
      }

      if (BooleanExpressions.b(BooleanExpressions.c("VideoItem"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
        reader.h()
        onVideoItem = OnVideoItem.fromJson(reader, customScalarAdapters)
      }

      if (BooleanExpressions.b(BooleanExpressions.c("StationItem"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
        reader.h()
        onStationItem = OnStationItem.fromJson(reader, customScalarAdapters)
      }

      // The "Image" branch fills the onImage field through the OnImage1 adapter. The field name
      // and the adapter name differ, so keep both in step if either is renamed.
      if (BooleanExpressions.b(BooleanExpressions.c("Image"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
        reader.h()
        onImage = OnImage1.fromJson(reader, customScalarAdapters)
      }

      if (BooleanExpressions.b(BooleanExpressions.c("SocialMediaParagraph"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
        reader.h()
        onSocialMediaParagraph = OnSocialMediaParagraph.fromJson(reader, customScalarAdapters)
      }

      if (BooleanExpressions.b(BooleanExpressions.c("IngredientsListsParagraph"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
        reader.h()
        onIngredientsListsParagraph = OnIngredientsListsParagraph.fromJson(reader, customScalarAdapters)
      }

      if (BooleanExpressions.b(BooleanExpressions.c("QuoteItem"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
        reader.h()
        onQuoteItem = OnQuoteItem.fromJson(reader, customScalarAdapters)
      }

      if (BooleanExpressions.b(BooleanExpressions.c("PodcastItem"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
        reader.h()
        onPodcastItem = OnPodcastItem.fromJson(reader, customScalarAdapters)
      }

      if (BooleanExpressions.b(BooleanExpressions.c("ReadMoreParagraph"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
        reader.h()
        onReadMoreParagraph = OnReadMoreParagraph.fromJson(reader, customScalarAdapters)
      }

      if (BooleanExpressions.b(BooleanExpressions.c("PollItem"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
        reader.h()
        onPollItem = OnPollItem.fromJson(reader, customScalarAdapters)
      }

      return it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment(
              __typename = __typename,
              onDocumentParagraph = onDocumentParagraph,
              onIndexParagraph = onIndexParagraph,
              onHtmlParagraph = onHtmlParagraph,
              onWebViewParagraph = onWebViewParagraph,
              onGalleryItem = onGalleryItem,
              onVideoItem = onVideoItem,
              onStationItem = onStationItem,
              onImage = onImage,
              onSocialMediaParagraph = onSocialMediaParagraph,
              onIngredientsListsParagraph = onIngredientsListsParagraph,
              onQuoteItem = onQuoteItem,
              onPodcastItem = onPodcastItem,
              onReadMoreParagraph = onReadMoreParagraph,
              onPollItem = onPollItem
              )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitnews.fragment.NewsDataSourceContentFragment) {
      // __typename is always written first. The nested adapters append their fields after it, in
      // the same order as the type checks in fromJson.
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
      // Inline fragments are written only when non-null, and always after __typename. A value
      // built with all of them null serialises to just the __typename field.
      if (value.onDocumentParagraph != null) {
        OnDocumentParagraph.toJson(writer, customScalarAdapters, value.onDocumentParagraph)
      }
      if (value.onIndexParagraph != null) {
        OnIndexParagraph.toJson(writer, customScalarAdapters, value.onIndexParagraph)
      }
      if (value.onHtmlParagraph != null) {
        OnHtmlParagraph.toJson(writer, customScalarAdapters, value.onHtmlParagraph)
      }
      if (value.onWebViewParagraph != null) {
        OnWebViewParagraph.toJson(writer, customScalarAdapters, value.onWebViewParagraph)
      }
      if (value.onGalleryItem != null) {
        OnGalleryItem.toJson(writer, customScalarAdapters, value.onGalleryItem)
      }
      if (value.onVideoItem != null) {
        OnVideoItem.toJson(writer, customScalarAdapters, value.onVideoItem)
      }
      if (value.onStationItem != null) {
        OnStationItem.toJson(writer, customScalarAdapters, value.onStationItem)
      }
      // The OnImage1 adapter writes the onImage field here, matching the pairing used in fromJson.
      if (value.onImage != null) {
        OnImage1.toJson(writer, customScalarAdapters, value.onImage)
      }
      if (value.onSocialMediaParagraph != null) {
        OnSocialMediaParagraph.toJson(writer, customScalarAdapters, value.onSocialMediaParagraph)
      }
      if (value.onIngredientsListsParagraph != null) {
        OnIngredientsListsParagraph.toJson(writer, customScalarAdapters, value.onIngredientsListsParagraph)
      }
      if (value.onQuoteItem != null) {
        OnQuoteItem.toJson(writer, customScalarAdapters, value.onQuoteItem)
      }
      if (value.onPodcastItem != null) {
        OnPodcastItem.toJson(writer, customScalarAdapters, value.onPodcastItem)
      }
      if (value.onReadMoreParagraph != null) {
        OnReadMoreParagraph.toJson(writer, customScalarAdapters, value.onReadMoreParagraph)
      }
      if (value.onPollItem != null) {
        OnPollItem.toJson(writer, customScalarAdapters, value.onPollItem)
      }
    }
  }
}
