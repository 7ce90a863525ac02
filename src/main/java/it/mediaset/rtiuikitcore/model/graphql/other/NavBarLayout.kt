/*
 * Each layout's rawValue repeats its constant name, although the property type accepts null.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

enum class NavBarLayout(val rawValue: kotlin.String?) {
    DEFAULT("DEFAULT"),
    TABS_WITH_SUB_SELECTOR("TABS_WITH_SUB_SELECTOR"),
    UNKNOWN__("UNKNOWN__");
}
