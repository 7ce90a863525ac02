/*
 * Converts the nullable stored value to an Arrow Option and branches on whether it is present.
 */
package com.welredor.android.engine

import arrow.core.None
import arrow.core.Some
import arrow.core.toOption
import com.welredor.android.common.NamedRepositoryAdapter

/**
 * Reads the stored device id; with none stored, a new one is generated and stored, so later
 * calls reuse it.
 */
internal class DeviceIdProviderImpl(
    private val repository: NamedRepositoryAdapter<String>,
    private val generateId: () -> String,
) : DeviceIdProvider {
    /**
     * A null read gives None, which triggers generation; the new id is stored before it is
     * wrapped, so the next call reads it as Some.
     */
    override fun deviceId(): DeviceId =
        when (val stored = repository.get().toOption()) {
            is None -> generateId().also { repository.setValue(it) }.let(::DeviceId)
            is Some -> DeviceId(stored.value)
        }
}
