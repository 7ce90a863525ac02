/*
 * Turns a lazily built Maybe source into event properties. Maybe.defer calls source only on
 * subscription. The inner onErrorComplete turns source failures into an empty completion, and the
 * outer one does the same for failures thrown while calling source or destination.
 */
package com.welredor.android.event

import com.welredor.android.EventProperties
import com.welredor.android.config.ConfigProvider
import com.welredor.android.network.NetworkErrorHandler
import io.reactivex.Maybe

internal class EnrichmentSourceProvider(
    private val geoInformationProvider: GeoInformationProvider,
    private val contextualInformationProvider: ContextualInformationProvider,
    private val watsonInformationProvider: WatsonInformationProvider,
    private val configProvider: ConfigProvider,
    private val networkErrorHandler: NetworkErrorHandler
) {

    fun <T : Any> enrichmentSource(
        url: String,
        source: () -> Maybe<T>,
        destination: T.() -> EventProperties
    ): Maybe<EventProperties> {
        return Maybe.defer {
            source()
                .onErrorComplete()
                .map { it.destination() }
        }
            .onErrorComplete()
    }
}
