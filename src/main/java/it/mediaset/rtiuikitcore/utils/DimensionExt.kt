/*
 * Converts sizes between dp and pixels using the system density, a Context's display metrics or
 * the Compose LocalDensity, and clamps or unwraps Dp values.
 */
package it.mediaset.rtiuikitcore.utils

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Reads the system Resources density rather than a Context's, so 2f at density 3.0 gives 6f.
 */
fun Float.dpInPixel(): Float = this * Resources.getSystem().displayMetrics.density

fun dpToPx(context: Context, dp: Float): Int {
    val density = context.resources.displayMetrics.density
    return (dp * density).roundToInt()
}

@JvmName("contextDpToPx")
fun Context.dpToPx(dp: Float): Int = dpToPx(this, dp)

/**
 * A null Dp gives 0f, and a negative one is raised to 0.dp first, so -4.dp yields 0f.
 */
fun Dp?.noLowerThanZero() = this?.max(0.dp).orZero()

fun Dp?.orZero() = this?.value ?: 0f

fun Float.toDp(context: Context): Float = this / context.resources.displayMetrics.density
fun Int.toDp(context: Context): Float = this / context.resources.displayMetrics.density
fun Context.toPx(dp: Float): Int =
    (resources.displayMetrics.density * dp).roundToInt()

@Composable
fun Float.toDp(): Float = this / LocalDensity.current.density
@Composable
fun Int.toDp(): Float = this / LocalDensity.current.density
@Composable
fun Dp.toPx(): Float = with(LocalDensity.current) { this@toPx.toPx() }
fun Dp.toPx(context: Context): Float = context.resources.displayMetrics.density * value

/**
 * Compares raw values and returns whichever of this and lowerBound is larger.
 */
fun Dp.max(lowerBound: Dp): Dp = if (value < lowerBound.value) lowerBound else this

fun Dp.min(upperBound: Dp): Dp = if (value > upperBound.value) upperBound else this
