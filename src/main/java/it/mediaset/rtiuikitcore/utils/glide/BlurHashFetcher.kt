/*
 * Glide data fetcher that turns a BlurHashModel into BlurHashData at once, on the calling thread
 * and with no I/O, so cleanup and cancel have nothing to release. A null hash is reported through
 * onLoadFailed instead of throwing.
 */
package it.mediaset.rtiuikitcore.utils.glide

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher

internal class BlurHashFetcher(
    val model: BlurHashModel,
    val width: Int,
    val height: Int
) : DataFetcher<BlurHashData> {
    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in BlurHashData>) {
        val hash = model.hash
        if (hash == null) {
            callback.onLoadFailed(NullPointerException("Missing BlurHash hash string"))
        } else {
            // Explicit model dimensions win, and the loader's scaled size fills in whichever is
            // null.
            callback.onDataReady(BlurHashData(hash, model.width ?: width, model.height ?: height))
        }
    }

    override fun cleanup() {
    }

    override fun cancel() {
    }

    override fun getDataClass(): Class<BlurHashData> {
        return BlurHashData::class.java
    }

    override fun getDataSource(): DataSource {
        return DataSource.LOCAL
    }
}
