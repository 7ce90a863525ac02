package com.welredor.android.event

import com.welredor.android.config.ConfigProvider

/**
 * Enriches tracked events from the [enrichmentSourceProvider]'s sources, as [configProvider]
 * allows. Only DaggerSdkComponent (EventEnricherImpl_Factory) builds it; the enriching steps are
 * not in this tree.
 */
internal class EventEnricherImpl(
    val configProvider: ConfigProvider,
    val enrichmentSourceProvider: EnrichmentSourceProvider,
)
