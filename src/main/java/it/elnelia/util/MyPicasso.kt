/*
 * Builds and holds one Picasso instance that uses an LRU memory cache sized from the device's
 * memory class and RGB_565 bitmaps, and registers it as Picasso's global singleton when none
 * exists yet. init must run before mPicasso is read, and lruCache stays null until then, so
 * swapLru does nothing beforehand. swapLru clears the memory cache on a background thread once
 * fewer than 8 MiB of headroom remain. The OkHttp downloader and createDefaultCache both take
 * their disk cache size from the same directory and the same clamped calculation.
 */
package it.elnelia.util

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.StatFs
import android.util.Log
import com.jakewharton.picasso.OkHttp3Downloader
import com.squareup.picasso.LruCache
import com.squareup.picasso.Picasso
import java.io.File

object MyPicasso {
    private const val TAG = "MyPicasso"
    private const val PICASSO_CACHE = "picasso-cache"
    private const val MIN_DISK_CACHE_SIZE = 6L * 1024 * 1024 // 6MB
    private const val MAX_DISK_CACHE_SIZE = 60L * 1024 * 1024 // 60MB
    private var lruCache: LruCache? = null
    lateinit var mPicasso: Picasso

    fun init(context: Context): MyPicasso {
        Log.d("", "------------------INSTANCE MYPICASSO")
        lruCache = LruCache(calculateMemoryCacheSize(context))
        val picassoCache = defaultCacheDir(context)
        val downloader = OkHttp3Downloader(
            picassoCache,
            calculateDiskCacheSize(picassoCache)
        )
        mPicasso = Picasso.Builder(context)
            .memoryCache(lruCache!!)
            .defaultBitmapConfig(Bitmap.Config.RGB_565)
            .build()
        // If a singleton already exists, the exception is only logged, and mPicasso still refers
        // to the newly built instance, which then differs from Picasso's global one.
        try {
            Picasso.setSingletonInstance(mPicasso)
        } catch (e: IllegalStateException) {
            Log.w(TAG, "IllegalStateException: Picasso instance was already set ")
        }
        return this
    }

    init {
        Log.d("", "------------------INIT MYPICASSO")
    }

    fun swapLru() {
        lruCache?.let {
            // Example: with maxSize 40 MiB and size 33 MiB, 33 + 8 = 41 exceeds 40, so the cache
            // is cleared.
            if (it.size() + 8 * 1024 * 1024 > it.maxSize()) {
                Log.w(TAG, "Need swap lru: " + it.size())
                clearPicasso()

            }
        }

    }

    private fun clearPicasso() {
        AsyncTask.execute {
            Log.i("MyPicasso", "Pre clear---> Size: " + lruCache?.size())
            lruCache?.clear()
            Runtime.getRuntime().gc()
            Log.i("MyPicasso", "Post clear---> Size: " + lruCache?.size())
        }
    }

    private fun calculateMemoryCacheSize(context: Context): Int {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val largeHeap = context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP
        val memoryClass = am.memoryClass
        Log.v(TAG, "LRU Memory cache---> Size: " + memoryClass / 6 + "MB\n")
        // Multiplication happens before division, so memoryClass 256 gives 268435456 / 5 =
        // 53687091 bytes.
        return 1024 * 1024 * memoryClass / 5 // 1/5
    }

    private fun defaultCacheDir(context: Context): File {
        val cache = File(context.applicationContext.cacheDir, PICASSO_CACHE)
        if (!cache.exists()) {
            cache.mkdirs()
        }
        return cache
    }

    fun createDefaultCache(context: Context): okhttp3.Cache {
        val cacheDir: File = defaultCacheDir(context)
        return okhttp3.Cache(cacheDir, calculateDiskCacheSize(cacheDir))
    }

    private fun calculateDiskCacheSize(dir: File): Long {
        var size = MIN_DISK_CACHE_SIZE
        try {
            val statFs = StatFs(dir.absolutePath)
            val available = statFs.blockCount.toLong() * statFs.blockSize.toLong()
            size = available / MAX_DISK_CACHE_SIZE
            Log.i(TAG, "Available cache size " + size)
        } catch (ignored: IllegalArgumentException) {
        }

        // The result always lies between 6 MiB and 60 MiB, and if StatFs throws, the 6 MiB
        // starting value is used.
        return Math.max(Math.min(size, MAX_DISK_CACHE_SIZE), MIN_DISK_CACHE_SIZE)
    }
}
