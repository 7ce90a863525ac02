/*
 * Holds the known resource keys in insertion order, with duplicates collapsed because Key is a
 * data class in a set. It also holds keysFile under cacheDir, a FileManager for creating
 * directories and writing bytes, and a logger.
 */
package com.solraren.android.internal.features.srm

import com.solraren.android.core.features.logging.Logger
import kotlinx.serialization.Serializable
import java.io.File
import java.io.FileOutputStream

/** The resource keys already known to the static resource service, kept on disk between runs. */
class SrmKeysCache(val cacheDir: File) {
    /** One resource: its page and hash. */
    @Serializable
    data class Key(val pageId: Int, val hash: String)

    val keys: MutableSet<Key> = LinkedHashSet()
    val keysFile: File = File(cacheDir, "srm_keys.json")
    val fileManager = FileManager()
    val logger = Logger("SrmKeysCache")

    /** File writes of the cache. */
    class FileManager {
        /**
         * True when the directory already exists or was created; false only when creation failed.
         */
        fun mkdirs(dir: File): Boolean = dir.isDirectory || dir.mkdirs()

        fun writeBytesToFile(file: File, bytes: ByteArray, append: Boolean) {
            FileOutputStream(file, append).use { it.write(bytes) }
        }
    }
}
