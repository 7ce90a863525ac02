/*
 * Mirrors the configuration JSON for kotlinx.serialization, from the root down to each feature's
 * settings.
 */
package com.solraren.android.core.features.config.model

import kotlinx.serialization.Serializable

/** The project configuration as the configuration JSON holds it. */
object JsonConfig {

    /**
     * Every level is nullable with a null default, so a missing key decodes to null and callers
     * follow it with safe calls.
     */
    @Serializable
    data class RootConfig(val projectConfigurations: ProjectConfigurations? = null)

    @Serializable
    data class ProjectConfigurations(val projectConfig: ProjectConfig? = null)

    /**
     * featureFlags defaults to an empty list and is never null.
     */
    @Serializable
    data class ProjectConfig(
        /** Where tracking events are posted. */
        val endpoint: String? = null,
        val csProjectId: Int? = null,
        val apiErrors: ApiErrors? = null,
        val apiErrorsV2: ApiErrorsV2? = null,
        val sessionReplay: SessionReplay? = null,
        val staticResourceManager: StaticResourceManager? = null,
        val encryptionPublicKey: String? = null,
        val encryptionPublicKeyId: Int? = null,
        val featureFlags: List<String> = emptyList(),
    )

    /**
     * Nullable flags keep an absent setting apart from an explicit false.
     */
    @Serializable
    data class ApiErrors(
        val validUrls: List<String>? = null,
        val validCustomHeaders: List<String>? = null,
        val collectRequestBody: Boolean? = null,
        val collectResponseBody: Boolean? = null,
        val collectStandardHeaders: Boolean? = null,
        val collectQueryParams: Boolean? = null,
    )

    /**
     * Unlike ApiErrors, these fields have non-null defaults, so a missing key means false or an
     * empty rule list.
     */
    @Serializable
    data class ApiErrorsV2(
        val collectStandardHeaders: Boolean = false,
        val collectionRules: List<CollectionRule> = emptyList(),
    )

    /**
     * Each filter field of a rule defaults to null, and each collection switch defaults to false.
     */
    @Serializable
    data class CollectionRule(
        val url: String? = null,
        val statusCode: Int? = null,
        val bodyContent: String? = null,
        val collectQueryParams: Boolean = false,
        val collectRequestBody: Boolean = false,
        val collectResponseBody: Boolean = false,
        val bodyAttributePaths: List<BodyAttributePath> = emptyList(),
        val customHeaders: List<CustomHeader> = emptyList(),
    )

    /**
     * path has no default, so a path entry without it makes decoding of the whole configuration
     * fail.
     */
    @Serializable
    data class BodyAttributePath(
        val path: String,
        val encrypted: Boolean = false,
        val primary: Boolean = false,
        val type: String = "",
    )

    /**
     * headerName is required in the same way as path.
     */
    @Serializable
    data class CustomHeader(
        val headerName: String,
        val encrypted: Boolean = false,
        val type: String = "",
    )

    @Serializable
    data class SessionReplay(val blockedAppVersions: List<String> = emptyList())

    @Serializable
    data class StaticResourceManager(val endpoint: String? = null)
}
