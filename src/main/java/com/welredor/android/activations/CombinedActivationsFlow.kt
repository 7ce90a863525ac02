/*
 * Merges the six source flows with combine. Once every source has emitted at least once, each new
 * value from any source produces a fresh map. That map links each reaction key to the segments the
 * user currently qualifies for, plus optional contextual entries. Collecting this flow collects
 * all of the sources.
 */
package com.welredor.android.activations

import com.welredor.android.classificationmodels.ClassificationModelActivations
import com.welredor.android.config.api.model.Reaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

internal class CombinedActivationsFlow(
    private val flows: Array<Flow<Any?>>,
    private val impl: ActivationsProviderImpl
) : Flow<Map<String, List<String>>> {
    override suspend fun collect(collector: FlowCollector<Map<String, List<String>>>) {
        // The casts are positional and unchecked, so they depend entirely on the element order set
        // in ActivationsProviderImpl.getActivations.
        combine(*flows) {
            val segments = it[0] as List<String>
            val clmCohorts = it[1] as List<String>
            val cActivations = it[2] as Map<String, Reaction>
            val clmActivations = it[3] as ClassificationModelActivations
            val dfpContextual = it[4] as List<String>
            val appnexusContextual = it[5] as List<String>

            (
                cActivations.mapValues { entry ->
                    val reactionSegments = entry.value.segments.map { segment -> segment.segment }
                    // Only the reaction segments the user is currently in are kept
                    val filteredReactions: List<String> =
                        when (entry.key) {
                            "dfp" -> reactionSegments + clmActivations.gamActivations
                            "appnexus_adserver" -> reactionSegments + clmActivations.xandrActivations
                            else -> reactionSegments
                        }.intersect((segments + clmCohorts).toSet()).toList()
                    // Only "dfp" and "appnexus_adserver" get model activations appended. For
                    // example, reaction segments ["1","2"] plus GAM activations ["g"] under "dfp",
                    // intersected with user segments and cohorts {"2","g","x"}, give ["2","g"],
                    // with duplicates removed and the reaction order kept.
                    filteredReactions
                }
                ) +
                buildMap<String, List<String>> {
                    // Contextual keys are added only when their lists are non-empty. Because map
                    // plus lets later entries win, they would replace any reaction key with the
                    // same name.
                    if (dfpContextual.isNotEmpty()) {
                        put("dfp_contextual", dfpContextual)
                    }
                    if (appnexusContextual.isNotEmpty()) {
                        put("appnexus_adserver_contextual", appnexusContextual)
                    }
                }
        }.collect(collector)
    }
}
