/*
 * Resolves contextual information for a URL and republishes parts of it as state flows.
 * contextualInformation fetches the page state, reads the current SDK configuration, and lets the
 * flag mapper choose one of three cases. It then builds the result from the state alone, from a
 * second API request, or from the state with an empty list. In the first two cases, updateStates
 * pushes cohorts and activations into three MutableStateFlows, which the flow getters return
 * directly.
 */
package com.welredor.android.event

import com.welredor.android.EventProperties
import com.welredor.android.config.ConfigProvider
import com.welredor.android.event.ContextualFlagMapper.ContextualFlag.REQUIRES_SEGMENTATION
import com.welredor.android.event.ContextualFlagMapper.ContextualFlag.SEGMENTATION_DISABLED
import com.welredor.android.event.ContextualFlagMapper.ContextualFlag.SEGMENTATION_ENABLED
import com.welredor.android.event.api.ContextualInformationApi
import com.welredor.android.event.api.model.ContextualInformation
import com.welredor.android.event.api.model.ContextualInformationMapper
import com.welredor.android.event.api.model.ContextualInformationRequestMapper
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.rxSingle
import kotlin.coroutines.EmptyCoroutineContext

/**
 * This class is responsible for providing contextual information when requested.
 *
 * It keeps separate states for segments, appnexus, and target_dfp activations.
 */
internal class ContextualInformationProviderImpl(
    private val contextualInformationApi: ContextualInformationApi,
    private val contextualInformationMapper: ContextualInformationMapper,
    private val requestMapper: ContextualInformationRequestMapper,
    private val configProvider: ConfigProvider,
    private val contextualFlagMapper: ContextualFlagMapper
) : ContextualInformationProvider {
    /**
     * Each state starts as an empty list, so collectors see an empty value until a lookup
     * publishes one.
     */
    private val segmentsState = MutableStateFlow(emptyList<String>())
    private val targetDfpState = MutableStateFlow(emptyList<String>())
    private val appnexusState = MutableStateFlow(emptyList<Int>())

    override fun targetDfpFlow(): Flow<List<String>> = targetDfpState

    override fun segmentsFlow(): Flow<List<String>> = segmentsState

    override fun appnexusFlow(): Flow<List<Int>> = appnexusState

    /**
     * rxSingle runs the suspend lookup once for each subscription. Because the context supplies no
     * dispatcher, it runs on the default dispatcher.
     */
    override fun contextualInformationSingle(
        url: String,
        eventProperties: EventProperties?
    ): Single<ContextualInformation> = rxSingle(EmptyCoroutineContext) {
        contextualInformation(url, eventProperties)
    }

    suspend fun contextualInformation(url: String, eventProperties: EventProperties?): ContextualInformation {
        // The state is fetched before the configuration because both the flag mapper and two of
        // the branches use it.
        val contextualState = contextualInformationApi.getState(url = url)

        // first() suspends until the configuration flow emits and then takes only that value. A
        // null configuration, or a missing flag, counts as segmentation being off.
        val sdkConfiguration = configProvider.configuration.first()

        val contextualInformation = when (
            contextualFlagMapper.map(sdkConfiguration?.contextual?.segmentationEnabled ?: false, contextualState)
        ) {
            SEGMENTATION_DISABLED -> {
                contextualInformationMapper.map(contextualState)
            }
            SEGMENTATION_ENABLED -> {
                contextualInformationApi.getContextualInformation(
                    requestMapper.map(url, eventProperties)
                )
            }

            // This branch returns early, so its result never reaches updateStates and the
            // published states keep their earlier values.
            REQUIRES_SEGMENTATION -> return contextualInformationMapper.map(
                contextualState,
                emptyList()
            )
        }

        updateStates(contextualInformation)

        return contextualInformation
    }

    /**
     * Publishes the cohorts and the target_dfp and appnexus_adserver activations to their states
     */
    private fun updateStates(contextualInformation: ContextualInformation) {
        // Update segments state
        contextualInformation.cohorts?.let { segments -> segmentsState.tryEmit(segments) }

        // Update target_dfp state
        contextualInformation.activations
            ?.filterKeys { it == "target_dfp" }
            ?.values
            ?.map { targetDfpState.tryEmit(it) }

        // Update appnexus state
        contextualInformation.activations
            ?.filterKeys { it == "appnexus_adserver" }
            ?.values
            ?.map { appnexusState.tryEmit(it.mapNotNull(String::toIntOrNull)) }
    }
}
