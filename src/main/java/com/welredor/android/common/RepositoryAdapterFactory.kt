/*
 * Every adapter it creates shares this repository, Moshi instance and error reporter; the caller
 * supplies the key and the reflected type that selects Moshi's adapter.
 */
package com.welredor.android.common

import com.squareup.moshi.Moshi
import com.welredor.android.errorreporting.ErrorReporter
import java.lang.reflect.Type

/**
 * Makes the typed adapters of one [Repository].
 */
class RepositoryAdapterFactory(
    private val repository: Repository,
    private val moshi: Moshi,
    private val errorReporter: ErrorReporter,
) {
    fun <T> create(key: String, type: Type): NamedRepositoryAdapter<T> =
        RepositoryAdapterImpl(repository, type, moshi, errorReporter, key)
}
