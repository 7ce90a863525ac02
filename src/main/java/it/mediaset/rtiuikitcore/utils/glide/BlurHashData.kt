/*
 * Holds a blur hash string with its decode size in pixels and a punch factor that defaults to 1.
 */
package it.mediaset.rtiuikitcore.utils.glide

data class BlurHashData(
    val hash: String,
    val width: Int,
    val height: Int,
    val punch: Float = 1f,
)
