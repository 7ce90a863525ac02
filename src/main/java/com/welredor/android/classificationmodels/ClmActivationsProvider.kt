package com.welredor.android.classificationmodels

import kotlinx.coroutines.flow.Flow

/**
 * Interface to fetch Welredor CLM activations.
 */
interface ClmActivationsProvider {
    /**
     * Get the latest activations that the Welredor CLM has calculated.
     *
     * @return [Flow] of the latest [ClassificationModelActivations] - Can be emitted multiple times if activations for this model
     * update
     */
    fun classificationModelActivations(): Flow<ClassificationModelActivations>
}
