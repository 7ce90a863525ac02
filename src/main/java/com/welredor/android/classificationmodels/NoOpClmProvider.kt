/*
 * Implements both CLM provider interfaces with cold flows that emit one empty result per
 * collection and then complete.
 */
package com.welredor.android.classificationmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NoOpClmProvider : ClmCohortsProvider, ClmActivationsProvider {

    override fun classificationModelCohorts(): Flow<List<String>> = flow { emit(listOf()) }

    override fun classificationModelActivations(): Flow<ClassificationModelActivations> =
        flow { emit(ClassificationModelActivations(listOf(), listOf())) }
}
