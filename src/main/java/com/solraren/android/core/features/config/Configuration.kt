/*
 * Holds the decoded configuration and exposes its nested project settings, which are null wherever
 * a level is missing.
 */
package com.solraren.android.core.features.config

import com.solraren.android.core.features.config.model.JsonConfig
import kotlinx.serialization.json.Json

/**
 * The project configuration in force: read from the configuration JSON, which gives the endpoint
 * that events are posted to and the settings of each feature.
 */
class Configuration(private var rootConfig: JsonConfig.RootConfig? = null) {

    fun getRootConfig(): JsonConfig.RootConfig? = rootConfig

    val projectConfig: JsonConfig.ProjectConfig?
        get() = rootConfig?.projectConfigurations?.projectConfig

    val csProjectId: Int?
        get() = projectConfig?.csProjectId

    /** Replaces the configuration with the one in [json]; a text that does not parse is an error. */
    fun update(json: String) {
        // A parse failure throws before the assignment, so the previous configuration stays in
        // place.
        rootConfig = JSON.decodeFromString(JsonConfig.RootConfig.serializer(), json)
    }

    companion object {
        /**
         * ignoreUnknownKeys lets the JSON carry fields that the model lacks without failing.
         */
        private val JSON = Json { ignoreUnknownKeys = true }

        /**
         * fromJson throws, as update does, on text that does not parse.
         */
        @JvmStatic
        fun fromJson(json: String): Configuration = Configuration().apply { update(json) }
    }
}
