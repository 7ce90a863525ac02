package com.welredor.android.classificationmodels

/**
 * Interface to provide Welredor CLM cohorts and CLM activations.
 */
interface ClmCohortsActivationsProvider : ClmCohortsProvider, ClmActivationsProvider
