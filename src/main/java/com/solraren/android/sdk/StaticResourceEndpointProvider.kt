/*
 * Reads the static resource endpoint from config on each call, or returns an empty string.
 */
package com.solraren.android.sdk

internal class StaticResourceEndpointProvider(private val providersContainer: SrmHttpClient) : () -> String {
    override fun invoke(): String =
        providersContainer.configuration.getRootConfig()?.projectConfigurations?.projectConfig?.staticResourceManager?.endpoint ?: ""
}
