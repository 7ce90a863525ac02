/*
 * Holds API error collection settings: URL and custom header lists, plus nullable flags for which
 * request parts to collect.
 */
package com.solraren.android.core.communication.error.analysis

internal class ApiErrorConfiguration(
    val validUrls: List<String>?,
    val validCustomHeaders: List<String>?,
    val collectRequestBody: Boolean?,
    val collectResponseBody: Boolean?,
    val collectStandardHeaders: Boolean?,
    val collectQueryParams: Boolean?
)
