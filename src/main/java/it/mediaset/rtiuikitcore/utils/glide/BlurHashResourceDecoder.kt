/*
 * Decoder that turns BlurHashData into a Bitmap through BlurHashDecoder.decode, ignoring the
 * requested size and options. It accepts every source and wraps the bitmap in a BitmapResource, so
 * Glide returns it to the shared bitmap pool when it is released.
 */
package it.mediaset.rtiuikitcore.utils.glide

import android.graphics.Bitmap

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource

internal class BlurHashResourceDecoder(private val bitmapPool: BitmapPool) :
    ResourceDecoder<BlurHashData, Bitmap> {
    override fun handles(source: BlurHashData, options: Options): Boolean {
        return true
    }

    override fun decode(
        source: BlurHashData,
        width: Int,
        height: Int,
        options: Options
    ): Resource<Bitmap>? {
        val bitmap = BlurHashDecoder.decode(source)
        return BitmapResource.obtain(bitmap, bitmapPool)
    }
}
