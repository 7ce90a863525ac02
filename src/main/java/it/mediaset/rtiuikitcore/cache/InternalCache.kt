/*
 * Caches the results of suspend sources under a string tag, in two layers: an in-process map and
 * private shared preferences. The preferences hold the JSON under the tag and the save time under
 * the prefixed timestamp key. applyCacheListFallback checks memory first, then preferences, and
 * returns a stored value younger than elapsed. Otherwise it runs the source, writes the JSON and
 * time to both layers, and on failure may fall back to the stale value. runIfExpired reads and
 * writes only the timestamp key to decide whether to run a side effect, and the clear methods
 * empty both layers.
 */
package it.mediaset.rtiuikitcore.cache

import android.content.Context
import com.google.gson.reflect.TypeToken
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.utils.subStringSafe
import java.util.Calendar

/**
 * Internal Cache.
 */
@Suppress("DEPRECATION")
internal class InternalCache {

    companion object {
        @PublishedApi
        internal const val CACHE_PREF_NAME = "INTERNAL_CACHE_PREFERENCES"
        @PublishedApi
        internal const val CACHE_KEY_TIMESTAMP_PREFIX = "timestamp_"

        fun describeCacheCleared(tag: String): String = "internal cache cleared for [$tag]"
    }

    /**
     * Memory cache map.
     */
    @PublishedApi
    internal val memoryCacheMap = HashMap<String, CacheBundle>()

    /**
     * Cache bundle.
     */
    @PublishedApi
    internal data class CacheBundle(val timestamp: Long, val data: Any?)

    /**
     * Run source if expired.
     */
    suspend inline fun <T> runIfExpired(context: Context, tag: String, elapsed: Long = Long.MAX_VALUE, forceTimestampUpdateIfExpired: Boolean = false, source: suspend () -> T): Boolean {
        val sharedPrefs by lazy { context.getSharedPreferences(CACHE_PREF_NAME, Context.MODE_PRIVATE) }
        val timestamp = sharedPrefs.getLong(CACHE_KEY_TIMESTAMP_PREFIX + tag, -1)
        val now = Calendar.getInstance().timeInMillis
        // A missing timestamp reads as -1, so an unseen tag always runs; the age is compared by
        // subtraction, so with a real timestamp the default never expires.
        if (timestamp < 0 || now - timestamp >= elapsed) {
            // With forceTimestampUpdateIfExpired the time is written before the source runs, so a
            // source that throws still counts as run until elapsed passes. Otherwise it is written
            // only after the source returns, so a throw keeps the old timestamp and the next call
            // retries.
            if (forceTimestampUpdateIfExpired) sharedPrefs.edit().putLong(CACHE_KEY_TIMESTAMP_PREFIX + tag, now).apply()
            source()
            if (!forceTimestampUpdateIfExpired) sharedPrefs.edit().putLong(CACHE_KEY_TIMESTAMP_PREFIX + tag, now).apply()
            return true
        }
        return false
    }

    /**
     * Apply cache fallback.
     */
    suspend inline fun <reified T> applyCacheFallback(context: Context, tag: String, elapsed: Long = Long.MAX_VALUE, forceFallback: Boolean = false, skipCache: Boolean = false, source: suspend () -> T): T {
        // The single value is cached as a one-element list
        return applyCacheListFallback(context, tag, elapsed, forceFallback, skipCache) { listOf(source()) }.first()
    }

    /**
     * Apply cache list fallback.
     */
    suspend inline fun <reified T> applyCacheListFallback(context: Context, tag: String, elapsed: Long = Long.MAX_VALUE, forceFallback: Boolean = false, skipCache: Boolean = false, source: suspend () -> List<T>): List<T> {
        val sharedPrefs by lazy { context.getSharedPreferences(CACHE_PREF_NAME, Context.MODE_PRIVATE) }
        var timestamp: Long
        var result: List<T>? = null
        // T is reified, so the token keeps the real element type that Gson needs to rebuild the
        // list.
        val type = object : TypeToken<List<T>>() {}.type
        if (!skipCache) {
            // A memory hit never rereads preferences, so the memory entry wins over the stored
            // JSON for the life of this instance.
            if (memoryCacheMap.containsKey(tag)) {
                val bundle = memoryCacheMap[tag]!!
                timestamp = bundle.timestamp
                result = bundle.data as List<T>
                filteredLog { "internal cache value for [$tag] loaded from memory" }
            } else {
                val cacheJson = sharedPrefs.getString(tag, null)
                timestamp = sharedPrefs.getLong(CACHE_KEY_TIMESTAMP_PREFIX + tag, -1)
                result = cacheJson?.let { RTIUIKitCore.singleton().fromJson<List<T>>(it, type) }
                // A missing or unparsed entry is not put in memory, so the next call reads
                // preferences again.
                if (result != null) memoryCacheMap[tag] = CacheBundle(timestamp, result)
                filteredLog { "internal cache value for [$tag] loaded from preferences :: ${cacheJson?.subStringSafe(0, 100)}" }
            }

            if (timestamp >= 0 && result != null) {
                val now = Calendar.getInstance().timeInMillis
                // With elapsed 60000 and timestamp 1000, now 50000 gives age 49000, so the cached
                // value is returned. Now 70000 gives age 69000, so the source runs. The default
                // Long.MAX_VALUE returns any stored value.
                if (now - timestamp < elapsed) {
                    filteredLog { "internal cache value for [$tag] returned" }
                    return result
                }
            }
        }

        // When skipCache is true, result stays null, so the fallback below cannot apply.
        try {
            val sourceResult = source()
            val now = Calendar.getInstance().timeInMillis
            val json = RTIUIKitCore.singleton().toJson(sourceResult)
            sharedPrefs.edit().putLong(CACHE_KEY_TIMESTAMP_PREFIX + tag, now).putString(tag, json).apply()
            // Memory is updated in the same call, so later reads in this process see the new value
            // even before the asynchronous preference write lands.
            memoryCacheMap[tag] = CacheBundle(now, sourceResult)
            filteredLog { "internal cache value for [$tag] saved :: ${json?.subStringSafe(0, 100)}" }
            return sourceResult
        } catch (e: Throwable) {
            // The stale value is used even if it is expired, but only when the caller asked for it
            // and something was loaded.
            if (forceFallback && result != null) {
                filteredLog { "internal cache value for [$tag] returned as fallback" }
                return result
            }
            throw e
        }
    }

    /**
     * Clear cache.
     */
    fun clearCache(context: Context, tag: String) {
        // Only this tag's JSON and timestamp keys are removed.
        context.getSharedPreferences(CACHE_PREF_NAME, Context.MODE_PRIVATE).edit().remove(CACHE_KEY_TIMESTAMP_PREFIX + tag).remove(tag).apply()
        memoryCacheMap.remove(tag)
        filteredLog { describeCacheCleared(tag) }
    }

    /**
     * Clear all cache.
     */
    fun clearAllCache(context: Context) {
        // Clearing the whole preferences file also drops every timestamp that runIfExpired relies
        // on, so every tag runs again.
        context.getSharedPreferences(CACHE_PREF_NAME, Context.MODE_PRIVATE).edit().clear().apply()
        memoryCacheMap.clear()
        filteredLog { "internal cache ALL cleared" }
    }

}
