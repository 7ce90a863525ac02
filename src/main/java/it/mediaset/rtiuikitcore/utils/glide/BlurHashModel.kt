/*
 * Blur hash request: null sizes fall back to the loader's scaled size.
 */
package it.mediaset.rtiuikitcore.utils.glide

data class BlurHashModel(
    val hash: String?,
    val width: Int? = null,
    val height: Int? = null,
)
