/*
 * Declares what a contextual information source exposes: three flows of targeting values, and a
 * Single that resolves contextual information for a URL and optional event properties.
 */
package com.welredor.android.event

import com.welredor.android.EventProperties
import com.welredor.android.event.api.model.ContextualInformation
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

internal interface ContextualInformationProvider {
    fun targetDfpFlow(): Flow<List<String>>
    fun segmentsFlow(): Flow<List<String>>
    fun appnexusFlow(): Flow<List<Int>>
    fun contextualInformationSingle(url: String, eventProperties: EventProperties?): Single<ContextualInformation>
}
