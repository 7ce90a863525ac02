/*
 * Mirrors the GraphQL NavBarLayout enum. DEFAULT and TABS_WITH_SUB_SELECTOR carry the server's raw
 * strings, and safeValueOf maps any other string to UNKNOWN__.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

enum class NavBarLayout(val rawValue: String) {
    DEFAULT("DEFAULT"),
    TABS_WITH_SUB_SELECTOR("TABS_WITH_SUB_SELECTOR"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            name = "NavBarLayout",
            values = listOf(
                "DEFAULT",
                "TABS_WITH_SUB_SELECTOR"
            )
        )

        @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
        fun knownValues(): Array<NavBarLayout> = knownEntries.toTypedArray()

        /**
         * Each read builds a new list without UNKNOWN__, matching the two schema values above;
         * knownValues copies it into an array.
         */
        val knownEntries: List<NavBarLayout>
            get() = listOf(
                DEFAULT,
                TABS_WITH_SUB_SELECTOR
            )

        fun safeValueOf(rawValue: String): NavBarLayout {
            return entries.firstOrNull {
                it.rawValue == rawValue
            } ?: UNKNOWN__
        }
    }
}
