/*
 * Loads a drawable from a URL through Glide on the IO dispatcher, where it blocks on the request
 * future. Any exception is logged as a stack trace and returned as null, so callers cannot tell a
 * failure from an empty result.
 */
@file:JvmName("GlideExtKt")

package it.mediaset.rtiuikitcore.utils.glide

import android.content.Context
import android.graphics.drawable.Drawable

import com.bumptech.glide.Glide

import it.mediaset.rtiuikitcore.utils.filteredLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Log text of a failed load: the stack trace of [e].
 */
fun stackTraceString(e: Exception): String = e.stackTraceToString()

suspend fun Context.loadDrawable(imageUrl: String): Drawable? = withContext(Dispatchers.IO) {
    try {
        Glide
            .with(this@loadDrawable)
            .`as`(Drawable::class.java)
            .load(imageUrl)
            .submit()
            .get()
    } catch (e: Exception) {
        filteredLog { stackTraceString(e) }
        null
    }
}
