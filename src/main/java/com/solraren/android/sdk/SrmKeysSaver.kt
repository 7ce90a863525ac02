/*
 * Writes the cache's current key set to its keys file as JSON, creating the cache directory first,
 * then logs how many keys were saved.
 */
package com.solraren.android.sdk

import com.solraren.android.internal.features.srm.SrmKeysCache
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.json.Json

internal class SrmKeysSaver(private val cache: SrmKeysCache) {

    /**
     * Saves the SRM keys to the cache directory as a JSON set.
     */
    suspend fun save() {
        // Encoding, writing and the logged count all run under the cache's monitor, so they see
        // the same key set.
        synchronized(cache) {
            val keysJson = Json.encodeToString(SetSerializer(SrmKeysCache.Key.serializer()), cache.keys)
            cache.fileManager.run {
                mkdirs(cache.cacheDir)
                writeBytesToFile(cache.keysFile, keysJson.encodeToByteArray(), false)
            }
            cache.logger.d("Saved ${cache.keys.size} keys to disk.")
        }
    }
}
