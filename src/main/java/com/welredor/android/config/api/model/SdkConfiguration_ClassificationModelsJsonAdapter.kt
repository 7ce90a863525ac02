/*
 * Converts SdkConfiguration.ClassificationModels to and from a JSON object with the keys
 * is_enabled and debounce_ms. fromJson reads the keys in any order, skips unknown ones, rejects
 * explicit nulls and records in a bit mask which keys appeared. That mask decides whether to call
 * the plain constructor or a defaults constructor found by reflection, which is then cached in a
 * field. toJson always writes both keys and throws on a null value.
 */
package com.welredor.android.config.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SdkConfiguration_ClassificationModelsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SdkConfiguration.ClassificationModels>() {

    /**
     * The index each name has here is the case value selectName returns below, so reordering these
     * strings changes which branch handles which key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_enabled", "debounce_ms")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet<Annotation>(), "isEnabled")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet<Annotation>(), "debounceMs")

    @Volatile
    private var constructorRef: Constructor<SdkConfiguration.ClassificationModels>? = null

    override fun fromJson(reader: JsonReader): SdkConfiguration.ClassificationModels {
        var isEnabled: Boolean? = false
        var debounceMs: Long? = 0L
        // Every bit starts set, meaning the key is absent; bit 0 is cleared when is_enabled is
        // read and bit 1 when debounce_ms is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isEnabled = booleanAdapter.fromJson(reader)
                    if (isEnabled == null) {
                        throw Util.unexpectedNull("isEnabled", "is_enabled", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    debounceMs = longAdapter.fromJson(reader)
                    if (debounceMs == null) {
                        throw Util.unexpectedNull("debounceMs", "debounce_ms", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // A mask of -4 means both bits were cleared (-1 and not 1 gives -2, then and not 2 gives
        // -4), so every field was supplied.
        if (mask0 == -4) {
            return SdkConfiguration.ClassificationModels(
                isEnabled!!,
                debounceMs!!
            )
        } else {
            // With a key missing, for example only is_enabled giving mask -2, the constructor that
            // takes the mask and marker fills the absent debounceMs from its declared default; the
            // lookup is stored so later calls skip reflection.
            val localConstructor = this.constructorRef
                ?: SdkConfiguration.ClassificationModels::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                isEnabled,
                debounceMs,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SdkConfiguration.ClassificationModels?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_enabled")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("debounce_ms")
        longAdapter.toJson(writer, value_.debounceMs)
        writer.endObject()
    }

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("SdkConfiguration.ClassificationModels").append(')')
    }
}
