package app.color

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.`CanvasDrawScope$drawContext$1`
import androidx.compose.ui.unit.Dp
import com.apollographql.apollo.api.CompiledFragment
import it.mediaset.rtiuikitcore.fragment.selections.ImageFragmentSelections
import kotlin.jvm.internal.Ref

object ValueHelpers
{
    fun updateDrawContext(drawContext: `CanvasDrawScope$drawContext$1`, size: Long) {
        // Calls h() on the result of a() before applying the new size with h(size).
        drawContext.a().h()
        drawContext.h(size)
    }
    fun scaleOffset(value: Float, origin: Float, factor: Float, offset: Float): Float {
        return (value - origin) * factor + offset
    }
    fun divideOffset(value: Int, origin: Int, divisor: Int, offset: Int): Int {
        // Integer division truncates toward zero: (7 - 0) / 2 + 1 = 4.
        return (value - origin) / divisor + offset
    }
    fun hashCombineInt(value: Int, hash: Int, multiplier: Int): Int {
        // The sum is multiplied without overflow checks, so large values wrap around like normal
        // Int arithmetic.
        return multiplier * (hash + value.hashCode())
    }
    fun hashCombineFloat(value: Float, hash: Int, multiplier: Int): Int {
        return multiplier * (hash + value.hashCode())
    }
    fun hashCombineBoolean(hash: Int, multiplier: Int, value: Boolean): Int {
        return multiplier * (hash + value.hashCode())
    }
    fun sumFourInts(a: Int, b: Int, c: Int, d: Int): Int {
        return a + b + c + d
    }
    fun hashCombineLong(hash: Int, value: Long, multiplier: Int): Int {
        return multiplier * (hash + value.hashCode())
    }
    fun hashCombineULong(hash: Int, value: ULong, multiplier: Int): Int {
        return multiplier * (hash + value.hashCode())
    }

    fun appendIntToString(value: Int, prefix: String) = StringBuilder(prefix).append(value).toString()
    fun appendLongAndChar(sb: StringBuilder, value: Long, suffix: Char) = sb.append(value).append(suffix).toString()
    fun appendFloatAndChar(sb: StringBuilder, value: Float, suffix: Char) = sb.append(value).append(suffix).toString()
    fun appendIntAndChar(sb: StringBuilder, value: Int, suffix: Char) = sb.append(value).append(suffix).toString()
    fun appendTwoStrings(sb: StringBuilder, a: String, b: String) = sb.append(a).append(b).toString()
    fun appendMapAndChar(sb: StringBuilder, map: Map<*, *>, suffix: Char) = sb.append(map).append(suffix).toString()
    fun appendBooleanAndString(sb: StringBuilder, value: Boolean, suffix: String) = sb.append(value).append(suffix).toString()
    // Despite its name, prefix is appended after the value.
    fun appendLongAndString(value: Long, prefix: String, sb: StringBuilder) = sb.append(value).append(prefix).toString()
    // The Long is reinterpreted as the packed ULong value of a Color, so its bits are kept as-is.
    fun appendColorAndChar(color: Long, sb: StringBuilder, char: Char) = sb.append(Color(color.toULong())).append(char).toString()
    fun appendColorAndString(color: Long, prefix: String, sb: StringBuilder) {  sb.append(Color(color.toULong())).append(prefix) }
    fun appendDpAndString(dp: Float, str: String, sb: StringBuilder) {  sb.append(Dp(dp)).append(str)}
    fun updateComposerNode(update: Int, composer: ComposerImpl, block1: Function2<Any?, Any?, Unit>, composer1: ComposerImpl, block: Function1<Any?, Unit>) {
        // The update runs on composer and the block on composer1; both may be the same instance.
        Updater.a(composer, update, block1)
        Updater.c(composer1, block)
    }
    // The value argument is not stored, so the new ref's element starts as null.
    fun createObjectRef(value: Any?) = Ref.ObjectRef<Any>()
    fun buildTwoStrings(a: String, b: String, c: String) = StringBuilder(a).append(b).append(c)
    fun buildIntWithStrings(value: Int, a: String, b: String) = StringBuilder(a).append(value).append(b)
    fun buildIntPairString(value1: Int, value2: Int, a: String, b: String, c: String) = StringBuilder(a).append(value1).append(b).append(value2).append(c)
    fun concatThreeStrings(a: String, b: String, c: String) = StringBuilder(a).append(b).append(c).toString()
    // A step of 1 returns the last element; a step of 0 or greater than the size throws
    // IndexOutOfBoundsException.
    fun elementFromEnd(step: Int, list: ArrayList<*>) = list[list.size - step]
    fun buildFragmentWithRoot(imageFragment: ImageFragmentSelections, builder: CompiledFragment.Builder) : CompiledFragment {
        builder.b(imageFragment.__root)
        return builder.a()
    }

    // Unsigned multiply keeps the low 64 bits, which are the same bits a signed multiply would
    // produce.
    fun multiplyULong(value1: Long, value2: Long) : Long   { return (value1.toULong() * value2.toULong()).toLong() }


}
