/*
 * Converts the JSON of an image fragment to and from Kotlin objects through Apollo's Adapter
 * interface. The outer adapter first reads __typename. For each type condition that typename
 * meets, it rewinds the reader and passes the same object to the OnImage or OnImagePlaceholder
 * adapter, so the reader it gets must support rewind. Writing runs the other way: the typename and
 * then each non-null branch's fields go into one flat object that the caller has already opened.
 */
package it.mediaset.rtiuikitcore.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "IncompatibleType", "DEPRECATION")
object ImageFragmentImpl_ResponseAdapter {
  object ImageFragment : Adapter<it.mediaset.rtiuikitcore.fragment.ImageFragment> {
    /**
     * Only __typename is picked out on this first pass; the loop below ends as soon as selectName
     * returns anything other than 0.
     */
    val RESPONSE_NAMES = listOf<String>("__typename")

    /**
     * Builds the fragment in two phases: one pass to get the typename, then one more pass per
     * matching branch over the same JSON object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitcore.fragment.ImageFragment {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename_ = __typename
      // A missing typename throws IllegalStateException directly rather than going through
      // missingField, because neither branch can be chosen without it.
      if (__typename_ == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each inline fragment is read again from the start of the object
      return it.mediaset.rtiuikitcore.fragment.ImageFragment(
        __typename = __typename_,
        onImage = if(possibleTypes("Image").evaluate(customScalarAdapters.falseVariables, __typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
          // With __typename "Image", only the first condition holds, so onImage is built and
          // onImagePlaceholder stays null. A typename that matches neither condition leaves both
          // branches null.
          reader.rewind()
          OnImage.fromJson(reader, customScalarAdapters)
        } else null,
        onImagePlaceholder = if(possibleTypes("ImagePlaceholder").evaluate(customScalarAdapters.falseVariables, __typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
          reader.rewind()
          OnImagePlaceholder.fromJson(reader, customScalarAdapters)
        } else null
      )
    }

    /**
     * Emits names and values only, with no beginObject or endObject, so the caller must already
     * have opened the object. Each branch adapter writes its keys into that same object, next to
     * __typename.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitcore.fragment.ImageFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null branch is skipped entirely rather than written out as a null value.
      if (value.onImage != null)
      {        OnImage.toJson(writer, customScalarAdapters, value.onImage!!)
}
      if (value.onImagePlaceholder != null)
      {        OnImagePlaceholder.toJson(writer, customScalarAdapters, value.onImagePlaceholder!!)
}          }
  }

  /**
   * Reads and writes the fields of the Image branch: w, h and url are required, and the other four
   * may be null or absent.
   */
  object OnImage : Adapter<it.mediaset.rtiuikitcore.fragment.ImageFragment.OnImage> {
    val RESPONSE_NAMES =
        listOf<String>("w", "h", "url", "caption", "agency", "imagePreview", "lazy")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.mediaset.rtiuikitcore.fragment.ImageFragment.OnImage {
      var w: Int? = null
      var h: Int? = null
      // url goes through AnyAdapter, so whatever JSON value is present is kept as the reader
      // yields it; only its presence is checked.
      var url: Any? = null
      var caption: String? = null
      var agency: String? = null
      var imagePreview: String? = null
      var lazy: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Non-nullable adapters read w and h, so a JSON null here fails inside the adapter
          // instead of reaching the missing-field checks.
          0 -> w = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> h = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> agency = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> imagePreview = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> lazy = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so each !! below only runs on a value that is known to be set. If a
      // key appears twice, selectName returns the same index both times and the later value wins.
      if(w == null) missingField(reader, "w")
      if(h == null) missingField(reader, "h")
      if(url == null) missingField(reader, "url")
      return it.mediaset.rtiuikitcore.fragment.ImageFragment.OnImage(
        w = w!!,
        h = h!!,
        url = url!!,
        caption = caption,
        agency = agency,
        imagePreview = imagePreview,
        lazy = lazy
      )
    }

    /**
     * Writes all seven keys in a fixed order; the optional ones are emitted as JSON null rather
     * than left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitcore.fragment.ImageFragment.OnImage,
    ) {
      writer.name("w")
      IntAdapter.toJson(writer, customScalarAdapters, value.w)
      writer.name("h")
      IntAdapter.toJson(writer, customScalarAdapters, value.h)
      writer.name("url")
      AnyAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("caption")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
      writer.name("agency")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.agency)
      writer.name("imagePreview")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imagePreview)
      writer.name("lazy")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.lazy)
    }
  }

  /**
   * Follows the OnImage pattern for the placeholder branch: five required strings, then the four
   * optional fields that both branches share by name.
   */
  object OnImagePlaceholder : Adapter<it.mediaset.rtiuikitcore.fragment.ImageFragment.OnImagePlaceholder> {
    val RESPONSE_NAMES =
        listOf<String>("engine", "type", "sourceType", "id", "r", "caption", "agency", "imagePreview", "lazy")

    override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitcore.fragment.ImageFragment.OnImagePlaceholder {
      var engine: String? = null
      var type: String? = null
      var sourceType: String? = null
      var id: String? = null
      var r: String? = null
      var caption: String? = null
      var agency: String? = null
      var imagePreview: String? = null
      var lazy: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> engine = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> sourceType = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> r = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> agency = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> imagePreview = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> lazy = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run in list order, so when several keys are missing the error names the first
      // one, for example engine before r.
      if(engine == null) missingField(reader, "engine")
      if(type == null) missingField(reader, "type")
      if(sourceType == null) missingField(reader, "sourceType")
      if(id == null) missingField(reader, "id")
      if(r == null) missingField(reader, "r")
      return it.mediaset.rtiuikitcore.fragment.ImageFragment.OnImagePlaceholder(
        engine = engine!!,
        type = type!!,
        sourceType = sourceType!!,
        id = id!!,
        r = r!!,
        caption = caption,
        agency = agency,
        imagePreview = imagePreview,
        lazy = lazy
      )
    }

    /**
     * Mirrors fromJson's key order, writing required strings first and nullable fields as explicit
     * nulls when unset.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.mediaset.rtiuikitcore.fragment.ImageFragment.OnImagePlaceholder,
    ) {
      writer.name("engine")
      StringAdapter.toJson(writer, customScalarAdapters, value.engine)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("sourceType")
      StringAdapter.toJson(writer, customScalarAdapters, value.sourceType)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("r")
      StringAdapter.toJson(writer, customScalarAdapters, value.r)
      writer.name("caption")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
      writer.name("agency")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.agency)
      writer.name("imagePreview")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imagePreview)
      writer.name("lazy")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.lazy)
    }
  }
}
