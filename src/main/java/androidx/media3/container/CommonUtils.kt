/*
 * Small stateless helpers for arithmetic, string building, map filling and library builder calls.
 * Several take a StringBuilder or HashMap from the caller and append or put into it in a fixed
 * order, so the caller's object changes, and some then return the builder's full text. The rest
 * pass a builder, parcel or output to a library call and return or emit what it produces.
 */
package androidx.media3.container

import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import androidx.media3.common.Format
import androidx.media3.common.util.Log
import androidx.media3.extractor.TrackOutput
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.google.ads.interactivemedia.v3.internal.zzaci
import com.google.android.gms.ads.internal.zzt
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.ads.zzee
import com.google.android.gms.internal.ads.zziaw
import com.google.android.gms.internal.atv_ads_framework.zzcv
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import java.util.Collections

/**
 * Integer division truncates toward zero before doubling, so (7, 2, 1) gives 3 + 3 + 1 = 7 rather
 * than 8; a divisor of 0 throws ArithmeticException.
 */
fun quotientTimesTwoPlus(dividend: Int, divisor: Int, addend: Int): Int {
    val quotient = dividend / divisor

    return quotient + quotient + addend
}

fun concatFour(s: String, s1: String, s2: String, s3: String): String {
    return s + s1 + s2 + s3
}

fun sumWithLibraryValue(value: Int, addend: Int, addend2: Int): Int {
    return (zziaw.zzA(value) + addend + addend2)
}

fun addLibraryValue(value: Int, addend: Int, addend2: Int): Int {
    return (zzcv.zzx(value) + addend + addend2)
}

/**
 * The count includes a minus sign, so (-120, 1) gives the length of "-120", which is 4, plus 1,
 * making 5.
 */
fun digitCountPlus(value: Int, addend: Int): Int {
    return value.toString().length + addend
}

fun sumWithAdsValue(value: Int, addend: Int, addend2: Int): Int {
    return (zzaci.zzz(value) + addend + addend2)
}

fun sumOfFour(value: Int, addend: Int, addend2: Int, addend3: Int): Int {
    return (zziaw.zzA(value) + addend + addend2 + addend3)
}

fun stringLengthPlus(value: Int, addend: Int, s: String): Int {
    return s.length + value + addend
}

/**
 * The sum and the product are plain Int arithmetic and wrap on overflow; equal maps have equal
 * hash codes, so they give equal results.
 */
fun hashTimes(value: Int, multiplier: Int, map: Map<*, *>): Int {
    return (value + map.hashCode()) * multiplier
}

/**
 * The variable is set on the builder before a() builds, so the returned argument refers to a
 * CompiledVariable with the given name.
 */
fun buildVariableArgument(name: String, builder: CompiledArgument.Builder): CompiledArgument {
    builder.b(CompiledVariable(name))

    return builder.a()
}

/**
 * The parcel is recycled after the binder is read, so the caller must not use it once this
 * returns.
 */
fun readBinderWrapper(parcel: Parcel): IObjectWrapper {
    val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())

    parcel.recycle()

    return wrapper
}

fun buildFieldDescriptor(protobuf: AtProtobuf, builder: FieldDescriptor.Builder): FieldDescriptor {
    val annotation = protobuf.a()

    if (builder.b == null) builder.b = HashMap()

    // The annotation is keyed by its own annotation type, so a second annotation of the same type
    // replaces the first.
    builder.b[annotation.annotationType()] = annotation

    // The builder's map is copied into a new HashMap and wrapped as unmodifiable, so later changes
    // to the builder do not reach the returned descriptor.
    return FieldDescriptor(
        builder.a,
        if (builder.b == null) Collections.emptyMap()
        else Collections.unmodifiableMap(HashMap(builder.b))
    )
}

fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
    builder.append(view.exceptionLabel())

    return builder.toString()
}

fun readNonNullString(reader: JsonReader, readerName: String, adapters: CustomScalarAdapters, adaptersName: String): String {
    // The !! turns a null from D0() into a NullPointerException rather than returning null.
    val s2 = reader.D0()!!

    return s2
}

fun joinFour(s: String, s1: String, s2: String, s3: String): String {
    return StringBuilder(s).append(s1).append(s2).append(s3).toString()
}

fun joinFive(s: String, s1: String, s2: String, s3: String, s4: String): String {
    return StringBuilder(s).append(s1).append(s2).append(s3).append(s4).toString()
}

/**
 * Appends in order, so ("a=", 5, ";") on an empty builder returns "a=5;"; the builder keeps the
 * appended text.
 */
fun appendSegments(builder: StringBuilder, s: String, value: Int, s1: String): String {
    builder.append(s)
    builder.append(value)
    builder.append(s1)

    return builder.toString()
}

fun singletonMap(s: String, s1: String): HashMap<String, String> {
    val map = HashMap<String, String>()

    map[s] = s1

    return map
}

fun pairMap(s: String, s1: String, s2: String, s3: String): HashMap<String, String> {
    val map = HashMap<String, String>()

    // If s2 equals s, the second put replaces the first value and the map holds one entry.
    map[s] = s1
    map[s2] = s3

    return map
}

fun buildCompiledField(
    name: String,
    argumentBuilder: CompiledArgument.Builder,
    fieldBuilder: CompiledField.Builder,
    list: List<*>,
): List<CompiledField> {
    // Same steps as buildVariableArgument; the built argument becomes the field's only argument,
    // and the finished field is returned alone in a list.
    argumentBuilder.b(CompiledVariable(name))

    fieldBuilder.a(listOf(argumentBuilder.a()))
    fieldBuilder.c(list)

    return listOf(fieldBuilder.b())
}

fun failWithNull() {
    throw NullPointerException()
}

fun putColor(red: Int, green: Int, blue: Int, map: HashMap<String, Int>, key: String) {
    // Color.rgb packs the components with full alpha, so (255, 0, 0) stores 0xFFFF0000 under key,
    // replacing any earlier entry.
    map.put(key, Color.rgb(red, green, blue))
}

fun appendAll(value: Int, value2: Int, s: String, s1: String, builder: StringBuilder) {
    // Order is value, s, value2, s1, so (3, 4, "x", ";") appends "3x4;".
    builder.append(value)
    builder.append(s)
    builder.append(value2)
    builder.append(s1)
}

fun logMessage(value: Int, s: String) {
    Log.g(StringBuilder(s).append(value).toString())
}

fun putTwoEntries(value: Int, map: HashMap<String, Int>, s: String, value2: Int, s1: String) {
    map.put(s, value)
    map.put(s1, value2)
}

fun putCurrentTime(bundle: Bundle, s: String) {
    // The time is read when the call runs and stored as a Long, overwriting any value already
    // under s.
    bundle.putLong(s, zzt.zzk().currentTimeMillis())
}

fun outputFormat(builder: Format.Builder, output: TrackOutput) {
    output.b(Format(builder))
}

fun reportConcatenated(s: String, s1: String, s2: String) {
    // The reported message is s1 followed by s, with s2 passed as the first argument.
    zzee.zzc(s2, s1 + s)
}

fun appendAndReport(builder: StringBuilder, s: String, value: Int, s1: String) {
    builder.append(s)
    builder.append(value)

    // The reported text is the builder's whole content, including anything it held before s and
    // value were appended.
    zzee.zzc(s1, builder.toString())
}

fun appendLong(builder: StringBuilder, s: String, value: Long, s1: String) {
    builder.append(s)
    builder.append(value)
    builder.append(s1)
}
