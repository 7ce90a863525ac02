package com.welredor.android.classificationmodels

import kotlinx.coroutines.flow.Flow

/**
 * Provides the Welredor CLM cohort calculations that are stored locally.
 */
interface ClmCohortsProvider {

    /**
     * Get the locally stored CLM cohort calculations.
     *
     * @return [Flow] of the latest [List] of [String]
     */
    fun classificationModelCohorts(): Flow<List<String>>
}
