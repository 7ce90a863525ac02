/*
 * Builds and keeps two Coil image loaders for the process: one for still images, and one that also
 * registers an animated-image decoder for GIFs. Each loader is created on its first request under
 * a lock on this object and then returned unchanged. Both loaders share one disk cache in the app
 * cache's image_cache directory, sized to 5% of the allocatable space. Each loader gets its own
 * memory cache of a quarter of app memory.
 */
package it.mediaset.rtiuikitcore

import android.content.Context
import android.os.Build
import android.os.storage.StorageManager

import androidx.core.content.ContextCompat

import coil3.ImageLoader
import coil3.bitmapFactoryMaxParallelism
import coil3.disk.DiskCache
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import coil3.memory.MemoryCache
import coil3.request.CachePolicy


import okio.Path.Companion.toOkioPath

object CoilLibraryImageLoader {
    /**
     * Set on the first call to get; later calls return this same loader.
     */
    private var loader: ImageLoader? = null
    /**
     * Set on the first call to getForGif.
     */
    private var loaderGif: ImageLoader? = null
    /**
     * Filled by getDiskCache on first use, so every later caller, from either loader, reuses the
     * same instance.
     */
    private var sharedDiskCache: DiskCache? = null

    // Uses 5% of the space available for the cache directory, clamped to [minimum, maximum].
    private fun getOptimalDiskCacheSize(
        context: Context,
        minimum: Long = 25 * 1024 * 1024,
        maximum: Long = 300 * 1024 * 1024
    ): Long {
        // If the storage query throws, minimum is used instead; 5% of 25 MB is 1.25 MB, which the
        // clamp then raises back to 25 MB.
        val diskSize: Long = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26, StorageManager reports the bytes the system could allocate for the
                // cache directory's volume.
                val sm = ContextCompat.getSystemService(context, StorageManager::class.java)!!
                val id = sm.getUuidForPath(context.cacheDir)
                sm.getAllocatableBytes(id)
            } else {
                // Older releases fall back to the usable space of the cache directory's
                // filesystem.
                context.cacheDir.usableSpace
            }
        } catch (e: Exception) {
            minimum
        }
        // For example, 2 GB allocatable gives 100 MB, while 200 MB gives 10 MB, which is raised to
        // 25 MB.
        return (diskSize * 0.05).toLong().coerceIn(minimum, maximum)
    }

    /**
     * Memory cache of [get]: a quarter of the app's memory.
     */
    @JvmStatic
    fun getMemoryCache(context: Context): MemoryCache =
        MemoryCache.Builder()
            .maxSizePercent(context, 0.25)
            .build()

    /**
     * Disk cache of [get], sized to the free space.
     */
    @JvmStatic
    fun getDiskCache(context: Context): DiskCache {
        // Both loaders share one cache instance for the same cache directory.
        return synchronized(this) {
            sharedDiskCache ?: DiskCache.Builder()
                .directory(context.cacheDir.resolve("image_cache").toOkioPath())
                .maxSizeBytes(getOptimalDiskCacheSize(context))
                .build()
                .also { sharedDiskCache = it }
        }
    }

    /**
     * Memory cache of [getForGif].
     */
    @JvmStatic
    fun getMemoryCacheForGif(context: Context): MemoryCache =
        MemoryCache.Builder()
            .maxSizePercent(context, 0.25)
            .build()

    /**
     * Disk cache of [getForGif]: the same instance as [get]'s, since both use one directory.
     */
    @JvmStatic
    fun getDiskCacheForGif(context: Context): DiskCache = getDiskCache(context)

    fun get(context: Context): ImageLoader {
        // The first check skips the lock once a loader exists; the second check inside the lock
        // stops two racing threads from each building a loader.
        return loader ?: synchronized(this) {
            loader ?: ImageLoader.Builder(context).run {
                memoryCachePolicy(CachePolicy.ENABLED)
                memoryCache { getMemoryCache(context) }
                diskCachePolicy(CachePolicy.ENABLED)
                diskCache { getDiskCache(context) }
                // Allows at least four parallel bitmap decodes: 8 cores give 9, and 2 cores give
                // 4.
                val maxParallelism = (Runtime.getRuntime().availableProcessors() + 1).coerceAtLeast(4)
                bitmapFactoryMaxParallelism(maxParallelism)
                build()
            }.also {
                loader = it
            }
        }
    }

    fun getForGif(context: Context): ImageLoader {
        return loaderGif ?: synchronized(this) {
            // Built the same way as in get, apart from the extra decoder component.
            loaderGif ?: ImageLoader.Builder(context).run {
                memoryCachePolicy(CachePolicy.ENABLED)
                memoryCache { getMemoryCacheForGif(context) }
                diskCachePolicy(CachePolicy.ENABLED)
                diskCache { getDiskCacheForGif(context) }
                val maxParallelism = (Runtime.getRuntime().availableProcessors() + 1).coerceAtLeast(4)
                bitmapFactoryMaxParallelism(maxParallelism)
                components {
                    // API 28 and later use the platform animated-image decoder; older releases use
                    // Coil's GIF decoder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(AnimatedImageDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }
                build()
            }.also {
                loaderGif = it
            }
        }
    }
}
