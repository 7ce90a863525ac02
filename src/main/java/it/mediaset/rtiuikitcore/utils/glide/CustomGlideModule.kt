/*
 * Configures the app-wide Glide instance: it sizes the source thread pool, memory cache and
 * internal disk cache, and registers loaders for IImage, URL and blur hash models. Blur hashes
 * take two steps: BlurHashModel to BlurHashData through the loader, then BlurHashData to Bitmap
 * through the decoder. Network GlideUrl loads go through a dedicated OkHttp client.
 * saveFreeAvailableDiskSpace must run before Glide is first built, because applyOptions reads
 * FREE_DISK_SPACE only once, when it creates the disk cache factory.
 */
package it.mediaset.rtiuikitcore.utils.glide

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.storage.StorageManager

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.executor.GlideExecutor
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule

import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.utils.graph.getDeviceDensity

import java.io.InputStream
import java.net.URL
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient

@GlideModule
class CustomGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val threadCount = getThreadCount()

        builder.setSourceExecutor(GlideExecutor.newSourceBuilder().setThreadCount(threadCount).build())

        // A quarter of the heap free at this moment, not of the maximum heap, so the size depends
        // on current usage; for example, 40 MB free gives a 10 MB cache.
        builder.setMemoryCache(LruResourceCache(Runtime.getRuntime().freeMemory().times(0.25f).toLong()))

        // Creates the cache in a subfolder of the app's internal cache directory, capped at
        // whatever FREE_DISK_SPACE holds when Glide is built.
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, "glide_loader_cache", FREE_DISK_SPACE))

        filteredLog(TAG) { "Glide threads number = $threadCount" }

    }


    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val deviceDensity = getDeviceDensity(context)
        val imageModelLoaderFactory = ImageModelLoaderFactory(context, deviceDensity)
        // Prepending puts these loaders ahead of Glide's built-in loaders for the same model and
        // data types.
        registry.prepend(IImage::class.java, InputStream::class.java, imageModelLoaderFactory)

        val urlModelLoaderFactory = URLModelLoaderFactory(deviceDensity)
        registry.prepend(URL::class.java, InputStream::class.java, urlModelLoaderFactory)

        registry.prepend(BlurHashModel::class.java, BlurHashData::class.java, BlurHashLoaderFactory())
        registry.prepend(
            BlurHashData::class.java,
            Bitmap::class.java,
            BlurHashResourceDecoder(glide.bitmapPool),
        )



        // The same thread count caps idle pooled connections, each kept alive for the timeout, so
        // the pool matches the number of source threads.
        val threadCount = getThreadCount()
        val timeoutSeconds = OKHTTP_TIMEOUT_SECONDS
        val client = OkHttpClient.Builder()
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(threadCount, timeoutSeconds, TimeUnit.SECONDS))
            .build()

        // Replace, not prepend, so every GlideUrl fetch uses this client and its 5 second read and
        // connect timeouts.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
        filteredLog(TAG) { "Okhttp threads number = $threadCount with timeout = $timeoutSeconds seconds" }

    }


    private fun getThreadCount(): Int {
        // Scales Glide's suggestion by 1.5: 4 gives 6, and 3 gives 4.5, which rounds up to 5; the
        // floor of 1 guards against a zero result.
        val threads = GlideExecutor.calculateBestThreadCount() * GLIDE_THREAD_COUNT_MULTIPLIER
        return threads.roundToInt().coerceAtLeast(1)
    }


    companion object {
        private const val TAG = "CustomGlideModule"

        /**
         * Default disk cache size.
         */
        private const val DISK_CACHE_SIZE_DEFAULT_APP_GLIDE_MODULE = (50 * 1024 * 1024L)

        /**
         * Starts at the 50 MB default and is raised only by saveFreeAvailableDiskSpace.
         */
        private var FREE_DISK_SPACE: Long = DISK_CACHE_SIZE_DEFAULT_APP_GLIDE_MODULE

        /**
         * Max disk cache size.
         */
        private const val DISK_CACHE_SIZE_MAX = (300 * 1024 * 1024L)

        /** Fraction of available disk space to allocate to our cache. */
        private const val DISK_CACHE_SIZE_FACTOR_DEFAULT_APP_GLIDE_MODULE = 0.05

        /** Multiplier applied to Glide's best thread count. */
        private const val GLIDE_THREAD_COUNT_MULTIPLIER = 1.5

        private const val OKHTTP_TIMEOUT_SECONDS = 5L

        /**
         * Saves the disk cache size, a fraction of the free disk space available for the application cache.
         * The current size is kept as the lower bound and used when the free space cannot be read.
         */
        fun saveFreeAvailableDiskSpace(context: Context) {
            // The current value is the lower bound, so repeated calls never shrink the cache.
            val minDiskSpace = FREE_DISK_SPACE
            val availableReservedDiskSpace = try {
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O).let { isAtLeastO ->
                    if (isAtLeastO) {
                        val storageManager =
                            ContextCompat.getSystemService(context, StorageManager::class.java)
                        // On O and later this is the space the system can allocate on the cache
                        // directory's volume, which can include cached files it would clear. A
                        // null StorageManager throws here and drops into the fallback.
                        storageManager!!.getAllocatableBytes(storageManager.getUuidForPath(context.cacheDir))
                    } else {
                        context.cacheDir.usableSpace
                    }
                }
            } catch (_: Exception) {
                // The fallback leaves the size unchanged: 5% of the minimum is coerced back up to
                // the minimum.
                minDiskSpace
            }
            // Keeps 5% of the space, clamped to [current, 300 MB]: 2 GB gives about 102 MB, 10 GB
            // is capped at 300 MB, and 500 MB gives 25 MB, which is raised to the minimum.
            FREE_DISK_SPACE =
                (DISK_CACHE_SIZE_FACTOR_DEFAULT_APP_GLIDE_MODULE * availableReservedDiskSpace).toLong()
                    .coerceIn(
                        minDiskSpace..DISK_CACHE_SIZE_MAX,
                    )
        }
    }
}
