package com.solraren.android.core.communication.error.analysis

/** Which error-analysis features are on. */
internal data class FeatureConfiguration(
    val apiErrorsEnabled: Boolean,
    val crashReporterEnabled: Boolean,
    val logVisualizerEnabled: Boolean,
)
