/*
 * Maps SdkConfiguration.Contextual to and from a JSON object holding segmentation_enabled and
 * enrichment_enabled. Reading accepts any key order, ignores unrecognised keys and throws on a
 * null value. A two-bit mask tracks which keys were present; when one is missing, a reflective
 * constructor that accepts the mask supplies the class defaults, and the Constructor it finds is
 * kept in a volatile field for reuse. Writing emits both keys every time and throws for a null
 * value instead of writing JSON null.
 */
package com.welredor.android.config.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SdkConfiguration_ContextualJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SdkConfiguration.Contextual>() {

    /**
     * Option index 0 is segmentation_enabled and index 1 is enrichment_enabled, matching the
     * branches of the when in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("segmentation_enabled", "enrichment_enabled")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet<Annotation>(), "segmentationEnabled")

    @Volatile
    private var constructorRef: Constructor<SdkConfiguration.Contextual>? = null

    override fun fromJson(reader: JsonReader): SdkConfiguration.Contextual {
        var segmentationEnabled: Boolean? = false
        var enrichmentEnabled: Boolean? = false
        // All bits set means no key has been seen yet; the false placeholders above only reach the
        // constructor while their bit is still set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    segmentationEnabled = booleanAdapter.fromJson(reader)
                    if (segmentationEnabled == null) {
                        throw Util.unexpectedNull("segmentationEnabled", "segmentation_enabled", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    enrichmentEnabled = booleanAdapter.fromJson(reader)
                    if (enrichmentEnabled == null) {
                        throw Util.unexpectedNull("enrichmentEnabled", "enrichment_enabled", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Reading both keys gives -1 and not 1 and not 2, which is -4, so the constructor can be
        // called directly with the parsed values.
        if (mask0 == -4) {
            return SdkConfiguration.Contextual(
                segmentationEnabled!!,
                enrichmentEnabled!!
            )
        } else {
            // If, say, only enrichment_enabled arrived, the mask is -3 and bit 0 stays set, so the
            // defaults constructor replaces the placeholder for segmentationEnabled.
            val localConstructor = this.constructorRef
                ?: SdkConfiguration.Contextual::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                segmentationEnabled,
                enrichmentEnabled,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SdkConfiguration.Contextual?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("segmentation_enabled")
        booleanAdapter.toJson(writer, value_.segmentationEnabled)
        writer.name("enrichment_enabled")
        booleanAdapter.toJson(writer, value_.enrichmentEnabled)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("SdkConfiguration.Contextual").append(')')
        }
    }
}
