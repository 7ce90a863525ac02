package com.welredor.android.event

import com.welredor.android.event.api.EventApi

/**
 * The geo and ISP information of the client, asked of [eventApi]; [currentTimeFunc] dates it.
 */
internal class GeoInformationProviderImpl(
    private val eventApi: EventApi,
    private val currentTimeFunc: () -> Long,
) : GeoInformationProvider
