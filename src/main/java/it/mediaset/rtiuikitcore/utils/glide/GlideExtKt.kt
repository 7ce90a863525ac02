package it.mediaset.rtiuikitcore.utils.glide

import android.content.Context
import android.graphics.drawable.Drawable

import com.bumptech.glide.Glide

import it.mediaset.rtiuikitcore.utils.filteredLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Blocks on get() inside the IO dispatcher; any failure is logged and turned into null.
 */
suspend fun Context.loadDrawable(imageUrl: String): Drawable? = withContext(Dispatchers.IO) {
    try {
        Glide
            .with(this@loadDrawable)
            .`as`(Drawable::class.java)
            .load(imageUrl)
            .submit()
            .get()
    } catch (e: Exception) {
        filteredLog { e.stackTraceToString() }
        null
    }
}
