/*
 * Copies cohorts and activations from a state and drops its segmentationRequired flag. The second
 * overload keeps the activations but takes the given cohorts, even an empty list.
 */
package com.welredor.android.event.api.model

/**
 * Reads the contextual information out of a page's state.
 */
internal class ContextualInformationMapper {
    fun map(state: ContextualState): ContextualInformation =
        ContextualInformation(cohorts = state.cohorts, activations = state.activations)

    /**
     * The same, with [cohorts] in place of the state's.
     */
    fun map(state: ContextualState, cohorts: List<String>): ContextualInformation =
        ContextualInformation(cohorts = cohorts, activations = state.activations)
}
