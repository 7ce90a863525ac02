/*
 * There are three navigation layout constants, and each one's rawValue string matches its own
 * name.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

enum class NavLayout(val rawValue: String?) {
    SMALL("SMALL"),
    TABS_WITH_SUB_SELECTOR("TABS_WITH_SUB_SELECTOR"),
    UNKNOWN__("UNKNOWN__");
}
