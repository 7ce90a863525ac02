/*
 * Inserts a density marker such as @2 into an image url.
 */
package it.mediaset.rtiuikitcore.utils.graph

import android.net.Uri
import java.net.URL

fun URL.getSolvedUrl(density: Float? = null): String =
    if ((density ?: 1f) > 1f && !Regex("@\\d\\.").containsMatchIn(toString())) {
        val strDensity = density?.toDensityString()
        val str = toString()
        val pathEnd = str.indexOf('?').takeIf { it >= 0 } ?: str.length
        val index = str.lastIndexOf('.', pathEnd - 1)
        val regex = Regex("\\w+")
        val fileEnv = str.substring(index + 1, pathEnd)
        if (index >= 0 && fileEnv.matches(regex)) {
            StringBuilder(str).insert(index, "@$strDensity").toString()
        } else {
            val uri = Uri.parse(str)
            val path = uri.path
            val newPath =
                path
                    ?.plus("@$strDensity")
            uri.buildUpon().encodedPath(newPath).build().toString()
        }
    } else {
        toString()
    }
