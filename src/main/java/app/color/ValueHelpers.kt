/*
 * Gathers stateless static helpers for small arithmetic, hash folding, string building and a few
 * Compose and Apollo steps. Each one works only on its arguments. The StringBuilder helpers write
 * into the builder they are given, so the caller owns it and sees the appended text afterwards.
 * The hash helpers take and return an Int hash, so one call's result can be passed as the next
 * call's hash.
 */
package app.color

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.unit.Dp
import com.apollographql.apollo.api.CompiledFragment
import it.mediaset.rtiuikitcore.fragment.selections.ImageFragmentSelections
import kotlin.jvm.internal.Ref

object ValueHelpers
{
    // Width comes from the high 32 bits and height from the low 32 bits, each reinterpreted as
    // Float bits; a packed value holding the bits of 100f on top and 50f below yields Size(100f,
    // 50f).
    @JvmStatic fun updateDrawContext(drawContext: DrawContext, size: Long) {
        // Restores the canvas before applying the new size (size packs width and height bits).
        drawContext.canvas.restore()
        drawContext.size = Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt()))
    }
    // Shifts value by origin, scales it, then adds offset: value 5, origin 2, factor 3 and offset
    // 1 give (5 - 2) * 3 + 1 = 10.
    @JvmStatic fun scaleOffset(value: Float, origin: Float, factor: Float, offset: Float): Float {
        return (value - origin) * factor + offset
    }
    // Integer division truncates toward zero, so value 7, origin 0, divisor 2 and offset 0 give 3,
    // while value -7 gives -3; a divisor of 0 throws ArithmeticException.
    @JvmStatic fun divideOffset(value: Int, origin: Int, divisor: Int, offset: Int): Int {
        return (value - origin) / divisor + offset
    }
    // Adds the value's hash to the running hash and then multiplies, with Int overflow wrapping
    // silently; an Int hashes to itself, so value 3, hash 0 and multiplier 31 give 93.
    @JvmStatic fun hashCombineInt(value: Int, hash: Int, multiplier: Int): Int {
        return multiplier * (hash + value.hashCode())
    }
    @JvmStatic fun hashCombineFloat(value: Float, hash: Int, multiplier: Int): Int {
        return multiplier * (hash + value.hashCode())
    }
    // A Boolean hashes to 1231 for true and 1237 for false, so true with hash 0 and multiplier 31
    // gives 38161.
    @JvmStatic fun hashCombineBoolean(hash: Int, multiplier: Int, value: Boolean): Int {
        return multiplier * (hash + value.hashCode())
    }
    @JvmStatic fun sumFourInts(a: Int, b: Int, c: Int, d: Int): Int {
        return a + b + c + d
    }
    // A Long's hash XORs its high and low 32-bit halves, so two longs whose halves XOR to the same
    // Int fold in identically.
    @JvmStatic fun hashCombineLong(hash: Int, value: Long, multiplier: Int): Int {
        return multiplier * (hash + value.hashCode())
    }
    @JvmStatic fun hashCombineULong(hash: Int, value: ULong, multiplier: Int): Int {
        return multiplier * (hash + value.hashCode())
    }

    @JvmStatic fun appendIntToString(value: Int, prefix: String) = StringBuilder(prefix).append(value).toString()
    // These append helpers mutate the builder passed in and return its whole contents, not only
    // the text just appended.
    @JvmStatic fun appendLongAndChar(sb: StringBuilder, value: Long, suffix: Char) = sb.append(value).append(suffix).toString()
    @JvmStatic fun appendFloatAndChar(sb: StringBuilder, value: Float, suffix: Char) = sb.append(value).append(suffix).toString()
    @JvmStatic fun appendIntAndChar(sb: StringBuilder, value: Int, suffix: Char) = sb.append(value).append(suffix).toString()
    @JvmStatic fun appendToString(sb: StringBuilder, value: Any?, suffix: String) = sb.append(value).append(suffix).toString()
    @JvmStatic fun appendAndClose(sb: StringBuilder, value: Any?, suffix: String) = sb.append(value).append(suffix).toString()
    @JvmStatic fun appendTwoStrings(sb: StringBuilder, a: String, b: String) = sb.append(a).append(b).toString()
    @JvmStatic fun appendMapAndChar(sb: StringBuilder, map: Map<*, *>, suffix: Char) = sb.append(map).append(suffix).toString()
    @JvmStatic fun appendBooleanAndString(sb: StringBuilder, value: Boolean, suffix: String) = sb.append(value).append(suffix).toString()
    @JvmStatic fun appendLongAndString(value: Long, suffix: String, sb: StringBuilder) = sb.append(value).append(suffix).toString()
    // The Long is reinterpreted bit for bit as a ULong and wrapped as a Color, so the text written
    // is Color's own toString rather than the raw number.
    @JvmStatic fun appendColorAndChar(color: Long, sb: StringBuilder, char: Char) = sb.append(Color(color.toULong())).append(char).toString()
    // Unlike the Char variant above, this returns nothing, so the caller reads the result from the
    // builder.
    @JvmStatic fun appendColorAndString(color: Long, suffix: String, sb: StringBuilder) {  sb.append(Color(color.toULong())).append(suffix) }
    @JvmStatic fun appendDpAndString(dp: Float, suffix: String, sb: StringBuilder) {  sb.append(Dp(dp)).append(suffix)}
    // set runs block1 with the node and update only when the composer is inserting or update
    // differs from the value it stored last time, while reconcile runs block on every
    // recomposition.
    @JvmStatic fun updateComposerNode(update: Int, composer: Composer, block1: Function2<Any?, Any?, Unit>, composer1: Composer, block: Function1<Any?, Unit>) {
        Updater<Any?>(composer).set(update) { block1(this, it) }
        Updater<Any?>(composer1).reconcile { block(this) }
    }
    @JvmStatic fun createObjectRef(value: Any?) = Ref.ObjectRef<Any>()
    @JvmStatic fun buildTwoStrings(a: String, b: String, c: String) = StringBuilder(a).append(b).append(c)
    @JvmStatic fun buildIntWithStrings(value: Int, a: String, b: String) = StringBuilder(a).append(value).append(b)
    @JvmStatic fun buildIntPairString(value1: Int, value2: Int, a: String, b: String, c: String) = StringBuilder(a).append(value1).append(b).append(value2).append(c)
    @JvmStatic fun concatThreeStrings(a: String, b: String, c: String) = StringBuilder(a).append(b).append(c).toString()
    // step counts back from the end: step 1 returns the last element and step equal to size
    // returns the first; step 0 or a step above size throws IndexOutOfBoundsException.
    @JvmStatic fun elementFromEnd(step: Int, list: ArrayList<*>) = list[list.size - step]
    // Mutates the given builder by setting the fragment's root selections on it, then builds, so
    // the result carries those selections.
    @JvmStatic fun buildFragmentWithRoot(imageFragment: ImageFragmentSelections, builder: CompiledFragment.Builder) : CompiledFragment {
        builder.selections(imageFragment.__root)
        return builder.build()
    }

    // Unsigned 64-bit multiplication wraps modulo 2^64 and gives the same bit pattern as signed
    // Long multiplication, which is returned as a Long.
    @JvmStatic fun multiplyULong(value1: Long, value2: Long) : Long   { return (value1.toULong() * value2.toULong()).toLong() }


}
