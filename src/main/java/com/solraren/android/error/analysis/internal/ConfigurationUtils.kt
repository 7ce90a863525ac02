/*
 * Translates the project configuration held by the Solraren module singleton into the
 * error-analysis module's own configuration types. getErrorAnalysisConfiguration is the only
 * public entry point. It reads the singleton on each call and passes the legacy and V2 API-error
 * sections to the two mappers. It then combines their results with feature switches derived from
 * the SDK manager, the feature flags and a stored preference.
 */
package com.solraren.android.error.analysis.internal

import com.solraren.android.core.communication.error.analysis.ApiErrorConfiguration
import com.solraren.android.core.communication.error.analysis.ApiErrorConfigurationV2
import com.solraren.android.core.communication.error.analysis.ErrorAnalysisModuleConfiguration
import com.solraren.android.core.communication.error.analysis.FeatureConfiguration
import com.solraren.android.core.features.config.model.JsonConfig
import com.solraren.android.core.features.preferences.PreferencesKey
import com.solraren.android.internal.features.initialize.SolrarenModule
import com.solraren.android.internal.features.initialize.CsApplicationModule
import com.solraren.android.sdk.FeatureFlags

/**
 * Builds the error-analysis module configuration from the current Solraren module state,
 * tolerating any missing singleton by yielding null or false values.
 */
internal object ConfigurationUtils {

    /**
     * True only when the SDK manager reports enabled and the named flag is on; because &&
     * short-circuits, the flag lookup is skipped when the application module, its manager or its
     * enabled state is missing or false.
     */
    private fun isFeatureEnabled(featureFlag: String): Boolean {
        return CsApplicationModule.getInstance()?.sdkManager?.isEnabled == true && isFlagEnabled(featureFlag)
    }

    private fun isFlagEnabled(flag: String): Boolean {
        return FeatureFlags.isEnabled(SolrarenModule.getInstance(), flag)
    }

    private fun isLogVisualizerEnabled(): Boolean {
        // Yields false both when the preference key is unset and when the module or its
        // preferences store is unavailable.
        return SolrarenModule.getInstance()?.preferencesStore?.getBoolean(
            PreferencesKey.LOCAL_LOG_VISUALIZER_MODE,
            false
        ) ?: false
    }

    private fun mapConfiguration(apiErrors: JsonConfig.ApiErrors?): ApiErrorConfiguration? {
        // Copies the legacy API-error settings field by field; a null section yields null rather
        // than a default configuration.
        return if (apiErrors == null) {
            null
        } else {
            ApiErrorConfiguration(
                apiErrors.validUrls,
                apiErrors.validCustomHeaders,
                apiErrors.collectRequestBody,
                apiErrors.collectResponseBody,
                apiErrors.collectStandardHeaders,
                apiErrors.collectQueryParams
            )
        }
    }

    private fun mapConfigurationV2(apiErrorsV2: JsonConfig.ApiErrorsV2?): ApiErrorConfigurationV2? {
        return if (apiErrorsV2 == null) {
            null
        } else {
            // Maps each rule in list order, including its nested attribute paths and custom
            // headers, whose raw type values go through ApiErrorsType.fromValue; an empty rule
            // list produces an empty list, not null.
            val collectionRules = apiErrorsV2.collectionRules.map {
                ApiErrorConfigurationV2.CollectionRule(
                    it.url,
                    it.statusCode,
                    it.bodyContent,
                    it.collectQueryParams,
                    it.collectRequestBody,
                    it.collectResponseBody,
                    it.bodyAttributePaths.map { bodyAttributePath ->
                        ApiErrorConfigurationV2.BodyAttributePath(
                            bodyAttributePath.path,
                            bodyAttributePath.encrypted,
                            bodyAttributePath.primary,
                            ApiErrorConfigurationV2.ApiErrorsType.fromValue(bodyAttributePath.type)
                        )
                    },
                    it.customHeaders.map { customHeader ->
                        ApiErrorConfigurationV2.CustomHeader(
                            customHeader.headerName,
                            customHeader.encrypted,
                            ApiErrorConfigurationV2.ApiErrorsType.fromValue(customHeader.type)
                        )
                    }
                )
            }

            ApiErrorConfigurationV2(
                apiErrorsV2.collectStandardHeaders,
                collectionRules
            )
        }
    }

    fun getErrorAnalysisConfiguration(): ErrorAnalysisModuleConfiguration {
        // Nothing is cached, so a changed module configuration shows up on the next call; if the
        // module or its configuration is missing, the endpoint, project id, both API-error
        // sections and both key fields all come out null.
        val configuration = SolrarenModule.getInstance()?.configuration
        val endpoint = configuration?.projectConfig?.endpoint
        val projectId = configuration?.csProjectId
        val apiErrors = configuration?.projectConfig?.apiErrors
        val apiErrorsV2 = configuration?.projectConfig?.apiErrorsV2

        return ErrorAnalysisModuleConfiguration(
            endpoint,
            projectId,
            mapConfiguration(apiErrors),
            mapConfigurationV2(apiErrorsV2),
            FeatureConfiguration(
                isFeatureEnabled("api_errors"),
                isFeatureEnabled("crash_reporter"),
                isLogVisualizerEnabled()
            ),
            configuration?.projectConfig?.encryptionPublicKey,
            configuration?.projectConfig?.encryptionPublicKeyId?.toLong(),
        )
    }
}
