/*
 * Turns configuration, query states and the user id into one shared stream of classification model
 * segmentation responses, exposed as cohort lists and as activation lists. In init, the configured
 * debounce interval drives the pipeline, and a new interval restarts it. Each run reduces query
 * states to numeric keys, pairs them with the latest user id, builds a request and calls the
 * segmentation API. Errors go through the network error handler. Both public flows read the same
 * shared response and start with empty values.
 */
package com.welredor.android.classificationmodels

import com.welredor.android.classificationmodels.api.ClmSegmentationApi
import com.welredor.android.classificationmodels.api.model.ClmSegmentationRequest
import com.welredor.android.classificationmodels.api.model.ClmSegmentationResponse
import com.welredor.android.config.ConfigProvider
import com.welredor.android.engine.model.queryStateKeysFromQueryStates
import com.welredor.android.network.NetworkErrorHandler
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.rx2.asFlow

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
internal class ClmProvider(
    userIdProvider: Observable<String>,
    configProvider: ConfigProvider,
    private val clmSegmentationApi: ClmSegmentationApi,
    queryStatesObservable: Observable<QueryStates>,
    networkErrorHandler: NetworkErrorHandler,
    coroutineScope: CoroutineScope
) : ClmCohortsProvider, ClmActivationsProvider {

    /**
     * Assigned once in init; the public methods only read it when called.
     */
    private val clmResponse: Flow<ClmSegmentationResponse>

    /**
     * The empty list gives subscribers a value before the first response arrives.
     */
    override fun classificationModelCohorts(): Flow<List<String>> =
        clmResponse.map { it.cohorts }.onStart { emit(emptyList()) }

    /**
     * Missing gam or xandrSsp lists become empty lists.
     */
    override fun classificationModelActivations(): Flow<ClassificationModelActivations> =
        clmResponse.map { segmentation ->
            ClassificationModelActivations(
                segmentation?.gam ?: emptyList(),
                segmentation?.xandrSsp ?: emptyList()
            )
        }.onStart {
            emit(ClassificationModelActivations(emptyList(), emptyList()))
        }

    init {
        // grab the ClassificationModel part of the Config
        val clmConfig = configProvider.configuration.map { it.classificationModelConfig.debounceMs }

        // flatMapLatest cancels the running pipeline when debounceMs changes. shareIn with
        // SharingStarted.Lazily starts upstream at the first subscriber and never stops it, and
        // replay of one hands late subscribers the last response.
        clmResponse = clmConfig.distinctUntilChanged().flatMapLatest { interval ->
            // grab query state ids
            val queryStateIds = queryStatesObservable.asFlow()
                .map { states ->
                    queryStateKeysFromQueryStates(states)
                }
                .distinctUntilChanged()
                .debounce(interval)

            val userId = userIdProvider.asFlow().distinctUntilChanged()

            // combine waits until both sources have emitted, then fires on a change to either.
            // Keys that are not integers are dropped, so ["12", "abc", "7"] becomes [12, 7].
            val segments = queryStateIds.combine(userId, ::Pair)
                .map { (queryStateIds, userId) ->
                    ClmSegmentationRequest(
                        userId,
                        queryStateIds.mapNotNull { it.toIntOrNull() }
                    )
                }
                .map {
                    // This makes one API call per combined emission.
                    clmSegmentationApi.getClassificationModelSegments(it)
                }

            with(networkErrorHandler) {
                segments.flowErrorHandlerWithRetry(true) { "Error getting CLM cohorts" }
            }
        }.shareIn(coroutineScope, SharingStarted.Lazily, replay = 1)
    }
}
