/*
 * Derives the density written into image urls and formats it as text.
 */
package it.mediaset.rtiuikitcore.utils.graph

import android.annotation.SuppressLint
import android.content.Context
import java.text.DecimalFormat
import kotlin.math.min
import kotlin.math.roundToInt

@SuppressLint("DiscouragedApi")
fun getDeviceDensity(context: Context): Float? {
    val ignoreDensityId =
        context.resources.getIdentifier(
            "ignore_density",
            "bool",
            context.packageName
        )
    val ignoreDensity =
        if (ignoreDensityId > 0) {
            context.resources.getBoolean(ignoreDensityId)
        } else {
            false
        }
    if (ignoreDensity) {
        return null
    }
    // Capped at 3 then rounded half up, so 2.75 gives 3f and 1.5 gives 2f.
    return min(3f, context.resources.displayMetrics.density).roundToInt().toFloat()
}

/**
 * Always writes a dot as separator: 2f gives "2", 1.5f gives "1.5".
 */
fun Float.toDensityString(): String =
    DecimalFormat("#.#").format(this).replace(",", ".")
