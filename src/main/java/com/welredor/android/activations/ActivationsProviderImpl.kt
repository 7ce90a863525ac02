/*
 * Builds a CombinedActivationsFlow from six sources. Query states and configuration arrive as
 * RxJava observables, which are converted to coroutine flows and mapped to segment lists and
 * reaction maps. The classification-model and contextual flows are passed through unchanged.
 * Nothing is collected here.
 */
package com.welredor.android.activations

import com.welredor.android.classificationmodels.ClmActivationsProvider
import com.welredor.android.classificationmodels.ClmCohortsProvider
import com.welredor.android.config.ConfigProvider
import com.welredor.android.event.ContextualInformationProvider
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

internal class ActivationsProviderImpl(
    private val configProvider: ConfigProvider,
    private val clmCohortsProvider: ClmCohortsProvider,
    private val clmActivationsProvider: ClmActivationsProvider,
    private val queryStatesObservable: Observable<QueryStates>,
    private val contextualInformationProvider: ContextualInformationProvider,
    private val activationSegmentsMapper: ActivationSegmentsMapper,
) : ActivationsProvider {
    override fun getActivations(): CombinedActivationsFlow {
        // The array order is a contract. CombinedActivationsFlow reads index 0 as segments, 1 as
        // cohorts, 2 as reactions, 3 as model activations, 4 as DFP contextual and 5 as AppNexus
        // contextual, so reordering breaks its casts.
        val flows = arrayOf<Flow<Any?>>(
            ListMappedFlow(queryStatesObservable.asFlow()),
            clmCohortsProvider.classificationModelCohorts(),
            ReactionMappedFlow(configProvider.configuration().asFlow()),
            clmActivationsProvider.classificationModelActivations(),
            contextualInformationProvider.targetDfpFlow(),
            contextualInformationProvider.appnexusFlow(),
        )

        return CombinedActivationsFlow(flows, this)
    }
}
