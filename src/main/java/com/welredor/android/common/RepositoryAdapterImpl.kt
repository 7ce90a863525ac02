/*
 * Converts typed values to and from stored strings through a Moshi adapter built once per
 * instance. The key defaults to the type's name, for example java.lang.String for String.
 */
package com.welredor.android.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.welredor.android.errorreporting.ErrorReporter
import java.lang.reflect.Type

/**
 * Stores the value as JSON under [key]. A value that can't be read or written is reported and
 * counts as no value.
 */
internal class RepositoryAdapterImpl<T>(
    private val repository: Repository,
    type: Type,
    moshi: Moshi,
    private val errorReporter: ErrorReporter,
    override val key: String = type.typeName,
) : NamedRepositoryAdapter<T> {

    private val adapter: JsonAdapter<T> = moshi.adapter(type)

    override fun get(): T? {
        // A missing key returns null without parsing.
        val json = repository.get(key) ?: return null
        return try {
            // JSON that reads as null also yields null here.
            adapter.fromJson(json)
        } catch (e: Exception) {
            errorReporter.report("Error reading $key from the repository", e)
            null
        }
    }

    override fun setValue(newValue: T?) {
        try {
            // A null value passes null to set, which removes the key; any other value is written
            // as its JSON text.
            repository.set(key, newValue?.let { adapter.toJson(it) })
        } catch (e: Exception) {
            // Write failures, including those from the repository, are reported and not rethrown.
            errorReporter.report("Error writing $key to the repository", e)
        }
    }
}
