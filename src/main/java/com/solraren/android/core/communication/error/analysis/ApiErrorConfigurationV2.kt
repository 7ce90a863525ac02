/*
 * Describes API error collection as a list of rules. Each rule carries optional URL, status code
 * and body content values, flags for query parameters and bodies, body attribute paths and custom
 * headers, while standard header collection defaults to off.
 */
package com.solraren.android.core.communication.error.analysis

internal class ApiErrorConfigurationV2(
    val collectStandardHeaders: Boolean = false,
    val collectionRules: List<CollectionRule>
) {
    data class CustomHeader(val headerName: String, val encrypted: Boolean, val type: ApiErrorsType?)
    data class BodyAttributePath(
        val path: String,
        val encrypted: Boolean,
        val primary: Boolean,
        val type: ApiErrorsType?
    )

    /**
     * Each constant carries a string value that toString returns and fromValue parses back, so
     * "request-response" maps to REQUEST_RESPONSE.
     */
    enum class ApiErrorsType(val value: String) {
        REQUEST("request"),
        RESPONSE("response"),
        REQUEST_RESPONSE("request-response");

        override fun toString(): String {
            return value
        }

        companion object {
            fun fromValue(value: String): ApiErrorsType? {
                // Scans the constants in declaration order using an exact, case-sensitive
                // comparison, so an unknown string such as "Request" yields null rather than
                // throwing.
                for (result in values()) {
                    if (result.value == value) {
                        return result
                    }
                }
                return null
            }
        }
    }

    class CollectionRule(
        val url: String?,
        val statusCode: Int?,
        val bodyContent: String?,
        val collectQueryParams: Boolean,
        val collectRequestBody: Boolean,
        val collectResponseBody: Boolean,
        val bodyAttributePaths: List<BodyAttributePath>,
        val customHeaders: List<CustomHeader>
    )
}
