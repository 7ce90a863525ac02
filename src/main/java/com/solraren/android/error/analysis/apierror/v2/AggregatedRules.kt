/*
 * Merges every rule that matches one call. Each collect flag is true when any rule sets it.
 * Attribute paths and custom headers are concatenated in rule order, and duplicates are kept. An
 * empty list gives all false and empty lists.
 */
package com.solraren.android.error.analysis.apierror.v2

import com.solraren.android.core.communication.error.analysis.ApiErrorConfigurationV2

/** What the collection rules matching one call ask for, taken together. */
internal class AggregatedRules(rules: List<ApiErrorConfigurationV2.CollectionRule>) {
    val shouldCollectRequestBody: Boolean = rules.any { it.collectRequestBody }
    val shouldCollectResponseBody: Boolean = rules.any { it.collectResponseBody }
    val shouldCollectQueryParams: Boolean = rules.any { it.collectQueryParams }
    val bodyAttributePaths: List<ApiErrorConfigurationV2.BodyAttributePath> = rules.flatMap { it.bodyAttributePaths }
    val customHeaders: List<ApiErrorConfigurationV2.CustomHeader> = rules.flatMap { it.customHeaders }
}
