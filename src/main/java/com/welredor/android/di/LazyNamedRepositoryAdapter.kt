/*
 * Wraps a string repository adapter and forwards its key, reads and writes straight to the
 * delegate, adding no behaviour of its own.
 */
package com.welredor.android.di

import com.welredor.android.common.NamedRepositoryAdapter

internal class LazyNamedRepositoryAdapter(
    private val delegate: NamedRepositoryAdapter<String>
) : NamedRepositoryAdapter<String> {

    override val key: String
        get() = delegate.key

    override fun get(): String? = delegate.get()

    override fun setValue(newValue: String?) {
        delegate.setValue(newValue)
    }
}
