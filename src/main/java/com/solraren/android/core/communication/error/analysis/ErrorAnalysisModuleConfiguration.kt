package com.solraren.android.core.communication.error.analysis

/**
 * Internal wrapper that stores the error analysis module configuration data
 */
internal class ErrorAnalysisModuleConfiguration(
    val projectEndpoint: String?,
    val csProjectId: Int?,
    val apiErrorConfiguration: ApiErrorConfiguration?,
    val apiErrorConfigurationV2: ApiErrorConfigurationV2?,
    val featureConfiguration: FeatureConfiguration,
    val encryptionPublicKey: String?,
    val encryptionPublicKeyId: Long?
)
