/*
 * Maps the GraphQL LinkType enum to Kotlin. Each constant carries the raw string the server sends,
 * and the companion exposes the schema descriptor, the known constants and a lookup from raw
 * string to constant.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

enum class LinkType(val rawValue: String) {
    /**
     * NamedURL (name, URL)
     */
    NAMEDURL("NAMEDURL"),
    /**
     * Self (relative URL with protocol, host, and domain omitted)
     */
    SELF("SELF"),
    /**
     * URL (absolute)
     */
    URL("URL"),
    /**
     * Fallback for raw values this build does not know; it is left out of both the schema
     * descriptor and knownEntries.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            name = "LinkType",
            values = listOf(
                "NAMEDURL",
                "SELF",
                "URL"
            )
        )

        @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
        fun knownValues(): Array<LinkType> = knownEntries.toTypedArray()

        val knownEntries: List<LinkType>
            get() = listOf(
                NAMEDURL,
                SELF,
                URL
            )

        fun safeValueOf(rawValue: String): LinkType {
            // Scans every constant, UNKNOWN__ included, so an unknown string such as "EMAIL"
            // yields UNKNOWN__ where valueOf would throw.
            return entries.firstOrNull {
                it.rawValue == rawValue
            } ?: UNKNOWN__
        }
    }
}
