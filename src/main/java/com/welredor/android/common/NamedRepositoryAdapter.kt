/*
 * Exposes the repository key alongside the typed get and setValue.
 */
package com.welredor.android.common

/**
 * A [RepositoryAdapter] stored under [key].
 */
interface NamedRepositoryAdapter<T> : RepositoryAdapter<T> {
    val key: String
}
